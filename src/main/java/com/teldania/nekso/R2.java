package com.teldania.nekso;

import android.support.annotation.StyleableRes;

/**
 * Every field is a static final int set from a literal, so the compiler copies the number into
 * each class that reads it. This lets the fields serve as annotation arguments and switch labels.
 * A changed value reaches a caller only after that caller is compiled again.
 */
public final class R2 {
    /**
     * Fields are listed by name, not by value, so their order in this file says nothing about the
     * order of slots in a group. Match an index to an attribute by its number, never by where it
     * sits in the list.
     */
    public static final class styleable {

        /**
         * Each value is a position inside one attribute group's array, not a resource id. An
         * attribute name that appears in two groups gets unrelated positions: homeAsUpIndicator is
         * 28 under ActionBar and 49 under AppCompatTheme. The group prefix must therefore match
         * the array being read.
         */
        @StyleableRes
        public static final int ActionBar_background = 10;
        @StyleableRes
        public static final int ActionBar_backgroundSplit = 12;
        @StyleableRes
        public static final int ActionBar_backgroundStacked = 11;
        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 21;
        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 25;
        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 22;
        @StyleableRes
        public static final int ActionBar_contentInsetRight = 23;
        @StyleableRes
        public static final int ActionBar_contentInsetStart = 20;
        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 24;
        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 13;
        @StyleableRes
        public static final int ActionBar_displayOptions = 3;
        @StyleableRes
        public static final int ActionBar_divider = 9;
        @StyleableRes
        public static final int ActionBar_elevation = 26;
        /**
         * The ActionBar group runs from 0 to 28 with no gap and no repeated value, 29 slots in
         * all. ActionMode_height below is also 0 because each group counts from zero on its own.
         */
        @StyleableRes
        public static final int ActionBar_height = 0;
        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 19;
        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 28;
        @StyleableRes
        public static final int ActionBar_homeLayout = 14;
        @StyleableRes
        public static final int ActionBar_icon = 7;
        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 16;
        @StyleableRes
        public static final int ActionBar_itemPadding = 18;
        @StyleableRes
        public static final int ActionBar_logo = 8;
        @StyleableRes
        public static final int ActionBar_navigationMode = 2;
        @StyleableRes
        public static final int ActionBar_popupTheme = 27;
        @StyleableRes
        public static final int ActionBar_progressBarPadding = 17;
        @StyleableRes
        public static final int ActionBar_progressBarStyle = 15;
        @StyleableRes
        public static final int ActionBar_subtitle = 4;
        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 6;
        @StyleableRes
        public static final int ActionBar_title = 1;
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 5;
        /**
         * In each group here that has android_ entries, those entries hold the lowest positions.
         * Examples are 0 here, 0 and 1 for CardView, and 0 through 4 for ConstraintLayout_Layout.
         * The first attribute without the prefix comes after them, as CardView_cardBackgroundColor
         * at 2.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 0;
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 0;
        @StyleableRes
        public static final int ActionMode_background = 3;
        @StyleableRes
        public static final int ActionMode_backgroundSplit = 4;
        @StyleableRes
        public static final int ActionMode_closeItemLayout = 5;
        @StyleableRes
        public static final int ActionMode_height = 0;
        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 2;
        @StyleableRes
        public static final int ActionMode_titleTextStyle = 1;
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 1;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 0;
        @StyleableRes
        public static final int AlertDialog_android_layout = 0;
        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 1;
        @StyleableRes
        public static final int AlertDialog_listItemLayout = 5;
        @StyleableRes
        public static final int AlertDialog_listLayout = 2;
        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 3;
        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 4;
        /**
         * AppBarLayoutStates holds state_collapsed at 0 and state_collapsible at 1. It is a
         * separate group from AppBarLayout, whose android_background is also 0.
         */
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 0;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 1;
        /**
         * AppBarLayout, AppBarLayout_Layout and AppBarLayoutStates are three separate groups that
         * share a leading word. AppBarLayout_elevation and
         * AppBarLayout_Layout_layout_scrollInterpolator are both 1, yet they name slots in
         * different arrays. The whole prefix before the attribute name picks the group.
         */
        @StyleableRes
        public static final int AppBarLayout_android_background = 0;
        @StyleableRes
        public static final int AppBarLayout_elevation = 1;
        @StyleableRes
        public static final int AppBarLayout_expanded = 2;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 1;
        @StyleableRes
        public static final int AppCompatImageView_android_src = 0;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 1;
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 0;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 1;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 2;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 3;
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 0;
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 1;
        /**
         * The highest AppCompatTheme value here is 114, listMenuViewStyle, so this group spans at
         * least 115 slots.
         */
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 23;
        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 24;
        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 17;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 22;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 19;
        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 18;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 13;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 12;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 14;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 20;
        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 21;
        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 50;
        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 46;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 25;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 26;
        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 29;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 28;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 31;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 33;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 32;
        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 37;
        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 34;
        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 39;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 35;
        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 36;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 30;
        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 27;
        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 38;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 15;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 16;
        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 58;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 94;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 95;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 93;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 96;
        /**
         * windowIsFloating and windowAnimationStyle take 0 and 1. Every AppCompatTheme attribute
         * without the android_ prefix comes after them, starting with windowActionBar at 2.
         */
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 1;
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 0;
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 101;
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 55;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 52;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 99;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 100;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 98;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 51;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 102;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 103;
        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 104;
        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 105;
        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 85;
        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 92;
        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 89;
        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 87;
        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 88;
        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 86;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 83;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 84;
        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 90;
        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 91;
        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 44;
        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 43;
        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 57;
        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 56;
        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 75;
        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 47;
        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 64;
        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 63;
        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 106;
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 49;
        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 65;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 82;
        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 45;
        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 114;
        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 76;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 70;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 72;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 71;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 73;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 74;
        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 79;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 81;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 80;
        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 61;
        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 62;
        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 107;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 108;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 109;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 110;
        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 69;
        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 111;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 53;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 54;
        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 48;
        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 112;
        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 113;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 40;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 77;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 78;
        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 42;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 67;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 66;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 41;
        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 97;
        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 68;
        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 60;
        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 59;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 2;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 4;
        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 5;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 9;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 7;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 6;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 8;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 10;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 11;
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 3;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 1;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2;
        /**
         * In the array, metaButtonBarStyle is at 0 and metaButtonBarButtonStyle at 1, the reverse
         * of their order in this listing.
         */
        @StyleableRes
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        @StyleableRes
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 0;
        /**
         * CardView covers 0 to 12. contentPadding at 8 and the four side paddings at 9 through 12
         * are distinct slots. minHeight is listed before minWidth here, but minWidth holds 0 and
         * minHeight holds 1 in the array.
         */
        @StyleableRes
        public static final int CardView_android_minHeight = 1;
        @StyleableRes
        public static final int CardView_android_minWidth = 0;
        @StyleableRes
        public static final int CardView_cardBackgroundColor = 2;
        @StyleableRes
        public static final int CardView_cardCornerRadius = 3;
        @StyleableRes
        public static final int CardView_cardElevation = 4;
        @StyleableRes
        public static final int CardView_cardMaxElevation = 5;
        @StyleableRes
        public static final int CardView_cardPreventCornerOverlap = 7;
        @StyleableRes
        public static final int CardView_cardUseCompatPadding = 6;
        @StyleableRes
        public static final int CardView_contentPadding = 8;
        @StyleableRes
        public static final int CardView_contentPaddingBottom = 12;
        @StyleableRes
        public static final int CardView_contentPaddingLeft = 9;
        @StyleableRes
        public static final int CardView_contentPaddingRight = 10;
        @StyleableRes
        public static final int CardView_contentPaddingTop = 11;
        /**
         * CollapsingToolbarLayout uses sixteen slots, 0 to 15, each once. expandedTitleMargin at 1
         * is its own slot, apart from the four side margins at 2 through 5. The general margin and
         * each side margin are therefore read from different positions.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 13;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 7;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 8;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 14;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 1;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 5;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 4;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 2;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 3;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 6;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 12;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 11;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 9;
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 0;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 15;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 10;
        /**
         * CollapsingToolbarLayout_Layout is its own group. Its collapseMode at 0 does not share a
         * slot with CollapsingToolbarLayout_title, which is also 0.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 1;
        /**
         * alpha and android_alpha are separate slots, 2 and 1. A name with android_ refers to the
         * platform attribute of that name, while the bare name is a distinct attribute declared
         * beside it. Reading one index in place of the other returns the other attribute's value,
         * with no error to show the mix-up.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 2;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 1;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 0;
        /**
         * ComboSeekBar covers 0 to 12 in 13 slots. thumb, thumbHeight and thumbWidth are 3, 5 and
         * 6, not adjacent, with textSize at 4 between them.
         */
        @StyleableRes
        public static final int ComboSeekBar_alphaThumbRadius = 12;
        @StyleableRes
        public static final int ComboSeekBar_dotRadius = 9;
        @StyleableRes
        public static final int ComboSeekBar_multiline = 0;
        @StyleableRes
        public static final int ComboSeekBar_sbPaddingEnd = 11;
        @StyleableRes
        public static final int ComboSeekBar_sbPaddingStart = 10;
        @StyleableRes
        public static final int ComboSeekBar_selectedColor = 1;
        @StyleableRes
        public static final int ComboSeekBar_selectedLineHeight = 7;
        @StyleableRes
        public static final int ComboSeekBar_textSize = 4;
        @StyleableRes
        public static final int ComboSeekBar_thumb = 3;
        @StyleableRes
        public static final int ComboSeekBar_thumbHeight = 5;
        @StyleableRes
        public static final int ComboSeekBar_thumbWidth = 6;
        @StyleableRes
        public static final int ComboSeekBar_unselectedColor = 2;
        @StyleableRes
        public static final int ComboSeekBar_unselectedLineHeight = 8;
        @StyleableRes
        public static final int CompoundButton_android_button = 0;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 1;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 2;
        /**
         * The values declared here for ConstraintLayout_Layout run from 0 through 9. The five
         * android_ entries fill 0 to 4: orientation first, then maxWidth, maxHeight, minWidth and
         * minHeight at 1 to 4.
         */
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxHeight = 2;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxWidth = 1;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minHeight = 4;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minWidth = 3;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_orientation = 0;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraintSet = 5;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 6;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 7;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 8;
        @StyleableRes
        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 9;

    }
}

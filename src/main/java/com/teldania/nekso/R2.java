/*
 * Holds the app's resource identifiers, grouped by resource type into nested final classes:
 * styleable, style, string, integer, id, drawable, dimen, color, bool, attr, anim and array. Each
 * class holds only public static final int constants with literal values, so there is no state, no
 * method and no call order. Outside styleable, every value is a resource ID of the form
 * 0xPPTTEEEE. PP is 0x7f throughout, TT stays fixed within a class (0x0a for style, 0x08 for
 * string), and EEEE numbers the entry. Styleable values are small indices counted from zero within
 * each attribute group. Because every initializer is a literal, each field is a compile-time
 * constant that javac copies into the classes that use it, so changing a value here needs those
 * classes recompiled.
 */
package com.teldania.nekso;

import android.support.annotation.AnimRes;
import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;

/**
 * Holds no instance state and only namespaces the nested constant classes, so callers write
 * R2.<type>.<name>. Renaming a field or a nested class breaks every reference to it. A name may
 * appear in several nested classes with unrelated values, as with add, which is both a string ID
 * and a view ID.
 */
public final class R2 {
    /**
     * Attribute indices rather than resource IDs. Each name is <Group>_<attribute>, and the value
     * is that attribute's position inside the group's attribute array. The same small numbers
     * therefore repeat across groups: ActionBar_height and ActionMode_height are both 0. A value
     * is read with a TypedArray getter at this index, after obtaining the typed array for the same
     * group. An index taken from another group reads whatever attribute sits at that position
     * instead.
     */
    public static final class styleable {

        /**
         * The ActionBar group has 29 entries, and each index from 0 to 28 appears exactly once.
         * ActionBar_height takes slot 0 and ActionBar_homeAsUpIndicator takes slot 28. Fields are
         * listed by name, not by index, so to find the attribute in a given slot, search for the
         * number.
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
         * Index 0 of the ActionBar group; reading it uses the same slot that ActionMode_height and
         * ActionBarLayout_android_layout_gravity use in their own groups.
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
         * A name with an android_ infix, like this one, indexes an attribute from the platform
         * namespace inside the group; it is read the same way as the others. ActionBarLayout is a
         * separate group from ActionBar, so index 0 here does not refer to ActionBar_height.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 0;
        /**
         * A one-entry group: the platform minWidth attribute is its only slot, at index 0.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 0;
        /**
         * The ActionMode group uses indices 0 to 5, each once, with height at 0 and
         * closeItemLayout at 5.
         */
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
        /**
         * ActivityChooserView has two slots: initialActivityCount at 0 and
         * expandActivityOverflowButtonDrawable at 1.
         */
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 1;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 0;
        /**
         * AlertDialog uses indices 0 to 5, each once; the platform layout attribute takes 0 and
         * listItemLayout takes 5.
         */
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
         * AppBarLayoutStates, AppBarLayout and AppBarLayout_Layout are three distinct groups.
         * AppBarLayout_elevation and AppBarLayout_Layout_layout_scrollInterpolator both equal 1,
         * but they index different arrays.
         */
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 0;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 1;
        @StyleableRes
        public static final int AppBarLayout_android_background = 0;
        @StyleableRes
        public static final int AppBarLayout_elevation = 1;
        @StyleableRes
        public static final int AppBarLayout_expanded = 2;
        /**
         * The _Layout suffix names a separate group of layout attributes. These two indices are
         * only valid with that group's array, not with AppBarLayout's.
         */
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 0;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 1;
        /**
         * AppCompatImageView pairs the platform src at index 0 with srcCompat at 1, so the two
         * sources sit in adjacent slots of one array.
         */
        @StyleableRes
        public static final int AppCompatImageView_android_src = 0;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 1;
        /**
         * AppCompatSeekBar uses indices 0 to 3: the platform thumb, then tickMark, tickMarkTint
         * and tickMarkTintMode.
         */
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 0;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 1;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 2;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 3;
        /**
         * AppCompatTextView has two slots: the platform textAppearance at 0 and textAllCaps at 1.
         */
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 0;
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 1;
        /**
         * AppCompatTheme is the largest group here, with indices reaching 114 at
         * listMenuViewStyle. Each name matches an entry in the attr class, but the numbers differ.
         * For example, AppCompatTheme_actionBarDivider is slot 23, while attr.actionBarDivider is
         * the resource ID 0x7f010072.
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
         * The two platform attributes of the theme take the first slots: windowIsFloating at 0 and
         * windowAnimationStyle at 1.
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
        /**
         * Slots 0 through 11 of AppCompatTheme all hold window settings: the two platform ones at
         * 0 and 1, then windowActionBar at 2, windowNoTitle at 3, the two overlay flags at 4 and
         * 5, and the fixed and minimum width and height values at 6 to 11.
         */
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
        /**
         * BottomSheetBehavior_Layout uses indices 0 to 2: peekHeight at 0, hideable at 1,
         * skipCollapsed at 2.
         */
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 1;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 0;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 2;
        /**
         * ButtonBarContainerTheme holds two style slots, metaButtonBarStyle at 0 and
         * metaButtonBarButtonStyle at 1. ButtonBarLayout below is a separate one-slot group.
         */
        @StyleableRes
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        @StyleableRes
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 0;
        /**
         * The CardView group uses indices 0 to 12, each once. The platform minWidth and minHeight
         * take 0 and 1, and contentPaddingBottom takes the last slot, 12.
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
         * CollapsingToolbarLayout has 16 entries, with each index from 0 to 15 used once. Title is
         * at 0 and titleEnabled at 15.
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
         * A separate child-layout group with two slots: collapseMode at 0 and
         * collapseParallaxMultiplier at 1.
         */
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 0;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 1;
        /**
         * ColorStateListItem holds two alpha attributes in different slots: the platform alpha at
         * 1 and the app-namespace alpha at 2. Reading one index does not read the other.
         */
        @StyleableRes
        public static final int ColorStateListItem_alpha = 2;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 1;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 0;
        /**
         * ComboSeekBar uses indices 0 to 12, each once. These are slots, not attribute IDs:
         * ComboSeekBar_dotRadius is 9, while attr.dotRadius is the resource ID 2130772218.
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
        /**
         * CompoundButton uses indices 0 to 2: the platform button, then buttonTint and
         * buttonTintMode.
         */
        @StyleableRes
        public static final int CompoundButton_android_button = 0;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 1;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 2;
        /**
         * In the ConstraintLayout_Layout entries shown, the platform orientation takes 0, maxWidth
         * 1, maxHeight 2, minWidth 3 and minHeight 4. The constraintSet and layout_constraint*
         * attributes follow from 5 upward.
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
    /**
     * Style resource IDs with type byte 0x0a. Entry numbers do not follow name order, so
     * neighbouring names can be far apart in value.
     */
    public static final class style {
        @StyleRes public static final int Base_Widget_AppCompat_ActivityChooserView = 0x7f0a00bd;
        @StyleRes public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0x7f0a0021;
        @StyleRes public static final int Base_Widget_AppCompat_Button = 0x7f0a0068;
        @StyleRes public static final int Base_Widget_AppCompat_ButtonBar = 0x7f0a006c;
        @StyleRes public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0x7f0a00bf;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Borderless = 0x7f0a0069;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0x7f0a006a;
        @StyleRes public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x7f0a00be;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Colored = 0x7f0a0090;
        @StyleRes public static final int Base_Widget_AppCompat_Button_Small = 0x7f0a006b;
        @StyleRes public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0x7f0a006d;
        @StyleRes public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0x7f0a006e;
        @StyleRes public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0x7f0a00c0;
        /**
         * This entry is 0x7f0a0000, the first style entry, even though the names around it sit
         * near 0x7f0a0069 and 0x7f0a00c1.
         */
        @StyleRes public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0x7f0a0000;
        @StyleRes public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0x7f0a00c1;
        @StyleRes public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0x7f0a006f;
        @StyleRes public static final int Base_Widget_AppCompat_EditText = 0x7f0a0022;
        @StyleRes public static final int Base_Widget_AppCompat_ImageButton = 0x7f0a0070;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar = 0x7f0a00c2;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0x7f0a00c3;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0x7f0a00c4;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0x7f0a0071;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x7f0a0072;
        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0x7f0a0073;
        @StyleRes public static final int Base_Widget_AppCompat_Light_PopupMenu = 0x7f0a0074;
        @StyleRes public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0x7f0a0075;
        @StyleRes public static final int Base_Widget_AppCompat_ListMenuView = 0x7f0a00c5;
        @StyleRes public static final int Base_Widget_AppCompat_ListPopupWindow = 0x7f0a0076;
        @StyleRes public static final int Base_Widget_AppCompat_ListView = 0x7f0a0077;
        @StyleRes public static final int Base_Widget_AppCompat_ListView_DropDown = 0x7f0a0078;
        @StyleRes public static final int Base_Widget_AppCompat_ListView_Menu = 0x7f0a0079;
        @StyleRes public static final int Base_Widget_AppCompat_PopupMenu = 0x7f0a007a;
        @StyleRes public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0x7f0a007b;
        @StyleRes public static final int Base_Widget_AppCompat_PopupWindow = 0x7f0a00c6;
        @StyleRes public static final int Base_Widget_AppCompat_ProgressBar = 0x7f0a0018;
        @StyleRes public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0x7f0a0019;
        @StyleRes public static final int Base_Widget_AppCompat_RatingBar = 0x7f0a007c;
        @StyleRes public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0x7f0a0091;
        @StyleRes public static final int Base_Widget_AppCompat_RatingBar_Small = 0x7f0a0092;
        @StyleRes public static final int Base_Widget_AppCompat_SearchView = 0x7f0a00c7;
        @StyleRes public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0x7f0a00c8;
        @StyleRes public static final int Base_Widget_AppCompat_SeekBar = 0x7f0a007d;
        @StyleRes public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0x7f0a00c9;
        @StyleRes public static final int Base_Widget_AppCompat_Spinner = 0x7f0a007e;
        @StyleRes public static final int Base_Widget_AppCompat_Spinner_Underlined = 0x7f0a0004;
        @StyleRes public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0x7f0a007f;
        @StyleRes public static final int Base_Widget_AppCompat_Toolbar = 0x7f0a00ca;
        @StyleRes public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0x7f0a0080;
        @StyleRes public static final int Base_Widget_Design_AppBarLayout = 0x7f0a00cb;
        @StyleRes public static final int Base_Widget_Design_TabLayout = 0x7f0a00cc;
        /**
         * From here on, names with underscores mirror dotted style names. Button_Brand_Accent
         * refers to a style named with dots where the underscores stand, and the underscore form
         * is the only one usable from Java.
         */
        @StyleRes public static final int Bold_Font = 0x7f0a00cd;
        @StyleRes public static final int Button = 0x7f0a00ce;
        @StyleRes public static final int Button_Brand = 0x7f0a00cf;
        @StyleRes public static final int Button_Brand_Accent = 0x7f0a00d0;
        @StyleRes public static final int Button_Brand_Dropoff = 0x7f0a00d1;
        @StyleRes public static final int Button_Brand_Pickup = 0x7f0a00d2;
        /**
         * Button_Flat and Button_Overlay take low entries (0x81 and 0x82), while the Button_Flat_*
         * variants below them take 0xd3 to 0xd6. Related names do not share a numeric run.
         */
        @StyleRes public static final int Button_Flat = 0x7f0a0081;
        @StyleRes public static final int Button_Flat_Primary = 0x7f0a00d3;
        @StyleRes public static final int Button_Flat_Secondary = 0x7f0a00d4;
        @StyleRes public static final int Button_Flat_SideMenu = 0x7f0a00d5;
        @StyleRes public static final int Button_Flat_SideMenu_Small = 0x7f0a00d6;
        @StyleRes public static final int Button_Overlay = 0x7f0a0082;
        @StyleRes public static final int CardView = 0x7f0a0093;
        @StyleRes public static final int CardView_Dark = 0x7f0a00d7;
        @StyleRes public static final int CardView_Light = 0x7f0a00d8;
        @StyleRes public static final int EditText = 0x7f0a00d9;
        @StyleRes public static final int EditText_Balance = 0x7f0a00da;
        @StyleRes public static final int EditText_CVV = 0x7f0a00db;
        @StyleRes public static final int EditText_Comments = 0x7f0a00dc;
        @StyleRes public static final int EditText_Digit = 0x7f0a00dd;
        @StyleRes public static final int EditText_DropDown = 0x7f0a00de;
        @StyleRes public static final int EditText_DropDown_Center = 0x7f0a00df;
        @StyleRes public static final int EditText_Email = 0x7f0a00e0;
        @StyleRes public static final int EditText_FirstName = 0x7f0a00e1;
        @StyleRes public static final int EditText_Identification = 0x7f0a00e2;
        @StyleRes public static final int EditText_LastName = 0x7f0a00e3;
        @StyleRes public static final int EditText_Password = 0x7f0a00e4;
        @StyleRes public static final int EditText_Phone = 0x7f0a00e5;
        @StyleRes public static final int EditText_Plate = 0x7f0a00e6;
        @StyleRes public static final int EditText_ReferencePoint = 0x7f0a00e7;
        @StyleRes public static final int EditText_Referral = 0x7f0a00e8;
        /**
         * The FAB family splits the same way: FAB itself is 0x7f0a0083, and its variants run from
         * 0x7f0a00e9 to 0x7f0a00f2.
         */
        @StyleRes public static final int FAB = 0x7f0a0083;
        @StyleRes public static final int FAB_AcceptCounterpart = 0x7f0a00e9;
        @StyleRes public static final int FAB_EditProfile = 0x7f0a00ea;
        @StyleRes public static final int FAB_Mini = 0x7f0a00eb;
        @StyleRes public static final int FAB_Mini_AcceptCounterpart = 0x7f0a00ec;
        @StyleRes public static final int FAB_Mini_Call = 0x7f0a00ed;
        @StyleRes public static final int FAB_Rate = 0x7f0a00ee;
        @StyleRes public static final int FAB_Referral = 0x7f0a00ef;
        @StyleRes public static final int FAB_SaveCarProfile = 0x7f0a00f0;
        @StyleRes public static final int FAB_SaveProfile = 0x7f0a00f1;
        @StyleRes public static final int FAB_Share = 0x7f0a00f2;
        @StyleRes public static final int ImageButton = 0x7f0a00f3;
        @StyleRes public static final int ImageButton_Black = 0x7f0a00f4;
        @StyleRes public static final int ImageView = 0x7f0a00f5;
        @StyleRes public static final int ImageView_Icon = 0x7f0a00f6;
        @StyleRes public static final int ImageView_Picture = 0x7f0a00f7;
        @StyleRes public static final int ImageView_Picture_CarInfo = 0x7f0a00f8;
        @StyleRes public static final int ImageView_Picture_Circle = 0x7f0a00f9;
        @StyleRes public static final int ImageView_Picture_SideMenu = 0x7f0a00fa;
        @StyleRes public static final int ImageView_Picture_UserInfo = 0x7f0a00fb;
        @StyleRes public static final int InputLayoutError = 0x7f0a00fc;
        @StyleRes public static final int InputLayoutHint = 0x7f0a00fd;
        @StyleRes public static final int Light_Font = 0x7f0a00fe;
        @StyleRes public static final int Medium_Font = 0x7f0a00ff;
        @StyleRes public static final int MessengerButton = 0x7f0a0100;
        /**
         * Listing order differs from numeric order here. MessengerButton_Blue through
         * MessengerButton_White_Small take 0x7f0a0101 to 0x7f0a0106, and the MessengerButtonText
         * entries listed first take 0x7f0a0107 to 0x7f0a010d.
         */
        @StyleRes public static final int MessengerButtonText = 0x7f0a0107;
        @StyleRes public static final int MessengerButtonText_Blue = 0x7f0a0108;
        @StyleRes public static final int MessengerButtonText_Blue_Large = 0x7f0a0109;
        @StyleRes public static final int MessengerButtonText_Blue_Small = 0x7f0a010a;
        @StyleRes public static final int MessengerButtonText_White = 0x7f0a010b;
        @StyleRes public static final int MessengerButtonText_White_Large = 0x7f0a010c;
        @StyleRes public static final int MessengerButtonText_White_Small = 0x7f0a010d;
        @StyleRes public static final int MessengerButton_Blue = 0x7f0a0101;
        @StyleRes public static final int MessengerButton_Blue_Large = 0x7f0a0102;
        @StyleRes public static final int MessengerButton_Blue_Small = 0x7f0a0103;
        @StyleRes public static final int MessengerButton_White = 0x7f0a0104;
        @StyleRes public static final int MessengerButton_White_Large = 0x7f0a0105;
        @StyleRes public static final int MessengerButton_White_Small = 0x7f0a0106;
        @StyleRes public static final int Multiline = 0x7f0a010e;
        /**
         * NeksoTheme and its variants are the app's theme styles. FullScreen and Launcher take the
         * low entries 0x39 and 0x3a, and the dialog, tab and toolbar variants take 0x10f to 0x11a.
         */
        @StyleRes public static final int NeksoTheme = 0x7f0a0084;
        @StyleRes public static final int NeksoTheme_AlertDialog = 0x7f0a010f;
        @StyleRes public static final int NeksoTheme_Child_AlertDialog = 0x7f0a0110;
        @StyleRes public static final int NeksoTheme_Dialog = 0x7f0a0111;
        @StyleRes public static final int NeksoTheme_DialogBottom = 0x7f0a0112;
        @StyleRes public static final int NeksoTheme_DialogBottomAnimation = 0x7f0a0113;
        @StyleRes public static final int NeksoTheme_FullScreen = 0x7f0a0039;
        @StyleRes public static final int NeksoTheme_Launcher = 0x7f0a003a;
        @StyleRes public static final int NeksoTheme_Overlay = 0x7f0a0085;
        @StyleRes public static final int NeksoTheme_TabIconLayout = 0x7f0a0114;
        @StyleRes public static final int NeksoTheme_TabLayout = 0x7f0a0115;
        @StyleRes public static final int NeksoTheme_TabTextAppearance = 0x7f0a0116;
        @StyleRes public static final int NeksoTheme_TabTextIconAppearance = 0x7f0a0117;
        @StyleRes public static final int NeksoTheme_Toolbar = 0x7f0a0118;
        @StyleRes public static final int NeksoTheme_Toolbar_Overlay = 0x7f0a0119;
        @StyleRes public static final int NeksoTheme_Translucent = 0x7f0a011a;
        /**
         * The Platform_* entries sit in two low runs, 0x1a to 0x1e and 0x24 to 0x25, plus the
         * ThemeOverlay trio at 0x86 to 0x88.
         */
        @StyleRes public static final int Platform_AppCompat = 0x7f0a001a;
        @StyleRes public static final int Platform_AppCompat_Light = 0x7f0a001b;
        @StyleRes public static final int Platform_ThemeOverlay_AppCompat = 0x7f0a0086;
        @StyleRes public static final int Platform_ThemeOverlay_AppCompat_Dark = 0x7f0a0087;
        @StyleRes public static final int Platform_ThemeOverlay_AppCompat_Light = 0x7f0a0088;
        @StyleRes public static final int Platform_V11_AppCompat = 0x7f0a001c;
        @StyleRes public static final int Platform_V11_AppCompat_Light = 0x7f0a001d;
        @StyleRes public static final int Platform_V14_AppCompat = 0x7f0a0024;
        @StyleRes public static final int Platform_V14_AppCompat_Light = 0x7f0a0025;
        @StyleRes public static final int Platform_Widget_AppCompat_Spinner = 0x7f0a001e;
        @StyleRes public static final int ProgressBar = 0x7f0a011b;
        @StyleRes public static final int ProgressBar_Circle = 0x7f0a011c;
        @StyleRes public static final int RatingBar = 0x7f0a011d;
        @StyleRes public static final int Regular_Font = 0x7f0a011e;
        /**
         * RtlOverlay and RtlUnderlay entries occupy 0x2b to 0x38. SearchView_MagIcon at 0x36 is
         * listed before the Search_DropDown entries at 0x31 to 0x35, because the list follows name
         * order.
         */
        @StyleRes public static final int RtlOverlay_DialogWindowTitle_AppCompat = 0x7f0a002b;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 0x7f0a002c;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 0x7f0a002d;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 0x7f0a002e;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 0x7f0a002f;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 0x7f0a0030;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 0x7f0a0036;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 0x7f0a0031;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 0x7f0a0032;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 0x7f0a0033;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 0x7f0a0034;
        @StyleRes public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 0x7f0a0035;
        @StyleRes public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 0x7f0a0037;
        @StyleRes public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 0x7f0a0038;
        @StyleRes public static final int Spinner = 0x7f0a011f;
        /**
         * The TextAppearance entries run from 0x7f0a0120 upward in listing order. The
         * StatusBar_EventContent group below is the exception, holding the low entries 0x26 to
         * 0x2a.
         */
        @StyleRes public static final int TextAppearance_AppCompat = 0x7f0a0120;
        @StyleRes public static final int TextAppearance_AppCompat_Body1 = 0x7f0a0121;
        @StyleRes public static final int TextAppearance_AppCompat_Body2 = 0x7f0a0122;
        @StyleRes public static final int TextAppearance_AppCompat_Button = 0x7f0a0123;
        @StyleRes public static final int TextAppearance_AppCompat_Caption = 0x7f0a0124;
        @StyleRes public static final int TextAppearance_AppCompat_Display1 = 0x7f0a0125;
        @StyleRes public static final int TextAppearance_AppCompat_Display2 = 0x7f0a0126;
        @StyleRes public static final int TextAppearance_AppCompat_Display3 = 0x7f0a0127;
        @StyleRes public static final int TextAppearance_AppCompat_Display4 = 0x7f0a0128;
        @StyleRes public static final int TextAppearance_AppCompat_Headline = 0x7f0a0129;
        @StyleRes public static final int TextAppearance_AppCompat_Inverse = 0x7f0a012a;
        @StyleRes public static final int TextAppearance_AppCompat_Large = 0x7f0a012b;
        @StyleRes public static final int TextAppearance_AppCompat_Large_Inverse = 0x7f0a012c;
        @StyleRes public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 0x7f0a012d;
        @StyleRes public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 0x7f0a012e;
        @StyleRes public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 0x7f0a012f;
        @StyleRes public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 0x7f0a0130;
        @StyleRes public static final int TextAppearance_AppCompat_Medium = 0x7f0a0131;
        @StyleRes public static final int TextAppearance_AppCompat_Medium_Inverse = 0x7f0a0132;
        @StyleRes public static final int TextAppearance_AppCompat_Menu = 0x7f0a0133;
        @StyleRes public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 0x7f0a0134;
        @StyleRes public static final int TextAppearance_AppCompat_SearchResult_Title = 0x7f0a0135;
        @StyleRes public static final int TextAppearance_AppCompat_Small = 0x7f0a0136;
        @StyleRes public static final int TextAppearance_AppCompat_Small_Inverse = 0x7f0a0137;
        @StyleRes public static final int TextAppearance_AppCompat_Subhead = 0x7f0a0138;
        @StyleRes public static final int TextAppearance_AppCompat_Subhead_Inverse = 0x7f0a0139;
        @StyleRes public static final int TextAppearance_AppCompat_Title = 0x7f0a013a;
        @StyleRes public static final int TextAppearance_AppCompat_Title_Inverse = 0x7f0a013b;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 0x7f0a013c;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 0x7f0a013d;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 0x7f0a013e;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 0x7f0a013f;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 0x7f0a0140;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 0x7f0a0141;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 0x7f0a0142;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 0x7f0a0143;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 0x7f0a0144;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_Button = 0x7f0a0145;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 0x7f0a0146;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_DropDownItem = 0x7f0a0147;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 0x7f0a0148;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 0x7f0a0149;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 0x7f0a014a;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_Switch = 0x7f0a014b;
        @StyleRes public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 0x7f0a014c;
        @StyleRes public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 0x7f0a014d;
        @StyleRes public static final int TextAppearance_Design_Counter = 0x7f0a014e;
        @StyleRes public static final int TextAppearance_Design_Counter_Overflow = 0x7f0a014f;
        @StyleRes public static final int TextAppearance_Design_Error = 0x7f0a0150;
        @StyleRes public static final int TextAppearance_Design_Hint = 0x7f0a0151;
        @StyleRes public static final int TextAppearance_Design_Snackbar_Message = 0x7f0a0152;
        @StyleRes public static final int TextAppearance_Design_Tab = 0x7f0a0153;
        /**
         * The five StatusBar_EventContent entries take 0x7f0a0026 to 0x7f0a002a, far below the
         * 0x14d to 0x156 range around them.
         */
        @StyleRes public static final int TextAppearance_StatusBar_EventContent = 0x7f0a0026;
        @StyleRes public static final int TextAppearance_StatusBar_EventContent_Info = 0x7f0a0027;
        @StyleRes public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7f0a0028;
        @StyleRes public static final int TextAppearance_StatusBar_EventContent_Time = 0x7f0a0029;
        @StyleRes public static final int TextAppearance_StatusBar_EventContent_Title = 0x7f0a002a;
        @StyleRes public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 0x7f0a0154;
        @StyleRes public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 0x7f0a0155;
        @StyleRes public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 0x7f0a0156;
        @StyleRes public static final int TextView = 0x7f0a0157;
        @StyleRes public static final int TextView_Big = 0x7f0a0158;
        @StyleRes public static final int TextView_Big_White = 0x7f0a0159;
        @StyleRes public static final int TextView_Bigger = 0x7f0a015a;
        @StyleRes public static final int TextView_Bigger_White = 0x7f0a015b;
        @StyleRes public static final int TextView_Biggest = 0x7f0a015c;
        @StyleRes public static final int TextView_Biggest_White = 0x7f0a015d;
        @StyleRes public static final int TextView_Button = 0x7f0a015e;
        @StyleRes public static final int TextView_Button_Grey = 0x7f0a015f;
        @StyleRes public static final int TextView_Button_Grey_Dark = 0x7f0a0160;
            /**
             * From this entry on, values are written in decimal but belong to the same number
             * space. 2131362145 is 0x7f0a0161, the entry right after TextView_Button_Grey_Dark at
             * 0x7f0a0160, and the run continues by one per line down to
             * TextView_Title_Smaller_Black.
             */
            @StyleRes
            public static final int TextView_Button_White = 2131362145;
            @StyleRes
            public static final int TextView_CountTimer = 2131362146;
            @StyleRes
            public static final int TextView_CountTimer_HurryUp = 2131362147;
            @StyleRes
            public static final int TextView_Dropoff = 2131362148;
            @StyleRes
            public static final int TextView_Large = 2131362149;
            @StyleRes
            public static final int TextView_Large_Black = 2131362150;
            @StyleRes
            public static final int TextView_Large_Grey = 2131362151;
            @StyleRes
            public static final int TextView_Large_Multiline = 2131362152;
            @StyleRes
            public static final int TextView_Large_White = 2131362153;
            @StyleRes
            public static final int TextView_Larger = 2131362154;
            @StyleRes
            public static final int TextView_Larger_Black = 2131362155;
            @StyleRes
            public static final int TextView_Larger_White = 2131362156;
            @StyleRes
            public static final int TextView_Largest = 2131362157;
            @StyleRes
            public static final int TextView_Link = 2131362158;
            @StyleRes
            public static final int TextView_Marquee = 2131362159;
            @StyleRes
            public static final int TextView_Marquee_Dropoff = 2131362160;
            @StyleRes
            public static final int TextView_Marquee_Input = 2131362161;
            @StyleRes
            public static final int TextView_Marquee_Pickup = 2131362162;
            @StyleRes
            public static final int TextView_Marquee_Place = 2131362163;
            @StyleRes
            public static final int TextView_Marquee_Search_Dropoff = 2131362164;
            @StyleRes
            public static final int TextView_Medium = 2131362165;
            @StyleRes
            public static final int TextView_Medium_Black = 2131362166;
            @StyleRes
            public static final int TextView_Medium_Gray = 2131362167;
            @StyleRes
            public static final int TextView_Medium_GreyDark = 2131362168;
            @StyleRes
            public static final int TextView_Medium_White = 2131362169;
            @StyleRes
            public static final int TextView_Normal = 2131362170;
            @StyleRes
            public static final int TextView_Normal_Black = 2131362171;
            @StyleRes
            public static final int TextView_Normal_Blue = 2131362172;
            @StyleRes
            public static final int TextView_Normal_Grey = 2131362173;
            @StyleRes
            public static final int TextView_Normal_GreyDark = 2131362174;
            @StyleRes
            public static final int TextView_Normal_Pink = 2131362175;
            @StyleRes
            public static final int TextView_Normal_White = 2131362176;
            @StyleRes
            public static final int TextView_Pickup = 2131362177;
            @StyleRes
            public static final int TextView_Picture = 2131362178;
            @StyleRes
            public static final int TextView_Picture_Description = 2131362179;
            @StyleRes
            public static final int TextView_Row = 2131362180;
            @StyleRes
            public static final int TextView_Small = 2131362181;
            @StyleRes
            public static final int TextView_Small_Black = 2131362182;
            @StyleRes
            public static final int TextView_Small_Black_Link = 2131362183;
            @StyleRes
            public static final int TextView_Small_BlueGrey = 2131362184;
            @StyleRes
            public static final int TextView_Small_Grey = 2131362185;
            @StyleRes
            public static final int TextView_Small_GreyDark = 2131362186;
            @StyleRes
            public static final int TextView_Small_White = 2131362187;
            @StyleRes
            public static final int TextView_Smaller = 2131362188;
            @StyleRes
            public static final int TextView_Smaller_Black = 2131362189;
            @StyleRes
            public static final int TextView_Smaller_Black_Link = 2131362190;
            @StyleRes
            public static final int TextView_Smaller_Gray = 2131362191;
            @StyleRes
            public static final int TextView_Smaller_GreyDark = 2131362192;
            @StyleRes
            public static final int TextView_Smaller_White = 2131362193;
            @StyleRes
            public static final int TextView_Smallest = 2131362194;
            @StyleRes
            public static final int TextView_Smallest_Black = 2131362195;
            @StyleRes
            public static final int TextView_Smallest_Blue = 2131362196;
            @StyleRes
            public static final int TextView_Smallest_Pink = 2131362197;
            @StyleRes
            public static final int TextView_Smallest_White = 2131362198;
            @StyleRes
            public static final int TextView_Status = 2131362199;
            @StyleRes
            public static final int TextView_Tiny = 2131362200;
            @StyleRes
            public static final int TextView_Title = 2131362201;
            @StyleRes
            public static final int TextView_Title_Bigger = 2131362202;
            @StyleRes
            public static final int TextView_Title_Large = 2131362203;
            @StyleRes
            public static final int TextView_Title_Large_Black = 2131362204;
            @StyleRes
            public static final int TextView_Title_Large_Blue = 2131362205;
            @StyleRes
            public static final int TextView_Title_Large_BlueDark = 2131362206;
            @StyleRes
            public static final int TextView_Title_Large_GreyDark = 2131362207;
            @StyleRes
            public static final int TextView_Title_Large_White = 2131362208;
            @StyleRes
            public static final int TextView_Title_Larger = 2131362209;
            @StyleRes
            public static final int TextView_Title_Larger_BlueDark = 2131362210;
            @StyleRes
            public static final int TextView_Title_Larger_White = 2131362211;
            @StyleRes
            public static final int TextView_Title_Medium = 2131362212;
            @StyleRes
            public static final int TextView_Title_Medium_Black = 2131362213;
            @StyleRes
            public static final int TextView_Title_Medium_BlueDark = 2131362214;
            @StyleRes
            public static final int TextView_Title_Medium_GreyDark = 2131362215;
            @StyleRes
            public static final int TextView_Title_Medium_White = 2131362216;
            @StyleRes
            public static final int TextView_Title_Normal = 2131362217;
            @StyleRes
            public static final int TextView_Title_Normal_Blue = 2131362218;
            @StyleRes
            public static final int TextView_Title_Normal_GreyDark = 2131362219;
            @StyleRes
            public static final int TextView_Title_Normal_Pink = 2131362220;
            @StyleRes
            public static final int TextView_Title_Normal_White = 2131362221;
            @StyleRes
            public static final int TextView_Title_Small = 2131362222;
            @StyleRes
            public static final int TextView_Title_Small_Black = 2131362223;
            @StyleRes
            public static final int TextView_Title_Small_BlueDark = 2131362224;
            @StyleRes
            public static final int TextView_Title_Small_GreyDark = 2131362225;
            @StyleRes
            public static final int TextView_Title_Small_White = 2131362226;
            @StyleRes
            public static final int TextView_Title_Smaller = 2131362227;
            @StyleRes
            public static final int TextView_Title_Smaller_Black = 2131362228;
            /**
             * Theme_AppCompat is 2131362229, which is 0x7f0a01b5. It continues the TextView run
             * that ended at 0x7f0a01b4.
             */
            @StyleRes
            public static final int Theme_AppCompat = 2131362229;
            @StyleRes
            public static final int Theme_AppCompat_CompactMenu = 2131362230;
            /**
             * The DayNight themes step out of the run: 2131361797 to 2131361803 are 0x7f0a0005 to
             * 0x7f0a000b, while the themes around them are near 0x7f0a01b5.
             */
            @StyleRes
            public static final int Theme_AppCompat_DayNight = 2131361797;
            @StyleRes
            public static final int Theme_AppCompat_DayNight_DarkActionBar = 2131361798;
            @StyleRes
            public static final int Theme_AppCompat_DayNight_Dialog = 2131361799;
            @StyleRes
            public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 2131361802;
            @StyleRes
            public static final int Theme_AppCompat_DayNight_Dialog_Alert = 2131361800;
            @StyleRes
            public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 2131361801;
            @StyleRes
            public static final int Theme_AppCompat_DayNight_NoActionBar = 2131361803;
            /**
             * Dialog, Dialog_Alert, Dialog_MinWidth and DialogWhenLarge take 0x1b7 to 0x1ba in
             * that numeric order. DialogWhenLarge is listed before Dialog_Alert only because of
             * name sorting.
             */
            @StyleRes
            public static final int Theme_AppCompat_Dialog = 2131362231;
            @StyleRes
            public static final int Theme_AppCompat_DialogWhenLarge = 2131362234;
            @StyleRes
            public static final int Theme_AppCompat_Dialog_Alert = 2131362232;
            @StyleRes
            public static final int Theme_AppCompat_Dialog_MinWidth = 2131362233;
            @StyleRes
            public static final int Theme_AppCompat_Light = 2131362235;
            @StyleRes
            public static final int Theme_AppCompat_Light_DarkActionBar = 2131362236;
            @StyleRes
            public static final int Theme_AppCompat_Light_Dialog = 2131362237;
            @StyleRes
            public static final int Theme_AppCompat_Light_DialogWhenLarge = 2131362240;
            @StyleRes
            public static final int Theme_AppCompat_Light_Dialog_Alert = 2131362238;
            @StyleRes
            public static final int Theme_AppCompat_Light_Dialog_MinWidth = 2131362239;
            @StyleRes
            public static final int Theme_AppCompat_Light_NoActionBar = 2131362241;
            @StyleRes
            public static final int Theme_AppCompat_NoActionBar = 2131362242;
            @StyleRes
            public static final int Theme_Design = 2131362243;
            @StyleRes
            public static final int Theme_Design_BottomSheetDialog = 2131362244;
            @StyleRes
            public static final int Theme_Design_Light = 2131362245;
            @StyleRes
            public static final int Theme_Design_Light_BottomSheetDialog = 2131362246;
            @StyleRes
            public static final int Theme_Design_Light_NoActionBar = 2131362247;
            @StyleRes
            public static final int Theme_Design_NoActionBar = 2131362248;
            @StyleRes
            public static final int ThemeOverlay_AppCompat = 2131362249;
            @StyleRes
            public static final int ThemeOverlay_AppCompat_ActionBar = 2131362250;
            @StyleRes
            public static final int ThemeOverlay_AppCompat_Dark = 2131362251;
            @StyleRes
            public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 2131362252;
            @StyleRes
            public static final int ThemeOverlay_AppCompat_Dialog = 2131362253;
            @StyleRes
            public static final int ThemeOverlay_AppCompat_Dialog_Alert = 2131362254;
            @StyleRes
            public static final int ThemeOverlay_AppCompat_Light = 2131362255;
            @StyleRes
            public static final int Widget_AppCompat_ActionBar = 2131362256;
            @StyleRes
            public static final int Widget_AppCompat_ActionBar_Solid = 2131362257;
            @StyleRes
            public static final int Widget_AppCompat_ActionBar_TabBar = 2131362258;
            @StyleRes
            public static final int Widget_AppCompat_ActionBar_TabText = 2131362259;
            @StyleRes
            public static final int Widget_AppCompat_ActionBar_TabView = 2131362260;
            @StyleRes
            public static final int Widget_AppCompat_ActionButton = 2131362261;
            @StyleRes
            public static final int Widget_AppCompat_ActionButton_CloseMode = 2131362262;
            @StyleRes
            public static final int Widget_AppCompat_ActionButton_Overflow = 2131362263;
            @StyleRes
            public static final int Widget_AppCompat_ActionMode = 2131362264;
            @StyleRes
            public static final int Widget_AppCompat_ActivityChooserView = 2131362265;
            @StyleRes
            public static final int Widget_AppCompat_AutoCompleteTextView = 2131362266;
            @StyleRes
            public static final int Widget_AppCompat_Button = 2131362267;
            /**
             * ButtonBar and ButtonBar_AlertDialog are 0x7f0a01e1 and 0x7f0a01e2. The Button_*
             * variants listed after them have lower values, 0x1dc to 0x1e0.
             */
            @StyleRes
            public static final int Widget_AppCompat_ButtonBar = 2131362273;
            @StyleRes
            public static final int Widget_AppCompat_ButtonBar_AlertDialog = 2131362274;
            @StyleRes
            public static final int Widget_AppCompat_Button_Borderless = 2131362268;
            @StyleRes
            public static final int Widget_AppCompat_Button_Borderless_Colored = 2131362269;
            @StyleRes
            public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 2131362270;
            @StyleRes
            public static final int Widget_AppCompat_Button_Colored = 2131362271;
            @StyleRes
            public static final int Widget_AppCompat_Button_Small = 2131362272;
            @StyleRes
            public static final int Widget_AppCompat_CompoundButton_CheckBox = 2131362275;
            @StyleRes
            public static final int Widget_AppCompat_CompoundButton_RadioButton = 2131362276;
            @StyleRes
            public static final int Widget_AppCompat_CompoundButton_Switch = 2131362277;
            @StyleRes
            public static final int Widget_AppCompat_DrawerArrowToggle = 2131362278;
            @StyleRes
            public static final int Widget_AppCompat_DropDownItem_Spinner = 2131362279;
            @StyleRes
            public static final int Widget_AppCompat_EditText = 2131362280;
            @StyleRes
            public static final int Widget_AppCompat_ImageButton = 2131362281;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar = 2131362282;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_Solid = 2131362283;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 2131362284;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_TabBar = 2131362285;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 2131362286;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_TabText = 2131362287;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 2131362288;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_TabView = 2131362289;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 2131362290;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionButton = 2131362291;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 2131362292;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionButton_Overflow = 2131362293;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActionMode_Inverse = 2131362294;
            @StyleRes
            public static final int Widget_AppCompat_Light_ActivityChooserView = 2131362295;
            @StyleRes
            public static final int Widget_AppCompat_Light_AutoCompleteTextView = 2131362296;
            @StyleRes
            public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 2131362297;
            @StyleRes
            public static final int Widget_AppCompat_Light_ListPopupWindow = 2131362298;
            @StyleRes
            public static final int Widget_AppCompat_Light_ListView_DropDown = 2131362299;
            @StyleRes
            public static final int Widget_AppCompat_Light_PopupMenu = 2131362300;
            @StyleRes
            public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 2131362301;
            @StyleRes
            public static final int Widget_AppCompat_Light_SearchView = 2131362302;
            @StyleRes
            public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 2131362303;
            @StyleRes
            public static final int Widget_AppCompat_ListMenuView = 2131362304;
            @StyleRes
            public static final int Widget_AppCompat_ListPopupWindow = 2131362305;
            @StyleRes
            public static final int Widget_AppCompat_ListView = 2131362306;
            @StyleRes
            public static final int Widget_AppCompat_ListView_DropDown = 2131362307;
            @StyleRes
            public static final int Widget_AppCompat_ListView_Menu = 2131362308;
            @StyleRes
            public static final int Widget_AppCompat_PopupMenu = 2131362309;
            @StyleRes
            public static final int Widget_AppCompat_PopupMenu_Overflow = 2131362310;
            @StyleRes
            public static final int Widget_AppCompat_PopupWindow = 2131362311;
            @StyleRes
            public static final int Widget_AppCompat_ProgressBar = 2131362312;
            @StyleRes
            public static final int Widget_AppCompat_ProgressBar_Horizontal = 2131362313;
            @StyleRes
            public static final int Widget_AppCompat_RatingBar = 2131362314;
            @StyleRes
            public static final int Widget_AppCompat_RatingBar_Indicator = 2131362315;
            @StyleRes
            public static final int Widget_AppCompat_RatingBar_Small = 2131362316;
            @StyleRes
            public static final int Widget_AppCompat_SearchView = 2131362317;
            @StyleRes
            public static final int Widget_AppCompat_SearchView_ActionBar = 2131362318;
            @StyleRes
            public static final int Widget_AppCompat_SeekBar = 2131362319;
            @StyleRes
            public static final int Widget_AppCompat_SeekBar_Discrete = 2131362320;
            @StyleRes
            public static final int Widget_AppCompat_Spinner = 2131362321;
            @StyleRes
            public static final int Widget_AppCompat_Spinner_DropDown = 2131362322;
            @StyleRes
            public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 2131362323;
            @StyleRes
            public static final int Widget_AppCompat_Spinner_Underlined = 2131362324;
            @StyleRes
            public static final int Widget_AppCompat_TextView_SpinnerItem = 2131362325;
            @StyleRes
            public static final int Widget_AppCompat_Toolbar = 2131362326;
            @StyleRes
            public static final int Widget_AppCompat_Toolbar_Button_Navigation = 2131362327;
            /**
             * Widget_Design_AppBarLayout is 2131361929, or 0x7f0a0089. It is a different ID from
             * Base_Widget_Design_AppBarLayout at 0x7f0a00cb, even though the names differ only by
             * the Base_ prefix, so picking the wrong one applies a different style.
             */
            @StyleRes
            public static final int Widget_Design_AppBarLayout = 2131361929;
            @StyleRes
            public static final int Widget_Design_BottomSheet_Modal = 2131362328;
            @StyleRes
            public static final int Widget_Design_CollapsingToolbar = 2131362329;
            @StyleRes
            public static final int Widget_Design_CoordinatorLayout = 2131362330;
            @StyleRes
            public static final int Widget_Design_FloatingActionButton = 2131362331;
            @StyleRes
            public static final int Widget_Design_NavigationView = 2131362332;
            @StyleRes
            public static final int Widget_Design_ScrimInsetsFrameLayout = 2131362333;
            @StyleRes
            public static final int Widget_Design_Snackbar = 2131362334;
            /**
             * Widget_Design_TabLayout is 2131361793, or 0x7f0a0001, the second style entry.
             * Base_Widget_Design_TabLayout above is a separate ID, 0x7f0a00cc.
             */
            @StyleRes
            public static final int Widget_Design_TabLayout = 2131361793;
            @StyleRes
            public static final int Widget_Design_TextInputLayout = 2131362335;
            /**
             * The lowercase com_facebook_ style names take 0x7f0a0220 to 0x7f0a0228.
             * tooltip_bubble_text, at 2131362345 or 0x7f0a0229, is the last style entry listed.
             */
            @StyleRes
            public static final int com_facebook_activity_theme = 2131362336;
            @StyleRes
            public static final int com_facebook_auth_dialog = 2131362337;
            @StyleRes
            public static final int com_facebook_auth_dialog_instructions_textview = 2131362338;
            @StyleRes
            public static final int com_facebook_button = 2131362339;
            @StyleRes
            public static final int com_facebook_button_like = 2131362340;
            @StyleRes
            public static final int com_facebook_button_send = 2131362341;
            @StyleRes
            public static final int com_facebook_button_share = 2131362342;
            @StyleRes
            public static final int com_facebook_loginview_default_style = 2131362343;
            @StyleRes
            public static final int com_facebook_loginview_silver_style = 2131362344;
            @StyleRes
            public static final int tooltip_bubble_text = 2131362345;
    }
    /**
     * String resource IDs with type byte 0x08. The first entry, 2131230720, is 0x7f080000. Each
     * field identifies a piece of text, not the text itself; the text, including any per-locale
     * version, is looked up at runtime with a call such as Resources.getString.
     */
    public static final class string {
        @StringRes
        public static final int abc_action_bar_home_description = 2131230720;
        @StringRes
        public static final int abc_action_bar_home_description_format = 2131230721;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format = 2131230722;
        @StringRes
        public static final int abc_action_bar_up_description = 2131230723;
        @StringRes
        public static final int abc_action_menu_overflow_description = 2131230724;
        @StringRes
        public static final int abc_action_mode_done = 2131230725;
        @StringRes
        public static final int abc_activity_chooser_view_see_all = 2131230726;
        @StringRes
        public static final int abc_activitychooserview_choose_application = 2131230727;
        @StringRes
        public static final int abc_capital_off = 2131230728;
        @StringRes
        public static final int abc_capital_on = 2131230729;
        @StringRes
        public static final int abc_search_hint = 2131230730;
        @StringRes
        public static final int abc_searchview_description_clear = 2131230731;
        @StringRes
        public static final int abc_searchview_description_query = 2131230732;
        @StringRes
        public static final int abc_searchview_description_search = 2131230733;
        @StringRes
        public static final int abc_searchview_description_submit = 2131230734;
        @StringRes
        public static final int abc_searchview_description_voice = 2131230735;
        @StringRes
        public static final int abc_shareactionprovider_share_with = 2131230736;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application = 2131230737;
        @StringRes
        public static final int abc_toolbar_collapse_description = 2131230738;
        /**
         * accept is 2131230776, which is 0x7f080038. The entries 0x13 to 0x35 in between belong to
         * the com_facebook_ and common_ strings listed further down, so values are not in listing
         * order.
         */
        @StringRes
        public static final int accept = 2131230776;
        @StringRes
        public static final int account_type = 2131230777;
        @StringRes
        public static final int activity_title_available_passengers = 2131230778;
        @StringRes
        public static final int activity_title_bank_account = 2131230779;
        @StringRes
        public static final int activity_title_billing = 2131230780;
        /**
         * This title takes 2131231375, which is 0x7f08028f, far from activity_title_billing at
         * 0x7f08003c. The titles from activity_title_edit_profile onward continue this later run
         * at 0x290 and up.
         */
        @StringRes
        public static final int activity_title_bug_report = 2131231375;
        /**
         * The abc_font_family_* names are string resources. They take 0x7f080283 to 0x7f08028e,
         * the run just before activity_title_bug_report.
         */
        @StringRes
        public static final int abc_font_family_body_1_material = 2131231363;
        @StringRes
        public static final int abc_font_family_body_2_material = 2131231364;
        @StringRes
        public static final int abc_font_family_button_material = 2131231365;
        @StringRes
        public static final int abc_font_family_caption_material = 2131231366;
        @StringRes
        public static final int abc_font_family_display_1_material = 2131231367;
        @StringRes
        public static final int abc_font_family_display_2_material = 2131231368;
        @StringRes
        public static final int abc_font_family_display_3_material = 2131231369;
        @StringRes
        public static final int abc_font_family_display_4_material = 2131231370;
        @StringRes
        public static final int abc_font_family_headline_material = 2131231371;
        @StringRes
        public static final int abc_font_family_menu_material = 2131231372;
        @StringRes
        public static final int abc_font_family_subhead_material = 2131231373;
        @StringRes
        public static final int abc_font_family_title_material = 2131231374;
        /**
         * These fields are written without a space after the equals sign, but they are ordinary
         * literals. The com_facebook_ strings take 0x7f080013 to 0x7f080024.
         */
        @StringRes
        public static final int com_facebook_device_auth_instructions =2131230739;
        @StringRes
        public static final int com_facebook_image_download_unknown_error =2131230740;
        @StringRes
        public static final int com_facebook_internet_permission_error_message =2131230741;
        @StringRes
        public static final int com_facebook_internet_permission_error_title =2131230742;
        @StringRes
        public static final int com_facebook_like_button_liked =2131230743;
        @StringRes
        public static final int com_facebook_like_button_not_liked =2131230744;
        @StringRes
        public static final int com_facebook_loading =2131230745;
        @StringRes
        public static final int com_facebook_loginview_cancel_action =2131230746;
        @StringRes
        public static final int com_facebook_loginview_log_in_button =2131230747;
        @StringRes
        public static final int com_facebook_loginview_log_in_button_continue =2131230748;
        @StringRes
        public static final int com_facebook_loginview_log_in_button_long =2131230749;
        @StringRes
        public static final int com_facebook_loginview_log_out_action =2131230750;
        @StringRes
        public static final int com_facebook_loginview_log_out_button =2131230751;
        @StringRes
        public static final int com_facebook_loginview_logged_in_as =2131230752;
        @StringRes
        public static final int com_facebook_loginview_logged_in_using_facebook =2131230753;
        @StringRes
        public static final int com_facebook_send_button_text =2131230754;
        @StringRes
        public static final int com_facebook_share_button_text =2131230755;
        @StringRes
        public static final int com_facebook_tooltip_default =2131230756;
        /**
         * The common_google_play_services_* and common_* strings take 0x7f080025 to 0x7f080035,
         * directly after the com_facebook_ run.
         */
        @StringRes
        public static final int common_google_play_services_enable_button =2131230757;
        @StringRes
        public static final int common_google_play_services_enable_text =2131230758;
        @StringRes
        public static final int common_google_play_services_enable_title =2131230759;
        @StringRes
        public static final int common_google_play_services_install_button =2131230760;
        @StringRes
        public static final int common_google_play_services_install_text =2131230761;
        @StringRes
        public static final int common_google_play_services_install_title =2131230762;
        @StringRes
        public static final int common_google_play_services_notification_ticker =2131230763;
        @StringRes
        public static final int common_google_play_services_unknown_issue =2131230764;
        @StringRes
        public static final int common_google_play_services_unsupported_text =2131230765;
        @StringRes
        public static final int common_google_play_services_update_button =2131230766;
        @StringRes
        public static final int common_google_play_services_update_text =2131230767;
        @StringRes
        public static final int common_google_play_services_update_title =2131230768;
        @StringRes
        public static final int common_google_play_services_updating_text =2131230769;
        @StringRes
        public static final int common_google_play_services_wear_update_text =2131230770;
        @StringRes
        public static final int common_open_on_phone =2131230771;
        @StringRes
        public static final int common_signin_button_text =2131230772;
        @StringRes
        public static final int common_signin_button_text_long =2131230773;
        /**
         * The activity titles resume at 2131230781, or 0x7f08003d, right after
         * activity_title_billing at 0x3c. They continue one per line through
         * activity_title_my_car_profile at 0x58.
         */
        @StringRes
        public static final int activity_title_communication_details =2131230781;
        @StringRes
        public static final int activity_title_communications =2131230782;
        @StringRes
        public static final int activity_title_complete_profile =2131230783;
        @StringRes
        public static final int activity_title_dispatch_ride =2131230784;
        @StringRes
        public static final int activity_title_edit_car_profile =2131230785;
        @StringRes
        public static final int activity_title_mercadopago =2131230786;
        @StringRes
        public static final int activity_title_ongoing =2131230787;
        @StringRes
        public static final int activity_title_passenger_details =2131230788;
        @StringRes
        public static final int activity_title_privacy_policy =2131230789;
        @StringRes
        public static final int activity_title_promotion_details =2131230790;
        @StringRes
        public static final int activity_title_rating =2131230791;
        @StringRes
        public static final int activity_title_referral =2131230792;
        @StringRes
        public static final int activity_title_referral_rewards =2131230793;
        @StringRes
        public static final int activity_title_ride_details =2131230794;
        @StringRes
        public static final int activity_title_royal_ride =2131230795;
        @StringRes
        public static final int activity_title_signup =2131230796;
        @StringRes
        public static final int activity_title_terms_and_conditions =2131230797;
        @StringRes
        public static final int activity_title_trusted_network =2131230798;
        @StringRes
        public static final int activity_title_vehicle_signup =2131230799;
        @StringRes
        public static final int activity_title_my_car_profile =2131230800;
        @StringRes
        public static final int add =2131230801;
        @StringRes
        public static final int add_card =2131230802;
        @StringRes
        public static final int added =2131230803;
        @StringRes
        public static final int address =2131230804;
        /**
         * The alert_input_* and alert_lbl_* strings run one per line from 0x7f080055 to
         * 0x7f080077. alert_input_valid_last_name is not in this run; it is declared further down
         * at 0x7f08029b.
         */
        @StringRes
        public static final int alert_input_account_number =2131230805;
        @StringRes
        public static final int alert_input_account_number_short =2131230806;
        @StringRes
        public static final int alert_input_account_type =2131230807;
        @StringRes
        public static final int alert_input_bank =2131230808;
        @StringRes
        public static final int alert_input_car_make =2131230809;
        @StringRes
        public static final int alert_input_car_model =2131230810;
        @StringRes
        public static final int alert_input_city =2131230811;
        @StringRes
        public static final int alert_input_confirm_email =2131230812;
        @StringRes
        public static final int alert_input_confirm_email_empty =2131230813;
        @StringRes
        public static final int alert_input_country_code =2131230814;
        @StringRes
        public static final int alert_input_email =2131230815;
        @StringRes
        public static final int alert_input_first_name =2131230816;
        @StringRes
        public static final int alert_input_last_name =2131230817;
        @StringRes
        public static final int alert_input_min_controller_length =2131230818;
        @StringRes
        public static final int alert_input_min_password_length =2131230819;
        @StringRes
        public static final int alert_input_min_plate_length =2131230820;
        @StringRes
        public static final int alert_input_new_password =2131230821;
        @StringRes
        public static final int alert_input_password =2131230822;
        @StringRes
        public static final int alert_input_password_current =2131230823;
        @StringRes
        public static final int alert_input_phone =2131230824;
        @StringRes
        public static final int alert_input_referral_code_empty =2131230825;
        @StringRes
        public static final int alert_input_referral_code_invalid =2131230826;
        @StringRes
        public static final int alert_input_referral_code_same =2131230827;
        @StringRes
        public static final int alert_input_valid_email =2131230828;
        @StringRes
        public static final int alert_input_valid_first_name =2131230829;
        @StringRes
        public static final int alert_input_valid_phone =2131230830;
        @StringRes
        public static final int alert_lbl_password_user_invalid =2131230831;
        @StringRes
        public static final int alert_lbl_user_not_found =2131230832;
        @StringRes
        public static final int alert_input_color =2131230833;
        @StringRes
        public static final int alert_input_controller =2131230834;
        @StringRes
        public static final int alert_input_document_type =2131230835;
        @StringRes
        public static final int alert_input_identification =2131230836;
        @StringRes
        public static final int alert_input_other_controller =2131230837;
        @StringRes
        public static final int alert_input_plate =2131230838;
        @StringRes
        public static final int alert_input_year =2131230839;
        @StringRes
        public static final int always =2131230840;
        @StringRes
        public static final int answer =2131230841;
        @StringRes
        public static final int application_name =2131230842;
        @StringRes
        public static final int approve =2131230843;
        @StringRes
        public static final int available =2131230844;
        @StringRes
        public static final int average =2131230845;
        @StringRes
        public static final int back =2131230846;
        @StringRes
        public static final int bad =2131230847;
        @StringRes
        public static final int bank =2131230848;
        @StringRes
        public static final int before =2131230849;
        @StringRes
        public static final int beige =2131230850;
        @StringRes
        public static final int black =2131230851;
        @StringRes
        public static final int blue =2131230852;
        @StringRes
        public static final int brown =2131230853;
        @StringRes
        public static final int btn_accept_counterpart =2131230854;
        @StringRes
        public static final int btn_billing_confirm_bill =2131230855;
        @StringRes
        public static final int btn_billing_confirm_cash_payment =2131230856;
        @StringRes
        public static final int btn_billing_waiting_for_payment =2131230857;
        @StringRes
        public static final int btn_change_password =2131230858;
        @StringRes
        public static final int btn_login_forgot_password =2131230859;
        @StringRes
        public static final int btn_login_recover_password =2131230860;
        @StringRes
        public static final int btn_need_login_facebook =2131230861;
        @StringRes
        public static final int btn_need_login_google_plus =2131230862;
        @StringRes
        public static final int btn_profile_payment_info_link_account =2131230863;
        @StringRes
        public static final int btn_reject_counterpart =2131230864;
        @StringRes
        public static final int btn_support_communications =2131230865;
        @StringRes
        public static final int btn_support_directory =2131230866;
        @StringRes
        public static final int btn_support_feedback =2131230867;
        @StringRes
        public static final int btn_support_help =2131230868;
        @StringRes
        public static final int btn_support_tutorial =2131230869;
        @StringRes
        public static final int btn_trusted_network_pending =2131230870;
        @StringRes
        public static final int btn_upgrade_app_upgrade =2131230871;
        @StringRes
        public static final int btn_view_profile_logout =2131230872;
        @StringRes
        public static final int busy =2131230873;
        /**
         * This field is referenced by this exact spelling, with a digit 0 as its second character.
         */
        @StringRes
        public static final int c0ntinue =2131230874;
        @StringRes
        public static final int camera =2131230875;
        @StringRes
        public static final int cancel =2131230876;
        @StringRes
        public static final int car =2131230877;
        @StringRes
        public static final int car_make =2131230878;
        @StringRes
        public static final int car_model =2131230879;
        @StringRes
        public static final int cash =2131230880;
        @StringRes
        public static final int change =2131230881;
        @StringRes
        public static final int chk_signup_terms_and_conditions =2131230882;
        @StringRes
        public static final int choose =2131230883;
        @StringRes
        public static final int city =2131230884;
        @StringRes
        public static final int close =2131230885;
        @StringRes
        public static final int color =2131230886;
        @StringRes
        public static final int complete =2131230887;
        @StringRes
        public static final int complete_ride =2131230888;
        @StringRes
        public static final int confirm =2131230889;
        @StringRes
        public static final int confirm_email =2131230890;
        @StringRes
        public static final int confirm_pickup =2131230891;
        @StringRes
        public static final int connect =2131230892;
        @StringRes
        public static final int controller =2131230893;
        @StringRes
        public static final int coral =2131230894;
        @StringRes
        public static final int corporate =2131230895;
        @StringRes
        public static final int cost_of_service =2131230896;
        @StringRes
        public static final int country =2131230897;
        @StringRes
        public static final int country_code =2131230898;
        @StringRes
        public static final int credit_card =2131230899;
        @StringRes
        public static final int current_location =2131230900;
        @StringRes
        public static final int current_status =2131230901;
        @StringRes
        public static final int date_time =2131230902;
        @StringRes
        public static final int deficient =2131230903;
        @StringRes
        public static final int delete =2131230904;
        @StringRes
        public static final int description =2131230905;
        @StringRes
        public static final int details =2131230906;
        @StringRes
        public static final int disconnect =2131230907;
        @StringRes
        public static final int distance_cost =2131230908;
        /**
         * The dlg_* strings in this run take 0x7f0800bd to 0x7f0800f6. The short dlg_btn_* strings
         * further down are a separate run starting at 0x7f0802af.
         */
        @StringRes
        public static final int dlg_btn_go_profile =2131230909;
        @StringRes
        public static final int dlg_button_trusted_network_delete =2131230910;
        @StringRes
        public static final int dlg_button_validate_email_positive_button =2131230911;
        @StringRes
        public static final int dlg_mercado_pago_connect =2131230912;
        @StringRes
        public static final int dlg_message_billing_credit_card_linked =2131230913;
        @StringRes
        public static final int dlg_message_billing_credit_card_unlinked =2131230914;
        @StringRes
        public static final int dlg_message_billing_error_credit_card_payment_failed =2131230915;
        @StringRes
        public static final int dlg_message_billing_error_payment_completed =2131230916;
        @StringRes
        public static final int dlg_message_billing_error_payment_in_progress =2131230917;
        @StringRes
        public static final int dlg_message_cannot_connect =2131230918;
        @StringRes
        public static final int dlg_message_profile_unlink_social_account =2131230919;
        @StringRes
        public static final int dlg_message_validate_email =2131230920;
        @StringRes
        public static final int dlg_message_validate_email_social =2131230921;
        @StringRes
        public static final int dlg_msg_accept_logout =2131230922;
        @StringRes
        public static final int dlg_msg_achievement =2131230923;
        @StringRes
        public static final int dlg_msg_agree_term_and_conditions =2131230924;
        @StringRes
        public static final int dlg_msg_busy_mode =2131230925;
        @StringRes
        public static final int dlg_msg_cancellation_cannot_go_destination =2131230926;
        @StringRes
        public static final int dlg_msg_cancellation_counterpart_bad_behavior =2131230927;
        @StringRes
        public static final int dlg_msg_cancellation_counterpart_no_show =2131230928;
        @StringRes
        public static final int dlg_msg_cancellation_counterpart_ongoing_problem =2131230929;
        @StringRes
        public static final int dlg_msg_cancellation_counterpart_suspicious =2131230930;
        @StringRes
        public static final int dlg_msg_cancellation_far_pickup =2131230931;
        @StringRes
        public static final int dlg_msg_cancellation_no_show =2131230932;
        @StringRes
        public static final int dlg_msg_cancellation_ongoing_problem =2131230933;
        @StringRes
        public static final int dlg_msg_cancellation_price_no_right =2131230934;
        @StringRes
        public static final int dlg_msg_cancellation_wrong_counterpart_info =2131230935;
        @StringRes
        public static final int dlg_msg_cancellation_wrong_destination =2131230936;
        @StringRes
        public static final int dlg_msg_chat_arrival_delayed =2131230937;
        @StringRes
        public static final int dlg_msg_chat_in_location =2131230938;
        @StringRes
        public static final int dlg_msg_chat_ok_wait =2131230939;
        @StringRes
        public static final int dlg_msg_chat_ongoing =2131230940;
        @StringRes
        public static final int dlg_msg_chat_please_wait =2131230941;
        @StringRes
        public static final int dlg_msg_chat_send_sms =2131230942;
        @StringRes
        public static final int dlg_msg_complete_ride =2131230943;
        @StringRes
        public static final int dlg_msg_connection_failed =2131230944;
        @StringRes
        public static final int dlg_msg_country_unsupported =2131230945;
        @StringRes
        public static final int dlg_msg_current_password_incorrect =2131230946;
        @StringRes
        public static final int dlg_msg_exit_without_save =2131230947;
        @StringRes
        public static final int dlg_msg_invalid_session =2131230948;
        @StringRes
        public static final int dlg_msg_location_services_recommended =2131230949;
        @StringRes
        public static final int dlg_msg_main_map_set_available =2131230950;
        @StringRes
        public static final int dlg_msg_matching_unavailable =2131230951;
        @StringRes
        public static final int dlg_msg_must_complete_profile =2131230952;
        @StringRes
        public static final int dlg_msg_not_always_finish_activities_option =2131230953;
        @StringRes
        public static final int dlg_msg_not_connection =2131230954;
        @StringRes
        public static final int dlg_msg_not_connection_mqtt =2131230955;
        @StringRes
        public static final int dlg_msg_not_location_services =2131230956;
        @StringRes
        public static final int dlg_msg_not_mock_location =2131230957;
        @StringRes
        public static final int dlg_msg_not_support_google_play_services =2131230958;
        @StringRes
        public static final int dlg_msg_ongoing_alert_cancellation =2131230959;
        @StringRes
        public static final int dlg_msg_ongoing_confirm_pickup_not_allowed =2131230960;
        @StringRes
        public static final int dlg_msg_ongoing_reminder =2131230961;
        @StringRes
        public static final int dlg_msg_ongoing_wait_to_cancel =2131230962;
        @StringRes
        public static final int dlg_msg_picture_not_uploaded =2131230963;
        @StringRes
        public static final int dlg_msg_processing_payment =2131230964;
        @StringRes
        public static final int dlg_msg_profile_change_controller =2131230965;
        @StringRes
        public static final int dlg_msg_profile_disable_edition =2131230966;
        /**
         * These titles continue the later run: activity_title_edit_profile is 0x7f080290, right
         * after activity_title_bug_report at 0x28f, and the run goes on to
         * activity_title_view_profile at 0x299.
         */
        @StringRes
        public static final int activity_title_edit_profile =2131231376;
        @StringRes
        public static final int activity_title_feedback =2131231377;
        @StringRes
        public static final int activity_title_help =2131231378;
        @StringRes
        public static final int activity_title_launcher =2131231379;
        @StringRes
        public static final int activity_title_login =2131231380;
        @StringRes
        public static final int activity_title_push_notification =2131231381;
        @StringRes
        public static final int activity_title_rewards =2131231382;
        @StringRes
        public static final int activity_title_ride_history =2131231383;
        @StringRes
        public static final int activity_title_support = 2131231384;
        @StringRes
        public static final int activity_title_view_profile = 2131231385;
        @StringRes
        public static final int adjust_event_ride_rated =2131231386;
        /**
         * 2131231387 is 0x7f08029b. This validation string sits far from the other alert_input_*
         * entries, which are near 0x7f080055.
         */
        @StringRes
        public static final int alert_input_valid_last_name =2131231387;
        @StringRes
        public static final int appbar_scrolling_view_behavior = 2131231388;
        @StringRes
        public static final int asset_statements = 2131231389;
        @StringRes
        public static final int bottom_sheet_behavior =2131231390;
        @StringRes
        public static final int btn_login_done = 2131231391;
        @StringRes
        public static final int btn_login_login =2131231392;
        @StringRes
        public static final int btn_need_login_login = 2131231393;
        @StringRes
        public static final int btn_need_login_signup = 2131231394;
        @StringRes
        public static final int character_counter_pattern = 2131231395;
        @StringRes
        public static final int com_crashlytics_android_build_id =2131231396;
        @StringRes
        public static final int com_facebook_smart_device_instructions_0 =2131231397;
        @StringRes
        public static final int com_facebook_smart_device_instructions_1 =2131231398;
        @StringRes
        public static final int com_facebook_smart_device_instructions_2 =2131231399;
        @StringRes
        public static final int com_facebook_smart_device_instructions_3 =2131231400;
        @StringRes
        public static final int com_facebook_smart_device_instructions_or =2131231401;
        @StringRes
        public static final int com_facebook_smart_login_confirmation_cancel =2131231402;
        @StringRes
        public static final int com_facebook_smart_login_confirmation_continue_as =2131231403;
        @StringRes
        public static final int com_facebook_smart_login_confirmation_title =2131231404;
        @StringRes
        public static final int dash = 2131231405;
        /**
         * Holds only the ID of a string resource; the client identifier text itself is stored in
         * that resource and read at runtime.
         */
        @StringRes
        public static final int default_web_client_id = 2131231406;
        /**
         * The dlg_btn_* strings take one ID per line from 0x7f0802af (dlg_btn_accept) to
         * 0x7f0802c8 (dlg_btn_yes). The dlg_lbl_digit_* labels below continue to 0x7f0802d0.
         */
        @StringRes
        public static final int dlg_btn_accept = 2131231407;
        @StringRes
        public static final int dlg_btn_add =2131231408;
        @StringRes
        public static final int dlg_btn_always =2131231409;
        @StringRes
        public static final int dlg_btn_back =2131231410;
        @StringRes
        public static final int dlg_btn_cancel =2131231411;
        @StringRes
        public static final int dlg_btn_change =2131231412;
        @StringRes
        public static final int dlg_btn_close =2131231413;
        @StringRes
        public static final int dlg_btn_complete =2131231414;
        @StringRes
        public static final int dlg_btn_complete_profile =2131231415;
        @StringRes
        public static final int dlg_btn_confirm =2131231416;
        @StringRes
        public static final int dlg_btn_connect =2131231417;
        @StringRes
        public static final int dlg_btn_continue =2131231418;
        @StringRes
        public static final int dlg_btn_delete =2131231419;
        @StringRes
        public static final int dlg_btn_details =2131231420;
        @StringRes
        public static final int dlg_btn_done =2131231421;
        @StringRes
        public static final int dlg_btn_download =2131231422;
        @StringRes
        public static final int dlg_btn_edit =2131231423;
        @StringRes
        public static final int dlg_btn_go_back =2131231424;
        @StringRes
        public static final int dlg_btn_just_once =2131231425;
        @StringRes
        public static final int dlg_btn_later =2131231426;
        @StringRes
        public static final int dlg_btn_login =2131231427;
        @StringRes
        public static final int dlg_btn_logout =2131231428;
        @StringRes
        public static final int dlg_btn_modify =2131231429;
        @StringRes
        public static final int dlg_btn_no =2131231430;
        @StringRes
        public static final int dlg_btn_not_yet =2131231431;
        @StringRes
        public static final int dlg_btn_now =2131231432;
        @StringRes
        public static final int dlg_btn_ok =2131231433;
        @StringRes
        public static final int dlg_btn_retry =2131231434;
        @StringRes
        public static final int dlg_btn_save =2131231435;
        @StringRes
        public static final int dlg_btn_send =2131231436;
        @StringRes
        public static final int dlg_btn_settings =2131231437;
        @StringRes
        public static final int dlg_btn_sos_no_gps =2131231438;
        @StringRes
        public static final int dlg_btn_update =2131231439;
        @StringRes
        public static final int dlg_btn_yes =2131231440;
        @StringRes
        public static final int dlg_bug_report_title =2131231441;
        @StringRes
        public static final int dlg_button_profile_unlink_social_account =2131231442;
        @StringRes
        public static final int dlg_hint_digit =2131231443;
        @StringRes
        public static final int dlg_lbl_digit_four =2131231444;
        @StringRes
        public static final int dlg_lbl_digit_one =2131231445;
        @StringRes
        public static final int dlg_lbl_digit_three =2131231446;
        @StringRes
        public static final int dlg_lbl_digit_two =2131231447;

        /**
         * The ga_label_* strings shown take one ID per line from 2131231604 to 2131231654, which
         * is 0x7f080374 to 0x7f0803a6. The declarations switch here to one line each with the
         * annotation in front; the meaning is the same.
         */
        @StringRes public static final int ga_label_overview = 2131231604;
        @StringRes public static final int ga_label_please_wait = 2131231605;
        @StringRes public static final int ga_label_privacy_policy = 2131231606;
        @StringRes public static final int ga_label_profile_picture = 2131231607;
        @StringRes public static final int ga_label_promotions_cost_details = 2131231608;
        @StringRes public static final int ga_label_recover = 2131231609;
        @StringRes public static final int ga_label_redeem_referral_code = 2131231610;
        @StringRes public static final int ga_label_request = 2131231611;
        @StringRes public static final int ga_label_request_accept_broadcast = 2131231612;
        @StringRes public static final int ga_label_request_accept_direct = 2131231613;
        @StringRes public static final int ga_label_request_reject = 2131231614;
        @StringRes public static final int ga_label_request_list_busy_mode = 2131231615;
        @StringRes public static final int ga_label_request_not_available = 2131231616;
        @StringRes public static final int ga_label_resend_email_validation = 2131231617;
        @StringRes public static final int ga_label_resend_phone_validation = 2131231618;
        @StringRes public static final int ga_label_rewards = 2131231619;
        @StringRes public static final int ga_label_rides = 2131231620;
        @StringRes public static final int ga_label_save_changes = 2131231621;
        @StringRes public static final int ga_label_search_taxi_lines = 2131231622;
        @StringRes public static final int ga_label_select_request = 2131231623;
        @StringRes public static final int ga_label_send_arrival_notification = 2131231624;
        @StringRes public static final int ga_label_send_feedback = 2131231625;
        @StringRes public static final int ga_label_send_message = 2131231626;
        @StringRes public static final int ga_label_send_sms = 2131231627;
        @StringRes public static final int ga_label_set_available = 2131231628;
        @StringRes public static final int ga_label_set_non_available = 2131231629;
        @StringRes public static final int ga_label_share_details_offer = 2131231630;
        @StringRes public static final int ga_label_share_list_offer = 2131231631;
        @StringRes public static final int ga_label_share_referral_code = 2131231632;
        @StringRes public static final int ga_label_show_cost_detail = 2131231633;
        @StringRes public static final int ga_label_show_counterpart_details = 2131231634;
        @StringRes public static final int ga_label_show_pickup_details = 2131231635;
        @StringRes public static final int ga_label_sign_up = 2131231636;
        @StringRes public static final int ga_label_support = 2131231637;
        @StringRes public static final int ga_label_terms_and_conditions = 2131231638;
        @StringRes public static final int ga_label_trusted_add_search = 2131231639;
        @StringRes public static final int ga_label_trusted_added = 2131231640;
        @StringRes public static final int ga_label_trusted_cancel_remove = 2131231641;
        @StringRes public static final int ga_label_trusted_confirm_remove = 2131231642;
        @StringRes public static final int ga_label_trusted_network = 2131231643;
        @StringRes public static final int ga_label_trusted_pending = 2131231644;
        @StringRes public static final int ga_label_trusted_remove_added = 2131231645;
        @StringRes public static final int ga_label_trusted_remove_suggested = 2131231646;
        @StringRes public static final int ga_label_trusted_show_user_detail = 2131231647;
        @StringRes public static final int ga_label_trusted_suggested = 2131231648;
        @StringRes public static final int ga_label_tutorial = 2131231649;
        @StringRes public static final int ga_label_update_later = 2131231650;
        @StringRes public static final int ga_label_update_mandatory = 2131231651;
        @StringRes public static final int ga_label_update_suggested = 2131231652;
        @StringRes public static final int ga_label_user_suspended = 2131231653;
        @StringRes public static final int ga_label_validate_email = 2131231654;
        /**
         * Two numbering runs are interleaved in this name-sorted list. gallery is 2131231093
         * (0x7f080175), and gcm_defaultSenderId on the next line is 2131231655 (0x7f0803a7).
         * Neighbouring lines therefore cannot be assumed to hold neighbouring values.
         */
        @StringRes public static final int gallery = 2131231093;
        @StringRes public static final int gcm_defaultSenderId = 2131231655;
        @StringRes public static final int go_back = 2131231094;
        @StringRes public static final int gold = 2131231095;
        @StringRes public static final int good = 2131231096;
        /**
         * Like every field in this class, these hold only string resource IDs. The key values are
         * stored in the string resources and are read at runtime.
         */
        @StringRes public static final int google_api_key = 2131231656;
        @StringRes public static final int google_app_id = 2131231657;
        @StringRes public static final int google_crash_reporting_api_key = 2131231658;
        @StringRes public static final int google_maps_key = 2131231659;
        @StringRes public static final int gray = 2131231097;
        @StringRes public static final int green = 2131231098;
        @StringRes public static final int help = 2131231099;
        /**
         * The hint_* strings belong to both runs. hint_account_type and hint_bank take 0x3ac and
         * 0x3ad, while hint_bank_account_account_number takes 0x17c.
         */
        @StringRes public static final int hint_account_type = 2131231660;
        @StringRes public static final int hint_bank = 2131231661;
        @StringRes public static final int hint_bank_account_account_number = 2131231100;
        @StringRes public static final int hint_car_make = 2131231662;
        @StringRes public static final int hint_car_model = 2131231663;
        @StringRes public static final int hint_city = 2131231664;
        @StringRes public static final int hint_color = 2131231665;
        @StringRes public static final int hint_confirm_email = 2131231666;
        @StringRes public static final int hint_confirm_password = 2131231101;
        @StringRes public static final int hint_controller = 2131231667;
        @StringRes public static final int hint_country = 2131231668;
        @StringRes public static final int hint_country_code = 2131231669;
        @StringRes public static final int hint_current_password = 2131231102;
        @StringRes public static final int hint_digital_drivers = 2131231103;
        @StringRes public static final int hint_email = 2131231670;
        @StringRes public static final int hint_first_name = 2131231671;
        @StringRes public static final int hint_identification = 2131231672;
        @StringRes public static final int hint_identification_type = 2131231673;
        @StringRes public static final int hint_last_name = 2131231674;
        @StringRes public static final int hint_login_password = 2131231675;
        @StringRes public static final int hint_login_user_name = 2131231676;
        @StringRes public static final int hint_menu_close = 2131231104;
        @StringRes public static final int hint_menu_open = 2131231105;
        @StringRes public static final int hint_new_password = 2131231106;
        @StringRes public static final int hint_passenger_rating_comments = 2131231107;
        @StringRes public static final int hint_password = 2131231677;
        @StringRes public static final int hint_phone = 2131231678;
        @StringRes public static final int hint_plate = 2131231679;
        @StringRes public static final int hint_referral_code = 2131231108;
        @StringRes public static final int hint_search_controllers = 2131231109;
        @StringRes public static final int hint_view_rewards_promo_code = 2131231110;
        @StringRes public static final int hint_view_rewards_referral_code = 2131231111;
        @StringRes public static final int hint_work_city = 2131231112;
        @StringRes public static final int hint_year = 2131231680;
        @StringRes public static final int history = 2131231113;
        @StringRes public static final int identification = 2131231114;
        @StringRes public static final int identification_type = 2131231115;
        @StringRes public static final int invoice_number = 2131231116;
        @StringRes public static final int just_once = 2131231117;
        @StringRes public static final int last_name = 2131231118;
        @StringRes public static final int later = 2131231119;
        /**
         * The lbl_* strings mostly continue the low run from 0x7f080188. The entries with values
         * near 2131231681 and up, such as lbl_bug_report_message, belong to the later run instead.
         */
        @StringRes public static final int lbl_achievement_requirement = 2131231120;
        @StringRes public static final int lbl_achievement_rewards = 2131231121;
        @StringRes public static final int lbl_achievement_awarded = 2131231122;
        @StringRes public static final int lbl_achievement_awarded_received_title = 2131231123;
        @StringRes public static final int lbl_bank_account_content = 2131231124;
        @StringRes public static final int lbl_bank_account_content_detail = 2131231125;
        @StringRes public static final int lbl_billing_charge = 2131231126;
        @StringRes public static final int lbl_billing_corporate_services = 2131231127;
        @StringRes public static final int lbl_billing_cost_of_service = 2131231128;
        @StringRes public static final int lbl_billing_driver_bonus = 2131231129;
        @StringRes public static final int lbl_billing_inform_cost_changed = 2131231130;
        @StringRes public static final int lbl_billing_passenger_pay = 2131231131;
        @StringRes public static final int lbl_billing_platform_commission = 2131231132;
        @StringRes public static final int lbl_billing_waiting_payment = 2131231133;
        @StringRes public static final int lbl_bonus_details_nekso_pay = 2131231134;
        @StringRes public static final int lbl_bonus_details_nekso_payed = 2131231135;
        @StringRes public static final int lbl_bonus_details_passenger_pay = 2131231136;
        @StringRes public static final int lbl_bonus_details_passenger_payed = 2131231137;
        @StringRes public static final int lbl_bug_report_message = 2131231681;
        @StringRes public static final int lbl_bug_report_relaunch = 2131231682;
        @StringRes public static final int lbl_bug_report_sample = 2131231683;
        @StringRes public static final int lbl_bug_report_send_error = 2131231684;
        @StringRes public static final int lbl_bug_report_stack_trace = 2131231685;
        @StringRes public static final int lbl_bug_report_subject = 2131231686;
        @StringRes public static final int lbl_car_make = 2131231138;
        @StringRes public static final int lbl_car_model = 2131231139;
        @StringRes public static final int lbl_color = 2131231140;
        @StringRes public static final int lbl_complete_profile_message = 2131231141;
        @StringRes public static final int lbl_complete_profile_title = 2131231142;
        @StringRes public static final int lbl_driver_details_promotion = 2131231143;
        @StringRes public static final int lbl_dropoff = 2131231144;
        @StringRes public static final int lbl_edit_changing_password = 2131231145;
        @StringRes public static final int lbl_edit_password_changed = 2131231146;
        @StringRes public static final int lbl_edit_profile_saved = 2131231147;
        @StringRes public static final int lbl_email = 2131231148;
        @StringRes public static final int lbl_login_login_user = 2131231687;
        @StringRes public static final int lbl_login_password_sent = 2131231149;
        @StringRes public static final int lbl_login_recover_password_title = 2131231150;
        @StringRes public static final int lbl_login_sending_password = 2131231151;
        @StringRes public static final int lbl_main_map_available = 2131231152;
        @StringRes public static final int lbl_main_map_status_available = 2131231153;
        @StringRes public static final int lbl_main_map_status_unavailable = 2131231154;
        @StringRes public static final int lbl_main_map_unavailable_info = 2131231155;
        @StringRes public static final int lbl_main_map_user_already_mp_linked = 2131231156;
        @StringRes public static final int lbl_main_map_waiting = 2131231157;
        @StringRes public static final int lbl_mercado_pago_linked_account = 2131231158;
        @StringRes public static final int lbl_mercado_pago_type_account = 2131231159;
        @StringRes public static final int lbl_ongoing_active_promotion = 2131231160;
        @StringRes public static final int lbl_ongoing_activity_pickup_reference_point = 2131231688;
        @StringRes public static final int lbl_ongoing_type_security_code = 2131231161;
        @StringRes public static final int lbl_passenger_details_accept_time = 2131231162;
        @StringRes public static final int lbl_passenger_details_default_time = 2131231689;
        @StringRes public static final int lbl_passenger_details_driver_revenue = 2131231163;
        @StringRes public static final int lbl_passenger_details_have_time = 2131231164;
        @StringRes public static final int lbl_passenger_details_is_not_on_location = 2131231165;
        @StringRes public static final int lbl_passenger_details_reject_time = 2131231166;
        @StringRes public static final int lbl_passenger_rating_cash = 2131231167;
        @StringRes public static final int lbl_passenger_rating_credit_card = 2131231168;
        @StringRes public static final int lbl_passenger_rating_estimated_cost = 2131231169;
        @StringRes public static final int lbl_passenger_rating_tooltip = 2131231170;
        @StringRes public static final int lbl_phone = 2131231171;
        @StringRes public static final int lbl_pickup = 2131231172;
        @StringRes public static final int lbl_picture_capture_description = 2131231173;
        @StringRes public static final int lbl_plate = 2131231174;
        @StringRes public static final int lbl_price_details_passenger_pay = 2131231175;
        @StringRes public static final int lbl_price_details_passenger_payed = 2131231176;
        @StringRes public static final int lbl_price_info_check_balance = 2131231177;
        @StringRes public static final int lbl_price_info_link_check_balance = 2131231178;
        @StringRes public static final int lbl_price_info_total = 2131231179;
        @StringRes public static final int lbl_price_info_total_paid = 2131231180;
        @StringRes public static final int lbl_profile_payment_info_available = 2131231181;
        @StringRes public static final int lbl_profile_payment_info_no_available = 2131231182;
        @StringRes public static final int lbl_promotion_promotion_status = 2131231183;
        @StringRes public static final int lbl_push_notification_subject = 2131231690;
        @StringRes public static final int lbl_rate_based = 2131231184;
        @StringRes public static final int lbl_rating_rate_counterpart = 2131231185;
        @StringRes public static final int lbl_rating_tooltip_comments = 2131231186;
        @StringRes public static final int lbl_referral_rewards_referral_rewards_active = 2131231187;
        @StringRes public static final int lbl_referral_rewards_referral_rewards_completed = 2131231188;
        @StringRes public static final int lbl_referral_rewards_referral_rewards_pending = 2131231189;
        @StringRes public static final int lbl_reward_promotion_title = 2131231190;
        @StringRes public static final int lbl_reward_referral_can_enjoy = 2131231191;
        @StringRes public static final int lbl_reward_referral_not_take = 2131231192;
        @StringRes public static final int lbl_rewards_club_nekso = 2131231193;
        @StringRes public static final int lbl_rewards_offers = 2131231194;
        @StringRes public static final int lbl_ride_history_amount_today = 2131231195;
        @StringRes public static final int lbl_ride_history_driver_revenue = 2131231196;
        @StringRes public static final int lbl_ride_history_empty_message = 2131231197;
        @StringRes public static final int lbl_ride_history_non_rides = 2131231198;
        @StringRes public static final int lbl_ride_history_non_rides_recently = 2131231199;
        @StringRes public static final int lbl_ride_history_number_of_rides_completed = 2131231691;
        @StringRes public static final int lbl_ride_history_rides_count = 2131231200;
        @StringRes public static final int lbl_ride_history_rides_recently = 2131231201;
        @StringRes public static final int lbl_ride_history_rides_today = 2131231202;
        @StringRes public static final int lbl_ride_history_total_of_rides_completed = 2131231203;
        @StringRes public static final int lbl_ride_history_traveled_distance = 2131231204;
        @StringRes public static final int lbl_ride_history_traveled_time = 2131231205;
        @StringRes public static final int lbl_ride_request_accept = 2131231206;
        @StringRes public static final int lbl_ride_request_countdown = 2131231207;
        @StringRes public static final int lbl_ride_request_distance_from_passenger = 2131231208;
        @StringRes public static final int lbl_ride_request_more_details = 2131231209;
        @StringRes public static final int lbl_side_menu_footer_available = 2131231210;
        @StringRes public static final int lbl_side_menu_footer_unavailable = 2131231211;
        @StringRes public static final int lbl_signup_privacy_policy = 2131231212;
        @StringRes public static final int lbl_signup_terms_and_conditions = 2131231213;
        @StringRes public static final int lbl_support_app_version = 2131231214;
        @StringRes public static final int lbl_support_important = 2131231215;
        @StringRes public static final int lbl_support_user_id = 2131231692;
        @StringRes public static final int lbl_trusted_network_content = 2131231216;
        @StringRes public static final int lbl_trusted_network_empty = 2131231217;
        @StringRes public static final int lbl_trusted_network_trusted_users_accepted = 2131231218;
        @StringRes public static final int lbl_trusted_network_trusted_users_pending = 2131231219;
        @StringRes public static final int lbl_trusted_network_trusted_users_suggested = 2131231220;
        @StringRes public static final int lbl_upgrade_app_message = 2131231221;
        @StringRes public static final int lbl_upgrade_app_title = 2131231222;
        @StringRes public static final int lbl_view_profile_connect = 2131231223;
        @StringRes public static final int lbl_view_profile_facebook = 2131231693;
        @StringRes public static final int lbl_view_profile_google = 2131231694;
        @StringRes public static final int lbl_view_profile_my_profile = 2131231224;
        @StringRes public static final int lbl_view_profile_no_verified = 2131231225;
        @StringRes public static final int lbl_view_profile_pending_change = 2131231226;
        @StringRes public static final int lbl_view_profile_personal = 2131231227;
        @StringRes public static final int lbl_view_profile_verified = 2131231228;
        @StringRes public static final int lbl_view_rewards_empty = 2131231229;
        @StringRes public static final int lbl_view_rewards_redeem_label = 2131231230;
        @StringRes public static final int lbl_view_rewards_share_your_code = 2131231231;
        @StringRes public static final int lbl_year = 2131231232;
        @StringRes public static final int login = 2131231233;
        @StringRes public static final int logout = 2131231234;
        @StringRes public static final int maroon = 2131231235;
        @StringRes public static final int max = 2131231236;
        /**
         * menu_available_passengers_pause is 2131231695, or 0x7f0803cf, while menu_edit on the
         * next line is 0x7f08019d.
         */
        @StringRes public static final int menu_available_passengers_pause = 2131231695;
        @StringRes public static final int menu_edit = 2131231237;
        @StringRes public static final int menu_main_map_my_position = 2131231238;
        @StringRes public static final int menu_ongoing_cancel_ride = 2131231239;
        @StringRes public static final int menu_rating_call = 2131231240;
        @StringRes public static final int menu_rating_sos = 2131231241;
        @StringRes public static final int menu_signup_next = 2131231696;
        @StringRes public static final int menu_signup_save = 2131231697;
        @StringRes public static final int menu_trusted_network_share = 2131231242;
        @StringRes public static final int message = 2131231243;
        /**
         * messenger_send_button_text is 2131230774, or 0x7f080036. It belongs to the early run
         * with the com_facebook_ strings, not to the 0x7f0801xx entries around it.
         */
        @StringRes public static final int messenger_send_button_text = 2131230774;
        @StringRes public static final int min = 2131231244;
        @StringRes public static final int modify = 2131231245;
        @StringRes public static final int my_account = 2131231246;
        @StringRes public static final int my_cards = 2131231247;
        @StringRes public static final int my_profile = 2131231248;
        @StringRes public static final int nav_side_menu_bank_account = 2131231249;
        @StringRes public static final int nav_side_menu_history = 2131231250;
        @StringRes public static final int nav_side_menu_my_account = 2131231251;
        @StringRes public static final int nav_side_menu_rewards = 2131231252;
        @StringRes public static final int nav_side_menu_support = 2131231253;
        @StringRes public static final int nav_side_menu_trusted_network = 2131231254;
        @StringRes public static final int navigation_google_maps = 2131231698;
        @StringRes public static final int navigation_waze = 2131231699;
        @StringRes public static final int nekso_club = 2131231255;
        @StringRes public static final int next = 2131231256;
        @StringRes public static final int no = 2131231257;
        @StringRes public static final int not_yet = 2131231258;
        @StringRes public static final int notification_message_billing_reminder = 2131231259;
        @StringRes public static final int notification_message_cash = 2131231260;
        @StringRes public static final int notification_message_credit_card_linked = 2131231261;
        @StringRes public static final int notification_message_credit_card_unlinked = 2131231262;
        @StringRes public static final int notification_payment_driver_changed_cost = 2131231263;
        @StringRes public static final int notification_payment_pay_commission = 2131231264;
        /**
         * The notify_action_* strings take the later run at 0x7f0803d4 to 0x7f0803d6. The
         * notify_title_* entries alternate between the two runs.
         */
        @StringRes public static final int notify_action_pause_service = 2131231700;
        @StringRes public static final int notify_action_start_service = 2131231701;
        @StringRes public static final int notify_action_stop_service = 2131231702;
        @StringRes public static final int notify_title_available = 2131231265;
        @StringRes public static final int notify_title_images_upload = 2131231266;
        @StringRes public static final int notify_title_ongoing_auto_cancellation = 2131231267;
        @StringRes public static final int notify_title_ongoing_auto_rate = 2131231268;
        @StringRes public static final int notify_title_ongoing_cancellation = 2131231703;
        @StringRes public static final int notify_title_ongoing_reminder = 2131231704;
        @StringRes public static final int notify_title_passenger_available = 2131231269;
        @StringRes public static final int notify_title_passenger_onboard = 2131231705;
        @StringRes public static final int notify_title_pending_update_approved = 2131231270;
        @StringRes public static final int notify_title_pending_update_rejected = 2131231271;
        @StringRes public static final int notify_title_profile_modified = 2131231272;
        @StringRes public static final int notify_title_unavailable = 2131231273;
        @StringRes public static final int notify_title_waiting = 2131231274;
        @StringRes public static final int notify_title_welcome = 2131231275;
        @StringRes public static final int now = 2131231276;
        @StringRes public static final int ok = 2131231277;
        @StringRes public static final int open = 2131231278;
        @StringRes public static final int orange = 2131231279;
        @StringRes public static final int other = 2131231280;
        @StringRes public static final int other_color = 2131231281;
        /**
         * The last string listed, at 2131231282 or 0x7f080232.
         */
        @StringRes public static final int other_controller = 2131231282;

    }
    /**
     * Integer resource IDs with type byte 0x0c. Each field names a stored number, not the number
     * itself. A limit such as reference_point_max_length can be changed in the resource without
     * touching this class.
     */
    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 0x7f0c0001;
        @IntegerRes
        public static final int abc_config_activityShortDur = 0x7f0c0002;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 0x7f0c0003;
        @IntegerRes
        public static final int cancel_button_image_alpha = 0x7f0c0004;
        /**
         * design_snackbar_text_max_lines is listed fifth but holds entry 0, 0x7f0c0000. The others
         * take 0x01 to 0x07.
         */
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 0x7f0c0000;
        @IntegerRes
        public static final int google_play_services_version = 0x7f0c0005;
        @IntegerRes
        public static final int reference_point_max_length = 0x7f0c0006;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 0x7f0c0007;
    }
    /**
     * View and menu item ID constants with type byte 0x0f. A value identifies a view for lookup;
     * it carries no layout data itself.
     */
    public static final class id {
        @IdRes
        public static final int ablTrustedNetwork = 0x7f0f010a;
        @IdRes
        public static final int action0 = 0x7f0f01b5;
        @IdRes
        public static final int action_bar = 0x7f0f007b;
        /**
         * action_bar_activity_content is 0x7f0f0000, the first ID entry.
         */
        @IdRes
        public static final int action_bar_activity_content = 0x7f0f0000;
        @IdRes
        public static final int action_bar_container = 0x7f0f007a;
        @IdRes
        public static final int action_bar_root = 0x7f0f0076;
        @IdRes
        public static final int action_bar_spinner = 0x7f0f0001;
        @IdRes
        public static final int action_bar_subtitle = 0x7f0f005b;
        @IdRes
        public static final int action_bar_title = 0x7f0f005a;
        @IdRes
        public static final int action_call = 0x7f0f0245;
        @IdRes
        public static final int action_cancel = 0x7f0f0249;
        @IdRes
        public static final int action_confirm = 0x7f0f0247;
        @IdRes
        public static final int action_context_bar = 0x7f0f007c;
        @IdRes
        public static final int action_divider = 0x7f0f01b9;
        @IdRes
        public static final int action_edit = 0x7f0f0243;
        @IdRes
        public static final int action_menu_divider = 0x7f0f0002;
        @IdRes
        public static final int action_menu_presenter = 0x7f0f0003;
        @IdRes
        public static final int action_mode_bar = 0x7f0f0078;
        @IdRes
        public static final int action_mode_bar_stub = 0x7f0f0077;
        @IdRes
        public static final int action_mode_close_button = 0x7f0f005c;
        @IdRes
        public static final int action_my_position = 0x7f0f0248;
        @IdRes
        public static final int action_pause = 0x7f0f0241;
        @IdRes
        public static final int action_progress = 0x7f0f0242;
        @IdRes
        public static final int action_search = 0x7f0f024a;
        @IdRes
        public static final int action_share = 0x7f0f0246;
        @IdRes
        public static final int action_sos = 0x7f0f0244;
        @IdRes
        public static final int activity_chooser_view_content = 0x7f0f005d;
        @IdRes
        public static final int add = 0x7f0f0023;
        @IdRes
        public static final int adjust_height = 0x7f0f003e;
        @IdRes
        public static final int adjust_width = 0x7f0f003f;
        @IdRes
        public static final int alertTitle = 0x7f0f0069;
        @IdRes
        public static final int all = 0x7f0f0011;
        @IdRes
        public static final int always = 0x7f0f0043;
        @IdRes
        public static final int appBarLayout = 0x7f0f0151;
        @IdRes
        public static final int auto = 0x7f0f003a;
        @IdRes
        public static final int automatic = 0x7f0f0055;
        @IdRes
        public static final int bankAccountFragment = 0x7f0f0092;
        @IdRes
        public static final int basic = 0x7f0f0012;
        @IdRes
        public static final int beginning = 0x7f0f003c;
        @IdRes
        public static final int bottom = 0x7f0f002a;
        @IdRes
        public static final int box_count = 0x7f0f0052;
        @IdRes
        public static final int button = 0x7f0f0053;
        @IdRes
        public static final int buttonPanel = 0x7f0f0064;
        /**
         * The btn* IDs are sorted by name, not by value, so btnAccept at 0x7f0f0090 is followed by
         * btnAcceptPassenger at 0x7f0f00d0.
         */
        @IdRes
        public static final int btnAccept = 0x7f0f0090;
        @IdRes
        public static final int btnAcceptPassenger = 0x7f0f00d0;
        @IdRes
        public static final int btnAccountType = 0x7f0f014a;
        @IdRes
        public static final int btnAction = 0x7f0f0133;
        @IdRes
        public static final int btnAnswer = 0x7f0f0142;
        @IdRes
        public static final int btnApprove = 0x7f0f0113;
        @IdRes
        public static final int btnAvailable = 0x7f0f00b8;
        @IdRes
        public static final int btnBank = 0x7f0f0146;
        @IdRes
        public static final int btnCall = 0x7f0f01f7;
        @IdRes
        public static final int btnCancel = 0x7f0f00a8;
        @IdRes
        public static final int btnCarMake = 0x7f0f01cb;
        @IdRes
        public static final int btnCarModel = 0x7f0f01cd;
        @IdRes
        public static final int btnChangePassword = 0x7f0f0183;
        @IdRes
        public static final int btnCity = 0x7f0f0179;
        @IdRes
        public static final int btnClose = 0x7f0f00d5;
        @IdRes
        public static final int btnColor = 0x7f0f01cf;
        @IdRes
        public static final int btnCommunications = 0x7f0f0221;
        @IdRes
        public static final int btnConfirmArrival = 0x7f0f00c5;
        @IdRes
        public static final int btnConfirmDropoff = 0x7f0f00c7;
        @IdRes
        public static final int btnConfirmPayment = 0x7f0f009a;
        @IdRes
        public static final int btnConfirmPickup = 0x7f0f01d7;
        @IdRes
        public static final int btnController = 0x7f0f017c;
        @IdRes
        public static final int btnCountryCode = 0x7f0f0238;
        @IdRes
        public static final int btnCurrentLocation = 0x7f0f00c4;
        @IdRes
        public static final int btnDetails = 0x7f0f00d6;
        @IdRes
        public static final int btnDismiss = 0x7f0f0132;
        @IdRes
        public static final int btnDocumentType = 0x7f0f014b;
        @IdRes
        public static final int btnDropoffNavigation = 0x7f0f01fe;
        @IdRes
        public static final int btnFacebook = 0x7f0f00bd;
        @IdRes
        public static final int btnFeedback = 0x7f0f0105;
        @IdRes
        public static final int btnFilter = 0x7f0f01e5;
        @IdRes
        public static final int btnForgotPassword = 0x7f0f00b3;
        @IdRes
        public static final int btnGooglePlus = 0x7f0f00be;
        @IdRes
        public static final int btnHelp = 0x7f0f0106;
        @IdRes
        public static final int btnLater = 0x7f0f0112;
        @IdRes
        public static final int btnLaunchApp = 0x7f0f009f;
        @IdRes
        public static final int btnLinkAccount = 0x7f0f01f9;
        @IdRes
        public static final int btnLogin = 0x7f0f00b4;
        @IdRes
        public static final int btnLogout = 0x7f0f0184;
        @IdRes
        public static final int btnMessage = 0x7f0f01f6;
        @IdRes
        public static final int btnNewVisibility = 0x7f0f00a5;
        @IdRes
        public static final int btnPaymentMethod = 0x7f0f01ff;
        @IdRes
        public static final int btnPickupNavigation = 0x7f0f01fd;
        @IdRes
        public static final int btnPictureCar = 0x7f0f0201;
        @IdRes
        public static final int btnPictureUser = 0x7f0f0207;
        @IdRes
        public static final int btnRateRide = 0x7f0f00e9;
        @IdRes
        public static final int btnRecover = 0x7f0f00ee;
        @IdRes
        public static final int btnRemove = 0x7f0f0220;
        @IdRes
        public static final int btnRetry = 0x7f0f0117;
        @IdRes
        public static final int btnRewards = 0x7f0f00f0;
        @IdRes
        public static final int btnSOS = 0x7f0f01f5;
        @IdRes
        public static final int btnSave = 0x7f0f014d;
        @IdRes
        public static final int btnSendError = 0x7f0f009e;
        @IdRes
        public static final int btnShare = 0x7f0f008f;
        @IdRes
        public static final int btnShowMore = 0x7f0f0192;
        @IdRes
        public static final int btnSignup = 0x7f0f00bf;
        /**
         * The five star buttons take every other ID from 0x7f0f00de to 0x7f0f00e6, and the
         * matching imgStar* IDs fill the odd slots between them. Neither set is contiguous, so a
         * star ID cannot be found by adding 1 to btnStarOne.
         */
        @IdRes
        public static final int btnStarFive = 0x7f0f00e6;
        @IdRes
        public static final int btnStarFour = 0x7f0f00e4;
        @IdRes
        public static final int btnStarOne = 0x7f0f00de;
        @IdRes
        public static final int btnStarThree = 0x7f0f00e2;
        @IdRes
        public static final int btnStarTwo = 0x7f0f00e0;
        @IdRes
        public static final int btnStatus = 0x7f0f01b3;
        @IdRes
        public static final int btnTutorial = 0x7f0f0107;
        @IdRes
        public static final int btnUpgrade = 0x7f0f0114;
        @IdRes
        public static final int btnVisibility = 0x7f0f00a2;
        @IdRes
        public static final int btnYear = 0x7f0f01d1;
        @IdRes
        public static final int calligraphy_tag_id = 0x7f0f0004;
        @IdRes
        public static final int cancel_action = 0x7f0f01b6;
        @IdRes
        public static final int cancel_button = 0x7f0f011d;
        @IdRes
        public static final int center = 0x7f0f002b;
        @IdRes
        public static final int center_horizontal = 0x7f0f002c;
        @IdRes
        public static final int center_vertical = 0x7f0f002d;
        @IdRes
        public static final int chains = 0x7f0f0013;
        @IdRes
        public static final int checkbox = 0x7f0f0072;
        @IdRes
        public static final int chkWithoutController = 0x7f0f017a;
        @IdRes
        public static final int chronometer = 0x7f0f01bc;
        @IdRes
        public static final int circleFocus = 0x7f0f01da;
        @IdRes
        public static final int clip_horizontal = 0x7f0f0036;
        @IdRes
        public static final int clip_vertical = 0x7f0f0037;
        @IdRes
        public static final int collapseActionView = 0x7f0f0044;
        @IdRes
        public static final int collapsingToolbar = 0x7f0f010b;
        @IdRes
        public static final int com_facebook_body_frame = 0x7f0f0124;
        @IdRes
        public static final int com_facebook_button_xout = 0x7f0f0126;
        @IdRes
        public static final int com_facebook_device_auth_instructions = 0x7f0f011c;
        @IdRes
        public static final int com_facebook_fragment_container = 0x7f0f0119;
        @IdRes
        public static final int com_facebook_login_activity_progress_bar = 0x7f0f011e;
        @IdRes
        public static final int com_facebook_smart_instructions_0 = 0x7f0f011f;
        @IdRes
        public static final int com_facebook_smart_instructions_1 = 0x7f0f0120;
        @IdRes
        public static final int com_facebook_smart_instructions_2 = 0x7f0f0121;
        @IdRes
        public static final int com_facebook_smart_instructions_3 = 0x7f0f0122;
        @IdRes
        public static final int com_facebook_smart_instructions_or = 0x7f0f0123;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0f0128;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0f0127;
        @IdRes
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0f0125;
        @IdRes
        public static final int confirmation_code = 0x7f0f011a;
        @IdRes
        public static final int contentPanel = 0x7f0f006a;
        @IdRes
        public static final int coordinatorLayout = 0x7f0f0150;
        @IdRes
        public static final int crdItem = 0x7f0f0187;
        @IdRes
        public static final int custom = 0x7f0f0070;
        @IdRes
        public static final int customPanel = 0x7f0f006f;
        @IdRes
        public static final int dark = 0x7f0f004b;
        @IdRes
        public static final int decor_content_parent = 0x7f0f0079;
        @IdRes
        public static final int default_activity_button = 0x7f0f0060;
        @IdRes
        public static final int design_bottom_sheet = 0x7f0f012a;
        @IdRes
        public static final int design_menu_item_action_area = 0x7f0f0131;
        @IdRes
        public static final int design_menu_item_action_area_stub = 0x7f0f0130;
        @IdRes
        public static final int design_menu_item_text = 0x7f0f012f;
        @IdRes
        public static final int design_navigation_view = 0x7f0f012e;
        @IdRes
        public static final int disableHome = 0x7f0f0018;
        @IdRes
        public static final int display_always = 0x7f0f0056;
        @IdRes
        public static final int drawerLayout = 0x7f0f00b5;
        @IdRes
        public static final int edit_query = 0x7f0f007d;
        @IdRes
        public static final int end = 0x7f0f002e;
        @IdRes
        public static final int end_padder = 0x7f0f01c1;
        @IdRes
        public static final int enterAlways = 0x7f0f001e;
        @IdRes
        public static final int enterAlwaysCollapsed = 0x7f0f001f;
        @IdRes
        public static final int exitUntilCollapsed = 0x7f0f0020;
        @IdRes
        public static final int expand_activities_button = 0x7f0f005e;
        @IdRes
        public static final int expanded_menu = 0x7f0f0071;
        @IdRes
        public static final int fabEditCarProfile = 0x7f0f0156;
        @IdRes
        public static final int fabEditUserProfile = 0x7f0f0185;
        @IdRes
        public static final int fabSaveCarProfile = 0x7f0f0153;
        @IdRes
        public static final int fabSaveUserProfile = 0x7f0f0181;
        @IdRes
        public static final int fill = 0x7f0f0038;
        @IdRes
        public static final int fill_horizontal = 0x7f0f0039;
        @IdRes
        public static final int fill_vertical = 0x7f0f002f;
        @IdRes
        public static final int fixed = 0x7f0f004d;
        @IdRes
        public static final int home = 0x7f0f0005;
        @IdRes
        public static final int homeAsUp = 0x7f0f0019;
        @IdRes
        public static final int hybrid = 0x7f0f0040;
        @IdRes
        public static final int icon = 0x7f0f0062;
        @IdRes
        public static final int icon_only = 0x7f0f0048;
        @IdRes
        public static final int ifRoom = 0x7f0f0045;
        @IdRes
        public static final int image = 0x7f0f005f;
        @IdRes
        public static final int imageBackground = 0x7f0f00bc;
        @IdRes
        public static final int imgBadge = 0x7f0f008a;
        @IdRes
        public static final int imgBankAccount = 0x7f0f0143;
        @IdRes
        public static final int imgCamera = 0x7f0f015b;
        @IdRes
        public static final int imgCapLeft = 0x7f0f01db;
        @IdRes
        public static final int imgCapRight = 0x7f0f01dc;
        @IdRes
        public static final int imgCrown = 0x7f0f00db;
        @IdRes
        public static final int imgDropOff = 0x7f0f01ae;
        @IdRes
        public static final int imgEmail = 0x7f0f022c;
        @IdRes
        public static final int imgFacebook = 0x7f0f0233;
        @IdRes
        public static final int imgGallery = 0x7f0f0158;
        @IdRes
        public static final int imgGoogle = 0x7f0f0236;
        @IdRes
        public static final int imgIcon = 0x7f0f0195;
        @IdRes
        public static final int imgMercadoPago = 0x7f0f016d;
        @IdRes
        public static final int imgNoRides = 0x7f0f0167;
        @IdRes
        public static final int imgPaymentType = 0x7f0f01a7;
        @IdRes
        public static final int imgPhone = 0x7f0f022f;
        @IdRes
        public static final int imgPickUp = 0x7f0f01a9;
        @IdRes
        public static final int imgPicture = 0x7f0f0203;
        @IdRes
        public static final int imgPictureCar = 0x7f0f0154;
        @IdRes
        public static final int imgPictureCorporate = 0x7f0f013a;
        @IdRes
        public static final int imgPictureUser = 0x7f0f0186;
        @IdRes
        public static final int imgPromo = 0x7f0f00dc;
        @IdRes
        public static final int imgPromotion = 0x7f0f01b1;
        @IdRes
        public static final int imgRewardActive = 0x7f0f0199;
        @IdRes
        public static final int imgRewardCompleted = 0x7f0f019b;
        @IdRes
        public static final int imgRewardPending = 0x7f0f019a;
        @IdRes
        public static final int imgRoyal = 0x7f0f01c7;
        /**
         * imgStarOne to imgStarFive are 0x7f0f00df, 0x7f0f00e1, 0x7f0f00e3, 0x7f0f00e5 and
         * 0x7f0f00e7. Each is one above its btnStar* partner.
         */
        @IdRes
        public static final int imgStarFive = 0x7f0f00e7;
        @IdRes
        public static final int imgStarFour = 0x7f0f00e5;
        @IdRes
        public static final int imgStarOne = 0x7f0f00df;
        @IdRes
        public static final int imgStarThree = 0x7f0f00e3;
        @IdRes
        public static final int imgStarTwo = 0x7f0f00e1;
        @IdRes
        public static final int imgTimer = 0x7f0f01a4;
        @IdRes
        public static final int imgTrustedUser = 0x7f0f0205;
        @IdRes
        public static final int info = 0x7f0f01c0;
        @IdRes
        public static final int inline = 0x7f0f0054;
        @IdRes
        public static final int item_touch_helper_previous_elevation = 0x7f0f0006;
        @IdRes
        public static final int large = 0x7f0f0058;
        @IdRes
        public static final int lblAccountType = 0x7f0f00bb;
        @IdRes
        public static final int lblAchievementTitle = 0x7f0f008b;
        @IdRes
        public static final int lblActiveDrivers = 0x7f0f0189;
        @IdRes
        public static final int lblAppVersion = 0x7f0f0109;
        @IdRes
        public static final int lblAvailable = 0x7f0f018a;
        @IdRes
        public static final int lblAwardBy = 0x7f0f00f3;
        @IdRes
        public static final int lblBonusAmount = 0x7f0f0218;
        @IdRes
        public static final int lblCamera = 0x7f0f015c;
        @IdRes
        public static final int lblCarMake = 0x7f0f0135;
        @IdRes
        public static final int lblCarModel = 0x7f0f0137;
        @IdRes
        public static final int lblChangePassword = 0x7f0f00a7;
        @IdRes
        public static final int lblCheckBalance = 0x7f0f021e;
        @IdRes
        public static final int lblColor = 0x7f0f0136;
        @IdRes
        public static final int lblCommission = 0x7f0f013d;
        @IdRes
        public static final int lblCommonRides = 0x7f0f0098;
        @IdRes
        public static final int lblCommunications = 0x7f0f0222;
        @IdRes
        public static final int lblConfirmPayment = 0x7f0f009b;
        @IdRes
        public static final int lblContent = 0x7f0f0144;
        @IdRes
        public static final int lblController = 0x7f0f0134;
        @IdRes
        public static final int lblCost = 0x7f0f00cc;
        @IdRes
        public static final int lblCostDescription = 0x7f0f0209;
        @IdRes
        public static final int lblCostOfService = 0x7f0f013c;
        @IdRes
        public static final int lblCostPassenger = 0x7f0f020a;
        @IdRes
        public static final int lblCount = 0x7f0f0175;
        @IdRes
        public static final int lblCumulativeAmount = 0x7f0f01e8;
        @IdRes
        public static final int lblDateTime = 0x7f0f00d3;
        @IdRes
        public static final int lblDescription = 0x7f0f00aa;
        @IdRes
        public static final int lblDescriptionCost = 0x7f0f020f;
        @IdRes
        public static final int lblDiscountAmount = 0x7f0f0215;
        @IdRes
        public static final int lblDiscountDescription = 0x7f0f0214;
        @IdRes
        public static final int lblDistanceToPassenger = 0x7f0f01a5;
        @IdRes
        public static final int lblDropoff = 0x7f0f01e4;
        @IdRes
        public static final int lblDropoffAddress = 0x7f0f01b0;
        @IdRes
        public static final int lblElapsedPickupTime = 0x7f0f00c1;
        @IdRes
        public static final int lblEmail = 0x7f0f022d;
        @IdRes
        public static final int lblEmailVerified = 0x7f0f022e;
        @IdRes
        public static final int lblErrorMessage = 0x7f0f00ed;
        @IdRes
        public static final int lblEstimatedCost = 0x7f0f01a0;
        @IdRes
        public static final int lblFacebookUser = 0x7f0f0234;
        @IdRes
        public static final int lblFirstName = 0x7f0f0094;
        @IdRes
        public static final int lblFooterSideMenu = 0x7f0f0173;
        @IdRes
        public static final int lblGallery = 0x7f0f0159;
        @IdRes
        public static final int lblGoogleUser = 0x7f0f0237;
        @IdRes
        public static final int lblId = 0x7f0f00ff;
        @IdRes
        public static final int lblKey = 0x7f0f0198;
        @IdRes
        public static final int lblLinkedAccount = 0x7f0f00ba;
        @IdRes
        public static final int lblLocality = 0x7f0f00d2;
        @IdRes
        public static final int lblLoginStatus = 0x7f0f00b2;
        @IdRes
        public static final int lblMax = 0x7f0f01d6;
        @IdRes
        public static final int lblMessage = 0x7f0f009c;
        @IdRes
        public static final int lblMin = 0x7f0f01d4;
        @IdRes
        public static final int lblName = 0x7f0f0188;
        @IdRes
        public static final int lblNoRides = 0x7f0f0168;
        @IdRes
        public static final int lblObservations = 0x7f0f008d;
        @IdRes
        public static final int lblPassengerName = 0x7f0f0095;
        @IdRes
        public static final int lblPassengerNotLocation = 0x7f0f00cf;
        @IdRes
        public static final int lblPassengerPay = 0x7f0f0212;
        @IdRes
        public static final int lblPassengerPayDescription = 0x7f0f0211;
        @IdRes
        public static final int lblPaymentType = 0x7f0f013e;
        @IdRes
        public static final int lblPhone = 0x7f0f0230;
        @IdRes
        public static final int lblPhoneVerified = 0x7f0f0231;
        @IdRes
        public static final int lblPickup = 0x7f0f01fb;
        @IdRes
        public static final int lblPickupAddress = 0x7f0f01aa;
        @IdRes
        public static final int lblPictureCar = 0x7f0f0202;
        @IdRes
        public static final int lblPictureUser = 0x7f0f0208;
        @IdRes
        public static final int lblPlate = 0x7f0f0139;
        @IdRes
        public static final int lblPlatformCommission = 0x7f0f021a;
        @IdRes
        public static final int lblPrivacyPolicy = 0x7f0f0104;
        @IdRes
        public static final int lblPrize = 0x7f0f008e;
        @IdRes
        public static final int lblRate = 0x7f0f00dd;
        @IdRes
        public static final int lblRecoverStatus = 0x7f0f00ec;
        @IdRes
        public static final int lblReferencePoint = 0x7f0f01ab;
        @IdRes
        public static final int lblReferralCode = 0x7f0f00f2;
        @IdRes
        public static final int lblReferralReward = 0x7f0f00f1;
        @IdRes
        public static final int lblReport = 0x7f0f009d;
        @IdRes
        public static final int lblRequirements = 0x7f0f0193;
        @IdRes
        public static final int lblRewardCode = 0x7f0f019c;
        @IdRes
        public static final int lblRewardDate = 0x7f0f019d;
        @IdRes
        public static final int lblRewardDescription = 0x7f0f008c;
        @IdRes
        public static final int lblRewardName = 0x7f0f00fc;
        @IdRes
        public static final int lblRewardObservation = 0x7f0f019e;
        @IdRes
        public static final int lblRewards = 0x7f0f0194;
        @IdRes
        public static final int lblRewardsActive = 0x7f0f00f4;
        @IdRes
        public static final int lblRewardsCompleted = 0x7f0f00f8;
        @IdRes
        public static final int lblRewardsPending = 0x7f0f00f6;
        @IdRes
        public static final int lblRideList = 0x7f0f01e6;
        @IdRes
        public static final int lblRidesCompleted = 0x7f0f0097;
        @IdRes
        public static final int lblRidesToday = 0x7f0f01e9;
        @IdRes
        public static final int lblServicesBased = 0x7f0f021f;
        @IdRes
        public static final int lblShareReferralCode = 0x7f0f010d;
        @IdRes
        public static final int lblTermsAndConditions = 0x7f0f0103;
        @IdRes
        public static final int lblTime = 0x7f0f00fe;
        @IdRes
        public static final int lblTimer = 0x7f0f01a3;
        @IdRes
        public static final int lblTip = 0x7f0f016b;
        @IdRes
        public static final int lblTitle = 0x7f0f00a9;
        @IdRes
        public static final int lblTitleDestination = 0x7f0f01af;
        @IdRes
        public static final int lblTooltipBottom = 0x7f0f0224;
        @IdRes
        public static final int lblTooltipLeft = 0x7f0f0226;
        @IdRes
        public static final int lblTooltipRight = 0x7f0f0228;
        @IdRes
        public static final int lblTooltipTop = 0x7f0f022a;
        @IdRes
        public static final int lblTotalDescription = 0x7f0f021c;
        @IdRes
        public static final int lblTotalDistanceCost = 0x7f0f020c;
        @IdRes
        public static final int lblTotalTimeCost = 0x7f0f020d;
        /**
         * From here on, ID values are written in decimal in the same number space. 2131690013 is
         * 0x7f0f021d, and left at 2131689520 is 0x7f0f0030.
         */
        @IdRes
        public static final int lblTotalValue = 2131690013;
        @IdRes
        public static final int lblTraveledDistance = 2131689950;
        @IdRes
        public static final int lblTraveledTime = 2131689951;
        @IdRes
        public static final int lblUpdatePending = 2131689928;
        @IdRes
        public static final int lblUser = 2131689744;
        @IdRes
        public static final int lblUserId = 2131689736;
        @IdRes
        public static final int lblValue = 2131689878;
        @IdRes
        public static final int lblWaiting = 2131689867;
        @IdRes
        public static final int lblYear = 2131689784;
        @IdRes
        public static final int left = 2131689520;
        @IdRes
        public static final int light = 2131689548;
        @IdRes
        public static final int line1 = 2131689914;
        @IdRes
        public static final int line3 = 2131689918;
        @IdRes
        public static final int lineHorizontal = 2131689971;
        @IdRes
        public static final int lineVertical = 2131689972;
        @IdRes
        public static final int listMode = 2131689493;
        @IdRes
        public static final int list_item = 2131689569;
        @IdRes
        public static final int mapFragment = 2131689654;
        @IdRes
        public static final int mapView = 2131689836;
        @IdRes
        public static final int media_actions = 2131689912;
        @IdRes
        public static final int menuFragment = 2131689657;
        @IdRes
        public static final int messenger_send_button = 2131689908;
        @IdRes
        public static final int middle = 2131689533;
        @IdRes
        public static final int mini = 2131689531;
        @IdRes
        public static final int multiply = 2131689508;
        /**
         * The six nav* IDs run from 2131690059 to 2131690064 (0x7f0f024b to 0x7f0f0250) in the
         * order navProfile, navBankAccount, navTrustedNetwork, navRewards, navHistory, navSupport.
         * That numeric order differs from the name order listed here.
         */
        @IdRes
        public static final int navBankAccount = 2131690060;
        @IdRes
        public static final int navHistory = 2131690063;
        @IdRes
        public static final int navProfile = 2131690059;
        @IdRes
        public static final int navRewards = 2131690062;
        @IdRes
        public static final int navSupport = 2131690064;
        @IdRes
        public static final int navTrustedNetwork = 2131690061;
        @IdRes
        public static final int navigation_header_container = 2131689773;
        @IdRes
        public static final int never = 2131689542;
        @IdRes
        public static final int never_display = 2131689559;
        @IdRes
        public static final int none = 2131689492;
        @IdRes
        public static final int normal = 2131689494;
        @IdRes
        public static final int nsContainer = 2131689827;
        @IdRes
        public static final int nsvClubNekso = 2131689821;
        @IdRes
        public static final int nvSideMenu = 2131689842;
        @IdRes
        public static final int open_graph = 2131689551;
        /**
         * The five os_bgimage_notif_* IDs take 2131689922 to 2131689926 (0x7f0f01c2 to
         * 0x7f0f01c6). The align_layout entry holds the lowest value even though it is listed
         * second.
         */
        @IdRes
        public static final int os_bgimage_notif_bgimage = 2131689923;
        @IdRes
        public static final int os_bgimage_notif_bgimage_align_layout = 2131689922;
        @IdRes
        public static final int os_bgimage_notif_bgimage_right_aligned = 2131689924;
        @IdRes
        public static final int os_bgimage_notif_body = 2131689926;
        @IdRes
        public static final int os_bgimage_notif_title = 2131689925;
        @IdRes
        public static final int packed = 2131689487;
        @IdRes
        public static final int page = 2131689552;
        /**
         * The pager* IDs are unrelated values spread from 0x7f0f009a to 0x7f0f011f. Each matches
         * one pager view by its own constant, not by any offset.
         */
        @IdRes
        public static final int pagerDriverProfile = 2131689646;
        @IdRes
        public static final int pagerHistory = 2131689729;
        @IdRes
        public static final int pagerRewards = 2131689723;
        @IdRes
        public static final int pagerTrustedNetwork = 2131689743;
        @IdRes
        public static final int pagerUserProfile = 2131689681;
        @IdRes
        public static final int parallax = 2131689524;
        @IdRes
        public static final int parent = 2131689484;
        @IdRes
        public static final int parentPanel = 2131689574;
        @IdRes
        public static final int person = 2131690048;
        @IdRes
        public static final int pin = 2131689525;
        @IdRes
        public static final int progressAchievement = 2131689872;
        @IdRes
        public static final int progressBar = 2131689750;
        @IdRes
        public static final int progressChangePassword = 2131689638;
        @IdRes
        public static final int progressCounter = 2131689791;
        @IdRes
        public static final int progressRecoverStatus = 2131689707;
        @IdRes
        public static final int progressReject = 2131689674;
        @IdRes
        public static final int progressSearch = 2131689869;
        @IdRes
        public static final int progressVerificationCode = 2131689944;
        @IdRes
        public static final int progress_bar = 2131689755;
        @IdRes
        public static final int progress_circular = 2131689479;
        @IdRes
        public static final int progress_horizontal = 2131689480;
        @IdRes
        public static final int radio = 2131689588;
        @IdRes
        public static final int ratingBar = 2131689622;
        @IdRes
        public static final int ratingBarReceived = 2131689949;
        @IdRes
        public static final int rcAvailablePassengers = 2131689617;
        @IdRes
        public static final int right = 2131689521;
        @IdRes
        public static final int rvAchievements = 2131689826;
        @IdRes
        public static final int rvCommunications = 2131689644;
        @IdRes
        public static final int rvCustomItems = 2131689787;
        @IdRes
        public static final int rvDirectory = 2131689645;
        @IdRes
        public static final int rvExtras = 2131689687;
        @IdRes
        public static final int rvOverviewHistory = 2131689833;
        @IdRes
        public static final int rvPromotions = 2131689840;
        @IdRes
        public static final int rvRewardsActive = 2131689717;
        @IdRes
        public static final int rvRewardsCompleted = 2131689721;
        @IdRes
        public static final int rvRewardsPending = 2131689719;
        @IdRes
        public static final int rvRideHistory = 2131689828;
        @IdRes
        public static final int rvTrustedUsers = 2131689846;
        @IdRes
        public static final int satellite = 2131689537;
        @IdRes
        public static final int sbCost = 2131689941;
        @IdRes
        public static final int screen = 2131689509;
        @IdRes
        public static final int scroll = 2131689505;
        @IdRes
        public static final int scrollIndicatorDown = 2131689582;
        @IdRes
        public static final int scrollIndicatorUp = 2131689579;
        @IdRes
        public static final int scrollView = 2131689580;
        @IdRes
        public static final int scrollable = 2131689550;
        @IdRes
        public static final int search_badge = 2131689599;
        @IdRes
        public static final int search_bar = 2131689598;
        @IdRes
        public static final int search_button = 2131689600;
        @IdRes
        public static final int search_close_btn = 2131689605;
        @IdRes
        public static final int search_edit_frame = 2131689601;
        @IdRes
        public static final int search_go_btn = 2131689607;
        @IdRes
        public static final int search_mag_icon = 2131689602;
        @IdRes
        public static final int search_plate = 2131689603;
        @IdRes
        public static final int search_src_text = 2131689604;
        @IdRes
        public static final int search_voice_btn = 2131689608;
        @IdRes
        public static final int select_dialog_listview = 2131689609;
        @IdRes
        public static final int shortcut = 2131689587;
        @IdRes
        public static final int showCustom = 2131689498;
        @IdRes
        public static final int showHome = 2131689499;
        @IdRes
        public static final int showTitle = 2131689500;
        @IdRes
        public static final int small = 2131689561;
        @IdRes
        public static final int snackbar_action = 2131689772;
        @IdRes
        public static final int snackbar_text = 2131689771;
        @IdRes
        public static final int snap = 2131689506;
        @IdRes
        public static final int spacer = 2131689573;
        @IdRes
        public static final int split_action_bar = 2131689481;
        @IdRes
        public static final int spread = 2131689485;
        @IdRes
        public static final int spread_inside = 2131689488;
        @IdRes
        public static final int src_atop = 2131689510;
        @IdRes
        public static final int src_in = 2131689511;
        @IdRes
        public static final int src_over = 2131689512;
        @IdRes
        public static final int standard = 2131689545;
        @IdRes
        public static final int start = 2131689522;
        @IdRes
        public static final int status_bar_latest_event_content = 2131689911;
        @IdRes
        public static final int submenuarrow = 2131689589;
        @IdRes
        public static final int submit_area = 2131689606;
        @IdRes
        public static final int swlOverviewHistory = 2131689834;
        @IdRes
        public static final int swlPromotions = 2131689839;
        @IdRes
        public static final int swlRideHistory = 2131689829;
        @IdRes
        public static final int swpLayout = 2131689643;
        @IdRes
        public static final int tabMode = 2131689495;
        @IdRes
        public static final int tabsCar = 2131689813;
        @IdRes
        public static final int tabsHistory = 2131689728;
        @IdRes
        public static final int tabsPaymentInfo = 2131689838;
        @IdRes
        public static final int tabsRewards = 2131689722;
        @IdRes
        public static final int tabsTrustedNetwork = 2131689742;
        @IdRes
        public static final int tabsUser = 2131689858;
        @IdRes
        public static final int terrain = 2131689538;
        @IdRes
        public static final int text = 2131689919;
        @IdRes
        public static final int text2 = 2131689917;
        @IdRes
        public static final int textSpacerNoButtons = 2131689581;
        @IdRes
        public static final int textViewDiscount = 2131689953;
        /**
         * Each til* ID is usually one below its txt* partner. For example, tilPassword is
         * 2131689632 (0x7f0f00a0) and txtPassword is 2131689633 (0x7f0f00a1). This pattern holds
         * only where the two IDs were numbered together, so each constant is still looked up by
         * name.
         */
        @IdRes
        public static final int tilAccountType = 2131689801;
        @IdRes
        public static final int tilBank = 2131689797;
        @IdRes
        public static final int tilCarMake = 2131689930;
        @IdRes
        public static final int tilCarModel = 2131689932;
        @IdRes
        public static final int tilCity = 2131689848;
        @IdRes
        public static final int tilColor = 2131689934;
        @IdRes
        public static final int tilConfirmEmail = 2131690045;
        @IdRes
        public static final int tilController = 2131689851;
        @IdRes
        public static final int tilDocumentType = 2131690042;
        @IdRes
        public static final int tilNewPassword = 2131689635;
        @IdRes
        public static final int tilNumberAccount = 2131689799;
        @IdRes
        public static final int tilOther = 2131689853;
        @IdRes
        public static final int tilPassword = 2131689632;
        @IdRes
        public static final int tilRedeemCode = 2131689824;
        @IdRes
        public static final int tilReferralCode = 2131689855;
        @IdRes
        public static final int tilUserName = 2131689647;
        @IdRes
        public static final int tilYear = 2131689936;
        @IdRes
        public static final int time = 2131689915;
        @IdRes
        public static final int title = 2131689571;
        @IdRes
        public static final int title_template = 2131689576;
        @IdRes
        public static final int toolbar = 2131689672;
        @IdRes
        public static final int tooltipRight = 2131690023;
        @IdRes
        public static final int top = 2131689523;
        @IdRes
        public static final int topPanel = 2131689575;
        @IdRes
        public static final int touch_outside = 2131689769;
        @IdRes
        public static final int txtAccountType = 2131689807;
        @IdRes
        public static final int txtBank = 2131689806;
        @IdRes
        public static final int txtComments = 2131689704;
        @IdRes
        public static final int txtConfirmEmail = 2131690046;
        @IdRes
        public static final int txtDescription = 2131689749;
        @IdRes
        public static final int txtEmail = 2131689706;
        @IdRes
        public static final int txtFirstName = 2131690043;
        /**
         * txtOne to txtFour alternate with the three viewSeparator IDs: txtOne 0x7f0f01eb,
         * viewSeparator1 0x1ec, txtTwo 0x1ed, viewSeparator2 0x1ee, txtThree 0x1ef, viewSeparator3
         * 0x1f0, txtFour 0x1f1.
         */
        @IdRes
        public static final int txtFour = 2131689969;
        @IdRes
        public static final int txtIdentification = 2131689804;
        @IdRes
        public static final int txtLastName = 2131690044;
        @IdRes
        public static final int txtNewPassword = 2131689636;
        @IdRes
        public static final int txtNumberAccount = 2131689800;
        @IdRes
        public static final int txtOne = 2131689963;
        @IdRes
        public static final int txtOther = 2131689854;
        @IdRes
        public static final int txtPassword = 2131689633;
        @IdRes
        public static final int txtPhone = 2131690041;
        @IdRes
        public static final int txtPlate = 2131689938;
        @IdRes
        public static final int txtProgress = 2131689792;
        @IdRes
        public static final int txtRedeemCode = 2131689825;
        @IdRes
        public static final int txtReferralCode = 2131689856;
        @IdRes
        public static final int txtSearchControllers = 2131689868;
        @IdRes
        public static final int txtThree = 2131689967;
        @IdRes
        public static final int txtTwo = 2131689965;
        @IdRes
        public static final int txtUserName = 2131689648;
        @IdRes
        public static final int txtWait = 2131689793;
        @IdRes
        public static final int unknown = 2131689553;
        @IdRes
        public static final int up = 2131689482;
        @IdRes
        public static final int useLogo = 2131689501;
        @IdRes
        public static final int viewBadge = 2131689871;
        @IdRes
        public static final int viewBonus = 2131690006;
        @IdRes
        public static final int viewBonusDescription = 2131690007;
        @IdRes
        public static final int viewBorderCost = 2131689690;
        @IdRes
        public static final int viewBottom = 2131689900;
        @IdRes
        public static final int viewCamera = 2131689818;
        @IdRes
        public static final int viewCarPicture = 2131689810;
        @IdRes
        public static final int viewCenter = 2131689649;
        @IdRes
        public static final int viewChangePrice = 2131689939;
        @IdRes
        public static final int viewCode = 2131689962;
        @IdRes
        public static final int viewCompleteProfile = 2131689945;
        @IdRes
        public static final int viewContent = 2131689684;
        @IdRes
        public static final int viewCost = 2131689675;
        @IdRes
        public static final int viewCumulativeAmount = 2131689959;
        @IdRes
        public static final int viewDestination = 2131689901;
        @IdRes
        public static final int viewDiscount = 2131689952;
        @IdRes
        public static final int viewDiscounts = 2131690003;
        @IdRes
        public static final int viewDriverRadar = 2131689954;
        @IdRes
        public static final int viewDropoff = 2131689955;
        @IdRes
        public static final int viewEmailInfo = 2131690027;
        @IdRes
        public static final int viewEmpty = 2131689830;
        @IdRes
        public static final int viewEmptyPromotions = 2131689841;
        @IdRes
        public static final int viewEmptyTrustedNetwork = 2131689844;
        @IdRes
        public static final int viewEstimatedCost = 2131689998;
        @IdRes
        public static final int viewFacebookInfo = 2131690034;
        @IdRes
        public static final int viewGoogleInfo = 2131690037;
        @IdRes
        public static final int viewHeader = 2131689740;
        @IdRes
        public static final int viewItem = 2131689870;
        @IdRes
        public static final int viewKmSeparator = 2131689894;
        @IdRes
        public static final int viewLine = 2131689887;
        @IdRes
        public static final int viewLinkedAccount = 2131689978;
        @IdRes
        public static final int viewMake = 2131689929;
        @IdRes
        public static final int viewMapScanner = 2131689970;
        @IdRes
        public static final int viewNoLinkedAccount = 2131689976;
        @IdRes
        public static final int viewOngoingTools = 2131689666;
        @IdRes
        public static final int viewPassengerInfo = 2131689678;
        @IdRes
        public static final int viewPassengerRating = 2131689688;
        @IdRes
        public static final int viewPassword = 2131690047;
        @IdRes
        public static final int viewPhotoGallery = 2131689815;
        @IdRes
        public static final int viewPickUpLocation = 2131689896;
        @IdRes
        public static final int viewPickup = 2131689980;
        @IdRes
        public static final int viewPickupDropoff = 2131689667;
        @IdRes
        public static final int viewPictureCar = 2131689984;
        @IdRes
        public static final int viewPictureUser = 2131689990;
        @IdRes
        public static final int viewPlatformCommission = 2131690009;
        @IdRes
        public static final int viewPriceDetails = 2131690000;
        @IdRes
        public static final int viewPriceInfo = 2131689689;
        @IdRes
        public static final int viewRedeemCode = 2131689823;
        @IdRes
        public static final int viewReferencePoint = 2131689677;
        @IdRes
        public static final int viewReferral = 2131689711;
        @IdRes
        public static final int viewReferralCode = 2131689822;
        @IdRes
        public static final int viewReject = 2131689673;
        @IdRes
        public static final int viewRideDetail = 2131689889;
        @IdRes
        public static final int viewSeparator = 2131689879;
        @IdRes
        public static final int viewSeparator1 = 2131689964;
        @IdRes
        public static final int viewSeparator2 = 2131689966;
        @IdRes
        public static final int viewSeparator3 = 2131689968;
        @IdRes
        public static final int viewStarsLevel = 2131689873;
        @IdRes
        public static final int viewStatus = 2131689988;
        @IdRes
        public static final int viewTaximeterCost = 2131689995;
        @IdRes
        public static final int viewTermsAndConditions = 2131689730;
        @IdRes
        public static final int viewTimer = 2131689890;
        @IdRes
        public static final int viewToolbar = 2131689664;
        @IdRes
        public static final int viewTooltipBottom = 2131690019;
        @IdRes
        public static final int viewTooltipLeft = 2131690021;
        @IdRes
        public static final int viewTooltipTop = 2131690025;
        @IdRes
        public static final int viewTotal = 2131690011;
        @IdRes
        public static final int viewTrustedUser = 2131689906;
        @IdRes
        public static final int viewUnavailable = 2131689655;
        @IdRes
        public static final int viewUserDetails = 2131689619;
        @IdRes
        public static final int viewUserInfo = 2131689725;
        @IdRes
        public static final int viewUserPicture = 2131689847;
        @IdRes
        public static final int viewVerificationCode = 2131689670;
        @IdRes
        public static final int viewWait = 2131689745;
        @IdRes
        public static final int viewWaitingPay = 2131689625;
        @IdRes
        public static final int view_offset_helper = 2131689483;
        @IdRes
        public static final int webView = 2131689752;
        @IdRes
        public static final int wide = 2131689546;
        @IdRes
        public static final int withText = 2131689543;
        @IdRes
        public static final int wrap = 2131689486;
        /**
         * wrap_content is 2131689513, or 0x7f0f0029. It is a view ID constant here, separate from
         * any layout dimension value.
         */
        @IdRes
        public static final int wrap_content = 2131689513;
    }
    /**
     * Drawable resource IDs with type byte 0x02. Values switch between decimal and hex, and blocks
     * are grouped in varying indentation, but all the fields belong to this one class. The
     * capitalized names come first here and take 0x7f020152 to 0x7f020155.
     */
    public static final class drawable {
        @DrawableRes
        public static final int Dark_Overlay = 2130837842;
        @DrawableRes
        public static final int Picture_Background = 2130837843;
        @DrawableRes
        public static final int Transparent = 2130837844;
        @DrawableRes
        public static final int White_Overlay = 2130837845;
        /**
         * ab_logo_white is 2130837504, which is 0x7f020000, the first drawable entry. The abc_*
         * entries after it count up by one per line to abc_list_divider_mtrl_alpha at 0x7f020029.
         */
        @DrawableRes
        public static final int ab_logo_white = 2130837504;
        @DrawableRes
        public static final int abc_ab_share_pack_mtrl_alpha = 2130837505;
        @DrawableRes
        public static final int abc_action_bar_item_background_material = 2130837506;
        @DrawableRes
        public static final int abc_btn_borderless_material = 2130837507;
        @DrawableRes
        public static final int abc_btn_check_material = 2130837508;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_000 = 2130837509;
        @DrawableRes
        public static final int abc_btn_check_to_on_mtrl_015 = 2130837510;
        @DrawableRes
        public static final int abc_btn_colored_material = 2130837511;
        @DrawableRes
        public static final int abc_btn_default_mtrl_shape = 2130837512;
        @DrawableRes
        public static final int abc_btn_radio_material = 2130837513;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_000 = 2130837514;
        @DrawableRes
        public static final int abc_btn_radio_to_on_mtrl_015 = 2130837515;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837516;
        @DrawableRes
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837517;
        @DrawableRes
        public static final int abc_cab_background_internal_bg = 2130837518;
        @DrawableRes
        public static final int abc_cab_background_top_material = 2130837519;
        @DrawableRes
        public static final int abc_cab_background_top_mtrl_alpha = 2130837520;
        @DrawableRes
        public static final int abc_control_background_material = 2130837521;
        @DrawableRes
        public static final int abc_dialog_material_background = 2130837522;
        @DrawableRes
        public static final int abc_edit_text_material = 2130837523;
        @DrawableRes
        public static final int abc_ic_ab_back_material = 2130837524;
        @DrawableRes
        public static final int abc_ic_arrow_drop_right_black_24dp = 2130837525;
        @DrawableRes
        public static final int abc_ic_clear_material = 2130837526;
        @DrawableRes
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837527;
        @DrawableRes
        public static final int abc_ic_go_search_api_material = 2130837528;
        @DrawableRes
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837529;
        @DrawableRes
        public static final int abc_ic_menu_cut_mtrl_alpha = 2130837530;
        @DrawableRes
        public static final int abc_ic_menu_overflow_material = 2130837531;
        @DrawableRes
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837532;
        @DrawableRes
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837533;
        @DrawableRes
        public static final int abc_ic_menu_share_mtrl_alpha = 2130837534;
        @DrawableRes
        public static final int abc_ic_search_api_material = 2130837535;
        @DrawableRes
        public static final int abc_ic_star_black_16dp = 2130837536;
        @DrawableRes
        public static final int abc_ic_star_black_36dp = 2130837537;
        @DrawableRes
        public static final int abc_ic_star_black_48dp = 2130837538;
        @DrawableRes
        public static final int abc_ic_star_half_black_16dp = 2130837539;
        @DrawableRes
        public static final int abc_ic_star_half_black_36dp = 2130837540;
        @DrawableRes
        public static final int abc_ic_star_half_black_48dp = 2130837541;
        @DrawableRes
        public static final int abc_ic_voice_search_api_material = 2130837542;
        @DrawableRes
        public static final int abc_item_background_holo_dark = 2130837543;
        @DrawableRes
        public static final int abc_item_background_holo_light = 2130837544;
        @DrawableRes
        public static final int abc_list_divider_mtrl_alpha = 2130837545;
    /**
     * The block from here to rating_star_three counts up by one per line, from awarded_badge at
     * 0x7f02004f to 0x7f02013b, in hex. It is indented one level less but is still inside the
     * drawable class.
     */
    @DrawableRes
    public static final int awarded_badge = 0x7f02004f;
    @DrawableRes
    public static final int bank_account = 0x7f020050;
    @DrawableRes
    public static final int bg_choose_selector = 0x7f020051;
    @DrawableRes
    public static final int bg_menu_selector = 0x7f020052;
    @DrawableRes
    public static final int bg_need_login = 0x7f020053;
    @DrawableRes
    public static final int bg_picture = 0x7f020054;
    @DrawableRes
    public static final int bg_selector = 0x7f020055;
    @DrawableRes
    public static final int bg_side_menu_header = 0x7f020056;
    @DrawableRes
    public static final int bg_side_menu_picture = 0x7f020057;
    @DrawableRes
    public static final int bg_trusted_network_empty = 0x7f020058;
    @DrawableRes
    public static final int bg_user_picture = 0x7f020059;
    @DrawableRes
    public static final int border_rounded_blue = 0x7f02005a;
    @DrawableRes
    public static final int border_rounded_gray = 0x7f02005b;
    @DrawableRes
    public static final int border_rounded_teal = 0x7f02005c;
    @DrawableRes
    public static final int border_teal = 0x7f02005d;
    @DrawableRes
    public static final int bottom_rounded_teal = 0x7f02005e;
    @DrawableRes
    public static final int box_dark_gray = 0x7f02005f;
    @DrawableRes
    public static final int box_gray = 0x7f020060;
    @DrawableRes
    public static final int box_gray_light = 0x7f020061;
    @DrawableRes
    public static final int box_green = 0x7f020062;
    @DrawableRes
    public static final int box_pink = 0x7f020063;
    @DrawableRes
    public static final int box_rounded_blue = 0x7f020064;
    @DrawableRes
    public static final int box_rounded_gray = 0x7f020065;
    @DrawableRes
    public static final int box_rounded_teal = 0x7f020066;
    @DrawableRes
    public static final int box_rounded_white = 0x7f020067;
    @DrawableRes
    public static final int box_teal = 0x7f020068;
    @DrawableRes
    public static final int box_tooltip = 0x7f020069;
    @DrawableRes
    public static final int box_translucent_black = 0x7f02006a;
    @DrawableRes
    public static final int box_translucent_bluegray = 0x7f02006b;
    @DrawableRes
    public static final int btn_gray_light = 0x7f02006c;
    @DrawableRes
    public static final int btn_green = 0x7f02006d;
    @DrawableRes
    public static final int btn_pink = 0x7f02006e;
    @DrawableRes
    public static final int btn_rounded_gray = 0x7f02006f;
    @DrawableRes
    public static final int btn_rounded_teal = 0x7f020070;
    @DrawableRes
    public static final int btn_teal = 0x7f020071;
    @DrawableRes
    public static final int circle_dark_blue = 0x7f020072;
    @DrawableRes
    public static final int circle_facebook = 0x7f020073;
    @DrawableRes
    public static final int circle_google = 0x7f020074;
    @DrawableRes
    public static final int circle_gradient_dark_overlay = 0x7f020075;
    @DrawableRes
    public static final int circle_gray = 0x7f020076;
    @DrawableRes
    public static final int circle_green = 0x7f020077;
    @DrawableRes
    public static final int circle_red_translucent = 0x7f020078;
    @DrawableRes
    public static final int circle_shape = 0x7f020079;
    @DrawableRes
    public static final int circle_solid_blue = 0x7f02007a;
    @DrawableRes
    public static final int circle_solid_lightblue = 0x7f02007b;
    @DrawableRes
    public static final int circle_solid_pink = 0x7f02007c;
    @DrawableRes
    public static final int circle_stroke_blue = 0x7f02007d;
    @DrawableRes
    public static final int circle_stroke_pink = 0x7f02007e;
    @DrawableRes
    public static final int circle_translucent = 0x7f02007f;
    @DrawableRes
    public static final int circle_white = 0x7f020080;
    @DrawableRes
    public static final int circle_white_solid = 0x7f020081;
    @DrawableRes
    public static final int circular_progress_bar = 0x7f020082;
    @DrawableRes
    public static final int circular_progress_bar_thicker = 0x7f020083;
    @DrawableRes
    public static final int circular_progress_bar_white = 0x7f020084;
    @DrawableRes
    public static final int club_nekso_star = 0x7f020085;
    /**
     * The com_facebook_* drawables take 0x7f020086 to 0x7f0200a1 and the common_google_signin_*
     * drawables take 0x7f0200a2 to 0x7f0200b6, both continuing the same one-per-line run.
     */
    @DrawableRes
    public static final int com_facebook_auth_dialog_background = 0x7f020086;
    @DrawableRes
    public static final int com_facebook_auth_dialog_cancel_background = 0x7f020087;
    @DrawableRes
    public static final int com_facebook_auth_dialog_header_background = 0x7f020088;
    @DrawableRes
    public static final int com_facebook_button_background = 0x7f020089;
    @DrawableRes
    public static final int com_facebook_button_icon = 0x7f02008a;
    @DrawableRes
    public static final int com_facebook_button_icon_blue = 0x7f02008b;
    @DrawableRes
    public static final int com_facebook_button_icon_white = 0x7f02008c;
    @DrawableRes
    public static final int com_facebook_button_like_background = 0x7f02008d;
    @DrawableRes
    public static final int com_facebook_button_like_icon_selected = 0x7f02008e;
    @DrawableRes
    public static final int com_facebook_button_login_background = 0x7f02008f;
    @DrawableRes
    public static final int com_facebook_button_login_logo = 0x7f020090;
    @DrawableRes
    public static final int com_facebook_button_login_silver_background = 0x7f020091;
    @DrawableRes
    public static final int com_facebook_button_send_background = 0x7f020092;
    @DrawableRes
    public static final int com_facebook_button_send_icon_blue = 0x7f020093;
    @DrawableRes
    public static final int com_facebook_button_send_icon_white = 0x7f020094;
    @DrawableRes
    public static final int com_facebook_close = 0x7f020095;
    @DrawableRes
    public static final int com_facebook_favicon_blue = 0x7f020096;
    @DrawableRes
    public static final int com_facebook_profile_picture_blank_portrait = 0x7f020097;
    @DrawableRes
    public static final int com_facebook_profile_picture_blank_square = 0x7f020098;
    @DrawableRes
    public static final int com_facebook_send_button_icon = 0x7f020099;
    @DrawableRes
    public static final int com_facebook_tooltip_black_background = 0x7f02009a;
    @DrawableRes
    public static final int com_facebook_tooltip_black_bottomnub = 0x7f02009b;
    @DrawableRes
    public static final int com_facebook_tooltip_black_topnub = 0x7f02009c;
    @DrawableRes
    public static final int com_facebook_tooltip_black_xout = 0x7f02009d;
    @DrawableRes
    public static final int com_facebook_tooltip_blue_background = 0x7f02009e;
    @DrawableRes
    public static final int com_facebook_tooltip_blue_bottomnub = 0x7f02009f;
    @DrawableRes
    public static final int com_facebook_tooltip_blue_topnub = 0x7f0200a0;
    @DrawableRes
    public static final int com_facebook_tooltip_blue_xout = 0x7f0200a1;
    @DrawableRes
    public static final int common_full_open_on_phone = 0x7f0200a2;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark = 0x7f0200a3;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_disabled = 0x7f0200a4;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_focused = 0x7f0200a5;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_normal = 0x7f0200a6;
    @DrawableRes
    public static final int common_google_signin_btn_icon_dark_pressed = 0x7f0200a7;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light = 0x7f0200a8;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_disabled = 0x7f0200a9;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_focused = 0x7f0200aa;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_normal = 0x7f0200ab;
    @DrawableRes
    public static final int common_google_signin_btn_icon_light_pressed = 0x7f0200ac;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark = 0x7f0200ad;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0200ae;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0200af;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_normal = 0x7f0200b0;
    @DrawableRes
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0200b1;
    @DrawableRes
    public static final int common_google_signin_btn_text_light = 0x7f0200b2;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0200b3;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_focused = 0x7f0200b4;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_normal = 0x7f0200b5;
    @DrawableRes
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0200b6;
    @DrawableRes
    public static final int design_fab_background = 0x7f0200b7;
    @DrawableRes
    public static final int design_snackbar_background = 0x7f0200b8;
    @DrawableRes
    public static final int facebook_logo = 0x7f0200b9;
    @DrawableRes
    public static final int google_logo = 0x7f0200ba;
    @DrawableRes
    public static final int gradient_blue = 0x7f0200bb;
    @DrawableRes
    public static final int gradient_bluedark_overlay = 0x7f0200bc;
    @DrawableRes
    public static final int gradient_dark_overlay = 0x7f0200bd;
    @DrawableRes
    public static final int gradient_white_overlay = 0x7f0200be;
    @DrawableRes
    public static final int ic_add = 0x7f0200bf;
    @DrawableRes
    public static final int ic_arrow_forward = 0x7f0200c0;
    @DrawableRes
    public static final int ic_back = 0x7f0200c1;
    @DrawableRes
    public static final int ic_bank_linked = 0x7f0200c2;
    @DrawableRes
    public static final int ic_bank_unlinked = 0x7f0200c3;
    @DrawableRes
    public static final int ic_calendar = 0x7f0200c4;
    @DrawableRes
    public static final int ic_camera = 0x7f0200c5;
    @DrawableRes
    public static final int ic_cancel = 0x7f0200c6;
    /**
     * The ic_cancel_* entries for each cancellation reason take 0x7f0200c7 to 0x7f0200d2,
     * alongside ic_cancel (0xc6) and ic_cancel_circle (0xc8).
     */
    @DrawableRes
    public static final int ic_cancel_cannot_go_destination = 0x7f0200c7;
    @DrawableRes
    public static final int ic_cancel_circle = 0x7f0200c8;
    @DrawableRes
    public static final int ic_cancel_counterpart_bad_behavior = 0x7f0200c9;
    @DrawableRes
    public static final int ic_cancel_counterpart_no_show = 0x7f0200ca;
    @DrawableRes
    public static final int ic_cancel_counterpart_ongoing_problem = 0x7f0200cb;
    @DrawableRes
    public static final int ic_cancel_counterpart_suspicious = 0x7f0200cc;
    @DrawableRes
    public static final int ic_cancel_far_pickup = 0x7f0200cd;
    @DrawableRes
    public static final int ic_cancel_no_show = 0x7f0200ce;
    @DrawableRes
    public static final int ic_cancel_ongoing_problem = 0x7f0200cf;
    @DrawableRes
    public static final int ic_cancel_price_no_right = 0x7f0200d0;
    @DrawableRes
    public static final int ic_cancel_wrong_counterpart_info = 0x7f0200d1;
    @DrawableRes
    public static final int ic_cancel_wrong_destination = 0x7f0200d2;
    @DrawableRes
    public static final int ic_car = 0x7f0200d3;
    @DrawableRes
    public static final int ic_card = 0x7f0200d4;
    @DrawableRes
    public static final int ic_cash = 0x7f0200d5;
    @DrawableRes
    public static final int ic_communication = 0x7f0200d6;
    @DrawableRes
    public static final int ic_corpo_guest = 0x7f0200d7;
    @DrawableRes
    public static final int ic_corporate = 0x7f0200d8;
    @DrawableRes
    public static final int ic_crown = 0x7f0200d9;
    @DrawableRes
    public static final int ic_currency = 0x7f0200da;
    @DrawableRes
    public static final int ic_directory = 0x7f0200db;
    @DrawableRes
    public static final int ic_done = 0x7f0200dc;
    @DrawableRes
    public static final int ic_done_blue = 0x7f0200dd;
    @DrawableRes
    public static final int ic_drop_down = 0x7f0200de;
    @DrawableRes
    public static final int ic_drop_up = 0x7f0200df;
    @DrawableRes
    public static final int ic_dropoff_circle = 0x7f0200e0;
    @DrawableRes
    public static final int ic_edit_mode = 0x7f0200e1;
    @DrawableRes
    public static final int ic_email = 0x7f0200e2;
    @DrawableRes
    public static final int ic_exclamation = 0x7f0200e3;
    @DrawableRes
    public static final int ic_facebook = 0x7f0200e4;
    @DrawableRes
    public static final int ic_feature = 0x7f0200e5;
    @DrawableRes
    public static final int ic_google = 0x7f0200e6;
    @DrawableRes
    public static final int ic_google_maps = 0x7f0200e7;
    @DrawableRes
    public static final int ic_help = 0x7f0200e8;
    @DrawableRes
    public static final int ic_history = 0x7f0200e9;
    @DrawableRes
    public static final int ic_info_blue = 0x7f0200ea;
    @DrawableRes
    public static final int ic_info_promo = 0x7f0200eb;
    @DrawableRes
    public static final int ic_info_red = 0x7f0200ec;
    @DrawableRes
    public static final int ic_list_add = 0x7f0200ed;
    @DrawableRes
    public static final int ic_logout = 0x7f0200ee;
    @DrawableRes
    public static final int ic_marker = 0x7f0200ef;
    @DrawableRes
    public static final int ic_menu = 0x7f0200f0;
    @DrawableRes
    public static final int ic_menu_info = 0x7f0200f1;
    @DrawableRes
    public static final int ic_menu_promo = 0x7f0200f2;
    @DrawableRes
    public static final int ic_message = 0x7f0200f3;
    @DrawableRes
    public static final int ic_my_cards = 0x7f0200f4;
    @DrawableRes
    public static final int ic_my_location = 0x7f0200f5;
    @DrawableRes
    public static final int ic_navigate_down = 0x7f0200f6;
    @DrawableRes
    public static final int ic_navigate_left = 0x7f0200f7;
    @DrawableRes
    public static final int ic_navigate_right = 0x7f0200f8;
    @DrawableRes
    public static final int ic_navigation = 0x7f0200f9;
    @DrawableRes
    public static final int ic_no_rides = 0x7f0200fa;
    @DrawableRes
    public static final int ic_notification = 0x7f0200fb;
    @DrawableRes
    public static final int ic_os_notification_fallback_white_24dp = 0x7f0200fc;
    @DrawableRes
    public static final int ic_payment = 0x7f0200fd;
    @DrawableRes
    public static final int ic_phone = 0x7f0200fe;
    @DrawableRes
    public static final int ic_photo_album = 0x7f0200ff;
    @DrawableRes
    public static final int ic_pickup_circle = 0x7f020100;
    @DrawableRes
    public static final int ic_profile = 0x7f020101;
    @DrawableRes
    public static final int ic_promo = 0x7f020102;
    @DrawableRes
    public static final int ic_promo_mini = 0x7f020103;
    @DrawableRes
    public static final int ic_redeem_list = 0x7f020104;
    @DrawableRes
    public static final int ic_redeem_warning = 0x7f020105;
    @DrawableRes
    public static final int ic_rewards = 0x7f020106;
    @DrawableRes
    public static final int ic_royal = 0x7f020107;
    @DrawableRes
    public static final int ic_search = 0x7f020108;
    @DrawableRes
    public static final int ic_share = 0x7f020109;
    @DrawableRes
    public static final int ic_shortcut = 0x7f02010a;
    @DrawableRes
    public static final int ic_shortcut_ongoing = 0x7f02010b;
    @DrawableRes
    public static final int ic_sleep_time = 0x7f02010c;
    @DrawableRes
    public static final int ic_small_trophy = 0x7f02010d;
    @DrawableRes
    public static final int ic_sos = 0x7f02010e;
    @DrawableRes
    public static final int ic_support = 0x7f02010f;
    @DrawableRes
    public static final int ic_taxi_car = 0x7f020110;
    @DrawableRes
    public static final int ic_time_reminder = 0x7f020111;
    @DrawableRes
    public static final int ic_timer = 0x7f020112;
    @DrawableRes
    public static final int ic_tooltip_bottom = 0x7f020113;
    @DrawableRes
    public static final int ic_tooltip_top = 0x7f020114;
    @DrawableRes
    public static final int ic_trusted = 0x7f020115;
    @DrawableRes
    public static final int ic_trusted_small = 0x7f020116;
    @DrawableRes
    public static final int ic_tutorial = 0x7f020117;
    @DrawableRes
    public static final int ic_upgrade = 0x7f020118;
    @DrawableRes
    public static final int ic_visibility_off = 0x7f020119;
    @DrawableRes
    public static final int ic_visibility_on = 0x7f02011a;
    @DrawableRes
    public static final int ic_wallet = 0x7f02011b;
    @DrawableRes
    public static final int ic_warning = 0x7f02011c;
    @DrawableRes
    public static final int ic_waze = 0x7f02011d;
    @DrawableRes
    public static final int img_referral = 0x7f02011e;
    @DrawableRes
    public static final int img_trusted_network = 0x7f02011f;
    @DrawableRes
    public static final int img_unavailable = 0x7f020120;
    @DrawableRes
    public static final int infoview_available = 0x7f020121;
    @DrawableRes
    public static final int infoview_waiting = 0x7f020122;
    @DrawableRes
    public static final int line_dotted = 0x7f020123;
    @DrawableRes
    public static final int line_horizontal_scanner = 0x7f020124;
    @DrawableRes
    public static final int line_vertical_scanner = 0x7f020125;
    @DrawableRes
    public static final int logo_launcher = 0x7f020126;
    @DrawableRes
    public static final int marker_controller = 0x7f020127;
    @DrawableRes
    public static final int marker_driver = 0x7f020128;
    @DrawableRes
    public static final int marker_driver_available = 0x7f020129;
    @DrawableRes
    public static final int marker_driver_waiting = 0x7f02012a;
    @DrawableRes
    public static final int marker_dropoff = 0x7f02012b;
    @DrawableRes
    public static final int marker_passenger = 0x7f02012c;
    @DrawableRes
    public static final int marker_pickup = 0x7f02012d;
    @DrawableRes
    public static final int mercadopago_logo = 0x7f02012e;
    @DrawableRes
    public static final int messenger_bubble_large_blue = 0x7f02012f;
    @DrawableRes
    public static final int messenger_bubble_large_white = 0x7f020130;
    @DrawableRes
    public static final int messenger_bubble_small_blue = 0x7f020131;
    @DrawableRes
    public static final int messenger_bubble_small_white = 0x7f020132;
    @DrawableRes
    public static final int messenger_button_blue_bg_round = 0x7f020133;
    @DrawableRes
    public static final int messenger_button_blue_bg_selector = 0x7f020134;
    @DrawableRes
    public static final int messenger_button_send_round_shadow = 0x7f020135;
    @DrawableRes
    public static final int messenger_button_white_bg_round = 0x7f020136;
    @DrawableRes
    public static final int messenger_button_white_bg_selector = 0x7f020137;
    /**
     * rating_star_five to rating_star_three are 0x7f020138 to 0x7f02013b. rating_star_two, at
     * 0x7f02013c, is declared in the later block.
     */
    @DrawableRes
    public static final int rating_star_five = 0x7f020138;
    @DrawableRes
    public static final int rating_star_four = 0x7f020139;
    @DrawableRes
    public static final int rating_star_one = 0x7f02013a;
    @DrawableRes
    public static final int rating_star_three = 0x7f02013b;

    /**
     * This block holds abc_list_focused_holo at 0x7f02002a through abc_textfield_search_material
     * at 0x7f02004c, which fill the gap after abc_list_divider_mtrl_alpha at 0x29. It sits here in
     * the listing even though its values are lower.
     */
    @DrawableRes
    public static final int abc_list_focused_holo = 0x7f02002a;
    @DrawableRes
    public static final int abc_list_longpressed_holo = 0x7f02002b;
    @DrawableRes
    public static final int abc_list_pressed_holo_dark = 0x7f02002c;
    @DrawableRes
    public static final int abc_list_pressed_holo_light = 0x7f02002d;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f02002e;
    @DrawableRes
    public static final int abc_list_selector_background_transition_holo_light = 0x7f02002f;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_dark = 0x7f020030;
    @DrawableRes
    public static final int abc_list_selector_disabled_holo_light = 0x7f020031;
    @DrawableRes
    public static final int abc_list_selector_holo_dark = 0x7f020032;
    @DrawableRes
    public static final int abc_list_selector_holo_light = 0x7f020033;
    @DrawableRes
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f020034;
    @DrawableRes
    public static final int abc_popup_background_mtrl_mult = 0x7f020035;
    @DrawableRes
    public static final int abc_ratingbar_indicator_material = 0x7f020036;
    @DrawableRes
    public static final int abc_ratingbar_material = 0x7f020037;
    @DrawableRes
    public static final int abc_ratingbar_small_material = 0x7f020038;
    @DrawableRes
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f020039;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f02003a;
    @DrawableRes
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f02003b;
    @DrawableRes
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f02003c;
    @DrawableRes
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f02003d;
    @DrawableRes
    public static final int abc_seekbar_thumb_material = 0x7f02003e;
    @DrawableRes
    public static final int abc_seekbar_tick_mark_material = 0x7f02003f;
    @DrawableRes
    public static final int abc_seekbar_track_material = 0x7f020040;
    @DrawableRes
    public static final int abc_spinner_mtrl_am_alpha = 0x7f020041;
    @DrawableRes
    public static final int abc_spinner_textfield_background_material = 0x7f020042;
    @DrawableRes
    public static final int abc_switch_thumb_material = 0x7f020043;
    @DrawableRes
    public static final int abc_switch_track_mtrl_alpha = 0x7f020044;
    @DrawableRes
    public static final int abc_tab_indicator_material = 0x7f020045;
    @DrawableRes
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f020046;
    @DrawableRes
    public static final int abc_text_cursor_material = 0x7f020047;
    @DrawableRes
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f020048;
    @DrawableRes
    public static final int abc_textfield_default_mtrl_alpha = 0x7f020049;
    @DrawableRes
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f02004a;
    @DrawableRes
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f02004b;
    @DrawableRes
    public static final int abc_textfield_search_material = 0x7f02004c;
    /**
     * notification_template_icon_bg is 0x7f020156, the highest drawable value in the class, one
     * above White_Overlay at 0x155.
     */
    @DrawableRes
    public static final int notification_template_icon_bg = 0x7f020156;
    /**
     * arrow_no_gps and arrow_no_gps_down are 0x7f02004d and 0x7f02004e. They sit just below
     * awarded_badge at 0x4f.
     */
    @DrawableRes
    public static final int arrow_no_gps = 0x7f02004d;
    @DrawableRes
    public static final int arrow_no_gps_down = 0x7f02004e;

        /**
         * This block resumes the one-per-line run at rating_star_two, 0x7f02013c, and ends at
         * trophy_green, 0x7f020151. The capitalized entries at 0x152 to 0x155 follow it
         * numerically.
         */
        @DrawableRes
        public static final int rating_star_two = 0x7f02013c;
        @DrawableRes
        public static final int rectangle_bluedark = 0x7f02013d;
        @DrawableRes
        public static final int rectangle_gray = 0x7f02013e;
        @DrawableRes
        public static final int rectangle_pink = 0x7f02013f;
        @DrawableRes
        public static final int rectangle_pink_dark = 0x7f020140;
        @DrawableRes
        public static final int ring_blue_dark = 0x7f020141;
        @DrawableRes
        public static final int ring_white = 0x7f020142;
        @DrawableRes
        public static final int rounded_corner = 0x7f020143;
        @DrawableRes
        public static final int rounded_corner_pink = 0x7f020144;
        @DrawableRes
        public static final int rounded_tag_white = 0x7f020145;
        @DrawableRes
        public static final int shadow = 0x7f020146;
        @DrawableRes
        public static final int solid_rounded_grey = 0x7f020147;
        @DrawableRes
        public static final int swipe_radar = 0x7f020148;
        @DrawableRes
        public static final int taxi_controller_left = 0x7f020149;
        @DrawableRes
        public static final int taxi_controller_right = 0x7f02014a;
        @DrawableRes
        public static final int timer_rounded_dark_blue = 0x7f02014b;
        @DrawableRes
        public static final int timer_rounded_pink = 0x7f02014c;
        @DrawableRes
        public static final int timer_rounded_teal = 0x7f02014d;
        @DrawableRes
        public static final int translucent_blue = 0x7f02014e;
        @DrawableRes
        public static final int translucent_red = 0x7f02014f;
        @DrawableRes
        public static final int trophy_empty = 0x7f020150;
        @DrawableRes
        public static final int trophy_green = 0x7f020151;
    }
    /**
     * Dimension resource IDs with type byte 0x09. Each field names a dimension resource, so the
     * actual size and its unit are resolved from resources at runtime for the current device. The
     * list is ordered by meaning rather than by value.
     */
    public static final class dimen {
        @DimenRes
        public static final int none = 0x7f0900ba;
        /**
         * Each size name and its _inverse partner take consecutive IDs. tiny is 0x7f0900e9 and
         * tiny_inverse is 0x7f0900ea, and smallest and smallest_inverse take 0xd8 and 0xd9.
         */
        @DimenRes
        public static final int tiny = 0x7f0900e9;
        @DimenRes
        public static final int tiny_inverse = 0x7f0900ea;
        @DimenRes
        public static final int smallest = 0x7f0900d8;
        @DimenRes
        public static final int smallest_inverse = 0x7f0900d9;
        @DimenRes
        public static final int smaller = 0x7f0900d6;
        @DimenRes
        public static final int smaller_inverse = 0x7f0900d7;
        @DimenRes
        public static final int small = 0x7f0900d4;
        @DimenRes
        public static final int small_inverse = 0x7f0900d5;
        @DimenRes
        public static final int medium = 0x7f0900b6;
        @DimenRes
        public static final int medium_inverse = 0x7f0900b7;
        @DimenRes
        public static final int normal = 0x7f0900bb;
        @DimenRes
        public static final int normal_inverse = 0x7f0900bc;
        @DimenRes
        public static final int large = 0x7f0900a9;
        @DimenRes
        public static final int large_inverse = 0x7f0900aa;
        @DimenRes
        public static final int larger = 0x7f0900ab;
        @DimenRes
        public static final int larger_inverse = 0x7f0900ac;
        @DimenRes
        public static final int largest = 0x7f0900ad;
        @DimenRes
        public static final int largest_inverse = 0x7f0900ae;
        /**
         * big, bigger and biggest and their _inverse partners take the consecutive run 0x7f090059
         * to 0x7f09005e.
         */
        @DimenRes
        public static final int big = 0x7f090059;
        @DimenRes
        public static final int big_inverse = 0x7f09005a;
        @DimenRes
        public static final int bigger = 0x7f09005b;
        @DimenRes
        public static final int bigger_inverse = 0x7f09005c;
        @DimenRes
        public static final int biggest = 0x7f09005d;
        @DimenRes
        public static final int biggest_inverse = 0x7f09005e;
        /**
         * The picture_* dimensions take 0xc0 to 0xc8, with picture_normal at 0xc8 declared near
         * the end of the class.
         */
        @DimenRes
        public static final int picture_medium = 0x7f0900c7;
        @DimenRes
        public static final int picture_large = 0x7f0900c6;
        @DimenRes
        public static final int picture_circle_smaller = 0x7f0900c5;
        @DimenRes
        public static final int picture_circle_small = 0x7f0900c4;
        @DimenRes
        public static final int picture_circle_normal = 0x7f0900c3;
        @DimenRes
        public static final int picture_circle_medium = 0x7f0900c2;
        @DimenRes
        public static final int picture_circle_larger = 0x7f0900c1;
        @DimenRes
        public static final int picture_circle_large = 0x7f0900c0;
        @DimenRes
        public static final int badge_big_picture = 0x7f090056;
        @DimenRes
        public static final int line_medium = 0x7f0900b1;
        @DimenRes
        public static final int line_thick = 0x7f0900b3;
        @DimenRes
        public static final int line_thin = 0x7f0900b4;
        /**
         * text_tiny to text_big are part of the text_* run 0xdc to 0xe7. text_smallest,
         * text_smaller, text_larger, text_largest, text_bigger and text_biggest are declared
         * further down.
         */
        @DimenRes
        public static final int text_tiny = 0x7f0900e7;
        @DimenRes
        public static final int text_small = 0x7f0900e4;
        @DimenRes
        public static final int text_medium = 0x7f0900e2;
        @DimenRes
        public static final int text_normal = 0x7f0900e3;
        @DimenRes
        public static final int text_large = 0x7f0900df;
        @DimenRes
        public static final int text_big = 0x7f0900dc;
        @DimenRes
        public static final int line_normal = 0x7f0900b2;
        @DimenRes
        public static final int item_suggested_driver_height = 0x7f0900a5;
        @DimenRes
        public static final int profile_focus_rectangle_height = 0x7f0900cb;
        @DimenRes
        public static final int profile_arrow_focus_height = 0x7f0900c9;
        @DimenRes
        public static final int item_horizontal_height = 0x7f0900a2;
        @DimenRes
        public static final int item_horizontal_width = 0x7f0900a3;
        @DimenRes
        public static final int thumbnail_small = 0x7f0900e8;
        @DimenRes
        public static final int button_large_height = 0x7f09005f;
        @DimenRes
        public static final int button_large_width = 0x7f090060;
        @DimenRes
        public static final int button_larger_width = 0x7f090061;
        @DimenRes
        public static final int button_normal_width = 0x7f090063;
        @DimenRes
        public static final int button_medium_width = 0x7f090062;
        @DimenRes
        public static final int button_small_height = 0x7f090064;
        @DimenRes
        public static final int button_small_width = 0x7f090065;
        @DimenRes
        public static final int service_type_btn_width = 0x7f0900d0;
        @DimenRes
        public static final int service_type_btn_height = 0x7f0900cf;
        @DimenRes
        public static final int item_car_simbol_height = 0x7f0900a1;
        @DimenRes
        public static final int input_code_width = 0x7f0900a0;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f0900bd;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f0900be;
        @DimenRes
        public static final int sidemenu_width = 0x7f0900d3;
        @DimenRes
        public static final int sidemenu_header_height = 0x7f0900d1;
        @DimenRes
        public static final int sidemenu_picture_circle = 0x7f0900d2;
        @DimenRes
        public static final int rounded_tag_radius = 0x7f0900ce;
        @DimenRes
        public static final int referral_status_icon_height = 0x7f0900cc;
        @DimenRes
        public static final int referral_status_icon_width = 0x7f0900cd;
        @DimenRes
        public static final int notification_subtext_size = 0x7f0900bf;
        @DimenRes
        public static final int mp_identificationType = 0x7f0900b8;
        @DimenRes
        public static final int mp_payment_method = 0x7f0900b9;
        @DimenRes
        public static final int view_payment = 0x7f0900eb;
        @DimenRes
        public static final int profile_focus_radius = 0x7f0900ca;
        @DimenRes
        public static final int banner_width = 0x7f090058;
        @DimenRes
        public static final int banner_height = 0x7f090057;
        @DimenRes
        public static final int map_large = 0x7f0900b5;
        @DimenRes
        public static final int splash_animation_height = 0x7f0900da;
        @DimenRes
        public static final int splash_animation_width = 0x7f0900db;
        @DimenRes
        public static final int achievement_awarded_height = 0x7f090050;
        @DimenRes
        public static final int achievement_awarded_width = 0x7f090051;
        @DimenRes
        public static final int achievement_badge_height = 0x7f090052;
        @DimenRes
        public static final int achievement_badge_width = 0x7f090053;
        @DimenRes
        public static final int activity_margin_horizontal = 0x7f090054;
        @DimenRes
        public static final int activity_margin_vertical = 0x7f090055;
        @DimenRes
        public static final int text_smallest = 0x7f0900e6;
        @DimenRes
        public static final int text_smaller = 0x7f0900e5;
        @DimenRes
        public static final int text_larger = 0x7f0900e0;
        @DimenRes
        public static final int text_largest = 0x7f0900e1;
        @DimenRes
        public static final int item_ride_request_width = 0x7f0900a4;
        @DimenRes
        public static final int line_double = 0x7f0900af;
        @DimenRes
        public static final int line_double_inverse = 0x7f0900b0;
        @DimenRes
        public static final int fab_normal = 0x7f09009a;
        @DimenRes
        public static final int fab_small = 0x7f09009b;
        @DimenRes
        public static final int fab_smaller = 0x7f09009c;
        /**
         * The com_facebook_* dimensions take 0x7f09006b to 0x7f090081. comboseekbar_width sits
         * between them at 0x82.
         */
        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f090078;
        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f09007a;
        @DimenRes
        public static final int comboseekbar_width = 0x7f090082;
        @DimenRes
        public static final int com_facebook_share_button_text_size = 0x7f090080;
        @DimenRes
        public static final int com_facebook_share_button_compound_drawable_padding = 0x7f09007b;
        @DimenRes
        public static final int com_facebook_share_button_padding_bottom = 0x7f09007c;
        @DimenRes
        public static final int com_facebook_share_button_padding_top = 0x7f09007f;
        @DimenRes
        public static final int com_facebook_share_button_padding_left = 0x7f09007d;
        @DimenRes
        public static final int com_facebook_share_button_padding_right = 0x7f09007e;
        @DimenRes
        public static final int com_facebook_auth_dialog_corner_radius_oversized = 0x7f09006c;
        @DimenRes
        public static final int com_facebook_auth_dialog_corner_radius = 0x7f09006b;
        @DimenRes
        public static final int com_facebook_button_corner_radius = 0x7f09006d;
        @DimenRes
        public static final int com_facebook_button_login_corner_radius = 0x7f09006e;
        @DimenRes
        public static final int com_facebook_likeboxcountview_text_size = 0x7f090074;
        @DimenRes
        public static final int com_facebook_likeboxcountview_caret_height = 0x7f090071;
        @DimenRes
        public static final int com_facebook_likeboxcountview_caret_width = 0x7f090072;
        @DimenRes
        public static final int com_facebook_likeboxcountview_border_radius = 0x7f09006f;
        @DimenRes
        public static final int com_facebook_likeboxcountview_text_padding = 0x7f090073;
        @DimenRes
        public static final int com_facebook_likeboxcountview_border_width = 0x7f090070;
        @DimenRes
        public static final int com_facebook_likeview_edge_padding = 0x7f090075;
        @DimenRes
        public static final int com_facebook_likeview_internal_padding = 0x7f090076;
        @DimenRes
        public static final int com_facebook_likeview_text_size = 0x7f090077;
        @DimenRes
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f090079;
        @DimenRes
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f090081;
        @DimenRes
        public static final int webview_width = 0x7f0900ed;
        @DimenRes
        public static final int webview_height = 0x7f0900ec;
        /**
         * These alpha values are declared as dimension resources, so they are read through the
         * dimension lookup rather than as integers.
         */
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f09009f;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f09009e;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f09009d;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f090099;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f090098;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f0900a8;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0900a7;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0900a6;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f090084;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f09008d;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f09008e;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f090090;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f09008f;
        @DimenRes
        public static final int design_fab_border_width = 0x7f090086;
        @DimenRes
        public static final int design_fab_image_size = 0x7f090088;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f090089;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f09008a;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f090092;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f09008c;
        @DimenRes
        public static final int design_bottom_sheet_modal_peek_height = 0x7f090085;
        /**
         * design_snackbar_background_corner_radius is 0x7f090012, in a low run with the other
         * snackbar and tab entries at 0x10 to 0x17. The remaining design_* dimensions sit at 0x83
         * to 0x97.
         */
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f090012;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f090091;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f090017;
        @DimenRes
        public static final int design_tab_max_width = 0x7f090095;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f09008b;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f090094;
        @DimenRes
        public static final int design_fab_elevation = 0x7f090087;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f090083;
        @DimenRes
        public static final int design_tab_text_size = 0x7f090096;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f090097;
        /**
         * The abc_* dimensions occupy most entries from 0x7f090000 to 0x7f09004f.
         * abc_alert_dialog_button_bar_height is entry 0.
         */
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f090047;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f090046;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f090045;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f090044;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f090048;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f09004f;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f09000a;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f09000b;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f09004e;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f090041;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f090040;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f090043;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f09004c;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f090049;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f09004a;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f09004d;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f090033;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f090032;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f090031;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f090023;
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f090022;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f09001c;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f09003f;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f09004b;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f090037;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f090039;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f09003a;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f09003b;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f090042;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f090028;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f090004;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f09002b;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f09000e;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f090036;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f090035;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f090034;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f09003d;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f090005;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f090069;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f090068;
        @DimenRes
        public static final int cardview_default_radius = 0x7f09006a;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f090008;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f09002e;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f090003;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f09002d;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f09002c;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f090021;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f090007;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f09003c;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f090006;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f090000;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f090009;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f090002;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f090001;
        /**
         * activity_horizontal_margin is 0x7f090019. This is a different ID from
         * activity_margin_horizontal, declared above at 0x7f090054.
         */
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f090019;
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f09000c;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f09000d;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f09000f;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f09001a;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f09001b;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f09001d;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f09001e;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f09001f;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f090020;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f090024;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f090025;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f090026;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f090027;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f090029;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f09002a;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f09002f;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f090030;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f090038;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f09003e;
        @DimenRes
        public static final int abc_switch_padding = 0x7f090018;
        @DimenRes
        public static final int card_corner_radius = 0x7f090066;
        @DimenRes
        public static final int card_elevation = 0x7f090067;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f090010;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f090011;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f090013;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f090014;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f090015;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f090093;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f090016;
        /**
         * The last dimensions listed: picture_normal at 0x7f0900c8, and text_bigger and
         * text_biggest at 0xdd and 0xde.
         */
        @DimenRes
        public static final int picture_normal = 0x7f0900c8;
        @DimenRes
        public static final int text_bigger = 0x7f0900dd;
        @DimenRes
        public static final int text_biggest = 0x7f0900de;
    }
    /**
     * Color resource IDs with type byte 0x0e. A field names a color or color state list resource;
     * the color value is resolved from resources at runtime.
     */
    public static final class color {
        /**
         * The capitalized palette names run from Black at 0x7f0e0000 to Yellow at 0x7f0e0043.
         * Within a color, the base name and its variants are close but not always in listing
         * order: Blue is 0x04, BlueDark 0x09, and Blue_Dark 0x05.
         */
        @ColorRes
        public static final int Black=0x7f0e0000;
        @ColorRes
        public static final int Black_Overlay=0x7f0e0001;
        @ColorRes
        public static final int Black_Translucent=0x7f0e0002;
        @ColorRes
        public static final int Black_Translucent_Light=0x7f0e0003;
        @ColorRes
        public static final int Blue=0x7f0e0004;
        @ColorRes
        public static final int BlueDark=0x7f0e0009;
        @ColorRes
        public static final int BlueDark_Dark=0x7f0e000a;
        @ColorRes
        public static final int BlueDark_Light=0x7f0e000b;
        @ColorRes
        public static final int BlueDark_Overlay=0x7f0e000c;
        @ColorRes
        public static final int BlueGlow=0x7f0e000d;
        @ColorRes
        public static final int BlueGlow_Transparent=0x7f0e000e;
        @ColorRes
        public static final int BlueGrey=0x7f0e000f;
        @ColorRes
        public static final int BlueGrey_Dark=0x7f0e0010;
        @ColorRes
        public static final int BlueGrey_Light=0x7f0e0011;
        @ColorRes
        public static final int BlueGrey_Translucent=0x7f0e0012;
        @ColorRes
        public static final int Blue_Dark=0x7f0e0005;
        @ColorRes
        public static final int Blue_Light=0x7f0e0006;
        @ColorRes
        public static final int Blue_Light_Translucent=0x7f0e0007;
        @ColorRes
        public static final int Blue_Translucent=0x7f0e0008;
        @ColorRes
        public static final int Brand_Accent=0x7f0e0013;
        @ColorRes
        public static final int Brand_Dialog_Accent=0x7f0e0014;
        @ColorRes
        public static final int Brand_Launcher=0x7f0e0015;
        @ColorRes
        public static final int Brand_Primary=0x7f0e0016;
        @ColorRes
        public static final int Brand_PrimaryDark=0x7f0e0017;
        @ColorRes
        public static final int Brand_Selector=0x7f0e0018;
        @ColorRes
        public static final int Button_Primary=0x7f0e0019;
        @ColorRes
        public static final int Button_Secondary=0x7f0e001a;
        @ColorRes
        public static final int DarkGrey=0x7f0e001b;
        @ColorRes
        public static final int DeepOrange=0x7f0e001c;
        @ColorRes
        public static final int DeepOrange_Dark=0x7f0e001d;
        @ColorRes
        public static final int DeepOrange_Light=0x7f0e001e;
        @ColorRes
        public static final int Dropoff=0x7f0e001f;
        @ColorRes
        public static final int Facebook=0x7f0e0020;
        @ColorRes
        public static final int Google=0x7f0e0021;
        @ColorRes
        public static final int Green=0x7f0e0022;
        @ColorRes
        public static final int Green_Dark=0x7f0e0023;
        @ColorRes
        public static final int Green_Light=0x7f0e0024;
        @ColorRes
        public static final int Grey=0x7f0e0025;
        @ColorRes
        public static final int Grey_Dark=0x7f0e0026;
        @ColorRes
        public static final int Grey_Light=0x7f0e0027;
        @ColorRes
        public static final int Grey_Translucent=0x7f0e0028;
        @ColorRes
        public static final int LightBlue=0x7f0e0029;
        @ColorRes
        public static final int LightBlue_Dark=0x7f0e002a;
        @ColorRes
        public static final int LightBlue_Light=0x7f0e002b;
        @ColorRes
        public static final int Pickup=0x7f0e002c;
        @ColorRes
        public static final int Pink=0x7f0e002d;
        @ColorRes
        public static final int Pink_Dark=0x7f0e002e;
        @ColorRes
        public static final int Pink_Light=0x7f0e002f;
        @ColorRes
        public static final int Pink_Overlay=0x7f0e0030;
        @ColorRes
        public static final int Purple=0x7f0e0031;
        @ColorRes
        public static final int Purple_Dark=0x7f0e0032;
        @ColorRes
        public static final int Purple_Light=0x7f0e0033;
        @ColorRes
        public static final int Rating_Star_Selected=0x7f0e0034;
        @ColorRes
        public static final int Rating_Star_Unselected=0x7f0e0035;
        @ColorRes
        public static final int Red=0x7f0e0036;
        @ColorRes
        public static final int Red_Translucent=0x7f0e0037;
        @ColorRes
        public static final int Snackbar_Action=0x7f0e0038;
        @ColorRes
        public static final int Snackbar_Background=0x7f0e0039;
        @ColorRes
        public static final int Teal=0x7f0e003a;
        @ColorRes
        public static final int Teal_Dark=0x7f0e003b;
        @ColorRes
        public static final int Teal_Light=0x7f0e003c;
        @ColorRes
        public static final int ToolTip=0x7f0e003d;
        @ColorRes
        public static final int Transparent=0x7f0e003e;
        @ColorRes
        public static final int White=0x7f0e003f;
        /**
         * Referenced by this exact spelling. It sits at 0x7f0e0040, between White at 0x3f and
         * White_Light at 0x41.
         */
        @ColorRes
        public static final int White_Dark_Traslucent=0x7f0e0040;
        @ColorRes
        public static final int White_Light=0x7f0e0041;
        @ColorRes
        public static final int White_Translucent=0x7f0e0042;
        @ColorRes
        public static final int Yellow=0x7f0e0043;
        /**
         * The abc_* names with selector, tint or text_material in them take the high range 0xa8 to
         * 0xb9. The other abc_ entries, such as abc_input_method_navigation_guard at 0x44, take
         * low values.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark=0x7f0e00a8;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light=0x7f0e00a9;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material=0x7f0e00aa;
        @ColorRes
        public static final int abc_color_highlight_material=0x7f0e00ab;
        @ColorRes
        public static final int abc_input_method_navigation_guard=0x7f0e0044;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark=0x7f0e00ac;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light=0x7f0e00ad;
        @ColorRes
        public static final int abc_primary_text_material_dark=0x7f0e00ae;
        @ColorRes
        public static final int abc_primary_text_material_light=0x7f0e00af;
        @ColorRes
        public static final int abc_search_url_text=0x7f0e00b0;
        @ColorRes
        public static final int abc_search_url_text_normal=0x7f0e0045;
        @ColorRes
        public static final int abc_search_url_text_pressed=0x7f0e0046;
        @ColorRes
        public static final int abc_search_url_text_selected=0x7f0e0047;
        @ColorRes
        public static final int abc_secondary_text_material_dark=0x7f0e00b1;
        @ColorRes
        public static final int abc_secondary_text_material_light=0x7f0e00b2;
        @ColorRes
        public static final int abc_tint_btn_checkable=0x7f0e00b3;
        @ColorRes
        public static final int abc_tint_default=0x7f0e00b4;
        @ColorRes
        public static final int abc_tint_edittext=0x7f0e00b5;
        @ColorRes
        public static final int abc_tint_seek_thumb=0x7f0e00b6;
        @ColorRes
        public static final int abc_tint_spinner=0x7f0e00b7;
        @ColorRes
        public static final int abc_tint_switch_thumb=0x7f0e00b8;
        @ColorRes
        public static final int abc_tint_switch_track=0x7f0e00b9;
        @ColorRes
        public static final int accent_material_dark=0x7f0e0048;
        @ColorRes
        public static final int accent_material_light=0x7f0e0049;
        @ColorRes
        public static final int background_floating_material_dark=0x7f0e004a;
        @ColorRes
        public static final int background_floating_material_light=0x7f0e004b;
        @ColorRes
        public static final int background_material_dark=0x7f0e004c;
        @ColorRes
        public static final int background_material_light=0x7f0e004d;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark=0x7f0e004e;
        @ColorRes
        public static final int bright_foreground_disabled_material_light=0x7f0e004f;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark=0x7f0e0050;
        @ColorRes
        public static final int bright_foreground_inverse_material_light=0x7f0e0051;
        @ColorRes
        public static final int bright_foreground_material_dark=0x7f0e0052;
        @ColorRes
        public static final int bright_foreground_material_light=0x7f0e0053;
        @ColorRes
        public static final int button_material_dark=0x7f0e0054;
        @ColorRes
        public static final int button_material_light=0x7f0e0055;
        @ColorRes
        public static final int cardview_dark_background=0x7f0e0056;
        @ColorRes
        public static final int cardview_light_background=0x7f0e0057;
        @ColorRes
        public static final int cardview_shadow_end_color=0x7f0e0058;
        @ColorRes
        public static final int cardview_shadow_start_color=0x7f0e0059;
        /**
         * The com_facebook_* colors take 0x5a to 0x6c. The two ..._text_color entries at 0xba and
         * 0xbb sit in the higher range.
         */
        @ColorRes
        public static final int com_facebook_blue=0x7f0e005a;
        @ColorRes
        public static final int com_facebook_button_background_color=0x7f0e005b;
        @ColorRes
        public static final int com_facebook_button_background_color_disabled=0x7f0e005c;
        @ColorRes
        public static final int com_facebook_button_background_color_focused=0x7f0e005d;
        @ColorRes
        public static final int com_facebook_button_background_color_focused_disabled=0x7f0e005e;
        @ColorRes
        public static final int com_facebook_button_background_color_pressed=0x7f0e005f;
        @ColorRes
        public static final int com_facebook_button_background_color_selected=0x7f0e0060;
        @ColorRes
        public static final int com_facebook_button_border_color_focused=0x7f0e0061;
        @ColorRes
        public static final int com_facebook_button_login_background_color=0x7f0e0062;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color=0x7f0e0063;
        @ColorRes
        public static final int com_facebook_button_login_silver_background_color_pressed=0x7f0e0064;
        @ColorRes
        public static final int com_facebook_button_send_background_color=0x7f0e0065;
        @ColorRes
        public static final int com_facebook_button_send_background_color_pressed=0x7f0e0066;
        @ColorRes
        public static final int com_facebook_button_text_color=0x7f0e00ba;
        @ColorRes
        public static final int com_facebook_device_auth_text=0x7f0e0067;
        @ColorRes
        public static final int com_facebook_likeboxcountview_border_color=0x7f0e0068;
        @ColorRes
        public static final int com_facebook_likeboxcountview_text_color=0x7f0e0069;
        @ColorRes
        public static final int com_facebook_likeview_text_color=0x7f0e006a;
        @ColorRes
        public static final int com_facebook_messenger_blue=0x7f0e006b;
        @ColorRes
        public static final int com_facebook_send_button_text_color=0x7f0e00bb;
        @ColorRes
        public static final int com_facebook_share_button_text_color=0x7f0e006c;
        @ColorRes
        public static final int com_smart_login_code=0x7f0e006d;
        /**
         * The two unsuffixed common_google_signin_btn_text_* colors are 0xbc and 0xbd, while their
         * _default, _disabled, _focused and _pressed variants take 0x6e to 0x75.
         */
        @ColorRes
        public static final int common_google_signin_btn_text_dark=0x7f0e00bc;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_default=0x7f0e006e;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled=0x7f0e006f;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused=0x7f0e0070;
        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed=0x7f0e0071;
        @ColorRes
        public static final int common_google_signin_btn_text_light=0x7f0e00bd;
        @ColorRes
        public static final int common_google_signin_btn_text_light_default=0x7f0e0072;
        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled=0x7f0e0073;
        @ColorRes
        public static final int common_google_signin_btn_text_light_focused=0x7f0e0074;
        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed=0x7f0e0075;
        @ColorRes
        public static final int design_fab_shadow_end_color=0x7f0e0076;
        @ColorRes
        public static final int design_fab_shadow_mid_color=0x7f0e0077;
        @ColorRes
        public static final int design_fab_shadow_start_color=0x7f0e0078;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color=0x7f0e0079;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color=0x7f0e007a;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color=0x7f0e007b;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color=0x7f0e007c;
        @ColorRes
        public static final int design_snackbar_background_color=0x7f0e007d;
        @ColorRes
        public static final int design_textinput_error_color_dark=0x7f0e007e;
        @ColorRes
        public static final int design_textinput_error_color_light=0x7f0e007f;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark=0x7f0e0080;
        @ColorRes
        public static final int dim_foreground_disabled_material_light=0x7f0e0081;
        @ColorRes
        public static final int dim_foreground_material_dark=0x7f0e0082;
        @ColorRes
        public static final int dim_foreground_material_light=0x7f0e0083;
        @ColorRes
        public static final int foreground_material_dark=0x7f0e0084;
        @ColorRes
        public static final int foreground_material_light=0x7f0e0085;
        @ColorRes
        public static final int highlighted_text_material_dark=0x7f0e0086;
        @ColorRes
        public static final int highlighted_text_material_light=0x7f0e0087;
        @ColorRes
        public static final int hint_foreground_material_dark=0x7f0e0088;
        @ColorRes
        public static final int hint_foreground_material_light=0x7f0e0089;
        @ColorRes
        public static final int material_blue_grey_800=0x7f0e008a;
        @ColorRes
        public static final int material_blue_grey_900=0x7f0e008b;
        @ColorRes
        public static final int material_blue_grey_950=0x7f0e008c;
        @ColorRes
        public static final int material_deep_teal_200=0x7f0e008d;
        @ColorRes
        public static final int material_deep_teal_500=0x7f0e008e;
        @ColorRes
        public static final int material_grey_100=0x7f0e008f;
        @ColorRes
        public static final int material_grey_300=0x7f0e0090;
        @ColorRes
        public static final int material_grey_50=0x7f0e0091;
        @ColorRes
        public static final int material_grey_600=0x7f0e0092;
        @ColorRes
        public static final int material_grey_800=0x7f0e0093;
        @ColorRes
        public static final int material_grey_850=0x7f0e0094;
        @ColorRes
        public static final int material_grey_900=0x7f0e0095;
        @ColorRes
        public static final int primary_dark_material_dark=0x7f0e0096;
        @ColorRes
        public static final int primary_dark_material_light=0x7f0e0097;
        @ColorRes
        public static final int primary_material_dark=0x7f0e0098;
        @ColorRes
        public static final int primary_material_light=0x7f0e0099;
        @ColorRes
        public static final int primary_text_default_material_dark=0x7f0e009a;
        @ColorRes
        public static final int primary_text_default_material_light=0x7f0e009b;
        @ColorRes
        public static final int primary_text_disabled_material_dark=0x7f0e009c;
        @ColorRes
        public static final int primary_text_disabled_material_light=0x7f0e009d;
        @ColorRes
        public static final int ripple_material_dark=0x7f0e009e;
        @ColorRes
        public static final int ripple_material_light=0x7f0e009f;
        @ColorRes
        public static final int secondary_text_default_material_dark=0x7f0e00a0;
        @ColorRes
        public static final int secondary_text_default_material_light=0x7f0e00a1;
        @ColorRes
        public static final int secondary_text_disabled_material_dark=0x7f0e00a2;
        @ColorRes
        public static final int secondary_text_disabled_material_light=0x7f0e00a3;
        @ColorRes
        public static final int switch_thumb_disabled_material_dark=0x7f0e00a4;
        @ColorRes
        public static final int switch_thumb_disabled_material_light=0x7f0e00a5;
        @ColorRes
        public static final int switch_thumb_material_dark=0x7f0e00be;
        @ColorRes
        public static final int switch_thumb_material_light=0x7f0e00bf;
        @ColorRes
        public static final int switch_thumb_normal_material_dark=0x7f0e00a6;
        @ColorRes
        public static final int switch_thumb_normal_material_light=0x7f0e00a7;
        /**
         * text_choose_selector and text_choose_selector_dark are 0x7f0e00c0 and 0x7f0e00c1, the
         * highest color values here.
         */
        @ColorRes
        public static final int text_choose_selector=0x7f0e00c0;
        @ColorRes
        public static final int text_choose_selector_dark=0x7f0e00c1;
    }
    /**
     * Boolean resource IDs with type byte 0x0b. The five entries take 0x7f0b0000 to 0x7f0b0004 in
     * listing order, and the true or false value lives in the resource.
     */
    public static final class bool {
        @BoolRes
        public static final int abc_action_bar_embed_tabs=0x7f0b0000;
        @BoolRes
        public static final int abc_allow_stacked_button_bar=0x7f0b0001;
        @BoolRes
        public static final int abc_config_actionMenuItemAllCaps=0x7f0b0002;
        @BoolRes
        public static final int abc_config_closeDialogWhenTouchOutside=0x7f0b0003;
        @BoolRes
        public static final int abc_config_showMenuShortcutsWhenKeyboardPresent=0x7f0b0004;
    }
    /**
     * Attribute resource IDs with type byte 0x01. These are IDs, not the indices in styleable.
     * attr.actionBarDivider is 0x7f010072, while the same attribute's slot in the AppCompatTheme
     * group is 23.
     */
    public static final class attr {
        @AttrRes
        public static final int actionBarDivider=0x7f010072;
        @AttrRes
        public static final int actionBarItemBackground=0x7f010073;
        @AttrRes
        public static final int actionBarPopupTheme=0x7f01006c;
        @AttrRes
        public static final int actionBarSize=0x7f010071;
        @AttrRes
        public static final int actionBarSplitStyle=0x7f01006e;
        @AttrRes
        public static final int actionBarStyle=0x7f01006d;
        @AttrRes
        public static final int actionBarTabBarStyle=0x7f010068;
        @AttrRes
        public static final int actionBarTabStyle=0x7f010067;
        @AttrRes
        public static final int actionBarTabTextStyle=0x7f010069;
        @AttrRes
        public static final int actionBarTheme=0x7f01006f;
        @AttrRes
        public static final int actionBarWidgetTheme=0x7f010070;
        @AttrRes
        public static final int actionButtonStyle=0x7f01008d;
        @AttrRes
        public static final int actionDropDownStyle=0x7f010089;
        /**
         * actionLayout, actionProviderClass and actionViewClass take 0x138 to 0x13a, away from the
         * 0x67 to 0x82 run of the action bar and action mode attributes.
         */
        @AttrRes
        public static final int actionLayout=0x7f010138;
        @AttrRes
        public static final int actionMenuTextAppearance=0x7f010074;
        @AttrRes
        public static final int actionMenuTextColor=0x7f010075;
        @AttrRes
        public static final int actionModeCloseButtonStyle=0x7f010077;
        @AttrRes
        public static final int actionModeCloseDrawable=0x7f01007a;
        @AttrRes
        public static final int actionModeCopyDrawable=0x7f01007c;
        @AttrRes
        public static final int actionModeCutDrawable=0x7f01007b;
        @AttrRes
        public static final int actionModeFindDrawable=0x7f010080;
        @AttrRes
        public static final int actionModeStyle=0x7f010076;
        @AttrRes
        public static final int actionModeShareDrawable=0x7f01007f;
        @AttrRes
        public static final int actionModeSplitBackground=0x7f010079;
        @AttrRes
        public static final int actionModePopupWindowStyle=0x7f010082;
        @AttrRes
        public static final int actionModePasteDrawable=0x7f01007d;
        @AttrRes
        public static final int actionModeWebSearchDrawable=0x7f010081;
        @AttrRes
        public static final int actionModeSelectAllDrawable=0x7f01007e;
        @AttrRes
        public static final int actionModeBackground=0x7f010078;
        @AttrRes
        public static final int actionOverflowButtonStyle=0x7f01006a;
        @AttrRes
        public static final int actionOverflowMenuStyle=0x7f01006b;
        @AttrRes
        public static final int actionProviderClass=0x7f01013a;
        @AttrRes
        public static final int actionViewClass=0x7f010139;
        @AttrRes
        public static final int activityChooserViewStyle=0x7f010095;
        @AttrRes
        public static final int alertDialogButtonGroupStyle=0x7f0100b9;
        @AttrRes
        public static final int alertDialogCenterButtons=0x7f0100ba;
        @AttrRes
        public static final int alertDialogStyle=0x7f0100b8;
        @AttrRes
        public static final int alertDialogTheme=0x7f0100bb;
        @AttrRes
        public static final int allowStacking=0x7f0100d3;
        @AttrRes
        public static final int alpha=0x7f0100f0;
        @AttrRes
        public static final int alphaThumbRadius=0x7f0100fd;
        @AttrRes
        public static final int ambientEnabled=0x7f010130;
        @AttrRes
        public static final int arrowHeadLength=0x7f01010d;
        @AttrRes
        public static final int arrowShaftLength=0x7f01010e;
        @AttrRes
        public static final int autoCompleteTextViewStyle=0x7f0100c0;
        @AttrRes
        public static final int background=0x7f010039;
        @AttrRes
        public static final int backgroundSplit=0x7f01003b;
        @AttrRes
        public static final int backgroundStacked=0x7f01003a;
        @AttrRes
        public static final int backgroundTint=0x7f010194;
        @AttrRes
        public static final int backgroundTintMode=0x7f010195;
        @AttrRes
        public static final int barLength=0x7f01010f;
        @AttrRes
        public static final int behavior_hideable=0x7f0100cf;
        @AttrRes
        public static final int behavior_overlapTop=0x7f01014a;
        @AttrRes
        public static final int behavior_peekHeight=0x7f0100ce;
        @AttrRes
        public static final int behavior_skipCollapsed=0x7f0100d0;
        @AttrRes
        public static final int borderWidth=0x7f010114;
        @AttrRes
        public static final int borderlessButtonStyle=0x7f010092;
        @AttrRes
        public static final int bottomSheetDialogTheme=0x7f010106;
        @AttrRes
        public static final int bottomSheetStyle=0x7f010107;
        @AttrRes
        public static final int buttonBarButtonStyle=0x7f01008f;
        @AttrRes
        public static final int buttonBarNegativeButtonStyle=0x7f0100be;
        @AttrRes
        public static final int buttonBarNeutralButtonStyle=0x7f0100bf;
        @AttrRes
        public static final int buttonBarPositiveButtonStyle=0x7f0100bd;
        @AttrRes
        public static final int buttonBarStyle=0x7f01008e;
        @AttrRes
        public static final int buttonGravity=0x7f010189;
        @AttrRes
        public static final int buttonPanelSideLayout=0x7f01004e;
        @AttrRes
        public static final int buttonSize=0x7f010158;
        @AttrRes
        public static final int buttonStyle=0x7f0100c1;
        @AttrRes
        public static final int buttonStyleSmall=0x7f0100c2;
        @AttrRes
        public static final int buttonTint=0x7f0100fe;
        @AttrRes
        public static final int buttonTintMode=0x7f0100ff;
        @AttrRes
        public static final int cameraBearing=0x7f010121;
        @AttrRes
        public static final int cameraMaxZoomPreference=0x7f010132;
        @AttrRes
        public static final int cameraMinZoomPreference=0x7f010131;
        @AttrRes
        public static final int cameraTargetLat=0x7f010122;
        @AttrRes
        public static final int cameraTargetLng=0x7f010123;
        @AttrRes
        public static final int cameraTilt=0x7f010124;
        @AttrRes
        public static final int cameraZoom=0x7f010125;
        @AttrRes
        public static final int cardBackgroundColor=0x7f0100d4;
        @AttrRes
        public static final int cardCornerRadius=0x7f0100d5;
        @AttrRes
        public static final int cardElevation=0x7f0100d6;
        @AttrRes
        public static final int cardMaxElevation=0x7f0100d7;
        @AttrRes
        public static final int cardPreventCornerOverlap=0x7f0100d9;
        @AttrRes
        public static final int cardUseCompatPadding=0x7f0100d8;
        /**
         * From here on, the annotation is written fully qualified and values are in decimal. It is
         * the same AttrRes as the imported one. 2130772163 is 0x7f0100c3, directly after
         * buttonStyleSmall at 0x7f0100c2.
         */
        @android.support.annotation.AttrRes
        public static final int checkboxStyle = 2130772163;

        @android.support.annotation.AttrRes
        public static final int checkedTextViewStyle = 2130772164;

        @android.support.annotation.AttrRes
        public static final int circleCrop = 2130772253;

        @android.support.annotation.AttrRes
        public static final int closeIcon = 2130772303;

        @android.support.annotation.AttrRes
        public static final int closeItemLayout = 2130772043;

        @android.support.annotation.AttrRes
        public static final int collapseContentDescription = 2130772363;

        @android.support.annotation.AttrRes
        public static final int collapseIcon = 2130772362;

        @android.support.annotation.AttrRes
        public static final int collapsedTitleGravity = 2130772203;

        @android.support.annotation.AttrRes
        public static final int collapsedTitleTextAppearance = 2130772197;

        /**
         * color here is the attribute ID 2130772233 (0x7f010109). It is unrelated to the R2.color
         * class, which holds color resource IDs.
         */
        @android.support.annotation.AttrRes
        public static final int color = 2130772233;

        @android.support.annotation.AttrRes
        public static final int colorAccent = 2130772144;

        @android.support.annotation.AttrRes
        public static final int colorBackgroundFloating = 2130772151;

        @android.support.annotation.AttrRes
        public static final int colorButtonNormal = 2130772148;

        @android.support.annotation.AttrRes
        public static final int colorControlActivated = 2130772146;

        @android.support.annotation.AttrRes
        public static final int colorControlHighlight = 2130772147;

        @android.support.annotation.AttrRes
        public static final int colorControlNormal = 2130772145;

        @android.support.annotation.AttrRes
        public static final int colorPrimary = 2130772142;

        @android.support.annotation.AttrRes
        public static final int colorPrimaryDark = 2130772143;

        @android.support.annotation.AttrRes
        public static final int colorScheme = 2130772313;

        @android.support.annotation.AttrRes
        public static final int colorSwitchThumbNormal = 2130772149;

        /**
         * The com_facebook_* attributes take 2130772374 to 2130772385, which is 0x7f010196 to
         * 0x7f0101a1.
         */
        @android.support.annotation.AttrRes
        public static final int com_facebook_auxiliary_view_position = 2130772378;

        @android.support.annotation.AttrRes
        public static final int com_facebook_confirm_logout = 2130772380;

        @android.support.annotation.AttrRes
        public static final int com_facebook_foreground_color = 2130772374;

        @android.support.annotation.AttrRes
        public static final int com_facebook_horizontal_alignment = 2130772379;

        @android.support.annotation.AttrRes
        public static final int com_facebook_is_cropped = 2130772385;

        @android.support.annotation.AttrRes
        public static final int com_facebook_login_text = 2130772381;

        @android.support.annotation.AttrRes
        public static final int com_facebook_logout_text = 2130772382;

        @android.support.annotation.AttrRes
        public static final int com_facebook_object_id = 2130772375;

        @android.support.annotation.AttrRes
        public static final int com_facebook_object_type = 2130772376;

        @android.support.annotation.AttrRes
        public static final int com_facebook_preset_size = 2130772384;

        @android.support.annotation.AttrRes
        public static final int com_facebook_style = 2130772377;

        @android.support.annotation.AttrRes
        public static final int com_facebook_tooltip_mode = 2130772383;

        @android.support.annotation.AttrRes
        public static final int commitIcon = 2130772308;

        /**
         * constraintSet is 2130771968, which is 0x7f010000, the first attribute entry.
         */
        @android.support.annotation.AttrRes
        public static final int constraintSet = 2130771968;

        @android.support.annotation.AttrRes
        public static final int contentInsetEnd = 2130772036;

        @android.support.annotation.AttrRes
        public static final int contentInsetEndWithActions = 2130772040;

        @android.support.annotation.AttrRes
        public static final int contentInsetLeft = 2130772037;

        @android.support.annotation.AttrRes
        public static final int contentInsetRight = 2130772038;

        @android.support.annotation.AttrRes
        public static final int contentInsetStart = 2130772035;

        @android.support.annotation.AttrRes
        public static final int contentInsetStartWithNavigation = 2130772039;

        @android.support.annotation.AttrRes
        public static final int contentPadding = 2130772186;

        @android.support.annotation.AttrRes
        public static final int contentPaddingBottom = 2130772190;

        @android.support.annotation.AttrRes
        public static final int contentPaddingLeft = 2130772187;

        @android.support.annotation.AttrRes
        public static final int contentPaddingRight = 2130772188;

        @android.support.annotation.AttrRes
        public static final int contentPaddingTop = 2130772189;

        @android.support.annotation.AttrRes
        public static final int contentScrim = 2130772198;

        @android.support.annotation.AttrRes
        public static final int controlBackground = 2130772150;

        @android.support.annotation.AttrRes
        public static final int counterEnabled = 2130772347;

        @android.support.annotation.AttrRes
        public static final int counterMaxLength = 2130772348;

        @android.support.annotation.AttrRes
        public static final int counterOverflowTextAppearance = 2130772350;

        @android.support.annotation.AttrRes
        public static final int counterTextAppearance = 2130772349;

        @android.support.annotation.AttrRes
        public static final int counter_part = 2130772254;

        @android.support.annotation.AttrRes
        public static final int customNavigationLayout = 2130772028;

        @android.support.annotation.AttrRes
        public static final int defaultQueryHint = 2130772302;

        @android.support.annotation.AttrRes
        public static final int dialogPreferredPadding = 2130772103;

        @android.support.annotation.AttrRes
        public static final int dialogTheme = 2130772102;

        @android.support.annotation.AttrRes
        public static final int displayOptions = 2130772018;

        @android.support.annotation.AttrRes
        public static final int divider = 2130772024;

        @android.support.annotation.AttrRes
        public static final int dividerHorizontal = 2130772116;

        @android.support.annotation.AttrRes
        public static final int dividerPadding = 2130772250;

        @android.support.annotation.AttrRes
        public static final int dividerVertical = 2130772115;

        @android.support.annotation.AttrRes
        public static final int dotRadius = 2130772218;

        @android.support.annotation.AttrRes
        public static final int drawableSize = 2130772235;

        @android.support.annotation.AttrRes
        public static final int drawerArrowStyle = 2130771969;

        @android.support.annotation.AttrRes
        public static final int dropDownListViewStyle = 2130772134;

        @android.support.annotation.AttrRes
        public static final int dropdownListPreferredItemHeight = 2130772106;

        @android.support.annotation.AttrRes
        public static final int editTextBackground = 2130772123;

        @android.support.annotation.AttrRes
        public static final int editTextColor = 2130772122;

        @android.support.annotation.AttrRes
        public static final int editTextStyle = 2130772165;

        @android.support.annotation.AttrRes
        public static final int elevation = 2130772041;

        @android.support.annotation.AttrRes
        public static final int errorEnabled = 2130772345;

        @android.support.annotation.AttrRes
        public static final int errorTextAppearance = 2130772346;

        @android.support.annotation.AttrRes
        public static final int expandActivityOverflowButtonDrawable = 2130772045;

        @android.support.annotation.AttrRes
        public static final int expanded = 2130772051;

        @android.support.annotation.AttrRes
        public static final int expandedTitleGravity = 2130772204;

        @android.support.annotation.AttrRes
        public static final int expandedTitleMargin = 2130772191;

        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginBottom = 2130772195;

        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginEnd = 2130772194;

        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginStart = 2130772192;

        @android.support.annotation.AttrRes
        public static final int expandedTitleMarginTop = 2130772193;

        @android.support.annotation.AttrRes
        public static final int expandedTitleTextAppearance = 2130772196;

        @android.support.annotation.AttrRes
        public static final int fabSize = 2130772242;

        @android.support.annotation.AttrRes
        public static final int fontPath = 2130771970;

        @android.support.annotation.AttrRes
        public static final int foregroundInsidePadding = 2130772247;

        @android.support.annotation.AttrRes
        public static final int gapBetweenBars = 2130772236;

        @android.support.annotation.AttrRes
        public static final int goIcon = 2130772304;

        @android.support.annotation.AttrRes
        public static final int headerLayout = 2130772290;

        @android.support.annotation.AttrRes
        public static final int height = 2130771971;

        @android.support.annotation.AttrRes
        public static final int hideOnContentScroll = 2130772034;

        @android.support.annotation.AttrRes
        public static final int hintAnimationEnabled = 2130772351;

        @android.support.annotation.AttrRes
        public static final int hintEnabled = 2130772344;

        @android.support.annotation.AttrRes
        public static final int hintTextAppearance = 2130772343;

        @android.support.annotation.AttrRes
        public static final int homeAsUpIndicator = 2130772108;

        @android.support.annotation.AttrRes
        public static final int homeLayout = 2130772029;

        @android.support.annotation.AttrRes
        public static final int icon = 2130772022;

        @android.support.annotation.AttrRes
        public static final int iconifiedByDefault = 2130772300;

        @android.support.annotation.AttrRes
        public static final int imageAspectRatio = 2130772252;

        @android.support.annotation.AttrRes
        public static final int imageAspectRatioAdjust = 2130772251;

        @android.support.annotation.AttrRes
        public static final int imageButtonStyle = 2130772124;

        @android.support.annotation.AttrRes
        public static final int indeterminateProgressStyle = 2130772031;

        @android.support.annotation.AttrRes
        public static final int initialActivityCount = 2130772044;

        @android.support.annotation.AttrRes
        public static final int insetForeground = 2130772297;

        @android.support.annotation.AttrRes
        public static final int isLightTheme = 2130771972;

        @android.support.annotation.AttrRes
        public static final int itemBackground = 2130772288;

        @android.support.annotation.AttrRes
        public static final int itemIconTint = 2130772286;

        @android.support.annotation.AttrRes
        public static final int itemPadding = 2130772033;

        @android.support.annotation.AttrRes
        public static final int itemTextAppearance = 2130772289;

        @android.support.annotation.AttrRes
        public static final int itemTextColor = 2130772287;

        @android.support.annotation.AttrRes
        public static final int keylines = 2130772224;

        @android.support.annotation.AttrRes
        public static final int latLngBoundsNorthEastLatitude = 2130772277;

        @android.support.annotation.AttrRes
        public static final int latLngBoundsNorthEastLongitude = 2130772278;

        @android.support.annotation.AttrRes
        public static final int latLngBoundsSouthWestLatitude = 2130772275;

        @android.support.annotation.AttrRes
        public static final int latLngBoundsSouthWestLongitude = 2130772276;

        @android.support.annotation.AttrRes
        public static final int layout = 2130772299;

        @android.support.annotation.AttrRes
        public static final int layoutManager = 2130772293;

        @android.support.annotation.AttrRes
        public static final int layout_anchor = 2130772227;

        @android.support.annotation.AttrRes
        public static final int layout_anchorGravity = 2130772229;

        @android.support.annotation.AttrRes
        public static final int layout_behavior = 2130772226;

        @android.support.annotation.AttrRes
        public static final int layout_collapseMode = 2130772206;

        @android.support.annotation.AttrRes
        public static final int layout_collapseParallaxMultiplier = 2130772207;

        /**
         * The layout_constraint* attributes take one ID per line from 2130771973 (0x7f010005)
         * through layout_constraintWidth_min at 2130772006 (0x7f010026). The layout_editor_* and
         * layout_goneMargin* entries continue the run to layout_optimizationLevel at 0x7f01002f.
         */
        @android.support.annotation.AttrRes
        public static final int layout_constraintBaseline_creator = 2130771973;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBaseline_toBaselineOf = 2130771974;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBottom_creator = 2130771975;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBottom_toBottomOf = 2130771976;

        @android.support.annotation.AttrRes
        public static final int layout_constraintBottom_toTopOf = 2130771977;

        @android.support.annotation.AttrRes
        public static final int layout_constraintDimensionRatio = 2130771978;

        @android.support.annotation.AttrRes
        public static final int layout_constraintEnd_toEndOf = 2130771979;

        @android.support.annotation.AttrRes
        public static final int layout_constraintEnd_toStartOf = 2130771980;

        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_begin = 2130771981;

        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_end = 2130771982;

        @android.support.annotation.AttrRes
        public static final int layout_constraintGuide_percent = 2130771983;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHeight_default = 2130771984;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHeight_max = 2130771985;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHeight_min = 2130771986;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHorizontal_bias = 2130771987;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHorizontal_chainStyle = 2130771988;

        @android.support.annotation.AttrRes
        public static final int layout_constraintHorizontal_weight = 2130771989;

        @android.support.annotation.AttrRes
        public static final int layout_constraintLeft_creator = 2130771990;

        @android.support.annotation.AttrRes
        public static final int layout_constraintLeft_toLeftOf = 2130771991;

        @android.support.annotation.AttrRes
        public static final int layout_constraintLeft_toRightOf = 2130771992;

        @android.support.annotation.AttrRes
        public static final int layout_constraintRight_creator = 2130771993;

        @android.support.annotation.AttrRes
        public static final int layout_constraintRight_toLeftOf = 2130771994;

        @android.support.annotation.AttrRes
        public static final int layout_constraintRight_toRightOf = 2130771995;

        @android.support.annotation.AttrRes
        public static final int layout_constraintStart_toEndOf = 2130771996;

        @android.support.annotation.AttrRes
        public static final int layout_constraintStart_toStartOf = 2130771997;

        @android.support.annotation.AttrRes
        public static final int layout_constraintTop_creator = 2130771998;

        @android.support.annotation.AttrRes
        public static final int layout_constraintTop_toBottomOf = 2130771999;

        @android.support.annotation.AttrRes
        public static final int layout_constraintTop_toTopOf = 2130772000;

        @android.support.annotation.AttrRes
        public static final int layout_constraintVertical_bias = 2130772001;

        @android.support.annotation.AttrRes
        public static final int layout_constraintVertical_chainStyle = 2130772002;

        @android.support.annotation.AttrRes
        public static final int layout_constraintVertical_weight = 2130772003;

        @android.support.annotation.AttrRes
        public static final int layout_constraintWidth_default = 2130772004;

        @android.support.annotation.AttrRes
        public static final int layout_constraintWidth_max = 2130772005;

        @android.support.annotation.AttrRes
        public static final int layout_constraintWidth_min = 2130772006;

        @android.support.annotation.AttrRes
        public static final int layout_editor_absoluteX = 2130772007;

        @android.support.annotation.AttrRes
        public static final int layout_editor_absoluteY = 2130772008;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginBottom = 2130772009;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginEnd = 2130772010;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginLeft = 2130772011;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginRight = 2130772012;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginStart = 2130772013;

        @android.support.annotation.AttrRes
        public static final int layout_goneMarginTop = 2130772014;

        @android.support.annotation.AttrRes
        public static final int layout_keyline = 2130772228;

        @android.support.annotation.AttrRes
        public static final int layout_optimizationLevel = 2130772015;

        /**
         * layout_scrollFlags and layout_scrollInterpolator are 0x7f010056 and 0x7f010057. In the
         * AppBarLayout_Layout styleable, the same attributes are slots 0 and 1.
         */
        @android.support.annotation.AttrRes
        public static final int layout_scrollFlags = 2130772054;

        @android.support.annotation.AttrRes
        public static final int layout_scrollInterpolator = 2130772055;

        @android.support.annotation.AttrRes
        public static final int listChoiceBackgroundIndicator = 2130772141;

        @android.support.annotation.AttrRes
        public static final int listDividerAlertDialog = 2130772104;

        @android.support.annotation.AttrRes
        public static final int listItemLayout = 2130772050;

        @android.support.annotation.AttrRes
        public static final int listLayout = 2130772047;

        @android.support.annotation.AttrRes
        public static final int listMenuViewStyle = 2130772173;

        @android.support.annotation.AttrRes
        public static final int listPopupWindowStyle = 2130772135;

        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeight = 2130772129;

        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightLarge = 2130772131;

        @android.support.annotation.AttrRes
        public static final int listPreferredItemHeightSmall = 2130772130;

        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingLeft = 2130772132;

        @android.support.annotation.AttrRes
        public static final int listPreferredItemPaddingRight = 2130772133;

        @android.support.annotation.AttrRes
        public static final int liteMode = 2130772262;

        @android.support.annotation.AttrRes
        public static final int logo = 2130772023;

        @android.support.annotation.AttrRes
        public static final int logoDescription = 2130772366;

        @android.support.annotation.AttrRes
        public static final int mapType = 2130772256;

        @android.support.annotation.AttrRes
        public static final int maxActionInlineWidth = 2130772315;

        @android.support.annotation.AttrRes
        public static final int maxButtonHeight = 2130772360;

        @android.support.annotation.AttrRes
        public static final int measureWithLargestChild = 2130772248;

        @android.support.annotation.AttrRes
        public static final int menu = 2130772285;

        @android.support.annotation.AttrRes
        public static final int metaButtonBarButtonStyle = 2130772178;

        @android.support.annotation.AttrRes
        public static final int metaButtonBarStyle = 2130772177;

        @android.support.annotation.AttrRes
        public static final int multiChoiceItemLayout = 2130772048;

        @android.support.annotation.AttrRes
        public static final int multiline = 2130772209;

        @android.support.annotation.AttrRes
        public static final int my_integer = 2130772255;

        @android.support.annotation.AttrRes
        public static final int navigationContentDescription = 2130772365;

        @android.support.annotation.AttrRes
        public static final int navigationIcon = 2130772364;

        @android.support.annotation.AttrRes
        public static final int navigationMode = 2130772017;

        @android.support.annotation.AttrRes
        public static final int overlapAnchor = 2130772291;

        @android.support.annotation.AttrRes
        public static final int paddingEnd = 2130772370;

        @android.support.annotation.AttrRes
        public static final int paddingStart = 2130772369;

        @android.support.annotation.AttrRes
        public static final int panelBackground = 2130772138;

        @android.support.annotation.AttrRes
        public static final int panelMenuListTheme = 2130772140;

        @android.support.annotation.AttrRes
        public static final int panelMenuListWidth = 2130772139;

        @android.support.annotation.AttrRes
        public static final int popupMenuStyle = 2130772120;

        @android.support.annotation.AttrRes
        public static final int popupTheme = 2130772042;

        @android.support.annotation.AttrRes
        public static final int popupWindowStyle = 2130772121;

        @android.support.annotation.AttrRes
        public static final int preserveIconSpacing = 2130772283;

        @android.support.annotation.AttrRes
        public static final int pressedTranslationZ = 2130772243;

        @android.support.annotation.AttrRes
        public static final int progressBarPadding = 2130772032;

        @android.support.annotation.AttrRes
        public static final int progressBarStyle = 2130772030;

        @android.support.annotation.AttrRes
        public static final int queryBackground = 2130772310;

        @android.support.annotation.AttrRes
        public static final int queryHint = 2130772301;

        @android.support.annotation.AttrRes
        public static final int radioButtonStyle = 2130772166;

        @android.support.annotation.AttrRes
        public static final int radius = 2130772246;

        @android.support.annotation.AttrRes
        public static final int ratingBarStyle = 2130772167;

        @android.support.annotation.AttrRes
        public static final int ratingBarStyleIndicator = 2130772168;

        @android.support.annotation.AttrRes
        public static final int ratingBarStyleSmall = 2130772169;

        @android.support.annotation.AttrRes
        public static final int reverseLayout = 2130772295;

        @android.support.annotation.AttrRes
        public static final int rippleColor = 2130772241;

        @android.support.annotation.AttrRes
        public static final int sbPaddingEnd = 2130772220;

        @android.support.annotation.AttrRes
        public static final int sbPaddingStart = 2130772219;

        @android.support.annotation.AttrRes
        public static final int scopeUris = 2130772314;

        @android.support.annotation.AttrRes
        public static final int scrimAnimationDuration = 2130772202;

        @android.support.annotation.AttrRes
        public static final int scrimVisibleHeightTrigger = 2130772201;

        @android.support.annotation.AttrRes
        public static final int searchHintIcon = 2130772306;

        @android.support.annotation.AttrRes
        public static final int searchIcon = 2130772305;

        @android.support.annotation.AttrRes
        public static final int searchViewStyle = 2130772128;

        @android.support.annotation.AttrRes
        public static final int seekBarStyle = 2130772170;

        @android.support.annotation.AttrRes
        public static final int selectableItemBackground = 2130772112;

        @android.support.annotation.AttrRes
        public static final int selectableItemBackgroundBorderless = 2130772113;

        /**
         * selectedColor, selectedLineHeight, textSize, thumb, thumbHeight and thumbWidth share the
         * 0x7f0100f2 to 0x7f0100fc range with the other ComboSeekBar attributes. Their slots in
         * the ComboSeekBar styleable are separate small numbers.
         */
        @android.support.annotation.AttrRes
        public static final int selectedColor = 2130772210;

        @android.support.annotation.AttrRes
        public static final int selectedLineHeight = 2130772216;

        @android.support.annotation.AttrRes
        public static final int showAsAction = 2130772279;

        @android.support.annotation.AttrRes
        public static final int showDividers = 2130772249;

        @android.support.annotation.AttrRes
        public static final int showText = 2130772326;

        @android.support.annotation.AttrRes
        public static final int singleChoiceItemLayout = 2130772049;

        @android.support.annotation.AttrRes
        public static final int spanCount = 2130772294;

        @android.support.annotation.AttrRes
        public static final int spinBars = 2130772234;

        @android.support.annotation.AttrRes
        public static final int spinnerDropDownItemStyle = 2130772107;

        @android.support.annotation.AttrRes
        public static final int spinnerStyle = 2130772171;

        @android.support.annotation.AttrRes
        public static final int splitTrack = 2130772325;

        @android.support.annotation.AttrRes
        public static final int srcCompat = 2130772056;

        @android.support.annotation.AttrRes
        public static final int stackFromEnd = 2130772296;

        @android.support.annotation.AttrRes
        public static final int state_above_anchor = 2130772292;

        @android.support.annotation.AttrRes
        public static final int state_collapsed = 2130772052;

        @android.support.annotation.AttrRes
        public static final int state_collapsible = 2130772053;

        @android.support.annotation.AttrRes
        public static final int statusBarBackground = 2130772225;

        @android.support.annotation.AttrRes
        public static final int statusBarScrim = 2130772199;

        @android.support.annotation.AttrRes
        public static final int subMenuArrow = 2130772284;

        @android.support.annotation.AttrRes
        public static final int submitBackground = 2130772311;

        @android.support.annotation.AttrRes
        public static final int subtitle = 2130772019;

        @android.support.annotation.AttrRes
        public static final int subtitleTextAppearance = 2130772353;

        @android.support.annotation.AttrRes
        public static final int subtitleTextColor = 2130772368;

        @android.support.annotation.AttrRes
        public static final int subtitleTextStyle = 2130772021;

        @android.support.annotation.AttrRes
        public static final int suggestionRowLayout = 2130772309;

        @android.support.annotation.AttrRes
        public static final int switchMinWidth = 2130772323;

        @android.support.annotation.AttrRes
        public static final int switchPadding = 2130772324;

        @android.support.annotation.AttrRes
        public static final int switchStyle = 2130772172;

        @android.support.annotation.AttrRes
        public static final int switchTextAppearance = 2130772322;

        @android.support.annotation.AttrRes
        public static final int tabBackground = 2130772330;

        @android.support.annotation.AttrRes
        public static final int tabContentStart = 2130772329;

        @android.support.annotation.AttrRes
        public static final int tabGravity = 2130772332;

        @android.support.annotation.AttrRes
        public static final int tabIndicatorColor = 2130772327;

        @android.support.annotation.AttrRes
        public static final int tabIndicatorHeight = 2130772328;

        @android.support.annotation.AttrRes
        public static final int tabMaxWidth = 2130772334;

        @android.support.annotation.AttrRes
        public static final int tabMinWidth = 2130772333;

        @android.support.annotation.AttrRes
        public static final int tabMode = 2130772331;

        @android.support.annotation.AttrRes
        public static final int tabPadding = 2130772342;

        @android.support.annotation.AttrRes
        public static final int tabPaddingBottom = 2130772341;

        @android.support.annotation.AttrRes
        public static final int tabPaddingEnd = 2130772340;

        @android.support.annotation.AttrRes
        public static final int tabPaddingStart = 2130772338;

        @android.support.annotation.AttrRes
        public static final int tabPaddingTop = 2130772339;

        @android.support.annotation.AttrRes
        public static final int tabSelectedTextColor = 2130772337;

        @android.support.annotation.AttrRes
        public static final int tabTextAppearance = 2130772335;

        @android.support.annotation.AttrRes
        public static final int tabTextColor = 2130772336;

        @android.support.annotation.AttrRes
        public static final int textAllCaps = 2130772060;

        @android.support.annotation.AttrRes
        public static final int textAppearanceLargePopupMenu = 2130772099;

        @android.support.annotation.AttrRes
        public static final int textAppearanceListItem = 2130772136;

        @android.support.annotation.AttrRes
        public static final int textAppearanceListItemSmall = 2130772137;

        @android.support.annotation.AttrRes
        public static final int textAppearancePopupMenuHeader = 2130772101;

        @android.support.annotation.AttrRes
        public static final int textAppearanceSearchResultSubtitle = 2130772126;

        @android.support.annotation.AttrRes
        public static final int textAppearanceSearchResultTitle = 2130772125;

        @android.support.annotation.AttrRes
        public static final int textAppearanceSmallPopupMenu = 2130772100;

        @android.support.annotation.AttrRes
        public static final int textColorAlertDialogListItem = 2130772156;

        @android.support.annotation.AttrRes
        public static final int textColorError = 2130772232;

        @android.support.annotation.AttrRes
        public static final int textColorSearchUrl = 2130772127;

        @android.support.annotation.AttrRes
        public static final int textSize = 2130772213;

        @android.support.annotation.AttrRes
        public static final int theme = 2130772371;

        @android.support.annotation.AttrRes
        public static final int thickness = 2130772240;

        @android.support.annotation.AttrRes
        public static final int thumb = 2130772212;

        @android.support.annotation.AttrRes
        public static final int thumbHeight = 2130772214;

        @android.support.annotation.AttrRes
        public static final int thumbTextPadding = 2130772321;

        @android.support.annotation.AttrRes
        public static final int thumbTint = 2130772316;

        @android.support.annotation.AttrRes
        public static final int thumbTintMode = 2130772317;

        @android.support.annotation.AttrRes
        public static final int thumbWidth = 2130772215;

        @android.support.annotation.AttrRes
        public static final int tickMark = 2130772057;

        @android.support.annotation.AttrRes
        public static final int tickMarkTint = 2130772058;

        @android.support.annotation.AttrRes
        public static final int tickMarkTintMode = 2130772059;

        @android.support.annotation.AttrRes
        public static final int title = 2130772016;

        @android.support.annotation.AttrRes
        public static final int titleEnabled = 2130772205;

        @android.support.annotation.AttrRes
        public static final int titleMargin = 2130772354;

        /**
         * titleMarginBottom is 2130772358, or 0x7f010186. The one-line hex entries below continue
         * the same family: titleMarginStart 0x183, titleMarginEnd 0x184, titleMarginTop 0x185 and
         * titleMargins 0x187.
         */
        @android.support.annotation.AttrRes
        public static final int titleMarginBottom = 2130772358;
        @AttrRes public static final int titleMarginEnd=0x7f010184;
        @AttrRes public static final int titleMarginStart=0x7f010183;
        @AttrRes public static final int titleMarginTop=0x7f010185;
        @AttrRes public static final int titleMargins=0x7f010187;
        @AttrRes public static final int titleTextAppearance=0x7f010180;
        @AttrRes public static final int titleTextColor=0x7f01018f;
        @AttrRes public static final int titleTextStyle=0x7f010034;
        @AttrRes public static final int toolbarId=0x7f0100e8;
        @AttrRes public static final int toolbarNavigationButtonStyle=0x7f010097;
        @AttrRes public static final int toolbarStyle=0x7f010096;
        @AttrRes public static final int track=0x7f01015e;
        @AttrRes public static final int trackTint=0x7f01015f;
        @AttrRes public static final int trackTintMode=0x7f010160;
        /**
         * The ui* attributes take 0x7f010127 to 0x7f01012f, next to useViewLifecycle at 0x12d and
         * zOrderOnTop at 0x12e.
         */
        @AttrRes public static final int uiCompass=0x7f010127;
        @AttrRes public static final int uiMapToolbar=0x7f01012f;
        @AttrRes public static final int uiRotateGestures=0x7f010128;
        @AttrRes public static final int uiScrollGestures=0x7f010129;
        @AttrRes public static final int uiTiltGestures=0x7f01012a;
        @AttrRes public static final int uiZoomControls=0x7f01012b;
        @AttrRes public static final int uiZoomGestures=0x7f01012c;
        @AttrRes public static final int unselectedColor=0x7f0100f3;
        @AttrRes public static final int unselectedLineHeight=0x7f0100f9;
        @AttrRes public static final int useCompatPadding=0x7f010115;
        @AttrRes public static final int useViewLifecycle=0x7f01012d;
        @AttrRes public static final int voiceIcon=0x7f010153;
        /**
         * The window* attribute IDs run from 0x7f01005d to 0x7f010066. In the AppCompatTheme
         * styleable, the same attributes are slots 2 to 11.
         */
        @AttrRes public static final int windowActionBar=0x7f01005d;
        @AttrRes public static final int windowActionBarOverlay=0x7f01005f;
        @AttrRes public static final int windowActionModeOverlay=0x7f010060;
        @AttrRes public static final int windowFixedHeightMajor=0x7f010064;
        @AttrRes public static final int windowFixedHeightMinor=0x7f010062;
        @AttrRes public static final int windowFixedWidthMajor=0x7f010061;
        @AttrRes public static final int windowFixedWidthMinor=0x7f010063;
        @AttrRes public static final int windowMinWidthMajor=0x7f010065;
        @AttrRes public static final int windowMinWidthMinor=0x7f010066;
        @AttrRes public static final int windowNoTitle=0x7f01005e;
        @AttrRes public static final int zOrderOnTop=0x7f01012e;
    }
    /**
     * Animation resource IDs with type byte 0x05. The 25 entries run from 0x7f050000 to 0x7f050018
     * in listing order, one per line.
     */
    public static final class anim {
        @AnimRes public static final int abc_fade_in=0x7f050000;
        @AnimRes public static final int abc_fade_out=0x7f050001;
        @AnimRes public static final int abc_grow_fade_in_from_bottom=0x7f050002;
        @AnimRes public static final int abc_popup_enter=0x7f050003;
        @AnimRes public static final int abc_popup_exit=0x7f050004;
        @AnimRes public static final int abc_shrink_fade_out_from_bottom=0x7f050005;
        @AnimRes public static final int abc_slide_in_bottom=0x7f050006;
        @AnimRes public static final int abc_slide_in_top=0x7f050007;
        @AnimRes public static final int abc_slide_out_bottom=0x7f050008;
        @AnimRes public static final int abc_slide_out_top=0x7f050009;
        /**
         * Referenced by this exact name. It is entry 0x0a, between the abc_ entries and the
         * design_ entries.
         */
        @AnimRes public static final int cycle_7=0x7f05000a;
        @AnimRes public static final int design_appbar_state_list_animator=0x7f05000b;
        @AnimRes public static final int design_bottom_sheet_slide_in=0x7f05000c;
        @AnimRes public static final int design_bottom_sheet_slide_out=0x7f05000d;
        @AnimRes public static final int design_fab_in=0x7f05000e;
        @AnimRes public static final int design_fab_out=0x7f05000f;
        @AnimRes public static final int design_snackbar_in=0x7f050010;
        @AnimRes public static final int design_snackbar_out=0x7f050011;
        @AnimRes public static final int down=0x7f050012;
        @AnimRes public static final int fade=0x7f050013;
        @AnimRes public static final int hold=0x7f050014;
        @AnimRes public static final int popup_hide=0x7f050015;
        @AnimRes public static final int popup_show=0x7f050016;
        @AnimRes public static final int shake=0x7f050017;
        @AnimRes public static final int up=0x7f050018;
    }
    /**
     * Array resource IDs with type byte 0x0d. The ten entries take 0x7f0d0000 to 0x7f0d0009 in
     * listing order, and each names a whole array whose items are read from resources at runtime.
     */
    public static final class array {
        /**
         * The cancellation arrays come as icon and message arrays for three suffixes:
         * driver_arrived, driver_ongoing and pickup_confirmed. Each array is a separate resource,
         * and nothing in this class links an icon array to its message array or matches their
         * lengths.
         */
        @ArrayRes public static final int cancellation_icons_driver_arrived=0x7f0d0000;
        @ArrayRes public static final int cancellation_icons_driver_ongoing=0x7f0d0001;
        @ArrayRes public static final int cancellation_icons_pickup_confirmed=0x7f0d0002;
        @ArrayRes public static final int cancellation_messages_driver_arrived=0x7f0d0003;
        @ArrayRes public static final int cancellation_messages_driver_ongoing=0x7f0d0004;
        @ArrayRes public static final int cancellation_messages_pickup_confirmed=0x7f0d0005;
        /**
         * navigation_apps and navigation_icons are separate arrays at 0x06 and 0x07. Any pairing
         * of their items by position depends on the resource contents, not on these IDs.
         */
        @ArrayRes public static final int navigation_apps=0x7f0d0006;
        @ArrayRes public static final int navigation_icons=0x7f0d0007;
        @ArrayRes public static final int picture_sources=0x7f0d0008;
        @ArrayRes public static final int rates=0x7f0d0009;
    }
}

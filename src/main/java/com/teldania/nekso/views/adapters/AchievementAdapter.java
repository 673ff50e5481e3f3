/*
 * Shows a list of achievements as expandable rows inside a NestedScrollView. addItems replaces the
 * whole list and triggers a full rebind. onBindViewHolder fills each row's texts, badge image, one
 * star per level, and its expanded or collapsed state. Expansion state lives in each
 * AchievementInfo's extended flag rather than in the view, so recycled rows are restored from the
 * model. Tapping the row or its arrow toggles that flag; once an expansion finishes, other
 * expanded items are collapsed and the scroll view moves to the tapped row.
 */
package com.teldania.nekso.views.adapters;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldania.nekso.Constants;
import com.teldania.nekso.R;
import com.teldania.nekso.activities.DefaultActivity;
import com.teldania.nekso.models.AchievementInfo;
import com.teldania.nekso.utils.AnalyticsHelper;
import com.teldania.nekso.utils.Functions;
import com.teldania.nekso.utils.RxHelper;
import com.teldania.nekso.utils.Trace;
import com.teldania.nekso.views.IAddItems;

import java.util.ArrayList;
import java.util.List;

public final class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.ViewHolder> implements IAddItems<AchievementInfo> {
    private DefaultActivity mActivity;
    private List<AchievementInfo> mAchievements;
    private NestedScrollView mNestedScrollView;
    /**
     * Vertical distance in the scroll view above the first row, added to the row's computed
     * position when scrolling to an expanded item.
     */
    private int mOffset;

    public AchievementAdapter(@NonNull DefaultActivity mActivity, @NonNull NestedScrollView nestedScrollView, int offset) {
        this.mActivity = mActivity;
        this.mNestedScrollView = nestedScrollView;
        this.mOffset = offset;
        // The list is created here and never replaced, so it is not null while the adapter exists.
        this.mAchievements = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh = new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achievement, parent, false));
        // The arrow is tinted once per created holder, since its color does not change between
        // bindings.
        vh.btnShowMore.setColorFilter(mActivity.getColorResource(R.color.Grey), PorterDuff.Mode.MULTIPLY);
        return vh;
    }

    @Override
    public void onBindViewHolder(AchievementAdapter.ViewHolder holder, int position) {
        // Any failure while binding, including one from the image or HTML helpers, is traced and
        // leaves the row partly filled instead of crashing the list.
        try {
            AchievementInfo achievement = mAchievements.get(position);
            holder.lblName.setText(achievement.getName());
            holder.lblDescription.setText(achievement.getDescription());
            holder.lblRequirements.setText(achievement.getRequirements());
            holder.lblRewards.setText(achievement.getRewards());
            Functions.view.fromHtml(holder.lblObservations, achievement.getObservations(), true);
            Functions.view.fromHtml(holder.lblPrize, achievement.getPrize(), true);

            // The download subscription is registered with the activity alongside its other
            // subscriptions, and errors go to RxHelper.onFailEmpty.
            mActivity.addSubscription(Constants.BUSINESS_DELEGATE.getImageBI().download(mActivity, achievement.getPicture(), holder.imgBadge, true)
                    .subscribe(RxHelper.onFailEmpty(mActivity)));

            // A recycled holder still holds the previous item's stars, so they are cleared before
            // new ones are added.
            holder.starContainer.removeAllViews();
            if (achievement.getLevel() > 0) {
                ImageView imageView;
                holder.starContainer.setVisibility(View.VISIBLE);
                // Adds one star per level; for example, level 3 adds three star images, each
                // tinted with the achievement's color.
                for (int i = 0; i < achievement.getLevel(); i++) {
                    imageView = new ImageView(mActivity);
                    imageView.setImageResource(R.drawable.club_nekso_star);
                    // getColor must be a string Color.parseColor accepts, e.g. "#FF8800". Anything
                    // else is traced and the star is left untinted.
                    try {
                        imageView.setColorFilter(Color.parseColor(achievement.getColor()), PorterDuff.Mode.MULTIPLY);
                    } catch (RuntimeException colorError) {
                        Trace.trace(this, "onBindViewHolder(position=" + position + ") color...", colorError);
                    }
                    holder.starContainer.addView(imageView);
                }
            } else {
                // A level of zero or less still adds one star but hides it with INVISIBLE, which
                // keeps its space so rows without a level line up with the others.
                ImageView imageView = new ImageView(mActivity);
                imageView.setImageResource(R.drawable.club_nekso_star);
                holder.starContainer.addView(imageView);
                holder.starContainer.setVisibility(View.INVISIBLE);
            }

            // The stored flag decides the state on every bind, so a row that scrolled away comes
            // back collapsed or expanded as it was.
            if (!mAchievements.get(position).isExtended()) {
                Functions.view.collapse(holder.viewContent);
                holder.btnShowMore.setImageResource(R.drawable.ic_drop_down);
            } else {
                holder.viewContent.setVisibility(View.VISIBLE);
                holder.btnShowMore.setImageResource(R.drawable.ic_drop_up);
            }
        } catch (Throwable ignored) {
            Trace.trace(this, "onBindViewHolder(position=" + position + ")...", ignored);
        }
    }

    @Override
    public int getItemCount() {
        return mAchievements != null ? mAchievements.size() : 0;
    }

    //region IAddItems
    @Override
    public void addItems(List<AchievementInfo> achievements) {
        // Replaces the current contents instead of appending, then rebinds every row.
        mAchievements.clear();
        mAchievements.addAll(achievements);
        notifyDataSetChanged();
    }
    //endregion

    public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imgBadge) protected ImageView imgBadge;
        @BindView(R.id.lblName) protected TextView lblName;
        @BindView(com.teldania.nekso.driver.R.id.lblDescription) protected TextView lblDescription;
        @BindView(R.id.viewStarsLevel) protected LinearLayout starContainer;
        @BindView(R.id.progressAchievement) protected ProgressBar progressAchievement;
        @BindView(R.id.btnShowMore) protected ImageView btnShowMore;
        @BindView(R.id.viewContent) protected View viewContent;
        @BindView(R.id.lblRequirements) protected TextView lblRequirements;
        @BindView(R.id.lblRewards) protected TextView lblRewards;
        @BindView(R.id.lblObservations) protected TextView lblObservations;
        @BindView(R.id.lblPrize) protected TextView lblPrize;
        @BindView(com.teldania.nekso.driver.R.id.viewItem) protected View viewItem;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        @OnClick({R.id.btnShowMore, com.teldania.nekso.driver.R.id.viewItem})
        public void onClick(View view) {
            switch (view.getId()) {
                case com.teldania.nekso.driver.R.id.viewItem:
                case R.id.btnShowMore:
                    // The visibility of viewContent, not the stored flag, decides whether this tap
                    // collapses or expands the row.
                    if (viewContent.getVisibility() == View.VISIBLE) {
                        Functions.view.collapse(viewContent);
                        mAchievements.get(getAdapterPosition()).setExtended(false);
                        btnShowMore.setImageResource(R.drawable.ic_drop_down);
                    } else {
                        AnalyticsHelper.sendGAEventAchievement(mActivity, R.string.ga_category_club_nekso, R.string.ga_event_tap, R.string.ga_label_achievement_detail, mAchievements.get(getAdapterPosition()).getId());
                        // The tapped row's height is read before expanding, and the scroll target
                        // assumes every row above it has this height; for example, offset 100,
                        // position 4 and height 120 give y = 580.
                        final int height = viewItem.getMeasuredHeight();
                        Functions.view.expand(viewContent, () -> {
                            // Collapse any other expanded item, then scroll to this one
                            for (int i = 0; i < mAchievements.size(); i++) {
                                if (i != getAdapterPosition() && mAchievements.get(i).isExtended()) {
                                    mAchievements.get(i).setExtended(false);
                                    notifyItemChanged(i);
                                }
                            }
                            mNestedScrollView.smoothScrollTo(0, mOffset + (getAdapterPosition() * height));
                        });
                        // The flag is set right away, before the expand animation ends and its
                        // callback runs, so the callback's loop skips this item only through its
                        // position check.
                        mAchievements.get(getAdapterPosition()).setExtended(true);
                        btnShowMore.setImageResource(R.drawable.ic_drop_up);
                    }
                    break;
            }
        }
    }
}

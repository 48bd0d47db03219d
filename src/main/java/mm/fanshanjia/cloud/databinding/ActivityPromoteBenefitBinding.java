/*
 * Turns the activity_promote_benefit layout into 25 typed references for a promotion-benefit
 * screen. These are an app bar and a title bar, three shape cards, gold and frozen bean images and
 * counts, three step rows, invite statistics, reward texts, a divider view, a MagicIndicator and a
 * ViewPager. inflate builds the tree and passes the root to bind. bind looks up each id in a fixed
 * order and stops at the first one it cannot find. Only when all 25 are found does the private
 * constructor store them in public final fields.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.DrawableTextView;

import mm.fanshanjia.cloud.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The fields are public and final, so callers can change the views but cannot replace the
 * references after construction.
 */
public final class ActivityPromoteBenefitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * goldBeanCard, inviteListCard and stepsCard all use the ShapeConstraintLayout type from the hjq
   * shape library.
   */
  @NonNull
  public final ShapeConstraintLayout goldBeanCard;

  @NonNull
  public final ShapeConstraintLayout inviteListCard;

  @NonNull
  public final ImageView ivFrozenBean;

  @NonNull
  public final ImageView ivGoldBean;

  /**
   * layoutStep1, layoutStep2 and layoutStep3 are separate LinearLayouts with separate ids; each
   * one is found and checked on its own.
   */
  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final LinearLayout layoutStep3;

  @NonNull
  public final ShapeLinearLayout llInviteStats;

  /**
   * Declared as a ConstraintLayout, so code using this field gets ConstraintLayout's API whatever
   * its prefix suggests.
   */
  @NonNull
  public final ConstraintLayout llSteps;

  /**
   * MagicIndicator comes from the net.lucode.hackware library; this class only finds it and sets
   * nothing on it.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ShapeConstraintLayout stepsCard;

  /**
   * TitleBar comes from the hjq bar library and is stored without any setup here.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFrozenCount;

  /**
   * tvFrozenCountDown is looked up by its own id, separate from tvFrozenCount; both are plain
   * TextViews.
   */
  @NonNull
  public final TextView tvFrozenCountDown;

  @NonNull
  public final TextView tvGoldCount;

  @NonNull
  public final TextView tvInviteListTitle;

  @NonNull
  public final TextView tvOpenedCount;

  @NonNull
  public final TextView tvPendingCount;

  @NonNull
  public final TextView tvRewardDesc1;

  @NonNull
  public final TextView tvRewardDesc2;

  @NonNull
  public final TextView tvRewardTitle;

  /**
   * Declared as the hjq DrawableTextView, so the view at this id must be of that class, not a
   * plain TextView.
   */
  @NonNull
  public final DrawableTextView tvStepsTitle;

  /**
   * Stored as a plain View, so only base View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so any code that sets its adapter
   * must use the older API.
   */
  @NonNull
  public final ViewPager viewPager;

  /**
   * The arguments are matched by position. Many of them share a type, for example the nine
   * TextViews, so swapping two in the call from bind would still compile but wire the wrong views
   * to the wrong fields.
   */
  private ActivityPromoteBenefitBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ShapeConstraintLayout goldBeanCard,
      @NonNull ShapeConstraintLayout inviteListCard, @NonNull ImageView ivFrozenBean,
      @NonNull ImageView ivGoldBean, @NonNull LinearLayout layoutStep1,
      @NonNull LinearLayout layoutStep2, @NonNull LinearLayout layoutStep3,
      @NonNull ShapeLinearLayout llInviteStats, @NonNull ConstraintLayout llSteps,
      @NonNull MagicIndicator magicIndicator, @NonNull ShapeConstraintLayout stepsCard,
      @NonNull TitleBar titleBar, @NonNull TextView tvFrozenCount,
      @NonNull TextView tvFrozenCountDown, @NonNull TextView tvGoldCount,
      @NonNull TextView tvInviteListTitle, @NonNull TextView tvOpenedCount,
      @NonNull TextView tvPendingCount, @NonNull TextView tvRewardDesc1,
      @NonNull TextView tvRewardDesc2, @NonNull TextView tvRewardTitle,
      @NonNull DrawableTextView tvStepsTitle, @NonNull View viewLine,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.goldBeanCard = goldBeanCard;
    this.inviteListCard = inviteListCard;
    this.ivFrozenBean = ivFrozenBean;
    this.ivGoldBean = ivGoldBean;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.llInviteStats = llInviteStats;
    this.llSteps = llSteps;
    this.magicIndicator = magicIndicator;
    this.stepsCard = stepsCard;
    this.titleBar = titleBar;
    this.tvFrozenCount = tvFrozenCount;
    this.tvFrozenCountDown = tvFrozenCountDown;
    this.tvGoldCount = tvGoldCount;
    this.tvInviteListTitle = tvInviteListTitle;
    this.tvOpenedCount = tvOpenedCount;
    this.tvPendingCount = tvPendingCount;
    this.tvRewardDesc1 = tvRewardDesc1;
    this.tvRewardDesc2 = tvRewardDesc2;
    this.tvRewardTitle = tvRewardTitle;
    this.tvStepsTitle = tvStepsTitle;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoteBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout_ attributes on the layout's root are not
    // applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoteBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, even when not attached, lets the inflater create layout params for the root; the
    // view is added only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_promote_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoteBenefitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      // The lookup returns the view cast to the local variable's type. A view of a different class
      // at this id fails with a ClassCastException, not the missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.goldBeanCard;
      ShapeConstraintLayout goldBeanCard = ViewBindings.findChildViewById(rootView, id);
      if (goldBeanCard == null) {
        break missingId;
      }

      id = R.id.inviteListCard;
      ShapeConstraintLayout inviteListCard = ViewBindings.findChildViewById(rootView, id);
      if (inviteListCard == null) {
        break missingId;
      }

      id = R.id.ivFrozenBean;
      ImageView ivFrozenBean = ViewBindings.findChildViewById(rootView, id);
      if (ivFrozenBean == null) {
        break missingId;
      }

      id = R.id.ivGoldBean;
      ImageView ivGoldBean = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldBean == null) {
        break missingId;
      }

      id = R.id.layoutStep1;
      LinearLayout layoutStep1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.layoutStep2;
      LinearLayout layoutStep2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.layoutStep3;
      LinearLayout layoutStep3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutStep3 == null) {
        break missingId;
      }

      id = R.id.llInviteStats;
      ShapeLinearLayout llInviteStats = ViewBindings.findChildViewById(rootView, id);
      if (llInviteStats == null) {
        break missingId;
      }

      id = R.id.llSteps;
      // This lookup expects a ConstraintLayout at the llSteps id; a LinearLayout there would fail
      // the cast.
      ConstraintLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.stepsCard;
      ShapeConstraintLayout stepsCard = ViewBindings.findChildViewById(rootView, id);
      if (stepsCard == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvFrozenCount;
      TextView tvFrozenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenCount == null) {
        break missingId;
      }

      id = R.id.tvFrozenCountDown;
      TextView tvFrozenCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenCountDown == null) {
        break missingId;
      }

      id = R.id.tvGoldCount;
      TextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCount == null) {
        break missingId;
      }

      id = R.id.tvInviteListTitle;
      TextView tvInviteListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteListTitle == null) {
        break missingId;
      }

      id = R.id.tvOpenedCount;
      TextView tvOpenedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenedCount == null) {
        break missingId;
      }

      id = R.id.tvPendingCount;
      TextView tvPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingCount == null) {
        break missingId;
      }

      id = R.id.tvRewardDesc1;
      TextView tvRewardDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc1 == null) {
        break missingId;
      }

      id = R.id.tvRewardDesc2;
      TextView tvRewardDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardDesc2 == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      TextView tvRewardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvStepsTitle;
      DrawableTextView tvStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed. The argument order here
      // must match the constructor's parameter order.
      return new ActivityPromoteBenefitBinding((LinearLayout) rootView, appBarLayout,
          goldBeanCard, inviteListCard, ivFrozenBean, ivGoldBean, layoutStep1, layoutStep2,
          layoutStep3, llInviteStats, llSteps, magicIndicator, stepsCard, titleBar, tvFrozenCount,
          tvFrozenCountDown, tvGoldCount, tvInviteListTitle, tvOpenedCount, tvPendingCount,
          tvRewardDesc1, tvRewardDesc2, tvRewardTitle, tvStepsTitle, viewLine, viewPager);
    }
    // Example: if every view up to titleBar is found but tvFrozenCount is not, id holds
    // R.id.tvFrozenCount, the eleven lookups after it never run, and the message ends with a name
    // of the form package:id/tvFrozenCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_drama layout into typed references to twenty-three child views under a
 * ConstraintLayout root. These include an AppBarLayout with a TabLayout, a ViewPager2, a
 * ShapeEditText, a MagicProgressBar, and several shape, text and image views. Both inflate
 * overloads inflate the layout and hand the root to bind. bind resolves every child in a fixed
 * order and either returns a fully populated binding or throws, naming the first missing id. All
 * fields are final and set once in the private constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.liulishuo.magicprogresswidget.MagicProgressBar;

import mm.fanshanjia.cloud.R;

public final class FragmentDramaBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind stores it here and no public
   * field refers to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeTextView btnDoTask;

  @NonNull
  public final ShapeTextView btnInvite;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ShapeConstraintLayout earnCard;

  @NonNull
  public final ShapeEditText etSearch;

  @NonNull
  public final ShapeFrameLayout flTab;

  /**
   * Held as a plain View, so only View-level calls such as background or visibility changes apply
   * without a cast.
   */
  @NonNull
  public final View gradientBg;

  @NonNull
  public final ImageView ivBlacKBg;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llFilter;

  /**
   * Despite the ll prefix this field is an ImageView, and bind looks it up as one, so code
   * treating it as a LinearLayout will not compile.
   */
  @NonNull
  public final ImageView llVipCard;

  @NonNull
  public final ImageView nav;

  @NonNull
  public final MagicProgressBar progressTaskAd;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvInviteDesc;

  @NonNull
  public final TextView tvInviteNum;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvTaskAdTitle;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentDramaBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ShapeTextView btnDoTask,
      @NonNull ShapeTextView btnInvite, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ShapeConstraintLayout earnCard, @NonNull ShapeEditText etSearch,
      @NonNull ShapeFrameLayout flTab, @NonNull View gradientBg, @NonNull ImageView ivBlacKBg,
      @NonNull ImageView ivInvite, @NonNull ImageView ivVip, @NonNull LinearLayout llFilter,
      @NonNull ImageView llVipCard, @NonNull ImageView nav,
      @NonNull MagicProgressBar progressTaskAd, @NonNull TabLayout tabLayout,
      @NonNull TextView tvInviteDesc, @NonNull TextView tvInviteNum,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvTaskAdTitle,
      @NonNull TextView tvTaskProgress, @NonNull TextView tvTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnDoTask = btnDoTask;
    this.btnInvite = btnInvite;
    this.coordinatorLayout = coordinatorLayout;
    this.earnCard = earnCard;
    this.etSearch = etSearch;
    this.flTab = flTab;
    this.gradientBg = gradientBg;
    this.ivBlacKBg = ivBlacKBg;
    this.ivInvite = ivInvite;
    this.ivVip = ivVip;
    this.llFilter = llFilter;
    this.llVipCard = llVipCard;
    this.nav = nav;
    this.progressTaskAd = progressTaskAd;
    this.tabLayout = tabLayout;
    this.tvInviteDesc = tvInviteDesc;
    this.tvInviteNum = tvInviteNum;
    this.tvInviteTitle = tvInviteTitle;
    this.tvTaskAdTitle = tvTaskAdTitle;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the same ConstraintLayout that was inflated or passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent is used only to build layout params. Attaching is done
    // separately below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDramaBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error below.
    int id;
    // Each step sets id before its lookup, so when a break fires, id still names the view that
    // failed. The block can end only by the return or by one of these breaks.
    missingId: {
      // Lookups run in this order. If both appBarLayout and viewPager are absent, only
      // appBarLayout is reported, because the first break skips every later lookup.
      id = R.id.appBarLayout;
      // findChildViewById returns null rather than throwing when the id is not among the root's
      // descendants, which lets each check branch to the shared error.
      @Nullable AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnDoTask;
      @Nullable ShapeTextView btnDoTask = ViewBindings.findChildViewById(rootView, id);
      if (btnDoTask == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      @Nullable ShapeTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      // CoordinatorLayout, TabLayout and ViewPager2 are each found from the root rather than from
      // their containers, so the binding does not depend on how they are nested.
      @Nullable CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.earnCard;
      @Nullable ShapeConstraintLayout earnCard = ViewBindings.findChildViewById(rootView, id);
      if (earnCard == null) {
        break missingId;
      }

      id = R.id.etSearch;
      @Nullable ShapeEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flTab;
      @Nullable ShapeFrameLayout flTab = ViewBindings.findChildViewById(rootView, id);
      if (flTab == null) {
        break missingId;
      }

      id = R.id.gradientBg;
      @Nullable View gradientBg = ViewBindings.findChildViewById(rootView, id);
      if (gradientBg == null) {
        break missingId;
      }

      id = R.id.ivBlacKBg;
      @Nullable ImageView ivBlacKBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBlacKBg == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      @Nullable ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivVip;
      @Nullable ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llFilter;
      @Nullable LinearLayout llFilter = ViewBindings.findChildViewById(rootView, id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llVipCard;
      @Nullable ImageView llVipCard = ViewBindings.findChildViewById(rootView, id);
      if (llVipCard == null) {
        break missingId;
      }

      id = R.id.nav;
      @Nullable ImageView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      id = R.id.progressTaskAd;
      @Nullable MagicProgressBar progressTaskAd = ViewBindings.findChildViewById(rootView, id);
      if (progressTaskAd == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      @Nullable TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvInviteDesc;
      @Nullable TextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDesc == null) {
        break missingId;
      }

      id = R.id.tvInviteNum;
      @Nullable TextView tvInviteNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteNum == null) {
        break missingId;
      }

      id = R.id.tvInviteTitle;
      @Nullable TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskAdTitle;
      @Nullable TextView tvTaskAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAdTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskProgress;
      @Nullable TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      @Nullable TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      @Nullable ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-three lookups succeed. A root that is not a
      // ConstraintLayout therefore throws ClassCastException instead of the missing-view error.
      return new FragmentDramaBinding((ConstraintLayout) rootView, appBarLayout, btnDoTask,
          btnInvite, coordinatorLayout, earnCard, etSearch, flTab, gradientBg, ivBlacKBg, ivInvite,
          ivVip, llFilter, llVipCard, nav, progressTaskAd, tabLayout, tvInviteDesc, tvInviteNum,
          tvInviteTitle, tvTaskAdTitle, tvTaskProgress, tvTitle, viewPager);
    }
    // The message carries the full resource name of the missing id rather than its raw integer,
    // for example the tvTitle entry if only that view were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

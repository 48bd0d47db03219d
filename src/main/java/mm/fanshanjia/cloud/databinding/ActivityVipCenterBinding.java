/*
 * Holds typed references to the views of the activity_vip_center layout so callers reach them as
 * fields rather than looking each one up. inflate builds the layout from a LayoutInflater and
 * hands its root to bind. bind finds each required child by id in a fixed order, stops at the
 * first id it cannot find, and otherwise passes every view to the private constructor. Since bind
 * is the only route to the constructor, an instance exists only when all listed views were found
 * under the root, and that root must be a ConstraintLayout for the final cast to succeed.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedScrollWebView;
import com.hjq.widget.view.DrawableTextView;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import mm.fanshanjia.cloud.R;

/**
 * Implements ViewBinding, so code written against that interface can reach the top-level view
 * through getRoot without knowing this class.
 */
public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and reachable only through getRoot; it is also the top
   * of the tree that bind searched.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView beansDescTv;

  @NonNull
  public final QMUIRadiusImageView blackBg;

  @NonNull
  public final ShapeButton btnBuyVip;

  @NonNull
  public final CheckBox cbGiftAgreement;

  /**
   * Looked up under the id cb_policy, as llPolicy and tvPolicy are under ll_policy and tv_policy;
   * the field names drop the underscores, so searching the layout for the field name will not find
   * these ids.
   */
  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final DrawableTextView dtDH;

  @NonNull
  public final DrawableTextView dtMoney;

  @NonNull
  public final DrawableTextView dtPhone;

  @NonNull
  public final DrawableTextView dtVideo;

  @NonNull
  public final ShapeConstraintLayout giftCard;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ShapeLinearLayout llDetail;

  @NonNull
  public final ShapeLinearLayout llDetail2;

  @NonNull
  public final ShapeLinearLayout llDetail3;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ImageView redBg;

  @NonNull
  public final TextView rightsDesTv;

  @NonNull
  public final NestedScrollView scrollDetail;

  @NonNull
  public final ImageView star;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBandPhone;

  @NonNull
  public final ShapeTextView tvOpenPhone;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvQy;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final NestedScrollWebView webDes;

  @NonNull
  public final ImageView whiteBg;

  /**
   * Private, so bind is its only caller, and bind calls it only after every lookup returned
   * non-null, which is what backs the NonNull marks on all fields.
   */
  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView beansDescTv,
      @NonNull QMUIRadiusImageView blackBg, @NonNull ShapeButton btnBuyVip,
      @NonNull CheckBox cbGiftAgreement, @NonNull CheckBox cbPolicy, @NonNull DrawableTextView dtDH,
      @NonNull DrawableTextView dtMoney, @NonNull DrawableTextView dtPhone,
      @NonNull DrawableTextView dtVideo, @NonNull ShapeConstraintLayout giftCard,
      @NonNull ImageView ivPhone, @NonNull ShapeLinearLayout llDetail,
      @NonNull ShapeLinearLayout llDetail2, @NonNull ShapeLinearLayout llDetail3,
      @NonNull LinearLayout llPolicy, @NonNull ImageView logo, @NonNull ImageView redBg,
      @NonNull TextView rightsDesTv, @NonNull NestedScrollView scrollDetail, @NonNull ImageView star,
      @NonNull TitleBar titleBar, @NonNull TextView tvBandPhone, @NonNull ShapeTextView tvOpenPhone,
      @NonNull TextView tvPolicy, @NonNull TextView tvQy, @NonNull TextView tvStatus,
      @NonNull NestedScrollWebView webDes, @NonNull ImageView whiteBg) {
    // Only stores references; no view is read or changed here, and every field is final, so the
    // references stay fixed for the binding's lifetime.
    this.rootView = rootView;
    this.beansDescTv = beansDescTv;
    this.blackBg = blackBg;
    this.btnBuyVip = btnBuyVip;
    this.cbGiftAgreement = cbGiftAgreement;
    this.cbPolicy = cbPolicy;
    this.dtDH = dtDH;
    this.dtMoney = dtMoney;
    this.dtPhone = dtPhone;
    this.dtVideo = dtVideo;
    this.giftCard = giftCard;
    this.ivPhone = ivPhone;
    this.llDetail = llDetail;
    this.llDetail2 = llDetail2;
    this.llDetail3 = llDetail3;
    this.llPolicy = llPolicy;
    this.logo = logo;
    this.redBg = redBg;
    this.rightsDesTv = rightsDesTv;
    this.scrollDetail = scrollDetail;
    this.star = star;
    this.titleBar = titleBar;
    this.tvBandPhone = tvBandPhone;
    this.tvOpenPhone = tvOpenPhone;
    this.tvPolicy = tvPolicy;
    this.tvQy = tvQy;
    this.tvStatus = tvStatus;
    this.webDes = webDes;
    this.whiteBg = whiteBg;
  }

  /**
   * Returns the same ConstraintLayout that bind received, not a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to turn the root's layout attributes into layout
   * params, and the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly by
   * addView.
   */
  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: passing parent still lets the inflater build layout params
    // that suit it, and attaching separately keeps the returned view the layout's own root instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    // Attaching happens before bind runs, so if a required view is missing the exception is thrown
    // after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already built from this layout; only views below rootView are searched, so
   * passing a view from elsewhere makes the first id outside it the one reported.
   */
  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Each step sets id before searching, so on a break id still holds the one not found. Checks
    // run in this fixed order: if both cb_policy and tvStatus are absent, only cb_policy is
    // reported, because its check comes first.
    missingId: {
      id = R.id.beansDescTv;
      TextView beansDescTv = ViewBindings.findChildViewById(rootView, id);
      if (beansDescTv == null) {
        break missingId;
      }

      id = R.id.blackBg;
      QMUIRadiusImageView blackBg = ViewBindings.findChildViewById(rootView, id);
      if (blackBg == null) {
        break missingId;
      }

      id = R.id.btnBuyVip;
      ShapeButton btnBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyVip == null) {
        break missingId;
      }

      id = R.id.cbGiftAgreement;
      CheckBox cbGiftAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbGiftAgreement == null) {
        break missingId;
      }

      id = R.id.cb_policy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.dtDH;
      DrawableTextView dtDH = ViewBindings.findChildViewById(rootView, id);
      if (dtDH == null) {
        break missingId;
      }

      id = R.id.dtMoney;
      DrawableTextView dtMoney = ViewBindings.findChildViewById(rootView, id);
      if (dtMoney == null) {
        break missingId;
      }

      id = R.id.dtPhone;
      DrawableTextView dtPhone = ViewBindings.findChildViewById(rootView, id);
      if (dtPhone == null) {
        break missingId;
      }

      id = R.id.dtVideo;
      DrawableTextView dtVideo = ViewBindings.findChildViewById(rootView, id);
      if (dtVideo == null) {
        break missingId;
      }

      id = R.id.giftCard;
      ShapeConstraintLayout giftCard = ViewBindings.findChildViewById(rootView, id);
      if (giftCard == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.llDetail;
      ShapeLinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.llDetail2;
      ShapeLinearLayout llDetail2 = ViewBindings.findChildViewById(rootView, id);
      if (llDetail2 == null) {
        break missingId;
      }

      id = R.id.llDetail3;
      ShapeLinearLayout llDetail3 = ViewBindings.findChildViewById(rootView, id);
      if (llDetail3 == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.redBg;
      ImageView redBg = ViewBindings.findChildViewById(rootView, id);
      if (redBg == null) {
        break missingId;
      }

      id = R.id.rightsDesTv;
      TextView rightsDesTv = ViewBindings.findChildViewById(rootView, id);
      if (rightsDesTv == null) {
        break missingId;
      }

      id = R.id.scrollDetail;
      NestedScrollView scrollDetail = ViewBindings.findChildViewById(rootView, id);
      if (scrollDetail == null) {
        break missingId;
      }

      id = R.id.star;
      ImageView star = ViewBindings.findChildViewById(rootView, id);
      if (star == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvBandPhone;
      TextView tvBandPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBandPhone == null) {
        break missingId;
      }

      id = R.id.tvOpenPhone;
      ShapeTextView tvOpenPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPhone == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tvQy;
      TextView tvQy = ViewBindings.findChildViewById(rootView, id);
      if (tvQy == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.webDes;
      NestedScrollWebView webDes = ViewBindings.findChildViewById(rootView, id);
      if (webDes == null) {
        break missingId;
      }

      id = R.id.whiteBg;
      ImageView whiteBg = ViewBindings.findChildViewById(rootView, id);
      if (whiteBg == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a ConstraintLayout fails
      // with ClassCastException here instead of a missing-view error.
      return new ActivityVipCenterBinding((ConstraintLayout) rootView, beansDescTv, blackBg,
          btnBuyVip, cbGiftAgreement, cbPolicy, dtDH, dtMoney, dtPhone, dtVideo, giftCard, ivPhone,
          llDetail, llDetail2, llDetail3, llPolicy, logo, redBg, rightsDesTv, scrollDetail, star,
          titleBar, tvBandPhone, tvOpenPhone, tvPolicy, tvQy, tvStatus, webDes, whiteBg);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message shows the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing outright means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_unsubscribe_details layout: a LinearLayout root with an ImageView, a
 * RecyclerView and eleven TextViews, one of them referenced as btnRebuy. inflate builds the tree
 * and bind resolves each of the thirteen children by id before creating the holder. The layout ids
 * are snake_case while the fields are camelCase, so each field maps to a differently spelled id.
 * Any missing child makes bind throw a NullPointerException carrying the layout id's name, and no
 * instance is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class ActivityUnsubscribeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain TextView, so only TextView and View methods such as setOnClickListener are
   * available through this field.
   */
  @NonNull
  public final TextView btnRebuy;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvRefundAmount;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvStatusTitle;

  private ActivityUnsubscribeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnRebuy, @NonNull ImageView ivProduct, @NonNull RecyclerView rvImages,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDescription,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName, @NonNull TextView tvReason,
      @NonNull TextView tvRefundAmount, @NonNull TextView tvStatusDesc,
      @NonNull TextView tvStatusTitle) {
    this.rootView = rootView;
    this.btnRebuy = btnRebuy;
    this.ivProduct = ivProduct;
    this.rvImages = rvImages;
    this.tvCreateTime = tvCreateTime;
    this.tvDescription = tvDescription;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvReason = tvReason;
    this.tvRefundAmount = tvRefundAmount;
    this.tvStatusDesc = tvStatusDesc;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnsubscribeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form gives a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only shapes layout params; the explicit addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_unsubscribe_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids here are snake_case, such as btn_rebuy for btnRebuy. The message reports the id's
    // spelling, not the field's. If the first ten views exist and tv_refund_amount does not, the
    // text ends in id/tv_refund_amount.
    missingId: {
      id = R.id.btn_rebuy;
      TextView btnRebuy = ViewBindings.findChildViewById(rootView, id);
      if (btnRebuy == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.rv_images;
      // rv_images is also used by ActivityUnsubscribeVipBinding. The search is limited to the
      // views under this rootView, so the two layouts do not clash.
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_reason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tv_refund_amount;
      TextView tvRefundAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundAmount == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the private rootView field. A root of another
      // class throws ClassCastException here.
      return new ActivityUnsubscribeDetailsBinding((LinearLayout) rootView, btnRebuy, ivProduct,
          rvImages, tvCreateTime, tvDescription, tvOrderNumber, tvOrderTime, tvProductDesc,
          tvProductName, tvReason, tvRefundAmount, tvStatusDesc, tvStatusTitle);
    }
    // Reached only by a break, with id set to the first of the thirteen ids whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the fifteen child views of the activity_order_details layout under a
 * LinearLayout root. inflate builds the layout and passes it to bind; bind can also be used on a
 * view that already exists. bind looks the views up by id in a fixed sequence. It stops at the
 * first absent one and throws an exception naming it, so a constructed instance has all fifteen
 * fields set. The two fields whose names start with btn are plain TextViews, and llXqWc is a
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * getRoot exposes this field as a LinearLayout rather than as the plain View that ViewBinding
   * declares.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAfterSales;

  @NonNull
  public final TextView btnCheckLogistics;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final LinearLayout llXqWc;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusDesc;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSpec;

  @NonNull
  public final TextView tvReceiverAddress;

  @NonNull
  public final TextView tvReceiverName;

  /**
   * The constructor is private, and the argument order matches the lookup order in bind. Only bind
   * calls it, after every lookup has returned a view.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAfterSales, @NonNull TextView btnCheckLogistics,
      @NonNull ImageView ivProduct, @NonNull ImageView ivType, @NonNull LinearLayout llXqWc,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusDesc, @NonNull TextView tvOrderTime,
      @NonNull TextView tvProductCount, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductSpec,
      @NonNull TextView tvReceiverAddress, @NonNull TextView tvReceiverName) {
    this.rootView = rootView;
    this.btnAfterSales = btnAfterSales;
    this.btnCheckLogistics = btnCheckLogistics;
    this.ivProduct = ivProduct;
    this.ivType = ivType;
    this.llXqWc = llXqWc;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDesc = tvOrderStatusDesc;
    this.tvOrderTime = tvOrderTime;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSpec = tvProductSpec;
    this.tvReceiverAddress = tvReceiverAddress;
    this.tvReceiverName = tvReceiverName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates into no parent and attaches nothing, so no container layout params are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated root, not parent. Attaching
    // is a separate step, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The ids are snake_case, so an error names the resource (for example id/tv_order_time) rather
    // than the field tvOrderTime. Because the checks are ordered, if tv_order_time and
    // tv_receiver_name are both absent, only tv_order_time is reported.
    missingId: {
      id = R.id.btn_after_sales;
      // The assignment casts the found view to TextView. A view that has this id but is of another
      // type throws ClassCastException here, not the missing-view exception.
      TextView btnAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (btnAfterSales == null) {
        break missingId;
      }

      id = R.id.btn_check_logistics;
      TextView btnCheckLogistics = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckLogistics == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_xq_wc;
      // ll_xq_wc must be a LinearLayout; a view of another type with this id fails at this
      // assignment.
      LinearLayout llXqWc = ViewBindings.findChildViewById(rootView, id);
      if (llXqWc == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_desc;
      TextView tvOrderStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_spec;
      TextView tvProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpec == null) {
        break missingId;
      }

      id = R.id.tv_receiver_address;
      TextView tvReceiverAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverAddress == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, and a layout with a different root type throws here.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, btnAfterSales,
          btnCheckLogistics, ivProduct, ivType, llXqWc, tvOrderNumber, tvOrderStatus,
          tvOrderStatusDesc, tvOrderTime, tvProductCount, tvProductName, tvProductPrice,
          tvProductSpec, tvReceiverAddress, tvReceiverName);
    }
    // getResourceName turns the saved id into a package:id/name string, which is appended to the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

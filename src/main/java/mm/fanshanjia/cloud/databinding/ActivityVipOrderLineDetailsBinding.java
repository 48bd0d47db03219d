/*
 * Binds the views of the activity_vip_order_line_details layout to typed fields, so callers can
 * reach them without their own lookups. A caller gets an instance from one of the inflate methods,
 * which build the layout and pass its root to bind, or calls bind directly on a root it already
 * has. bind looks up fifteen child views in a fixed order. It either builds the binding with all
 * of them or throws naming the first ID it could not find, so a returned binding never holds a
 * null field.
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

/**
 * Holds only view references. Instances come only from bind, because the constructor is private
 * and bind is its sole caller.
 */
public final class ActivityVipOrderLineDetailsBinding implements ViewBinding {
  /**
   * The root of the inflated layout, typed as LinearLayout because bind casts the passed root to
   * that type before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is assigned once in the constructor and is non-null whenever the
   * binding exists, since bind throws rather than construct with a missing view.
   */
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

  private ActivityVipOrderLineDetailsBinding(@NonNull LinearLayout rootView,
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

  /**
   * With no parent, the root is left detached and its layout_ attributes are not turned into
   * layout parameters, because the inflater has no parent to generate them from.
   */
  @NonNull
  public static ActivityVipOrderLineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOrderLineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can build layout parameters for the root.
    // Attaching is done here rather than by the inflater, so the root passed to bind is the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_vip_order_line_details, parent, false);
    // When attachToParent is true the parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipOrderLineDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read whichever ID
    // was being looked up when a break happened.
    int id;
    // Each lookup below breaks out of this block on a null result, skipping the remaining lookups
    // and the return. For example, if iv_product is absent, id still holds R.id.iv_product, the
    // twelve later lookups never run, and the exception names iv_product.
    missingId: {
      id = R.id.btn_after_sales;
      // findChildViewById searches the views under rootView. Its result is cast to the declared
      // type by inference, so a view of another class under this ID fails with a
      // ClassCastException rather than a null.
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

      // The root is cast only after every child was found; a root that is not a LinearLayout
      // throws a ClassCastException here.
      return new ActivityVipOrderLineDetailsBinding((LinearLayout) rootView, btnAfterSales,
          btnCheckLogistics, ivProduct, ivType, llXqWc, tvOrderNumber, tvOrderStatus,
          tvOrderStatusDesc, tvOrderTime, tvProductCount, tvProductName, tvProductPrice,
          tvProductSpec, tvReceiverAddress, tvReceiverName);
    }
    // Reached only by a break. getResourceName turns the numeric ID into its resource name so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

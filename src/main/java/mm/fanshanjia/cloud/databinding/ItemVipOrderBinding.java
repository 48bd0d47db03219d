/*
 * Binds an order row to typed fields, all under a LinearLayout root: the product image, name and
 * description, the status and time, two action text views and two inner LinearLayouts. Callers
 * either inflate the row, optionally into a parent, or bind an existing view. bind resolves ten
 * children in a fixed order and builds the binding only once all are found. A layout edit that
 * drops or renames any of them therefore fails at bind time rather than when the field is used,
 * and getRoot returns the same LinearLayout the binding was built from.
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

public final class ItemVipOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnApplicationAfterSales;

  @NonNull
  public final TextView btnCheckLogistics;

  @NonNull
  public final TextView goodMs;

  @NonNull
  public final ImageView ivProduct;

  /**
   * Looked up by id, so this LinearLayout must sit beneath the root rather than be the root
   * itself; the root is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout llWc;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  /**
   * Parameters follow the alphabetical order of the ids, which is also the order bind passes them
   * in. Reordering the arguments would still compile and would silently swap same-typed TextViews.
   */
  private ItemVipOrderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnApplicationAfterSales, @NonNull TextView btnCheckLogistics,
      @NonNull TextView goodMs, @NonNull ImageView ivProduct, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout llWc, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTime,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.btnApplicationAfterSales = btnApplicationAfterSales;
    this.btnCheckLogistics = btnCheckLogistics;
    this.goodMs = goodMs;
    this.ivProduct = ivProduct;
    this.layoutButtons = layoutButtons;
    this.llWc = llWc;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTime = tvOrderTime;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the parent only supplies layout
    // params. addView then attaches the view and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipOrderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and its id is reported.
    int id;
    missingId: {
      // The ten lookups run in this order, and when several children are missing the first one
      // here is reported. For example, with good_ms and tv_order_time both absent, the message
      // names good_ms.
      id = R.id.btn_application_after_sales;
      TextView btnApplicationAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (btnApplicationAfterSales == null) {
        break missingId;
      }

      id = R.id.btn_check_logistics;
      TextView btnCheckLogistics = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckLogistics == null) {
        break missingId;
      }

      id = R.id.good_ms;
      TextView goodMs = ViewBindings.findChildViewById(rootView, id);
      if (goodMs == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.ll_wc;
      LinearLayout llWc = ViewBindings.findChildViewById(rootView, id);
      if (llWc == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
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

      // The cast to LinearLayout happens only after all ten lookups succeed, so a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ItemVipOrderBinding((LinearLayout) rootView, btnApplicationAfterSales,
          btnCheckLogistics, goodMs, ivProduct, layoutButtons, llWc, tvOrderStatus, tvOrderTime,
          tvProductDesc, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

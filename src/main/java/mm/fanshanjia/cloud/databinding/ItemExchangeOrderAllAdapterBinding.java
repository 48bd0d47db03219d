/*
 * Gives typed access to the views of the item_exchange_order_all_adapter layout. That layout has a
 * LinearLayout root holding two ShapeButtons, an ImageView, a nested LinearLayout and five
 * TextViews. Both inflate overloads end in bind, and a view that is already inflated can also be
 * passed to bind directly. bind looks up each child by id in a fixed order and builds the instance
 * only when all nine are found. The first missing id stops the search and is reported by resource
 * name in a NullPointerException. Each field is assigned once in the constructor.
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

import com.hjq.shape.view.ShapeButton;

import mm.fanshanjia.cloud.R;

public final class ItemExchangeOrderAllAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnApplicationAfterSales;

  @NonNull
  public final ShapeButton btnCheckLogistics;

  @NonNull
  public final ImageView ivDd;

  @NonNull
  public final LinearLayout llWc;

  @NonNull
  public final TextView tvDdGg;

  @NonNull
  public final TextView tvDdName;

  @NonNull
  public final TextView tvDdTime;

  @NonNull
  public final TextView tvExchangeOrderStatus;

  @NonNull
  public final TextView tvGoodsSkuBean;

  private ItemExchangeOrderAllAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnApplicationAfterSales, @NonNull ShapeButton btnCheckLogistics,
      @NonNull ImageView ivDd, @NonNull LinearLayout llWc, @NonNull TextView tvDdGg,
      @NonNull TextView tvDdName, @NonNull TextView tvDdTime,
      @NonNull TextView tvExchangeOrderStatus, @NonNull TextView tvGoodsSkuBean) {
    this.rootView = rootView;
    this.btnApplicationAfterSales = btnApplicationAfterSales;
    this.btnCheckLogistics = btnCheckLogistics;
    this.ivDd = ivDd;
    this.llWc = llWc;
    this.tvDdGg = tvDdGg;
    this.tvDdName = tvDdName;
    this.tvDdTime = tvDdTime;
    this.tvExchangeOrderStatus = tvExchangeOrderStatus;
    this.tvGoodsSkuBean = tvGoodsSkuBean;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeOrderAllAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without being attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeOrderAllAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and the view is added by hand below. The parent is still used
    // for the root's layout params, and bind receives the item root rather than the parent, which
    // LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.item_exchange_order_all_adapter, parent, false);
    // When attachToParent is true the parent must not be null, or addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeOrderAllAdapterBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the code after the labelled block knows which
    // view was missing.
    int id;
    missingId: {
      id = R.id.btn_application_after_sales;
      ShapeButton btnApplicationAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (btnApplicationAfterSales == null) {
        break missingId;
      }

      id = R.id.btn_check_logistics;
      ShapeButton btnCheckLogistics = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckLogistics == null) {
        break missingId;
      }

      id = R.id.iv_dd;
      ImageView ivDd = ViewBindings.findChildViewById(rootView, id);
      if (ivDd == null) {
        break missingId;
      }

      id = R.id.ll_wc;
      LinearLayout llWc = ViewBindings.findChildViewById(rootView, id);
      if (llWc == null) {
        break missingId;
      }

      id = R.id.tv_dd_gg;
      TextView tvDdGg = ViewBindings.findChildViewById(rootView, id);
      if (tvDdGg == null) {
        break missingId;
      }

      id = R.id.tv_dd_name;
      TextView tvDdName = ViewBindings.findChildViewById(rootView, id);
      if (tvDdName == null) {
        break missingId;
      }

      id = R.id.tv_dd_time;
      TextView tvDdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDdTime == null) {
        break missingId;
      }

      id = R.id.tv_exchange_order_status;
      TextView tvExchangeOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_goods_sku_bean;
      TextView tvGoodsSkuBean = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsSkuBean == null) {
        break missingId;
      }

      // The cast assumes the view passed in is this layout's LinearLayout root; a root of another
      // type throws ClassCastException.
      return new ItemExchangeOrderAllAdapterBinding((LinearLayout) rootView,
          btnApplicationAfterSales, btnCheckLogistics, ivDd, llWc, tvDdGg, tvDdName, tvDdTime,
          tvExchangeOrderStatus, tvGoodsSkuBean);
    }
    // Reached only through a break. For example, if tv_dd_time is absent, id still holds
    // R.id.tv_dd_time and the message names that resource, while tv_exchange_order_status and
    // tv_goods_sku_bean are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_vip_order layout, whose root must be a LinearLayout, to two typed fields: a
 * SmartRefreshLayout and a RecyclerView. inflate builds the layout and hands the root to bind,
 * which finds refreshLayout and then rv_vip_orders and throws naming the first one absent, so
 * every instance holds both views.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mm.fanshanjia.cloud.R;

public final class ActivityVipOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvVipOrders;

  private ActivityVipOrderBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvVipOrders) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvVipOrders = rvVipOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; passing attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_vip_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipOrderBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Found under id rv_vip_orders; a root holding the refresh layout but not this list still
      // fails.
      id = R.id.rv_vip_orders;
      RecyclerView rvVipOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvVipOrders == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type fails with ClassCastException only after
      // both lookups pass.
      return new ActivityVipOrderBinding((LinearLayout) rootView, refreshLayout, rvVipOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

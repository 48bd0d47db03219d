/*
 * Binds the exchange_order_all_fragment layout, giving access to its refresh container and list.
 * The inflate overloads inflate and delegate to bind, which casts the root first, then resolves
 * exchangeRv and refreshLayout in order; the root itself also fills discoverMainRl.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mm.fanshanjia.cloud.R;

public final class ExchangeOrderAllFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView, since bind supplies the root for both.
   */
  public final LinearLayout discoverMainRl;

  public final RecyclerView exchangeRv;

  public final SmartRefreshLayout refreshLayout;

  private ExchangeOrderAllFragmentBinding(LinearLayout rootView, LinearLayout discoverMainRl,
      RecyclerView exchangeRv, SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.discoverMainRl = discoverMainRl;
    this.exchangeRv = exchangeRv;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExchangeOrderAllFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExchangeOrderAllFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.exchange_order_all_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExchangeOrderAllFragmentBinding bind(View rootView) {
    // Cast up front, so a non-LinearLayout root throws ClassCastException before any child lookup.
    LinearLayout rootLinearLayout = (LinearLayout) rootView;
    int id;
    // If exchangeRv is found but refreshLayout is not, id holds refreshLayout when the block is
    // left, and the exception reports that name.
    missingId: {
      id = R.id.exchangeRv;
      RecyclerView exchangeRv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Passing rootLinearLayout twice is what makes getRoot and discoverMainRl return one object.
      return new ExchangeOrderAllFragmentBinding(rootLinearLayout, rootLinearLayout, exchangeRv,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

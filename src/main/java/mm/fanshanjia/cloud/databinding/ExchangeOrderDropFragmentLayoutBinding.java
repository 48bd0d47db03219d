/*
 * Binds the exchange_order_drop_fragment_layout layout, exposing its exchangeRv list and reusing
 * the root as discoverMainRl. bind, reached from both inflate overloads, casts the root and looks
 * up the one list ID. It then either returns the binding or throws a NullPointerException with
 * that ID's resource name.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class ExchangeOrderDropFragmentLayoutBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout discoverMainRl;

  public final RecyclerView exchangeRv;

  private ExchangeOrderDropFragmentLayoutBinding(LinearLayout rootView,
      LinearLayout discoverMainRl, RecyclerView exchangeRv) {
    this.rootView = rootView;
    this.discoverMainRl = discoverMainRl;
    this.exchangeRv = exchangeRv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so attachToParent is false and the null parent is never dereferenced.
   */
  public static ExchangeOrderDropFragmentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExchangeOrderDropFragmentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.exchange_order_drop_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExchangeOrderDropFragmentLayoutBinding bind(View rootView) {
    // The cast precedes the lookup, so a wrong root type fails with ClassCastException rather than
    // the missing-view message.
    LinearLayout rootLinearLayout = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.exchangeRv;
      RecyclerView exchangeRv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRv == null) {
        break missingId;
      }

      // rootLinearLayout fills both the root and discoverMainRl.
      return new ExchangeOrderDropFragmentLayoutBinding(rootLinearLayout, rootLinearLayout,
          exchangeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the inflated exchange_order_shipped_fragment_layout tree and holds typed references to its
 * views. Callers can use either inflate overload, both of which end in bind, or pass an already
 * inflated root straight to bind. bind resolves the RecyclerView child once, so later code reads
 * fields instead of searching the tree.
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

import mm.fanshanjia.cloud.R;

public final class ExchangeOrderShippedFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout discoverMainRl;

  @NonNull
  public final RecyclerView exchangeRv;

  private ExchangeOrderShippedFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout discoverMainRl, @NonNull RecyclerView exchangeRv) {
    this.rootView = rootView;
    this.discoverMainRl = discoverMainRl;
    this.exchangeRv = exchangeRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExchangeOrderShippedFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExchangeOrderShippedFragmentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params. Attaching happens on the
    // next lines, which need a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.exchange_order_shipped_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExchangeOrderShippedFragmentLayoutBinding bind(@NonNull View rootView) {
    // The root itself serves as discoverMainRl, so that field and getRoot return the same
    // LinearLayout. A root of another type fails here with a ClassCastException.
    @NonNull LinearLayout discoverMainRl = (LinearLayout) rootView;

    @Nullable RecyclerView exchangeRv = ViewBindings.findChildViewById(rootView, R.id.exchangeRv);
    if (exchangeRv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.exchangeRv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ExchangeOrderShippedFragmentLayoutBinding((LinearLayout) rootView, discoverMainRl,
        exchangeRv);
  }
}

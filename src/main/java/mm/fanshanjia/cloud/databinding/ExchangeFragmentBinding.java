/*
 * Binds the exchange_fragment layout, exposing its bean balance and yesterday's income labels,
 * help and arrow icons, record row with its new-item icon, refresh container and list. The inflate
 * overloads produce the root and call bind, which casts the root first and then resolves eight
 * child IDs in order before building the binding. The root appears twice in the result: once as
 * the ViewBinding root and once as discoverMainRl.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mm.fanshanjia.cloud.R;

public final class ExchangeFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both arguments rather than
   * looking this one up.
   */
  public final LinearLayout discoverMainRl;

  public final ImageView exchangeHelpIv;

  public final RelativeLayout exchangeRecordLl;

  public final RecyclerView exchangeRv;

  public final ImageView exchangeSilverBeanArrowIv;

  public final TextView myBeanTv;

  public final ImageView recordNewIv;

  public final SmartRefreshLayout refreshLayout;

  public final TextView yesterdayIncomeTv;

  private ExchangeFragmentBinding(LinearLayout rootView, LinearLayout discoverMainRl,
      ImageView exchangeHelpIv, RelativeLayout exchangeRecordLl, RecyclerView exchangeRv,
      ImageView exchangeSilverBeanArrowIv, TextView myBeanTv, ImageView recordNewIv,
      SmartRefreshLayout refreshLayout, TextView yesterdayIncomeTv) {
    this.rootView = rootView;
    this.discoverMainRl = discoverMainRl;
    this.exchangeHelpIv = exchangeHelpIv;
    this.exchangeRecordLl = exchangeRecordLl;
    this.exchangeRv = exchangeRv;
    this.exchangeSilverBeanArrowIv = exchangeSilverBeanArrowIv;
    this.myBeanTv = myBeanTv;
    this.recordNewIv = recordNewIv;
    this.refreshLayout = refreshLayout;
    this.yesterdayIncomeTv = yesterdayIncomeTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ExchangeFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ExchangeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the layout root itself. With attachToParent true, the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.exchange_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExchangeFragmentBinding bind(View rootView) {
    // The cast runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when every child is present.
    LinearLayout rootLinearLayout = (LinearLayout) rootView;
    int id;
    // Each of the eight lookups records its ID in id before searching, so a break leaves the
    // failing ID for the error message. The first null ends the search, and later IDs are not
    // checked.
    missingId: {
      id = R.id.exchange_help_iv;
      ImageView exchangeHelpIv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeHelpIv == null) {
        break missingId;
      }

      id = R.id.exchange_record_ll;
      RelativeLayout exchangeRecordLl = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRecordLl == null) {
        break missingId;
      }

      id = R.id.exchangeRv;
      RecyclerView exchangeRv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeRv == null) {
        break missingId;
      }

      id = R.id.exchangeSilverBeanArrowIv;
      ImageView exchangeSilverBeanArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (exchangeSilverBeanArrowIv == null) {
        break missingId;
      }

      id = R.id.myBeanTv;
      TextView myBeanTv = ViewBindings.findChildViewById(rootView, id);
      if (myBeanTv == null) {
        break missingId;
      }

      id = R.id.recordNewIv;
      ImageView recordNewIv = ViewBindings.findChildViewById(rootView, id);
      if (recordNewIv == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.yesterdayIncomeTv;
      TextView yesterdayIncomeTv = ViewBindings.findChildViewById(rootView, id);
      if (yesterdayIncomeTv == null) {
        break missingId;
      }

      // Casting rootView again yields the same object as rootLinearLayout, so rootView and
      // discoverMainRl refer to one view.
      return new ExchangeFragmentBinding((LinearLayout) rootView, rootLinearLayout, exchangeHelpIv,
          exchangeRecordLl, exchangeRv, exchangeSilverBeanArrowIv, myBeanTv, recordNewIv,
          refreshLayout, yesterdayIncomeTv);
    }
    // For example, if myBeanTv is missing, the message is the fixed prefix followed by that ID's
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the after-sales type choice layout, a LinearLayout root holding two RelativeLayout rows,
 * one for exchange and one for refund, each paired with an ImageView. inflate produces the view
 * tree and bind collects the four children by id. Any child that cannot be found aborts
 * construction with an exception naming it. Click handling and image state are left to the code
 * that holds the binding.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class ActivitySelectAfterSalesTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivRefund;

  /**
   * These containers are separate fields from the ImageViews, so a listener on a layout row and an
   * image update on ivExchange act on different views.
   */
  @NonNull
  public final RelativeLayout layoutExchange;

  @NonNull
  public final RelativeLayout layoutRefund;

  private ActivitySelectAfterSalesTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivExchange, @NonNull ImageView ivRefund,
      @NonNull RelativeLayout layoutExchange, @NonNull RelativeLayout layoutRefund) {
    this.rootView = rootView;
    this.ivExchange = ivExchange;
    this.ivRefund = ivRefund;
    this.layoutExchange = layoutExchange;
    this.layoutRefund = layoutRefund;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAfterSalesTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, used when the root becomes the activity content
    // directly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAfterSalesTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so inflate always returns the layout root, which bind expects.
    // Attaching to a null parent when attachToParent is true throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_after_sales_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAfterSalesTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run iv_exchange, iv_refund, layout_exchange, layout_refund. Images are verified
    // before their containers, so a missing layout_refund is reported only after the other three
    // are found.
    missingId: {
      id = R.id.iv_exchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.iv_refund;
      ImageView ivRefund = ViewBindings.findChildViewById(rootView, id);
      if (ivRefund == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      RelativeLayout layoutExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.layout_refund;
      RelativeLayout layoutRefund = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefund == null) {
        break missingId;
      }

      // All four views are known non-null here. The cast fails if the layout root is not a
      // LinearLayout.
      return new ActivitySelectAfterSalesTypeBinding((LinearLayout) rootView, ivExchange, ivRefund,
          layoutExchange, layoutRefund);
    }
    // The numeric id becomes a readable package:id/entry name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the activity_redemption_successful layout into a binding with one required child, the
 * btn_check_order text view. inflate builds the tree and passes it to bind, which returns the
 * binding or throws if that view is missing.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class ActivityRedemptionSuccessfulBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCheckOrder;

  /**
   * Only bind calls this, after its single lookup has succeeded.
   */
  private ActivityRedemptionSuccessfulBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCheckOrder) {
    this.rootView = rootView;
    this.btnCheckOrder = btnCheckOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedemptionSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedemptionSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; the view is attached only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_redemption_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedemptionSuccessfulBinding bind(@NonNull View rootView) {
    // With only one view, no labeled block is needed: a failed lookup throws at once with a name
    // of the form package:id/btn_check_order.
    int id = R.id.btn_check_order;
    TextView btnCheckOrder = ViewBindings.findChildViewById(rootView, id);
    if (btnCheckOrder == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
    return new ActivityRedemptionSuccessfulBinding((LinearLayout) rootView, btnCheckOrder);
  }
}

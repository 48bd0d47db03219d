/*
 * Binds the activity_pay_vip_success layout, a LinearLayout root with one required
 * ShapeLinearLayout, either by inflating it or by wrapping an existing view. bind throws if that
 * child is absent, so the field is never null.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;

import mm.fanshanjia.cloud.R;

public final class ActivityPayVipSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout btnMemberCenter;

  /**
   * Private; bind calls it only after btnMemberCenter has been found.
   */
  private ActivityPayVipSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout btnMemberCenter) {
    this.rootView = rootView;
    this.btnMemberCenter = btnMemberCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayVipSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayVipSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.activity_pay_vip_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayVipSuccessBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // This is the only lookup, so any missing-view error names btnMemberCenter.
    missingId: {
      id = R.id.btnMemberCenter;
      ShapeLinearLayout btnMemberCenter = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberCenter == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPayVipSuccessBinding((LinearLayout) rootView, btnMemberCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

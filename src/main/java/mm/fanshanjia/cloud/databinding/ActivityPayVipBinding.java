/*
 * Binds the activity_pay_vip layout: a confirm button, a checkbox, and two text views under a
 * LinearLayout root. inflate builds the layout and passes it to bind. bind finds each view in a
 * fixed order and throws, naming the first one that is absent. A returned instance therefore holds
 * four non-null views.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;

import mm.fanshanjia.cloud.R;

public final class ActivityPayVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnConfirmPay;

  @NonNull
  public final CheckBox cbWxPay;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPrice;

  /**
   * The constructor is private and is reached only from bind, after all four views have been
   * found.
   */
  private ActivityPayVipBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnConfirmPay, @NonNull CheckBox cbWxPay,
      @NonNull TextView tvCountdown, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnConfirmPay = btnConfirmPay;
    this.cbWxPay = cbWxPay;
    this.tvCountdown = tvCountdown;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the view is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false and added to parent only on request.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_pay_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order is btnConfirmPay, cbWxPay, tvCountdown, tvPrice; if cbWxPay and tvPrice are both
    // absent, the error names cbWxPay.
    missingId: {
      id = R.id.btnConfirmPay;
      ShapeButton btnConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPay == null) {
        break missingId;
      }

      id = R.id.cbWxPay;
      // The found view is cast to CheckBox at this assignment, so a view with this id but of
      // another type throws ClassCastException.
      CheckBox cbWxPay = ViewBindings.findChildViewById(rootView, id);
      if (cbWxPay == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new ActivityPayVipBinding((LinearLayout) rootView, btnConfirmPay, cbWxPay, tvCountdown,
          tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_task_time layout, exposing its acknowledge button and TimeCountDownView as
 * fields. Both inflate methods lead into bind, which checks the two child IDs one after another
 * and throws if either is absent, so a returned binding never holds a null view.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

import mm.fanshanjia.cloud.R;
import mm.fanshanjia.cloud.widget.TimeCountDownView;

public final class DialogTaskTimeBinding implements ViewBinding {
  private final ShapeLinearLayout rootView;

  public final ShapeButton btnKnow;

  public final TimeCountDownView countdownView;

  private DialogTaskTimeBinding(ShapeLinearLayout rootView, ShapeButton btnKnow,
      TimeCountDownView countdownView) {
    this.rootView = rootView;
    this.btnKnow = btnKnow;
    this.countdownView = countdownView;
  }

  @Override
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  public static DialogTaskTimeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTaskTimeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_task_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTaskTimeBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // so the exception below names the first missing view. For example, if btnKnow is found but
    // countdown_view is not, the message reports countdown_view's resource name.
    missingId: {
      id = R.id.btnKnow;
      ShapeButton btnKnow = ViewBindings.findChildViewById(rootView, id);
      if (btnKnow == null) {
        break missingId;
      }

      id = R.id.countdown_view;
      TimeCountDownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      return new DialogTaskTimeBinding((ShapeLinearLayout) rootView, btnKnow, countdownView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

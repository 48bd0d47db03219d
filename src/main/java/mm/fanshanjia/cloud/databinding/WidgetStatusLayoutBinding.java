/*
 * Gives typed access to the widget_status_layout layout, whose LinearLayout root holds an
 * animation icon, a retry button and a text view. Both inflate overloads build the tree and pass
 * it to bind, which checks the three children in order and exposes the root a second time as
 * statusLayout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.SmartTextView;

import mm.fanshanjia.cloud.R;

public final class WidgetStatusLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView ivStatusIcon;

  @NonNull
  public final ShapeButton ivStatusRetry;

  @NonNull
  public final SmartTextView ivStatusText;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than a child.
   */
  @NonNull
  public final LinearLayout statusLayout;

  private WidgetStatusLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView ivStatusIcon, @NonNull ShapeButton ivStatusRetry,
      @NonNull SmartTextView ivStatusText, @NonNull LinearLayout statusLayout) {
    this.rootView = rootView;
    this.ivStatusIcon = ivStatusIcon;
    this.ivStatusRetry = ivStatusRetry;
    this.ivStatusText = ivStatusText;
    this.statusLayout = statusLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching, so the root has no
    // container-supplied layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetStatusLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below runs only on request; attachToParent true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.widget_status_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetStatusLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
     int id;
    // A lookup that returns null breaks out to the throw below, with id left at that lookup's ID;
    // for example, a layout lacking only iv_status_text passes the first two checks, and the
    // exception names iv_status_text.
    missingId: {
      id = R.id.iv_status_icon;
      LottieAnimationView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.iv_status_retry;
      ShapeButton ivStatusRetry = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusRetry == null) {
        break missingId;
      }

      id = R.id.iv_status_text;
      SmartTextView ivStatusText = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusText == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a root of another type throws a
      // ClassCastException instead of the missing-view exception.
      LinearLayout statusLayout = (LinearLayout) rootView;

      return new WidgetStatusLayoutBinding((LinearLayout) rootView, ivStatusIcon, ivStatusRetry,
          ivStatusText, statusLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

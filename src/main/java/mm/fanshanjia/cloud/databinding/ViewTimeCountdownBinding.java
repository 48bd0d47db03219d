/*
 * Binds the view_time_countdown layout into an existing parent instead of creating a standalone
 * root. inflate adds the layout's views straight into parent and then binds parent itself. getRoot
 * therefore returns the caller's container, not a view created here. bind finds the time container
 * and the hours, minutes and seconds text views, and fails on the first one that is missing.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

import mm.fanshanjia.cloud.R;

public final class ViewTimeCountdownBinding implements ViewBinding {
  /**
   * Typed as plain View because the root here is whatever parent the caller supplied, not a view
   * the layout defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ShapeLinearLayout timeContainer;

  @NonNull
  public final ShapeTextView tvHours;

  @NonNull
  public final ShapeTextView tvMinutes;

  @NonNull
  public final ShapeTextView tvSeconds;

  private ViewTimeCountdownBinding(@NonNull View rootView,
      @NonNull ShapeLinearLayout timeContainer, @NonNull ShapeTextView tvHours,
      @NonNull ShapeTextView tvMinutes, @NonNull ShapeTextView tvSeconds) {
    this.rootView = rootView;
    this.timeContainer = timeContainer;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimeCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout can only be added into a real container, so a null parent is rejected before
    // inflation with the parameter name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent. The next line binds parent,
    // so the lookups search the container that now holds those views.
    inflater.inflate(R.layout.view_time_countdown, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTimeCountdownBinding bind(@NonNull View rootView) {
    // The lookups search everything under the given root. When bind is called on a parent, other
    // children already in that parent that share one of these ids can be matched as well.
    int id;
    missingId: {
      id = R.id.time_container;
      ShapeLinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      ShapeTextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      ShapeTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_seconds;
      ShapeTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // No cast is applied to the root. Any View works here, unlike the other bindings, which
      // require a specific root class.
      return new ViewTimeCountdownBinding(rootView, timeContainer, tvHours, tvMinutes, tvSeconds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

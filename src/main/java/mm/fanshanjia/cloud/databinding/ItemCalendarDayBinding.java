/*
 * Binds one day cell of a calendar: a FrameLayout root with a status image, a day number text and
 * a today marker view. inflate builds item_calendar_day and delegates to bind, which fetches the
 * three children in order and throws if any is missing.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class ItemCalendarDayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDay;

  /**
   * Typed as plain View, so any view class carrying the viewToday ID satisfies the lookup.
   */
  @NonNull
  public final View viewToday;

  private ItemCalendarDayBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvDay, @NonNull View viewToday) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvDay = tvDay;
    this.viewToday = viewToday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_day, parent, false);
    // A null parent here makes addView throw, so attachToParent true requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.viewToday;
      View viewToday = ViewBindings.findChildViewById(rootView, id);
      if (viewToday == null) {
        break missingId;
      }

      // Built only after all three lookups return views. A root that is not a FrameLayout throws
      // ClassCastException at this cast.
      return new ItemCalendarDayBinding((FrameLayout) rootView, ivStatus, tvDay, viewToday);
    }
    // id holds whichever of ivStatus, tvDay or viewToday was looked up last, which is the one that
    // came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

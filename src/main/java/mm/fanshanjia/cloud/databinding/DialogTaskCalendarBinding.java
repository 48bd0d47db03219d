/*
 * Wraps the dialog_task_calendar layout so callers reach its close button, calendar list and date
 * label as typed fields instead of repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods or hand an already inflated root to bind. Both routes end in bind,
 * which looks up each child ID in order and builds the holder only when all three are found.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import mm.fanshanjia.cloud.R;

public final class DialogTaskCalendarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ShapeTextView btnClose;

  public final RecyclerView rvCalendar;

  public final ShapeTextView tvDate;

  private DialogTaskCalendarBinding(LinearLayout rootView, ShapeTextView btnClose,
      RecyclerView rvCalendar, ShapeTextView tvDate) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvCalendar = rvCalendar;
    this.tvDate = tvDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTaskCalendarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTaskCalendarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root rather than
    // the parent, which bind needs. The parent still supplies layout params, and attaching is done
    // by hand below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_task_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTaskCalendarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ShapeTextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new DialogTaskCalendarBinding((LinearLayout) rootView, btnClose, rvCalendar, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

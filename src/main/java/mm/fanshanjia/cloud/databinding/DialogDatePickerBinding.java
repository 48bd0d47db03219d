/*
 * Holds typed references to the views of the dialog_date_picker layout: a ShapeLinearLayout root,
 * two CustomWheelView pickers and two TextViews. Both inflate overloads end in bind, which looks
 * up each child beneath the root and only then calls the private constructor. As a result every
 * public field is assigned once and is non-null whenever an instance exists. A layout that lacks
 * any of the four children makes bind throw instead of returning a partly filled object.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;

import mm.fanshanjia.cloud.R;
import mm.fanshanjia.cloud.widget.CustomWheelView;

public final class DialogDatePickerBinding implements ViewBinding {
  /**
   * Kept private and typed as the concrete root class, so getRoot can return it without a cast.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final CustomWheelView monthPicker;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final CustomWheelView yearPicker;

  private DialogDatePickerBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull CustomWheelView monthPicker, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull CustomWheelView yearPicker) {
    this.rootView = rootView;
    this.monthPicker = monthPicker;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.yearPicker = yearPicker;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so here the parent
    // only supplies layout params; passing attachToParent as true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDatePickerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block and skips the return; id is reassigned before every
    // lookup, so it still names the view that was not found.
    missingId: {
      id = R.id.monthPicker;
      CustomWheelView monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.yearPicker;
      CustomWheelView yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ShapeLinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogDatePickerBinding((ShapeLinearLayout) rootView, monthPicker, tvCancel,
          tvConfirm, yearPicker);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing month
    // picker gives "Missing required view with ID: <package>:id/monthPicker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

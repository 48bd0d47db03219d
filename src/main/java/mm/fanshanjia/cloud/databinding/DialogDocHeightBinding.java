/*
 * Binds the dialog_doc_height layout: a ShapeLinearLayout root holding a ShapeButton and two
 * PickerRecyclerView lists. Every instance is built by bind, which checks the three children in a
 * fixed order before calling the private constructor. The public fields are therefore final and
 * non-null for the life of the binding.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

import mm.fanshanjia.cloud.R;
import mm.fanshanjia.cloud.widget.PickerRecyclerView;

public final class DialogDocHeightBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, not a child found beneath it.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final PickerRecyclerView rvDateMonth;

  @NonNull
  public final PickerRecyclerView rvDateYear;

  private DialogDocHeightBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull PickerRecyclerView rvDateMonth,
      @NonNull PickerRecyclerView rvDateYear) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.rvDateMonth = rvDateMonth;
    this.rvDateYear = rvDateYear;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView runs only when attachToParent is true, and that
    // path needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_doc_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocHeightBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in the order commit button, month list, year list. If both lists are missing,
    // the error names rv_date_month because it is checked first.
    missingId: {
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.rv_date_month;
      PickerRecyclerView rvDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvDateMonth == null) {
        break missingId;
      }

      id = R.id.rv_date_year;
      PickerRecyclerView rvDateYear = ViewBindings.findChildViewById(rootView, id);
      if (rvDateYear == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a ShapeLinearLayout.
      return new DialogDocHeightBinding((ShapeLinearLayout) rootView, btnCommit, rvDateMonth,
          rvDateYear);
    }
    // Reached only through a break, with id holding the child that failed; the message ends with
    // that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

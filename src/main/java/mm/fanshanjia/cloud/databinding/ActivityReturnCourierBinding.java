/*
 * Wraps an inflated return-courier layout whose root is a LinearLayout and exposes three of its
 * children as final fields: a submit text view, a courier-number input and a courier-company text
 * view. Both inflate overloads end in bind. bind looks up each child by id, then either builds the
 * binding or throws with the name of the missing id. A caller therefore gets either every field
 * set or no binding at all.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class ActivityReturnCourierBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etCourierNumber;

  @NonNull
  public final TextView tvCourierCompany;

  private ActivityReturnCourierBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etCourierNumber,
      @NonNull TextView tvCourierCompany) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etCourierNumber = etCourierNumber;
    this.tvCourierCompany = tvCourierCompany;
  }

  /**
   * Overrides ViewBinding's View-typed getRoot with the narrower LinearLayout type, so callers can
   * use layout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnCourierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnCourierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, and a
    // non-null parent still supplies the layout params. The root is attached by hand so that bind
    // always receives that root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_return_courier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnCourierBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Views are checked in field-name order: btn_submit, et_courier_number, tv_courier_company. If
    // the last two are both absent, only et_courier_number is reported.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_courier_number;
      EditText etCourierNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCourierNumber == null) {
        break missingId;
      }

      id = R.id.tv_courier_company;
      TextView tvCourierCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCourierCompany == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds. A root that is not a LinearLayout throws
      // ClassCastException here, not the missing-view error.
      return new ActivityReturnCourierBinding((LinearLayout) rootView, btnSubmit, etCourierNumber,
          tvCourierCompany);
    }
    // Turns the numeric id into its package:id/entry resource name, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

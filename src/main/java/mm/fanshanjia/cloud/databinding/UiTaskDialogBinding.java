/*
 * Binds the ui_task_dialog layout and keeps typed references to its title, its confirm button and
 * a NestedScrollWebView. The inflate overloads create the tree from the layout resource and
 * delegate to bind. bind checks the three children in order and builds the holder only when all of
 * them exist. Otherwise it throws, naming the first id that is missing.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.layout.NestedScrollWebView;
import com.hjq.widget.view.SmartTextView;

import mm.fanshanjia.cloud.R;

public final class UiTaskDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeButton tvUiConfirm;

  @NonNull
  public final SmartTextView tvUiTitle;

  @NonNull
  public final NestedScrollWebView wvDes;

  private UiTaskDialogBinding(@NonNull CardView rootView, @NonNull ShapeButton tvUiConfirm,
      @NonNull SmartTextView tvUiTitle, @NonNull NestedScrollWebView wvDes) {
    this.rootView = rootView;
    this.tvUiConfirm = tvUiConfirm;
    this.tvUiTitle = tvUiTitle;
    this.wvDes = wvDes;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiTaskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiTaskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent, so the inflated root gets no layout params
    // from a parent. Code that adds it somewhere later has to supply them.
    View root = inflater.inflate(R.layout.ui_task_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiTaskDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the confirm view is a ShapeButton, while ui_dialog uses a SmartTextView under the
      // same id. findChildViewById casts generically, so a view of the wrong type in the layout
      // fails with ClassCastException at this assignment.
      id = R.id.tv_ui_confirm;
      ShapeButton tvUiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      id = R.id.wvDes;
      NestedScrollWebView wvDes = ViewBindings.findChildViewById(rootView, id);
      if (wvDes == null) {
        break missingId;
      }

      return new UiTaskDialogBinding((CardView) rootView, tvUiConfirm, tvUiTitle, wvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

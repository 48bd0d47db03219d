/*
 * Binds the ui_warn_dialog layout, which has only a title and a confirm button under a CardView
 * root. inflate creates the tree and hands it to bind. bind resolves both children before it
 * constructs the holder, so every field of a returned instance is set.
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
import com.hjq.widget.view.SmartTextView;

import mm.fanshanjia.cloud.R;

public final class UiWarnDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeButton tvUiConfirm;

  @NonNull
  public final SmartTextView tvUiTitle;

  private UiWarnDialogBinding(@NonNull CardView rootView, @NonNull ShapeButton tvUiConfirm,
      @NonNull SmartTextView tvUiTitle) {
    this.rootView = rootView;
    this.tvUiConfirm = tvUiConfirm;
    this.tvUiTitle = tvUiTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static UiWarnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiWarnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added as parent's last child, and parent must not
    // be null.
    View root = inflater.inflate(R.layout.ui_warn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiWarnDialogBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, control skips the constructor and falls through to the exception lines,
    // with id still holding the child that was being searched for.
    missingId: {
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

      // Reached only when both lookups succeed. The root must be a CardView, or this cast throws.
      return new UiWarnDialogBinding((CardView) rootView, tvUiConfirm, tvUiTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_nick_change layout: a LinearLayout root holding a ConstraintLayout with its
 * TextView, a clear ImageView and a RegexEditText. Instances come only from bind, reached directly
 * or through either inflate overload. bind resolves the four children in a fixed order and throws
 * on the first one that is absent. Once built, all public fields are non-null and final.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.RegexEditText;

import mm.fanshanjia.cloud.R;

public final class DialogNickChangeBinding implements ViewBinding {
  /**
   * Only the root is private; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A separate view from dialogBottomSaveTv; both are looked up independently beneath the root.
   */
  @NonNull
  public final ConstraintLayout dialogBottomSave;

  @NonNull
  public final TextView dialogBottomSaveTv;

  @NonNull
  public final ImageView nameClearIv;

  @NonNull
  public final RegexEditText nameEt;

  private DialogNickChangeBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout dialogBottomSave, @NonNull TextView dialogBottomSaveTv,
      @NonNull ImageView nameClearIv, @NonNull RegexEditText nameEt) {
    this.rootView = rootView;
    this.dialogBottomSave = dialogBottomSave;
    this.dialogBottomSaveTv = dialogBottomSaveTv;
    this.nameClearIv = nameClearIv;
    this.nameEt = nameEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNickChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null means the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNickChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the optional addView afterwards needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_nick_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNickChangeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Order of checks: dialog_bottom_save, dialog_bottom_save_tv, name_clear_iv, name_et. If the
    // edit text and the clear icon are both missing, the error names name_clear_iv because it
    // comes first.
    missingId: {
      id = R.id.dialog_bottom_save;
      ConstraintLayout dialogBottomSave = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSave == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_save_tv;
      TextView dialogBottomSaveTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomSaveTv == null) {
        break missingId;
      }

      id = R.id.name_clear_iv;
      ImageView nameClearIv = ViewBindings.findChildViewById(rootView, id);
      if (nameClearIv == null) {
        break missingId;
      }

      id = R.id.name_et;
      RegexEditText nameEt = ViewBindings.findChildViewById(rootView, id);
      if (nameEt == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, or this cast throws ClassCastException.
      return new DialogNickChangeBinding((LinearLayout) rootView, dialogBottomSave, dialogBottomSaveTv,
          nameClearIv, nameEt);
    }
    // Reached only by a break, so id holds the missing child; its resource name completes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bottom dialog title bar, a ConstraintLayout holding a cancel icon, a left icon and a
 * title text, to typed fields. inflate reads include_dialog_bottom_title and passes the root to
 * bind; bind can also be called directly on a root that a parent layout already contains. All
 * three children must be found or bind throws, naming the first missing one in the order cancel,
 * left icon, title.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class IncludeDialogBottomTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogBottomCancel;

  @NonNull
  public final ImageView dialogBottomLeftIcon;

  @NonNull
  public final TextView dialogBottomTitle;

  private IncludeDialogBottomTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogBottomCancel, @NonNull ImageView dialogBottomLeftIcon,
      @NonNull TextView dialogBottomTitle) {
    this.rootView = rootView;
    this.dialogBottomCancel = dialogBottomCancel;
    this.dialogBottomLeftIcon = dialogBottomLeftIcon;
    this.dialogBottomTitle = dialogBottomTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogBottomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogBottomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_dialog_bottom_title, parent, false);
    // Attaching is done by hand after inflating with attach set to false. Passing attachToParent
    // true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogBottomTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_bottom_cancel;
      ImageView dialogBottomCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomCancel == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_left_icon;
      ImageView dialogBottomLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomLeftIcon == null) {
        break missingId;
      }

      id = R.id.dialog_bottom_title;
      TextView dialogBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogBottomTitle == null) {
        break missingId;
      }

      return new IncludeDialogBottomTitleBinding((ConstraintLayout) rootView, dialogBottomCancel,
          dialogBottomLeftIcon, dialogBottomTitle);
    }
    // getResourceName maps the numeric ID back to its resource entry name, so the message shows
    // the ID as written in the layout rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

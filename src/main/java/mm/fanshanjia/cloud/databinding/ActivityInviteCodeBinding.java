/*
 * Binds the invite-code layout, giving typed access to its ConstraintLayout root, two buttons and
 * a text input. inflate creates the view tree and passes it to bind. bind looks up each child by
 * id and builds the instance only when all three exist; otherwise it throws NullPointerException
 * naming the first missing id.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;

import mm.fanshanjia.cloud.R;

public final class ActivityInviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final ShapeButton btnJump;

  @NonNull
  public final ShapeEditText inviteCodeView;

  /**
   * Private, so only bind creates instances, after all three views have been checked.
   */
  private ActivityInviteCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnCommit, @NonNull ShapeButton btnJump,
      @NonNull ShapeEditText inviteCodeView) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.btnJump = btnJump;
    this.inviteCodeView = inviteCodeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller receives a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the root itself is returned and attaching happens in the
    // next step. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The ids mix styles: btn_commit uses an underscore, while btnJump and inviteCodeView do
      // not. Each field reads its own id exactly as written in the layout.
      id = R.id.btn_commit;
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.btnJump;
      ShapeButton btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      // inviteCodeView is checked last, so it is reported only when both buttons were found.
      id = R.id.inviteCodeView;
      ShapeEditText inviteCodeView = ViewBindings.findChildViewById(rootView, id);
      if (inviteCodeView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new ActivityInviteCodeBinding((ConstraintLayout) rootView, btnCommit, btnJump,
          inviteCodeView);
    }
    // If btnJump is missing, id still holds its value, so the message carries btnJump's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

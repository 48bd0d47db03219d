/*
 * Binds the activity_withdraw_amount layout, whose root is a FrameLayout, to eight typed view
 * fields. The inflate methods build the layout and hand its root to bind. bind finds each child by
 * ID in declaration order and returns a binding only when all eight are present; otherwise it
 * throws with the name of the first missing ID.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;

import mm.fanshanjia.cloud.R;

/**
 * Instances exist only through bind, which is the sole caller of the private constructor, so every
 * field is set exactly once and never null.
 */
public final class ActivityWithdrawAmountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeButton btnConfirmWithdraw;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final TextView tvApplyAmount;

  @NonNull
  public final TextView tvAvailableAmount;

  @NonNull
  public final TextView tvFrozenAmount;

  @NonNull
  public final TextView tvRuleDesc;

  @NonNull
  public final TextView tvWithdrawAll;

  private ActivityWithdrawAmountBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeButton btnConfirmWithdraw, @NonNull EditText etAmount, @NonNull ImageView ivBg,
      @NonNull TextView tvApplyAmount, @NonNull TextView tvAvailableAmount,
      @NonNull TextView tvFrozenAmount, @NonNull TextView tvRuleDesc,
      @NonNull TextView tvWithdrawAll) {
    this.rootView = rootView;
    this.btnConfirmWithdraw = btnConfirmWithdraw;
    this.etAmount = etAmount;
    this.ivBg = ivBg;
    this.tvApplyAmount = tvApplyAmount;
    this.tvAvailableAmount = tvAvailableAmount;
    this.tvFrozenAmount = tvFrozenAmount;
    this.tvRuleDesc = tvRuleDesc;
    this.tvWithdrawAll = tvWithdrawAll;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters. Attaching is done
    // below when asked, which needs a non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_withdraw_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawAmountBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labeled block can name it when a lookup
    // returns null.
    int id;
    missingId: {
      // Order matters for the message. If both btnConfirmWithdraw and tvRuleDesc are absent, this
      // first lookup breaks out, the other seven are skipped, and the exception names
      // btnConfirmWithdraw.
      id = R.id.btnConfirmWithdraw;
      ShapeButton btnConfirmWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmWithdraw == null) {
        break missingId;
      }

      id = R.id.etAmount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvApplyAmount;
      TextView tvApplyAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyAmount == null) {
        break missingId;
      }

      id = R.id.tvAvailableAmount;
      TextView tvAvailableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableAmount == null) {
        break missingId;
      }

      id = R.id.tvFrozenAmount;
      TextView tvFrozenAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFrozenAmount == null) {
        break missingId;
      }

      id = R.id.tvRuleDesc;
      TextView tvRuleDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDesc == null) {
        break missingId;
      }

      id = R.id.tvWithdrawAll;
      TextView tvWithdrawAll = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawAll == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root must be a FrameLayout or this cast
      // throws a ClassCastException.
      return new ActivityWithdrawAmountBinding((FrameLayout) rootView, btnConfirmWithdraw,
          etAmount, ivBg, tvApplyAmount, tvAvailableAmount, tvFrozenAmount, tvRuleDesc,
          tvWithdrawAll);
    }
    // getResourceName converts the numeric ID held in id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

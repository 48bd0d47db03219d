/*
 * Binds a withdrawal-record row to typed fields under a ConstraintLayout root: amount, time and
 * title text views plus a shape-styled text view. inflate creates the row and delegates to bind,
 * which checks the four children in order. If one is absent, bind throws a NullPointerException
 * with the resource name of the first missing child, so only a complete set reaches the private
 * constructor.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import mm.fanshanjia.cloud.R;

public final class ItemWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAmount;

  /**
   * Typed as ShapeTextView, so the layout must declare that widget under this id.
   * findChildViewById returns it through an unchecked generic cast, and a plain TextView there
   * would fail with ClassCastException at the assignment in bind.
   */
  @NonNull
  public final ShapeTextView tvConfirmTheWithdrawal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemWithdrawRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAmount,
      @NonNull ShapeTextView tvConfirmTheWithdrawal, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvConfirmTheWithdrawal = tvConfirmTheWithdrawal;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lends layout params only. Attaching is left to the addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvConfirmTheWithdrawal;
      ShapeTextView tvConfirmTheWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTheWithdrawal == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWithdrawRecordBinding((ConstraintLayout) rootView, tvAmount,
          tvConfirmTheWithdrawal, tvTime, tvTitle);
    }
    // id still holds the last id tried before the break, and getResourceName turns it into the
    // full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

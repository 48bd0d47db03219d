/*
 * Gives typed access to the pay_password_dialog layout: a ShapeLinearLayout root with a close
 * icon, a PasswordView, a RecyclerView and three SmartTextView labels. inflate builds the view
 * tree and passes it to bind. bind looks up the six child ids in a fixed order and returns a
 * binding only when all are present; otherwise it throws with the name of the first missing id.
 * Every public field is final and non-null once an instance exists.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.widget.view.SmartTextView;

import mm.fanshanjia.cloud.R;
import mm.fanshanjia.cloud.widget.PasswordView;

public final class PayPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPayClose;

  @NonNull
  public final PasswordView pwPayView;

  @NonNull
  public final RecyclerView rvPayList;

  @NonNull
  public final SmartTextView tvPayMoney;

  @NonNull
  public final SmartTextView tvPaySubTitle;

  @NonNull
  public final SmartTextView tvPayTitle;

  /**
   * Only bind calls this. tvPayMoney, tvPaySubTitle and tvPayTitle share a type, so swapping their
   * positions here or in the call below compiles but binds the wrong labels.
   */
  private PayPasswordDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView ivPayClose, @NonNull PasswordView pwPayView,
      @NonNull RecyclerView rvPayList, @NonNull SmartTextView tvPayMoney,
      @NonNull SmartTextView tvPaySubTitle, @NonNull SmartTextView tvPayTitle) {
    this.rootView = rootView;
    this.ivPayClose = ivPayClose;
    this.pwPayView = pwPayView;
    this.rvPayList = rvPayList;
    this.tvPayMoney = tvPayMoney;
    this.tvPaySubTitle = tvPaySubTitle;
    this.tvPayTitle = tvPayTitle;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pay_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayPasswordDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Stops at the first absent id. With both iv_pay_close and tv_pay_title missing, the
      // exception names iv_pay_close, since it is tried first.
      id = R.id.iv_pay_close;
      AppCompatImageView ivPayClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPayClose == null) {
        break missingId;
      }

      id = R.id.pw_pay_view;
      // PasswordView comes from the app's widget package; the found view is assigned to that type,
      // so the layout element must be a PasswordView or a subclass.
      PasswordView pwPayView = ViewBindings.findChildViewById(rootView, id);
      if (pwPayView == null) {
        break missingId;
      }

      id = R.id.rv_pay_list;
      RecyclerView rvPayList = ViewBindings.findChildViewById(rootView, id);
      if (rvPayList == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      SmartTextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tv_pay_sub_title;
      SmartTextView tvPaySubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaySubTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_title;
      SmartTextView tvPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTitle == null) {
        break missingId;
      }

      return new PayPasswordDialogBinding((ShapeLinearLayout) rootView, ivPayClose, pwPayView,
          rvPayList, tvPayMoney, tvPaySubTitle, tvPayTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

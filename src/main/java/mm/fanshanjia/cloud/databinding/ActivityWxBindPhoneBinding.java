/*
 * Binds the activity_wx_bind_phone layout, a ConstraintLayout root with an AccountView, a code
 * input, a countdown view, a policy checkbox row and a button. The inflate methods create the root
 * and pass it to bind. bind resolves the seven children by ID in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first ID it could not find.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;

import mm.fanshanjia.cloud.R;
import mm.fanshanjia.cloud.widget.AccountView;

public final class ActivityWxBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's AccountView. bind fails with a ClassCastException if the view under
   * account_view has another class.
   */
  @NonNull
  public final AccountView accountView;

  @NonNull
  public final ShapeButton btnBindLogin;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ClearEditText etLoginCode;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final TextView tvPolicy;

  /**
   * Private, so bind is the only path that creates a binding, and every argument has already been
   * null-checked there.
   */
  private ActivityWxBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountView accountView, @NonNull ShapeButton btnBindLogin,
      @NonNull CheckBox cbPolicy, @NonNull CountdownView countdownView,
      @NonNull ClearEditText etLoginCode, @NonNull LinearLayout llPolicy, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.btnBindLogin = btnBindLogin;
    this.cbPolicy = cbPolicy;
    this.countdownView = countdownView;
    this.etLoginCode = etLoginCode;
    this.llPolicy = llPolicy;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but never attaches. The check below
    // attaches on request and throws a NullPointerException if parent is null then.
    View root = inflater.inflate(R.layout.activity_wx_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxBindPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Breaks out on the first null lookup. With cb_policy missing, for example, id stays
    // R.id.cb_policy, the four later lookups are skipped, and the exception below names cb_policy.
    missingId: {
      id = R.id.account_view;
      AccountView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.btn_bind_login;
      ShapeButton btnBindLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnBindLogin == null) {
        break missingId;
      }

      id = R.id.cb_policy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.countdownView;
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.et_login_code;
      ClearEditText etLoginCode = ViewBindings.findChildViewById(rootView, id);
      if (etLoginCode == null) {
        break missingId;
      }

      id = R.id.ll_policy;
      LinearLayout llPolicy = ViewBindings.findChildViewById(rootView, id);
      if (llPolicy == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven children were found; a root of
      // another class throws a ClassCastException.
      return new ActivityWxBindPhoneBinding((ConstraintLayout) rootView, accountView, btnBindLogin,
          cbPolicy, countdownView, etLoginCode, llPolicy, tvPolicy);
    }
    // Only reachable through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

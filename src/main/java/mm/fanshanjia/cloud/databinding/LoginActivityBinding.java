/*
 * Binds the login layout to typed fields: an account entry view, a code entry with a countdown
 * view, a policy checkbox with its text and row, a commit button, a login image and one more text
 * view. Callers inflate it or bind an existing view, and use getRoot as the content. bind resolves
 * nine children in declaration order and throws, naming the first absent id, before any instance
 * exists. Every public field is therefore non-null once a binding is returned.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;

import mm.fanshanjia.cloud.R;
import mm.fanshanjia.cloud.widget.AccountView;

public final class LoginActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's AccountView, so the view under account_view must be that class; a different
   * widget there throws ClassCastException in bind.
   */
  @NonNull
  public final AccountView accountView;

  @NonNull
  public final ShapeButton btnLoginCommit;

  @NonNull
  public final CheckBox cbPolicy;

  @NonNull
  public final CountdownView countdownView;

  @NonNull
  public final ClearEditText etLoginCode;

  @NonNull
  public final LinearLayout llPolicy;

  @NonNull
  public final TextView someId;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final ImageView wxLogin;

  /**
   * The nine children arrive in the order bind finds them. someId and tvPolicy are both TextViews,
   * so swapping those arguments would compile but bind the wrong views.
   */
  private LoginActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AccountView accountView, @NonNull ShapeButton btnLoginCommit,
      @NonNull CheckBox cbPolicy, @NonNull CountdownView countdownView,
      @NonNull ClearEditText etLoginCode, @NonNull LinearLayout llPolicy,
      @NonNull TextView someId, @NonNull TextView tvPolicy, @NonNull ImageView wxLogin) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.btnLoginCommit = btnLoginCommit;
    this.cbPolicy = cbPolicy;
    this.countdownView = countdownView;
    this.etLoginCode = etLoginCode;
    this.llPolicy = llPolicy;
    this.someId = someId;
    this.tvPolicy = tvPolicy;
    this.wxLogin = wxLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout params derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through. The inflater gets false so it only builds layout
    // params from parent, and the addView below attaches if asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and its id is reported.
    int id;
    missingId: {
      // Lookups follow this order; if cb_policy and wxLogin were both missing, the break at
      // cb_policy comes first and the message names it.
      id = R.id.account_view;
      AccountView accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.btn_login_commit;
      ShapeButton btnLoginCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCommit == null) {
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

      id = R.id.some_id;
      TextView someId = ViewBindings.findChildViewById(rootView, id);
      if (someId == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.wxLogin;
      ImageView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the root cast assumes a LinearLayout and throws
      // ClassCastException otherwise.
      return new LoginActivityBinding((LinearLayout) rootView, accountView, btnLoginCommit,
          cbPolicy, countdownView, etLoginCode, llPolicy, someId, tvPolicy, wxLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the widget_pwd_ed_clear layout: a FrameLayout root holding a password
 * input and a clear icon. bind looks up the input, takes the root itself as llLoginPhone, then
 * looks up the icon; both inflate overloads end in that same bind.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.PasswordEditText;

import mm.fanshanjia.cloud.R;

public final class WidgetPwdEdClearBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PasswordEditText etPwd;

  @NonNull
  public final FrameLayout llLoginPhone;

  @NonNull
  public final ImageView pwdClearIv;

  private WidgetPwdEdClearBinding(@NonNull FrameLayout rootView, @NonNull PasswordEditText etPwd,
      @NonNull FrameLayout llLoginPhone, @NonNull ImageView pwdClearIv) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.llLoginPhone = llLoginPhone;
    this.pwdClearIv = pwdClearIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetPwdEdClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetPwdEdClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only lends layout parameters; attachToParent true with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_pwd_ed_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetPwdEdClearBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
     int id;
    missingId: {
      id = R.id.et_pwd;
      PasswordEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root of another type throws a
      // ClassCastException before pwd_clear_iv is checked; llLoginPhone and getRoot return the
      // same object.
      FrameLayout llLoginPhone = (FrameLayout) rootView;

      id = R.id.pwd_clear_iv;
      ImageView pwdClearIv = ViewBindings.findChildViewById(rootView, id);
      if (pwdClearIv == null) {
        break missingId;
      }

      return new WidgetPwdEdClearBinding((FrameLayout) rootView, etPwd, llLoginPhone, pwdClearIv);
    }
    // id holds et_pwd or pwd_clear_iv, whichever was found missing first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

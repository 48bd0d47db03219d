/*
 * Gives typed access to the widget_country_code_phone layout: a country code text view and an
 * account input inside a LinearLayout root. Both inflate overloads funnel into bind, which looks
 * the two children up in a fixed order and throws on the first one it cannot find.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.DrawableTextView;

import mm.fanshanjia.cloud.R;

public final class WidgetCountryCodePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DrawableTextView countryCodeTv;

  @NonNull
  public final ClearEditText etLoginAccount;

  @NonNull
  public final LinearLayout llLoginPhone;

  private WidgetCountryCodePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull DrawableTextView countryCodeTv, @NonNull ClearEditText etLoginAccount,
      @NonNull LinearLayout llLoginPhone) {
    this.rootView = rootView;
    this.countryCodeTv = countryCodeTv;
    this.etLoginAccount = etLoginAccount;
    this.llLoginPhone = llLoginPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCountryCodePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCountryCodePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the addView below runs only when asked; attachToParent true
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.widget_country_code_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCountryCodePhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
     int id;
    missingId: {
      id = R.id.country_code_tv;
      DrawableTextView countryCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeTv == null) {
        break missingId;
      }

      // This point is reached only after country_code_tv was found, so when the block is left, id
      // names the first missing view; for example, if both views are absent, the message names
      // country_code_tv.
      id = R.id.et_login_account;
      ClearEditText etLoginAccount = ViewBindings.findChildViewById(rootView, id);
      if (etLoginAccount == null) {
        break missingId;
      }

      // llLoginPhone is the root itself rather than a child, so it and getRoot return the same
      // LinearLayout; a root of another type throws a ClassCastException here, not the
      // missing-view exception.
      LinearLayout llLoginPhone = (LinearLayout) rootView;

      return new WidgetCountryCodePhoneBinding((LinearLayout) rootView, countryCodeTv,
          etLoginAccount, llLoginPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

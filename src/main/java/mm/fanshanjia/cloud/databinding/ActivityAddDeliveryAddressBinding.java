/*
 * Gives typed access to the views of the address form, so callers need no id lookups of their own.
 * Both inflate overloads build the view tree and pass its root to bind. bind finds all seven child
 * views by id and only then calls the private constructor. If any of them is absent, bind throws a
 * NullPointerException naming the first absent id, so a binding with a null field is never
 * returned.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import mm.fanshanjia.cloud.R;
import mm.fanshanjia.cloud.widget.AddressView;

/**
 * Holds the views of R.layout.activity_add_delivery_address, the form for adding or editing a
 * delivery address.
 */
public final class ActivityAddDeliveryAddressBinding implements ViewBinding {
  /**
   * Set once in the constructor, like every field, so a binding stays tied to the one view tree it
   * was built from.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView switchDefault;

  @NonNull
  public final TitleBar titleBar;

  private ActivityAddDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull AddressView addressView, @NonNull TextView btnSubmit, @NonNull EditText etAddress,
      @NonNull EditText etName, @NonNull EditText etPhone, @NonNull ImageView switchDefault,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.btnSubmit = btnSubmit;
    this.etAddress = etAddress;
    this.etName = etName;
    this.etPhone = etPhone;
    this.switchDefault = switchDefault;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted, because inflating with true would return the
    // parent instead of the layout's root; the root is added by hand below.
    View root = inflater.inflate(R.layout.activity_add_delivery_address, parent, false);
    if (attachToParent) {
      // parent is nullable, so asking to attach with a null parent throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDeliveryAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each step stores its id before the lookup, so a break leaves id holding the
    // id of the view that was missing.
    missingId: {
      id = R.id.addressView;
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.switchDefault;
      ImageView switchDefault = ViewBindings.findChildViewById(rootView, id);
      if (switchDefault == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails with
      // ClassCastException.
      return new ActivityAddDeliveryAddressBinding((LinearLayout) rootView, addressView, btnSubmit,
          etAddress, etName, etPhone, switchDefault, titleBar);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with no referenced children, so the binding only exposes its LinearLayout root.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import mm.fanshanjia.cloud.R;

public final class AddressListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AddressListEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching happens here when requested and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.address_list_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListEmptyBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null root; the cast alone would let null
    // through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a LinearLayout.
    return new AddressListEmptyBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps a layout whose only view is a ShapeTextView root, so tvEmailSuffix and the root are one
 * object and no ID lookup is done.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeTextView;

import mm.fanshanjia.cloud.R;

public final class ItemEmailSuffixBinding implements ViewBinding {
  @NonNull
  private final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView tvEmailSuffix;

  private ItemEmailSuffixBinding(@NonNull ShapeTextView rootView,
      @NonNull ShapeTextView tvEmailSuffix) {
    this.rootView = rootView;
    this.tvEmailSuffix = tvEmailSuffix;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmailSuffixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmailSuffixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachToParent is honoured by addView, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_email_suffix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmailSuffixBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so this check is what stops a null root from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails here with ClassCastException.
    ShapeTextView tvEmailSuffix = (ShapeTextView) rootView;

    return new ItemEmailSuffixBinding((ShapeTextView) rootView, tvEmailSuffix);
  }
}

/*
 * Wraps the fragment_safe_new layout and exposes only its LinearLayout root. No child views are
 * bound, so bind just null-checks and casts the root.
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

public final class FragmentSafeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentSafeNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_safe_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeNewBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds and would otherwise yield a binding whose getRoot
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a LinearLayout, for example a root from
    // another layout.
    return new FragmentSafeNewBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the activity_country_code_list layout to its LinearLayout root and a single required
 * ListView, country_code_lv. inflate builds the tree and bind wraps it, throwing a
 * NullPointerException with the id's resource name when the ListView is not found.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class ActivityCountryCodeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView countryCodeLv;

  private ActivityCountryCodeListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView countryCodeLv) {
    this.rootView = rootView;
    this.countryCodeLv = countryCodeLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryCodeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs layout params; the explicit addView below is what attaches,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_country_code_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryCodeListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.country_code_lv;
      // A view with this id that is not a ListView fails here with ClassCastException, not with
      // the missing-view error.
      ListView countryCodeLv = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeLv == null) {
        break missingId;
      }

      return new ActivityCountryCodeListBinding((LinearLayout) rootView, countryCodeLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

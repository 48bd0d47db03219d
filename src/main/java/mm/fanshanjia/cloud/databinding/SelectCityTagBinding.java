/*
 * Wraps the select_city_tag layout so callers reach its text view and root through typed fields
 * instead of repeated lookups. Either inflate overload ends in bind, which checks the one required
 * child and then builds the holder. bind can also be called directly on an already inflated view
 * whose root is a LinearLayout.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class SelectCityTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectCityItemTag;

  @NonNull
  public final LinearLayout selectCityTag;

  private SelectCityTagBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectCityItemTag, @NonNull LinearLayout selectCityTag) {
    this.rootView = rootView;
    this.selectCityItemTag = selectCityItemTag;
    this.selectCityTag = selectCityTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCityTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the parent supply layout parameters, and attaching
    // is done by hand below. If attachToParent is true, parent must not be null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.select_city_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCityTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.select_city_item_tag;
      TextView selectCityItemTag = ViewBindings.findChildViewById(rootView, id);
      if (selectCityItemTag == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, even though the
      // child was found.
      LinearLayout selectCityTag = (LinearLayout) rootView;

      return new SelectCityTagBinding((LinearLayout) rootView, selectCityItemTag, selectCityTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

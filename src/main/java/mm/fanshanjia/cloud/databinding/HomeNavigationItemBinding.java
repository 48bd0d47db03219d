/*
 * Binds the home_navigation_item layout, a LinearLayout holding two ImageViews and a TextView, so
 * callers can reach each child directly. bind looks up the three ids in order and throws a
 * NullPointerException naming the first absent one. Both inflate overloads end in bind.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class HomeNavigationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDrama;

  @NonNull
  public final ImageView ivHomeNavigation;

  @NonNull
  public final TextView tvHomeNavigation;

  private HomeNavigationItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDrama,
      @NonNull ImageView ivHomeNavigation, @NonNull TextView tvHomeNavigation) {
    this.rootView = rootView;
    this.ivDrama = ivDrama;
    this.ivHomeNavigation = ivHomeNavigation;
    this.tvHomeNavigation = tvHomeNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNavigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params. The root is attached separately so the layout's
    // own root is what gets bound.
    View root = inflater.inflate(R.layout.home_navigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNavigationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if only tv_home_navigation is missing, the first two lookups succeed, id is
    // left at R.id.tv_home_navigation, and that name appears in the message.
    missingId: {
      id = R.id.iv_drama;
      ImageView ivDrama = ViewBindings.findChildViewById(rootView, id);
      if (ivDrama == null) {
        break missingId;
      }

      id = R.id.iv_home_navigation;
      ImageView ivHomeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeNavigation == null) {
        break missingId;
      }

      id = R.id.tv_home_navigation;
      TextView tvHomeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeNavigation == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all three children are found.
      return new HomeNavigationItemBinding((LinearLayout) rootView, ivDrama, ivHomeNavigation,
          tvHomeNavigation);
    }
    // Reached only through a break. Resolves the numeric id to its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the favorite-list layout, which has a LinearLayout root and one RecyclerView child.
 * inflate builds the tree and calls bind. bind fetches the list by id and either returns a binding
 * holding both views or throws NullPointerException naming the missing id.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class ActivityFavoriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFavorite;

  private ActivityFavoriteBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFavorite) {
    this.rootView = rootView;
    this.rvFavorite = rvFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached, and the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater so the root view itself is returned; a true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // There is only one child, so a break here can only mean rvFavorite was not found.
    missingId: {
      id = R.id.rvFavorite;
      RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      // Casting assumes a LinearLayout root; a different root type ends in ClassCastException.
      return new ActivityFavoriteBinding((LinearLayout) rootView, rvFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name of the failing id is appended to the message so the missing view can be
    // identified by name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the activity_pick_up layout into typed references for a pick-up screen. inflate builds the
 * view tree and passes it to bind. bind finds two embedded fragment layouts and two text views by
 * id and wraps each fragment view in its own binding. If any id is missing, bind throws instead of
 * returning, so every instance it returns has all four references set.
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

public final class ActivityPickUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the embedded offline layout as a nested binding, not as a bare view, so callers reach
   * that layout's children through it.
   */
  @NonNull
  public final FragmentOfflinePickUpBinding fragmentOfflinePickUp;

  @NonNull
  public final FragmentOnlinePickUpBinding fragmentOnlinePickUp;

  @NonNull
  public final TextView tvOffline;

  @NonNull
  public final TextView tvOnline;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check there.
   */
  private ActivityPickUpBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentOfflinePickUpBinding fragmentOfflinePickUp,
      @NonNull FragmentOnlinePickUpBinding fragmentOnlinePickUp, @NonNull TextView tvOffline,
      @NonNull TextView tvOnline) {
    this.rootView = rootView;
    this.fragmentOfflinePickUp = fragmentOfflinePickUp;
    this.fragmentOnlinePickUp = fragmentOnlinePickUp;
    this.tvOffline = tvOffline;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the inflater build layout params from
    // the parent; the view is added to the parent separately just below.
    View root = inflater.inflate(R.layout.activity_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPickUpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.fragment_offline_pick_up;
      View fragmentOfflinePickUp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOfflinePickUp == null) {
        break missingId;
      }
      // The found view goes to the nested binding's own bind, which looks up the ids inside that
      // embedded layout.
      FragmentOfflinePickUpBinding binding_fragmentOfflinePickUp = FragmentOfflinePickUpBinding.bind(fragmentOfflinePickUp);

      id = R.id.fragment_online_pick_up;
      View fragmentOnlinePickUp = ViewBindings.findChildViewById(rootView, id);
      if (fragmentOnlinePickUp == null) {
        break missingId;
      }
      FragmentOnlinePickUpBinding binding_fragmentOnlinePickUp = FragmentOnlinePickUpBinding.bind(fragmentOnlinePickUp);

      id = R.id.tvOffline;
      TextView tvOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvOffline == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException instead of the missing-view error.
      return new ActivityPickUpBinding((LinearLayout) rootView, binding_fragmentOfflinePickUp,
          binding_fragmentOnlinePickUp, tvOffline, tvOnline);
    }
    // id still holds the last id tried, so the message names the first missing view in check
    // order. For example, if both fragments are found but tvOffline is not, the message ends with
    // a name of the form package:id/tvOffline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

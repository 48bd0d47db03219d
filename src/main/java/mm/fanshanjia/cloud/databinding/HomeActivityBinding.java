/*
 * Gives typed access to the home_activity layout: a LinearLayout root with five required children,
 * a RecyclerView, a NoScrollViewPager, a RelativeLayout and two ImageViews. inflate creates the
 * tree and passes the root to bind, which searches the ids in a fixed order and builds the binding
 * only when all five are present. A missing id aborts with a NullPointerException naming that id,
 * so renaming one of these ids in the layout shows up as soon as the binding is created.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.NoScrollViewPager;

import mm.fanshanjia.cloud.R;

public final class HomeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView messageClose;

  @NonNull
  public final ImageView messageIv;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final RecyclerView rvHomeNavigation;

  @NonNull
  public final NoScrollViewPager vpHomePager;

  private HomeActivityBinding(@NonNull LinearLayout rootView, @NonNull ImageView messageClose,
      @NonNull ImageView messageIv, @NonNull RelativeLayout messageLayout,
      @NonNull RecyclerView rvHomeNavigation, @NonNull NoScrollViewPager vpHomePager) {
    this.rootView = rootView;
    this.messageClose = messageClose;
    this.messageIv = messageIv;
    this.messageLayout = messageLayout;
    this.rvHomeNavigation = rvHomeNavigation;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root, not the parent, is returned, while the parent
    // still sets layout params.
    View root = inflater.inflate(R.layout.home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in declaration order. If message_layout and vp_home_pager are both missing,
    // only message_layout is reported, because the break leaves the block at the first gap.
    missingId: {
      id = R.id.message_close;
      ImageView messageClose = ViewBindings.findChildViewById(rootView, id);
      if (messageClose == null) {
        break missingId;
      }

      id = R.id.message_iv;
      ImageView messageIv = ViewBindings.findChildViewById(rootView, id);
      if (messageIv == null) {
        break missingId;
      }

      id = R.id.message_layout;
      RelativeLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.rv_home_navigation;
      RecyclerView rvHomeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeNavigation == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      // findChildViewById's generic result is cast to NoScrollViewPager on assignment. A view of
      // another class under this id throws ClassCastException rather than the missing-view error.
      NoScrollViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      // Only reached after all five lookups succeed. The root cast to LinearLayout happens last.
      return new HomeActivityBinding((LinearLayout) rootView, messageClose, messageIv,
          messageLayout, rvHomeNavigation, vpHomePager);
    }
    // id still holds the id whose lookup returned null, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the delivery-address layout so callers reach its root LinearLayout and four child views
 * through typed final fields instead of repeated lookups. Both inflate overloads end in bind, and
 * bind can also be called on a view tree that already exists. bind resolves each required child
 * before it calls the private constructor, so any instance it returns has no null fields. If a
 * child is missing, bind throws a NullPointerException that names the missing view's resource.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mm.fanshanjia.cloud.R;

public final class ActivityDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAddAddress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvAddress;

  @NonNull
  public final TitleBar titleBar;

  private ActivityDeliveryAddressBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAddAddress, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvAddress, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.btnAddAddress = btnAddAddress;
    this.refreshLayout = refreshLayout;
    this.rvAddress = rvAddress;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is laid out with no parent's layout params and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the root itself and not the parent,
    // while a non-null parent still supplies layout params. Attaching is then done by hand.
    // Passing attachToParent true with a null parent fails with a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup sets id before it searches, so on a break, id holds the view that failed.
    missingId: {
      id = R.id.btnAddAddress;
      TextView btnAddAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAddress == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvAddress;
      RecyclerView rvAddress = ViewBindings.findChildViewById(rootView, id);
      if (rvAddress == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout. A root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityDeliveryAddressBinding((LinearLayout) rootView, btnAddAddress,
          refreshLayout, rvAddress, titleBar);
    }
    // Checks run in field order, so if both refreshLayout and titleBar are absent, the message
    // names refreshLayout only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references for fragment_drama_list, whose root is a SmartRefreshLayout containing
 * the rvNewDrama list. Both inflate overloads funnel into bind, which resolves the list once.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mm.fanshanjia.cloud.R;

public final class FragmentDramaListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNewDrama;

  private FragmentDramaListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvNewDrama) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvNewDrama = rvNewDrama;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout params. The explicit addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drama_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaListBinding bind(@NonNull View rootView) {
    // refreshLayout is the root view itself, so getRoot and refreshLayout return the same object.
    // A root that is not a SmartRefreshLayout throws ClassCastException here, before the list
    // lookup.
    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

    @Nullable RecyclerView rvNewDrama = ViewBindings.findChildViewById(rootView, R.id.rvNewDrama);
    // A missing rvNewDrama is reported as a NullPointerException naming the id's full resource
    // name, so the binding is never built with a null field.
    if (rvNewDrama == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rvNewDrama);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentDramaListBinding((SmartRefreshLayout) rootView, refreshLayout, rvNewDrama);
  }
}

/*
 * Binds the address_dialog layout, whose root is a ShapeLinearLayout, to a close image, a tab
 * RecyclerView, a title text and a ViewPager2. bind looks each up by ID and either returns the
 * binding or throws with the first missing ID's name.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeLinearLayout;

import mm.fanshanjia.cloud.R;

public final class AddressDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ShapeLinearLayout because bind casts the root to it.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAddressClose;

  @NonNull
  public final RecyclerView rvAddressTab;

  @NonNull
  public final AppCompatTextView tvAddressTitle;

  @NonNull
  public final ViewPager2 vpAddressPager;

  private AddressDialogBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull AppCompatImageView ivAddressClose, @NonNull RecyclerView rvAddressTab,
      @NonNull AppCompatTextView tvAddressTitle, @NonNull ViewPager2 vpAddressPager) {
    this.rootView = rootView;
    this.ivAddressClose = ivAddressClose;
    this.rvAddressTab = rvAddressTab;
    this.tvAddressTitle = tvAddressTitle;
    this.vpAddressPager = vpAddressPager;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the root detached even when a parent is given; the parent only supplies
    // layout parameters. A requested attach with a null parent throws in addView.
    View root = inflater.inflate(R.layout.address_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null breaks out. When both the tab list and the
    // pager are absent, the exception names rv_address_tab.
    missingId: {
      id = R.id.iv_address_close;
      AppCompatImageView ivAddressClose = ViewBindings.findChildViewById(rootView, id);
      if (ivAddressClose == null) {
        break missingId;
      }

      id = R.id.rv_address_tab;
      RecyclerView rvAddressTab = ViewBindings.findChildViewById(rootView, id);
      if (rvAddressTab == null) {
        break missingId;
      }

      id = R.id.tv_address_title;
      AppCompatTextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressTitle == null) {
        break missingId;
      }

      id = R.id.vp_address_pager;
      ViewPager2 vpAddressPager = ViewBindings.findChildViewById(rootView, id);
      if (vpAddressPager == null) {
        break missingId;
      }

      // A root of any class other than ShapeLinearLayout throws a ClassCastException here, after
      // the four lookups have passed.
      return new AddressDialogBinding((ShapeLinearLayout) rootView, ivAddressClose, rvAddressTab,
          tvAddressTitle, vpAddressPager);
    }
    // getResourceName maps the failing numeric ID in id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_video layout: a ConstraintLayout root with two required children, a
 * FrameLayout and an ImageView. inflate builds the tree and hands the root to bind. bind finds
 * both children by id and throws a NullPointerException naming the first id it could not find.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final ImageView ivVideoZhuan;

  private FragmentVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flVideoContainer, @NonNull ImageView ivVideoZhuan) {
    this.rootView = rootView;
    this.flVideoContainer = flVideoContainer;
    this.ivVideoZhuan = ivVideoZhuan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The root is attached manually so the value
    // handed to bind is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported. If both children are missing, the message names
    // fl_video_container, because the break happens before iv_video_zhuan is searched.
    missingId: {
      id = R.id.fl_video_container;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.iv_video_zhuan;
      ImageView ivVideoZhuan = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoZhuan == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a missing child is reported before a wrong root
      // type would be.
      return new FragmentVideoBinding((ConstraintLayout) rootView, flVideoContainer, ivVideoZhuan);
    }
    // Reached only through a break, with id still holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

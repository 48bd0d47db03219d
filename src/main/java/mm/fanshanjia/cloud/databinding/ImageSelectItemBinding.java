/*
 * Holds typed references to one cell of the image picker grid: a RatioFrameLayout root with a
 * checkbox, the frame around it and a ScaleImageView. A cell is built either by inflate, which
 * reads the image_select_item layout and delegates to bind, or by calling bind on an existing
 * root. Lookups run checkbox, frame, image, and the first one that comes back null ends binding
 * with an exception.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.layout.RatioFrameLayout;
import com.hjq.widget.view.ScaleImageView;

import mm.fanshanjia.cloud.R;

public final class ImageSelectItemBinding implements ViewBinding {
  @NonNull
  private final RatioFrameLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbImageSelectCheck;

  @NonNull
  public final FrameLayout flImageSelectCheck;

  @NonNull
  public final ScaleImageView ivImageSelectImage;

  private ImageSelectItemBinding(@NonNull RatioFrameLayout rootView,
      @NonNull AppCompatCheckBox cbImageSelectCheck, @NonNull FrameLayout flImageSelectCheck,
      @NonNull ScaleImageView ivImageSelectImage) {
    this.rootView = rootView;
    this.cbImageSelectCheck = cbImageSelectCheck;
    this.flImageSelectCheck = flImageSelectCheck;
    this.ivImageSelectImage = ivImageSelectImage;
  }

  @Override
  @NonNull
  public RatioFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the cell gets no layout params from a container until it is
    // added to one later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageSelectItemBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the error path, where id still holds the ID of the view
    // just looked up.
    missingId: {
      id = R.id.cb_image_select_check;
      AppCompatCheckBox cbImageSelectCheck = ViewBindings.findChildViewById(rootView, id);
      if (cbImageSelectCheck == null) {
        break missingId;
      }

      id = R.id.fl_image_select_check;
      FrameLayout flImageSelectCheck = ViewBindings.findChildViewById(rootView, id);
      if (flImageSelectCheck == null) {
        break missingId;
      }

      id = R.id.iv_image_select_image;
      ScaleImageView ivImageSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImageSelectImage == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RatioFrameLayout; another root type throws
      // ClassCastException here rather than the missing-view error.
      return new ImageSelectItemBinding((RatioFrameLayout) rootView, cbImageSelectCheck,
          flImageSelectCheck, ivImageSelectImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the dialog_inside_pic layout: a ShapeLinearLayout root with two TextViews.
 * The inflate overloads delegate to bind, which finds both children, verifies they exist and only
 * then builds the instance. The fields are final and non-null from then on.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;

import mm.fanshanjia.cloud.R;

public final class DialogInsidePicBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete type.
   */
  @NonNull
  private final ShapeLinearLayout rootView;

  @NonNull
  public final TextView picAlbumTv;

  @NonNull
  public final TextView picCameraTv;

  private DialogInsidePicBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull TextView picAlbumTv, @NonNull TextView picCameraTv) {
    this.rootView = rootView;
    this.picAlbumTv = picAlbumTv;
    this.picCameraTv = picCameraTv;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInsidePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and without attaching, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInsidePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation rather than by the inflater; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_inside_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInsidePicBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // pic_album_tv is checked before pic_camera_tv, so the album view is reported when both are
    // missing.
    missingId: {
      id = R.id.pic_album_tv;
      TextView picAlbumTv = ViewBindings.findChildViewById(rootView, id);
      if (picAlbumTv == null) {
        break missingId;
      }

      id = R.id.pic_camera_tv;
      TextView picCameraTv = ViewBindings.findChildViewById(rootView, id);
      if (picCameraTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ShapeLinearLayout.
      return new DialogInsidePicBinding((ShapeLinearLayout) rootView, picAlbumTv, picCameraTv);
    }
    // id still holds the lookup that failed, and its resource name becomes the tail of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_image_detail, a layout made of one PhotoView that is both the root and the only bound
 * view. The inflate overloads inflate it and pass it to bind, which rejects null and casts the
 * root. photoView and rootView end up referring to the same object.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;

import mm.fanshanjia.cloud.R;

public final class ItemImageDetailBinding implements ViewBinding {
  @NonNull
  private final PhotoView rootView;

  @NonNull
  public final PhotoView photoView;

  private ItemImageDetailBinding(@NonNull PhotoView rootView, @NonNull PhotoView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public PhotoView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageDetailBinding bind(@NonNull View rootView) {
    // With no id lookup to fail, this check is what keeps a null root from producing a binding
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than PhotoView makes this cast throw ClassCastException.
    PhotoView photoView = (PhotoView) rootView;

    return new ItemImageDetailBinding((PhotoView) rootView, photoView);
  }
}

/*
 * Binds item_image_list, a layout that is a single QMUIRadiusImageView serving as both root and
 * bound view. The inflate overloads inflate it and delegate to bind, which rejects a null view and
 * casts it. ivImage and rootView hold the same object.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import mm.fanshanjia.cloud.R;

public final class ItemImageListBinding implements ViewBinding {
  @NonNull
  private final QMUIRadiusImageView rootView;

  @NonNull
  public final QMUIRadiusImageView ivImage;

  private ItemImageListBinding(@NonNull QMUIRadiusImageView rootView,
      @NonNull QMUIRadiusImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public QMUIRadiusImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached by hand so bind sees the image
    // view itself.
    View root = inflater.inflate(R.layout.item_image_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageListBinding bind(@NonNull View rootView) {
    // No child lookup takes place here, so a null root is caught explicitly instead of being cast
    // into null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the root to be a QMUIRadiusImageView; another view type throws
    // ClassCastException.
    QMUIRadiusImageView ivImage = (QMUIRadiusImageView) rootView;

    return new ItemImageListBinding((QMUIRadiusImageView) rootView, ivImage);
  }
}

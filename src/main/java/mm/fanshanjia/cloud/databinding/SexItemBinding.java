/*
 * Wraps the sex_item layout, whose root is a single ShapeCheckBox used both as root and as
 * btnItem. Both inflate overloads end in bind, which checks for null and casts.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.view.ShapeCheckBox;

import mm.fanshanjia.cloud.R;

public final class SexItemBinding implements ViewBinding {
  @NonNull
  private final ShapeCheckBox rootView;

  @NonNull
  public final ShapeCheckBox btnItem;

  private SexItemBinding(@NonNull ShapeCheckBox rootView, @NonNull ShapeCheckBox btnItem) {
    this.rootView = rootView;
    this.btnItem = btnItem;
  }

  @Override
  @NonNull
  public ShapeCheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static SexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout parameters only. Attaching is done below and needs a non-null parent
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.sex_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ShapeCheckBox fails here with ClassCastException. btnItem and
    // rootView end up as the same object.
    ShapeCheckBox btnItem = (ShapeCheckBox) rootView;

    return new SexItemBinding((ShapeCheckBox) rootView, btnItem);
  }
}

/*
 * Binds the activity_change_phone layout, under a ConstraintLayout root, to a ShapeButton, three
 * ClearEditText fields, a TitleBar and a CountdownView. inflate builds the view tree and hands it
 * to bind, which resolves the six ids one after another and constructs the binding only when none
 * is absent. The first absent id ends the lookups and is reported in a NullPointerException.
 * Fields are final and public, and getRoot returns the root.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.widget.view.ClearEditText;
import com.hjq.widget.view.CountdownView;

import mm.fanshanjia.cloud.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnSave;

  @NonNull
  public final ClearEditText etNewPhone;

  @NonNull
  public final ClearEditText etOldPhone;

  @NonNull
  public final ClearEditText etVerifyCode;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Holds the view with id tvGetCode, which bind requires to be a CountdownView.
   */
  @NonNull
  public final CountdownView tvGetCode;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityChangePhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnSave, @NonNull ClearEditText etNewPhone,
      @NonNull ClearEditText etOldPhone, @NonNull ClearEditText etVerifyCode,
      @NonNull TitleBar titleBar, @NonNull CountdownView tvGetCode) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etNewPhone = etNewPhone;
    this.etOldPhone = etOldPhone;
    this.etVerifyCode = etVerifyCode;
    this.titleBar = titleBar;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent, so the returned view is always the
    // layout root, which bind expects; attaching is done by addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is btnSave, etNewPhone, etOldPhone, etVerifyCode, titleBar, tvGetCode; if only
    // etVerifyCode and tvGetCode are missing, the error names etVerifyCode, the fourth lookup.
    missingId: {
      id = R.id.btnSave;
      ShapeButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etNewPhone;
      ClearEditText etNewPhone = ViewBindings.findChildViewById(rootView, id);
      if (etNewPhone == null) {
        break missingId;
      }

      id = R.id.etOldPhone;
      ClearEditText etOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (etOldPhone == null) {
        break missingId;
      }

      id = R.id.etVerifyCode;
      ClearEditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      CountdownView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      return new ActivityChangePhoneBinding((ConstraintLayout) rootView, btnSave, etNewPhone,
          etOldPhone, etVerifyCode, titleBar, tvGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

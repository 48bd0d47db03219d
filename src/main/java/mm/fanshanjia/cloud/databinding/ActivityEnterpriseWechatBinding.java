/*
 * Binds the enterprise-wechat layout, giving typed access to its LinearLayout root, a save button
 * and a QR-code image view. inflate creates the view tree and passes it to bind, which finds each
 * child by id and builds the instance only when both are present.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;

import mm.fanshanjia.cloud.R;

public final class ActivityEnterpriseWechatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnSave;

  @NonNull
  public final ShapeImageView ivQrcode;

  private ActivityEnterpriseWechatBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnSave, @NonNull ShapeImageView ivQrcode) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivQrcode = ivQrcode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseWechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller receives a standalone root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root is returned directly; the parent, when given,
    // supplies only layout params until addView runs. attachToParent true with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_enterprise_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseWechatBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The field btnSave is looked up by the resource id btn_save, and ivQrcode by iv_qrcode;
      // renaming an id in the layout changes which field it feeds.
      id = R.id.btn_save;
      ShapeButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ShapeImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityEnterpriseWechatBinding((LinearLayout) rootView, btnSave, ivQrcode);
    }
    // If btn_save is absent, the loop stops before iv_qrcode is checked, so the message names
    // btn_save even when both are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

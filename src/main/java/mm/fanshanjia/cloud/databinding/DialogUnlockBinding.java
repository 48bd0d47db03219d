/*
 * Binds the dialog_unlock layout, holding its ad unlock row, close icon and ad description text.
 * The inflate overloads produce the root view and pass it to bind, which requires all three child
 * IDs before building the holder.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class DialogUnlockBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout btnUnlockByAd;

  public final ImageView ivUnlockClose;

  public final TextView tvUnlockByAdDesc;

  private DialogUnlockBinding(LinearLayout rootView, RelativeLayout btnUnlockByAd,
      ImageView ivUnlockClose, TextView tvUnlockByAdDesc) {
    this.rootView = rootView;
    this.btnUnlockByAd = btnUnlockByAd;
    this.ivUnlockClose = ivUnlockClose;
    this.tvUnlockByAdDesc = tvUnlockByAdDesc;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent, so the root gets no parent layout params and is never
   * attached.
   */
  public static DialogUnlockBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogUnlockBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogUnlockBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_unlock_by_ad;
      RelativeLayout btnUnlockByAd = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlockByAd == null) {
        break missingId;
      }

      id = R.id.iv_unlock_close;
      ImageView ivUnlockClose = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockClose == null) {
        break missingId;
      }

      id = R.id.tv_unlock_by_ad_desc;
      TextView tvUnlockByAdDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockByAdDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type fails here with a ClassCastException rather than the missing-view error.
      return new DialogUnlockBinding((LinearLayout) rootView, btnUnlockByAd, ivUnlockClose,
          tvUnlockByAdDesc);
    }
    // getResourceName turns the failing integer ID back into its package-qualified name, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

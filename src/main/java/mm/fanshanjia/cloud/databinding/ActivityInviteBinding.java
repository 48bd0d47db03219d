/*
 * Binds the invite layout, holding its ConstraintLayout root and nine children: two buttons, two
 * image views, a LinearLayout and four text-bearing views including the title bar. inflate creates
 * the view tree and hands it to bind. bind checks each child in a fixed order and stops at the
 * first one missing. A binding is built only after all nine are found, so its fields are non-null.
 * When a child is absent, a NullPointerException carries that child's resource name.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;

import mm.fanshanjia.cloud.R;

public final class ActivityInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCopy;

  @NonNull
  public final ShapeButton btnSave;

  @NonNull
  public final ImageView ivHade;

  @NonNull
  public final ShapeImageView ivQrcode;

  @NonNull
  public final LinearLayout llInvite;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ActivityInviteBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCopy,
      @NonNull ShapeButton btnSave, @NonNull ImageView ivHade, @NonNull ShapeImageView ivQrcode,
      @NonNull LinearLayout llInvite, @NonNull TitleBar titleBar, @NonNull TextView tvInvite,
      @NonNull TextView tvInviteCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.btnSave = btnSave;
    this.ivHade = ivHade;
    this.ivQrcode = ivQrcode;
    this.llInvite = llInvite;
    this.titleBar = titleBar;
    this.tvInvite = tvInvite;
    this.tvInviteCode = tvInviteCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root. When attachToParent is
    // true, the parent must be non-null for addView to succeed.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Resource ids use underscore names (btn_copy, iv_hade, ll_invite and so on) while the fields
    // use camelCase. Each lookup sets id first so a break reports the right view.
    missingId: {
      id = R.id.btn_copy;
      TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ShapeButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // ivHade is looked up with the id iv_hade; that field name must stay in step with the layout
      // id.
      id = R.id.iv_hade;
      ImageView ivHade = ViewBindings.findChildViewById(rootView, id);
      if (ivHade == null) {
        break missingId;
      }

      id = R.id.iv_qrcode;
      ShapeImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.ll_invite;
      LinearLayout llInvite = ViewBindings.findChildViewById(rootView, id);
      if (llInvite == null) {
        break missingId;
      }

      // titleBar is the one id here without an underscore, so a layout change must keep that exact
      // name.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_invite_code;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      // tvName is checked last, so it is reported only when the eight earlier views were all
      // present.
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityInviteBinding((ConstraintLayout) rootView, btnCopy, btnSave, ivHade,
          ivQrcode, llInvite, titleBar, tvInvite, tvInviteCode, tvName);
    }
    // For example, if btn_copy is missing, the block exits at the first check, and the message
    // names btn_copy even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the settings screen, whose root is a NestedScrollView. Its fields are a logout TextView,
 * an avatar ShapeImageView and ten SettingBar rows, one field each for tool check, logout,
 * agreement, avatar, nickname, phone, privacy, update, version and WeChat. inflate creates the
 * tree, optionally attaches it, and passes the root to bind. bind walks all twelve ids in
 * field-name order and fails fast on the first absent one. Because construction happens only after
 * every lookup succeeds, a caller never sees a binding with an unset field.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.widget.layout.SettingBar;

import mm.fanshanjia.cloud.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so the whole settings list scrolls as one unit; the twelve
   * fields are views somewhere inside that scroll container.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This TextView and sbLogout are two distinct views with separate ids. Listeners set on one do
   * not affect the other.
   */
  @NonNull
  public final TextView btnSettingLogout;

  @NonNull
  public final ShapeImageView ivSettingAvatar;

  @NonNull
  public final SettingBar sbCheckTool;

  @NonNull
  public final SettingBar sbLogout;

  @NonNull
  public final SettingBar sbSettingAgreement;

  @NonNull
  public final SettingBar sbSettingAvatar;

  @NonNull
  public final SettingBar sbSettingNickname;

  @NonNull
  public final SettingBar sbSettingPhone;

  @NonNull
  public final SettingBar sbSettingPrivacy;

  @NonNull
  public final SettingBar sbSettingUpdate;

  @NonNull
  public final SettingBar sbSettingVersion;

  @NonNull
  public final SettingBar sbSettingWechat;

  private ActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView btnSettingLogout, @NonNull ShapeImageView ivSettingAvatar,
      @NonNull SettingBar sbCheckTool, @NonNull SettingBar sbLogout,
      @NonNull SettingBar sbSettingAgreement, @NonNull SettingBar sbSettingAvatar,
      @NonNull SettingBar sbSettingNickname, @NonNull SettingBar sbSettingPhone,
      @NonNull SettingBar sbSettingPrivacy, @NonNull SettingBar sbSettingUpdate,
      @NonNull SettingBar sbSettingVersion, @NonNull SettingBar sbSettingWechat) {
    this.rootView = rootView;
    this.btnSettingLogout = btnSettingLogout;
    this.ivSettingAvatar = ivSettingAvatar;
    this.sbCheckTool = sbCheckTool;
    this.sbLogout = sbLogout;
    this.sbSettingAgreement = sbSettingAgreement;
    this.sbSettingAvatar = sbSettingAvatar;
    this.sbSettingNickname = sbSettingNickname;
    this.sbSettingPhone = sbSettingPhone;
    this.sbSettingPrivacy = sbSettingPrivacy;
    this.sbSettingUpdate = sbSettingUpdate;
    this.sbSettingVersion = sbSettingVersion;
    this.sbSettingWechat = sbSettingWechat;
  }

  /**
   * The covariant return gives callers a NestedScrollView, for example to scroll the settings back
   * to the top, without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the NestedScrollView root, while a given
    // parent still shapes its layout params. Manual attachment keeps that return value.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Twelve lookups follow field-name order, btn_setting_logout first and sb_setting_wechat last.
    // If the layout lacks both sb_logout and sb_setting_phone, the break happens at sb_logout, the
    // fourth check, and sb_setting_phone is never examined.
    missingId: {
      id = R.id.btn_setting_logout;
      TextView btnSettingLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingLogout == null) {
        break missingId;
      }

      id = R.id.iv_setting_avatar;
      // Typed as ShapeImageView; a plain ImageView with this id would fail the implicit cast, not
      // return null.
      ShapeImageView ivSettingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingAvatar == null) {
        break missingId;
      }

      id = R.id.sb_check_tool;
      // The ten SettingBar lookups differ only in id. Adding a row means adding a field, a
      // constructor parameter and a lookup here in the same relative position.
      SettingBar sbCheckTool = ViewBindings.findChildViewById(rootView, id);
      if (sbCheckTool == null) {
        break missingId;
      }

      id = R.id.sb_logout;
      SettingBar sbLogout = ViewBindings.findChildViewById(rootView, id);
      if (sbLogout == null) {
        break missingId;
      }

      id = R.id.sb_setting_agreement;
      SettingBar sbSettingAgreement = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingAgreement == null) {
        break missingId;
      }

      id = R.id.sb_setting_avatar;
      SettingBar sbSettingAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingAvatar == null) {
        break missingId;
      }

      id = R.id.sb_setting_nickname;
      SettingBar sbSettingNickname = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingNickname == null) {
        break missingId;
      }

      id = R.id.sb_setting_phone;
      SettingBar sbSettingPhone = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingPhone == null) {
        break missingId;
      }

      id = R.id.sb_setting_privacy;
      SettingBar sbSettingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingPrivacy == null) {
        break missingId;
      }

      id = R.id.sb_setting_update;
      SettingBar sbSettingUpdate = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingUpdate == null) {
        break missingId;
      }

      id = R.id.sb_setting_version;
      SettingBar sbSettingVersion = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingVersion == null) {
        break missingId;
      }

      id = R.id.sb_setting_wechat;
      SettingBar sbSettingWechat = ViewBindings.findChildViewById(rootView, id);
      if (sbSettingWechat == null) {
        break missingId;
      }

      // The root cast assumes a NestedScrollView and runs only once every one of the twelve
      // children has been found.
      return new ActivitySettingBinding((NestedScrollView) rootView, btnSettingLogout,
          ivSettingAvatar, sbCheckTool, sbLogout, sbSettingAgreement, sbSettingAvatar,
          sbSettingNickname, sbSettingPhone, sbSettingPrivacy, sbSettingUpdate, sbSettingVersion,
          sbSettingWechat);
    }
    // Reports the id of the single lookup that broke out, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

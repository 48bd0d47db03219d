/*
 * Binds the dialog_video_promotion layout, giving typed access to its two share actions, close
 * icon, QR code image and title text. The inflate overloads create the root and delegate to bind.
 * bind resolves the five child IDs in a fixed order and either returns a complete binding or
 * throws, naming the first ID it could not find.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.widget.view.DrawableTextView;

import mm.fanshanjia.cloud.R;

public final class DialogVideoPromotionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final DrawableTextView dtSharePoster;

  public final DrawableTextView dtWeChatShare;

  public final ImageView ivClose;

  public final ImageView ivQrCode;

  public final TextView tvPromotionTitle;

  /**
   * Private so instances come only from bind, which supplies non-null views for every argument.
   */
  private DialogVideoPromotionBinding(LinearLayout rootView, DrawableTextView dtSharePoster,
      DrawableTextView dtWeChatShare, ImageView ivClose, ImageView ivQrCode,
      TextView tvPromotionTitle) {
    this.rootView = rootView;
    this.dtSharePoster = dtSharePoster;
    this.dtWeChatShare = dtWeChatShare;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.tvPromotionTitle = tvPromotionTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogVideoPromotionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogVideoPromotionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, is used only to build layout params here. Attaching waits for the
    // flag check so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.dialog_video_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogVideoPromotionBinding bind(View rootView) {
    int id;
    // Lookups stop at the first miss. If dtSharePoster and dtWeChatShare resolve but ivClose does
    // not, the remaining two are never searched and id stays at ivClose for the message below.
    missingId: {
      id = R.id.dtSharePoster;
      DrawableTextView dtSharePoster = ViewBindings.findChildViewById(rootView, id);
      if (dtSharePoster == null) {
        break missingId;
      }

      id = R.id.dtWeChatShare;
      DrawableTextView dtWeChatShare = ViewBindings.findChildViewById(rootView, id);
      if (dtWeChatShare == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tvPromotionTitle;
      TextView tvPromotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromotionTitle == null) {
        break missingId;
      }

      return new DialogVideoPromotionBinding((LinearLayout) rootView, dtSharePoster, dtWeChatShare,
          ivClose, ivQrCode, tvPromotionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the seven views of item_invite_list, whose root is a ConstraintLayout. The
 * root holds two ImageViews and five TextViews. The inflate overloads create the layout and pass
 * it to bind, which resolves ivAvatar, ivBean, tvBeanCount, tvNickname, tvPhone, tvStatus and
 * tvTime in that order. Only when every lookup succeeds is the binding constructed. The first
 * missing view ends the search with a NullPointerException carrying its resource name.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class ItemInviteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBean;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemInviteListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivBean, @NonNull TextView tvBeanCount, @NonNull TextView tvNickname,
      @NonNull TextView tvPhone, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBean = ivBean;
    this.tvBeanCount = tvBeanCount;
    this.tvNickname = tvNickname;
    this.tvPhone = tvPhone;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInviteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the return value the item root; attaching, when requested, is done by
    // addView below.
    View root = inflater.inflate(R.layout.item_invite_list, parent, false);
    // With attachToParent true, the parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInviteListBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it identifies which view was missing.
    int id;
    // Each null lookup breaks out of this block; only a full set of seven views reaches the return
    // inside it.
    missingId: {
      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivBean;
      ImageView ivBean = ViewBindings.findChildViewById(rootView, id);
      if (ivBean == null) {
        break missingId;
      }

      id = R.id.tvBeanCount;
      TextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be the ConstraintLayout of item_invite_list; getRoot returns
      // it with that type.
      return new ItemInviteListBinding((ConstraintLayout) rootView, ivAvatar, ivBean, tvBeanCount,
          tvNickname, tvPhone, tvStatus, tvTime);
    }
    // For example, if tvPhone is missing, the lookups for ivAvatar through tvNickname have already
    // succeeded, id equals R.id.tvPhone, and the message names it, while tvStatus and tvTime are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

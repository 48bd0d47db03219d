/*
 * Keeps direct references to the views of the activity_invite_earn layout, so callers do not have
 * to look them up again. A caller gets an instance in one of two ways: inflate builds the layout
 * and passes the new view to bind, or bind is called on a view that already exists. bind finds all
 * seven child views by id, and the private constructor only stores what bind found. bind throws
 * before anything is built if a view is absent, so every public field is non-null and fixed for
 * the instance's lifetime.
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

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;

import mm.fanshanjia.cloud.R;

public final class ActivityInviteEarnBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, which narrows the declared View return
   * type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnInvite;

  @NonNull
  public final ShapeLinearLayout cardInviteCode;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ShapeRecyclerView rvInviteList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvInviteCode;

  /**
   * The constructor is private, so bind is the only caller, and bind calls it only after every
   * lookup has succeeded.
   */
  private ActivityInviteEarnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnInvite, @NonNull ShapeLinearLayout cardInviteCode,
      @NonNull ImageView ivCopy, @NonNull ImageView ivLeft,
      @NonNull ShapeRecyclerView rvInviteList, @NonNull TitleBar titleBar,
      @NonNull TextView tvInviteCode) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.cardInviteCode = cardInviteCode;
    this.ivCopy = ivCopy;
    this.ivLeft = ivLeft;
    this.rvInviteList = rvInviteList;
    this.titleBar = titleBar;
    this.tvInviteCode = tvInviteCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteEarnBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout's root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be resolved, but attachToRoot stays
    // false. Attaching is done by hand afterwards, so root is the inflated view itself and not the
    // parent. A true attachToParent needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.activity_invite_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteEarnBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in this fixed order, so if both btnInvite and tvInviteCode are absent, the
    // message names btnInvite.
    missingId: {
      id = R.id.btnInvite;
      ShapeTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.cardInviteCode;
      ShapeLinearLayout cardInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (cardInviteCode == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.rvInviteList;
      ShapeRecyclerView rvInviteList = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInviteEarnBinding((ConstraintLayout) rootView, btnInvite, cardInviteCode,
          ivCopy, ivLeft, rvInviteList, titleBar, tvInviteCode);
    }
    // getResourceName gives a name of the form package:id/ivCopy, which becomes the text of the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

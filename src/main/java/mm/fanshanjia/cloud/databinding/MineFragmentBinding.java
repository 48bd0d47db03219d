/*
 * Gives typed access to the views of the mine_fragment layout, a NestedScrollView root holding
 * twenty-six required child views. inflate builds the view tree and hands it to bind. bind looks
 * up every child id in a fixed order and either constructs the binding with all of them or throws
 * at the first one that is absent. No field can be null once an instance exists. Nothing is cached
 * or shared between instances, so each call yields a fresh set of references.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

import mm.fanshanjia.cloud.R;

public final class MineFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns the NestedScrollView type so callers
   * can use its scrolling methods without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Filled from R.id.ad_view, the one id here written with an underscore; every other field name
   * matches its id exactly.
   */
  @NonNull
  public final ShapeFrameLayout adView;

  @NonNull
  public final ShapeTextView btnExchange;

  @NonNull
  public final ShapeTextView btnWithdraw;

  @NonNull
  public final ShapeButton checkVipDetail;

  @NonNull
  public final ShapeConstraintLayout clAsset;

  @NonNull
  public final ShapeConstraintLayout clFavorite;

  @NonNull
  public final ShapeConstraintLayout clUserInfo;

  @NonNull
  public final ShapeConstraintLayout clVipAd;

  @NonNull
  public final ShapeImageView ivAvatar;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llGoldBean;

  @NonNull
  public final LinearLayout llSilverBean;

  /**
   * Typed as a plain RecyclerView, while rvFunctions is a ShapeRecyclerView. bind assigns each
   * found view to its declared type, so the layout element must be compatible with that type or a
   * ClassCastException follows.
   */
  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final ShapeRecyclerView rvFunctions;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAssetDesc;

  @NonNull
  public final TextView tvAssetTitle;

  @NonNull
  public final TextView tvFavoriteTitle;

  @NonNull
  public final TextView tvGoldBeanCount;

  @NonNull
  public final ShapeTextView tvMessageCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSilverBeanCount;

  @NonNull
  public final ShapeTextView tvUserRelation;

  @NonNull
  public final ShapeTextView tvVipTag;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments are
   * positional, and several share a type: six TextView and five ShapeTextView. A swap in the call
   * inside bind would still compile but bind the wrong views, so both lists must stay in the same
   * order.
   */
  private MineFragmentBinding(@NonNull NestedScrollView rootView, @NonNull ShapeFrameLayout adView,
      @NonNull ShapeTextView btnExchange, @NonNull ShapeTextView btnWithdraw,
      @NonNull ShapeButton checkVipDetail, @NonNull ShapeConstraintLayout clAsset,
      @NonNull ShapeConstraintLayout clFavorite, @NonNull ShapeConstraintLayout clUserInfo,
      @NonNull ShapeConstraintLayout clVipAd, @NonNull ShapeImageView ivAvatar,
      @NonNull ImageView ivMessage, @NonNull ImageView ivMore, @NonNull LinearLayout llGoldBean,
      @NonNull LinearLayout llSilverBean, @NonNull RecyclerView rvFavorite,
      @NonNull ShapeRecyclerView rvFunctions, @NonNull TitleBar titleBar,
      @NonNull TextView tvAssetDesc, @NonNull TextView tvAssetTitle,
      @NonNull TextView tvFavoriteTitle, @NonNull TextView tvGoldBeanCount,
      @NonNull ShapeTextView tvMessageCount, @NonNull TextView tvNickname,
      @NonNull TextView tvSilverBeanCount, @NonNull ShapeTextView tvUserRelation,
      @NonNull ShapeTextView tvVipTag, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.adView = adView;
    this.btnExchange = btnExchange;
    this.btnWithdraw = btnWithdraw;
    this.checkVipDetail = checkVipDetail;
    this.clAsset = clAsset;
    this.clFavorite = clFavorite;
    this.clUserInfo = clUserInfo;
    this.clVipAd = clVipAd;
    this.ivAvatar = ivAvatar;
    this.ivMessage = ivMessage;
    this.ivMore = ivMore;
    this.llGoldBean = llGoldBean;
    this.llSilverBean = llSilverBean;
    this.rvFavorite = rvFavorite;
    this.rvFunctions = rvFunctions;
    this.titleBar = titleBar;
    this.tvAssetDesc = tvAssetDesc;
    this.tvAssetTitle = tvAssetTitle;
    this.tvFavoriteTitle = tvFavoriteTitle;
    this.tvGoldBeanCount = tvGoldBeanCount;
    this.tvMessageCount = tvMessageCount;
    this.tvNickname = tvNickname;
    this.tvSilverBeanCount = tvSilverBeanCount;
    this.tvUserRelation = tvUserRelation;
    this.tvVipTag = tvVipTag;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until some
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attaching is done by addView
    // afterwards. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id just tried,
    // so the code after the block runs only on failure. Success returns from inside the block.
    missingId: {
      // Lookups run in this order and stop at the first null, so when several views are missing
      // only the first is reported. For example, with ad_view and titleBar both absent, the
      // message names ad_view.
      id = R.id.ad_view;
      ShapeFrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.btnExchange;
      ShapeTextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      ShapeTextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.checkVipDetail;
      ShapeButton checkVipDetail = ViewBindings.findChildViewById(rootView, id);
      if (checkVipDetail == null) {
        break missingId;
      }

      id = R.id.clAsset;
      ShapeConstraintLayout clAsset = ViewBindings.findChildViewById(rootView, id);
      if (clAsset == null) {
        break missingId;
      }

      id = R.id.clFavorite;
      ShapeConstraintLayout clFavorite = ViewBindings.findChildViewById(rootView, id);
      if (clFavorite == null) {
        break missingId;
      }

      id = R.id.clUserInfo;
      ShapeConstraintLayout clUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (clUserInfo == null) {
        break missingId;
      }

      id = R.id.clVipAd;
      ShapeConstraintLayout clVipAd = ViewBindings.findChildViewById(rootView, id);
      if (clVipAd == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.llGoldBean;
      LinearLayout llGoldBean = ViewBindings.findChildViewById(rootView, id);
      if (llGoldBean == null) {
        break missingId;
      }

      id = R.id.llSilverBean;
      LinearLayout llSilverBean = ViewBindings.findChildViewById(rootView, id);
      if (llSilverBean == null) {
        break missingId;
      }

      id = R.id.rvFavorite;
      RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.rvFunctions;
      ShapeRecyclerView rvFunctions = ViewBindings.findChildViewById(rootView, id);
      if (rvFunctions == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // TitleBar comes from an external library; the layout element with this id must be a
      // TitleBar or a subclass for the assignment to hold.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvAssetDesc;
      TextView tvAssetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetDesc == null) {
        break missingId;
      }

      id = R.id.tvAssetTitle;
      TextView tvAssetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAssetTitle == null) {
        break missingId;
      }

      id = R.id.tvFavoriteTitle;
      TextView tvFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.tvGoldBeanCount;
      TextView tvGoldBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldBeanCount == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      ShapeTextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvSilverBeanCount;
      TextView tvSilverBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverBeanCount == null) {
        break missingId;
      }

      id = R.id.tvUserRelation;
      ShapeTextView tvUserRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvUserRelation == null) {
        break missingId;
      }

      id = R.id.tvVipTag;
      ShapeTextView tvVipTag = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTag == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a NestedScrollView
      // throws ClassCastException here rather than the missing-view error.
      return new MineFragmentBinding((NestedScrollView) rootView, adView, btnExchange, btnWithdraw,
          checkVipDetail, clAsset, clFavorite, clUserInfo, clVipAd, ivAvatar, ivMessage, ivMore,
          llGoldBean, llSilverBean, rvFavorite, rvFunctions, titleBar, tvAssetDesc, tvAssetTitle,
          tvFavoriteTitle, tvGoldBeanCount, tvMessageCount, tvNickname, tvSilverBeanCount,
          tvUserRelation, tvVipTag, viewDivider);
    }
    // getResourceName yields the full package:type/entry form of the id, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

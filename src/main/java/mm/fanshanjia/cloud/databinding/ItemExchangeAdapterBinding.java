/*
 * Binds one item of an exchange list: a LinearLayout root holding a ShapeButton, two TextViews and
 * a QMUIRadiusImageView. inflate builds item_exchange_adapter and passes its root to bind, which
 * also serves callers that already hold the root. bind fetches the button, goods_bean_tv, the
 * image and goods_title_tv in that order and throws on the first missing one, so a returned
 * binding has all four set.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import mm.fanshanjia.cloud.R;

public final class ItemExchangeAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the view with ID btn_login_commit in this item layout.
   */
  @NonNull
  public final ShapeButton btnLoginCommit;

  @NonNull
  public final TextView goodsBeanTv;

  @NonNull
  public final QMUIRadiusImageView goodsImageIv;

  @NonNull
  public final TextView goodsTitleTv;

  private ItemExchangeAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnLoginCommit, @NonNull TextView goodsBeanTv,
      @NonNull QMUIRadiusImageView goodsImageIv, @NonNull TextView goodsTitleTv) {
    this.rootView = rootView;
    this.btnLoginCommit = btnLoginCommit;
    this.goodsBeanTv = goodsBeanTv;
    this.goodsImageIv = goodsImageIv;
    this.goodsTitleTv = goodsTitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached: parent only lends layout params, and the addView below attaches only when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_exchange_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so after a break the message below names exactly the
    // view that was null. For example, a missing goods_image_iv stops binding before
    // goods_title_tv is ever looked up.
    missingId: {
      id = R.id.btn_login_commit;
      ShapeButton btnLoginCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnLoginCommit == null) {
        break missingId;
      }

      id = R.id.goods_bean_tv;
      TextView goodsBeanTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsBeanTv == null) {
        break missingId;
      }

      id = R.id.goods_image_iv;
      QMUIRadiusImageView goodsImageIv = ViewBindings.findChildViewById(rootView, id);
      if (goodsImageIv == null) {
        break missingId;
      }

      id = R.id.goods_title_tv;
      TextView goodsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (goodsTitleTv == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ItemExchangeAdapterBinding((LinearLayout) rootView, btnLoginCommit, goodsBeanTv,
          goodsImageIv, goodsTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

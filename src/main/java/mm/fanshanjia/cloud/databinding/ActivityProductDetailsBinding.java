/*
 * Turns the activity_product_details layout into eight typed references. These are an exchange
 * text view, a recycler of detail images, count, indicator, name and price text views, a
 * ViewPager2 and a NestedScrollWebView. inflate builds the tree and passes it to bind, which looks
 * up the views in a fixed order. The first id it cannot find stops the lookup with a
 * NullPointerException naming that id. Only after all eight are found does the private constructor
 * store them, so an instance never has a null field.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.widget.layout.NestedScrollWebView;

import mm.fanshanjia.cloud.R;

public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnExchange;

  @NonNull
  public final RecyclerView rvDetailImages;

  @NonNull
  public final TextView tvExchangeCount;

  @NonNull
  public final TextView tvImageIndicator;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final ViewPager2 vpProduct;

  /**
   * NestedScrollWebView comes from the hjq widget library; the binding only stores the reference
   * and loads no content into it.
   */
  @NonNull
  public final NestedScrollWebView wvProductDesc;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private ActivityProductDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnExchange, @NonNull RecyclerView rvDetailImages,
      @NonNull TextView tvExchangeCount, @NonNull TextView tvImageIndicator,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull ViewPager2 vpProduct, @NonNull NestedScrollWebView wvProductDesc) {
    this.rootView = rootView;
    this.btnExchange = btnExchange;
    this.rvDetailImages = rvDetailImages;
    this.tvExchangeCount = tvExchangeCount;
    this.tvImageIndicator = tvImageIndicator;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.vpProduct = vpProduct;
    this.wvProductDesc = wvProductDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout_ attributes on the layout's root get no
    // parent to turn them into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    // The view is attached by hand after inflating; when attachToParent is true, the parent must
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_exchange;
      // findChildViewById searches below the root for the id and returns null when it is absent,
      // which triggers the break.
      TextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.rv_detail_images;
      RecyclerView rvDetailImages = ViewBindings.findChildViewById(rootView, id);
      if (rvDetailImages == null) {
        break missingId;
      }

      id = R.id.tv_exchange_count;
      TextView tvExchangeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCount == null) {
        break missingId;
      }

      id = R.id.tv_image_indicator;
      TextView tvImageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvImageIndicator == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.vp_product;
      ViewPager2 vpProduct = ViewBindings.findChildViewById(rootView, id);
      if (vpProduct == null) {
        break missingId;
      }

      id = R.id.wv_product_desc;
      NestedScrollWebView wvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (wvProductDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with a
      // ClassCastException.
      return new ActivityProductDetailsBinding((LinearLayout) rootView, btnExchange, rvDetailImages,
          tvExchangeCount, tvImageIndicator, tvProductName, tvProductPrice, vpProduct,
          wvProductDesc);
    }
    // id remains the last id tried. For example, if the first seven views are found and
    // wv_product_desc is not, the message ends with a resource name of the form
    // package:id/wv_product_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

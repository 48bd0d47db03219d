/*
 * Binds the order submission layout, a LinearLayout root holding fourteen child views: an address
 * area with its info group and texts, a product image with name, spec, price and count texts, a
 * freight price text, a total price text and a submit button. Construction goes inflate, then
 * bind, then the private constructor. bind only calls the constructor after all fourteen ids
 * resolve, and otherwise throws with the first unresolved id's resource name. The views stay owned
 * by the inflated tree, and the binding only keeps final references to them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class ActivitySubmitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Shares the btn_submit id with the return-courier layout. Lookups are scoped to this binding's
   * root, so the two never resolve to each other's view.
   */
  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivProduct;

  /**
   * layoutAddress and layoutAddressInfo are distinct LinearLayouts with separate ids, so showing
   * or hiding one does not touch the other.
   */
  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutAddressInfo;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressHint;

  @NonNull
  public final TextView tvNamePhone;

  /**
   * tvNoAddress and tvAddressHint are separate views from tvAddress. Changing visibility on one
   * leaves the others as they are.
   */
  @NonNull
  public final TextView tvNoAddress;

  @NonNull
  public final TextView tvPriceYf;

  @NonNull
  public final TextView tvProductCount;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductSpec;

  @NonNull
  public final TextView tvTotalPrice;

  private ActivitySubmitOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ImageView ivProduct, @NonNull LinearLayout layoutAddress,
      @NonNull LinearLayout layoutAddressInfo, @NonNull TextView tvAddress,
      @NonNull TextView tvAddressHint, @NonNull TextView tvNamePhone, @NonNull TextView tvNoAddress,
      @NonNull TextView tvPriceYf, @NonNull TextView tvProductCount,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductSpec, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ivProduct = ivProduct;
    this.layoutAddress = layoutAddress;
    this.layoutAddressInfo = layoutAddressInfo;
    this.tvAddress = tvAddress;
    this.tvAddressHint = tvAddressHint;
    this.tvNamePhone = tvNamePhone;
    this.tvNoAddress = tvNoAddress;
    this.tvPriceYf = tvPriceYf;
    this.tvProductCount = tvProductCount;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductSpec = tvProductSpec;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the root as a LinearLayout so callers get the concrete type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the result is the layout root that bind needs. The
    // parent, when given, still supplies layout params. Attaching requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitOrderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Fourteen lookups follow field-name order, from btn_submit through tv_total_price. For
    // example, if tv_price_yf and tv_total_price are both missing, the ninth check breaks first
    // and the message names only tv_price_yf.
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_address_info;
      // Fails if this id exists but belongs to something other than a LinearLayout. The generic
      // lookup casts to the variable's type.
      LinearLayout layoutAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_hint;
      TextView tvAddressHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressHint == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tv_no_address;
      TextView tvNoAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAddress == null) {
        break missingId;
      }

      id = R.id.tv_price_yf;
      TextView tvPriceYf = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYf == null) {
        break missingId;
      }

      id = R.id.tv_product_count;
      TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCount == null) {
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

      id = R.id.tv_product_spec;
      TextView tvProductSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSpec == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only with all fourteen views found. The root must be a LinearLayout for the cast.
      return new ActivitySubmitOrderBinding((LinearLayout) rootView, btnSubmit, ivProduct,
          layoutAddress, layoutAddressInfo, tvAddress, tvAddressHint, tvNamePhone, tvNoAddress,
          tvPriceYf, tvProductCount, tvProductName, tvProductPrice, tvProductSpec, tvTotalPrice);
    }
    // Resolves the last assigned id to its resource name so the exception text says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

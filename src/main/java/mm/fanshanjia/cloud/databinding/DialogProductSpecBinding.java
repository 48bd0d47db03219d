/*
 * Holds typed references to the dialog_product_spec layout: a LinearLayout root with ten required
 * children, made up of five TextViews, four ImageViews and one RecyclerView. Callers get an
 * instance through inflate or bind. bind looks up the ten children one after another and calls the
 * private constructor only when all are found. As a result no public field is ever null on a built
 * binding. The first absent child stops the lookups and is named in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class DialogProductSpecBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view handed to bind, not one of the ten children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a TextView, so it is found and cast with that type rather than as a button class.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Declared as a RecyclerView; the lookup casts the found view to that type.
   */
  @NonNull
  public final RecyclerView chipGroupSpec1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvSelectedSpec;

  /**
   * Arguments follow the same alphabetical order in which bind finds and passes them, so any new
   * field must be added to this parameter list, the body and the call in bind alike.
   */
  private DialogProductSpecBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull RecyclerView chipGroupSpec1, @NonNull ImageView ivClose, @NonNull ImageView ivMinus,
      @NonNull ImageView ivPlus, @NonNull ImageView ivProduct, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvSelectedSpec) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.chipGroupSpec1 = chipGroupSpec1;
    this.ivClose = ivClose;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
    this.ivProduct = ivProduct;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvQuantity = tvQuantity;
    this.tvSelectedSpec = tvSelectedSpec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root keeps only the layout attributes it
    // declares itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then calls addView only if attachToParent is true; a null parent
    // on that path throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_product_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductSpecBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The ten lookups run from btn_confirm through tv_selected_spec. Only the first gap is
    // reported: for example, if iv_minus and tv_quantity are both missing, the error names
    // iv_minus, and the six checks after it are never run.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.chip_group_spec1;
      RecyclerView chipGroupSpec1 = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSpec1 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This lookup and the one after it are separate, so either icon can be the one reported
      // missing.
      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.iv_plus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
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

      // Any earlier failure means this lookup never runs.
      id = R.id.tv_quantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tv_selected_spec;
      TextView tvSelectedSpec = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSpec == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogProductSpecBinding((LinearLayout) rootView, btnConfirm, chipGroupSpec1,
          ivClose, ivMinus, ivPlus, ivProduct, tvProductName, tvProductPrice, tvQuantity,
          tvSelectedSpec);
    }
    // The resource name of the failed id, such as <package>:id/tv_quantity, is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

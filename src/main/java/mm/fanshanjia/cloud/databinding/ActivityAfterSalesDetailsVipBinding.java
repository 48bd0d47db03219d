/*
 * Gives typed access to the twenty-four child views of this after-sales details layout. The two
 * inflate overloads build the tree and pass its root to bind. bind looks up every view by id in
 * alphabetical order, matching the field order, and calls the private constructor only once all of
 * them are found. The first id not found, in that order, ends bind with a NullPointerException
 * that names it, so callers never receive a binding with a null field. Nothing in the class sets
 * text, images, visibility or adapters.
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

/**
 * Holds the views of R.layout.activity_after_sales_details_vip. Same views as the exchange-order
 * screen, plus llShDz, the block with the return address.
 */
public final class ActivityAfterSalesDetailsVipBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, the ViewBinding entry point a caller uses to add the
   * layout's content.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnA;

  @NonNull
  public final TextView btnB;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView ivProduct;

  /**
   * A LinearLayout block, held whole so callers can show or hide it at once; the binding leaves it
   * as the layout declares it.
   */
  @NonNull
  public final LinearLayout llShDz;

  @NonNull
  public final LinearLayout llShKdCode;

  @NonNull
  public final LinearLayout llShKdName;

  @NonNull
  public final LinearLayout llXqSh;

  /**
   * No layout manager or adapter is assigned in this class. A RecyclerView without a layout
   * manager lays out no items, so one must come from the layout or the caller.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvNamePhone;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvShKdCode;

  @NonNull
  public final TextView tvShKdName;

  @NonNull
  public final TextView tvShTip;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private: bind is the only caller, and it passes views already checked for null, which is what
   * makes the NonNull annotations hold.
   */
  private ActivityAfterSalesDetailsVipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnA, @NonNull TextView btnB, @NonNull TextView btnSubmit,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llShDz, @NonNull LinearLayout llShKdCode,
      @NonNull LinearLayout llShKdName, @NonNull LinearLayout llXqSh,
      @NonNull RecyclerView rvImages, @NonNull TextView tvAction, @NonNull TextView tvAddress,
      @NonNull TextView tvCopy, @NonNull TextView tvCreateTime, @NonNull TextView tvDescription,
      @NonNull TextView tvNamePhone, @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderTime,
      @NonNull TextView tvProductDesc, @NonNull TextView tvProductName, @NonNull TextView tvReason,
      @NonNull TextView tvShKdCode, @NonNull TextView tvShKdName, @NonNull TextView tvShTip,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnSubmit = btnSubmit;
    this.ivProduct = ivProduct;
    this.llShDz = llShDz;
    this.llShKdCode = llShKdCode;
    this.llShKdName = llShKdName;
    this.llXqSh = llXqSh;
    this.rvImages = rvImages;
    this.tvAction = tvAction;
    this.tvAddress = tvAddress;
    this.tvCopy = tvCopy;
    this.tvCreateTime = tvCreateTime;
    this.tvDescription = tvDescription;
    this.tvNamePhone = tvNamePhone;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderTime = tvOrderTime;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvReason = tvReason;
    this.tvShKdCode = tvShKdCode;
    this.tvShKdName = tvShKdName;
    this.tvShTip = tvShTip;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAfterSalesDetailsVipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAfterSalesDetailsVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false, because inflating with true would return parent instead of the
    // layout's root, which bind needs; the root is attached by hand below.
    View root = inflater.inflate(R.layout.activity_after_sales_details_vip, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature, so attachToParent true with a null parent fails here
      // with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAfterSalesDetailsVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Labeled block: each step assigns id before its lookup and breaks out on null, so after a
    // break id still holds the missing view's id.
    missingId: {
      id = R.id.btnA;
      // findChildViewById looks only below rootView, never at rootView itself; when an id repeats,
      // the first match in tree order is used.
      TextView btnA = ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btnB;
      TextView btnB = ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      // Sits between ivProduct and llShKdCode in the alphabetical order. A tree lacking this view
      // fails here even when every other view is present.
      id = R.id.llShDz;
      LinearLayout llShDz = ViewBindings.findChildViewById(rootView, id);
      if (llShDz == null) {
        break missingId;
      }

      id = R.id.llShKdCode;
      LinearLayout llShKdCode = ViewBindings.findChildViewById(rootView, id);
      if (llShKdCode == null) {
        break missingId;
      }

      id = R.id.llShKdName;
      LinearLayout llShKdName = ViewBindings.findChildViewById(rootView, id);
      if (llShKdName == null) {
        break missingId;
      }

      id = R.id.llXqSh;
      LinearLayout llXqSh = ViewBindings.findChildViewById(rootView, id);
      if (llXqSh == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvAction;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNamePhone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvProductDesc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvShKdCode;
      TextView tvShKdCode = ViewBindings.findChildViewById(rootView, id);
      if (tvShKdCode == null) {
        break missingId;
      }

      id = R.id.tvShKdName;
      TextView tvShKdName = ViewBindings.findChildViewById(rootView, id);
      if (tvShKdName == null) {
        break missingId;
      }

      id = R.id.tvShTip;
      TextView tvShTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShTip == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type fails with ClassCastException
      // rather than the missing-view error.
      return new ActivityAfterSalesDetailsVipBinding((LinearLayout) rootView, btnA, btnB, btnSubmit,
          ivProduct, llShDz, llShKdCode, llShKdName, llXqSh, rvImages, tvAction, tvAddress, tvCopy,
          tvCreateTime, tvDescription, tvNamePhone, tvOrderNumber, tvOrderTime, tvProductDesc,
          tvProductName, tvReason, tvShKdCode, tvShKdName, tvShTip, tvStatus);
    }
    // Runs only after a break. getResourceName expands the numeric id to package:type/name, so a
    // missing llShDz, for example, is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

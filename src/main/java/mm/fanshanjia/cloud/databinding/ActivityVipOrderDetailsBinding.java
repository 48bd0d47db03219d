/*
 * Binds the activity_vip_order_details layout, whose root must be a LinearLayout, to twenty typed
 * fields, most of them TextViews. inflate builds the layout and passes its root to bind. bind
 * looks up each id in a fixed order, leaves at the first one absent and throws with its resource
 * name; otherwise it hands all views to the private constructor. Any instance therefore holds
 * every view, and none of its references change after construction.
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

public final class ActivityVipOrderDetailsBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns it unchanged and it is the tree all lookups searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAfterSales;

  @NonNull
  public final TextView btnRefundVip;

  @NonNull
  public final ImageView ivCallAgent;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llTd;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentNumber;

  @NonNull
  public final TextView tvAgentPhone;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCallAgent;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusDesc;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvProductDesc;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReceiveTime;

  @NonNull
  public final TextView tvRefundReason;

  /**
   * Private and reached only from bind, after all twenty lookups succeeded, which is what backs
   * the NonNull marks on every field.
   */
  private ActivityVipOrderDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnAfterSales, @NonNull TextView btnRefundVip, @NonNull ImageView ivCallAgent,
      @NonNull ImageView ivProduct, @NonNull LinearLayout llTd, @NonNull TextView tvAddress,
      @NonNull TextView tvAgentName, @NonNull TextView tvAgentNumber, @NonNull TextView tvAgentPhone,
      @NonNull TextView tvArea, @NonNull TextView tvCallAgent, @NonNull TextView tvMemberName,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusDesc, @NonNull TextView tvOrderTime, @NonNull TextView tvProductDesc,
      @NonNull TextView tvProductName, @NonNull TextView tvReceiveTime,
      @NonNull TextView tvRefundReason) {
    this.rootView = rootView;
    this.btnAfterSales = btnAfterSales;
    this.btnRefundVip = btnRefundVip;
    this.ivCallAgent = ivCallAgent;
    this.ivProduct = ivProduct;
    this.llTd = llTd;
    this.tvAddress = tvAddress;
    this.tvAgentName = tvAgentName;
    this.tvAgentNumber = tvAgentNumber;
    this.tvAgentPhone = tvAgentPhone;
    this.tvArea = tvArea;
    this.tvCallAgent = tvCallAgent;
    this.tvMemberName = tvMemberName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDesc = tvOrderStatusDesc;
    this.tvOrderTime = tvOrderTime;
    this.tvProductDesc = tvProductDesc;
    this.tvProductName = tvProductName;
    this.tvReceiveTime = tvReceiveTime;
    this.tvRefundReason = tvRefundReason;
  }

  /**
   * Returns the LinearLayout given to bind, not a fresh inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no layout params from a container and stays detached until the
   * caller adds getRoot() somewhere.
   */
  @NonNull
  public static ActivityVipOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityVipOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent only supplies layout params here, and attaching
    // separately keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_vip_order_details, parent, false);
    // Attaching precedes bind, so a missing view throws after the root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids in this layout are snake_case while fields are camelCase, so tv_order_status_desc is held
   * in tvOrderStatusDesc; searching the layout by field name will not find them.
   */
  @NonNull
  public static ActivityVipOrderDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    // Checks follow field order; with both tv_area and tv_refund_reason absent, the message names
    // tv_area, whose check runs earlier.
    missingId: {
      id = R.id.btn_after_sales;
      // findChildViewById is generic, so the view's type is checked only at this assignment; a
      // view under this id that is not a TextView would throw ClassCastException here rather than
      // reach the missing-view report. The same holds for each lookup below.
      TextView btnAfterSales = ViewBindings.findChildViewById(rootView, id);
      if (btnAfterSales == null) {
        break missingId;
      }

      id = R.id.btn_refund_vip;
      TextView btnRefundVip = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundVip == null) {
        break missingId;
      }

      id = R.id.iv_call_agent;
      ImageView ivCallAgent = ViewBindings.findChildViewById(rootView, id);
      if (ivCallAgent == null) {
        break missingId;
      }

      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.ll_td;
      LinearLayout llTd = ViewBindings.findChildViewById(rootView, id);
      if (llTd == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_agent_name;
      TextView tvAgentName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentName == null) {
        break missingId;
      }

      id = R.id.tv_agent_number;
      TextView tvAgentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentNumber == null) {
        break missingId;
      }

      id = R.id.tv_agent_phone;
      TextView tvAgentPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvAgentPhone == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_call_agent;
      TextView tvCallAgent = ViewBindings.findChildViewById(rootView, id);
      if (tvCallAgent == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_desc;
      TextView tvOrderStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_product_desc;
      TextView tvProductDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_receive_time;
      TextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      id = R.id.tv_refund_reason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only once every lookup has passed, so a root of another type
      // fails here with ClassCastException.
      return new ActivityVipOrderDetailsBinding((LinearLayout) rootView, btnAfterSales,
          btnRefundVip, ivCallAgent, ivProduct, llTd, tvAddress, tvAgentName, tvAgentNumber,
          tvAgentPhone, tvArea, tvCallAgent, tvMemberName, tvOrderNumber, tvOrderStatus,
          tvOrderStatusDesc, tvOrderTime, tvProductDesc, tvProductName, tvReceiveTime,
          tvRefundReason);
    }
    // getResourceName gives a name of the form package:type/entry, so the message shows which
    // layout id was absent instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means no caller ever holds a binding with some views unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

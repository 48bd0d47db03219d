/*
 * Binds a charge-record item to typed fields for its money, time, title and type text views, under
 * a ShapeConstraintLayout root. Either inflate overload inflates the layout and passes the root to
 * bind. bind finds each of the four children, throwing with the first missing id, then casts the
 * root and stores everything through the private constructor. The class holds only view references
 * and does no formatting of the text itself.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;

import mm.fanshanjia.cloud.R;

public final class LayoutChargeItemBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView chargeItemMoney;

  @NonNull
  public final TextView chargeItemTime;

  @NonNull
  public final TextView chargeItemTitle;

  @NonNull
  public final TextView chargeItemType;

  /**
   * All four text fields share one type, so this parameter order alone keeps each view in its
   * named field; bind passes them in the same order.
   */
  private LayoutChargeItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView chargeItemMoney, @NonNull TextView chargeItemTime,
      @NonNull TextView chargeItemTitle, @NonNull TextView chargeItemType) {
    this.rootView = rootView;
    this.chargeItemMoney = chargeItemMoney;
    this.chargeItemTime = chargeItemTime;
    this.chargeItemTitle = chargeItemTitle;
    this.chargeItemType = chargeItemType;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChargeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChargeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but the view is added only by the explicit
    // addView step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_charge_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChargeItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing breaks out and its id is reported.
    int id;
    missingId: {
      id = R.id.charge_item_money;
      TextView chargeItemMoney = ViewBindings.findChildViewById(rootView, id);
      if (chargeItemMoney == null) {
        break missingId;
      }

      id = R.id.charge_item_time;
      TextView chargeItemTime = ViewBindings.findChildViewById(rootView, id);
      if (chargeItemTime == null) {
        break missingId;
      }

      id = R.id.charge_item_title;
      TextView chargeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargeItemTitle == null) {
        break missingId;
      }

      id = R.id.charge_item_type;
      TextView chargeItemType = ViewBindings.findChildViewById(rootView, id);
      if (chargeItemType == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout; any other root type throws ClassCastException
      // here, after the children were found.
      return new LayoutChargeItemBinding((ShapeConstraintLayout) rootView, chargeItemMoney,
          chargeItemTime, chargeItemTitle, chargeItemType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

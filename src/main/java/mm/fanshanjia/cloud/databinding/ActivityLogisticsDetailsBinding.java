/*
 * Keeps typed references to the six child views of the activity_logistics_details layout, whose
 * root is a LinearLayout. inflate builds the layout and passes it to bind; bind can also be called
 * on an existing view. bind resolves each view by id in a fixed order. It stops at the first one
 * that is absent and throws, so a constructed instance never holds a null field.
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

public final class ActivityLogisticsDetailsBinding implements ViewBinding {
  /**
   * getRoot returns this field with its type narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogisticsLogo;

  @NonNull
  public final RecyclerView rvLogistics;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvLogisticsAddress;

  @NonNull
  public final TextView tvLogisticsCompany;

  @NonNull
  public final TextView tvPhone;

  /**
   * The constructor is private; only bind calls it, and only after all six lookups have succeeded.
   */
  private ActivityLogisticsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogisticsLogo, @NonNull RecyclerView rvLogistics,
      @NonNull TextView tvCopy, @NonNull TextView tvLogisticsAddress,
      @NonNull TextView tvLogisticsCompany, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivLogisticsLogo = ivLogisticsLogo;
    this.rvLogistics = rvLogistics;
    this.tvCopy = tvCopy;
    this.tvLogisticsAddress = tvLogisticsAddress;
    this.tvLogisticsCompany = tvLogisticsCompany;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container-specific layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogisticsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the inflated view itself; it is added to
    // parent afterwards only on request. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_logistics_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogisticsDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The resource ids here are snake_case while the fields are camelCase, so a failure reports a
    // name such as id/tv_phone, not tvPhone. iv_logistics_logo is checked first and tv_phone last.
    missingId: {
      id = R.id.iv_logistics_logo;
      ImageView ivLogisticsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogisticsLogo == null) {
        break missingId;
      }

      id = R.id.rv_logistics;
      RecyclerView rvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvLogistics == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_logistics_address;
      TextView tvLogisticsAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsAddress == null) {
        break missingId;
      }

      id = R.id.tv_logistics_company;
      TextView tvLogisticsCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsCompany == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout throws ClassCastException at this cast.
      return new ActivityLogisticsDetailsBinding((LinearLayout) rootView, ivLogisticsLogo,
          rvLogistics, tvCopy, tvLogisticsAddress, tvLogisticsCompany, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_offline_pick_up layout into typed references: a NestedScrollView holding text
 * fields, a checkbox, a scan image, a region selector and a commit button. Both inflate overloads
 * end in bind, which looks up each required child in a fixed order and stops at the first one
 * missing. The root is exposed twice, through getRoot and through the public rootView field, and
 * both refer to the same object.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;

import mm.fanshanjia.cloud.R;

public final class FragmentOfflinePickUpBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore separates it from the public rootView field, and bind
   * fills both with the same NestedScrollView instance.
   */
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final ShapeButton btnOffCommit;

  @NonNull
  public final CheckBox cbConfirm;

  /**
   * Typed as a plain TextView rather than EditText, unlike the other et-prefixed fields, so
   * EditText-specific calls are not available through it.
   */
  @NonNull
  public final TextView etAgentCode;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etQrCode;

  @NonNull
  public final EditText etRedeemCode;

  @NonNull
  public final EditText etVipName;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llSelectRegion;

  /**
   * Same object as rootView_, assigned from a cast of the root in bind rather than from a child
   * lookup.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView tvRegion;

  private FragmentOfflinePickUpBinding(@NonNull NestedScrollView rootView_,
      @NonNull ShapeButton btnOffCommit, @NonNull CheckBox cbConfirm, @NonNull TextView etAgentCode,
      @NonNull EditText etDetailAddress, @NonNull EditText etPhone, @NonNull EditText etQrCode,
      @NonNull EditText etRedeemCode, @NonNull EditText etVipName, @NonNull ImageView ivScan,
      @NonNull LinearLayout llSelectRegion, @NonNull NestedScrollView rootView,
      @NonNull TextView tvRegion) {
    this.rootView_ = rootView_;
    this.btnOffCommit = btnOffCommit;
    this.cbConfirm = cbConfirm;
    this.etAgentCode = etAgentCode;
    this.etDetailAddress = etDetailAddress;
    this.etPhone = etPhone;
    this.etQrCode = etQrCode;
    this.etRedeemCode = etRedeemCode;
    this.etVipName = etVipName;
    this.ivScan = ivScan;
    this.llSelectRegion = llSelectRegion;
    this.rootView = rootView;
    this.tvRegion = tvRegion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentOfflinePickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflinePickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_offline_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflinePickUpBinding bind(@NonNull View rootView) {
    // The first view not found breaks out with its id for the error below.
    int id;
    missingId: {
      // The resource id here is btn_off_commit while the field is btnOffCommit, so searching the
      // layout for the field name will not find this view.
      id = R.id.btn_off_commit;
      @Nullable ShapeButton btnOffCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnOffCommit == null) {
        break missingId;
      }

      id = R.id.cbConfirm;
      @Nullable CheckBox cbConfirm = ViewBindings.findChildViewById(rootView, id);
      if (cbConfirm == null) {
        break missingId;
      }

      id = R.id.etAgentCode;
      @Nullable TextView etAgentCode = ViewBindings.findChildViewById(rootView, id);
      if (etAgentCode == null) {
        break missingId;
      }

      id = R.id.etDetailAddress;
      @Nullable EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.etPhone;
      @Nullable EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etQrCode;
      @Nullable EditText etQrCode = ViewBindings.findChildViewById(rootView, id);
      if (etQrCode == null) {
        break missingId;
      }

      id = R.id.etRedeemCode;
      @Nullable EditText etRedeemCode = ViewBindings.findChildViewById(rootView, id);
      if (etRedeemCode == null) {
        break missingId;
      }

      id = R.id.etVipName;
      @Nullable EditText etVipName = ViewBindings.findChildViewById(rootView, id);
      if (etVipName == null) {
        break missingId;
      }

      id = R.id.ivScan;
      @Nullable ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.llSelectRegion;
      @Nullable LinearLayout llSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (llSelectRegion == null) {
        break missingId;
      }

      // This cast sits between the llSelectRegion and tvRegion lookups. A root of the wrong type
      // therefore throws ClassCastException only after the first ten children are found, and the
      // missing-view error never fires for tvRegion in that case.
      NestedScrollView rootView1 = (NestedScrollView) rootView;

      id = R.id.tvRegion;
      @Nullable TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      // The root is cast a second time for rootView_, while rootView1 fills the public rootView
      // field, giving two references to one view.
      return new FragmentOfflinePickUpBinding((NestedScrollView) rootView, btnOffCommit, cbConfirm,
          etAgentCode, etDetailAddress, etPhone, etQrCode, etRedeemCode, etVipName, ivScan,
          llSelectRegion, rootView1, tvRegion);
    }
    // Reached only through a break, with id holding the first missing view's id. For example, if
    // etPhone is absent, the lookups from etQrCode onward never run and the message names etPhone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

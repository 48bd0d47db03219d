/*
 * Holds typed references to the views of the fragment_online_pick_up layout, so callers avoid
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id in a fixed order and hands them all to the private
 * constructor, which produces an object whose fields never change. If a child is absent, bind
 * stops at the first gap and throws a NullPointerException naming that id, so removing or renaming
 * one of these ids in the layout fails when the binding is created, not when the view is first
 * used.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeButton;

import mm.fanshanjia.cloud.R;

public final class FragmentOnlinePickUpBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind stores the same object here and in the public rootView field, so
   * both refer to one NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView_;

  @NonNull
  public final ShapeButton btnCommit;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout r3ppx3izd9d5;

  @NonNull
  public final LinearLayout r861mbbswft;

  @NonNull
  public final ImageView rk70o7o2g2sl;

  @NonNull
  public final TextView rlpczkd3lazh;

  @NonNull
  public final TextView rma7tun3m6rk;

  /**
   * Same instance as rootView_, exposed publicly. bind casts it separately, but from the same root
   * view.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView rt5sszc9z3c8;

  @NonNull
  public final LinearLayout rvzopimjqln;

  @NonNull
  public final TextView rztgfcp9qifq;

  @NonNull
  public final LinearLayout selectedAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTel;

  @NonNull
  public final ShapeLinearLayout unSelectedAddress;

  /**
   * Private, so instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private FragmentOnlinePickUpBinding(@NonNull NestedScrollView rootView_,
      @NonNull ShapeButton btnCommit, @NonNull CheckBox cb, @NonNull LinearLayout r3ppx3izd9d5,
      @NonNull LinearLayout r861mbbswft, @NonNull ImageView rk70o7o2g2sl,
      @NonNull TextView rlpczkd3lazh, @NonNull TextView rma7tun3m6rk, @NonNull NestedScrollView rootView,
      @NonNull TextView rt5sszc9z3c8, @NonNull LinearLayout rvzopimjqln,
      @NonNull TextView rztgfcp9qifq, @NonNull LinearLayout selectedAddress,
      @NonNull TextView tvAddress, @NonNull TextView tvName, @NonNull TextView tvTel,
      @NonNull ShapeLinearLayout unSelectedAddress) {
    this.rootView_ = rootView_;
    this.btnCommit = btnCommit;
    this.cb = cb;
    this.r3ppx3izd9d5 = r3ppx3izd9d5;
    this.r861mbbswft = r861mbbswft;
    this.rk70o7o2g2sl = rk70o7o2g2sl;
    this.rlpczkd3lazh = rlpczkd3lazh;
    this.rma7tun3m6rk = rma7tun3m6rk;
    this.rootView = rootView;
    this.rt5sszc9z3c8 = rt5sszc9z3c8;
    this.rvzopimjqln = rvzopimjqln;
    this.rztgfcp9qifq = rztgfcp9qifq;
    this.selectedAddress = selectedAddress;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
    this.tvTel = tvTel;
    this.unSelectedAddress = unSelectedAddress;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView_;
  }

  @NonNull
  public static FragmentOnlinePickUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlinePickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater would return
    // the parent instead of the layout's root. The parent still supplies the root's layout params.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_online_pick_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlinePickUpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break carries the id of the first
    // missing view. For example, if cb is absent, id still holds R.id.cb, the later lookups never
    // run, and the message names cb's resource.
    missingId: {
      id = R.id.btn_commit;
      // findChildViewById returns null when no view under the root has the id, which is what
      // routes each null check to the error path.
      ShapeButton btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.r3ppx3izd9d5;
      LinearLayout r3ppx3izd9d5 = ViewBindings.findChildViewById(rootView, id);
      if (r3ppx3izd9d5 == null) {
        break missingId;
      }

      id = R.id.r861mbbswft;
      LinearLayout r861mbbswft = ViewBindings.findChildViewById(rootView, id);
      if (r861mbbswft == null) {
        break missingId;
      }

      id = R.id.rk70o7o2g2sl;
      ImageView rk70o7o2g2sl = ViewBindings.findChildViewById(rootView, id);
      if (rk70o7o2g2sl == null) {
        break missingId;
      }

      id = R.id.rlpczkd3lazh;
      TextView rlpczkd3lazh = ViewBindings.findChildViewById(rootView, id);
      if (rlpczkd3lazh == null) {
        break missingId;
      }

      id = R.id.rma7tun3m6rk;
      TextView rma7tun3m6rk = ViewBindings.findChildViewById(rootView, id);
      if (rma7tun3m6rk == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a NestedScrollView therefore throws
      // ClassCastException here, before the remaining ids are checked, even if one of them is
      // missing.
      NestedScrollView rootView2 = (NestedScrollView) rootView;

      id = R.id.rt5sszc9z3c8;
      TextView rt5sszc9z3c8 = ViewBindings.findChildViewById(rootView, id);
      if (rt5sszc9z3c8 == null) {
        break missingId;
      }

      id = R.id.rvzopimjqln;
      LinearLayout rvzopimjqln = ViewBindings.findChildViewById(rootView, id);
      if (rvzopimjqln == null) {
        break missingId;
      }

      id = R.id.rztgfcp9qifq;
      TextView rztgfcp9qifq = ViewBindings.findChildViewById(rootView, id);
      if (rztgfcp9qifq == null) {
        break missingId;
      }

      id = R.id.selectedAddress;
      LinearLayout selectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (selectedAddress == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTel;
      TextView tvTel = ViewBindings.findChildViewById(rootView, id);
      if (tvTel == null) {
        break missingId;
      }

      id = R.id.unSelectedAddress;
      ShapeLinearLayout unSelectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (unSelectedAddress == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root is passed twice, once for the
      // private root and once as rootView2 for the public rootView field.
      return new FragmentOnlinePickUpBinding((NestedScrollView) rootView, btnCommit, cb,
          r3ppx3izd9d5, r861mbbswft, rk70o7o2g2sl, rlpczkd3lazh, rma7tun3m6rk, rootView2,
          rt5sszc9z3c8, rvzopimjqln, rztgfcp9qifq, selectedAddress, tvAddress, tvName, tvTel,
          unSelectedAddress);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_application_after_sales_vip layout to the same four field names and types as
 * the non-vip binding, again under a LinearLayout root. inflate builds the tree and delegates to
 * bind, which fetches each required view by id and either returns a filled binding or throws when
 * one is absent. The fields are final and set once by the private constructor.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import mm.fanshanjia.cloud.R;

public final class ActivityApplicationAfterSalesVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvReason;

  private ActivityApplicationAfterSalesVipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnSubmit, @NonNull EditText etDescription, @NonNull RecyclerView rvImages,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etDescription = etDescription;
    this.rvImages = rvImages;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationAfterSalesVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the new tree is detached and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationAfterSalesVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params during inflation; attaching happens through addView,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_application_after_sales_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationAfterSalesVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException when handed a root that is not a
      // LinearLayout.
      return new ActivityApplicationAfterSalesVipBinding((LinearLayout) rootView, btnSubmit,
          etDescription, rvImages, tvReason);
    }
    // Reached only by breaking out of the block, with id still holding the failed lookup; for
    // example, with rv_images and tvReason both absent, id is R.id.rv_images, because the block is
    // left before tvReason is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

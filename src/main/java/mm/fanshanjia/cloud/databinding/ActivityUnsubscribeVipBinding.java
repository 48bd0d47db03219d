/*
 * Wraps the activity_unsubscribe_vip layout: a LinearLayout root with a submit TextView, an
 * EditText, a RecyclerView and a reason TextView. inflate builds the tree and bind looks up the
 * four children by id. A missing child makes bind throw a NullPointerException naming it, so a
 * returned binding has every field set.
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

public final class ActivityUnsubscribeVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * An EditText, so the caller reads the typed text from this field through getText.
   */
  @NonNull
  public final EditText etDescription;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvReason;

  private ActivityUnsubscribeVipBinding(@NonNull LinearLayout rootView,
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
  public static ActivityUnsubscribeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnsubscribeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is added to parent below only on request, and that request needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_unsubscribe_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnsubscribeVipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids mix spellings: btn_submit, et_description and rv_images are snake_case but tvReason
    // is camelCase. The message repeats whichever spelling the missing id has.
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

      // Same id as in the details binding, but the lookup only covers this root's views.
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

      // Requires a LinearLayout root; any other type throws ClassCastException after all four
      // lookups pass.
      return new ActivityUnsubscribeVipBinding((LinearLayout) rootView, btnSubmit, etDescription,
          rvImages, tvReason);
    }
    // id holds the first of the four ids that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

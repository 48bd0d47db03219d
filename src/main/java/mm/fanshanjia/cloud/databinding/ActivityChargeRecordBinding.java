/*
 * Binds the activity_charge_record layout, a LinearLayout root, to a RecyclerView and a TitleBar.
 * inflate creates the tree, and bind looks up guard_history_rv and then guard_titlebar. It returns
 * the binding when both are found and otherwise throws with the name of the first one missing.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import mm.fanshanjia.cloud.R;

public final class ActivityChargeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView guardHistoryRv;

  @NonNull
  public final TitleBar guardTitlebar;

  private ActivityChargeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView guardHistoryRv, @NonNull TitleBar guardTitlebar) {
    this.rootView = rootView;
    this.guardHistoryRv = guardHistoryRv;
    this.guardTitlebar = guardTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs; the
    // parent is attached to separately and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_charge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.guard_history_rv;
      RecyclerView guardHistoryRv = ViewBindings.findChildViewById(rootView, id);
      if (guardHistoryRv == null) {
        break missingId;
      }

      id = R.id.guard_titlebar;
      TitleBar guardTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (guardTitlebar == null) {
        break missingId;
      }

      return new ActivityChargeRecordBinding((LinearLayout) rootView, guardHistoryRv,
          guardTitlebar);
    }
    // If both views are missing, guard_history_rv is reported, since its lookup runs first and
    // exits the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

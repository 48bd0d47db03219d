/*
 * Binds the activity_withdraw_record layout: a LinearLayout root holding a SmartRefreshLayout and
 * a RecyclerView. bind finds both by ID and returns the binding, or throws naming the ID that was
 * not found.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mm.fanshanjia.cloud.R;

public final class ActivityWithdrawRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWithdrawRecord;

  private ActivityWithdrawRecordBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvWithdrawRecord) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvWithdrawRecord = rvWithdrawRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the inflater never attaches to it. A true
    // attachToParent with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordBinding bind(@NonNull View rootView) {
    int id;
    // refreshLayout is looked up first, so if both views are absent the exception names
    // refreshLayout and the RecyclerView lookup is skipped.
    missingId: {
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvWithdrawRecord;
      // The lookup searches the views under rootView, so it finds the RecyclerView even if it is
      // nested inside another child rather than placed directly in the root.
      RecyclerView rvWithdrawRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawRecord == null) {
        break missingId;
      }

      // Constructed only after both lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityWithdrawRecordBinding((LinearLayout) rootView, refreshLayout,
          rvWithdrawRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

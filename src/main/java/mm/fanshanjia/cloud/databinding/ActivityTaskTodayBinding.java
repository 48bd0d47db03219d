/*
 * Wraps the activity_task_today layout: a ConstraintLayout root with two LinearLayout groups, a
 * QMUIProgressBar, a RecyclerView and seven TextViews. inflate creates the tree and passes it to
 * bind, which resolves all eleven children by id and stores them in one immutable object. Screens
 * then fill the text views, drive the progress ring and set up the list through these fields. When
 * any child is missing, bind throws a NullPointerException naming it and builds nothing.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import mm.fanshanjia.cloud.R;

public final class ActivityTaskTodayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCompleted;

  @NonNull
  public final LinearLayout llPending;

  @NonNull
  public final QMUIProgressBar progressRing;

  @NonNull
  public final RecyclerView rvTaskProgress;

  @NonNull
  public final TextView tvCompletedCount;

  @NonNull
  public final TextView tvPendingCount;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor taking the root plus eleven views. Only bind calls it, after every lookup
   * has passed, so no field is ever null.
   */
  private ActivityTaskTodayBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCompleted, @NonNull LinearLayout llPending,
      @NonNull QMUIProgressBar progressRing, @NonNull RecyclerView rvTaskProgress,
      @NonNull TextView tvCompletedCount, @NonNull TextView tvPendingCount,
      @NonNull TextView tvProgress, @NonNull TextView tvTaskCount, @NonNull TextView tvTaskDesc,
      @NonNull TextView tvTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llCompleted = llCompleted;
    this.llPending = llPending;
    this.progressRing = progressRing;
    this.rvTaskProgress = rvTaskProgress;
    this.tvCompletedCount = tvCompletedCount;
    this.tvPendingCount = tvPendingCount;
    this.tvProgress = tvProgress;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskTodayBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so parent only informs layout params, then added here when
    // attachToParent is true. That path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_task_today, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskTodayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eleven checks in the order of the fields. If llCompleted through tvProgress are found but
    // tvTaskCount is not, id is R.id.tvTaskCount at the break, and tvTaskDesc, tvTip and tvTitle
    // are never looked up.
    missingId: {
      id = R.id.llCompleted;
      LinearLayout llCompleted = ViewBindings.findChildViewById(rootView, id);
      if (llCompleted == null) {
        break missingId;
      }

      id = R.id.llPending;
      LinearLayout llPending = ViewBindings.findChildViewById(rootView, id);
      if (llPending == null) {
        break missingId;
      }

      id = R.id.progressRing;
      QMUIProgressBar progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.rvTaskProgress;
      // Only the RecyclerView reference is captured here. Adapter and layout manager are not
      // touched by the binding, so the caller must set them before items appear.
      RecyclerView rvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (rvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tvCompletedCount;
      TextView tvCompletedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedCount == null) {
        break missingId;
      }

      id = R.id.tvPendingCount;
      TextView tvPendingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingCount == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTaskCount;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that root type. Another root class throws
      // ClassCastException only after all eleven lookups succeed.
      return new ActivityTaskTodayBinding((ConstraintLayout) rootView, llCompleted, llPending,
          progressRing, rvTaskProgress, tvCompletedCount, tvPendingCount, tvProgress, tvTaskCount,
          tvTaskDesc, tvTip, tvTitle);
    }
    // The error text uses the resource name from getResources, so a failure points straight at the
    // layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_task_return layout, whose ConstraintLayout root carries three LinearLayout
 * rows, a QMUIProgressBar and four TextViews. inflate builds the tree and hands it to bind, which
 * resolves all eight children by id before creating the holder. Screens read the public fields and
 * getRoot, so no later findViewById calls are needed. If any child is missing, bind throws a
 * NullPointerException carrying that child's resource name and no binding is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;

import mm.fanshanjia.cloud.R;

public final class ActivityTaskReturnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three LinearLayout fields are kept as containers, so callers can act on a whole row, for
   * example to set a click listener or hide it, rather than only its text.
   */
  @NonNull
  public final LinearLayout llBeanReward;

  @NonNull
  public final LinearLayout llTaskCalendar;

  @NonNull
  public final LinearLayout llTaskComplete;

  @NonNull
  public final QMUIProgressBar progressRing;

  @NonNull
  public final TextView tvBeanReward;

  @NonNull
  public final TextView tvTaskComplete;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTaskDays;

  private ActivityTaskReturnBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBeanReward, @NonNull LinearLayout llTaskCalendar,
      @NonNull LinearLayout llTaskComplete, @NonNull QMUIProgressBar progressRing,
      @NonNull TextView tvBeanReward, @NonNull TextView tvTaskComplete,
      @NonNull TextView tvTaskCount, @NonNull TextView tvTaskDays) {
    this.rootView = rootView;
    this.llBeanReward = llBeanReward;
    this.llTaskCalendar = llTaskCalendar;
    this.llTaskComplete = llTaskComplete;
    this.progressRing = progressRing;
    this.tvBeanReward = tvBeanReward;
    this.tvTaskComplete = tvTaskComplete;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskDays = tvTaskDays;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskReturnBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent, for use with setContentView or similar.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, and adding happens below only when asked. This lets parent
    // shape the layout params even when the root stays detached.
    View root = inflater.inflate(R.layout.activity_task_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskReturnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Eight lookups in fixed order, from llBeanReward to tvTaskDays. If the first five are present
    // and tvTaskComplete is absent, id equals R.id.tvTaskComplete when the break runs, and the
    // later three are never searched.
    missingId: {
      id = R.id.llBeanReward;
      LinearLayout llBeanReward = ViewBindings.findChildViewById(rootView, id);
      if (llBeanReward == null) {
        break missingId;
      }

      id = R.id.llTaskCalendar;
      LinearLayout llTaskCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llTaskCalendar == null) {
        break missingId;
      }

      id = R.id.llTaskComplete;
      LinearLayout llTaskComplete = ViewBindings.findChildViewById(rootView, id);
      if (llTaskComplete == null) {
        break missingId;
      }

      id = R.id.progressRing;
      QMUIProgressBar progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
        break missingId;
      }

      id = R.id.tvBeanReward;
      TextView tvBeanReward = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanReward == null) {
        break missingId;
      }

      id = R.id.tvTaskComplete;
      TextView tvTaskComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskComplete == null) {
        break missingId;
      }

      id = R.id.tvTaskCount;
      TextView tvTaskCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskCount == null) {
        break missingId;
      }

      id = R.id.tvTaskDays;
      TextView tvTaskDays = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDays == null) {
        break missingId;
      }

      // The cast to ConstraintLayout assumes the layout's root type. A root of another class
      // raises ClassCastException at this point.
      return new ActivityTaskReturnBinding((ConstraintLayout) rootView, llBeanReward, llTaskCalendar,
          llTaskComplete, progressRing, tvBeanReward, tvTaskComplete, tvTaskCount, tvTaskDays);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the activity_task layout. inflate builds the view tree and passes it to bind, which looks
 * up five required children by id and stores them with the root in one immutable holder. Callers
 * then read the public fields or getRoot instead of searching the tree again. A missing child
 * stops construction with a NullPointerException naming the absent id, so a returned instance has
 * every field set.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import mm.fanshanjia.cloud.R;

public final class ActivityTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnDoTask;

  @NonNull
  public final QMUIProgressBar progressRing;

  @NonNull
  public final TextView tvTaskCount;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskTotal;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has returned a view.
   */
  private ActivityTaskBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeButton btnDoTask,
      @NonNull QMUIProgressBar progressRing, @NonNull TextView tvTaskCount,
      @NonNull TextView tvTaskDesc, @NonNull TextView tvTaskTotal) {
    this.rootView = rootView;
    this.btnDoTask = btnDoTask;
    this.progressRing = progressRing;
    this.tvTaskCount = tvTaskCount;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskTotal = tvTaskTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so layout params still come from
    // the parent's type while the adding happens below. attachToParent true needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order. If btnDoTask is found but progressRing is not, id still
    // holds R.id.progressRing when the break runs, and the message names that entry.
    missingId: {
      id = R.id.btnDoTask;
      ShapeButton btnDoTask = ViewBindings.findChildViewById(rootView, id);
      if (btnDoTask == null) {
        break missingId;
      }

      id = R.id.progressRing;
      QMUIProgressBar progressRing = ViewBindings.findChildViewById(rootView, id);
      if (progressRing == null) {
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

      id = R.id.tvTaskTotal;
      TextView tvTaskTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTotal == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type fails this cast with a
      // ClassCastException, which happens only after all five lookups have succeeded.
      return new ActivityTaskBinding((ConstraintLayout) rootView, btnDoTask, progressRing,
          tvTaskCount, tvTaskDesc, tvTaskTotal);
    }
    // getResourceName turns the int id into its package:id/entry form so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

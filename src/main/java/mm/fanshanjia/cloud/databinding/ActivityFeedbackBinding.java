/*
 * Binds the feedback layout, holding its ConstraintLayout root and eight children: a submit
 * button, a text input, a header background, an image list, a title bar and three text views.
 * inflate creates the view tree, and bind looks up each child in turn, stopping at the first one
 * it cannot find. Only when all eight are present does bind call the private constructor, so a
 * returned binding has every field set. A missing child ends in NullPointerException carrying that
 * child's resource name.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeView;

import mm.fanshanjia.cloud.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeButton btnSubmit;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ShapeView headerBg;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvFeedbackTag;

  @NonNull
  public final TextView tvHello;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind, after all eight views have been checked for
   * non-null.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeButton btnSubmit, @NonNull EditText etFeedback, @NonNull ShapeView headerBg,
      @NonNull RecyclerView rvImages, @NonNull TitleBar titleBar, @NonNull TextView tvFeedbackTag,
      @NonNull TextView tvHello, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.headerBg = headerBg;
    this.rvImages = rvImages;
    this.titleBar = titleBar;
    this.tvFeedbackTag = tvFeedbackTag;
    this.tvHello = tvHello;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach even when attaching is wanted, so the root view is what
    // comes back. Adding it to the parent happens next, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order btnSubmit, etFeedback, headerBg, rvImages, titleBar, tvFeedbackTag,
    // tvHello, tvTip; id is overwritten before each one.
    missingId: {
      id = R.id.btnSubmit;
      ShapeButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.etFeedback;
      EditText etFeedback = ViewBindings.findChildViewById(rootView, id);
      if (etFeedback == null) {
        break missingId;
      }

      id = R.id.headerBg;
      ShapeView headerBg = ViewBindings.findChildViewById(rootView, id);
      if (headerBg == null) {
        break missingId;
      }

      // If rvImages is missing, the four later lookups never run, so their presence is not tested
      // at all.
      id = R.id.rvImages;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTag;
      TextView tvFeedbackTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTag == null) {
        break missingId;
      }

      id = R.id.tvHello;
      TextView tvHello = ViewBindings.findChildViewById(rootView, id);
      if (tvHello == null) {
        break missingId;
      }

      // tvTip is checked last, so it is reported only when the other seven were all found.
      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // This is the only path that builds an instance. The cast requires the layout root to be a
      // ConstraintLayout, or ClassCastException is thrown.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, btnSubmit, etFeedback,
          headerBg, rvImages, titleBar, tvFeedbackTag, tvHello, tvTip);
    }
    // For example, if only tvHello is missing, id holds that view's id, and the resource name, of
    // the form package:id/tvHello, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

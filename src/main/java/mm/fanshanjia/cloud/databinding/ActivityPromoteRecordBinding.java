/*
 * Turns the activity_promote_record layout into typed references: an invite ShapeButton, a
 * RecyclerView, and active, gold and promote count text views. inflate builds the tree and hands
 * it to bind. bind looks up the five ids in order and throws on the first one missing. Only after
 * all five are found does it build the instance.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;

import mm.fanshanjia.cloud.R;

public final class ActivityPromoteRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ShapeButton comes from the hjq shape library and is stored as found, with no click handling
   * set here.
   */
  @NonNull
  public final ShapeButton btnInvite;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvActiveCount;

  @NonNull
  public final TextView tvGoldCount;

  @NonNull
  public final TextView tvPromoteCount;

  /**
   * Private, so bind is the only way to get an instance, and each view has been found before this
   * runs.
   */
  private ActivityPromoteRecordBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnInvite, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvActiveCount, @NonNull TextView tvGoldCount,
      @NonNull TextView tvPromoteCount) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.recyclerView = recyclerView;
    this.tvActiveCount = tvActiveCount;
    this.tvGoldCount = tvGoldCount;
    this.tvPromoteCount = tvPromoteCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromoteRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no parent to
    // become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromoteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is added to it separately, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_promote_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromoteRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.btn_invite;
      ShapeButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The recycler is only looked up here; no adapter or layout manager is set on it in this
      // class.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_active_count;
      TextView tvActiveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveCount == null) {
        break missingId;
      }

      id = R.id.tv_gold_count;
      TextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCount == null) {
        break missingId;
      }

      id = R.id.tv_promote_count;
      TextView tvPromoteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoteCount == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityPromoteRecordBinding((LinearLayout) rootView, btnInvite, recyclerView,
          tvActiveCount, tvGoldCount, tvPromoteCount);
    }
    // Example: if btn_invite and recyclerView are found but tv_active_count is not, the gold and
    // promote count lookups are skipped and the message names tv_active_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

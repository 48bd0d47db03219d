/*
 * Binds the activity_withdraw layout, rooted in a LinearLayout, to a button and three text views.
 * inflate builds the layout and delegates to bind, which looks the four views up by ID in order
 * and throws naming the first absent one, so a returned binding has no null fields.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeButton;

import mm.fanshanjia.cloud.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeButton btnWithdraw;

  @NonNull
  public final TextView tvBeanCount;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvRule;

  private ActivityWithdrawBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton btnWithdraw, @NonNull TextView tvBeanCount, @NonNull TextView tvFaq,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.btnWithdraw = btnWithdraw;
    this.tvBeanCount = tvBeanCount;
    this.tvFaq = tvFaq;
    this.tvRule = tvRule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be generated. Attaching happens on the
    // next lines and fails with a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block. For instance, a missing tvFaq skips the tvRule
    // lookup and the constructor, leaving id at R.id.tvFaq for the message below.
    missingId: {
      id = R.id.btnWithdraw;
      ShapeButton btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.tvBeanCount;
      TextView tvBeanCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBeanCount == null) {
        break missingId;
      }

      id = R.id.tvFaq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      // The root cast comes after all lookups and throws a ClassCastException if the layout root
      // is not a LinearLayout.
      return new ActivityWithdrawBinding((LinearLayout) rootView, btnWithdraw, tvBeanCount, tvFaq,
          tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the video_select_activity layout. It exposes a floating action button, a StatusLayout and
 * a RecyclerView found under a LinearLayout root. Either inflate overload produces the tree and
 * calls bind. bind requires all three ids and throws on the first one it cannot find. Callers work
 * through the public final fields and getRoot, which return the same view objects for the lifetime
 * of the binding.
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

import com.hjq.widget.view.FloatActionButton;

import mm.fanshanjia.cloud.R;
import mm.fanshanjia.cloud.widget.StatusLayout;

public final class VideoSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed to the FloatActionButton widget class, so the layout must use that class, or a subclass,
   * under fab_video_select_floating.
   */
  @NonNull
  public final FloatActionButton fabVideoSelectFloating;

  /**
   * Typed to the app's own StatusLayout. A view of another class under hl_video_select_hint makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final StatusLayout hlVideoSelectHint;

  @NonNull
  public final RecyclerView rvVideoSelectList;

  private VideoSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FloatActionButton fabVideoSelectFloating,
      @NonNull StatusLayout hlVideoSelectHint, @NonNull RecyclerView rvVideoSelectList) {
    this.rootView = rootView;
    this.fabVideoSelectFloating = fabVideoSelectFloating;
    this.hlVideoSelectHint = hlVideoSelectHint;
    this.rvVideoSelectList = rvVideoSelectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout params come from parent when it is not null, even though attaching is deferred to
    // the addView call below.
    View root = inflater.inflate(R.layout.video_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: floating button, then hint layout, then list. If two of them are
    // missing, only the earlier one is reported.
    missingId: {
      id = R.id.fab_video_select_floating;
      FloatActionButton fabVideoSelectFloating = ViewBindings.findChildViewById(rootView, id);
      if (fabVideoSelectFloating == null) {
        break missingId;
      }

      id = R.id.hl_video_select_hint;
      StatusLayout hlVideoSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (hlVideoSelectHint == null) {
        break missingId;
      }

      id = R.id.rv_video_select_list;
      RecyclerView rvVideoSelectList = ViewBindings.findChildViewById(rootView, id);
      if (rvVideoSelectList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a wrong root
      // type is detected after the child checks.
      return new VideoSelectActivityBinding((LinearLayout) rootView, fabVideoSelectFloating,
          hlVideoSelectHint, rvVideoSelectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search screen layout: a LinearLayout root with a search input, a back image, a search
 * text view, two LinearLayout groups, a FlexboxLayout, two RecyclerViews and a show-all text view.
 * Every path to an instance goes through bind, which resolves all nine children by id in a fixed
 * order. bind stops at the first one not found and reports its resource name in a
 * NullPointerException. Fields are final and set once in the private constructor, so each binding
 * keeps the same view references for its whole life.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.hjq.shape.view.ShapeEditText;

import mm.fanshanjia.cloud.R;

public final class ActivitySearchHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeEditText etSearch;

  @NonNull
  public final FlexboxLayout flexHot;

  @NonNull
  public final LinearLayout groupHistory;

  @NonNull
  public final LinearLayout groupHot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvHistory;

  /**
   * A second RecyclerView, separate from rvHistory. Each needs its own adapter and layout manager,
   * set up by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvShowAll;

  private ActivitySearchHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeEditText etSearch, @NonNull FlexboxLayout flexHot,
      @NonNull LinearLayout groupHistory, @NonNull LinearLayout groupHot,
      @NonNull ImageView ivBack, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvSearchResult, @NonNull TextView tvSearch,
      @NonNull TextView tvShowAll) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.flexHot = flexHot;
    this.groupHistory = groupHistory;
    this.groupHot = groupHot;
    this.ivBack = ivBack;
    this.rvHistory = rvHistory;
    this.rvSearchResult = rvSearchResult;
    this.tvSearch = tvSearch;
    this.tvShowAll = tvShowAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, the only combination that cannot reach
    // parent.addView with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // without adding the view. The addView below then attaches it only on request, and bind still
    // gets the inflated root.
    View root = inflater.inflate(R.layout.activity_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Nine lookups run in field-name order, from etSearch to tvShowAll. For example, a layout
    // lacking rvHistory and tvSearch breaks at rvHistory, the sixth check, so only rvHistory
    // appears in the exception.
    missingId: {
      id = R.id.etSearch;
      // findChildViewById is generic, so the result is typed by the local variable. A view with
      // this id but another class fails with ClassCastException, not a null.
      ShapeEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.flexHot;
      FlexboxLayout flexHot = ViewBindings.findChildViewById(rootView, id);
      if (flexHot == null) {
        break missingId;
      }

      id = R.id.groupHistory;
      LinearLayout groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.groupHot;
      LinearLayout groupHot = ViewBindings.findChildViewById(rootView, id);
      if (groupHot == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvSearchResult;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      TextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      // The constructor receives only non-null views, which is what the @NonNull field annotations
      // rely on. The root cast requires a LinearLayout.
      return new ActivitySearchHistoryBinding((LinearLayout) rootView, etSearch, flexHot,
          groupHistory, groupHot, ivBack, rvHistory, rvSearchResult, tvSearch, tvShowAll);
    }
    // The id here is whichever was assigned last before the break, which is always the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the task_fragment layout to typed, final fields so calling code can reach
 * them without doing its own lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind looks up every required child by ID in a fixed order. It calls the private constructor only
 * once all of them are found; the first missing one aborts with an exception naming its ID. The
 * resulting object holds nothing beyond the view references and the root that getRoot returns.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.widget.layout.NestedScrollWebView;
import com.hjq.widget.view.DrawableTextView;
import com.liulishuo.magicprogresswidget.MagicProgressBar;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

import mm.fanshanjia.cloud.R;

/**
 * 任务fragment的布局文件
 */
public final class TaskFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it is given to ConstraintLayout, so a root of
   * any other type fails there with ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field below is final and non-null. bind only reaches the constructor after
   * each of its lookups has returned a view, so once a binding exists its callers need no null
   * checks.
   */
  @NonNull
  public final ShapeConstraintLayout adCard;

  @NonNull
  public final ShapeTextView btn2Exchange;

  @NonNull
  public final ShapeTextView btnDoTask;

  @NonNull
  public final ShapeTextView btnExchange;

  @NonNull
  public final ShapeTextView btnInvite;

  @NonNull
  public final ShapeTextView btnWithdraw;

  @NonNull
  public final ShapeConstraintLayout earnCard;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivEarnBg;

  @NonNull
  public final ImageView ivExchange;

  @NonNull
  public final ImageView ivGoldBean;

  @NonNull
  public final ImageView ivInvite;

  @NonNull
  public final ImageView ivInviteArrow;

  @NonNull
  public final ImageView ivSilverBean;

  @NonNull
  public final ImageView ivTaskAd;

  @NonNull
  public final ImageView ivTaskQuestion;

  @NonNull
  public final ShapeLinearLayout llInviteList;

  @NonNull
  public final QMUIProgressBar progressAll;

  /**
   * This bar is a different progress class from progressAll and progressToday, so code that sets
   * progress must use this class's own API rather than treat the three bars alike.
   */
  @NonNull
  public final MagicProgressBar progressTaskAd;

  @NonNull
  public final QMUIProgressBar progressToday;

  @NonNull
  public final ShapeConstraintLayout promoteCard;

  @NonNull
  public final ShapeRecyclerView rvInviteList;

  @NonNull
  public final ShapeConstraintLayout taskCard;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final TextView tvAllProgress;

  @NonNull
  public final TextView tvEarnTitle;

  @NonNull
  public final TextView tvExchangeDesc;

  @NonNull
  public final TextView tvExchangeTitle;

  @NonNull
  public final TextView tvGoldCount;

  /**
   * Typed as DrawableTextView, unlike the plain TextView fields around it. Its lookup in bind
   * throws ClassCastException if the layout declares a view under this ID that is not a
   * DrawableTextView.
   */
  @NonNull
  public final DrawableTextView tvGoldTitle;

  @NonNull
  public final TextView tvInviteCount;

  @NonNull
  public final TextView tvInviteCountPerson;

  @NonNull
  public final TextView tvInviteDesc;

  @NonNull
  public final TextView tvInviteReward;

  @NonNull
  public final TextView tvInviteTitle;

  @NonNull
  public final TextView tvReturnTask;

  @NonNull
  public final TextView tvSilverCount;

  @NonNull
  public final TextView tvSilverTitle;

  @NonNull
  public final TextView tvTaskAdTitle;

  @NonNull
  public final TextView tvTaskDesc;

  @NonNull
  public final TextView tvTaskProgress;

  @NonNull
  public final TextView tvTaskRecord;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayProgress;

  @NonNull
  public final TextView tvTodayTask;

  @NonNull
  public final NestedScrollWebView wvExchangeBottomDesc;

  /**
   * Private, so instances come only from bind. Parameters are matched by position, and most of
   * them share the TextView type. Reordering either this list or the call in bind would still
   * compile but would store views in the wrong fields.
   */
  private TaskFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeConstraintLayout adCard, @NonNull ShapeTextView btn2Exchange,
      @NonNull ShapeTextView btnDoTask, @NonNull ShapeTextView btnExchange,
      @NonNull ShapeTextView btnInvite, @NonNull ShapeTextView btnWithdraw,
      @NonNull ShapeConstraintLayout earnCard, @NonNull ImageView ivBg, @NonNull ImageView ivEarnBg,
      @NonNull ImageView ivExchange, @NonNull ImageView ivGoldBean, @NonNull ImageView ivInvite,
      @NonNull ImageView ivInviteArrow, @NonNull ImageView ivSilverBean,
      @NonNull ImageView ivTaskAd, @NonNull ImageView ivTaskQuestion,
      @NonNull ShapeLinearLayout llInviteList, @NonNull QMUIProgressBar progressAll,
      @NonNull MagicProgressBar progressTaskAd, @NonNull QMUIProgressBar progressToday,
      @NonNull ShapeConstraintLayout promoteCard, @NonNull ShapeRecyclerView rvInviteList,
      @NonNull ShapeConstraintLayout taskCard, @NonNull TextView tvAdTitle,
      @NonNull TextView tvAllProgress, @NonNull TextView tvEarnTitle,
      @NonNull TextView tvExchangeDesc, @NonNull TextView tvExchangeTitle,
      @NonNull TextView tvGoldCount, @NonNull DrawableTextView tvGoldTitle,
      @NonNull TextView tvInviteCount, @NonNull TextView tvInviteCountPerson,
      @NonNull TextView tvInviteDesc, @NonNull TextView tvInviteReward,
      @NonNull TextView tvInviteTitle, @NonNull TextView tvReturnTask,
      @NonNull TextView tvSilverCount, @NonNull TextView tvSilverTitle,
      @NonNull TextView tvTaskAdTitle, @NonNull TextView tvTaskDesc,
      @NonNull TextView tvTaskProgress, @NonNull TextView tvTaskRecord,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvTitle, @NonNull TextView tvTodayProgress,
      @NonNull TextView tvTodayTask, @NonNull NestedScrollWebView wvExchangeBottomDesc) {
    // Only stores references; no listeners or view state are set, so building a binding does not
    // change the views.
    this.rootView = rootView;
    this.adCard = adCard;
    this.btn2Exchange = btn2Exchange;
    this.btnDoTask = btnDoTask;
    this.btnExchange = btnExchange;
    this.btnInvite = btnInvite;
    this.btnWithdraw = btnWithdraw;
    this.earnCard = earnCard;
    this.ivBg = ivBg;
    this.ivEarnBg = ivEarnBg;
    this.ivExchange = ivExchange;
    this.ivGoldBean = ivGoldBean;
    this.ivInvite = ivInvite;
    this.ivInviteArrow = ivInviteArrow;
    this.ivSilverBean = ivSilverBean;
    this.ivTaskAd = ivTaskAd;
    this.ivTaskQuestion = ivTaskQuestion;
    this.llInviteList = llInviteList;
    this.progressAll = progressAll;
    this.progressTaskAd = progressTaskAd;
    this.progressToday = progressToday;
    this.promoteCard = promoteCard;
    this.rvInviteList = rvInviteList;
    this.taskCard = taskCard;
    this.tvAdTitle = tvAdTitle;
    this.tvAllProgress = tvAllProgress;
    this.tvEarnTitle = tvEarnTitle;
    this.tvExchangeDesc = tvExchangeDesc;
    this.tvExchangeTitle = tvExchangeTitle;
    this.tvGoldCount = tvGoldCount;
    this.tvGoldTitle = tvGoldTitle;
    this.tvInviteCount = tvInviteCount;
    this.tvInviteCountPerson = tvInviteCountPerson;
    this.tvInviteDesc = tvInviteDesc;
    this.tvInviteReward = tvInviteReward;
    this.tvInviteTitle = tvInviteTitle;
    this.tvReturnTask = tvReturnTask;
    this.tvSilverCount = tvSilverCount;
    this.tvSilverTitle = tvSilverTitle;
    this.tvTaskAdTitle = tvTaskAdTitle;
    this.tvTaskDesc = tvTaskDesc;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskRecord = tvTaskRecord;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTitle = tvTitle;
    this.tvTodayProgress = tvTodayProgress;
    this.tvTodayTask = tvTodayTask;
    this.wvExchangeBottomDesc = wvExchangeBottomDesc;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container, and the caller must attach getRoot() itself.
   */
  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching. With a parent present, the
    // inflater still builds the root's layout parameters from that parent. Passing true would make
    // the inflater return the parent instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.task_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs every lookup on the new root and throws if the layout lacks any required ID.
    return bind(root);
  }

  @NonNull
  public static TaskFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported by name.
    int id;
    // The labeled block works as a forward jump. Any failed lookup breaks out to the code after
    // the block, with id still holding the ID that failed. Only a full pass through every lookup
    // reaches the return inside.
    missingId: {
      id = R.id.adCard;
      // Searches the views under rootView for this ID. The generic result is cast at this
      // assignment, so a view of an unrelated class under the ID throws ClassCastException instead
      // of being reported as missing.
      ShapeConstraintLayout adCard = ViewBindings.findChildViewById(rootView, id);
      if (adCard == null) {
        // Lookups stop at the first gap. If adCard is missing, no later view is searched, and the
        // message names adCard even when others are missing too.
        break missingId;
      }

      id = R.id.btn2Exchange;
      ShapeTextView btn2Exchange = ViewBindings.findChildViewById(rootView, id);
      if (btn2Exchange == null) {
        break missingId;
      }

      id = R.id.btnDoTask;
      ShapeTextView btnDoTask = ViewBindings.findChildViewById(rootView, id);
      if (btnDoTask == null) {
        break missingId;
      }

      id = R.id.btnExchange;
      ShapeTextView btnExchange = ViewBindings.findChildViewById(rootView, id);
      if (btnExchange == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      ShapeTextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.btnWithdraw;
      ShapeTextView btnWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdraw == null) {
        break missingId;
      }

      id = R.id.earnCard;
      ShapeConstraintLayout earnCard = ViewBindings.findChildViewById(rootView, id);
      if (earnCard == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivEarnBg;
      ImageView ivEarnBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEarnBg == null) {
        break missingId;
      }

      id = R.id.ivExchange;
      ImageView ivExchange = ViewBindings.findChildViewById(rootView, id);
      if (ivExchange == null) {
        break missingId;
      }

      id = R.id.ivGoldBean;
      ImageView ivGoldBean = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldBean == null) {
        break missingId;
      }

      id = R.id.ivInvite;
      ImageView ivInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.ivInviteArrow;
      ImageView ivInviteArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteArrow == null) {
        break missingId;
      }

      id = R.id.ivSilverBean;
      ImageView ivSilverBean = ViewBindings.findChildViewById(rootView, id);
      if (ivSilverBean == null) {
        break missingId;
      }

      id = R.id.ivTaskAd;
      ImageView ivTaskAd = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskAd == null) {
        break missingId;
      }

      id = R.id.ivTaskQuestion;
      ImageView ivTaskQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskQuestion == null) {
        break missingId;
      }

      // Same pattern with a different declared type. The declared type must be the layout's view
      // class or one of its superclasses, or the assignment fails.
      id = R.id.llInviteList;
      ShapeLinearLayout llInviteList = ViewBindings.findChildViewById(rootView, id);
      if (llInviteList == null) {
        break missingId;
      }

      id = R.id.progressAll;
      QMUIProgressBar progressAll = ViewBindings.findChildViewById(rootView, id);
      if (progressAll == null) {
        break missingId;
      }

      id = R.id.progressTaskAd;
      MagicProgressBar progressTaskAd = ViewBindings.findChildViewById(rootView, id);
      if (progressTaskAd == null) {
        break missingId;
      }

      id = R.id.progressToday;
      QMUIProgressBar progressToday = ViewBindings.findChildViewById(rootView, id);
      if (progressToday == null) {
        break missingId;
      }

      id = R.id.promoteCard;
      ShapeConstraintLayout promoteCard = ViewBindings.findChildViewById(rootView, id);
      if (promoteCard == null) {
        break missingId;
      }

      id = R.id.rvInviteList;
      ShapeRecyclerView rvInviteList = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteList == null) {
        break missingId;
      }

      id = R.id.taskCard;
      ShapeConstraintLayout taskCard = ViewBindings.findChildViewById(rootView, id);
      if (taskCard == null) {
        break missingId;
      }

      id = R.id.tvAdTitle;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      id = R.id.tvAllProgress;
      TextView tvAllProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAllProgress == null) {
        break missingId;
      }

      id = R.id.tvEarnTitle;
      TextView tvEarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEarnTitle == null) {
        break missingId;
      }

      id = R.id.tvExchangeDesc;
      TextView tvExchangeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeDesc == null) {
        break missingId;
      }

      id = R.id.tvExchangeTitle;
      TextView tvExchangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeTitle == null) {
        break missingId;
      }

      id = R.id.tvGoldCount;
      TextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCount == null) {
        break missingId;
      }

      id = R.id.tvGoldTitle;
      DrawableTextView tvGoldTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTitle == null) {
        break missingId;
      }

      id = R.id.tvInviteCount;
      TextView tvInviteCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCount == null) {
        break missingId;
      }

      id = R.id.tvInviteCountPerson;
      TextView tvInviteCountPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCountPerson == null) {
        break missingId;
      }

      id = R.id.tvInviteDesc;
      TextView tvInviteDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteDesc == null) {
        break missingId;
      }

      id = R.id.tvInviteReward;
      TextView tvInviteReward = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteReward == null) {
        break missingId;
      }

      id = R.id.tvInviteTitle;
      TextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tvReturnTask;
      TextView tvReturnTask = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnTask == null) {
        break missingId;
      }

      id = R.id.tvSilverCount;
      TextView tvSilverCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverCount == null) {
        break missingId;
      }

      id = R.id.tvSilverTitle;
      TextView tvSilverTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSilverTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskAdTitle;
      TextView tvTaskAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskAdTitle == null) {
        break missingId;
      }

      id = R.id.tvTaskDesc;
      TextView tvTaskDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDesc == null) {
        break missingId;
      }

      id = R.id.tvTaskProgress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      id = R.id.tvTaskRecord;
      TextView tvTaskRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskRecord == null) {
        break missingId;
      }

      id = R.id.tvTaskTitle;
      TextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // Worked case: every earlier view exists but tvTitle does not. The block exits here with id
      // = R.id.tvTitle, and the exception text is "Missing required view with ID: " followed by a
      // name such as <package>:id/tvTitle.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTodayProgress;
      TextView tvTodayProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayProgress == null) {
        break missingId;
      }

      id = R.id.tvTodayTask;
      TextView tvTodayTask = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayTask == null) {
        break missingId;
      }

      // The last required view. Reaching the return below means all 47 lookups succeeded.
      id = R.id.wvExchangeBottomDesc;
      NestedScrollWebView wvExchangeBottomDesc = ViewBindings.findChildViewById(rootView, id);
      if (wvExchangeBottomDesc == null) {
        break missingId;
      }

      // The root cast happens only here, after all the lookups. A root that is not a
      // ConstraintLayout throws ClassCastException even when every child was found.
      return new TaskFragmentBinding((ConstraintLayout) rootView, adCard, btn2Exchange, btnDoTask,
          btnExchange, btnInvite, btnWithdraw, earnCard, ivBg, ivEarnBg, ivExchange, ivGoldBean,
          ivInvite, ivInviteArrow, ivSilverBean, ivTaskAd, ivTaskQuestion, llInviteList,
          progressAll, progressTaskAd, progressToday, promoteCard, rvInviteList, taskCard, tvAdTitle,
          tvAllProgress, tvEarnTitle, tvExchangeDesc, tvExchangeTitle, tvGoldCount, tvGoldTitle,
          tvInviteCount, tvInviteCountPerson, tvInviteDesc, tvInviteReward, tvInviteTitle,
          tvReturnTask, tvSilverCount, tvSilverTitle, tvTaskAdTitle, tvTaskDesc, tvTaskProgress,
          tvTaskRecord, tvTaskTitle, tvTitle, tvTodayProgress, tvTodayTask, wvExchangeBottomDesc);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, and throws Resources.NotFoundException if rootView's resources do
    // not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first missing view, in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

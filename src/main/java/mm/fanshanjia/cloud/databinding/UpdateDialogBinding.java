/*
 * Binds the update_dialog layout and holds nine typed child views under a ConstraintLayout root.
 * The children are text views, a ShapeConstraintLayout, a MagicProgressBar, a ShapeButton and a
 * plain View. Callers inflate the layout or pass an existing tree to bind. bind resolves all nine
 * ids in a fixed order and stops at the first missing one with a NullPointerException carrying
 * that resource's name. After that the fields never change, so a binding refers to one view tree
 * for its whole life.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeButton;
import com.liulishuo.magicprogresswidget.MagicProgressBar;

import mm.fanshanjia.cloud.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so the layout may use any view class under this id without breaking
   * the binding.
   */
  @NonNull
  public final View anchors;

  @NonNull
  public final TextView appDownloadDialogContent;

  @NonNull
  public final TextView appDownloadDialogContentTitle;

  /**
   * Found by searching from the root like every other field, so it may be nested at any depth
   * beneath the ConstraintLayout, not only as a direct child.
   */
  @NonNull
  public final ShapeConstraintLayout appDownloadDialogLayout;

  @NonNull
  public final TextView appDownloadDialogTitle;

  @NonNull
  public final TextView appDownloadDialogVer;

  /**
   * Typed to the third-party MagicProgressBar class. If the layout puts a different widget under
   * app_downloading_mpb, bind fails with ClassCastException.
   */
  @NonNull
  public final MagicProgressBar appDownloadingMpb;

  @NonNull
  public final TextView appDownloadingProgressTv;

  @NonNull
  public final ShapeButton btnUpdate;

  /**
   * Private, so instances come only from bind. bind has already checked every argument against
   * null by the time it calls this.
   */
  private UpdateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View anchors,
      @NonNull TextView appDownloadDialogContent,
      @NonNull TextView appDownloadDialogContentTitle,
      @NonNull ShapeConstraintLayout appDownloadDialogLayout,
      @NonNull TextView appDownloadDialogTitle, @NonNull TextView appDownloadDialogVer,
      @NonNull MagicProgressBar appDownloadingMpb,
      @NonNull TextView appDownloadingProgressTv, @NonNull ShapeButton btnUpdate) {
    this.rootView = rootView;
    this.anchors = anchors;
    this.appDownloadDialogContent = appDownloadDialogContent;
    this.appDownloadDialogContentTitle = appDownloadDialogContentTitle;
    this.appDownloadDialogLayout = appDownloadDialogLayout;
    this.appDownloadDialogTitle = appDownloadDialogTitle;
    this.appDownloadDialogVer = appDownloadDialogVer;
    this.appDownloadingMpb = appDownloadingMpb;
    this.appDownloadingProgressTv = appDownloadingProgressTv;
    this.btnUpdate = btnUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when a parent is given. This keeps the root's layout params
    // derived from parent, and the separate addView step then decides attachment.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups share one id variable. If, for example, the first six succeed and
    // app_downloading_mpb is absent, id is left at that resource and the message names it.
    missingId: {
      id = R.id.anchors;
      View anchors = ViewBindings.findChildViewById(rootView, id);
      if (anchors == null) {
        break missingId;
      }

      id = R.id.app_download_dialog_content;
      TextView appDownloadDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadDialogContent == null) {
        break missingId;
      }

      id = R.id.app_download_dialog_content_title;
      TextView appDownloadDialogContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadDialogContentTitle == null) {
        break missingId;
      }

      id = R.id.app_download_dialog_layout;
      ShapeConstraintLayout appDownloadDialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadDialogLayout == null) {
        break missingId;
      }

      id = R.id.app_download_dialog_title;
      TextView appDownloadDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadDialogTitle == null) {
        break missingId;
      }

      id = R.id.app_download_dialog_ver;
      TextView appDownloadDialogVer = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadDialogVer == null) {
        break missingId;
      }

      id = R.id.app_downloading_mpb;
      MagicProgressBar appDownloadingMpb = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadingMpb == null) {
        break missingId;
      }

      id = R.id.app_downloading_progress_tv;
      TextView appDownloadingProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (appDownloadingProgressTv == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      ShapeButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // The root itself is never checked by id. Only its type matters, and a non-ConstraintLayout
      // root throws ClassCastException here.
      return new UpdateDialogBinding((ConstraintLayout) rootView, anchors,
          appDownloadDialogContent, appDownloadDialogContentTitle, appDownloadDialogLayout,
          appDownloadDialogTitle, appDownloadDialogVer, appDownloadingMpb,
          appDownloadingProgressTv, btnUpdate);
    }
    // getResourceName returns the full package:type/entry form, which identifies the missing view
    // without needing the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

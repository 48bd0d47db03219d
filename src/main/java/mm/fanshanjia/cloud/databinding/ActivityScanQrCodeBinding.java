/*
 * Holds the views of the QR-code scanning screen: a ConstraintLayout root with an ImageView, a
 * ZBarView and a TitleBar. inflate creates the layout and hands its root to bind. bind resolves
 * each child by id and constructs the binding only when all three exist; otherwise it throws with
 * the first absent id's resource name.
 */
package mm.fanshanjia.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.hjq.bar.TitleBar;

import mm.fanshanjia.cloud.R;

public final class ActivityScanQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mIvSplashLight;

  /**
   * ZBarView is the scanner view from the imported QR-code library. The binding only holds the
   * reference; starting and stopping it is up to the screen that uses this binding.
   */
  @NonNull
  public final ZBarView mZBarView;

  @NonNull
  public final TitleBar titleBar;

  private ActivityScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mIvSplashLight, @NonNull ZBarView mZBarView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.mIvSplashLight = mIvSplashLight;
    this.mZBarView = mZBarView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, not passed to the inflater, so root stays the
    // layout root and not the parent group.
    View root = inflater.inflate(R.layout.activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The check order is mIvSplashLight, mZBarView, titleBar. A layout missing only the title bar
    // passes the first two lookups and breaks with id set to titleBar.
    missingId: {
      id = R.id.mIvSplashLight;
      ImageView mIvSplashLight = ViewBindings.findChildViewById(rootView, id);
      if (mIvSplashLight == null) {
        break missingId;
      }

      id = R.id.mZBarView;
      ZBarView mZBarView = ViewBindings.findChildViewById(rootView, id);
      if (mZBarView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes the layout's top element is that type. bind on any
      // other root fails here after all lookups pass.
      return new ActivityScanQrCodeBinding((ConstraintLayout) rootView, mIvSplashLight, mZBarView,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Stand-in for BGA QRCode's scanner view (cn.bingoogolapple.qrcode.core.QRCodeView, not served).
 * The camera is a device that is not here: in its place, startSpotAndShowRect() reads the image file
 * named by the system property "qrcode.image" (-Dqrcode.image=/path/to/code.png), shows the scan
 * frame and lets the subclass decode the image; a code found goes to Delegate.onScanQRCodeSuccess.
 * With no such property or no readable image, the "camera" fails to open:
 * Delegate.onScanQRCodeOpenCameraError().
 */
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class QRCodeView extends FrameLayout {

    public static final String IMAGE_PROPERTY = "qrcode.image";

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable mSpot = this::spot;
    private Delegate mDelegate;
    private boolean mSpotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.GREEN);
        mFramePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startSpotAndShowRect() {
        mSpotting = true;
        invalidate();
        mHandler.removeCallbacks(mSpot);
        mHandler.post(mSpot);
    }

    public void stopCamera() {
        mSpotting = false;
        mHandler.removeCallbacks(mSpot);
        invalidate();
    }

    public void onDestroy() {
        mSpotting = false;
        mHandler.removeCallbacks(mSpot);
        mDelegate = null;
    }

    /** Decodes the code in the image; null when there is none. */
    protected abstract String processBitmapData(Bitmap bitmap);

    private void spot() {
        if (!mSpotting || mDelegate == null) {
            return;
        }
        Bitmap image = readImage(System.getProperty(IMAGE_PROPERTY));
        if (image == null) {
            mSpotting = false;
            invalidate();
            mDelegate.onScanQRCodeOpenCameraError();
            return;
        }
        String result = processBitmapData(image);
        // like a camera that sees no code, the scan goes on without an answer
        if (result != null && mDelegate != null) {
            mDelegate.onScanQRCodeSuccess(result);
        }
    }

    private static Bitmap readImage(String path) {
        if (path == null || path.isEmpty()) {
            return null;
        }
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mSpotting) {
            float side = Math.min(getWidth(), getHeight()) * 0.6f;
            float left = (getWidth() - side) / 2;
            float top = (getHeight() - side) / 2;
            canvas.drawRect(left, top, left + side, top + side, mFramePaint);
        }
    }

    public interface Delegate {

        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}

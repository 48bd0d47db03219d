/*
 * Lets the user pick images from the media store and returns their file paths to the caller
 * through a result callback. start passes the pick limit in the intent. initData reads the limit,
 * queries the media store on a background thread and fills the adapter on the UI thread. Taps add
 * or remove paths in mSelectImages, the list the adapter was built with. finishWithResult puts
 * that list into the result intent, which start's callback turns into onSelected or onCancel.
 */
package mm.fanshanjia.cloud.ui.activity;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hjq.base.BaseActivity;
import com.hjq.base.BaseAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mm.fanshanjia.cloud.app.AppActivity;
import mm.fanshanjia.cloud.databinding.ImageSelectActivityBinding;
import mm.fanshanjia.cloud.ui.adapter.ImageSelectAdapter;

/**
 * Picks up to a given number of images from the device's media store and hands their file paths
 * back to an {@link OnPhotoSelectListener}.
 */
public final class ImageSelectActivity extends AppActivity implements BaseAdapter.OnItemClickListener {

    private static final String INTENT_KEY_IN_MAX_SELECT = "maxSelect";
    private static final String INTENT_KEY_OUT_IMAGE_LIST = "imageList";

    public static void start(BaseActivity activity, int maxSelect, OnPhotoSelectListener listener) {
        Intent intent = new Intent(activity, ImageSelectActivity.class);
        intent.putExtra(INTENT_KEY_IN_MAX_SELECT, maxSelect);
        // The result arrives through the base activity's callback form of startActivityForResult;
        // with a null listener it is ignored.
        activity.startActivityForResult(intent, (resultCode, data) -> {
            if (listener == null) {
                return;
            }
            ArrayList<String> list = data == null ? null : data.getStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST);
            // Any other outcome is reported as a cancel: a code other than OK, a missing list or
            // an empty list. A back press is one such case.
            if (resultCode == RESULT_OK && list != null && !list.isEmpty()) {
                listener.onSelected(list);
            } else {
                listener.onCancel();
            }
        });
    }

    private ImageSelectActivityBinding mBinding;
    private int mMaxSelect = 1;
    private final ArrayList<String> mSelectImages = new ArrayList<>();
    private final List<String> mAllImages = new ArrayList<>();
    private ImageSelectAdapter mAdapter;

    @Override
    protected void setBingView() {
        mBinding = ImageSelectActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initView() {
        mAdapter = new ImageSelectAdapter(this, mSelectImages);
        mAdapter.setOnItemClickListener(this);
        mBinding.rvImageSelectList.setAdapter(mAdapter);
        setOnClickListener(mBinding.fabImageSelectFloating);
    }

    @Override
    protected void initData() {
        // A limit below 1, such as 0 or a negative count, is raised to 1, so a single tap picks an
        // image and finishes at once.
        mMaxSelect = Math.max(1, getInt(INTENT_KEY_IN_MAX_SELECT, 1));
        // The media query runs on a plain thread, so the screen opens before the scan is done.
        new Thread(() -> {
            List<String> images = queryImages();
            runOnUiThread(() -> {
                // The activity may have closed while the query ran, and its views must not be
                // touched then.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                mAllImages.clear();
                mAllImages.addAll(images);
                mAdapter.setData(mAllImages);
                if (mAllImages.isEmpty()) {
                    toast("暂无图片");
                }
            });
        }).start();
    }

    /** File paths of the device's images, newest first. */
    private List<String> queryImages() {
        List<String> images = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return images;
            }
            int column = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                // Rows whose path is null or no longer names an existing file are skipped.
                if (path != null && new File(path).isFile()) {
                    images.add(path);
                }
            }
        } catch (SecurityException e) {
            // Without the media permission the list stays empty.
        }
        return images;
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        String image = mAllImages.get(position);
        // Tapping a chosen image unselects it; remove returns true only when the path was in the
        // list.
        if (mSelectImages.remove(image)) {
            mAdapter.notifyItemChanged(position);
            return;
        }
        // With a limit of one, the first pick ends the screen without the confirm button.
        if (mMaxSelect == 1) {
            mSelectImages.add(image);
            finishWithResult();
            return;
        }
        // Example: with a limit of 3 and 3 images chosen, a fourth tap only shows the toast and
        // changes nothing.
        if (mSelectImages.size() >= mMaxSelect) {
            toast("最多只能选择" + mMaxSelect + "张图片");
            return;
        }
        mSelectImages.add(image);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void onClick(View view) {
        if (view == mBinding.fabImageSelectFloating) {
            if (mSelectImages.isEmpty()) {
                toast("请选择图片");
            } else {
                finishWithResult();
            }
        }
    }

    private void finishWithResult() {
        // Returns the chosen paths in the order they were added, under the key the callback in
        // start reads.
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(INTENT_KEY_OUT_IMAGE_LIST, mSelectImages));
        finish();
    }

    /**
     * Answers a pick: the chosen image paths, or a cancel when nothing was chosen.
     */
    public interface OnPhotoSelectListener {

        void onSelected(List<String> data);

        /**
         * The default does nothing, so callers only need to handle a successful pick.
         */
        default void onCancel() {
        }
    }
}

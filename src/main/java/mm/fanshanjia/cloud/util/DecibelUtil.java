/*
 * Measures microphone loudness. getNoiseLevel opens an 8 kHz 16-bit AudioRecord and starts a
 * worker thread that reads sample blocks about every 100 ms. For each block it computes 10·log10
 * of the mean square, passes it to the listener and keeps the running maximum in volume. stop()
 * only clears the run flag; the worker ends its current pass, then stops and releases the
 * recorder.
 */
package mm.fanshanjia.cloud.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class DecibelUtil {
    private static final String TAG = "AudioRecord";
    //录音机:当前麦克风
    AudioRecord mAudioRecord;
    //是否开启测音
    boolean isGetVoiceRun;

    //等待用的锁
    final Object mLock = new Object();
    //拾音器频率
    static final int SAMPLE_RATE_IN_HZ = 8000;

    //最小缓冲区的大小
    static final int BUFFER_SIZE = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
            AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT);

    private OnVolumeListener onVolumeListener;
    /**
     * Highest level seen by this instance; it is only raised, never reset, so it carries over
     * between runs.
     */
    private double volume;

    public double getVolume() {
        return volume;
    }

    public void getNoiseLevel() {
        // A second call while the flag is set is ignored instead of opening another recorder.
        if (isGetVoiceRun) {
            Log.e(TAG, "还在录着呢");
            return;
        }

        //初始化录音机:指定相关参数
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_IN_HZ,
                AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, BUFFER_SIZE);
        isGetVoiceRun = true;

        //在子线程中测音
        new Thread(() -> {
                // A local copy lets cleanup release this recorder even if mAudioRecord is replaced
                // by a later start.
                AudioRecord audioRecord = mAudioRecord;
                if (audioRecord == null) {
                    return;
                }
                //启录音
                audioRecord.startRecording();
                short[] buffer = new short[BUFFER_SIZE];

                while (isGetVoiceRun) {
                    //读字节
                    int r = audioRecord.read(buffer, 0, BUFFER_SIZE);
                    //总数值
                    long v = 0;

                    // 将 buffer 内容取出，进行平方和运算
                    for (int i = 0; i < r; i++) {
                        v += buffer[i] * buffer[i];
                    }

                    // Mean of squared samples; when r is 0 or negative this is not a finite value,
                    // which is why the later steps check r > 0. Example: every sample 100 gives
                    // 10000, so 10·log10 = 40.
                    double SPL = v / (double) r;
                    //回调
                    if (r > 0 && onVolumeListener != null) {
                        // Called on the worker thread, so listeners must post to the UI thread
                        // themselves.
                        onVolumeListener.onVolumeValue(10 * Math.log10(SPL));
                    }

                    if (r > 0) {
                        // An all-silent block gives log10(0) = -Infinity, which Math.max ignores,
                        // so volume keeps its old value.
                        volume = Math.max(10 * Math.log10(SPL), volume);
                    }
                    Log.d(TAG, "分贝值:" + volume);

                    synchronized (mLock) {
                        try {
                            // Nothing in this class notifies mLock, so this is a timed pause of
                            // about 100 ms between reads.
                            mLock.wait(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    // Runs once the flag is cleared; IllegalStateException from a recorder that
                    // never started properly is caught here.
                    audioRecord.stop();
                    audioRecord.release();
                    if (mAudioRecord == audioRecord) {
                        mAudioRecord = null;
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
        }).start();

    }

    public void stop() {
        // Returns at once; the recorder is released later on the worker thread, after its current
        // pass ends.
        isGetVoiceRun = false;
    }

    public void setOnVolumeListener(OnVolumeListener onVolumeListener) {
        this.onVolumeListener = onVolumeListener;
    }

    public interface OnVolumeListener {

        //音量值
        void onVolumeValue(double decibel);
    }
}

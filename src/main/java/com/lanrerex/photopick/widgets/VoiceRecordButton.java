package com.lanrerex.photopick.widgets;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrerex.doctor.R;
import com.lanrerex.kkzxysb.util.AudioRecorder;
import com.lanrerex.kkzxysb.util.Logger;

import java.io.File;

/**
 * Voice recording helper.
 */
public class VoiceRecordButton {

    // area whose bounds decide between cancelling and sending
    LinearLayout recordButton;

    // panel shown while recording
    LinearLayout recordPanel;

    // record indicators
    ImageView micIcon, volumeIcon, cancelIcon;

    // hint text during recording
    TextView hintText;

    // recorder object
    AudioRecorder recorder;

    /**
     * Touch area of voice button.
     */
    Rect bounds = new Rect();
    /**
     * Reused for every move event instead of allocating a new array.
     */
    int[] location = new int[2];

    /**
     * True during the first second after a press. If it is still true at release, the recording is
     * discarded as too short.
     */
    boolean longPressed = false;
    long startTime = 0;
    boolean recordStarted = false;

    // activity holding this button
    Activity activity;

    VoiceRecordCallback recordCallback;

    /**
     * Creates a VoiceRecordButton from a activity.
     *
     * @param act activity holding this button
     */
    public VoiceRecordButton(Activity act) {
        activity = act;
        bindViews();
    }

    /**
     * Looks up from layout.
     */
    private void bindViews() {
        recordPanel = (LinearLayout) activity.findViewById(R.id.record_panel);
        recordButton = (LinearLayout) activity.findViewById(R.id.record_button);
        micIcon = (ImageView) activity.findViewById(R.id.mic_icon);
        volumeIcon = (ImageView) activity.findViewById(R.id.volume_icon);
        cancelIcon = (ImageView) activity.findViewById(R.id.cancel_icon);
        hintText = (TextView) activity.findViewById(R.id.record_hint);

        recorder = new AudioRecorder();
    }

    /**
     * Truncated to int: 5.9 shows the third icon. 12 and above, or below -0.99, use the last one.
     */
    void updateVolumeIcon(double amplitude) {
        switch ((int) amplitude) {
            case 0:
            case 1:
                volumeIcon.setImageResource(R.drawable.ic_volume_01);
                break;
            case 2:
            case 3:
                volumeIcon.setImageResource(R.drawable.ic_volume_02);
                break;
            case 4:
            case 5:
                volumeIcon.setImageResource(R.drawable.ic_volume_03);
                break;
            case 6:
            case 7:
                volumeIcon.setImageResource(R.drawable.ic_volume_04);
                break;
            case 8:
            case 9:
                volumeIcon.setImageResource(R.drawable.ic_volume_05);
                break;
            case 10:
            case 11:
                volumeIcon.setImageResource(R.drawable.ic_volume_06);
                break;
            default:
                volumeIcon.setImageResource(R.drawable.ic_volume_07);
                break;
        }
    }

    /**
     * Handles releasing voice button.
     * <p> This method will be executed on UI thread.
     *
     * @param isCancel true if the record is to be cancelled
     */
    final void stopRecording(boolean isCancel) {
        // Stops the pending tasks so the volume icon stops updating after release.
        handler.removeCallbacks(longPressTask);
        handler.removeCallbacks(amplitudeTask);

        recorder.stopRecording();
        if (isCancel) {
            // The path is read after stopping. A cancelled file is deleted.
            new File(recorder.getFilePath()).delete();
        }

        volumeIcon.setImageResource(R.drawable.ic_volume_01);
    }

    /**
     * Starts recording.
     *
     * @return true if the recorder started
     */
    final boolean startRecording() {
        boolean started = true;
        String fileName = System.currentTimeMillis() + ".amr";
        int code = recorder.startRecording(fileName);
        if (code != 0) {
            // non-zero codes: 1 no sdcard, 2 recorder unusable, 3 no record permission
            switch (code) {
                case 1:
                    Toast.makeText(activity, "没有sdcard", Toast.LENGTH_LONG).show();
                    break;
                case 2:
                    Toast.makeText(activity, "无法使用", Toast.LENGTH_LONG).show();
                    break;
                case 3:
                    Toast.makeText(activity, "没有录音权限", Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
            started = false;
        } else {
            startTime = System.currentTimeMillis();
            // Starts a 300 ms sampling loop that reposts itself until stopRecording removes it.
            handler.postDelayed(amplitudeTask, 300);
        }

        return started;
    }

    public View.OnTouchListener touchListener = new VoiceTouchListener(this);

    /**
     * Bound to the looper of the thread constructing this object.
     */
    Handler handler = new Handler();

    Runnable longPressTask = new ResetPressFlagTask(this);

    Runnable amplitudeTask = new AmplitudeSampleTask(this);

    /**
     * Sets callback for voice record.
     *
     * @param cb the callback
     */
    public void setRecordCallback(VoiceRecordCallback cb) {
        recordCallback = cb;
    }

    void log(String msg) {
        Logger.debug(getClass().getSimpleName() + ":" + msg);
    }

    /**
     * Switches indicators for canceling / sending.
     *
     * @param showMicIcon true to show the "cancel" indicator
     */
    void showCancelHint(boolean showMicIcon) {
        // true shows the cancel indicator.
        if (showMicIcon) {
            micIcon.setVisibility(View.GONE);
            volumeIcon.setVisibility(View.GONE);
            cancelIcon.setVisibility(View.VISIBLE);
            hintText.setText("松手取消");
        } else {
            micIcon.setVisibility(View.VISIBLE);
            volumeIcon.setVisibility(View.VISIBLE);
            cancelIcon.setVisibility(View.GONE);
            hintText.setText("滑到此处取消");
        }
    }

    boolean isInside(Rect rect, float x, float y) {
        // Rect.intersect shrinks rect to the overlap when true, so the caller resets bounds before
        // each check.
        return rect.intersect((int) x, (int) y, (int) x + 1, (int) y + 1);
    }
}

/*
 * Measures ambient sound level in decibels and shows it on a rotating pointer, with current,
 * minimum and maximum readings. A tap on the start button first shows an interstitial ad, and the
 * real action runs in onAdClosed. That action either requests the microphone and storage
 * permissions and starts recording to a temp file, or stops the measurement. While measuring,
 * voiceHandler polls the recorder's amplitude every 100 ms, converts it to decibels, updates the
 * labels, animates the pointer and re-posts itself until measuring is cleared.
 */
package camera.check.osix.activty;

import android.Manifest;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.osix.R;
import camera.check.osix.ad.AdBaseActivity;
import camera.check.osix.util.AudioFileUtil;
import camera.check.osix.util.AudioRecorder;
import camera.check.osix.util.PermissionHelper;
import camera.check.osix.util.SoundLevel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;

public class DbTestActivity extends AdBaseActivity {
    @BindView(R.id.minVoice)
    TextView minVoice;
    @BindView(R.id.maxVoice)
    TextView maxVoice;
    @BindView(R.id.nowVoice)
    TextView nowVoice;
    @BindView(R.id.index)
    ImageView index;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.startBtn)
    TextView startBtn;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    private int targetAngle;
    private View clickedView;
    /**
     * Session extremes in dB. A value of 0 marks "no reading yet", and both are reset to 0 when a
     * measurement stops.
     */
    private float minLevel = 0;
    private float maxLevel = 0;

    private int lastAngle = 0;
    private AudioRecorder recorder;
    /**
     * Last raw amplitude read from the recorder; only values strictly between 0 and 1000000 become
     * a reading.
     */
    float amplitude = 10000;
    //4097为定时采样消息
    private Handler voiceHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Skips this delivery when another sample message is already queued, so a second chain
            // of 100 ms samples cannot build up.
            if (hasMessages(4097)) {
                return;
            }
            if (measuring) {
                amplitude = recorder.getAmplitude();
                if (amplitude > 0 && amplitude < 1000000) {
                    // Decibels are 20·log10(amplitude): an amplitude of 1000 gives 60 dB, which
                    // toAngle maps to a 54-degree pointer.
                    SoundLevel.setLevel((float) Math.log10(amplitude) * 20);
                    nowVoice.setText((int) SoundLevel.level + "");
                    rotateIndex((int) (SoundLevel.level));
                    // A stored 0 means no reading yet, so after a 0 dB sample the next sample
                    // replaces the minimum.
                    if (minLevel == 0 || minLevel > SoundLevel.level) {
                        minLevel = SoundLevel.level;
                        minVoice.setText(String.valueOf((int) minLevel));
                    }
                    if (maxLevel == 0 || maxLevel < SoundLevel.level) {
                        maxLevel = SoundLevel.level;
                        maxVoice.setText(String.valueOf((int) maxLevel));
                    }
                }
                // Re-posted inside the measuring check, so clearing measuring ends the loop after
                // the current sample.
                voiceHandler.sendEmptyMessageDelayed(4097, 100);
            }
        }
    };
    private boolean measuring;

    private void onTopBarBack(View view) {
        finish();
    }

    private void recordToTempFile() {
        // Each measurement records to the same temp.amr name; a null file means it could not be
        // created, and recording is not started.
        File file = AudioFileUtil.createFile("temp.amr");
        if (file != null) {
            Log.v("Tag", "file = " + file.getAbsolutePath());
            beginRecording(file);
        } else {
            Toast.makeText(activity, "启动录音失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void rotateIndex(int level) {
        targetAngle = toAngle(level);
        // Starts from the previous target so successive samples chain smoothly; the pivot is the
        // image centre, and setFillAfter holds the pointer at its end angle.
        RotateAnimation animation = new RotateAnimation(lastAngle,
                targetAngle, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(1000);
        lastAngle = targetAngle;
        index.startAnimation(animation);
    }

    private int toAngle(double level) {
        //0到100分贝对应指针0到90度，超出范围为180度
        if (level >= 0 && level <= 100) {
            // Maps 0–100 dB linearly at 0.9 degree per dB, so 50 dB gives 45 degrees; any other
            // level, including a negative one, pins the pointer at 180.
            return (int) (level * 45 / 50);
        }
        return 180;
    }

    private void scheduleSampling() {
        voiceHandler.sendEmptyMessageDelayed(4097, 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_db_test;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("分贝检测");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onTopBarBack(v));
        recorder = new AudioRecorder();
        setupBannerAd(bannerView);
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        // Posted to the view's queue so the start or stop work runs on the UI thread after the ad
        // has closed, and only for a tap stored on startBtn by onClick.
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null && clickedView.getId() == R.id.startBtn) {
                    // A stopped state or a missing recorder means start, and recording begins only
                    // in onGranted once the permissions are granted.
                    if (!measuring || recorder == null) {
                        PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
                            @Override
                            public void onGranted() {
                                recordToTempFile();
                            }
                        }, Manifest.permission.RECORD_AUDIO, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    } else {
                        measuring = false;
                        //结束录音
                        recorder.stop();
                        voiceHandler.removeMessages(4097);
                        // Zeroing the extremes makes the next measurement report its own minimum
                        // and maximum.
                        minLevel = 0;
                        maxLevel = 0;
                        startBtn.setText("开始检测");
                        // Removes the fill-after rotation, so the pointer returns to its unrotated
                        // position.
                        index.clearAnimation();
                    }
                }
            }
        });
    }

    public void beginRecording(File file) {
        try {
            recorder.setOutputFile(file);
            // A false start shows a failure toast and leaves measuring off, so no samples are
            // taken; an exception from setOutputFile or start shows the busy-or-denied message
            // instead.
            if (recorder.start()) {
                scheduleSampling();
                measuring = true;
                startBtn.setText("停止检测");
                Log.d("TAG", "maxCount: " + maxLevel);
            } else {
                Toast.makeText(activity, "启动录音失败", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(activity, "录音机已被占用或录音权限被禁止", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    @OnClick(R.id.startBtn)
    public void onClick(View view) {
        // The tap is remembered and acted on in onAdClosed once the interstitial is dismissed.
        clickedView = view;
        showInterstitialAd();
    }

    /**
     * Leaving the screen mid-measurement stops the sampling and frees the microphone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        measuring = false;
        voiceHandler.removeMessages(4097);
        // The recorder stops after queued samples are removed, so no pending sample reads it
        // afterwards.
        recorder.stop();
    }
}

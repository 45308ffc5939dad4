/*
 * Music player screen. initViews reads a MusicModel from the intent, wires play/pause, the seek
 * bar and a download button, then prepares a looping MediaPlayer asynchronously from the model's
 * content address. Once prepared, playback starts, the seek bar maximum is set to the duration in
 * milliseconds, and a ProgressThread copies the player position into the bar. That thread runs
 * until the bar reaches its maximum or progressRunning is cleared. The volatile flag and the
 * activity's lock are shared by the UI thread, the progress thread and onDestroy, which clears the
 * flag under the lock before releasing the player.
 */
package camera.check.osix.activty;

import android.Manifest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import camera.check.osix.R;
import camera.check.osix.ad.AdBaseActivity;
import camera.check.osix.entity.MusicModel;
import camera.check.osix.util.DownloadListener;
import camera.check.osix.util.MusicDownloader;
import camera.check.osix.util.PermissionHelper;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BoFangActivity extends AdBaseActivity{
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.img)
    ImageView imgSong;
    @BindView(R.id.seekbar)
    SeekBar seekBar;
    @BindView(R.id.playorpause)
    ImageButton playOrPause;
    @BindView(R.id.progress)
    TextView proTime;
    @BindView(R.id.total)
    TextView totalTime;
    @BindView(R.id.xiazai)
    Button xiazai;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    // 定义音频流对象
    private MediaPlayer mediaPlayer;
    // 标记音乐的播放、暂停状态
    private boolean isPaused = false;

    //判断进度线程是否运行
    private volatile boolean progressRunning = false;

    /**
     * Read from the intent's model extra. Its title, image and content address feed the bar title,
     * the cover image, the audio source and the download.
     */
    private MusicModel music;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bofang;
    }

    @Override
    protected void initViews() {
        // finish runs first and the player is stopped right after; onDestroy later releases it.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        mediaPlayer.stop();
                    }
                });

        // Download button; its handler asks for storage permission before downloading.
        topBar.addRightTextButton("下载", R.id.topbar_right_btn).
                setOnClickListener(view -> onDownloadClick(view));
        // Stays up until onPrepared, the error listener or the catch in initPlayer dismisses it.
        showLoading("音乐加载中");
        // initPlayer reads fields of music straight away, so this extra must be present.
        music = (MusicModel) getIntent().getSerializableExtra("model");
        initPlayButton();
        initPlayer();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean isFromUser) {
                // Changes made by the progress thread arrive with isFromUser false and only
                // refresh the time labels below.
                if (isFromUser) {
                    // 修改音频的播放位置
                    mediaPlayer.seekTo(seekBar.getProgress());
                    // Dragging to the very end rewinds to 0, both in the player and on the bar.
                    if (seekBar.getProgress() == seekBar.getMax()) {
                        mediaPlayer.seekTo(0);
                        seekBar.setProgress(0);
                    }
                    // A drag restarts the progress thread only when none is running.
                    if (!progressRunning) {
                        progressRunning = true;
                        new ProgressThread().start();
                    }
                }
                // Runs on every change, user or not. Duration and position are in milliseconds and
                // are cut to whole seconds, e.g. 125400 ms shows as 02:05.
                int total_second = mediaPlayer.getDuration() / 1000;//音频总时长，秒为单位
                int current_position = mediaPlayer.getCurrentPosition();
                proTime.setText(formatTime(current_position / 1000));
                totalTime.setText(formatTime(total_second));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        setupBannerAd(bannerView);
    }

    /**
     * Formats whole seconds as mm:ss with zero padding. Minutes are not capped at 59 and get no
     * padding from 10 up. Traces: 5 gives 00:05, 65 gives 01:05, 754 gives 12:34, and 3600 gives
     * 60:00.
     */
    public String formatTime(int time) {
        String min = time / 60 + "";//分
        String sec = time % 60 + "";//秒
        if (time >= 60) {
            if (Integer.parseInt(min) >= 0 && Integer.parseInt(min) < 10) {
                if (Integer.parseInt(sec) >= 0 && Integer.parseInt(sec) < 10) {
                    return "0" + min + ":0" + sec;
                } else
                    return "0" + min + ":" + sec;
            } else {
                if (Integer.parseInt(sec) >= 0 && Integer.parseInt(sec) < 10) {
                    return min + ":0" + sec;
                } else
                    return min + ":" + sec;
            }
        } else if (time < 60) {
            if (Integer.parseInt(sec) >= 0 && Integer.parseInt(sec) < 10) {
                return "00:0" + sec;
            } else
                return "00:" + sec;
        }
        return null;
    }

    //初始化播放
    private void initPlayer() {
        topBar.setTitle(music.getTitle());
        // Glide loads the cover image asynchronously into imgSong.
        Glide.with(activity).load(music.getImg()).into(imgSong);

        mediaPlayer = new MediaPlayer();  // 创建音频对象
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); // 设置音频流类型为音乐播放
        // 初始化音频播放准备等工作
        try {
            // Puts the fresh player in its idle state before a data source is set.
            mediaPlayer.reset();
            // The content string is parsed as a URI and used as the stream address.
            mediaPlayer.setDataSource(this, Uri.parse(music.getContent()));
            // Preparation is asynchronous; the outcome arrives later through onPrepared or the
            // error listener.
            mediaPlayer.prepareAsync();
            // 设置音频播放准备监听事件
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                        }
                    });
                    // Starts playback and switches the button to the pause icon.
                    mediaPlayer.start(); // 播放音频
                    playOrPause.setImageResource(R.mipmap.pause);
                    int duration = mediaPlayer.getDuration();//测量音频时间
                    // The seek bar works in milliseconds, like getCurrentPosition, so the position
                    // can be set as progress directly.
                    seekBar.setMax(duration);//让进度条和音频时间对准点
                    // ProgressThread runs only while progressRunning is true and progress is below
                    // max.
                    progressRunning = true;
                    new ProgressThread().start();
                }
            });

            // A stream that cannot be loaded (bad address, no network) fails here, after
            // prepareAsync.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                dismissLoading();
                showTip(topBar, "加载失败，请重试！");
                // Returning true tells MediaPlayer the error was handled, so no completion
                // callback follows.
                return true;
            });

            // At the end of the track, playback restarts from the beginning instead of stopping.
            mediaPlayer.setLooping(true); // 设置音频循环播放
        } catch (Exception e) {
            // setDataSource and the calls around it can throw for a malformed source; the same
            // retry tip as the error listener is shown.
            e.printStackTrace();
            dismissLoading();
            showTip(topBar, "加载失败，请重试！");
        }
    }

    private void initPlayButton() {
        playOrPause.setOnClickListener(new PlayOrPauseListener());
    }

    private void onDownloadClick(View view) {

        // Only onGranted is overridden here, so the download starts only after the permission is
        // granted.
        PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                // Passes the stream address and title to the downloader; the listener gets the
                // saved path on success, or a failure call.
                MusicDownloader.Companion.downloadMp3(activity, music.getContent(), music.getTitle(), new DownloadListener() {
                    @Override
                    public void onSuccess(String destAddr) {
                        Log.d("123","destAddr"+destAddr);
                        dismissLoading();
                        Toast.makeText(activity,"下载成功,下载路径："+destAddr,Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFailure() {
                        Log.d("123","fail");
                        dismissLoading();
                        Toast.makeText(activity,"下载失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Under ProgressThread's lock, so it reads no position once the player is released.
        synchronized (this) {
            progressRunning = false;
        }
        // 页面销毁时，如果播放对象已经存在，先判断是否在播放然后再关闭它
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("TAG", "onPause: ");
        // Pausing the screen pauses playback and shows the play icon. isPaused stays unchanged, so
        // the next click resumes because the player is no longer playing. A player still preparing
        // cannot be paused.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            playOrPause.setImageResource(R.mipmap.bofang);
            mediaPlayer.pause();
        }
    }



    // 定义播放、暂停按钮的点击事件处理方法
    private class PlayOrPauseListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.playorpause) { // 判断按钮是否是播放/暂停按钮
                // Trace: while playing with isPaused false, a click pauses and sets isPaused. The
                // next click sees isPaused and starts again. After onPause has paused the player,
                // isPlaying is false, so a click resumes.
                if (!mediaPlayer.isPlaying() || isPaused) {  // 如果音频状态是未播放或暂停
                    mediaPlayer.start();
                    isPaused = false;
                    playOrPause.setImageResource(R.mipmap.pause);
                } else {
                    mediaPlayer.pause();
                    playOrPause.setImageResource(R.mipmap.bofang);
                    isPaused = true;
                }
            }
        }
    }

    //播放进度线程
    class ProgressThread extends Thread {
        @Override
        public void run() {
            super.run();
            // Polls the position with no delay until progress reaches max or progressRunning turns
            // false. Each setProgress also fires onProgressChanged with isFromUser false.
            while (progressRunning && seekBar.getProgress() < seekBar.getMax()) {
                // The flag is checked again under the lock, because onDestroy may clear it between
                // the loop test and this point.
                synchronized (BoFangActivity.this) {
                    if (progressRunning) {
                        int current_position = mediaPlayer.getCurrentPosition();
                        seekBar.setProgress(current_position);
                    }
                }
            }
            // Lets the next drag start a new thread.
            progressRunning = false;
        }
    }

}

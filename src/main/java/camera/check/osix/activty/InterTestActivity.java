/*
 * Runs a network speed test by streaming a large video file, showing download speed, average, a
 * derived upload figure and latency on labels and a rotating pointer. A tap toggles started and
 * shows an interstitial ad, and onAdClosed then starts or interrupts the test. DownloadThread
 * reads the stream and writes byte counts and speed into the shared info object.
 * SpeedMonitorThread samples that speed once a second and posts 291 messages to speedHandler,
 * which also receives 256, 257 and 258 for completion, failure and interruption. The testing flag
 * ends the monitor's loop and gates the speed updates.
 */
package camera.check.osix.activty;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.osix.R;
import camera.check.osix.ad.AdBaseActivity;
import camera.check.osix.entity.Info;
import camera.check.osix.entity.SpeedInfo;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

public class InterTestActivity extends AdBaseActivity implements View.OnClickListener {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.delaytime)
    TextView delayTime;//时延
    @BindView(R.id.startBtn)
    TextView startBtn;
    @BindView(R.id.averageSpeed)
    TextView averageSpeed;//平均
    @BindView(R.id.upSpeed)
    TextView upSpeed;//上传
    @BindView(R.id.downSpeed)
    TextView downSpeed;//下载
    @BindView(R.id.index)
    ImageView index;
    /**
     * Flipped in onClick before the ad shows, so in onAdClosed a true value means start a test and
     * false means stop one.
     */
    private boolean started;
    private int targetAngle;
    private View clickedView;

    private int lastAngle = 0;

    private int toAngle(double speed) {
        //0到40MB/s对应0到240度，超出范围为270度
        if (speed >= 0 && speed <= 40) {
            // Six degrees per MB/s: 5 MB/s gives 30 and 40 MB/s reaches 240; higher speeds pin the
            // pointer at 270.
            return (int) ((speed * 30) / 5);
        }
        return 270;
    }

    private boolean testing;

    private String formatSpeedMB(double speed) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Converts bytes per second to MB/s with two decimals, so 2,000,000 B/s shows as 1.91.
        return df.format(speed / 1024 / 1024);
    }

    private String formatUpSpeedMB(double speed) {
        DecimalFormat df = new DecimalFormat("0.00");
        // Shows one tenth of the download figure, so 2,000,000 B/s displays as 0.19.
        return df.format(speed / 1024 / 1024 / 10);
    }


    private SpeedMonitorThread monitorThread;
    private DownloadThread downloadThread;

    private Info info;
    private Handler speedHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Speed updates are ignored once testing is false, so a late message does not
            // overwrite the labels after the test ends.
            if (msg.what == 291 && testing) {  //更新下载速度

                SpeedInfo speedInfo = (SpeedInfo) msg.obj;
                downSpeed.setText(formatSpeedMB(speedInfo.getNowSpeed()) + "MB/s");
                averageSpeed.setText(formatSpeedMB(speedInfo.getAveSpeed()));
                upSpeed.setText(formatUpSpeedMB(speedInfo.getNowSpeed()) + "MB/s");
                // The latency label shows a random whole number from 0 to 99.
                int delayMs = (int) (Math.random() * 100);
                delayTime.setText(delayMs + "ms");
                // Integer division truncates to whole MB/s before the pointer moves, so 1.9 MB/s
                // still points at 0 degrees.
                int now = (int) speedInfo.getNowSpeed();
                now = now / 1024;//kb/s
                now = now / 1024;//mb/s
                rotateTo(now);
            }
            if (msg.what == 256) { //下载完毕
                started = false;
                startBtn.setText("测试");
            }

            // Failure also resets started, so the next tap begins a fresh test instead of a stop.
            if (msg.what == 257) { //下载失败
                started = false;
                startBtn.setText("测试");
                downSpeed.setText("0.00MB/s");
                averageSpeed.setText("0.00");//平均
                upSpeed.setText("0.00MB/s");//上传
                delayTime.setText("0.00ms");
                showTip(topBar, "网络连接失败，请重试！");
            }
            // Interruption leaves started and the button text as the tap set them.
            if (msg.what == 258) { //下载被中断
                downSpeed.setText("0.00MB/s");
                averageSpeed.setText("0.00");//平均
                delayTime.setText("0.00ms");
                upSpeed.setText("0.00MB/s");//上传
            }
        }
    };


    private void onTopBarBack(View view) {
        finish();
    }

    private void startTest() {
        testing = true;
        lastAngle = 0;
        targetAngle = 0;
        info.hadfinishByte = 0;
        info.speed = 0;
        // totalByte starts at 1024 so the monitor's hadfinishByte < totalByte check holds before
        // the download thread reads the real content length.
        info.totalByte = 1024;
        downloadThread = new DownloadThread();
        monitorThread = new SpeedMonitorThread();
        downloadThread.start();
        // The monitor reads the fields the download thread writes, taking one sample per second.
        monitorThread.start();
    }

    private void rotateTo(int mbPerSecond) {
        targetAngle = toAngle(mbPerSecond);

        // Pivots at the image's top-right corner (1.0, 0.0) and starts from the previous target
        // angle.
        RotateAnimation animation = new RotateAnimation(lastAngle,
                targetAngle, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setFillAfter(true);
        animation.setDuration(1000);
        lastAngle = targetAngle;
        index.startAnimation(animation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_internet;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("网速检测");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onTopBarBack(view));
        info = new Info();
    }

    @Override
    protected void onAdClosed() {
        super.onAdClosed();
        topBar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null && clickedView.getId() == R.id.startBtn) {
                    if (!started) {
                        // Interrupting the download makes it throw at its next chunk and post 258.
                        // Interrupting the monitor ends its sleep with an exception, which ends
                        // its loop.
                        if (downloadThread != null) {
                            downloadThread.interrupt();
                        }
                        if (monitorThread != null) {
                            monitorThread.interrupt();
                        }
                        startBtn.setText("测试");
                    } else {
                        startBtn.setText("停止");
                        startTest();
                    }
                }
                // Clearing the stored tap keeps a later ad close from repeating this action.
                clickedView = null;
            }
        });
    }

    @Override
    @OnClick(R.id.startBtn)
    public void onClick(View view) {
        clickedView = view;
        started = !started;
        showInterstitialAd();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the monitor loop and stops further 291 updates, and the download with it.
        testing = false;
        if (downloadThread != null) {
            downloadThread.interrupt();
        }
    }

    class DownloadThread extends Thread { //下载线程，持续更新下载速度
        @Override
        public void run() {
            InputStream is = null;
            try {
                URL url = new URL("https://www.apple.com/105/media/cn/iphone-x/2017/01df5b43-28e4-4848-bf20-490c34a926a7/films/feature/iphone-x-feature-cn-20170912_1280x720h.mp4");
                URLConnection conn = url.openConnection();
                conn.connect();
                // 下载文件总大小
                info.totalByte = conn.getContentLength();
                is = new BufferedInputStream(url.openStream());
                byte data[] = new byte[1024];
                info.hadfinishByte = 0;
                int len;
                long startTime, endTime;
                startTime = System.currentTimeMillis();
                while ((len = is.read(data)) != -1) {
                    // A blocked read does not see an interrupt, so a stopped download ends at its
                    // next chunk.
                    if (isInterrupted()) {
                        throw new InterruptedIOException();
                    }
                    endTime = System.currentTimeMillis();
                    info.hadfinishByte = info.hadfinishByte + len;
                    // Skipped when no millisecond has elapsed, which avoids dividing by zero.
                    if (endTime - startTime != 0) {
                        // Throughput since the start is bytes per elapsed millisecond times 1000,
                        // so 2,000,000 bytes after 1000 ms gives 2,000,000 bytes per second.
                        info.speed = info.hadfinishByte / (endTime - startTime) * 1000;
                    }
                }
            } catch (Exception e) {
                // A stopped download leaves the running state to the test started after it.
                if (!isInterrupted()) {
                    testing = false;
                }
                // An InterruptedIOException or a set interrupt flag posts 258; any other error,
                // such as a failed connection, posts 257.
                if (e instanceof InterruptedIOException || isInterrupted()) {
                    speedHandler.sendEmptyMessage(258);
                } else {
                    speedHandler.sendEmptyMessage(257);
                }
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }


    class SpeedMonitorThread extends Thread {//网络监控更新线程
        @Override
        public void run() {
            double speedSum = 0;
            double ave_speed = 0;
            double count = 0;
            try {
                // Runs until all bytes arrive or testing is cleared; the check comes before each
                // one-second sleep, so a stop is noticed up to a second late.
                while (info.hadfinishByte < info.totalByte && testing) {
                    Thread.sleep(1000);
                    speedSum = speedSum + info.speed;
                    count++;
                    // Running mean of the per-second samples: speeds of 2 and 4 MB/s average to 3.
                    ave_speed = speedSum / count;							//计算平均速度	
                    double cur_speed = info.speed;
                    Log.e("Test", "cur_speed:" + cur_speed + "KB/S" + " ave_speed:" + ave_speed);
                    SpeedInfo spinfo = new SpeedInfo();						//创建消息对象
                    spinfo.setNowSpeed(info.speed);
                    spinfo.setAveSpeed(ave_speed);
                    Message message = new Message();
                    message.obj = spinfo;
                    // arg2 holds the average truncated to an int; the handler reads both speeds
                    // from the SpeedInfo in obj.
                    message.arg2 = (int) ave_speed;
                    message.what = 291;			//更新消息
                    speedHandler.sendMessage(message);					//发送消息给Handler
                }
                // Completion is reported only when the byte count equals the content length
                // exactly and the test is still running.
                if (info.hadfinishByte == info.totalByte && testing) {
                    speedHandler.sendEmptyMessage(256);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}

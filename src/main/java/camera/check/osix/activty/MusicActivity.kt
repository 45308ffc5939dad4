/*
 * A music player screen that connects a shared MusicUtils player to playback buttons, a seek bar,
 * a sleep-timer range bar and a playlist panel. initData uses the intent extras "type" and "pos"
 * to choose a playlist and starting track, then registers the activity as the player's listener. A
 * scheduled executor posts a message every 50 ms to ProgressHandler on the main looper, which
 * copies the player position into the seek bar and time label. Player callbacks refresh the views
 * as tracks prepare, change or the sleep timer ends. onDestroy shuts the timer, detaches the
 * listener and stops playback.
 */
package camera.check.osix.activty

import android.graphics.Color
import android.graphics.Typeface
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import camera.check.osix.App
import camera.check.osix.R
import camera.check.osix.ViewIds
import camera.check.osix.ad.AdBaseActivity
import camera.check.osix.adapter.PlayMusicAdapter
import camera.check.osix.entity.MusicModel
import camera.check.osix.util.FileUtils
import camera.check.osix.util.MusicUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.quexin.pickmedialib.MediaUtils

import com.qmuiteam.qmui.util.QMUIDisplayHelper

import kotlinx.android.synthetic.main.activity_music.*

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class MusicActivity : AdBaseActivity(), MusicUtils.PlayerListener  {

    /**
     * Obtained from MusicUtils.getInstance() in every initData branch, so the player and its
     * playlist outlive this screen.
     */
    private lateinit var mMusicUtils: MusicUtils
    /**
     * True while a progress task is scheduled; startProgressTimer checks it so the task is never
     * scheduled twice.
     */
    private var isTicking = false
    /**
     * Stays null until startProgressTimer runs stopProgressTimer(false), which builds it.
     */
    private var scheduler: ScheduledThreadPoolExecutor? = null

    /**
     * 是否拖动了seekbar
     */
    private var isTrackingTouch = false
    private lateinit var mAdapter: PlayMusicAdapter

    /**
     * Bound to the main looper, so views are only touched on the UI thread even though the
     * executor's threads send the messages.
     */
    private val progressHandler = ProgressHandler()

    override fun getLayoutId() = R.layout.activity_music

    override fun initViews() {
        val backButton = topBar.addLeftBackImageButton()
        backButton.setColorFilter(Color.WHITE)
        backButton.setOnClickListener { onBackPressed() }
        initData()
        bindListeners()
        setupBannerAd(findViewById(ViewIds.adContainer))
    }

    override fun useLightStatusBar() = false

    private fun initData() {
        // Both extras default to -1 when absent.
        val type = intent.getIntExtra("type", -1)
        val pos = intent.getIntExtra("pos", -1)
        val currentMusic = when (type) {
            1 -> {
                mMusicUtils = MusicUtils.getInstance()
                mMusicUtils.setPlaylist(MusicModel.getTab3One())
                MusicModel.getTab3One()[pos]
            }
            2 -> {
                mMusicUtils = MusicUtils.getInstance()
                // Type 2 uses entries 0 through 9 of getTab3, so pos 3 means getTab3()[3].
                mMusicUtils.setPlaylist(MusicModel.getTab3().subList(0, 10))
                MusicModel.getTab3().subList(0, 10)[pos]
            }
            3 -> {
                mMusicUtils = MusicUtils.getInstance()
                // Type 3 uses entries from index 11 to the end, and pos is relative to that
                // sublist, so pos 0 means getTab3()[11].
                mMusicUtils.setPlaylist(MusicModel.getTab3().subList(11, MusicModel.getTab3().size))
                MusicModel.getTab3().subList(11, MusicModel.getTab3().size)[pos]
            }
            else -> {
                // No playlist for an unknown type: the screen shows its empty state.
                mMusicUtils = MusicUtils.getInstance()
                mMusicUtils.setPlaylist(emptyList())
                null
            }
        }
        // pos is applied in every branch, so it must index the playlist that was just set and not
        // the full list.
        mMusicUtils.setCurrentIndex(pos)

        // 设置监听器
        mMusicUtils.setListener(this)

        // 显示当前歌曲信息
        showModel(currentMusic)

        // 如果已经在播放，更新UI
        if (mMusicUtils.isPlaying) {
            // The player instance is shared, so it may still be playing from an earlier visit; the
            // timer is restarted so the seek bar follows it.
            btnPlayPause.setImageResource(R.mipmap.ic_music_pause)
            startProgressTimer()
        }
        // 定时关闭
        val radius = QMUIDisplayHelper.dp2px(this@MusicActivity, 20)
        qcl_music_clock.setRadius(radius)
        initClockRange()
        qll_music_list.setRadius(radius)
        initPlaylist()
    }


    /**
     * 切换播放/暂停状态
     */
    private fun togglePlayPause() {
        if (mMusicUtils.isPlaying) {
            btnPlayPause.setImageResource(R.mipmap.ic_music_play)
            // The progress timer keeps running after stop, but ProgressHandler skips updates while
            // isPlaying is false.
            mMusicUtils.stop()
        } else {
            showLoading("")
            // Play starts 100 ms after the loading dialog appears, and the icon switches to pause
            // only when play returns true; onPrepared dismisses the loading dialog.
            btnPlayPause.postDelayed({
                if (mMusicUtils.play(context)) {
                    btnPlayPause.setImageResource(R.mipmap.ic_music_pause)
                }
            }, 100)

        }
    }

    /**
     * 显示当前歌曲信息
     */
    private fun showModel(model: MusicModel?) {
        // With no track, the labels reset, the seek bar is disabled and a placeholder cover is
        // shown.
        if (model==null) {
            tv_music_title.setText(R.string.app_name)
            tv_time_current.setText(R.string._00_00)
            tv_time_count.setText(R.string._00_00)
            seeb_bar_music.isEnabled=false
            seeb_bar_music.progress=0
            seeb_bar_music.max=100
            iv_music.setImageResource(R.mipmap.ic_tomato_clock_bg)
            return
        }
        // The error drawable is the image currently in iv_music, so a failed load keeps the
        // previous cover rather than showing a blank.
        Glide.with(App.getContext())
                .load(model.img)
                .placeholder(R.mipmap.ic_launcher)
                .error(iv_music.getDrawable())
                .into(iv_music)
        tv_music_title.text = model.name

        // The total-time label and seek bar max are left for onPrepared, which knows the duration.
        tv_time_current.setText(R.string._00_00)
        seeb_bar_music.progress = 0


    }

    /**
     * 开始进度定时器
     */
    private fun startProgressTimer() {
        if (!isTicking) {
            // Set first because stopProgressTimer only does anything while isTicking is true; that
            // is how it gets to create a fresh executor.
            isTicking = true
            stopProgressTimer(false)
            // stopProgressTimer(false) is what creates the executor and also resets isTicking to
            // false; marking it ticking again lets later calls leave the running task alone and
            // onDestroy shut the executor down.
            isTicking = true
            // Fires at once and then every 50 ms, and each run only sends an empty message to
            // ProgressHandler.
            scheduler!!.scheduleAtFixedRate(
                    Runnable { progressHandler.sendEmptyMessage(0) }, 0,
                    50, TimeUnit.MILLISECONDS
            )
        }
    }

    /**
     * 暂停进度条定时器
     */
    private fun stopProgressTimer(isFinal: Boolean) {
        // Does nothing when no task is ticking. isFinal true (onDestroy) leaves scheduler null;
        // false replaces it with a new two-thread executor for the next task.
        if (isTicking) {
            isTicking = false
            try {
                if (scheduler != null) {
                    scheduler!!.shutdown()
                    scheduler = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                if (!isFinal) {
                    scheduler = ScheduledThreadPoolExecutor(2)
                }
            }
        }
    }

    /**
     * 绑定监听器
     */
    private fun bindListeners() {
        // 播放模式切换
        updatePlayModeIcon()
        // switchPlayMode cycles the mode inside the player; the icon is then re-read from
        // getPlayMode.
        btnPlayMode.setOnClickListener {
            mMusicUtils.switchPlayMode()
            updatePlayModeIcon()
        }

        // 定时关闭显示
        btnShowClock.setOnClickListener {
            qcl_music_clock.visibility = View.VISIBLE
        }

        // 播放/暂停
        btnPlayPause.setOnClickListener { togglePlayPause() }

        // 分享
        btnShare.setOnClickListener {
            val model = mMusicUtils.currentMusic
            // Shares the content field of whatever track the player currently holds.
            FileUtils.share(context, model.content)
        }

        // 歌曲列表
        btnShowList.setOnClickListener {
            qll_music_list.visibility = View.VISIBLE
        }

        // 进度条拖动
        seeb_bar_music.setOnSeekBarChangeListener(
                object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(
                            seekBar: SeekBar, progress: Int,
                            fromUser: Boolean
                    ) {
                        // While dragging, the label follows the thumb; otherwise ProgressHandler
                        // writes it.
                        if (isTrackingTouch) {
                            tv_time_current.text = MediaUtils.formatTime(seeb_bar_music.progress)
                        }
                    }

                    override fun onStartTrackingTouch(seekBar: SeekBar) {
                        isTrackingTouch = true
                    }

                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        isTrackingTouch = false
                        // The seek is applied only on release. Progress is in milliseconds because
                        // onPrepared sets max to the duration.
                        mMusicUtils.seekTo(seeb_bar_music.progress)
                    }
                })

        // 封面点击隐藏列表和时钟
        iv_music.setOnClickListener {
            if (qll_music_list.visibility == View.VISIBLE) {
                qll_music_list.visibility = View.GONE
            }
            if (qcl_music_clock.visibility == View.VISIBLE) {
                qcl_music_clock.visibility = View.GONE
            }
        }
    }

    private fun initClockRange() {
        range_seek_bar_clock.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                    view: RangeSeekBar,
                    leftValue: Float,
                    rightValue: Float,
                    isFromUser: Boolean
            ) {
                // Minutes above 60 are split into hours and minutes, e.g. 90 gives 1小时30分钟 and 120
                // gives 2小时, while exactly 60 falls through to 60分钟.
                if (leftValue > 60) {
                    val hour = leftValue.toInt() / 60
                    val min = leftValue.toInt() % 60
                    if (min == 0) {
                        range_seek_bar_clock.leftSeekBar.setIndicatorText("${hour}小时")
                        return
                    }
                    range_seek_bar_clock.leftSeekBar.setIndicatorText("${hour}小时$min" + "分钟")
                } else {                    range_seek_bar_clock.leftSeekBar.setIndicatorText("${leftValue.toInt()}分钟")
                }

            }

            override fun onStartTrackingTouch(
                    view: RangeSeekBar,
                    isLeft: Boolean
            ) {

            }

            override fun onStopTrackingTouch(
                    view: RangeSeekBar,
                    isLeft: Boolean
            ) {
                // The sleep duration is committed only when the thumb is released, truncated to
                // whole minutes.
                mMusicUtils.setSleepMinutes(range_seek_bar_clock.leftSeekBar.progress.toInt())
            }

        })
        // Restores the saved sleep duration and the timer icon state each time the screen opens.
        range_seek_bar_clock.setProgress(mMusicUtils.getSleepMinutes().toFloat())
        if (mMusicUtils.isTimerEnabled) {
            btnClockToggle.setImageResource(R.mipmap.ic_music_clock_sel)
        }
        btnClockToggle.setOnClickListener {
            // toggleSleepTimer returns the new enabled state, which picks the icon.
            if (mMusicUtils.toggleSleepTimer()) {
                btnClockToggle.setImageResource(R.mipmap.ic_music_clock_sel)
            } else {
                btnClockToggle.setImageResource(R.mipmap.ic_music_clock_nor)
            }
        }
    }

    private fun initPlaylist() {
        tv_music_list_title.text = mMusicUtils.getOrderName()
        // Built from the same playlist set in initData, so list positions match the player's
        // indices.
        mAdapter = PlayMusicAdapter(mMusicUtils.getPlaylist())
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int
            ) {
                // The sequence matches togglePlayPause's play path, but without the delay;
                // onPrepared later sets duration and dismisses loading.
                showLoading("")
                mMusicUtils.setCurrentIndex(position)
                mMusicUtils.play(context)
                startProgressTimer()
                btnPlayPause.setImageResource(R.mipmap.ic_music_pause)
                showModel(mMusicUtils.currentMusic)
                qll_music_list.visibility = View.GONE
            }
        })
        mAdapter.setEmptyView(createEmptyView())
        recycler_music.layoutManager = LinearLayoutManager(this)
        (recycler_music.itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(false)
        recycler_music.adapter = mAdapter
    }

    private fun updatePlayModeIcon() {
        when (mMusicUtils.getPlayMode()) {
            1 -> btnPlayMode.setImageResource(R.mipmap.ic_music_play_type1)
            2 -> btnPlayMode.setImageResource(R.mipmap.ic_music_play_type2)
            3 -> btnPlayMode.setImageResource(R.mipmap.ic_music_play_type3)
            4 -> btnPlayMode.setImageResource(R.mipmap.ic_music_play_type4)
        }
    }

    /**
     * Shown by the adapter when the playlist is empty, as it is for an unknown type.
     */
    private fun createEmptyView() = TextView(this).apply {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        gravity = Gravity.CENTER
        text = "暂无音乐"
        textSize = 20f
        setTextColor(Color.GRAY)
        typeface = Typeface.DEFAULT_BOLD
    }

    /**
     * Back closes the playlist panel first, then the clock panel, and only after that leaves the
     * screen.
     */
    override fun handleBack() {
        when {
            qll_music_list.visibility == View.VISIBLE ->
                qll_music_list.visibility = View.GONE
            qcl_music_clock.visibility == View.VISIBLE ->
                qcl_music_clock.visibility = View.GONE

            else -> super.handleBack()
        }
    }

    private inner class ProgressHandler : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Skipping updates while the user drags keeps the timer from pulling the thumb back
            // under their finger.
            if (mMusicUtils.isPlaying && !isTrackingTouch) {
                val current = mMusicUtils.getCurrentPosition()
                tv_time_current.setText(MediaUtils.formatTime(current))
                seeb_bar_music.progress = current
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止进度定时器
        stopProgressTimer(true)
        // 清理监听器
        mMusicUtils.removeListener()
        // 如果正在播放，停止播放
        if (mMusicUtils.isPlaying) {
            mMusicUtils.stop()
        }
    }

    /**
     * 播放器准备完成回调
     */
    override fun onPrepared(mp: MediaPlayer) {
        // The player may call back off the main thread, so the view updates are posted through
        // runOnUiThread.
        runOnUiThread {
            val duration = mp.duration
            // Setting max to the duration in milliseconds puts getCurrentPosition, seekTo and the
            // seek bar all in the same unit.
            seeb_bar_music.max = duration
            tv_time_count.text = MediaUtils.formatTime(duration)
            seeb_bar_music.progress = 0
            startProgressTimer()
            dismissLoading()
        }
    }

    /**
     * 歌曲切换回调
     */
    override fun onTrackChanged(music: MusicModel) {
        runOnUiThread {
            showLoading("")
            // Each track change starts the new track and shows its info, leaving the play/pause
            // icon as it is.
            mMusicUtils.play(context)
            showModel(music)
        }
    }

    /**
     * 定时器结束回调
     */
    override fun onSleepTimerFinished() {
        // Resets both buttons to their idle images once the player reports the sleep timer is
        // done.
        btnPlayPause.setImageResource(R.mipmap.ic_music_play)
        btnClockToggle.setImageResource(R.mipmap.ic_music_clock_nor)
    }
}

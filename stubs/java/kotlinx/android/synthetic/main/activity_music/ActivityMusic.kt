// Stand-in for the Kotlin Android Extensions plugin: written from this app's callers; these are
// the accessors the plugin would generate for layout activity_music (only the names MusicActivity
// uses), each a findViewById of the view with the same id.
package kotlinx.android.synthetic.main.activity_music

import android.app.Activity
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import camera.check.osix.R

import com.jaygoo.widget.RangeSeekBar
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.widget.QMUITopBarLayout

/**
 * Each of these accessors runs findViewById on every read and throws if the view is missing,
 * unlike the plugin's accessors, which cache found views per activity and give null for a missing
 * view.
 */
val Activity.topBar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
val Activity.iv_music: ImageView get() = findViewById<ImageView>(R.id.iv_music)!!
val Activity.tv_music_title: TextView get() = findViewById<TextView>(R.id.tv_music_title)!!
val Activity.tv_time_current: TextView get() = findViewById<TextView>(R.id.tv_time_current)!!
val Activity.seeb_bar_music: SeekBar get() = findViewById<SeekBar>(R.id.seeb_bar_music)!!
val Activity.tv_time_count: TextView get() = findViewById<TextView>(R.id.tv_time_count)!!
val Activity.btnPlayMode: ImageView get() = findViewById<ImageView>(R.id.btnPlayMode)!!
val Activity.btnShowList: TextView get() = findViewById<TextView>(R.id.btnShowList)!!
val Activity.btnPlayPause: ImageView get() = findViewById<ImageView>(R.id.btnPlayPause)!!
val Activity.btnShowClock: TextView get() = findViewById<TextView>(R.id.btnShowClock)!!
val Activity.btnShare: TextView get() = findViewById<TextView>(R.id.btnShare)!!
val Activity.qcl_music_clock: QMUIConstraintLayout get() = findViewById<QMUIConstraintLayout>(R.id.qcl_music_clock)!!
val Activity.btnClockToggle: ImageView get() = findViewById<ImageView>(R.id.btnClockToggle)!!
val Activity.range_seek_bar_clock: RangeSeekBar get() = findViewById<RangeSeekBar>(R.id.range_seek_bar_clock)!!
val Activity.qll_music_list: QMUILinearLayout get() = findViewById<QMUILinearLayout>(R.id.qll_music_list)!!
val Activity.tv_music_list_title: TextView get() = findViewById<TextView>(R.id.tv_music_list_title)!!
val Activity.recycler_music: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_music)!!

/*
 * Shows a compass screen that turns a compass image against the device heading and prints the
 * heading in whole degrees with a Chinese direction name. initViews looks up the sensors and
 * stores whether they exist in sensorsAvailable. onResume and onStop read that flag to decide
 * whether to register and unregister this activity as the listener. onSensorChanged then drives
 * both the animation and the text from each orientation reading. When sensors are missing, a
 * warning dialog appears whose button only dismisses it, and the screen stays open without
 * updates.
 */
package camera.check.osix.activty

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import camera.check.osix.R
import camera.check.osix.ViewIds
import camera.check.osix.ad.AdBaseActivity
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import java.util.HashMap

class CompassActivity : AdBaseActivity(), SensorEventListener {

    private var sensorManager: SensorManager? = null//传感器管理者
    private var sensor: Sensor? = null//传感器
    /**
     * Angle where the last animation ended, so the next one starts from it; it holds the negated
     * heading, e.g. -90 after a reading of 90.
     */
    private var currentDegree = 0f//当前度数

    /**
     * Created lazily on the first getView call; maps view ids to the views already found.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Stays true until initViews replaces it with the result of checkSensors.
     */
    private var sensorsAvailable = true

    /**
     * Passes only when the orientation sensor was found and default magnetic and accelerometer
     * sensors also exist; otherwise it shows a warning dialog and returns false, so sensor must be
     * looked up before this runs.
     */
    private fun checkSensors(): Boolean =
        if (sensor != null
            && sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null
            && sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
        ) {
            true
        } else {
            val dialog = QMUIDialog.MessageDialogBuilder(this).apply {
                setTitle("提示")
                setMessage("未检测到相关的传感器，指南针无法运作！")
                addAction("确认", CompassDismissListener)
            }.create()
            dialog.show()
            false
        }


    override fun getLayoutId(): Int = R.layout.activity_compass

    override fun initViews() {
        //顶部
        getView(ViewIds.topBar).let {
            (it as QMUITopBarLayout).setTitle("指南针")
            it.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        }
        //获取传感器管理者对象
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        //获取指南针对应的传感器对象
        sensor = sensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION)
        // Must come after the two assignments above, because checkSensors reads both sensor and
        // sensorManager.
        sensorsAvailable = checkSensors()
        //广告
        setupBannerAd(getView(ViewIds.frameLayout) as FrameLayout)
    }

    /**
     * Returns the cached view for an id and calls findViewById on a miss; a null result is stored,
     * but being null it is looked up again on the next call.
     */
    fun getView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![viewId]
        if (view == null) {
            view = findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view

    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onResume() {
        super.onResume()
        // Registers for the orientation sensor only; the magnetic and accelerometer checks serve
        // just as an availability gate.
        if (sensorsAvailable) sensorManager?.registerListener(
            this,
            sensor,
            SensorManager.SENSOR_DELAY_NORMAL
        )
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor != null) {
            if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
                // For the orientation sensor, values[0] is the azimuth in degrees.
                val degree = event.values[0]

                // The image turns opposite to the heading so that its north mark keeps pointing
                // north.
                val targetDegree = -degree

                //创建旋转动画（反向转过degree度）
                val rotation = RotateAnimation(
                    currentDegree,
                    targetDegree,
                    Animation.RELATIVE_TO_SELF,
                    0.5f,
                    Animation.RELATIVE_TO_SELF,
                    0.5f
                )

                //设置动画执行的时间
                rotation.duration = 200
                //指南针图片执行动画
                (getView(ViewIds.compassImage) as ImageView).startAnimation(rotation)
                // Saved so the next animation starts where this one ends.
                currentDegree = targetDegree

                (getView(ViewIds.tvCompass) as TextView).text =
                    "${degree.toInt()}°" +
                            when {
                                // North covers 330 to 30 inclusive, each main point spans 60
                                // degrees, and each diagonal gets the open gap between two of
                                // them; 300 to 330 falls to the else branch, so 315 gives 西北.
                                degree >= 330 || degree <= 30 -> {
                                    "北"
                                }
                                degree > 30 && degree < 60 -> {
                                    "东北"
                                }
                                degree >= 60 && degree <= 120 -> {
                                    "东"
                                }
                                degree > 120 && degree < 150 -> {
                                    "东南"
                                }
                                degree >= 150 && degree <= 210 -> {
                                    "南"
                                }
                                degree > 210 && degree < 240 -> {
                                    "西南"
                                }
                                degree >= 240 && degree <= 300 -> {
                                    "西"
                                }
                                else -> {
                                    "西北"
                                }
                            }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the registration from onResume under the same flag.
        if (sensorsAvailable) sensorManager?.unregisterListener(this)
    }
}

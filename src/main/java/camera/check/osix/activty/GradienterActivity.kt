/*
 * Drives a spirit-level screen from the accelerometer and the magnetometer. initViews looks up
 * both sensors and stores in sensorsAvailable whether both exist. onResume and onStop use that
 * flag to register and unregister this activity for both sensors. Each reading replaces one of two
 * cached vectors, and the rotation matrix and orientation angles are rebuilt from them.
 * updateLevelDisplay then writes two angle labels and passes the angles to the GradienterView.
 */
package camera.check.osix.activty

import android.annotation.SuppressLint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import camera.check.osix.R
import camera.check.osix.ViewIds
import camera.check.osix.ad.AdBaseActivity
import camera.check.osix.view.GradienterView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import java.util.HashMap

class GradienterActivity : AdBaseActivity(), SensorEventListener {

    private var sensorManager: SensorManager? = null

    private var accelerometer: Sensor? = null //加速计传感器
    private var magnetometer: Sensor? = null //地磁场传感器
    private var viewCache: HashMap<Int, View?>? = null
    private var sensorsAvailable = true

    /**
     * Working buffers overwritten on each reading; orientationValues holds azimuth, pitch and roll
     * in radians at indexes 0, 1 and 2.
     */
    private var accelValues = FloatArray(3) //加速计值
    private var magnetValues = FloatArray(3) //磁场值
    private var rotationMatrix = FloatArray(9) //旋转矩阵
    private var orientationValues = FloatArray(3) //方向值


    /**
     * Returns false when either sensor is missing and shows a non-cancelable warning whose only
     * button dismisses it.
     */
    private fun checkSensors(): Boolean {
        var result = true
        if (accelerometer == null || magnetometer == null) {
            QMUIDialog.MessageDialogBuilder(this).apply {
                setCancelable(false)
                setMessage("未检测到相关的传感器，水平仪无法运作！")
                addAction("确认", GradienterDismissListener)
                show()
            }
            result = false
        }
        return result
    }

    override fun getLayoutId(): Int = R.layout.activity_gradienter

    override fun initViews() {

        //顶部
        getView(ViewIds.topBar).let {
            (it as QMUITopBarLayout).setTitle("水平仪")
            it.addLeftBackImageButton().setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    finish()
                }
            })
        }

        //获取传感器管理者对象
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        //获取加速传感器对象
        accelerometer = sensorManager!!.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        //获取磁场传感器对象
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        // Must come after both sensor lookups above.
        sensorsAvailable = checkSensors()
        //广告
        setupBannerAd(getView(ViewIds.frameLayout) as FrameLayout)
    }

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
        if (sensorsAvailable) {
            sensorManager?.registerListener(
                this,
                accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL
            )
            sensorManager?.registerListener(
                this,
                magnetometer,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        // A null event or sensor gives a null type, which matches no branch, so the angles are
        // recomputed from the previous vectors.
        val type = event?.sensor?.type

        when (type) {
            Sensor.TYPE_ACCELEROMETER ->{
                // Copied because the framework may reuse the event and its values array for later
                // readings.
                accelValues = event!!.values.clone()
            }
            Sensor.TYPE_MAGNETIC_FIELD ->{
                magnetValues = event!!.values.clone()
            }
        }

        // Null skips the inclination matrix; when gravity is too weak, getRotationMatrix returns
        // false and leaves rotationMatrix as it was, so getOrientation reuses the previous matrix.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelValues, magnetValues)
        SensorManager.getOrientation(rotationMatrix, orientationValues)

        updateLevelDisplay()


    }

    @SuppressLint("SetTextI18n")
    private fun updateLevelDisplay() {
        // Example: orientationValues[1] = -0.2 rad (-11.46°) truncates to -11 and, negated, shows
        // 11°; orientationValues[2] = 0.1 rad gives roll -0.1, shown as -5°.
        val pitch = orientationValues[1].toDouble()
        val roll = -orientationValues[2].toDouble()
        (getView(ViewIds.tvGradienter1) as TextView).text = "${-Math.toDegrees(pitch).toInt()}°"
        (getView(ViewIds.tvGradienter2) as TextView).text = "${Math.toDegrees(roll).toInt()}°"
        (getView(ViewIds.gradienterView) as GradienterView).updateAngles(roll, pitch)
    }

    override fun onStop() {
        super.onStop()
        // A single unregister call removes both registrations made in onResume.
        if (sensorsAvailable) {
            sensorManager?.unregisterListener(this)
        }
    }
}

/*
 * Shows a live camera2 preview from the first back-facing camera in a TextureView. initCamera
 * picks the camera, starts a background HandlerThread and calls chooseOutputSize, which ends in
 * initCallbacks. The camera opens once the texture is available. onOpened builds a preview request
 * and a capture session on the texture surface, and onConfigured starts the repeating request.
 * Camera callbacks run on the background handler. close tears this chain down and ends the thread,
 * and it expects initCamera to have created the handler.
 */
package camera.check.osix.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import camera.check.osix.base.BaseActivity

class CameraPreview(
    private val activity: BaseActivity,
    private val textureView: TextureView
) {
    private lateinit var cameraManager: CameraManager
    private var cameraId: String? = null
    private var cameraDevice: CameraDevice? = null

    private var captureSession: CameraCaptureSession? = null
    private var requestBuilder: CaptureRequest.Builder? = null

    private lateinit var backgroundHandler: Handler
    /**
     * Starts at the TextureView's size and may be replaced by a wider 16:9 camera size; it becomes
     * the buffer size of the preview surface.
     */
    private lateinit var previewSize: Size
    private var previewSurface: Surface? = null

    /**
     * Built in initCallbacks and cleared in close; onOpened dereferences sessionStateCallback, so
     * both callbacks must exist before the camera opens.
     */
    private var deviceStateCallback: CameraDevice.StateCallback? = null
    private var sessionStateCallback: CameraCaptureSession.StateCallback? = null
    private var captureCallback: CameraCaptureSession.CaptureCallback? = null

    fun initCamera() {
        cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        // If the view has no size yet (0×0), the first 16:9 size found wins in chooseOutputSize.
        previewSize = Size(textureView.width, textureView.height)
        try {
            // 遍历所有摄像头
            for (cId in cameraManager.cameraIdList) {
                // 获取当前摄像头特征
                val characteristics = cameraManager.getCameraCharacteristics(cId)
                // 如果该摄像头为自拍，则跳过
                val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
                // Also skips external cameras and any camera that reports no facing; the first
                // back camera wins.
                if (facing == null || facing != CameraCharacteristics.LENS_FACING_BACK) continue
                cameraId = cId
                break
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With no back camera, this returns before the thread and callbacks exist, so nothing
        // opens and backgroundHandler stays uninitialized.
        if (cameraId.isNullOrEmpty()) {
            activity.showToast("此设备不支持前摄像头！")
            return
        }

        // Camera callbacks and repeating requests are delivered on this thread's looper, off the
        // main thread.
        val backgroundThread = HandlerThread("Photograph")
        backgroundThread.start()
        backgroundHandler = Handler(backgroundThread.looper)
        chooseOutputSize()
    }

    /**
     * Keeps the widest 16:9 output size that is wider than the current previewSize. Example: the
     * view is 1080 wide and offers sizes 1920×1080 and 1280×720. 1920/1080 equals 16/9f, so
     * previewSize becomes 1920×1080. 1280×720 is also 16:9 but is not wider. Without a wider 16:9
     * size, the view's own size stays.
     */
    private fun chooseOutputSize() {
        try{

            val characteristics = cameraManager.getCameraCharacteristics(cameraId!!)
            val previewSizeList = characteristics
                .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                ?.getOutputSizes(SurfaceTexture::class.java)

            // A missing configuration map makes !! throw; the catch swallows the exception and
            // initCallbacks still runs.
            for (size in previewSizeList!!) {
                val ratio = size.width.toFloat() / size.height
                if (ratio== 16 / 9f){
                    if (previewSize.width < size.width) {
                        previewSize = size
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
        // Called outside the try, so the camera still opens when size selection fails.
        initCallbacks()
    }

    private fun initCallbacks() {
        textureView.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                openCamera()
            }

            override fun onSurfaceTextureSizeChanged(
                surface: SurfaceTexture,
                width: Int,
                height: Int
            ) {
                // 如果 TextureView 或 SurfaceTexture 改变大小，则返回此处
            }

            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                // 如果 Surface 销毁，则返回此处
                return true
            }

            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
            }
        }

        deviceStateCallback = object : CameraDevice.StateCallback() {
            override fun onOpened(camera: CameraDevice) {
                cameraDevice = camera
                try {
                    val surfaceTexture = textureView.surfaceTexture
                    // 将预览尺寸作为 SurfaceTexture 的默认缓冲区大小
                    surfaceTexture?.setDefaultBufferSize(previewSize.width, previewSize.height)
                    // This surface is both the request target and the session's only output; close
                    // removes and releases it.
                    previewSurface = Surface(surfaceTexture)
                    requestBuilder = cameraDevice!!.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
                    // 将连续对焦设为自动对焦模式
                    requestBuilder!!.set(
                        CaptureRequest.CONTROL_AF_MODE,
                        CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                    )
                    // 将自动曝光设为自动曝光模式
                    requestBuilder!!.set(
                        CaptureRequest.CONTROL_AE_MODE,
                        CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH
                    )
                    // 设置预览的显示界面
                    requestBuilder!!.addTarget(previewSurface!!)
                    // Session setup finishes asynchronously in sessionStateCallback on the
                    // background handler.
                    cameraDevice!!.createCaptureSession(
                        listOf(previewSurface), sessionStateCallback!!, backgroundHandler
                    )
                } catch (e: CameraAccessException) {
                    e.printStackTrace()
                }
            }

            // 当相机断开连接时调用
            override fun onDisconnected(camera: CameraDevice) {

            }

            override fun onError(camera: CameraDevice, error: Int) {
                activity.showToast("打开相机失败！")
            }
        }//end of deviceStateCallback


        sessionStateCallback = object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {
                // Stored so that startPreview and close can reach the session.
                captureSession = session
                startPreview()
            }
            override fun onConfigureFailed(session: CameraCaptureSession) {
                activity.showToast("打开相机失败！")
            }
        }//end of sessionStateCallback

        captureCallback = object : CameraCaptureSession.CaptureCallback(){
        }

        // A surface that already exists gets no onSurfaceTextureAvailable call, so the camera
        // opens now.
        if (textureView.isAvailable) openCamera()
    }



    /**
     * Assumes the camera permission is granted; any exception from openCamera, including a
     * SecurityException, is only printed.
     */
    @SuppressLint("MissingPermission")
    private fun openCamera() {
        try {
            // Both !! depend on initCamera having found a camera and on initCallbacks having run;
            // the result arrives in deviceStateCallback.
            cameraManager.openCamera(cameraId!!, deviceStateCallback!!, backgroundHandler)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun startPreview() {
        try{
            //重复发送预览请求
            val session = captureSession?: return
            // Repeats the same preview request until stopRepeating is called; captureCallback adds
            // no handling of its own.
            session.setRepeatingRequest(requestBuilder!!.build(),captureCallback,backgroundHandler)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    private fun stopRepeatingRequest() {
        try {
            captureSession?.stopRepeating()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Releases things roughly in reverse order of setup. It stops and aborts captures, closes the
     * session, detaches and releases the preview surface, drops the callbacks, closes the device
     * and ends the background thread. All steps share one try, so an exception stops every step
     * after it.
     */
    fun close() {
        try{

            if (captureSession != null) {
                stopRepeatingRequest()
                captureSession?.abortCaptures()
                captureSession?.close()
                captureSession = null
            }

            if (requestBuilder != null && previewSurface != null) {
                requestBuilder?.removeTarget(previewSurface!!)
                requestBuilder = null
                previewSurface?.release()
                previewSurface = null
            }

            // Only invokes the listener's own method, which returns true; the view keeps its
            // listener.
            if (textureView.surfaceTextureListener != null) {
                textureView.surfaceTextureListener?.onSurfaceTextureDestroyed(textureView.surfaceTexture!!)
            }
            // After this, openCamera and onOpened cannot run again without another initCamera
            // call.
            deviceStateCallback = null
            sessionStateCallback = null
            captureCallback = null
            cameraDevice?.close()
            // Drops any work still queued on the background handler, then ends its thread.
            backgroundHandler.removeCallbacksAndMessages(null)
            backgroundHandler.looper.quitSafely()
        }catch (e:Exception){
            e.printStackTrace()
        }

    }

}

/*
 * Shows a front-camera preview through the shared RTC engine so beauty settings can be adjusted,
 * and turns accelerometer readings into an orientation for the beauty engine. initialize keeps the
 * screen on, puts a TextureView in the preview container, binds it as the local video canvas,
 * applies the encoder and camera settings, and starts the preview. onResume registers the
 * accelerometer, reapplies beauty through the helper view and turns previewing on. finish, onPause
 * and onDestroy turn it off, and onPause and onStop unregister the sensor. onDestroy also releases
 * the beauty engine, unbinds the local view and stops the preview.
 */
package com.pelviza.live.blinddate.page.live

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.TextureView
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import com.pelviza.live.R
import com.pelviza.live.blinddate.base.activity.BaseViewBindingActivity
import com.pelviza.live.blinddate.base.toolbar.BarView
import com.pelviza.live.blinddate.databinding.ActivityPreviewBeautyBinding
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.CameraCapturerConfiguration
import io.agora.rtc2.video.CameraCapturerConfiguration.CAMERA_DIRECTION
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import io.agora.rtc2.video.VideoEncoderConfiguration.FRAME_RATE
import io.agora.rtc2.video.VideoEncoderConfiguration.ORIENTATION_MODE
import io.agora.rtc2.video.VideoEncoderConfiguration.VD_480x480
import kotlin.math.abs
import unnamed.BeautyConfig
import unnamed.BeautyManager
import unnamed.DetectType
import unnamed.DetectionListener
import unnamed.LogConfig
import unnamed.Logging
import unnamed.Logger
import unnamed.RtcEngineHolder
import unnamed.ToastUtils2
import unnamed.gone
import unnamed.click
import unnamed.show

class PreviewBeautyActivity : BaseViewBindingActivity<ActivityPreviewBeautyBinding>(ActivityPreviewBeautyBinding::inflate),
    SensorEventListener {

    init {
        BeautyConfig()
    }

    private var sensorManager: SensorManager? = null
    /**
     * Set only in startLocalPreview, so the beautyManager?. calls do nothing until preview setup
     * has run.
     */
    private var beautyManager: BeautyManager? = null
    private var localCanvas: VideoCanvas? = null

    /**
     * Fetched when the activity is constructed, unlike beautyManager.
     */
    private val beautyEngine = BeautyManager.getInstance()
    private var beautyEnabled = true
    private val detectionListener = object : DetectionListener {
        override fun onError(type: DetectType, code: Int) {
            // The engine may call back off the main thread, and a toast needs the UI thread, so
            // the message is posted there.
            runOnUiThread {
                // Any detection type other than FACE_PROCESSOR falls through to the body message.
                if (type == DetectType.FACE_PROCESSOR) {
                    ToastUtils2.show(getString(R.string.text_not_recognize_face))
                } else {
                    ToastUtils2.show(getString(R.string.text_not_recognize_body))
                }
            }
        }

        override fun onDetectProgress(faceRat: Double, bodyRat: Double) = Unit
    }

    override fun initialize() {
        keepScreenOn(window)
        sensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        initPreview()
        beautyEngine.setListener(detectionListener)
        LogConfig.enable(Logging.Level.ERROR)
        LogConfig.disable(Logging.Level.ERROR)
    }

    override fun onLoadComplete() {}

    /**
     * Looked up from the holder on each access, so methods copy it into a local before using it
     * several times.
     */
    private val rtcEngine: RtcEngine
        get() = RtcEngineHolder.getRtcEngine()

    private fun initPreview() {
        startLocalPreview()
    }

    private fun startLocalPreview() {
        val rtcEngine = rtcEngine
        beautyManager = BeautyManager.getInstance()
        // Clearing the container first stops repeated setup from stacking preview views.
        mBinding.localPreviewContainer.removeAllViews()

        // -1 is MATCH_PARENT, so the texture fills the container both ways.
        val params = FrameLayout.LayoutParams(-1, -1)
        val surfaceView = TextureView(this)
        mBinding.localPreviewContainer.addView(surfaceView, params)
        localCanvas = VideoCanvas(surfaceView, 1, 0)
        rtcEngine.setupLocalVideo(localCanvas)
        rtcEngine.setClientRole(2)

        rtcEngine.enableVideo()
        rtcEngine.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VD_480x480,
                FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
        val cameraCapturerConfiguration =
            CameraCapturerConfiguration(CAMERA_DIRECTION.CAMERA_FRONT)
        // False means the camera capture is not cropped to the encoder's square 480x480 ratio.
        cameraCapturerConfiguration.followEncodeDimensionRatio = false


        // The capturer settings are applied before startPreview so the preview opens with the
        // front camera.
        rtcEngine.setCameraCapturerConfiguration(cameraCapturerConfiguration)
        rtcEngine.startPreview()
    }

    private fun keepScreenOn(window: Window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun finish() {
        beautyManager?.setPreviewing(false)
        super.finish()
    }

    override fun onDestroy() {
        beautyManager?.setPreviewing(false)
        beautyEngine.release()
        // Dropping the TextureView from the canvas stops the canvas from holding the released
        // view.
        localCanvas?.view = null
        localCanvas = null
        val rtcEngine = rtcEngine
        // A canvas with a null view unbinds local rendering before the preview is stopped.
        rtcEngine.setupLocalVideo(
            VideoCanvas(
                null,
                1,
                2,
                0
            )
        )
        rtcEngine.stopPreview()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        setFullScreen(true)
        beautyManager?.setPreviewing(false)
        // Unregistering here and again in onStop makes sure the sensor stops delivering once the
        // screen is no longer in front.
        sensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        sensorManager?.let { manager ->
            val sensor = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            // On a device without an accelerometer nothing is registered and the beauty
            // orientation is never updated.
            if (sensor != null) {
                manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }
        mBinding.beautyHelper.applyBeauty()
        beautyManager?.setPreviewing(true)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event!= null && event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val data = event.values
            val xCoordinate = data[0]
            val yCoordinate = data[1]
            val zCoordinate = data[2]

            // Readings of 3 or less on both x and y, such as a phone lying flat, are ignored, so
            // the last orientation stays in force.
            if (abs(xCoordinate) > 3 || abs(yCoordinate) > 3) {
                // The axis with the larger pull of gravity decides the angle: x=8, y=2 gives 0,
                // x=-8 gives 180, x=1, y=-9 gives 270.
                if (abs(xCoordinate) > abs(yCoordinate)) {
                    if (xCoordinate > 0) {
                        beautyEngine.setOrientation(0)
                    } else {
                        beautyEngine.setOrientation(180)
                    }
                } else {
                    if (yCoordinate > 0) {
                        beautyEngine.setOrientation(90)
                    } else {
                        beautyEngine.setOrientation(270)
                    }
                }
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // 传感器精度发生变化时调用
    }

    override fun onStop() {
        super.onStop()
        sensorManager?.unregisterListener(this)
    }

    override fun configureToolbar(builder: BarView.Builder): BarView.Builder {
        builder.setTitle(getString(R.string.page_title_beauty_params_adjust))
        return builder
    }

    override fun bindListeners() {
        // Tapping the preview only shows or hides the beauty helper panel, and beautyEnabled is
        // read nowhere else.
        mBinding.localPreviewContainer.click {
            beautyEnabled = !beautyEnabled
            mBinding.beautyHelper.run {
                if (beautyEnabled) {
                    show()
                } else {
                    gone()
                }
            }
        }
    }
}

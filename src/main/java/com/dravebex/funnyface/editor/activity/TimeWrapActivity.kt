/*
 * A camera screen that builds a time-warp image by copying the live frame into a result bitmap one
 * strip at a time. CameraX delivers frames to FrameAnalyzer on the main thread, and each frame
 * becomes a bitmap, taken from the preview TextureView or converted from YUV. While isCapturing is
 * set, the strip at currentOffset is copied into warpBitmap, a scan line is drawn on the shown
 * frame, and the offset advances until it reaches bitmapHeight (direction 1) or bitmapWidth
 * (direction 2). startWarp arms a capture and resetUi returns to the start state; both clear the
 * offset and bitmaps the analyzer shares. Share buttons send imageUri through ACTION_SEND intents.
 */
package com.dravebex.funnyface.editor.activity

import android.Manifest
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.YuvImage
import android.media.Image
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Size
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraXConfig
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.analytics.FirebaseAnalytics
import com.dravebex.funnyface.editor.R
import databinding.ActivityTimeWrapBinding
import ads.AdLoader
import app.handlers.AdActivity
import app.handlers.ModeClickListener
import app.handlers.ResetClickListener
import app.handlers.SaveClickListener
import app.handlers.TimeWrapAnimatorListener
import app.handlers.TimeWrapHandDownAnimatorListener
import app.handlers.TimeWrapRetryClickListener
import app.handlers.ToggleClickListener
import touch.TouchListener
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer

class TimeWrapActivity : AdActivity(), CameraXConfig.Provider {

    lateinit var binding: ActivityTimeWrapBinding

    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Filled by the cameraProviderFuture listener in onCreate; it stays null until CameraX has
     * initialized.
     */
    @JvmField var cameraProvider: ProcessCameraProvider? = null
    var cameraProviderFuture: ListenableFuture<ProcessCameraProvider>? = null
    var cameraSelector: CameraSelector? = null

    /**
     * Matched against the code passed to onRequestPermissionsResult; the camera is started there
     * only for this value.
     */
    val requestCode = 1001
    val permissions = arrayOf(
        Manifest.permission.CAMERA
    )

    /**
     * Front camera by default; the analyzer reads it to decide whether to flip converted frames.
     */
    @CameraSelector.LensFacing
    @JvmField var lensFacing = CameraSelector.LENS_FACING_FRONT

    /**
     * Uri of the image to share.
     */
    @JvmField var imageUri: Uri? = null

    private var imageAnalysis: ImageAnalysis? = null
    private var currentOffset = 0

    /**
     * A value of 1 makes both share paths set the intent type to image/jpeg; any other value
     * leaves the type unset.
     */
    @JvmField var mediaType: Int = 1
    /**
     * Minimum time in milliseconds a captured frame takes; faster frames are padded with a sleep.
     */
    var frame_delay: Int = 2
    /**
     * Rows (direction 1) or columns (direction 2) copied per frame; startWarp sets it to 2 before
     * every capture.
     */
    var strip_size: Int = 50


    var camera: Camera? = null
    private var preview: Preview? = null
    @JvmField var warpBitmap: Bitmap? = null
    /**
     * Created and cleared here, but no frames are ever added to it in this class.
     */
    var frameList: MutableList<Bitmap>? = null
    /**
     * Written by getStripBitmap and read by combineBitmaps right after, so the two calls must stay
     * in that order.
     */
    var stripBitmap: Bitmap? = null

    // default value
    var bitmapWidth: Int = 480
    var bitmapHeight: Int = 640

    /**
     * Binds a 480x640 preview and a keep-latest image analysis for the current lensFacing to this
     * activity's lifecycle.
     */
    fun startCamera(cameraProvider: ProcessCameraProvider) {

        // Clears earlier bindings so that calling this again, for instance after lensFacing
        // changes, replaces the use cases instead of adding to them.
        cameraProvider.unbindAll()

        // Preview
        val preview: Preview = Preview.Builder()
            .setTargetResolution(Size(480, 640))
            .build()
        this.preview = preview

        // Select camera by lens facing
        cameraSelector =
            CameraSelector.Builder().requireLensFacing(lensFacing).build()

        // STRATEGY_KEEP_ONLY_LATEST drops frames that arrive while analyze is still running, so a
        // slow frame never queues a backlog.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(480, 640))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                // The main executor runs analyze on the UI thread, which lets it touch views and
                // shared fields without locking.
                it.setAnalyzer(
                    ContextCompat.getMainExecutor(this)
                    ,
                    FrameAnalyzer()
                )
            }
        this.imageAnalysis = imageAnalysis

        preview.setSurfaceProvider(binding.previewView.surfaceProvider)

        camera = cameraSelector?.let {
            cameraProvider.bindToLifecycle(
                this,
                it,
                imageAnalysis,
                preview
            )
        }
    }

    /**
     * Turns each camera frame into a bitmap, advances the warp while capturing, and shows the
     * frame in previewViewImageView.
     */
    inner class FrameAnalyzer : ImageAnalysis.Analyzer {
        @SuppressLint("UnsafeOptInUsageError")
        override fun analyze(imageProxy: ImageProxy) {

            var bitmap: Bitmap? = null

            // The TextureView path is used only while the preview is streaming; getBitmap scales
            // the displayed image to bitmapWidth by bitmapHeight.
            if (binding.previewView.previewStreamState.value ==
                PreviewView.StreamState.STREAMING
                &&
                binding.previewView.getChildAt(0).javaClass == TextureView::class.java) {
                bitmap = (binding.previewView.getChildAt(0) as TextureView)
                    .getBitmap(this@TimeWrapActivity.bitmapWidth, this@TimeWrapActivity.bitmapHeight)
            }
            else if (imageProxy.format == ImageFormat.YUV_420_888) {

                // Convert the YUV planes to NV21 and decode them through a JPEG
                val originalImage: Image = imageProxy.image!!
                val planes = originalImage.planes
                val yBuffer: ByteBuffer = planes[0].buffer
                val uBuffer: ByteBuffer = planes[1].buffer
                val vBuffer: ByteBuffer = planes[2].buffer
                val ySize: Int = yBuffer.remaining()
                val uSize: Int = uBuffer.remaining()
                val vSize: Int = vBuffer.remaining()
                // NV21 wants the full Y plane followed by interleaved V and U samples, which is
                // why the V buffer is copied before the U buffer.
                val nv21 = ByteArray(ySize + uSize + vSize)
                yBuffer.get(nv21, 0, ySize)
                vBuffer.get(nv21, ySize, vSize)
                uBuffer.get(nv21, ySize + vSize, uSize)
                val yuvImage = YuvImage(
                    nv21,
                    ImageFormat.NV21,
                    originalImage.width,
                    originalImage.height,
                    null
                )
                val out = ByteArrayOutputStream()
                // Quality 75 trades detail for conversion speed on every frame; the JPEG is
                // decoded straight back into a bitmap.
                yuvImage.compressToJpeg(Rect(0, 0, yuvImage.width, yuvImage.height), 75, out)
                val imageBytes: ByteArray = out.toByteArray()
                bitmap =
                    BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)

                val matrix = Matrix()
                // Sensor frames arrive landscape, so a 90 degree turn gives the portrait
                // orientation of the 480x640 canvas.
                matrix.setRotate(90f)
                bitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)

                if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                    val matrix = Matrix()
                    // For the front lens the rotated image is flipped top to bottom by a negative
                    // vertical scale.
                    matrix.preScale(1f, -1f)
                    bitmap = Bitmap.createBitmap(
                        bitmap,
                        0,
                        0,
                        bitmap.width,
                        bitmap.height,
                        matrix,
                        true
                    )
                }
            }

            // skip frames that could not be converted
            if (bitmap == null) {
                // The proxy must be closed on every exit, or CameraX stops delivering frames.
                imageProxy.close()
                return
            }

            // stop capturing once the respective warp has reached the end of the frame
            if (!(currentOffset < bitmapHeight && warpDirection == 1 || (currentOffset < bitmapWidth && warpDirection == 2 && lensFacing == CameraSelector.LENS_FACING_FRONT) || (currentOffset < bitmapWidth && warpDirection == 2 && lensFacing == CameraSelector.LENS_FACING_BACK))) {

                if (isCapturing) {

                    // The result UI appears only when the offset lands exactly on the limit. With
                    // strip_size 2, both 640 and 480 are reached exactly.
                    if (currentOffset == bitmapHeight && warpDirection == 1 || currentOffset == bitmapWidth && warpDirection == 2) {
                        binding.resultUi.visibility = View.VISIBLE
                    }

                    binding.captureUi.visibility = View.INVISIBLE
                    isCapturing = false
                }
            } else {

                if (isCapturing) {

                    val startTime = System.currentTimeMillis()

                    // Creates a blank canvas if none exists, because combineBitmaps needs a
                    // non-null background.
                    if (warpBitmap == null) {
                        resetBitmap()
                    }

                    if (frameList == null) {
                        frameList = ArrayList()
                    }

                    // The strip is cut before drawTimeWarpFrame paints the scan line onto the same
                    // frame, so the line never ends up in the result.
                    getStripBitmap(bitmap, currentOffset)

                    // combineBitmaps returns a fresh bitmap each frame, so warpBitmap is replaced
                    // rather than drawn into.
                    warpBitmap =
                        combineBitmaps(warpBitmap, stripBitmap, currentOffset)

                    binding.resultImageView.setImageBitmap(warpBitmap)

                    drawTimeWarpFrame(bitmap, currentOffset)

                    // At offset 638 with strip_size 2 this gives 640, so the next frame takes the
                    // stop branch.
                    currentOffset += strip_size


                    val time = System.currentTimeMillis() - startTime
                    // If processing took 1 ms and frame_delay is 2, the thread sleeps for the
                    // remaining 1 ms.
                    if (time < frame_delay) {
                        try {
                            Thread.sleep((frame_delay - time).toLong())
                        } catch (e: InterruptedException) {
                            e.printStackTrace()
                        }
                    }

                }

            }

            // Shows the converted frame, with the scan line while capturing, in both branches.
            binding.previewViewImageView.setImageBitmap(bitmap)

            imageProxy.close()
        }

        fun reset() {}
    }

    /**
     * Returns to the before-capture state: offset 0, a blank canvas, result and capture UI hidden,
     * and capturing stopped.
     */
    fun resetUi() {

        currentOffset = 0

        warpBitmap = null
        frameList = null

        resetBitmap()

        binding.resultUi.visibility = View.INVISIBLE

        binding.savedHintTextView.visibility = View.GONE

        val params =
            binding.shareButtonsLayout.layoutParams as LinearLayout.LayoutParams
        // Applies a bottom margin of -300 to the share button row as part of returning the layout
        // to its start state.
        params.setMargins(
            0, 0, 0, -300
        )

        binding.shareButtonsLayout.layoutParams = params

        binding.captureUi.visibility = View.INVISIBLE
        binding.beforeCaptureUi.visibility = View.VISIBLE

        isCapturing = false

    }

    /**
     * Set only by startWarp here, and cleared by the analyzer when the scan ends and by resetUi.
     */
    var isCapturing = false
    /**
     * 1 scans rows top to bottom; 2 scans columns left to right. combineBitmaps and
     * drawTimeWarpFrame act on no other values.
     */
    var warpDirection = 1

    /**
     * Arms a new capture in the given direction. Fields are reset before isCapturing is set, so
     * the next analyzed frame starts from offset 0.
     */
    fun startWarp(warp_direction: Int) {

        warpDirection = warp_direction
        currentOffset = 0

        // A 2-pixel strip divides both 640 and 480 exactly, which the exact-end check in the
        // analyzer relies on.
        strip_size = 2

        warpBitmap = null
        frameList = null

        resetBitmap()

        binding.resultUi.visibility = View.INVISIBLE
        binding.beforeCaptureUi.visibility = View.INVISIBLE
        binding.captureUi.visibility = View.VISIBLE

        isCapturing = true

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = ActivityTimeWrapBinding.inflate(layoutInflater)
        setContentView(binding.root)

        firebaseAnalytics = o8.a_2.a()

        binding.shimmerViewContainer.startShimmer()
        // The three callbacks only switch visibility: the first hides the shimmer, label and ad
        // view; the second shows the ad and hides the placeholders; the third shows the shimmer
        // and label.
        AdLoader.loadAdaptiveBanner(
            this@TimeWrapActivity,
            binding.adView,
            {
                binding.shimmerViewContainer.visibility = View.INVISIBLE
                binding.mTVAd.visibility = View.GONE
                binding.adView.visibility = View.GONE
            },
            {
                binding.adView.visibility = View.VISIBLE
                binding.shimmerViewContainer.visibility = View.INVISIBLE
                binding.mTVAd.visibility = View.GONE
            },
            {
                binding.shimmerViewContainer.visibility = View.VISIBLE
                binding.mTVAd.visibility = View.VISIBLE
            }
        )

        /*
        * Create the Parent Directory
        * */

        val path = File(saveDirectory)

        // The directory is created and announced to the media scanner only on first run; later
        // runs skip the broadcast.
        if (!path.exists()) {
            path.mkdirs()

            // Tell the media scanner about the new directory so that it is
            // immediately available to the user.
            val mediaScan = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val contentUri: Uri = Uri.fromFile(path)
            mediaScan.data = contentUri
            sendBroadcast(mediaScan)
        }

        // CameraX
        cameraProviderFuture = ProcessCameraProvider.getInstance(this)

        // This analysis use case is replaced by the one startCamera builds once the provider is
        // ready.
        val imageAnalysis = ImageAnalysis.Builder()
            .setTargetResolution(Size(480, 640))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .also {
                it.setAnalyzer(
                    ContextCompat.getMainExecutor(this)
                    ,
                    FrameAnalyzer()
                )
            }

        this.imageAnalysis = imageAnalysis

        // Add a listener to the cameraProviderFuture
        cameraProviderFuture?.addListener({
            cameraProvider = cameraProviderFuture!!.get()
            startCamera(cameraProvider!!)
        }, ContextCompat.getMainExecutor(this))

        (findViewById<View>(R.id.FIREBASE_TEST_BUTTON1) as AppCompatButton).setOnClickListener(TimeWrapRetryClickListener(this@TimeWrapActivity))

        (findViewById<View>(R.id.FIREBASE_TEST_BUTTON2) as AppCompatButton).setOnClickListener(ModeClickListener(this@TimeWrapActivity, 1))

        // Starts with an empty list; startWarp and resetUi set it back to null.
        frameList = ArrayList()

        binding.resultImageView.setOnTouchListener(object :
            TouchListener(this@TimeWrapActivity) {


        })

        binding.saveResultButton.setOnClickListener(SaveClickListener(this@TimeWrapActivity))

        binding.cancelButton.setOnClickListener(ResetClickListener(this@TimeWrapActivity))

        // One listener class serves all four share buttons and picks the target by view id.
        binding.shareChooserButton.setOnClickListener(ShareClickListener())
        binding.shareFaceBookButton.setOnClickListener(ShareClickListener())
        binding.shareInstagramButton.setOnClickListener(ShareClickListener())
        binding.shareWhatsAppButton.setOnClickListener(ShareClickListener())

        binding.switchCameraImageView.setOnClickListener(ToggleClickListener(this@TimeWrapActivity))

        // Hint UI
        binding.tutorialUi.visibility = View.VISIBLE
        val display = windowManager.defaultDisplay
        val point = Point()
        display.getSize(point)
        val screenX = point.x
        val screenY = point.y
        // The right-pointing hand moves a third of the screen width in one second. Each animator's
        // listener receives the other animator, and only this one is started here.
        val handRightAnimator = ObjectAnimator.ofFloat(
            binding.tutorialHandRight,
            "translationX",
            (screenX / 3).toFloat()
        )
        handRightAnimator.duration = 1000
        handRightAnimator.repeatMode = ValueAnimator.RESTART
        handRightAnimator.start()

        // The down-pointing hand moves a third of the screen height; it is built here but started
        // only through the listener set on handRightAnimator.
        val handDownAnimator = ObjectAnimator.ofFloat(
            binding.tutorialHandDown,
            "translationY",
            (screenY / 3).toFloat()
        )
        handDownAnimator.duration = 1000
        handDownAnimator.repeatMode = ValueAnimator.RESTART

        handRightAnimator.addListener(TimeWrapAnimatorListener(this, handDownAnimator))
        handDownAnimator.addListener(TimeWrapHandDownAnimatorListener(this, handRightAnimator))

        // Matches the 480x640 target resolution used for the preview and analysis.
        bitmapHeight = 640

        bitmapWidth = 480
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == this.requestCode) {
            // Re-checks the current grant state of every entry in permissions instead of reading
            // grantResults.
            if (this.permissions.all {
                    ContextCompat.checkSelfPermission(
                        this, it
                    ) == PackageManager.PERMISSION_GRANTED
                }) {
                startCamera(cameraProvider!!)
            } else {
                Toast.makeText(
                    this, "Permissions not granted by the user.", Toast.LENGTH_SHORT
                ).show()

                // Without the camera permission the screen has nothing to show, so the activity
                // closes after the toast.
                this.finish()
            }
        }
    }


    /**
     * Gives CameraX its configuration through the default Camera2 setup.
     */
    override fun getCameraXConfig(): CameraXConfig {
        return Camera2Config.defaultConfig()
    }


    companion object {

        /**
         * Computed once, when the companion is first used: the external storage root plus a fixed
         * folder name, with a trailing separator so file names can be appended directly.
         */
        val saveDirectory = Environment.getExternalStorageDirectory().toString() + File.separator + "TIME WARP SCAN" + File.separator

    }

    inner class ShareClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            when (v.id) {
                R.id.shareChooser_Button -> {

                    // Share using Chooser
                    val shareIntent = Intent(Intent.ACTION_SEND).apply {

                        // Sends whatever imageUri holds at click time; the read-permission flag
                        // lets the receiving app open a content URI.
                        putExtra(Intent.EXTRA_STREAM, imageUri)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                        if (mediaType == 1) {
                            type = "image/jpeg"
                        }

                    }

                    startActivity(Intent.createChooser(shareIntent, "Send Image using "));
                }
                // Each app-specific button goes through shareImage with a fixed package name, so
                // the intent is limited to that app.
                R.id.shareFaceBook_Button -> {
                    shareImage(imageUri, "com.facebook.orca")
                }
                R.id.shareInstagram_Button -> {
                    shareImage(imageUri, "com.instagram.android")
                }

                R.id.shareWhatsApp_Button -> {
                    shareImage(imageUri, "com.whatsapp")
                }

            }
        }

    }

    fun hideHint() {
        binding.tutorialUi.visibility = View.INVISIBLE
    }

    /**
     * Allocates a transparent ARGB_8888 canvas at the current bitmapWidth by bitmapHeight and
     * shows it right away, so the result view starts empty.
     */
    fun resetBitmap() {
        warpBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888)
        warpBitmap!!.eraseColor(0)
        binding.resultImageView.setImageBitmap(warpBitmap)
    }

    // Cuts the strip at the given offset out of the camera frame
    fun getStripBitmap(bitmap: Bitmap, offset: Int) {
        if (warpDirection == 1) {
            // The strip spans the full width from row offset; offset plus strip_size must not pass
            // the frame height, which holds for offsets 0 to 638 with a 2-pixel strip.
            stripBitmap = Bitmap.createBitmap(bitmap, 0, offset, bitmapWidth, strip_size)
        } else if (warpDirection == 2) {
            // The column strip spans the full height starting at column offset.
            stripBitmap = Bitmap.createBitmap(bitmap, offset, 0, strip_size, bitmapHeight)
        }
    }

    // Draws the strip onto a copy of the warp bitmap at the given offset
    fun combineBitmaps(background: Bitmap?, strip: Bitmap?, offset: Int): Bitmap {
        Matrix().preScale(1.0f, -1.0f)
        // The copy takes the background's size and config, so the strip is drawn into a new bitmap
        // and the old one is left as it was.
        val combined = Bitmap.createBitmap(background!!.width, background.height, background.config!!)
        val canvas = Canvas(combined)
        canvas.drawBitmap(background, Matrix(), null)
        if (warpDirection == 1) {
            canvas.drawBitmap(strip!!, 0.0f, offset.toFloat(), null)
        }
        if (warpDirection == 2) {
            canvas.drawBitmap(strip!!, offset.toFloat(), 0.0f, null)
        }
        return combined
    }

    // Draws the scan line onto the camera frame
    fun drawTimeWarpFrame(bitmap: Bitmap, offset: Int) {
        var lineOffset = offset
        val canvas = Canvas(bitmap)
        val paint = Paint()
        // With width 10 and the line drawn at offset plus 5, the stroke covers offset to offset
        // plus 10, just past the strip that was copied.
        paint.strokeWidth = 10.0f
        paint.color = ContextCompat.getColor(this, R.color.line_color)
        if (warpDirection == 1) {
            lineOffset += 5
            canvas.drawLine(0.0f, lineOffset.toFloat(), bitmap.width.toFloat(), lineOffset.toFloat(), paint)
        } else if (warpDirection == 2) {
            lineOffset += 5
            canvas.drawLine(lineOffset.toFloat(), 0.0f, lineOffset.toFloat(), bitmap.height.toFloat(), paint)
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null)
    }

    /**
     * setPackage limits the intent to the named app, and the chooser wraps it before
     * startActivity, which runs inside apply with this as the intent.
     */
    fun shareImage(uri: Uri?, packageName: String?) {

        val intent =
            Intent().apply {
                action = Intent.ACTION_SEND
                if (mediaType == 1) {
                    type = "image/jpeg"
                }

                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                putExtra(Intent.EXTRA_STREAM, uri)
                setPackage(packageName)
                startActivity(Intent.createChooser(this, "Send Image using "));

            }
    }

    /**
     * On the start screen back closes the activity. During capture or on the result screen it
     * returns to the start state, and in any other state it does nothing.
     */
    override fun onBackPressed() {
        if (binding.beforeCaptureUi.visibility == View.VISIBLE) {
            finish()
        } else {
            if (binding.captureUi.visibility == View.VISIBLE || binding.resultUi.visibility == View.VISIBLE) {
                resetUi()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}

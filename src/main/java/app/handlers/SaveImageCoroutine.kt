package app.handlers

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import app.media.MediaSaver
import com.dravebex.funnyface.editor.activity.FaceActivity
import com.dravebex.funnyface.editor.activity.ShareActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the bitmap to save and the activity used for writing, broadcasting and launching the share
 * screen.
 */
class SaveImageCoroutine(
    private val bitmap: Bitmap,
    private val activity: FaceActivity
) {

    /**
     * The operator lets a caller run an instance like a function from a coroutine; it suspends
     * until saving and the hand-off to the main thread finish.
     */
    suspend operator fun invoke() {
        saveImageToFile()
    }

    private suspend fun saveImageToFile() {
        // File writing and the broadcast run on the IO dispatcher, away from the main thread.
        withContext(Dispatchers.IO) {
            try {
                val destFile = MediaSaver.save(this@SaveImageCoroutine.bitmap, this@SaveImageCoroutine.activity)
                activity.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://$destFile")))
                // Showing the interstitial and starting an activity happen on the main thread.
                withContext(Dispatchers.Main) {
                    shareLaunch(destFile)
                }
            } catch (ex: Exception) {
                // Any exception from saving, broadcasting or launching ends the run here; its
                // message is read but not used, so no share screen opens.
                ex.message
            }
        }
    }

    // Both callbacks log the save event and open the share screen.
    private fun shareLaunch(savedImg: String) {
        this.activity.showInterstitial(
            {
                val bundle = Bundle()
                bundle.putString("funny_face_save", "funnyface")
                activity.firebaseAnalytics.a(bundle, "funny_face")
                val intent = Intent(this.activity, ShareActivity::class.java)
                // The saved file path is passed to the share screen under the "savedImg" key.
                intent.putExtra("savedImg", savedImg)
                this.activity.startActivity(intent)

            },
            {
                val bundle = Bundle()
                bundle.putString("funny_face_save", "funnyface")
                activity.firebaseAnalytics.a(bundle, "funny_face")
                val intent = Intent(this.activity, ShareActivity::class.java)
                intent.putExtra("savedImg", savedImg)
                this.activity.startActivity(intent)

            }
        )
    }
}

/*
 * Ends the liveness screen with its result: the saved face image's path as IMAGE_PATH (none after
 * a timeout, which step 2 reports as a missing image).
 */
package app.owner.ui.identity.liveness.result

import android.app.Activity
import android.content.Intent
import com.sydenex.owner.view.identityauth.activity.OfflineFaceLivenessActivity

class LivenessResultRunnable(
    private val activity: OfflineFaceLivenessActivity,
    private val title: String,
    private val message: String
) : Runnable {
    override fun run() {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("IMAGE_PATH", activity.faceImagePath))
        activity.finish()
    }
}

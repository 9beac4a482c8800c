package unnamed

import android.content.Context
import com.calbenex.app.CalbeNexApplication
import com.calbenex.app.worker.OtpCleanupWorker
import kotlinx.coroutines.CoroutineScope

/** Trashes OTP messages for [days] and runs the worker's cleanup; any failure is ignored. */
fun otpCleanup(context: Context, days: Int): suspend CoroutineScope.() -> Unit = {
    runCatching {
        // A failed cast or call is swallowed by runCatching, skipping the remaining steps.
        val app = context.applicationContext as CalbeNexApplication
        app.repository.autoTrashOtpMessages(days)
        OtpCleanupWorker.PURGER.performCleanup(app)
    }
}

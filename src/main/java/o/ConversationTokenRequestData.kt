/*
 * Bridges an OkHttp call to a coroutine. The callback resumes the continuation with the response
 * or the exception, and invoking this object as a cancellation handler cancels the call. A shared,
 * synchronized and throttled check reports whether the process has fewer than 800 open file
 * descriptors.
 */
package o

import android.os.SystemClock
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class ConversationTokenRequestData(private val call: Call, private val continuation: Continuation<Response>) :
    Function1<Throwable?, Unit>, Callback {

    companion object {
        private val fdDir: File = File("/proc/self/fd")
        private var openCount = 30
        private var lastCheck = SystemClock.uptimeMillis()
        private var belowLimit = true

        // Recounts the open file descriptors at most every 30 calls or every 30 seconds.
        @Suppress("MagicNumber")
        fun isFdAvailable(): Boolean {
            synchronized(this) {
                // openCount starts at 30, so the first check always recounts. After a recount, 30
                // calls pass without one and the 31st recounts, unless 30 seconds pass first.
                if (openCount++ >= 30 || SystemClock.uptimeMillis() > lastCheck + 30 * 1000) {
                    openCount = 0
                    lastCheck = SystemClock.uptimeMillis()

                    // An unreadable directory counts as zero descriptors, so the check then
                    // reports true.
                    val fds = fdDir.list() ?: emptyArray<String>()
                    belowLimit = fds.size < 800
                }

                return belowLimit
            }
        }
    }

    override fun invoke(cause: Throwable?) {
        try {
            call.cancel()
        } catch (_: Throwable) {
        }
    }

    override fun onResponse(call: Call, response: Response) {
        continuation.resume(response)
    }

    override fun onFailure(call: Call, e: IOException) {
        // A failure on a call that was cancelled is dropped and never resumes the continuation.
        if (!call.isCanceled()) {
            continuation.resumeWithException(e)
        }
    }
}

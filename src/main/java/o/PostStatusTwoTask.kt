package o

import com.neolane.android.v1.NeolaneException
import java.io.IOException

/**
 * Posts status 2 for the given id and key on a worker thread.
 * Calls onComplete on success.
 */
class PostStatusTwoTask(private val decoder: StringDecoder, private val statusId: Int?, private val userKey: String?, private val callback: StringDecoder.ResultListener, private val tag: Any?) : Thread() {

    override fun run() {
        try {
            // Send the request to the server
            decoder.companion.postStatus(statusId, userKey, 2)
            // Call callback
            callback.onComplete(null, tag)
        } catch (e: IOException) {
            callback.onIOException(e, tag)
        } catch (e: NeolaneException) {
            callback.onNeolaneException(e, tag)
        }

    }
}

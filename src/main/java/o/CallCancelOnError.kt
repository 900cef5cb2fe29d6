/*
 * Handler that cancels the wrapped OkHttp call whenever invoked, ignoring the given cause.
 */
package o

import kotlin.jvm.internal.Lambda
import okhttp3.Call

internal class CallCancelOnError(private val call: Call) : Lambda<Unit>(1), Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}

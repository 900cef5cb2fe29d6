package o

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

/**
 * Enqueues the call and suspends until it completes, returning the response body.
 * A successful response without a body fails with [KotlinNullPointerException],
 * an unsuccessful one with [HttpException]. Cancelling the coroutine cancels the call.
 */
public suspend fun <T: Any> Call<T>.awaitResponseBody(): T =
    suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { cancel() }
        // The callback may arrive on another thread; each branch below resumes the continuation
        // exactly once, with either the body or an exception.
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body == null) {
                        // The Invocation tag is read only to name the service method in the
                        // message; the !! throws inside the callback if the request has no such
                        // tag.
                        val invocation = call.request().tag(Invocation::class.java)!!
                        val method = invocation.method()
                        val e = KotlinNullPointerException("Response from " +
                            method.declaringClass.name +
                            '.' +
                            method.name +
                            " was null but response body type was declared as non-null")
                        cont.resumeWithException(e)
                    } else {
                        cont.resume(body)
                    }
                } else {
                    // A non-2xx status is thrown as HttpException, which keeps the Response so the
                    // caller can read the code and error body.
                    cont.resumeWithException(HttpException(response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                cont.resumeWithException(t)
            }
        })
    }

/**
 * Enqueues the call and suspends until its [Response] arrives.
 * Cancelling the coroutine cancels the call.
 */
public suspend fun <T: Any> Call<T>.awaitResponse(): Response<T> {
    return suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { cancel() }
        enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // Unlike awaitResponseBody, HTTP error statuses are returned here, not thrown;
                // only failures passed to onFailure become exceptions.
                cont.resume(response)
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                cont.resumeWithException(t)
            }
        })
    }
}

/**
 * Suspends and resumes the caller with [e] from a dispatcher thread,
 * so the exception is thrown only after a real suspension.
 */
internal suspend fun failOnExecutor(e: Exception): Nothing =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        isUidGoogleSigned.write().read(continuation.context, Runnable {
            // intercepted() sends the resume through the continuation's own dispatcher rather than
            // the thread running this Runnable.
            continuation.intercepted().resumeWithException(e)
        })
        // Returning COROUTINE_SUSPENDED makes the caller wait for the resume above instead of
        // taking a value.
        COROUTINE_SUSPENDED
    }

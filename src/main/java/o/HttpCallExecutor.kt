/*
 * Runs an engine request as a blocking OkHttp call inside a cancellable coroutine and turns the
 * outcome into a network response. The OkHttp request is built from the request's URL, headers,
 * method and body. The call is then registered so that cancelling the coroutine cancels it, and it
 * runs on the calling thread through Firebase Performance's OkHttp wrapper. An IOException resumes
 * the coroutine with an ApolloNetworkException. Otherwise the status code, headers and unread body
 * source are copied into the response.
 */
package o

import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Call
import okhttp3.OkHttpClient
import com.apollographql.apollo3.api.http.HttpMethod as RequestMethod
import o.EngineRequest as NetworkRequest

public class HttpCallExecutor(private val callFactory: Call.Factory) : HttpExecutor {
    private constructor(
        client: OkHttpClient,
    ) : this(client as Call.Factory)

    /**
     * Public entry point: one timeout, 60 000 ms unless given, is used for both the connect and
     * the read limits.
     */
    public constructor(
        timeoutMillis: Long = 60_000,
    ) : this(timeoutMillis, timeoutMillis)

    private constructor(
        connectTimeoutMillis: Long,
        readTimeoutMillis: Long,
    ) : this(
        OkHttpClient.Builder()
            .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
            .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)
            .build()
    )

    override suspend fun execute(
        request: NetworkRequest,
    ): NetworkResponse =
        suspendCancellableCoroutine { continuation ->
            val call =
                okhttp3.Request.Builder()
                    .url(request.url)
                    .headers(request.headers.toHeaders())
                    .apply {
                        if (request.method == RequestMethod.Get) {
                            get()
                        } else {
                            // Every method other than Get goes out as POST and must carry a body.
                            // A null body throws IllegalStateException before any call is created.
                            val requestBody = request.body ?: error("HTTP POST requires a request body")
                            post(RequestBodyImpl(requestBody))
                        }
                    }
                    .build()
                    .let {
                        callFactory.newCall(it)
                    }

            // Registered before the blocking execute, so a cancellation arriving while the call
            // runs reaches OkHttp.
            continuation.invokeOnCancellation(CallCancelOnError(call))

            var error: IOException? = null
            val response = try {
                FirebasePerfOkHttpClient.execute(call)
            } catch (e: IOException) {
                error = e
                null
            }
            if (error != null) {
                continuation.resumeWithException(ApolloNetworkException("Failed to execute GraphQL http network request", error))
            } else {
                val builder = NetworkResponse.Builder(response!!.code)
                // The body is not read here; its source is handed on as it is.
                val source = response.body!!.source()
                check(builder.bodySource == null && builder.bodyString == null) { "body() can only be called once" }
                builder.bodySource = source
                val headers = response.headers
                // Headers are copied pair by pair in order, so a repeated name stays as separate
                // entries.
                builder.headers.addAll(
                    (0 until headers.size).map { index ->
                        HttpHeader(headers.name(index), headers.value(index))
                    },
                )
                continuation.resume(
                    NetworkResponse(builder.statusCode, builder.headers, builder.bodySource, builder.bodyString),
                )
            }
        }
}

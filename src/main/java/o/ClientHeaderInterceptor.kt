/*
 * An OkHttp interceptor that rebuilds each request with client id and secret headers before
 * passing it on.
 */
package o

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

open class ClientHeaderInterceptor(protected val context: Context) : Interceptor {
    companion object {
        /**
         * These are mutable companion values, so a change affects every instance and every later
         * request.
         */
        var clientIdHeader = "x-client-id"
        var clientSecretHeader = "x-client-secret"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        addHeaders(request)
        return chain.proceed(request.build())
    }

    /**
     * Lets a subclass that overrides intercept still send requests through its own addHeaders.
     */
    protected fun proceedWithHeaders(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
        addHeaders(request)
        return chain.proceed(request.build())
    }

    protected open fun addHeaders(builder: Request.Builder) {
        builder.addHeader(clientIdHeader, "YOUR_CLIENT_ID")
                .addHeader(clientSecretHeader, "YOUR_CLIENT_SECRET")
    }

}

@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package o

import com.apollographql.apollo3.api.http.HttpBody
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpEngine
import okhttp3.Headers
import okio.BufferedSource
import okio.ByteString

// Apollo Kotlin 3's HTTP engine API under the names that o/HttpCallExecutor.kt (Apollo's OkHttp engine)
// and o/RequestBodyImpl.kt give it.

fun HttpBody.contentType(): String = contentType

fun HttpBody.length(): Long = contentLength

/** The headers as OkHttp's, in their order, duplicates kept. */
fun List<HttpHeader>.toHeaders(): Headers =
    Headers.Builder().also { builder -> forEach { builder.add(it.name, it.value) } }.build()

/** The request that Apollo hands its HTTP engine. */
class EngineRequest(request: HttpRequest) {
    val method = request.method
    val url = request.url
    val headers = request.headers
    val body = request.body
}

/** An HTTP answer as the engine builds it; Apollo reads it as [toHttpResponse]. */
class NetworkResponse(
    val statusCode: Int,
    val headers: List<HttpHeader>,
    val bodySource: BufferedSource?,
    val bodyString: ByteString?,
) {
    class Builder(val statusCode: Int) {
        var bodySource: BufferedSource? = null
        var bodyString: ByteString? = null
        val headers = ArrayList<HttpHeader>()
    }

    fun toHttpResponse(): HttpResponse = HttpResponse.Builder(statusCode).headers(headers).apply {
        bodySource?.let { body(it) }
        bodyString?.let { body(it) }
    }.build()
}

/** Apollo's HttpEngine as HttpCallExecutor implements it. */
interface HttpExecutor : HttpEngine {
    suspend fun execute(request: EngineRequest): NetworkResponse

    override suspend fun execute(request: HttpRequest): HttpResponse = execute(EngineRequest(request)).toHttpResponse()

    override fun dispose() {}
}

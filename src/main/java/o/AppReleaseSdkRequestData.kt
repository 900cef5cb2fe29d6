/*
 * Captures an OkHttp response's sent and received times, whether it had a TLS handshake, and its
 * headers, and writes them as newline-terminated text. One constructor copies these from a live
 * Response, and the other reads them back from a BufferedSource in the order writeTo emits them.
 * That order is sent time, received time, handshake flag, header count, then one "name: value"
 * line per header.
 */
package o

import android.view.View
import java.io.IOException
import okhttp3.Headers
import okhttp3.Response
import okio.BufferedSink
import okio.BufferedSource

class AppReleaseSdkRequestData {
    internal val sentRequestAtMillis: Long
    internal val receivedResponseAtMillis : Long
    internal val hasHandshake: Boolean
    val headers: Headers

    /**
     * Parsed from the headers only on first access, and NONE mode adds no locking.
     */
    internal val cacheControl by lazy(LazyThreadSafetyMode.NONE, CacheControlInitializer(this))

    val contentType by lazy(LazyThreadSafetyMode.NONE, ContentTypeInitializer(this))

    interface Companion<T : View> : Target {
        val view: T
    }

    constructor(response: Response) {
        sentRequestAtMillis = response.sentRequestAtMillis
        receivedResponseAtMillis = response.receivedResponseAtMillis
        hasHandshake = response.handshake != null
        headers = response.headers
    }

    constructor(source: BufferedSource) {
        sentRequestAtMillis = source.readUtf8LineStrict().toLong()
        receivedResponseAtMillis = source.readUtf8LineStrict().toLong()
        // Any positive value reads as true, and writeTo writes only 1 or 0.
        hasHandshake = source.readUtf8LineStrict().toInt() > 0
        val headersCount = source.readUtf8LineStrict().toInt()
        val headersBuilder = Headers.Builder()
        // A zero or negative count reads no header lines.
        for (i in 0..<headersCount) {
            ConversationPayloadService.addHeaderLine(headersBuilder, source.readUtf8LineStrict())
        }
        headers = headersBuilder.build()
    }

    @Throws(IOException::class)
    fun writeTo(sink: BufferedSink) {
        sink.writeDecimalLong(sentRequestAtMillis).writeByte('\n'.code)
        sink.writeDecimalLong(receivedResponseAtMillis).writeByte('\n'.code)
        sink.writeDecimalLong(if (hasHandshake) 1L else 0L).writeByte('\n'.code)
        sink.writeDecimalLong(headers.size.toLong()).writeByte('\n'.code)
        for (i in 0..<headers.size) {
            sink.writeUtf8(headers.name(i))
                .writeUtf8(": ")
                .writeUtf8(headers.value(i))
                .writeByte('\n'.code)
        }
    }
}

@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package o

import com.apollographql.apollo3.api.http.HttpBody
import com.apollographql.apollo3.api.http.UploadsHttpBody
import okio.BufferedSink
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody

/**
 * Adapts an HttpBody to OkHttp, passing its content type and length straight through.
 */
class RequestBodyImpl internal constructor(private val body: HttpBody) : RequestBody() {
    override fun contentType(): MediaType {
        return body.contentType().toMediaType()
    }

    override fun contentLength(): Long {
        return body.length()
    }

    /**
     * Only UploadsHttpBody bodies are reported as writable just once.
     */
    override fun isOneShot(): Boolean {
        return body is UploadsHttpBody
    }

    override fun writeTo(sink: BufferedSink) {
        return body.writeTo(sink)
    }
}

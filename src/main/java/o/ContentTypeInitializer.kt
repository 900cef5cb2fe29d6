/*
 * Lazy initializer that returns the Content-Type header parsed as a MediaType, or null if the
 * header is absent or cannot be parsed.
 */
package o

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

internal class ContentTypeInitializer(
    private val data: AppReleaseSdkRequestData
) : Function0<MediaType?> {

    override fun invoke(): MediaType? {
        val headers = data.headers
        val str = headers.get("Content-Type")
        return str?.toMediaTypeOrNull()
    }
}

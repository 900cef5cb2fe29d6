/*
 * Lazy initializer that parses a CacheControl from the held data's headers each time it is
 * invoked.
 */
package o

import okhttp3.CacheControl

internal class CacheControlInitializer(
    private val data: AppReleaseSdkRequestData
) : Function0<CacheControl> {

    override fun invoke(): CacheControl {
        val headers = data.headers
        return CacheControl.parse(headers)
    }
}

/*
 * Declares one call sending an XmlRequest with text/xml headers, returning a Single of
 * XmlResponse.
 */
package app

import io.reactivex.Single

interface XmlApi {
    @HttpAnnotations.RequestHeaders(lines = ["Content-Type: text/xml", "Accept-Charset: ISO-8859-1"])
    @Endpoint(path = "")
    @RuntimeMarker
    fun fetch(@BodyParam request: XmlRequest?): Single<XmlResponse>?
}

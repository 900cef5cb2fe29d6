package o

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** The loyalty service's session-cookie request (XML, NvApi.requestCookie): the loyalty access token. */
@Root(name = "ck", strict = false)
class CookieRequest(@field:Element(name = "tkn", required = false) var token: String? = null)

/** The loyalty service's session cookie (XML): the cookie and its status (0: issued). */
@Root(name = "ck", strict = false)
class CookieResponse(
    @field:Element(name = "ck", required = false) var cookie: String? = null,
    @field:Element(name = "st", required = false) var status: Int = 0
)

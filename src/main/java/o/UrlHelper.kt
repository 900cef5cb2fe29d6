package o

import android.net.Uri

/** Link helpers. */
object UrlHelper {

    /**
     * The link a wrapping link carries after [base] (URL-encoded, e.g.
     * `https://app.links.example/deeplink/bpme%3A%2F%2Fhome` carries `bpme://home`); a link that
     * does not start with [base] is itself.
     */
    fun resolve(link: String, base: String): Uri =
        if (link.startsWith(base) && link.length > base.length) {
            Uri.parse(Uri.decode(link.substring(base.length)))
        } else {
            Uri.parse(link)
        }
}

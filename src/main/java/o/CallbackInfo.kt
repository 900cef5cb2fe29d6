/*
 * Mutable record whose equality and hash use only key and link, so instances that differ only in
 * name, count or resource match.
 */
package o

import com.bp.mobile.bpme.mbasslibrary.model.SiteResource

open class CallbackInfo(
    name: String = "", key: String = "", link: String? = null,
    count: Int = -1, resource: SiteResource? = null,
) {
    var name: String = name
    var key: String = key
    var link: String? = link
    var count: Int = count
    var resource: SiteResource? = resource

    /**
     * A null link yields an empty string; otherwise surrounding whitespace is trimmed.
     */
    fun trimmedLink() = link?.trim() ?: ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as CallbackInfo
        return key == that.key && link == that.link
    }

    override fun hashCode(): Int {
        return java.util.Objects.hash(key, link)
    }
}

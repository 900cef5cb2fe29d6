/*
 * Binds a "bo" XML element's "cam" and "pam" children to strings and ignores any other children.
 */
package o

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "bo", strict = false)
class AvatarBitmap {

    @field:Element(name = "cam")
    var currencyAmount: String? = null

    @field:Element(name = "pam")
    var pointsAmount: String? = null

}

/*
 * Builds one NamedType named ImageBannerCollection and returns that same instance from each type()
 * call.
 */
package app

class ImageBannerCollection {

    companion object {

        private val imageBannerCollection: NamedType = NamedType.Builder("ImageBannerCollection").build()

        fun type(): NamedType {
            return imageBannerCollection
        }
    }
}

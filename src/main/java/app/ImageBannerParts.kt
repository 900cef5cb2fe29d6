package app

import io.reactivex.Single
import o.ScreenData

/** The image banners of the CMS as the banner use case reads them: by the screen's key. */
fun interface ImageBannerSource {
    fun fetch(key: String): Single<ImageBannerQuery.Data>
}

/**
 * The CMS's image banner (getImageBanner, o.ScreenData) as the banner use case reads it: the banner's items, each
 * with its key (id), its text colour (title: the only text the CMS gives a banner), its image and its greeting
 * messages (a text for the hours from startTime to endTime).
 */
class ImageBannerQuery {
    class Data(@JvmField val imageBanner: ImageBanner?)

    class ImageBanner(@JvmField val items: List<Item>?)

    data class Item(@JvmField val id: String?, @JvmField val title: String?, @JvmField val image: Image?, @JvmField val greetings: Greetings?)

    data class Image(@JvmField val url: String?)

    data class Greetings(@JvmField val messages: List<GreetingMessage>?)

    data class GreetingMessage(@JvmField val text: String?, @JvmField val startTime: Int?, @JvmField val endTime: Int?)
}

/** The banners from the content repository (the CMS's getImageBanner for the key as the screen's name). */
class ContentImageBannerSource(private val repository: ContentRepository) : ImageBannerSource {
    override fun fetch(key: String): Single<ImageBannerQuery.Data> = repository.getImageBanner(key).map { data ->
        ImageBannerQuery.Data(data.result?.let { result -> ImageBannerQuery.ImageBanner(result.items.map(::toItem)) })
    }

    private fun toItem(item: ScreenData.Item) = ImageBannerQuery.Item(
        item.screenName, item.textColorCode, item.image?.let { ImageBannerQuery.Image(it.url) },
        item.greetingMessagesListCollection?.let { greetings ->
            ImageBannerQuery.Greetings(greetings.items.map { ImageBannerQuery.GreetingMessage(it.text, it.startTime, it.endTime) })
        })
}

/** The banner the app shows when the CMS gives none: no image, the greetings of the morning, afternoon and evening. */
object BannerDefaults {
    @JvmStatic
    fun defaultMessages(): List<ImageBannerQuery.GreetingMessage> = listOf(
        ImageBannerQuery.GreetingMessage("Good morning", 0, 11),
        ImageBannerQuery.GreetingMessage("Good afternoon", 12, 17),
        ImageBannerQuery.GreetingMessage("Good evening", 18, 23)
    )

    @JvmStatic
    fun defaultItem(): ImageBannerQuery.Item = ImageBannerQuery.Item(null, null, null, ImageBannerQuery.Greetings(defaultMessages()))

    /** The text of the first message whose hours (both ends included) hold [hour]; "" when none does. */
    @JvmStatic
    fun greetingAt(item: ImageBannerQuery.Item, hour: Int): String =
        item.greetings?.messages?.firstOrNull { hour in (it.startTime ?: 0)..(it.endTime ?: 0) }?.text.orEmpty()
}

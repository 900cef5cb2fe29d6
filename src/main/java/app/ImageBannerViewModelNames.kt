package app

import com.bp.mobile.bpme.cmslibrary.ui.imagebanner.ImageBannerState
import java.util.Calendar

/** The banner view model's source of banners: the CMS's image banners by key ([ImageBannerSource]). */
typealias BannerDataSource = ImageBannerSource

/** A custom view's saved view-model state (common.MvvmState), as the banner view model names it. */
typealias ViewState = common.MvvmState

/** A custom view's view model that saves and restores its state (common.MvvmViewModel). */
typealias StatefulViewModel = common.MvvmViewModel<ViewState>

/**
 * The banner view model keeps its title and subtitle in cmslibrary's two-string banner state: the title in its first
 * field, the subtitle in its second (the order it saves them in).
 */
val ImageBannerState.title: String? get() = imageKey
val ImageBannerState.subtitle: String? get() = imageText

/** A banner as the banner view model shows it: its header's title and its subtitle. */
class ImageBannerRequest {
    class Banner(val header: Header?, val subtitle: String?)

    class Header(val title: String?)
}

/** The built-in banner: the default greeting for the hour as its title, no subtitle. */
fun BannerDefaults.defaultBanner(): ImageBannerRequest.Banner = ImageBannerRequest.Banner(
    ImageBannerRequest.Header(BannerDefaults.greetingAt(BannerDefaults.defaultItem(), Calendar.getInstance().get(Calendar.HOUR_OF_DAY))),
    null)

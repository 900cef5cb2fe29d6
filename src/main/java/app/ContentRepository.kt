package app

import io.reactivex.Single
import o.GetAppScreensQuery as DefaultContentRequest
import o.GetGenericDialogueQuery as GenericDialogRequest
import o.ScreenData as ImageBannerRequest
import o.TilesContainerQuery as ScreenRequest

/** The CMS content the app shows: app screens, tile screens, messages, image banners and dialogs. */
interface ContentRepository {
    fun getDefaultContent(): Single<DefaultContentRequest.Response>

    fun getScreen(screenId: String): Single<ScreenRequest.Response>

    fun getMessages(msgIds: String): Single<MessagesRequest.Response>

    fun getImageBanner(bannerId: String): Single<ImageBannerRequest.Response>

    fun getNewFeatureDialog(): Single<NewFeatureDialogRequest.Response>

    fun getGenericDialog(msgId: String): Single<GenericDialogRequest.Response>
}

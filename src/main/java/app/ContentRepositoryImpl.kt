/*
 * Fetches screens, messages, image banners and dialogs from a GraphQL service as RxJava Singles.
 * Each method builds a query from the app id read through the Context, the fixed "aus" argument
 * and the test-environment flag, then wraps it with the ApiClient's service in an ApiCall.
 * ApiCalls.toSingle turns that call into a Single, and the response data is cast to the query's
 * own Response type. The two dialog methods also send a settings integer and the dialogs already
 * shown to the current user. They read those values when the method is called, not when the Single
 * is subscribed.
 */
package app

import android.content.Context
import com.apollographql.apollo3.api.ApolloResponse
import io.reactivex.Single
import o.GetAppScreensQuery as DefaultContentRequest
import o.GetGenericDialogueQuery as GenericDialogRequest
import o.ScreenData as ImageBannerRequest
import o.TilesContainerQuery as ScreenRequest

class ContentRepositoryImpl(private val context: Context, private val source: ApiClient) : ContentRepository {
    /**
     * JvmStatic lets Java callers invoke these mappers as plain static methods; the Kotlin code
     * here passes them as method references to map.
     */
    companion object {
        @JvmStatic
        fun toScreenResponse(response: ApolloResponse<*>): ScreenRequest.Response {
            // The cast throws if data is null or of another type, and map turns that exception
            // into an error on the Single.
            return response.data as ScreenRequest.Response
        }

        @JvmStatic
        fun toDefaultContentResponse(response: ApolloResponse<*>): DefaultContentRequest.Response {
            return response.data as DefaultContentRequest.Response
        }
    }

    override fun getDefaultContent(): Single<DefaultContentRequest.Response> {
        return ApiCalls.toSingle(
            ApiCall(source.service, DefaultContentRequest(
                AppInfo.getAppId(context),
                "aus",
                AppConfig.IS_TEST_ENVIRONMENT))).map(ContentRepositoryImpl::toDefaultContentResponse)
    }

    override fun getScreen(screenId: String): Single<ScreenRequest.Response> {
        return ApiCalls.toSingle(
            ApiCall(source.service, ScreenRequest(
                AppInfo.getAppId(context),
                "aus",
                AppConfig.IS_TEST_ENVIRONMENT,
                screenId))).map(ContentRepositoryImpl::toScreenResponse)
    }

    /**
     * The inline lambda does the same cast as the companion mappers, with msgIds sent as the last
     * query argument.
     */
    override fun getMessages(msgIds: String): Single<MessagesRequest.Response> {
        return ApiCalls.toSingle(
            ApiCall(source.service, MessagesRequest(
                AppInfo.getAppId(context),
                "aus",
                AppConfig.IS_TEST_ENVIRONMENT,
                msgIds))).map { response -> response.data as MessagesRequest.Response }
    }

    override fun getImageBanner(bannerId: String): Single<ImageBannerRequest.Response> {
        return ApiCalls.toSingle(
            ApiCall(source.service, ImageBannerRequest(
                AppInfo.getAppId(context),
                "aus",
                AppConfig.IS_TEST_ENVIRONMENT,
                bannerId))).map { response -> response.data as ImageBannerRequest.Response }
    }

    override fun getNewFeatureDialog(): Single<NewFeatureDialogRequest.Response> {
        val service = source.service
        val appId = AppInfo.getAppId(context)
        val testEnvironment = AppConfig.IS_TEST_ENVIRONMENT
        // The first caller to find no shared SettingsManager creates one and stores it, so later
        // calls reuse that instance.
        val settingsManager = SettingsManager.instance ?: SettingsManager().also {
            SettingsManager.instance = it
        }
        // The current settings value is turned into an int here and sent as the query's
        // preferences argument.
        val preferences = Sender.toInt(settingsManager.settings.getValue())
        val prefPageId = UserIdProvider.getUserId(context)
        // Shown-dialog history is stored per kind under a key, "new_feature_dialog" here, and
        // mapped by user id.
        val shownDialogs = DialogPreferences.getShownDialogs(context, "new_feature_dialog")
        val history = DialogHistoryMapper.toHistory(
            if (shownDialogs != null) shownDialogs[prefPageId] as ArrayList<String>? else ArrayList())
        return ApiCalls.toSingle(
            ApiCall(service, NewFeatureDialogRequest(
                appId,
                "aus",
                testEnvironment,
                preferences,
                history))).map { response -> response.data as NewFeatureDialogRequest.Response }
    }

    /**
     * Works like getNewFeatureDialog, but reads history under "generic_dialog" and also sends
     * msgId ahead of the history.
     */
    override fun getGenericDialog(msgId: String): Single<GenericDialogRequest.Response> {
        val service = source.service
        val appId = AppInfo.getAppId(context)
        val testEnvironment = AppConfig.IS_TEST_ENVIRONMENT
        val settingsManager = SettingsManager.instance ?: SettingsManager().also {
            SettingsManager.instance = it
        }
        val preferences = Sender.toInt(settingsManager.settings.getValue())
        val pageId = UserIdProvider.getUserId(context)
        val shownDialogs = DialogPreferences.getShownDialogs(context, "generic_dialog")
        val history = DialogHistoryMapper.toHistory(
            if (shownDialogs != null) shownDialogs[pageId] as ArrayList<String>? else ArrayList())
        return ApiCalls.toSingle(
            ApiCall(service, GenericDialogRequest(
                appId,
                "aus",
                testEnvironment,
                preferences,
                msgId,
                history))).map { response -> response.data as GenericDialogRequest.Response }
    }
}

package com.bp.mobile.bpme.commonlibrary.push

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import app.MainActivity
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import core.DeepLinkHandler
import o.NotificationHelper
import o.NotificationsChecker
import org.json.JSONObject
import shared.SharedPrefs

/**
 * The app's Firebase messaging service (declared in the manifest for com.google.firebase.MESSAGING_EVENT).
 * A new token is kept and the device registered with Adobe again; a received message is tracked with
 * Adobe and shown on the app's channel; its tap opens MainActivity, which hands the intent to
 * [onNotificationOpened]: the opening is tracked and the message's deep link goes to the app's deep
 * link dispatch.
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        SharedPrefs.writeString(this, "firebase_refresh_token", token)
        AdobeUtils().registerDevice(this, forceRegister = true)
    }

    /**
     * Only a message with something to show (Adobe's title and text) is tracked and shown; others,
     * such as silent data messages, are left alone.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data
        if (data[KEY_TITLE].isNullOrEmpty() || data[KEY_BODY].isNullOrEmpty()) {
            return
        }
        val adobeUtils = AdobeUtils()
        val details = adobeUtils.getMessagingPushPayload(remoteMessage)
        // Adobe Campaign names its message (a number) and delivery in _mId and _dId and tracks by
        // them; with the journey optimiser on, Adobe tracks a message by its Firebase id.
        val campaignId = data[KEY_CAMPAIGN_MESSAGE_ID]
        val messageId = campaignId ?: details.messageId
        val messageType = data[KEY_CAMPAIGN_DELIVERY_ID].orEmpty()
        val tracked = AdobeUtils.isAdobeJourneyOptimiserFlagEnabled() || campaignId?.toIntOrNull() != null

        val deepLink = deepLinkOf(data)
        val intent = Intent(this, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            if (deepLink != null) {
                action = Intent.ACTION_VIEW
                setData(Uri.parse(deepLink))
            }
            data.forEach { (key, value) -> putExtra(key, value) }
            putExtra(EXTRA_FROM_PUSH, true)
            if (tracked) {
                putExtra(EXTRA_MESSAGE_ID, messageId)
                putExtra(EXTRA_MESSAGE_TYPE, messageType)
            }
        }
        if (tracked) {
            adobeUtils.sendNotificationReceived(application, this, messageId, messageType, intent, details.pushData)
        }
        // Nothing is posted while the user keeps the app's notifications off.
        if (NotificationsChecker.from(this).areNotificationsEnabled()) {
            val pendingIntent = PendingIntent.getActivity(
                this, messageId.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
            NotificationHelper.showWithIntent(this, details.pushTitle, details.pushMessage, pendingIntent)
        }
    }

    companion object {
        private const val KEY_TITLE = "adb_title"
        private const val KEY_BODY = "adb_body"
        private const val KEY_CAMPAIGN_MESSAGE_ID = "_mId"
        private const val KEY_CAMPAIGN_DELIVERY_ID = "_dId"

        /** The keys under which a push carries its deep link, nested in this order (as AppsFlyer is told in BPApplication). */
        private val DEEP_LINK_PATH = listOf("adb_deeplink", "adb_uri", "deeplink")

        const val EXTRA_FROM_PUSH = "push_notification_opened"
        const val EXTRA_MESSAGE_ID = "push_message_id"
        const val EXTRA_MESSAGE_TYPE = "push_message_type"

        /**
         * The push's deep link: the value under the first key of the path that the data holds; a value
         * that is a JSON object is searched further for the keys after it. Null when there is none.
         */
        @JvmStatic
        fun deepLinkOf(data: Map<String, String>): String? {
            var level = data
            for (key in DEEP_LINK_PATH) {
                val value = level[key] ?: continue
                val nested = try {
                    JSONObject(value)
                } catch (e: Exception) {
                    return value
                }
                level = nested.keys().asSequence().associateWith { nested.optString(it) }
            }
            return null
        }

        /**
         * A notification of this service was opened with [intent]: the opening is tracked with Adobe
         * and its deep link (the host of bpme://host?deepLinkSub1=...) waits in the app's deep link
         * dispatch for the screen that shows it. Other intents are left alone; each opening counts once.
         */
        @JvmStatic
        fun onNotificationOpened(intent: Intent?) {
            if (intent == null || !intent.getBooleanExtra(EXTRA_FROM_PUSH, false)) {
                return
            }
            intent.removeExtra(EXTRA_FROM_PUSH)
            AdobeUtils().sendNotificationOpened(
                intent.getStringExtra(EXTRA_MESSAGE_ID), intent.getStringExtra(EXTRA_MESSAGE_TYPE).orEmpty(), intent
            )
            val link = intent.data ?: return
            DeepLinkHandler.handle(link.host ?: link.toString(), if (link.isHierarchical) link.getQueryParameter("deepLinkSub1") else null)
        }
    }
}

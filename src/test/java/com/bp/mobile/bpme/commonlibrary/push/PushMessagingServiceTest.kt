/*
 * Feeds Firebase RemoteMessages straight to PushMessagingService and checks the results in three
 * places: Robolectric's notification manager shadow, recorded engagement events and
 * device-registration callbacks. receive() sets up a fresh service for each message, always with
 * the same message id, which the tap intent must carry. The deep-link test sends the
 * notification's intent and builds MainActivity from the intent that starts. reset stops Koin and
 * clears the flags file property that test sets.
 */
package com.bp.mobile.bpme.commonlibrary.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.provider.Settings
import app.MainActivity
import app.RewardsEnrolmentFragment
import app.ShadowMainActivity
import com.adobe.marketing.mobile.Messaging
import com.adobe.marketing.mobile.MobileCore
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.google.firebase.messaging.RemoteMessage
import com.launchdarkly.sdk.android.LDClient
import o.EngagementRecords
import o.PrefsHelper
import o.RegisterDeviceTask
import o.SensitiveDataKey
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * Push messages as Firebase hands them to the app's messaging service; the tap opens MainActivity,
 * whose integrity blocks the test begins behind (ShadowMainActivity), as it does the enrolment form's
 * (ShadowDialogClickDelegate).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowMainActivity::class, o.ShadowDialogClickDelegate::class], instrumentedPackages = ["app.", "o."])
class PushMessagingServiceTest {

    private val app: Context = RuntimeEnvironment.getApplication()
    /**
     * JUnit creates a new test instance for each test, so this shadow is fetched afresh every
     * time.
     */
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun reset() {
        stopKoin()
        System.clearProperty(LDClient.FLAGS_FILE_PROPERTY)
    }

    private fun receive(vararg data: Pair<String, String>) =
        Robolectric.setupService(PushMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("0:1%fcm").setData(mapOf(*data)).build())

    /**
     * Storing user info with a salesforceId stands for a signed-in user; engagement records carry
     * that id.
     */
    private fun signIn() = PrefsHelper.saveObject(app, "user_info", BPmeUserInfo(salesforceId = "SF-7"))

    @Test
    fun aDeepLinkedPushIsShownAndItsTapOpensTheLinkedScreen() {
        // The journey optimiser tracks the message with Adobe's Messaging.
        val flags = File.createTempFile("flags", ".json")
        flags.writeText("""{"enable-adobe-journey-optimizer-events": true}""")
        System.setProperty(LDClient.FLAGS_FILE_PROPERTY, flags.path)

        // adb_title, adb_body and adb_uri supply the notification's title, text and link.
        receive("adb_title" to "Join BPme Rewards", "adb_body" to "Earn points on fuel", "adb_uri" to "bpme://bpru_enrolment")

        // single() fails unless exactly one notification was posted.
        val shown = notifications.allNotifications.single()
        assertEquals("default-notification-channel", shown.channelId)
        assertEquals("Join BPme Rewards", shown.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the intent wrapped in the PendingIntent; its tracking extra must equal
        // the message id.
        val tapIntent = shadowOf(shown.contentIntent).savedIntent
        assertEquals("0:1%fcm", tapIntent.getStringExtra(Messaging.TRACKING_KEY))

        shown.contentIntent.send()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The event count is taken before the activity starts, so the later assertion counts only
        // the opening event.
        val events = MobileCore.getDispatchedEvents().size
        val activity = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The opening is tracked and the deep link's screen shows in place of the splash.
        assertEquals(events + 1, MobileCore.getDispatchedEvents().size)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container) is RewardsEnrolmentFragment)
    }

    @Test
    fun aNewTokenIsKeptAndTheDeviceRegisteredWithIt() {
        signIn()
        val registered = mutableListOf<String?>()
        // The instance is shared across tests, so it is created here only when absent.
        if (SensitiveDataKey.instance == null) {
            SensitiveDataKey.instance = SensitiveDataKey()
        }
        // The callback records the token each device registration reports.
        SensitiveDataKey.instance.callbacks.add(SensitiveDataKey.DeviceRegistrationCallback { _, token -> registered += token })

        // A device has an id (Robolectric's has none); the campaign registration (its own thread) sends it.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        Robolectric.setupService(PushMessagingService::class.java).onNewToken("fcm-token-2")

        assertEquals(listOf<String?>("fcm-token-2"), registered)
        // Clearing the callback keeps later registrations out of this test's list.
        SensitiveDataKey.instance.callbacks.clear()
        // The registration ends within this test, not in a later one.
        Thread.getAllStackTraces().keys.filterIsInstance<RegisterDeviceTask>().forEach { it.join(30_000) }
    }

    @Test
    fun campaignPushIsTrackedButNotShownWhileNotificationsAreOffAndAPushWithoutTitleIsIgnored() {
        signIn()
        EngagementRecords.records.clear()
        // With notifications off, a message must still be tracked, but nothing may be posted.
        notifications.setNotificationsEnabled(false)

        receive("adb_title" to "Receipt", "adb_body" to "Thanks for fuelling", "_mId" to "42", "_dId" to "d7")
        // A push without adb_title must yield neither a record nor a notification.
        receive("adb_body" to "no title")

        // There is exactly one NotificationReceived record, for the first message, and it carries
        // the signed-in user's id.
        assertEquals(listOf("NotificationReceived" to mapOf("salesforce_user_id" to "SF-7")), EngagementRecords.records)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aShownPushIsNotOngoingSoItCanBeSwipedAway() {
        receive("adb_title" to "Receipt", "adb_body" to "Thanks for fuelling")

        val shown = notifications.allNotifications.single()
        // Masking with FLAG_ONGOING_EVENT gives 0 only when that flag is unset.
        assertEquals(0, shown.flags and Notification.FLAG_ONGOING_EVENT)
    }
}

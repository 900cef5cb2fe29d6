/*
 * Connects the app to the campaign SDK in com.neolane (imported as CampaignSettings): it sets the
 * service URLs, registers the device with a customer ID read from shared preferences, and posts
 * notification received and opened events. Each post wraps the CampaignSettings singleton in a
 * StringDecoder and starts a background task with a listener whose callbacks only read TAG and the
 * exception message. Registration runs at most once per process unless forced, tracked by a
 * companion flag that all instances share. Before posting, the opened path runs a reflective check
 * that either reuses or rebuilds a stored state array and reports when two of its ints differ.
 */
package com.bp.mobile.bpme.commonlibrary.utils.adobe

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.google.gson.reflect.TypeToken
import com.neolane.android.v1.NeolaneException
import java.io.IOException
import java.lang.reflect.Method
import shared.AppInfo
import com.neolane.android.v1.Neolane as CampaignSettings
import o.EngagementRecords
import shared.IntegrityChecker
import shared.IntegrityResult
import o.PostStatusOneTask
import o.PostStatusTwoTask
import shared.ReflectionHelper
import o.RegisterDeviceTask
import o.SensitiveDataKey
import shared.SharedPrefs
import o.StringDecoder

/**
 * Open base class whose empty lifecycle and login hooks are meant to be overridden, while
 * registration and notification posting have working defaults.
 */
open class CommonAdobeUtils {

    /**
     * Holds the byte table and seed that decodeString and sendNotificationOpened read, plus the
     * process-wide registration flag.
     */
    companion object {
        @JvmField
        val STRING_DATA = byteArrayOf()

        /**
         * ORed with 0x10 to form the seed for the state field name: 9 or 0x10 is 25, so
         * decodeString builds 45 - 25 = 20 bytes.
         */
        @JvmField
        val STRING_SEED = 9

        /**
         * Only read as a bare expression inside the listener callbacks, so nothing is logged
         * through it.
         */
        val TAG: String = javaClass.simpleName
        /**
         * Key of the single entry in the extra-parameter map that handleRegisterDevice sends.
         */
        private const val ADOBE_ADDITIONAL_PARAM_APP_VERSION_KEY = "appVersion"

        /**
         * Shared by every instance through the companion. registerDevice sets it before checking
         * for a customer ID, so a later call without forceRegister returns early even when nothing
         * was sent.
         */
        private var isDeviceRegistered = false

        // builds a string from STRING_DATA, walking it from the given offsets
        private fun decodeString(seed: Int, start: Short, offset: Short, out: Array<Any?>) {
            // index is incremented before each read, so the first table byte used is data[51 -
            // offset].
            var index = 50 - offset
            // Number of output bytes; seed must stay below 45 so that at least one byte is
            // produced.
            val length = 45 - seed
            val data = STRING_DATA
            // The first output byte is start + 73, and toByte keeps only its low 8 bits.
            var value = start + 73
            val result = ByteArray(length)
            var position: Int
            if (data == null) {
                value = length + value - 15
                position = 0
            } else {
                position = 0
            }
            // Each pass writes the current value and then stops once length bytes exist. Otherwise
            // the next value is the previous one plus data[index] minus 15, a running sum. For
            // example, start 0 gives a first byte of 73, and a following table byte of 20 makes
            // the second byte 78.
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                index++
                if (next == length) {
                    // The String(byte[], hibyte) constructor with hibyte 0 maps each byte's low 8
                    // bits to one char. The result goes into out[0] because callers pass a
                    // one-slot array.
                    out[0] = java.lang.String(result, 0).toString()
                    return
                }
                value = value + data[index] - 15
                position = next
            }
        }
    }

    /**
     * No-op by default, like the three hooks below it, so a subclass only overrides the events it
     * needs.
     */
    open fun onLoginSuccessful(context: Context) {
    }

    open fun onLogout(context: Context) {
    }

    open fun onLifeCyclePause() {
    }

    open fun onLifeCycleResume() {
    }

    /**
     * Returns the salesforceId of the stored user, or an empty string when no user is stored or
     * the field is null. registerDevice and sendNotificationReceived both treat an empty string as
     * meaning there is no customer.
     */
    fun getCustomerIdIdp(context: Context): String {

        // The anonymous TypeToken subclass keeps BPmeUserInfo as the target type for SharedPrefs
        // deserialization.
        val userInfo =
            SharedPrefs.readObject(
                context,
                "user_info",
                object : TypeToken<BPmeUserInfo>() {}.type
            ) as BPmeUserInfo?
        return userInfo?.salesforceId ?: ""
    }

    open fun setupAdobePushNotificationService(application: Application) {
        val keySettings = CampaignSettings.getInstance()
        // Each update holds the singleton's monitor, so other code that locks the same instance
        // never sees a half-applied change.
        synchronized(keySettings) {
            keySettings.legacyUrl = ""
        }
        val campaignSettings = CampaignSettings.getInstance()
        synchronized(campaignSettings) {
            campaignSettings.campaignsUrl =
                "https://campaigns.example"
            if (!campaignSettings.campaignsUrl.endsWith("\\")
            ) {
                campaignSettings.campaignsUrl =
                    campaignSettings.campaignsUrl + "/"
            }
        }
        val trackingSettings = CampaignSettings.getInstance()
        synchronized(trackingSettings) {
            trackingSettings.trackingUrl =
                "https://tracking.example"
            if (!trackingSettings.trackingUrl
                    .endsWith("\\")
            ) {
                trackingSettings.trackingUrl =
                    trackingSettings.trackingUrl + "/"
            }
        }
    }

    /**
     * Notifies device-registration callbacks with the stored Firebase token, then registers with
     * the campaign service only if a customer ID exists. forceRegister bypasses the
     * once-per-process guard.
     */
    fun registerDevice(context: Context, forceRegister: Boolean = false) {

        if (!isDeviceRegistered || forceRegister) {

            // Set before any work happens, so if registration later fails or is skipped, it is not
            // retried without forceRegister.
            isDeviceRegistered = true

            // get firebase refresh token id
            val firebaseRefreshToken =
                SharedPrefs.readString(context, "firebase_refresh_token")

            // On Device Registered
            if (SensitiveDataKey.instance == null) {
                // Created on first use so that its callbacks list can be iterated below.
                SensitiveDataKey.instance = SensitiveDataKey()
            }
            // Every callback receives the token, which may be null, before the customer-ID check,
            // so listeners run even when no registration request is made.
            for (cb in SensitiveDataKey.instance.callbacks) {
                cb.onDeviceRegistered(context, firebaseRefreshToken)
            }

            // get id
            var idp = getCustomerIdIdp(context)

            // check if customer id is valid and register device
            if (idp.isNotEmpty()) {
                // Reached only with a non-empty ID; an anonymous user gets callbacks but no server
                // registration.
                handleRegisterDevice(idp, firebaseRefreshToken, context)
            }
        }
    }

    /**
     * Sends the customer ID, the Firebase token and the app version to the campaign service on a
     * RegisterDeviceTask. The task receives a null state object, which the listener callbacks
     * receive back unused.
     */
    open fun handleRegisterDevice(customerId: String, firebaseToken: String?, context: Context) {

        val cp1 = StringDecoder(CampaignSettings.getInstance())

        val appVersionMap = HashMap<String, String>()
        // AppInfo is created lazily so that its versionProvider can supply the version name.
        if (AppInfo.instance == null) {
            AppInfo.instance = AppInfo()
        }
        appVersionMap[ADOBE_ADDITIONAL_PARAM_APP_VERSION_KEY] =
            AppInfo.instance.versionProvider.versionName()

        // Its callbacks read only TAG and the exception message, so the outcome of the request has
        // no effect here.
        val customActionResultReceiver = RegistrationReceiver()

        RegisterDeviceTask(
            cp1,
            firebaseToken,
            customerId,
            appVersionMap,
            context,
            customActionResultReceiver,
            null
        ).start()
    }

    /**
     * Receives one of three outcomes from the task: success, an I/O failure or an SDK failure.
     */
    private class RegistrationReceiver : StringDecoder.ResultListener {
        override fun onComplete(result: String?, state: Any?) {
            TAG
        }

        override fun onIOException(exception: IOException?, state: Any?) {
            TAG
            exception?.message
        }

        override fun onNeolaneException(exception: NeolaneException?, state: Any?) {
            TAG
            exception?.message
        }
    }

    /**
     * No-op by default; subclasses decide what syncing means.
     */
    open fun sendAdobeIDSync(context: Context, syncEnabled: Boolean) {
    }

    /**
     * Initialises EngagementRecords, tracks a "NotificationReceived" event carrying the customer
     * ID, and then posts the received status. notificationId must parse as an Int, otherwise toInt
     * throws NumberFormatException before PostStatusOneTask starts.
     */
    open fun sendNotificationReceived(application: Application, context: Context, notificationId: String, payload: String, intent: Intent? = null, extras: Map<String, String>? = null) {

        // setup tracker
        EngagementRecords.initialize(application, context)

        // track custom tag
        val customerIdIdp = getCustomerIdIdp(context)
        var customerIdIdp2 = customerIdIdp
        if (customerIdIdp.isEmpty()) {
            customerIdIdp2 = ""
        }
        // The single-entry map carries the key even for an anonymous user, whose value is then an
        // empty string.
        val pair = Pair("salesforce_user_id", customerIdIdp2)
        val properties = pair.let { mapOf(it) }
        EngagementRecords.track("NotificationReceived", properties)

        // track adobe events
        val cp1 = StringDecoder(CampaignSettings.getInstance())
        // The task reports back through NotificationReceiver and receives a null state object.
        PostStatusOneTask(cp1, notificationId.toInt(), payload, NotificationReceiver(), null).start()
    }

    /**
     * Listener for the received-status post; like the other two, it acts on no outcome.
     */
    private class NotificationReceiver : StringDecoder.ResultListener {
        override fun onComplete(result: String?, state: Any?) {
            TAG
        }

        override fun onIOException(exception: IOException?, state: Any?) {
            TAG
            exception?.message
        }

        override fun onNeolaneException(exception: NeolaneException?, state: Any?) {
            TAG
            exception?.message
        }
    }

    /**
     * Does nothing when notificationId is null. Otherwise it parses the ID, runs the reflective
     * state check and then posts the opened status with PostStatusTwoTask. Any exception thrown by
     * the check propagates and stops the post.
     */
    open fun sendNotificationOpened(notificationId: String?, payload: String, intent: Intent? = null) {

        val cp1 = StringDecoder(CampaignSettings.getInstance())

        notificationId?.let {
            val id = it.toInt()
            val receiver = OpenedReceiver()
            // The labelled run lets return@check leave only the check, so the post below still
            // happens when no Context can be found.
            run check@{
                val state: Array<Any?>
                // the stored state is reused unless its stored value is unset or older than the limit
                val isStoredStateValid = try {
                    // Reads a static long timestamp from a reflectively loaded class; the field
                    // name comes from decodeString, and the loadClass arguments are computed from
                    // platform values at runtime.
                    val holderClass = ReflectionHelper.loadClass(
                        ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 34,
                        (10499 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                        (ViewConfiguration.getEdgeSlop() shr 16) + 119
                    ) as Class<*>
                    val seed = STRING_DATA[19]
                    val start = STRING_DATA[31]
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeString(seed.toInt(), start.toShort(), (start.toInt() or 0x2b).toByte().toShort(), fieldName)
                    val storedAt = holderClass.getField(fieldName[0] as String).getLong(null)
                    // A stored value of -1 means nothing has been saved yet, which forces the
                    // rebuild path.
                    if (storedAt == -1L) {
                        false
                    } else {
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val className = arrayOfNulls<Any>(1)
                        StringDecoder.decode(
                            charArrayOf(),
                            21 - TextUtils.lastIndexOf("", '0', 0),
                            ((if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 97).toByte(),
                            className
                        )
                        val clockClass = Class.forName(className[0] as String)
                        val methodName = arrayOfNulls<Any>(1)
                        StringDecoder.decode(
                            charArrayOf(),
                            15 - Color.green(0),
                            (KeyEvent.normalizeMetaState(0) + 66).toByte(),
                            methodName
                        )
                        // The stored state is valid while storedAt + 2028 is at least the value
                        // returned by the clock method, which is found and invoked by reflection.
                        storedAt + 2028L >= (clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)
                    }
                } catch (e: Exception) {
                    // Any reflection failure becomes a RuntimeException without its cause, which
                    // aborts the method before the post.
                    throw RuntimeException()
                }

                // Reuse path: reads the state array from the static field that the rebuild path
                // writes, because both decode the same name from seed 25 and the same start byte.
                if (isStoredStateValid) {
                    val elapsedNanos = SystemClock.elapsedRealtimeNanos()
                    val holderClass = ReflectionHelper.loadClass(
                        35 - elapsedNanos.compareTo(0L),
                        (10499 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar(),
                        119 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    ) as Class<*>
                    val seed = (STRING_SEED or 0x10).toByte()
                    val start = STRING_DATA[19]
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeString(seed.toInt(), start.toShort(), start.toShort(), fieldName)
                    state = holderClass.getField(fieldName[0] as String).get(null) as Array<Any?>
                } else {
                    // Rebuild path: finds a Context through a static method resolved by reflection
                    // and prefers its application context.
                    val contextClassName = arrayOfNulls<Any>(1)
                    StringDecoder.decode(
                        charArrayOf(),
                        26 - View.resolveSizeAndState(0, 0, 0),
                        ((android.os.Process.myTid() shr 22) + 29).toByte(),
                        contextClassName
                    )
                    val contextClass = Class.forName(contextClassName[0] as String)
                    val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val contextMethodName = arrayOfNulls<Any>(1)
                    StringDecoder.decode(
                        charArrayOf(),
                        actionKeyTimeout.compareTo(0L) + 17,
                        (95 - TextUtils.indexOf("", "")).toByte(),
                        contextMethodName
                    )
                    var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
                    if (context != null) {
                        context = context.applicationContext
                    }
                    if (context == null) {
                        // With no Context the state cannot be built, so the check is skipped and
                        // the post still runs.
                        return@check
                    }
                    // The payload length is passed to the state-building method along with the
                    // Context.
                    val length = payload.length
                    state = try {
                        // Resolved methods are cached under fixed int keys, so each lookup by
                        // reflection happens once per process.
                        var method = ReflectionHelper.methodCache.get(-1701167787)
                        if (method == null) {
                            val minVolume = AudioTrack.getMinVolume()
                            val stateClass = ReflectionHelper.loadClass(
                                34 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                (-16766717 - Color.rgb(0, 0, 0)).toChar(),
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 119
                            ) as Class<*>
                            val seed = STRING_DATA[51]
                            val offset = (STRING_DATA[31] - 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeString(seed.toInt(), seed.toShort(), offset.toShort(), methodName)
                            method = stateClass.getMethod(
                                methodName[0] as String,
                                Context::class.java,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionHelper.methodCache.put(-1701167787, method)
                        }
                        (method as Method).invoke(null, context, length) as Array<Any?>
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the original error.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }

                    val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val stateHolderClass = ReflectionHelper.loadClass(
                        MotionEvent.axisFromString("") + 35,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 10499).toChar(),
                        119 - packedGroup.compareTo(0L)
                    ) as Class<*>
                    val stateSeed = (STRING_SEED or 0x10).toByte()
                    val stateStart = STRING_DATA[19]
                    val stateFieldName = arrayOfNulls<Any>(1)
                    decodeString(stateSeed.toInt(), stateStart.toShort(), stateStart.toShort(), stateFieldName)
                    // Stores the new state where the reuse path reads it on the next call.
                    stateHolderClass.getField(stateFieldName[0] as String).set(null, state)

                    // Fetches the current clock value in the same way as the validity check above.
                    val storedAt = try {
                        val clockClassName = arrayOfNulls<Any>(1)
                        StringDecoder.decode(
                            charArrayOf(),
                            22 - TextUtils.indexOf("", "", 0, 0),
                            (97 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte(),
                            clockClassName
                        )
                        val clockClass = Class.forName(clockClassName[0] as String)
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val minVolume = AudioTrack.getMinVolume()
                        val clockMethodName = arrayOfNulls<Any>(1)
                        StringDecoder.decode(
                            charArrayOf(),
                            zoomTimeout.compareTo(0L) + 14,
                            (66 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte(),
                            clockMethodName
                        )
                        clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val timeHolderClass = ReflectionHelper.loadClass(
                        (ViewConfiguration.getFadingEdgeLength() shr 16) + 34,
                        (Gravity.getAbsoluteGravity(0, 0) + 10499).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 120
                    ) as Class<*>
                    val timeSeed = STRING_DATA[19]
                    val timeStart = STRING_DATA[31]
                    val timeFieldName = arrayOfNulls<Any>(1)
                    decodeString(timeSeed.toInt(), timeStart.toShort(), (timeStart.toInt() or 0x2b).toByte().toShort(), timeFieldName)
                    // Writes the timestamp to the same field read in the validity check, so later
                    // calls reuse the state until the limit passes.
                    timeHolderClass.getField(timeFieldName[0] as String).set(null, storedAt)
                }

                // Compares the first int of state[1] with the first int of state[0]; only a
                // mismatch leads to reporting.
                val expected = (state[1] as IntArray)[0]
                val actual = (state[0] as IntArray)[0]
                if (actual != expected) {
                    // The mismatch is wrapped with code 4 and passed to IntegrityChecker before it
                    // is reported.
                    val result = IntegrityResult(actual, expected, 4)
                    IntegrityChecker.process(result)
                    // Moves the upper 32 bits of packedValue into the low half and sets bits 32
                    // and 34. For example, 0x0000000700000000 becomes 0x500000007.
                    val packed = ((result.packedValue() shr 32) and 0xffffffffL) or 0x500000000L
                    // The reporter object comes from a static no-argument method that is cached
                    // under key 132409889.
                    val reporter = try {
                        var method = ReflectionHelper.methodCache.get(132409889)
                        if (method == null) {
                            val complexValue = TypedValue.complexToFloat(0)
                            method = (ReflectionHelper.loadClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 17,
                                Color.red(0).toChar(),
                                1239 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1)
                            ) as Class<*>).getMethod("IconCompatParcelizer")
                            ReflectionHelper.methodCache.put(132409889, method)
                        }
                        (method as Method).invoke(null)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val details = result.details
                    try {
                        // Calls the cached four-argument method on the reporter with a fixed int
                        // code, the packed value, the details list and a null string.
                        val args = arrayOf<Any?>(-1985709410, packed, details, null)
                        var method = ReflectionHelper.methodCache.get(1767713083)
                        if (method == null) {
                            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                            method = (ReflectionHelper.loadClass(
                                14 - Color.red(0),
                                (packedChild.compareTo(0L) + 1).toChar(),
                                1226 - zoomTimeout.compareTo(0L)
                            ) as Class<*>).getMethod(
                                "MediaBrowserCompat\$CustomActionResultReceiver",
                                Int::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                List::class.java,
                                String::class.java
                            )
                            ReflectionHelper.methodCache.put(1767713083, method)
                        }
                        (method as Method).invoke(reporter, *args)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }
            // Posts the opened status unless the check threw, whether the state was reused,
            // rebuilt or skipped.
            PostStatusTwoTask(cp1, id, payload, receiver, null).start()
        }
    }

    /**
     * Listener for the opened-status post; it acts on no outcome.
     */
    private class OpenedReceiver : StringDecoder.ResultListener {
        override fun onComplete(result: String?, state: Any?) {
            TAG
        }

        override fun onIOException(exception: IOException?, state: Any?) {
            TAG
            exception?.message
        }

        override fun onNeolaneException(exception: NeolaneException?, state: Any?) {
            TAG
            exception?.message
        }
    }
}

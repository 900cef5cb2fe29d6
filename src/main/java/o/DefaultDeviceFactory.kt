/*
 * Implements the home-screen alert and navigation hooks as a singleton. It opens the slide-up,
 * rewards-tile and location-disabled screens through a lazily created NavigationHolder, shows the
 * location-services dialog and reads two homescreen feature flags. Before opening the rewards tile
 * it runs a check whose classes, fields and methods are found by reflection, using names built by
 * the private decode helpers. The check caches its result and the time it was taken in static
 * fields of loaded classes, and reports when two values in the result differ. The decode helpers
 * need decodeKey, which the init block sets through initConstants before any of them can run.
 */
package o

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.aus.R
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException
import guard.RuntimeClasses
import java.lang.reflect.Method
import o.HomeDeviceAlerts as LocationAlertHandler

/**
 * A Kotlin object, so every caller shares one instance and the state below.
 */
object DefaultDeviceFactory : LocationAlertHandler {
    /**
     * Key for decodeWithPayload. It is passed to PayloadCursor.prepare after an xor with a fixed
     * mask, and it is passed unchanged to the per-character reflective call.
     */
    private var decodeKey = 0L

    @JvmField
    val decodeTableD = byteArrayOf()

    @JvmField
    val decodeOffsetE = 34

    @JvmField
    val decodeTableA = byteArrayOf()

    @JvmField
    val decodeOffsetB = 117

    private var decodeTableC = byteArrayOf()

    @JvmField
    val decodeOffsetC = 97

    /**
     * Kotlin runs property initializers and init blocks in source order. This block comes after
     * decodeKey's 0L initializer, so the key it sets is not overwritten. Moving it above that line
     * would leave the key at 0.
     */
    init {
        initConstants()
    }

    private val TAG: String = javaClass.simpleName

    /**
     * Creates the shared NavigationHolder on first use, then pushes the slide-up fragment with the
     * SLIDE_UP transition.
     */
    override fun showSlideUpScreen() {
        if (null == NavigationHolder.instance) {
            NavigationHolder.instance = NavigationHolder()
        }
        val delegate = NavigationHolder.instance!!
        delegate.navigator.navigate(SlideUpFragment.newInstance(), true, false, TransitionType.SLIDE_UP)
    }

    /**
     * The check block runs first. Leaving it early, either through return@check or because the
     * values match, still reaches the navigation at the end. Only an exception thrown inside the
     * block stops the rewards tile from opening.
     */
    override fun openRewardsTile(context: Context) {
        // Reuses the cached check result while its timestamp is fresh, otherwise recomputes and stores it;
        // a mismatch between the two stored values is reported.
        run check@{
            var appContext: Context? = context
            val state: Array<Any?>
            var hasTimestamp = false
            var nextCheck = 0L
            var now = 0L
            try {
                val classIndex = KeyEvent.normalizeMetaState(0) + 3
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // The class is looked up by index, key and selector through RuntimeClasses. The
                // static field read from it uses a name built by decodeFromTableA.
                val holder = RuntimeClasses.load(classIndex,
                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                        Color.red(0) + 86) as Class<*>
                val seed = decodeTableA[14]
                val fieldName = arrayOfNulls<Any>(1)
                decodeFromTableA(seed.toShort(), (seed - 1).toByte().toShort(), seed, fieldName)
                val storedTime = holder.getField(fieldName[0] as String).getLong(null)
                // A stored value of -1 marks the cache as never filled. In that case hasTimestamp
                // stays false and the result is recomputed.
                if (storedTime != -1L) {
                    // The cached result is valid for a fixed window. For example, a stored time of
                    // 10000 makes nextCheck 11891, so the cache is reused while the clock reads
                    // 11891 or less.
                    nextCheck = storedTime + 1891L
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeWithPayload(android.os.Process.getGidForName("") + 1, charArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeWithPayload(KeyEvent.keyCodeFromString(""), charArrayOf(), clockMethodName)
                    now = clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                    hasTimestamp = true
                }
            } catch (e: Exception) {
                // Every reflective failure here is replaced by a bare RuntimeException, so the
                // original cause is not kept.
                throw RuntimeException()
            }
            // Both conditions are needed. A missing timestamp or an expired window falls through
            // to the recompute branch.
            if (hasTimestamp && nextCheck >= now) {
                val holder = RuntimeClasses.load((KeyEvent.getMaxKeyCode() shr 16) + 3,
                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(), 86 - Color.blue(0)) as Class<*>
                val seed = decodeTableA[14]
                val previous = (seed - 1).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFromTableA(previous.toShort(), seed.toShort(), previous, fieldName)
                state = holder.getField(fieldName[0] as String).get(null) as Array<Any?>
            } else {
                // Prefers the application context. If none is available, the check is skipped and
                // the tile is still opened below.
                if (context != null) {
                    appContext = context.applicationContext
                }
                if (appContext == null) {
                    return@check
                }
                // The token comes from a static method that receives this object. Its class and
                // method names come from decodeFromTableC with the seeds in swapped order.
                val token = try {
                    val args = arrayOf<Any?>(this)
                    val seed = decodeTableC[5]
                    val previous = (seed - 1).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeFromTableC(previous, previous.toShort(), seed.toShort(), className)
                    val cls = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeFromTableC(previous, seed.toShort(), previous.toShort(), methodName)
                    cls.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflection wraps the target's exception in InvocationTargetException.
                    // Rethrowing the cause lets callers see the real exception. The same pattern
                    // repeats after each reflective call below.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val nameOffset = 1 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                val decodedName = arrayOfNulls<Any>(1)
                decodeWithPayload(nameOffset, charArrayOf(), decodedName)
                val name = decodedName[0] as String
                // Calls a static method with the arguments (Context, String, int, int). The name
                // comes from decodeWithPayload, the token is the value obtained above, and the
                // last argument is 1.
                state = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = 1
                    args[2] = token
                    args[1] = name
                    args[0] = appContext
                    // Methods are cached by integer id. Reflection runs only on the first miss for
                    // an id, and later calls reuse the stored Method.
                    var method = RuntimeClasses.methodCache.get(1584013068)
                    if (method == null) {
                        val cls = RuntimeClasses.load(2 - ExpandableListView.getPackedPositionChild(0L),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                85 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
                        val seed = decodeTableA[14]
                        val methodName = arrayOfNulls<Any>(1)
                        decodeFromTableA(seed.toShort(), (seed - 1).toByte().toShort(), seed, methodName)
                        method = cls.getMethod(methodName[0] as String, Context::class.java, String::class.java,
                                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        RuntimeClasses.methodCache.put(1584013068, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val stateClassIndex = 3 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                val stateClassKey = TextUtils.getCapsMode("", 0, 0).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                val stateHolder = RuntimeClasses.load(stateClassIndex, stateClassKey,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 85) as Class<*>
                val stateSeed = decodeTableA[14]
                val statePrevious = (stateSeed - 1).toByte()
                val stateFieldName = arrayOfNulls<Any>(1)
                decodeFromTableA(statePrevious.toShort(), stateSeed.toShort(), statePrevious, stateFieldName)
                // The new result is stored before its time, in the same static field that the
                // cached branch reads. The next call can then reuse it while the window lasts.
                stateHolder.getField(stateFieldName[0] as String).set(null, state)
                val checkedAt = try {
                    val red = Color.red(0)
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeWithPayload(red, charArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val methodOffset = if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeWithPayload(methodOffset, charArrayOf(), clockMethodName)
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolder = RuntimeClasses.load(2 - android.os.Process.getGidForName(""),
                        KeyEvent.getDeadChar(0, 0).toChar(), (ViewConfiguration.getTouchSlop() shr 8) + 86) as Class<*>
                val timeSeed = decodeTableA[14]
                val timeFieldName = arrayOfNulls<Any>(1)
                decodeFromTableA(timeSeed.toShort(), (timeSeed - 1).toByte().toShort(), timeSeed, timeFieldName)
                // Writes the new time into the field read at the start of this method. The next
                // call's window is measured from this value.
                timeHolder.getField(timeFieldName[0] as String).set(null, checkedAt)
            }
            // The result must hold IntArrays of at least one element at indices 0 and 1. Only
            // their first elements are compared.
            val actual = (state[1] as IntArray)[0]
            val expected = (state[0] as IntArray)[0]
            // Equal values end the check quietly. A difference builds a MismatchReport and hands
            // it to a reporter.
            if (expected != actual) {
                val report = MismatchReport(expected, actual, 64)
                MismatchReporter.process(report)
                // Takes the upper 32 bits of the packed value and sets bit 35. For example, a
                // packed value of 0x0000000500000000 shifts to 5, stays 5 after the mask and
                // becomes 0x800000005.
                val code = report.packedValue() shr 32 and 0xffffffffL or 0x800000000L
                // The reporter instance comes from a no-argument static method. It is resolved
                // once and then kept in methodCache.
                val reporter = try {
                    var method = RuntimeClasses.methodCache.get(132409889)
                    if (method == null) {
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (RuntimeClasses.load(17 - (if (convertQuartSecToDecDegrees > 0.0) 1
                                else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                                (android.os.Process.myPid() shr 22) + 1239) as Class<*>).getMethod("IconCompatParcelizer")
                        RuntimeClasses.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = report.details
                // Invokes the reporter's method with (int, long, List, String): a fixed id, the
                // code built above, the report details and a null string.
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = code
                    args[0] = -819830049
                    var method = RuntimeClasses.methodCache.get(1767713083)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = (RuntimeClasses.load(15 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                                TextUtils.getOffsetBefore("", 0).toChar(), 1225 - TextUtils.getOffsetBefore("", 0)) as Class<*>)
                                .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        RuntimeClasses.methodCache.put(1767713083, method)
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
        // This is reached after the check, or directly when no context was available, and opens
        // the rewards tile with no transition.
        if (null == NavigationHolder.instance) {
            NavigationHolder.instance = NavigationHolder()
        }
        val delegate = NavigationHolder.instance!!
        delegate.navigator.navigate(RewardsTileFragment(), true, true, TransitionType.NONE)
    }

    override fun showLocationServiceAlert(context: Context, activity: Activity, alertListener: LocationAlertHandler.Listener?) {
        // The button labels are literal strings, while the message comes from a string resource.
        // Each button forwards to a private handler.
        val create = AlertDialog.Builder(context).setMessage(context.getString(R.string.location_service_disabled_alert_message)).setPositiveButton("LOCATION SETTINGS") { di, i ->
            onSettingsClicked(context, alertListener, context, activity)
        }.setNegativeButton("CANCEL") { di, i ->
            onCancelClicked(context, alertListener, di)
        }.create()
        // The show listener is attached before show() so that it fires when the dialog first
        // appears.
        create.setOnShowListener(DefaultEngagementDataFactory(create, context))
        create.show()
    }

    /**
     * Navigates only when LocationServiceChecker reports location as disabled. Otherwise it does
     * nothing.
     */
    override fun ensureLocationEnabled(context: Context, activity: Activity) {
        LocationServiceChecker.getInstance()
        if (!LocationServiceChecker.isEnabled(context)) {
            if (null == NavigationHolder.instance) {
                NavigationHolder.instance = NavigationHolder()
            }
            val delegate = NavigationHolder.instance!!
            delegate.navigator.navigate(LocationDisabledFragment.newInstance(), true, false)
        }
    }

    /**
     * Reads the flag with a default of false. A LaunchDarklyException also yields false, and any
     * other exception propagates.
     */
    override fun isHomescreenV2Enabled(): Boolean {
        return try {
            val enableHomescreenV2 = (FeatureFlags.getInstance().getFlag("enable-homescreen-v2", LDValue.of(false), true).value as LDValue).booleanValue()
            enableHomescreenV2
        } catch (e: LaunchDarklyException) {
            false
        }
    }

    /**
     * Same as the V2 check, but for the V3 flag key.
     */
    override fun isHomescreenV3Enabled(): Boolean {
        return try {
            val enableHomescreenV3 = (FeatureFlags.getInstance().getFlag("enable-homescreen-v3", LDValue.of(false), true).value as LDValue).booleanValue()
            enableHomescreenV3
        } catch (e: LaunchDarklyException) {
            false
        }
    }

    /**
     * Both buttons set the same preference key to true. The listener, if any, is told CANCEL after
     * the dialog is dismissed.
     */
    private fun onCancelClicked(context: Context, alertListener: LocationAlertHandler.Listener?, dialog: DialogInterface) {
        dialog.dismiss()
        PreferenceHelper.putBoolean(context, "is_first_interaction_with_location_service_alert", true)
        alertListener?.onAction(LocationAlertHandler.Listener.Action.CANCEL)
    }

    /**
     * The listener is notified before the settings screen is launched. That screen is the
     * app-details page for the activity's package, started from launchContext.
     */
    private fun onSettingsClicked(context: Context, alertListener: LocationAlertHandler.Listener?, launchContext: Context, activity: Activity) {
        PreferenceHelper.putBoolean(context, "is_first_interaction_with_location_service_alert", true)
        alertListener?.onAction(LocationAlertHandler.Listener.Action.SETTINGS)
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        intent.data = Uri.fromParts("package", activity.packageName, null)
        launchContext.startActivity(intent)
    }

    /**
     * Marked JvmStatic so Java can call it on the class. AlertDialog only returns its buttons once
     * the dialog has been created, so this must be called after that point.
     */
    @JvmStatic
    fun tintDialogButtons(alertDialog: AlertDialog, context: Context) {
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getColor(R.color.skillet_lavender_blue))
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getColor(R.color.skillet_lavender_blue))
    }

    // Decodes data character by character and writes the resulting string to out[0].
    private fun decodeWithPayload(offset: Int, data: CharArray, out: Array<Any?>) {
        // PayloadCursor.prepare returns the working buffer. Its first four chars act as a rolling
        // key and are left out of the result.
        val cursor = PayloadCursor()
        val chars = PayloadCursor.prepare(decodeKey xor 0x23866a01b5cf364dL, data, offset)
        cursor.position = 4
        // The loop never changes cursor.position itself, so it ends only if the second reflective
        // call moves the position forward.
        while (cursor.position < chars.size) {
            cursor.offset = cursor.position - 4
            val index = cursor.position
            // Each char is mixed with one of the four leading chars chosen by position. For
            // example, position 6 pairs with chars[2] and uses step 2.
            val mixed = (chars[cursor.position].code xor chars[cursor.position % 4].code).toLong()
            val step = cursor.offset.toLong()
            val key = decodeKey
            val decoded = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = key
                args[1] = step
                args[0] = mixed
                var method = RuntimeClasses.methodCache.get(-1788090673)
                if (method == null) {
                    val classIndex = 2 - TextUtils.indexOf("", '0', 0, 0)
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    val cls = RuntimeClasses.load(classIndex,
                            ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar(),
                            153 - Drawable.resolveOpacity(0, 0)) as Class<*>
                    val seed: Byte = 0
                    val methodName = arrayOfNulls<Any>(1)
                    decodeFromTableD(seed, seed.toInt(), seed, methodName)
                    method = cls.getMethod(methodName[0] as String, Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                    RuntimeClasses.methodCache.put(-1788090673, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The decoded char overwrites the buffer in place. Later positions therefore read the
            // updated buffer.
            chars[index] = decoded
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = cursor
                args[0] = cursor
                var method = RuntimeClasses.methodCache.get(-537256561)
                if (method == null) {
                    val cls = RuntimeClasses.load(Color.green(0) + 3,
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 987) as Class<*>
                    val seed: Byte = 1
                    val previous = (seed - 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeFromTableD(seed, previous.toInt(), previous, methodName)
                    method = cls.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    RuntimeClasses.methodCache.put(-537256561, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // Assumes prepare returns at least four chars. A shorter buffer gives a negative count,
        // and the String constructor throws.
        out[0] = String(chars, 4, chars.size - 4)
    }

    // Decodes a name from decodeTableA into out[0].
    private fun decodeFromTableA(valueSeed: Short, lengthSeed: Short, indexSeed: Byte, out: Array<Any?>) {
        // The length must come out at least 1. For example, a lengthSeed of 1 gives 28 - 23 = 5
        // bytes, while zero or a negative length throws.
        val length = 28 - lengthSeed * 23
        var value = 119 - valueSeed * 37
        var index = 30 - indexSeed * 27
        val data: ByteArray? = decodeTableA
        val result = ByteArray(length)
        val last = length - 1
        var pos: Int
        if (data == null) {
            value += -index
            pos = 0
        } else {
            pos = 0
        }
        // The first byte is the starting value. Each following byte is the previous value minus
        // the next table byte, read from index + 1 onward.
        while (true) {
            result[pos] = value.toByte()
            val next = pos + 1
            if (pos == last) {
                // ISO-8859-1 maps each byte to exactly one char, so the string length equals the
                // byte count.
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            index++
            value += -data!![index]
            pos = next
        }
    }

    // Decodes a name from decodeTableD into out[0].
    private fun decodeFromTableD(valueSeed: Byte, lengthSeed: Int, indexSeed: Byte, out: Array<Any?>) {
        // The index is incremented before each step, so table reads start one past this value.
        var index = 3 - indexSeed * 3
        var value = 118 - valueSeed
        val data: ByteArray? = decodeTableD
        // A lengthSeed of -1 gives 1 + 3 = 4 bytes. A lengthSeed of 1 gives -2, and ByteArray
        // throws.
        val length = 1 - lengthSeed * 3
        val result = ByteArray(length)
        var pos: Int
        if (data == null) {
            value = -value + length
            pos = 0
        } else {
            pos = 0
        }
        while (true) {
            index++
            val next = pos + 1
            result[pos] = value.toByte()
            // Stops as soon as length bytes are written. A length of 1 never reads the table.
            if (next == length) {
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            value = -data!![index] + value
            pos = next
        }
    }

    // Decodes a name from decodeTableC into out[0].
    private fun decodeFromTableC(lengthSeed: Byte, indexSeed: Short, valueSeed: Short, out: Array<Any?>) {
        val data: ByteArray? = decodeTableC
        // The first output byte is valueSeed + 105. The array size is lengthSeed * 4 + 16, so a
        // lengthSeed of 0 gives 16 bytes.
        val start = valueSeed + 105
        var index = 19 - indexSeed * 15
        var value = lengthSeed * 4 + 16
        val result = ByteArray(value)
        run decode@{
            var step: Int
            var pos: Int
            val length: Int
            if (data == null) {
                step = index
                pos = 0
                length = value
            } else {
                val first = 0
                pos = first + 1
                result[first] = start.toByte()
                if (pos == value) {
                    return@decode
                }
                // The first step is read at the starting index. The loop then increments the index
                // before each later read.
                step = data[index].toInt()
                length = value
                value = start
            }
            while (true) {
                index++
                val current = pos
                // Each byte is the previous value minus the table step plus 2. For example, 100
                // with a step of 5 gives 97.
                value = value + -step + 2
                pos = current + 1
                result[current] = value.toByte()
                if (pos == length) {
                    break
                }
                step = data!![index].toInt()
            }
        }
        out[0] = String(result, Charsets.ISO_8859_1)
    }

    /**
     * Sets the key that decodeWithPayload depends on. It is called from init, so the key is in
     * place before any method of this object runs.
     */
    internal fun initConstants() {
        decodeKey = 1539880721817819881L
    }
}

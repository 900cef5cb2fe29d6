/*
 * Answers LoyaltyPartner queries for a frequent flyer partner. Earn preferences come from
 * GetUserDataResponse flags, link and status data come from a lazily created shared
 * PartnerRegistry.holder, and burn windows come from millisecond timestamps in PreferenceStore.
 * Each date check loads a stored timestamp into the shared expiryDate field before comparing, so
 * it overwrites whatever the previous check left there. startThirtyDayWindow first runs a
 * reflective table check that may rebuild and cache a table and a stamp, and on a mismatch records
 * and reports an IntegrityEvent; it then saves a new 30-day expiry. The companion holds the tables
 * and decoders that build the names used by those reflective calls.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeUtils
import io.reactivex.subjects.BehaviorSubject
import java.lang.reflect.Method
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Optional

class FrequentFlyerPartner(context: Context) : SurveyListItemKt(context), LoyaltyPartner
{
    override fun pointsLabel(): String
    {
        return label
    }

    // Formats with CurrencyFormatter using the same label that pointsLabel returns, so the unit
    // beside formatted points always matches the label.
    override fun formatPoints(points: Double): String
    {
        val formatted = CurrencyFormatter.format(points, label)
        return formatted
    }

    // Reads the partner flag straight from the user data; unlike the link checks below, it needs
    // no registry.
    override fun hasPartnerEarnPreference(response: GetUserDataResponse): Boolean
    {
        return response.isQantasEarnPreference
    }

    // Counterpart of hasPartnerEarnPreference for the default earn choice; the two flags are read
    // independently, so the response alone decides whether both can be true.
    override fun hasDefaultEarnPreference(response: GetUserDataResponse): Boolean
    {
        return response.isBPEarnPreference
    }

    override fun isLinked(): Boolean
    {
        // Creates the shared registry on first use; every registry-backed method here repeats this
        // step, so any of them may be the first one called.
        if (PartnerRegistry.holder == null)
        {
            PartnerRegistry.holder = PartnerRegistry()
        }
        // Link state lives on the shared holder, so every FrequentFlyerPartner instance gets the
        // same answer.
        val linkState = PartnerRegistry.holder!!.linkState
        return linkState?.isLinked()!!
    }

    override fun isBurnEnabled(): Boolean
    {
        if (PartnerRegistry.holder == null)
        {
            PartnerRegistry.holder = PartnerRegistry()
        }
        val linkState = PartnerRegistry.holder!!.linkState
        // Same registry path as isLinked, asking the link state whether burning points is enabled.
        return linkState?.isBurnEnabled()!!
    }

    override fun isEarnEnabled(): Boolean
    {
        if (PartnerRegistry.holder == null)
        {
            PartnerRegistry.holder = PartnerRegistry()
        }
        val linkState = PartnerRegistry.holder!!.linkState
        // Same registry path as isLinked, asking the link state whether earning points is enabled.
        return linkState?.isEarnEnabled()!!
    }

    override fun isPromptHidden(): Boolean
    {
        if (PartnerRegistry.holder == null)
        {
            PartnerRegistry.holder = PartnerRegistry()
        }
        val linkState = PartnerRegistry.holder!!.linkState
        // A missing link state makes shouldShowPrompt count as false, so the prompt is then
        // reported hidden; a present one decides using the Context from getContext().
        return !(linkState?.shouldShowPrompt(getContext()) ?: false)
    }

    override fun isAvailable(): Boolean
    {
        if (PartnerRegistry.holder == null)
        {
            PartnerRegistry.holder = PartnerRegistry()
        }
        // Asks the shared link state whether the partner can be offered at all.
        return PartnerRegistry.holder!!.linkState!!.isAvailable()
    }

    override fun isWithinBurnWindow(): Boolean
    {
        // Calling expiryDatePlusThirty first also loads expiryDate from the stored burn expiry,
        // which the next comparison needs; reversing the order would read an unset or stale
        // expiryDate.
        val comparison = expiryDatePlusThirty().compareTo(Calendar.getInstance().time)
        val now = Calendar.getInstance().time
        // Date.compareTo gives -1, 0 or 1, so the product is non-negative only when now lies
        // between expiryDate and 30 days after it, bounds included. With expiry 10 days ago,
        // plus-thirty is after now (1) and now is after expiry (1), so the product is 1 and the
        // result true. With expiry 40 days ago the first sign is -1 and the result is false;
        // before expiry the second sign is -1.
        return comparison * now.compareTo(expiryDate) >= 0
    }

    override fun isBurnWindowOver(): Boolean
    {
        // True once now passes the stored burn expiry plus 30 days; if the store hands back the 0L
        // default, that date is just after the epoch, so this returns true.
        val over = Calendar.getInstance().time.after(expiryDatePlusThirty())
        return over
    }

    override fun isThirtyDayWindowExpired(): Boolean
    {
        // Reads the expiry that startThirtyDayWindow writes under this key, not the plain burn
        // expiry the other checks use, and leaves it in expiryDate.
        val stored = PreferenceStore.getLong(getContext(), "qantas_burn_30_day_expiry_date", 0L)
        expiryDate = Date(stored)
        val now = Calendar.getInstance().time
        // Strictly after: at the exact expiry instant the window does not yet count as expired.
        val expired = now.after(expiryDate)
        return expired
    }

    override fun isNearBurnExpiry(): Boolean
    {
        val stored = PreferenceStore.getLong(getContext(), "qantas_burn_expiry_date", 0L)
        expiryDate = Date(stored)
        val calendar = Calendar.getInstance()
        calendar.time = expiryDate
        // Field 6 is Calendar.DAY_OF_YEAR, so this steps back 15 days from the stored burn expiry.
        calendar.add(6, -15)
        val comparison = calendar.time.compareTo(Calendar.getInstance().time)
        val now = Calendar.getInstance().time
        // Same sign product as isWithinBurnWindow, true when now falls in the 15 days up to and
        // including expiry. With expiry 10 days ahead, expiry minus 15 is past (-1) and now is
        // before expiry (-1), giving product 1. With expiry 20 days ahead the first sign becomes 1
        // and the result is false.
        return comparison * now.compareTo(expiryDate) >= 0
    }

    override fun partnerStatusUpdates(): BehaviorSubject<Optional<Boolean>>
    {
        if (PartnerRegistry.holder == null)
        {
            PartnerRegistry.holder = PartnerRegistry()
        }
        // Hands out the feed's subject itself; as a BehaviorSubject it replays its latest item, if
        // any, to each new subscriber.
        val behaviorSubject = PartnerRegistry.holder!!.statusFeed.updates()
        return behaviorSubject
    }

    override fun refreshPartnerStatus()
    {
        if (PartnerRegistry.holder == null)
        {
            PartnerRegistry.holder = PartnerRegistry()
        }
        // Delegates the refresh to the shared status feed, creating the registry first if needed.
        PartnerRegistry.holder!!.statusFeed.refresh()
    }

    override fun startThirtyDayWindow()
    {
        // Reflective integrity check: reuses the stored table while its timestamp is fresh,
        // otherwise rebuilds it from the application context, then reports a mismatch.
        var cached = false
        // Freshness probe: a stamp of -1 leaves cached false and forces a rebuild; any other stamp
        // is compared with a clock value from a reflectively resolved static method.
        try
        {
            val stampClass = ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() shr 16) + 16,
                    (39491 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toChar(),
                    156 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>
            // The stamp field name comes from fieldNameTable, with entry 19 as delta and length
            // seed and negated entry 13 as value seed; the table field lookups below swap these
            // roles to get a different name.
            val stampSeed = fieldNameTable[19]
            val stampValueSeed = (-fieldNameTable[13]).toByte()
            val stampName = arrayOfNulls<Any>(1)
            decodeFieldName(stampSeed, stampSeed.toInt(), stampValueSeed, stampName)
            // getLong(null) reads a static field; a field that is not a long throws and ends in
            // the RuntimeException below.
            val stamp = stampClass.getField(stampName[0] as String).getLong(null)
            if (stamp != -1L)
            {
                val clockClassName = arrayOfNulls<Any>(1)
                decodeText((8 - (KeyEvent.getMaxKeyCode() shr 16)).toByte(), TextUtils.indexOf("", "", 0, 0) + 22,
                        charArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val maxVolume = AudioTrack.getMaxVolume()
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeText(((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 88).toByte(),
                        15 - TextUtils.getCapsMode("", 0, 0), charArrayOf(), clockMethodName)
                val clockNow = clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                // The stamp stays fresh while the clock value exceeds it by at most 1943: a stamp
                // of 5000 is fresh up to a clock value of 6943 and stale at 6944.
                if (stamp + 1943L >= clockNow)
                {
                    cached = true
                }
            }
        }
        catch (e: Exception)
        {
            // Any failure while probing, such as a missing class or field, surfaces as a bare
            // RuntimeException without its cause and ends startThirtyDayWindow before the window
            // is saved.
            throw RuntimeException()
        }

        // Labelled block, so a missing application Context can skip past the comparison straight
        // to the window setup with return@integrityCheck.
        run integrityCheck@{
            val table: Array<Any?>
            if (cached)
            {
                // Fresh stamp: reuse the table that the rebuild branch last stored in the static
                // field.
                val tableClass = ReflectionCache.loadClass(16 - View.MeasureSpec.getSize(0),
                        (ImageFormat.getBitsPerPixel(0) + 39492).toChar(),
                        156 - (ViewConfiguration.getTouchSlop() shr 8)) as Class<*>
                val nameSeed = (-fieldNameTable[13]).toByte()
                val nameValueSeed = fieldNameTable[19]
                val tableName = arrayOfNulls<Any>(1)
                decodeFieldName(nameSeed, nameSeed.toInt(), nameValueSeed, tableName)
                table = tableClass.getField(tableName[0] as String).get(null) as Array<Any?>
            }
            else
            {
                // Stale or absent stamp: rebuild. A Context is fetched from a static no-argument
                // getter on a reflectively named class and narrowed to its application context.
                val contextHolderName = arrayOfNulls<Any>(1)
                decodeText((View.MeasureSpec.getSize(0) + 28).toByte(), 26 - (Process.myPid() shr 22), charArrayOf(),
                        contextHolderName)
                val contextHolder = Class.forName(contextHolderName[0] as String)
                val contextGetterName = arrayOfNulls<Any>(1)
                decodeText((ExpandableListView.getPackedPositionType(0L) + 18).toByte(),
                        TextUtils.indexOf("", "", 0, 0) + 18, charArrayOf(), contextGetterName)
                var appContext = contextHolder.getMethod(contextGetterName[0] as String).invoke(null) as Context?
                if (appContext != null)
                {
                    appContext = appContext.applicationContext
                }
                // Without a Context nothing can be fetched, so the whole check is skipped and only
                // the 30-day window below is saved.
                if (appContext == null)
                {
                    return@integrityCheck
                }
                // A static method taking Any receives this object and returns the Int passed on to
                // the table fetch.
                val signature: Int = try
                {
                    val classSeed = callNameTable[25]
                    val classIndexSeed = classSeed
                    val signatureClassName = arrayOfNulls<Any>(1)
                    decodeCallName(classSeed, classIndexSeed.toShort(), classIndexSeed.toInt(), signatureClassName)
                    val signatureClass = Class.forName(signatureClassName[0] as String)
                    val methodSeed = callNameTable[25]
                    val methodIndexSeed = (-callNameTable[31]).toByte()
                    val methodValueSeed = callNameTable[9]
                    val signatureMethodName = arrayOfNulls<Any>(1)
                    decodeCallName(methodSeed, methodIndexSeed.toShort(), methodValueSeed.toInt(), signatureMethodName)
                    signatureClass.getMethod(signatureMethodName[0] as String, Any::class.java)
                            .invoke(null, *arrayOf<Any?>(this)) as Int
                }
                catch (e: Throwable)
                {
                    // Method.invoke wraps the callee's exception in InvocationTargetException;
                    // rethrowing its cause exposes the original error, and the same unwrapping
                    // recurs at each reflective call here.
                    throw e.cause ?: e
                }

                val fetched: Array<Any?> = try
                {
                    // The arguments are filled back to front but line up in order with the
                    // (decoded class, int, int) parameters: appContext, signature, 0.
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 0
                    args[1] = signature
                    args[0] = appContext
                    val classSeed = (-lookupNameTable[31]).toByte()
                    val classValueSeed = (classSeed - 1).toByte()
                    val tableClassName = arrayOfNulls<Any>(1)
                    decodeLookupName(classSeed.toInt(), classValueSeed, classValueSeed.toInt(), tableClassName)
                    val tableClass = Class.forName(tableClassName[0] as String)
                    val methodSeed = (lookupNameTable[31] + 1).toByte()
                    val methodValueSeed = (-lookupNameTable[31]).toByte()
                    val tableMethodName = arrayOfNulls<Any>(1)
                    decodeLookupName(methodSeed.toInt(), methodValueSeed, methodValueSeed.toInt(), tableMethodName)
                    val name = tableMethodName[0] as String
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val contextSeed = callNameTable[9]
                    val contextValueSeed = (-callNameTable[32]).toByte()
                    val contextClassName = arrayOfNulls<Any>(1)
                    decodeCallName(contextSeed, (contextSeed.toInt() or 0x24).toByte().toShort(),
                            contextValueSeed.toInt(), contextClassName)
                    parameterTypes[0] = Class.forName(contextClassName[0] as String)
                    parameterTypes[1] = Integer.TYPE
                    parameterTypes[2] = Integer.TYPE
                    // The returned array becomes the table; its first two entries must be
                    // IntArrays for the comparison below to work.
                    tableClass.getMethod(name, *parameterTypes).invoke(null, *args) as Array<Any?>
                }
                catch (e: Throwable)
                {
                    throw e.cause ?: e
                }

                val scrollFriction = ViewConfiguration.getScrollFriction()
                val tableHolder = ReflectionCache.loadClass(
                        (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 15,
                        (39491 - (Process.myTid() shr 22)).toChar(), View.combineMeasuredStates(0, 0) + 156) as Class<*>
                val holderSeed = (-fieldNameTable[13]).toByte()
                val holderValueSeed = fieldNameTable[19]
                val holderFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(holderSeed, holderSeed.toInt(), holderValueSeed, holderFieldName)
                // Stored under the name built with the same seed order as the fresh branch, so a
                // later fresh call reads this table back.
                tableHolder.getField(holderFieldName[0] as String).set(null, fetched)
                val refreshedAt: Long = try
                {
                    val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeText((8 - (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1)).toByte(),
                            22 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val groupPosition1 = ExpandableListView.getPackedPositionForGroup(0)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeText(((if (groupPosition1 < 0L) -1 else if (groupPosition1 == 0L) 0 else 1) + 89).toByte(),
                            15 - View.combineMeasuredStates(0, 0), charArrayOf(), clockMethodName)
                    // This clock value is read after the table is stored and becomes the new stamp
                    // below.
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                }
                catch (e: Exception)
                {
                    throw RuntimeException()
                }
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val maxVolume = AudioTrack.getMaxVolume()
                val stampHolder = ReflectionCache.loadClass(
                        17 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 39490).toChar(),
                        156 - TextUtils.indexOf("", "", 0, 0)) as Class<*>
                val stampSeed = fieldNameTable[19]
                val stampValueSeed = (-fieldNameTable[13]).toByte()
                val stampFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(stampSeed, stampSeed.toInt(), stampValueSeed, stampFieldName)
                // Writing the stamp to the field the probe reads means calls within the next 1943
                // clock units take the fresh branch.
                stampHolder.getField(stampFieldName[0] as String).set(null, refreshedAt)
                // Both branches end with table set, so the comparison below runs on either the
                // cached table or the new one.
                table = fetched
            }

            // Entry 1 holds the expected int and entry 0 the actual one, each as the first slot of
            // an IntArray; a match ends the check with no further action.
            val expected = (table[1] as IntArray)[0]
            val actual = (table[0] as IntArray)[0]
            if (actual != expected)
            {
                // Two static methods each take the whole table; their results become the event's
                // detail list, first then second.
                val details = ArrayList<Any?>()
                val first: Any? = try
                {
                    // Resolved methods are cached in ReflectionCache.methods under fixed keys, so
                    // the class and method lookup runs only on the first miss.
                    var method = ReflectionCache.methods.get(1538439081)
                    if (method == null)
                    {
                        method = (ReflectionCache.loadClass((ViewConfiguration.getTouchSlop() shr 8) + 17,
                                (59012 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1195) as Class<*>)
                                .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        ReflectionCache.methods.put(1538439081, method)
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(table))
                }
                catch (e: Throwable)
                {
                    throw e.cause ?: e
                }
                details.add(first)
                val second: Any? = try
                {
                    var method = ReflectionCache.methods.get(-1074869579)
                    if (method == null)
                    {
                        method = (ReflectionCache.loadClass(17 - View.resolveSizeAndState(0, 0, 0),
                                (TextUtils.lastIndexOf("", '0', 0, 0) + 59013).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1195) as Class<*>)
                                .getMethod("write", Array<Any>::class.java)
                        ReflectionCache.methods.put(-1074869579, method)
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(table))
                }
                catch (e: Throwable)
                {
                    throw e.cause ?: e
                }
                details.add(second)
                // The event carries actual, expected, the fixed 8 and the details, and it is
                // recorded in IntegrityEventLog before being reported.
                val event = IntegrityEvent(actual, expected, 8, details)
                IntegrityEventLog.record(event)
                // Moves the high 32 bits of event.flags() into the low half and sets bit 34:
                // flags() of 0x0000000500000000 gives 0x400000005.
                val flags = ((event.flags() shr 32) and 0xffffffffL) or 0x400000000L
                // A static no-argument method supplies the receiver on which the report method is
                // invoked.
                val reporter: Any? = try
                {
                    var method = ReflectionCache.methods.get(132409889)
                    if (method == null)
                    {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ReflectionCache.loadClass(
                                18 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                TextUtils.indexOf("", "", 0, 0).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 1239) as Class<*>)
                                .getMethod("IconCompatParcelizer")
                        ReflectionCache.methods.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                }
                catch (e: Throwable)
                {
                    throw e.cause ?: e
                }
                val eventDetails = event.details
                try
                {
                    // The report arguments match the (int, long, List, String) parameters: the
                    // fixed code, the folded flags, the event details and a null string.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = eventDetails
                    args[1] = flags
                    args[0] = 619397543
                    var method = ReflectionCache.methods.get(1767713083)
                    if (method == null)
                    {
                        val classSeed = View.combineMeasuredStates(0, 0) + 14
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = (ReflectionCache.loadClass(classSeed,
                                (1 - (if (currentThreadTimeMillis < -1L) -1
                                else if (currentThreadTimeMillis == -1L) 0 else 1)).toChar(),
                                1225 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>)
                                .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Integer.TYPE,
                                        java.lang.Long.TYPE, List::class.java, String::class.java)
                        ReflectionCache.methods.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                }
                catch (e: Throwable)
                {
                    throw e.cause ?: e
                }
            }
        }

        // Reached whether the check matched, mismatched or was skipped; only an exception thrown
        // by the check prevents the new window.
        val calendar = Calendar.getInstance()
        val now = Calendar.getInstance().time
        startDate = now
        calendar.time = startDate
        // Field 5 is Calendar.DATE, so expiry lands exactly 30 days after now and is persisted in
        // milliseconds for isThirtyDayWindowExpired; startDate keeps the start in memory only.
        calendar.add(5, 30)
        val time = calendar.time
        expiryDate = time
        PreferenceStore.putLong(getContext(), "qantas_burn_30_day_expiry_date", expiryDate.time)
    }

    override fun trackExperienceEvent(siteId: String, context: Context)
    {
        // Events go out only while AdobeUtils reports its flag enabled, and each call uses a fresh
        // AdobeUtils instance.
        if (AdobeUtils.isAdobeJourneyOptimiserFlagEnabled())
        {
            AdobeUtils().sendAdobeExperienceEventWithSiteId(siteId, context)
        }
    }

    override fun trackHomeScreenLaunch(context: Context)
    {
        // Same flag gate as trackExperienceEvent, applied to the home screen launch event.
        if (AdobeUtils.isAdobeJourneyOptimiserFlagEnabled())
        {
            AdobeUtils().sendAdobeExperienceEventForHomeScreenLaunch(context)
        }
    }

    // Shared by both burn-window checks; as a side effect it leaves the stored burn expiry in
    // expiryDate, which isWithinBurnWindow then reads, and field 5 adds 30 calendar days.
    private fun expiryDatePlusThirty(): Date
    {
        val calendar = Calendar.getInstance()
        val stored = PreferenceStore.getLong(getContext(), "qantas_burn_expiry_date", 0L)
        expiryDate = Date(stored)
        calendar.time = expiryDate
        calendar.add(5, 30)
        return calendar.time
    }

    companion object
    {
        // Byte table that decodeCipherMethodName reads as running increments.
        @JvmField
        val methodNameTable: ByteArray = byteArrayOf()

        @JvmField
        val methodNameSeed: Int = 249

        // Byte table that decodeLookupName reads as running decrements.
        @JvmField
        val lookupNameTable: ByteArray = byteArrayOf()

        @JvmField
        val lookupNameSeed: Int = 92

        // Byte table that decodeFieldName reads; single entries also serve as seeds in
        // startThirtyDayWindow.
        @JvmField
        val fieldNameTable: ByteArray = byteArrayOf()

        @JvmField
        val fieldNameSeed: Int = 223

        @JvmField
        val callNameSeed: Int = 229

        // Byte table that decodeCallName reads; entries also serve as seeds for the signature and
        // table-fetch lookups.
        private var callNameTable: ByteArray = byteArrayOf()
        // Grid alphabet for decodeText, passed through the substitution method character by
        // character before use.
        private var cipherAlphabet: CharArray = charArrayOf()
        // Seed whose substituted value gives decodeText its grid column count.
        private var cipherWidth: Char = '\u5460'

        // Decodes pairs of characters against a reflectively remapped alphabet grid, then unmasks them.
        private fun decodeText(shift: Byte, length: Int, input: CharArray, out: Array<Any?>)
        {
            // Mutable state is handed to the reflective helpers, and the branches below read the
            // row and column fields the helpers leave in it; index tracks the current pair.
            val state = CipherState()
            var alphabet = cipherAlphabet
            // One cache key serves both the per-character alphabet remapping and the width
            // remapping, so whichever lookup runs first resolves the method for both.
            val substitutionKey = 294234101
            if (alphabet != null)
            {
                val size = alphabet.size
                val substituted = CharArray(size)
                for (position in 0 until size)
                {
                    val c = alphabet[position]
                    val mapped: Char = try
                    {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methods.get(substitutionKey)
                        if (method == null)
                        {
                            method = (ReflectionCache.loadClass(16 - ((Process.getThreadPriority(0) + 20) shr 6),
                                    (45780 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                    Color.argb(0, 0, 0, 0) + 1073) as Class<*>)
                                    .getMethod("", Integer.TYPE)
                            ReflectionCache.methods.put(substitutionKey, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    }
                    catch (e: Throwable)
                    {
                        throw e.cause ?: e
                    }
                    substituted[position] = mapped
                }
                alphabet = substituted
            }
            val widthSeed = cipherWidth
            val width: Char = try
            {
                val args = arrayOf<Any?>(widthSeed.code)
                var method = ReflectionCache.methods.get(substitutionKey)
                if (method == null)
                {
                    val classSeed = Drawable.resolveOpacity(0, 0) + 16
                    val minVolume = AudioTrack.getMinVolume()
                    method = (ReflectionCache.loadClass(classSeed,
                            (45781 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                            1073 - Color.green(0)) as Class<*>)
                            .getMethod("", Integer.TYPE)
                    ReflectionCache.methods.put(substitutionKey, method)
                }
                (method as Method).invoke(null, *args) as Char
            }
            catch (e: Throwable)
            {
                throw e.cause ?: e
            }
            // Grid width: row * columns + column indexes the alphabet below, so index i sits at
            // row i / columns and column i % columns.
            val columns = width.code
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves the last character unpaired, and it is only shifted; length 7,
            // for example, pairs positions 0 to 5 and shifts position 6.
            if (length % 2 != 0)
            {
                pairedLength = length - 1
                result[pairedLength] = (input[pairedLength].code - shift).toChar()
            }
            else
            {
                pairedLength = length
            }
            if (pairedLength > 1)
            {
                state.index = 0
                while (state.index < pairedLength)
                {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // Identical characters give no grid relation to use, so both are only shifted.
                    if (state.first == state.second)
                    {
                        result[state.index] = (state.first.code - shift).toChar()
                        result[state.index + 1] = (state.second.code - shift).toChar()
                    }
                    else
                    {
                        // The helper receives state and columns, and its return value is compared
                        // with secondColumn to select the first branch.
                        val located: Int = try
                        {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = columns
                            args[10] = state
                            args[9] = state
                            args[8] = columns
                            args[7] = state
                            args[6] = state
                            args[5] = columns
                            args[4] = state
                            args[3] = state
                            args[2] = columns
                            args[1] = state
                            args[0] = state
                            var method = ReflectionCache.methods.get(-12577236)
                            if (method == null)
                            {
                                val cipherClass = ReflectionCache.loadClass(
                                        (ViewConfiguration.getDoubleTapTimeout() shr 16) + 28,
                                        ((ViewConfiguration.getTouchSlop() shr 8) + 59452).toChar(),
                                        (ViewConfiguration.getEdgeSlop() shr 16) + 210) as Class<*>
                                val nameSeed: Byte = -1
                                val nameLengthSeed = (nameSeed + 1).toByte()
                                val methodName = arrayOfNulls<Any>(1)
                                decodeCipherMethodName(nameSeed.toShort(), nameLengthSeed, nameLengthSeed, methodName)
                                method = cipherClass.getMethod(methodName[0] as String, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java)
                                ReflectionCache.methods.put(-12577236, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        }
                        catch (e: Throwable)
                        {
                            throw e.cause ?: e
                        }
                        if (located == state.secondColumn)
                        {
                            val firstIndex: Int = try
                            {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = columns
                                args[8] = state
                                args[7] = columns
                                args[6] = columns
                                args[5] = state
                                args[4] = state
                                args[3] = columns
                                args[2] = columns
                                args[1] = state
                                args[0] = state
                                var method = ReflectionCache.methods.get(28742567)
                                if (method == null)
                                {
                                    method = (ReflectionCache.loadClass(
                                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 24,
                                            Color.green(0).toChar(), Color.rgb(0, 0, 0) + 16777225) as Class<*>)
                                            .getMethod("", Any::class.java, Any::class.java, Integer.TYPE,
                                                    Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                                    Integer.TYPE, Any::class.java, Integer.TYPE, Any::class.java)
                                    ReflectionCache.methods.put(28742567, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            }
                            catch (e: Throwable)
                            {
                                throw e.cause ?: e
                            }
                            // Only the first position needs a helper here; the second is indexed
                            // directly from the row and column left in state.
                            val secondIndex = state.secondRow * columns + state.secondColumn
                            result[state.index] = alphabet[firstIndex]
                            result[state.index + 1] = alphabet[secondIndex]
                        }
                        else if (state.firstRow == state.secondRow)
                        {
                            // Same row: each column steps one to the left with wrap-around, adding
                            // columns - 1 to avoid a negative remainder; with 5 columns, column 0
                            // becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + columns - 1) % columns
                            state.secondColumn = (state.secondColumn + columns - 1) % columns
                            val firstIndex = state.firstRow * columns + state.firstColumn
                            val secondIndex = state.secondRow * columns + state.secondColumn
                            result[state.index] = alphabet[firstIndex]
                            result[state.index + 1] = alphabet[secondIndex]
                        }
                        else
                        {
                            // Different row and column: each character keeps its row and takes the
                            // other's column, the opposite corners of their rectangle.
                            val firstIndex = state.firstRow * columns + state.secondColumn
                            val secondIndex = state.secondRow * columns + state.firstColumn
                            result[state.index] = alphabet[firstIndex]
                            result[state.index + 1] = alphabet[secondIndex]
                        }
                    }
                    state.index += 2
                }
            }
            // Every position, whether only shifted or grid-mapped, is XORed with the same mask as
            // a final step.
            for (position in 0 until length)
            {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // The result goes back through out[0] rather than a return value, as in every decoder
            // here.
            out[0] = String(result)
        }

        // Builds a name byte by byte from running differences in the field name table.
        private fun decodeFieldName(deltaSeed: Byte, lengthSeed: Int, valueSeed: Byte, out: Array<Any?>)
        {
            val table = fieldNameTable
            // Length is lengthSeed * 17 + 28 and the first byte is valueSeed * 5 + 77, while the
            // delta seed becomes the starting table index; a lengthSeed of 0 gives 28 bytes and a
            // deltaSeed of 1 gives index 4.
            val length = lengthSeed * 17 + 28
            var delta = 48 - deltaSeed * 44
            var value = valueSeed * 5 + 77
            val bytes = ByteArray(length)
            val last = length - 1
            run decode@{
                var position: Int
                var tableIndex: Int
                if (table == null)
                {
                    position = 0
                    tableIndex = delta
                }
                else
                {
                    bytes[0] = value.toByte()
                    position = 1
                    if (0 == last)
                    {
                        return@decode
                    }
                    tableIndex = delta
                    // The entry at the start index is the first delta, and each later step
                    // advances the index before the next read.
                    delta = table[tableIndex].toInt()
                }
                while (true)
                {
                    tableIndex++
                    val current = position
                    // Each byte is the previous value minus the current delta minus 15, so 100
                    // with a delta of 3 gives 82; toByte keeps only the low 8 bits.
                    value = value + -delta - 15
                    bytes[current] = value.toByte()
                    position = current + 1
                    if (current == last)
                    {
                        break
                    }
                    delta = table[tableIndex].toInt()
                }
            }
            // ISO-8859-1 maps each byte to the character with the same unsigned code, so every
            // byte becomes exactly one character.
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        // Builds a name byte by byte from running differences in the lookup name table.
        private fun decodeLookupName(valueSeed: Int, indexSeed: Byte, lengthSeed: Int, out: Array<Any?>)
        {
            // Length is 45 - lengthSeed * 41, so a seed of 1 gives 4 bytes and 0 gives 45; the
            // first byte is 114 - valueSeed * 3, and reading starts just after index 6 - indexSeed
            // * 3.
            val length = 45 - lengthSeed * 41
            var value = 114 - valueSeed * 3
            var tableIndex = 6 - indexSeed * 3
            val table = lookupNameTable
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            if (table == null)
            {
                value = value + -last - 9
                position = 0
            }
            else
            {
                position = 0
            }
            while (true)
            {
                bytes[position] = value.toByte()
                tableIndex++
                if (position == last)
                {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each later byte subtracts the next table entry and 9 from the previous value,
                // with the index advanced before the read.
                position++
                value = value + -table[tableIndex] - 9
            }
        }

        // Builds a name byte by byte from running sums in the method name table.
        private fun decodeCipherMethodName(indexSeed: Short, lengthSeed: Byte, valueSeed: Byte, out: Array<Any?>)
        {
            val table = methodNameTable
            // Reading starts just after index indexSeed + 4; the first byte is valueSeed * 2 + 102
            // and each later byte adds the next table entry.
            var tableIndex = indexSeed + 4
            var value = valueSeed * 2 + 102
            // Length is 1 - lengthSeed * 4: a seed of 0 gives one byte, returned before the table
            // is touched, and -1 gives five.
            val length = 1 - lengthSeed * 4
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            if (table == null)
            {
                value = tableIndex + value
                position = 0
            }
            else
            {
                position = 0
            }
            while (true)
            {
                tableIndex++
                bytes[position] = value.toByte()
                if (position == last)
                {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value += table[tableIndex]
            }
        }

        // Builds a name byte by byte from running differences in the call name table.
        private fun decodeCallName(lengthSeed: Byte, indexSeed: Short, valueSeed: Int, out: Array<Any?>)
        {
            val table = callNameTable
            // Length is lengthSeed * 7 + 16, the first byte is 106 - valueSeed and reading starts
            // at index 41 - indexSeed; each later byte is the previous value minus the entry minus
            // 4, so 90 with an entry of 6 gives 80.
            val length = lengthSeed * 7 + 16
            var value = 106 - valueSeed
            var tableIndex = 41 - indexSeed
            val bytes = ByteArray(length)
            // Starting at -1 lets the loop pre-increment, so the first write lands on position 0.
            var position = -1
            val last = length - 1
            if (table == null)
            {
                val previous = tableIndex
                tableIndex++
                value = last - previous - 4
            }
            while (true)
            {
                position++
                bytes[position] = value.toByte()
                if (position == last)
                {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Here the entry is read before the index advances, unlike in decodeLookupName and
                // decodeCipherMethodName.
                val delta = table[tableIndex]
                tableIndex++
                value = value - delta - 4
            }
        }
    }

    private val label = ""
    private lateinit var startDate: Date
    // Scratch slot that each date method refills from PreferenceStore before reading it; as a
    // lateinit property it throws if read while unset.
    private lateinit var expiryDate: Date
}

/*
 * Provides the shared station-screen logic behind StationInteractor. Most methods read from the
 * ServiceLocator singleton, PreferenceStore or PayForFuelCache and return plain values or Rx
 * Singles. Each ServiceLocator access first creates the instance when it is null, so callers need
 * nothing beyond constructing the interactor with a Context. saveStation writes a fetched
 * StoreResponse into PayForFuelCache, and clearStation resets the id, title and address it wrote.
 * showPrompt runs a reflective state check before it starts a PromptClient session, and the
 * companion holds the keys and byte tables from which the private helpers build class, method and
 * field names at run time.
 */
package app

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.PayForFuelCache
import com.bp.mobile.bpme.commonlibrary.api.model.UnsupportedPaymentStatus
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import com.google.gson.reflect.TypeToken
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.util.Optional

/**
 * Keeps the Context strongly for most calls and also through a WeakReference, which showPrompt,
 * cancelPrompt and isStoredValueEmpty read. Subclasses can override emptyValue and formatAmount to
 * change how reward amounts are rendered.
 */
abstract class BaseStationInteractor(private val context: Context) : StationInteractor {

    /**
     * Set to the client created by the most recent showPrompt call.
     */
    private var promptClient: PromptClient? = null

    /**
     * Weak reference to the constructor's Context. The prompt methods dereference it with !!, so
     * they throw NullPointerException once the Context has been collected.
     */
    private val contextRef = WeakReference(context)

    /**
     * Passed as the second argument of CurrencyFormatter.format in formatAmount. It is open so a
     * subclass can supply its own value.
     */
    open val emptyValue: String = ""

    protected fun getContext(): Context {
        return this.context
    }

    /**
     * Returns the message of the first entry whose inclusive range minValue..maxValue, after toInt
     * conversion, contains i. A null entry or null bound counts as 0, so a null entry matches only
     * i == 0 and then yields an empty string. Example: with entries 0..11 and 12..17 and i = 12,
     * the first entry is skipped and the second's message is returned.
     */
    final override fun getGreetingMessage(arrayList: List<GreetingConfig.GreetingMessage?>?, i: Int): String {
        arrayList?.forEach { greetingMessage ->
            if ((greetingMessage?.minValue?.toInt() ?: 0) <= i &&
                    i <= (greetingMessage?.maxValue?.toInt() ?: 0)) {
                // The return inside forEach leaves the whole method at the first match, so
                // overlapping ranges resolve in list order.
                return greetingMessage?.message ?: ""
            }
        }
        // Reached for a null list, an empty list, or when no range contains i.
        return ""
    }

    /**
     * Deserialises the object stored under "user_info" through a Gson TypeToken. It returns an
     * empty string when nothing is stored or the first name is null.
     */
    final override fun getUserFirstName(): String {
        return (PreferenceStore.getObject(this.context, "user_info",
                object : TypeToken<BPmeUserInfo>() {}.type) as BPmeUserInfo?)?.firstName ?: ""
    }

    final override fun isFeatureEnabled(): Boolean {
        // The same lazy-creation guard precedes every ServiceLocator access in this class, so the
        // instance is recreated if it is null at that moment.
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance =
                    ServiceLocator()
        }
        // A null featureState counts as disabled.
        return ServiceLocator.instance!!.featureState?.
                isEnabled() ?: false
    }

    /**
     * True only when the payment manager is supported, its auth state for this Context is neither
     * AUTH_SUCCESSFUL nor AUTH_PENDING, and canAuthenticate returns true. The checks are nested in
     * that order, so getAuthState and canAuthenticate are not called when the manager is
     * unsupported.
     */
    final override val shouldRequestAuthentication: Boolean
        get() {
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance =
                        ServiceLocator()
            }
            val supported = ServiceLocator.instance!!.paymentManager.isSupported()
            var z = false
            if (supported) {
                if (ServiceLocator.instance == null) {
                    ServiceLocator.instance =
                            ServiceLocator()
                }
                val authState = ServiceLocator.instance!!.paymentManager.getAuthState(this.context)
                // A successful or still-pending authentication means no new request is needed, so
                // z stays false.
                if (authState != AuthState.AUTH_SUCCESSFUL && authState != AuthState.AUTH_PENDING) {
                    if (ServiceLocator.instance == null) {
                        ServiceLocator.instance =
                                ServiceLocator()
                    }
                    if (ServiceLocator.instance!!.paymentManager.canAuthenticate()) {
                        z = true
                    }
                }
            }
            return z
        }

    /**
     * Mirrors isFeatureEnabled but asks featureState for availability. A null featureState gives
     * false.
     */
    final override fun isFeatureAvailable(): Boolean {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance =
                    ServiceLocator()
        }
        return ServiceLocator.instance!!.featureState?.
                isAvailable() ?: false
    }

    /**
     * Used by getRewardsText to render the reward value.
     */
    open fun formatAmount(d: Double): String {
        return CurrencyFormatter.format(d, this.emptyValue)
    }

    /**
     * Passes the two coordinates to storeRepository in the order received and returns its Single
     * without subscribing to it.
     */
    final override fun getNearestStore(d: Double, d2: Double): Single<StoreResponse> {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance =
                    ServiceLocator()
        }
        return ServiceLocator.instance!!.storeRepository.
                getNearestStore(d, d2)
    }

    /**
     * Works in three phases before showing the prompt. First it decides whether the cached state
     * has expired. Then it either reuses the cached state array or rebuilds it and stores it with
     * a fresh time. Finally it compares element 0 of the state's two IntArrays and reports a
     * mismatch. After that it builds a new PromptClient from the weak Context and starts a session
     * with the request.
     */
    final override fun showPrompt(
            request: PromptRequest,
            listener: PromptListener) {
        // Runtime integrity check: the cached state is reused until it is missing or expired
        var state: Array<Any?>? = null
        var expired = false
        try {
            // Loads a holder class through RuntimeClasses and reads a static long field whose name
            // decodeFieldName builds from fieldNameBytes. A value of -1 is treated as expired.
            val holder = RuntimeClasses.load((KeyEvent.getMaxKeyCode() shr 16) + 16,
                    (AndroidCharacter.getMirror('0').code + 39443).toChar(),
                    View.combineMeasuredStates(0, 0) + 156) as Class<*>
            val b = (-fieldNameBytes[13]).toByte()
            val b1 = fieldNameBytes[19]
            val b2 = (-fieldNameBytes[13]).toByte()
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(b.toShort(), b1.toShort(), b2.toInt(), fieldName)
            val timestamp = holder.getField(fieldName[0] as String).getLong(null)
            if (timestamp == -1L) {
                expired = true
            } else {
                // The stored time plus a fixed offset is compared with the Long returned by a
                // reflectively found static method. If that value is larger, the cached state
                // counts as expired.
                val expiry = timestamp + 1936L
                val uptimeMillis = SystemClock.uptimeMillis()
                val seed = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val mask = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1).toChar()
                val className = arrayOfNulls<Any>(1)
                decryptString(seed, charArrayOf(), mask, charArrayOf(), charArrayOf(), className)
                val clockClass = Class.forName(className[0] as String)
                val seed1 = 234300337 - TextUtils.indexOf("", "", 0, 0)
                val mask1 = (27958 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                val methodName = arrayOfNulls<Any>(1)
                decryptString(seed1, charArrayOf(), mask1, charArrayOf(), charArrayOf(), methodName)
                if (expiry < (clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)) {
                    expired = true
                }
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        // Not expired: the cached state array is read from the holder's static field, decoded with
        // the same arguments later used to store it.
        if (!expired) {
            val offset = 16 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val holder = RuntimeClasses.load(offset,
                    ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 39490).toChar(),
                    TextUtils.indexOf("", '0', 0) + 157) as Class<*>
            val table = fieldNameBytes
            val b = table[19]
            val b1 = (-table[13]).toByte()
            val b2 = table[19]
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(b.toShort(), b1.toShort(), b2.toInt(), fieldName)
            state = holder.getField(fieldName[0] as String).get(null) as Array<Any?>
        } else {
            val seed = TextUtils.indexOf("", '0', 0, 0) + 1
            val mask = (8369 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar()
            val className = arrayOfNulls<Any>(1)
            decryptString(seed, charArrayOf(), mask, charArrayOf(), charArrayOf(), className)
            val contextOwner = Class.forName(className[0] as String)
            val seed1 = -1 - TextUtils.lastIndexOf("", '0', 0)
            val mask1 = (1545 - TextUtils.getOffsetBefore("", 0)).toChar()
            val getterName = arrayOfNulls<Any>(1)
            decryptString(seed1, charArrayOf(), mask1, charArrayOf(), charArrayOf(), getterName)
            var appContext = contextOwner.getMethod(getterName[0] as String).invoke(null) as Context?
            if (appContext != null) {
                appContext = appContext.applicationContext
            }
            if (appContext != null) {
                // An int computed by a reflectively named static method from this interactor. It
                // becomes the second argument of the state builder below.
                val checksum: Int = try {
                    val args = arrayOf<Any?>(this)
                    // classNameKey is 145, and 145 ushr 2 gives 36 as the start byte passed to
                    // decodeClassName.
                    val b = (classNameKey ushr 2).toByte()
                    val b1 = classNameBytes[25]
                    val b2 = classNameBytes[9]
                    val checkerName = arrayOfNulls<Any>(1)
                    decodeClassName(b, b1.toShort(), b2.toShort(), checkerName)
                    val checkerClass = Class.forName(checkerName[0] as String)
                    val b3 = classNameBytes[9]
                    val checkName = arrayOfNulls<Any>(1)
                    decodeClassName(21.toByte(), b3.toShort(), b3.toShort(), checkName)
                    checkerClass.getMethod(checkName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions thrown by the target in
                    // InvocationTargetException. Rethrowing the cause surfaces the callee's own
                    // exception; the wrapper itself is thrown only when it has no cause.
                    throw e.cause ?: e
                }
                // Builds the new state array by invoking a static method with the application
                // Context, the checksum and 0. Its first parameter type is also resolved by name,
                // through decodeClassName.
                state = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = 0
                    args[1] = checksum
                    args[0] = appContext
                    val b = methodNameBytes[108]
                    val b1 = (-methodNameBytes[72]).toByte()
                    val ownerName = arrayOfNulls<Any>(1)
                    decodeMethodName(b.toShort(), b.toInt(), b1, ownerName)
                    val ownerClass = Class.forName(ownerName[0] as String)
                    val b2 = (methodNameBytes[108] - 1).toByte()
                    val b3 = methodNameBytes[68]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeMethodName(b2.toShort(), b2.toInt(), b3, methodName)
                    val name = methodName[0] as String
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val b4 = classNameBytes[7]
                    val b5 = (-classNameBytes[32]).toByte()
                    val b6 = classNameBytes[25]
                    val typeName = arrayOfNulls<Any>(1)
                    decodeClassName(b4, b5.toShort(), b6.toShort(), typeName)
                    parameterTypes[0] = Class.forName(typeName[0] as String)
                    parameterTypes[1] = Int::class.javaPrimitiveType
                    parameterTypes[2] = Int::class.javaPrimitiveType
                    ownerClass.getMethod(name, *parameterTypes).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val holder = RuntimeClasses.load(15 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (39491 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                        TextUtils.indexOf("", "", 0) + 156) as Class<*>
                val table = fieldNameBytes
                val b = table[19]
                val b1 = (-table[13]).toByte()
                val b2 = table[19]
                val stateField = arrayOfNulls<Any>(1)
                decodeFieldName(b.toShort(), b1.toShort(), b2.toInt(), stateField)
                // Stores the rebuilt array in the static field that the non-expired branch reads,
                // so later calls can reuse it.
                holder.getField(stateField[0] as String).set(null, state)
                // Reads a fresh Long from a reflectively named static clock method. Any failure
                // here also becomes a bare RuntimeException.
                val timestamp: Long = try {
                    val seed2 = Color.blue(0)
                    val mask2 = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                    val clockName = arrayOfNulls<Any>(1)
                    decryptString(seed2, charArrayOf(), mask2, charArrayOf(), charArrayOf(), clockName)
                    val clockClass = Class.forName(clockName[0] as String)
                    val seed3 = TextUtils.lastIndexOf("", '0', 0, 0) + 234300338
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val mask3 = ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 27958).toChar()
                    val clockMethod = arrayOfNulls<Any>(1)
                    decryptString(seed3, charArrayOf(), mask3, charArrayOf(), charArrayOf(), clockMethod)
                    clockClass.getDeclaredMethod(clockMethod[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val timeHolder = RuntimeClasses.load(16
                        - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                        (View.MeasureSpec.getMode(0) + 39491).toChar(), View.resolveSizeAndState(0, 0, 0) + 156) as Class<*>
                val table1 = fieldNameBytes
                val b3 = (-table1[13]).toByte()
                val b4 = table1[19]
                val b5 = (-table1[13]).toByte()
                val timeField = arrayOfNulls<Any>(1)
                decodeFieldName(b3.toShort(), b4.toShort(), b5.toInt(), timeField)
                // Written to the field decoded with the same arguments as the one read at the
                // start. The next call's expiry check is therefore measured from this moment.
                timeHolder.getField(timeField[0] as String).set(null, timestamp)
            }
        }
        // The first and second IntArrays of the state are compared at element 0. Equal values end
        // the check with no report.
        if (state != null) {
            val second = (state[1] as IntArray)[0]
            val first = (state[0] as IntArray)[0]
            // Mismatching values are reported through the runtime-loaded reporter
            if (first != second) {
                // Collects two detail objects, each returned by a static method that receives the
                // whole state array.
                val details: MutableList<Any?> = ArrayList()
                val firstDetail = try {
                    val args = arrayOf<Any?>(state)
                    // Reflective lookups are memoised in RuntimeClasses.methodCache under fixed
                    // int keys. The class load and getMethod therefore run only the first time
                    // each step is needed.
                    var method = RuntimeClasses.methodCache.get(1538439081)
                    if (method == null) {
                        method = (RuntimeClasses.load(TextUtils.indexOf("", '0') + 18,
                                (59012 - TextUtils.indexOf("", "", 0)).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1196) as Class<*>)
                                .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        RuntimeClasses.methodCache.put(1538439081, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                details.add(firstDetail)
                val secondDetail = try {
                    val args = arrayOf<Any?>(state)
                    var method = RuntimeClasses.methodCache.get(-1074869579)
                    if (method == null) {
                        method = (RuntimeClasses.load(View.resolveSize(0, 0) + 17,
                                (TextUtils.lastIndexOf("", '0', 0) + 59013).toChar(),
                                1195 - TextUtils.getOffsetAfter("", 0)) as Class<*>).getMethod("write", Array<Any>::class.java)
                        RuntimeClasses.methodCache.put(-1074869579, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                details.add(secondDetail)
                // StateReport receives both compared values, the constant 8 and the two details.
                // ReportDispatcher.prepare is called on it before its code is read.
                val report = StateReport(first, second, 8, details)
                ReportDispatcher.prepare(report)
                // Keeps the upper 32 bits of the report code, shifted down, and sets bit 34. For
                // example, a getCode of 0x0000000500000000 gives 0x400000005.
                val code = report.getCode() shr 32 and 0xffffffffL or 0x400000000L
                // Obtains the reporter object from a no-argument static method. The call below
                // invokes an instance method on it.
                val reporter = try {
                    var method = RuntimeClasses.methodCache.get(132409889)
                    if (method == null) {
                        method = (RuntimeClasses.load(16 - MotionEvent.axisFromString(""),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                View.combineMeasuredStates(0, 0) + 1239) as Class<*>).getMethod("IconCompatParcelizer")
                        RuntimeClasses.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val reportDetails: List<String> = report.details
                try {
                    // Passes a fixed int, the derived code, the report's detail strings and a null
                    // String, in the parameter order declared in getMethod.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = reportDetails
                    args[1] = code
                    args[0] = 807247380
                    var method = RuntimeClasses.methodCache.get(1767713083)
                    if (method == null) {
                        val offset = 14 - ExpandableListView.getPackedPositionGroup(0L)
                        val mask = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (RuntimeClasses.load(offset, mask,
                                1226 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)) as Class<*>)
                                .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        RuntimeClasses.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // A fresh PromptClient is built on each call from the weakly held Context and kept in
        // promptClient. The caller's listener is attached and retries are turned off before the
        // session starts with the request.
        val currentContext = contextRef.get()!!
        val builder = PromptClient.Builder(currentContext)
        val client = PromptClient(builder.context, builder.settings)
        promptClient = client
        val handler = PromptResultHandler()
        val session = PromptClient.Session(client, handler)
        session.listener = listener
        session.retryEnabled = false
        session.start(request)
    }

    /**
     * Builds a client and session the same way showPrompt does, then calls cancel on that
     * session's controller.
     */
    final override fun cancelPrompt() {
        val currentContext = contextRef.get()!!
        val builder = PromptClient.Builder(currentContext)
        val client = PromptClient(builder.context, builder.settings)
        val handler = PromptResultHandler()
        PromptClient.Session(client, handler).controller.cancel()
    }

    /**
     * Resets only the external id, title and address. The mobile, brand and loyalty flags and the
     * full address written by saveStation keep their values.
     */
    final override fun clearStation() {
        PayForFuelCache.setExternalId("")
        PayForFuelCache.setStationTitle(null)
        PayForFuelCache.setStationAddress(null)
    }

    /**
     * Copies station details from the StoreResponse into PayForFuelCache, one setter per field.
     */
    final override fun saveStation(storeResponse: StoreResponse) {
        val externalId: String? = storeResponse.externalId
        // Logs the id even when it is null, and the null is then stored as is.
        AppLogger.log("Successfully retrieved externalId: $externalId")
        PayForFuelCache.setExternalId(externalId)
        PayForFuelCache.setMobileEnabled(storeResponse.mobileEnabled)
        PayForFuelCache.setAmocoFuelBrand(storeResponse.isAmocoFuelBrand)
        // Uses the station name when it is non-null and non-empty. Otherwise it falls back to the
        // first address line, which may itself be null.
        PayForFuelCache.setStationTitle(
                if ((storeResponse.name?.length ?: 0).toLong() > 0) storeResponse.name else storeResponse
                        .address?.address_line_1)
        PayForFuelCache.setLoyaltyEnabled(storeResponse.loyaltySupported)
        // The short and full address strings are built from the same three parts, any of which may
        // be null when the address is missing.
        val stationAddress: String =
                AddressFormatter.formatShort(storeResponse.address?.address_line_1,
                storeResponse.address?.city, storeResponse.address?.postal_code)
        val stationFullAddress: String =
                AddressFormatter.formatFull(
                storeResponse.address?.address_line_1,
                storeResponse.address?.city, storeResponse.address?.postal_code)
        PayForFuelCache.setStationAddress(stationAddress)
        PayForFuelCache.setStationFullAddress(stationFullAddress)
    }

    /**
     * True for a null or zero-length identifier. A string of spaces counts as present.
     */
    override fun isIdentifierMissing(): Boolean {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance =
                    ServiceLocator()
        }
        val identifier: CharSequence? = ServiceLocator.instance!!.
                userRepository.getIdentifier()
        return (identifier == null || identifier.length == 0)
    }

    /**
     * Zero gets a fixed invitation text. Any other value, negatives included, formats the
     * repository's reward value rather than i. For example, i = 3 with a reward value of 2.5 gives
     * "worth " followed by formatAmount(2.5).
     */
    final override fun getRewardsText(i: Int): String {
        val format: String
        if (i == 0) {
            format = "Visit Fuelway to start earning!"
        } else {
            if (ServiceLocator.instance == null) {
                ServiceLocator.instance =
                        ServiceLocator()
            }
            val amount = formatAmount(ServiceLocator.instance!!.rewardsRepository.getRewardValue())
            format = String.format("worth %s", amount)
        }
        return format
    }

    /**
     * True when the string stored under PreferenceStore.defaultKey is empty. Unlike the other
     * preference reads, it uses the weakly held Context.
     */
    final override fun isStoredValueEmpty(): Boolean {
        return PreferenceStore.getString(
                this.contextRef.get(), PreferenceStore.defaultKey).isEmpty()
    }

    /**
     * DeviceServices.initialize is called before every availability check, not just once.
     */
    final override fun isServiceAvailable(): Boolean {
        DeviceServices.initialize()
        return DeviceServices.isAvailable(this.context)
    }

    /**
     * Reads the flag that setFirstLocationServiceAlert sets to true. Nothing in this class sets it
     * back to false.
     */
    final override fun isFirstLocationServiceAlert(): Boolean {
        return PreferenceStore.getBoolean(this.context,
                "is_first_interaction_with_location_service_alert")
    }

    /**
     * Refreshes the receiver and then returns the negation of isConnected.
     */
    final override fun isOffline(): Boolean {
        ConnectivityReceiver.refresh()
        return !ConnectivityReceiver.
                isConnected()
    }

    final override fun setFirstLocationServiceAlert() {
        PreferenceStore.putBoolean(this.context,
                "is_first_interaction_with_location_service_alert", true)
    }

    /**
     * A null eligibilityChecker counts as not eligible.
     */
    final override fun isEligible(): Boolean {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance =
                    ServiceLocator()
        }
        return ServiceLocator.instance!!.eligibilityChecker?.
                isEligible(this.context) ?: false
    }

    /**
     * Reads enableDownTime from the repository's current settings on every call.
     */
    final override fun isDownTimeEnabled(): Boolean {
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance =
                    ServiceLocator()
        }
        return ServiceLocator.instance!!.
                storeRepository.getSettings().enableDownTime
    }

    /**
     * Delegates directly to FuelCardUpdateApi and returns its Single unsubscribed.
     */
    final override fun registerBiometrics(registerBiometricsBody: RegisterBiometricsBody): Single<Result> {
        return FuelCardUpdateApi.registerBiometrics(registerBiometricsBody)
    }

    /**
     * Combines three inputs for the payment manager: the cached station id, the configured
     * unsupported methods (an empty list when null) and an account key taken from the selected
     * instrument.
     */
    final override fun getUnsupportedPaymentStatus(): UnsupportedPaymentStatus {
        val externalId: String = PayForFuelCache.getExternalId()
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance =
                    ServiceLocator()
        }
        val unsupportedPaymentMethods =
                ServiceLocator.instance!!.
                        paymentManager.getConfiguration().unsupportedPaymentMethods
                ?: emptyList()
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance =
                    ServiceLocator()
        }
        // Takes the text after the last '#' of the network type URI, so "type#abc" gives "abc". A
        // URI without '#' is returned whole, and a null anywhere along the chain gives an empty
        // string.
        val accountNumber: String = ServiceLocator.instance!!.
                paymentManager.getSelectedInstrument(this.context)?.
                paymentAccountData?.
                paymentNetworkTypeUri?.split("#")?.let {
                    it.last()
                } ?: ""
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance =
                    ServiceLocator()
        }
        return ServiceLocator.instance!!.
                paymentManager.getUnsupportedPaymentStatus(accountNumber,
                externalId, unsupportedPaymentMethods)
    }

    /**
     * Looks up the count stored for the current version name in the "app_opened_count" map. A
     * missing map or key gives 0. It uses the Context argument, not the constructor's.
     */
    final override fun getAppOpenedCount(context: Context): Int {
        val key: String = AppVersion.getName(context)
        val map = PreferenceStore.getMap(context,
                "app_opened_count", Int::class.javaObjectType) as Map<String, Int>?
        var i = 0
        if (map != null) {
            if (map.containsKey(key)) {
                i = map[key]!!
            }
        }
        return i
    }

    /**
     * Evaluates "enable-site-online-validation" with false as the default. A LaunchDarklyException
     * gives false, while other exceptions propagate to the caller.
     */
    final override fun isSiteOnlineValidationEnabled(): Boolean {
        return try {
            (FeatureFlagClient.getInstance().evaluate("enable-site-online-validation", LDValue.of(false),
                    true).value as LDValue).booleanValue()
        } catch (e: LaunchDarklyException) {
            false
        }

    }

    /**
     * Each call returns a new BehaviorSubject with no initial value, so subscribers receive
     * nothing until a value is emitted.
     */
    override fun createStatusSubject(): BehaviorSubject<Optional<Boolean>> = BehaviorSubject.create()

    /**
     * The base class holds nothing to release; subclasses may override.
     */
    override fun release() {}

    /**
     * Holds the key values and byte tables read by the private helpers. The init block runs
     * initKeys when the companion is initialised, so the keys are set before any helper can run.
     */
    companion object {
        /**
         * Set by initKeys. decryptString XORs each of the three keys with the same 64-bit constant
         * before folding them into every output char.
         */
        private var cipherKey: Long = 0L
        private var cipherChar: Char = '\u0000'
        private var cipherInt: Int = 0

        @JvmField
        val accessorNameBytes: ByteArray = byteArrayOf()

        @JvmField
        val accessorNameKey: Int = 86

        @JvmField
        val methodNameBytes: ByteArray = byteArrayOf()

        @JvmField
        val methodNameKey: Int = 215

        @JvmField
        val fieldNameBytes: ByteArray = byteArrayOf()

        @JvmField
        val fieldNameKey: Int = 11

        /**
         * Table read by decodeClassName and by showPrompt when it chooses arguments for it.
         */
        private var classNameBytes: ByteArray = byteArrayOf()

        @JvmField
        val classNameKey: Int = 145

        init {
            initKeys()
        }

        /**
         * javaClass here is evaluated on the companion object, so the tag holds the companion's
         * class name.
         */
        @JvmField
        var tag: String = javaClass.name

        internal fun initKeys() {
            cipherKey = -5154246266653321272L
            cipherChar = '\ud822'
            cipherInt = 792647624
        }

        // Decrypts a string with the runtime-loaded cipher steps and stores it in out[0]
        private fun decryptString(seed: Int, input: CharArray, mask: Char, keyA: CharArray, keyB: CharArray, out: Array<Any?>) {
            // CipherState carries the loop index and the current char that the reflectively called
            // steps read and update.
            val state = CipherState()
            // Works on copies of keyB and keyA, so the caller's arrays are not modified. Before
            // the loop, the mask is XORed into the first table char and the seed is added to the
            // third key char.
            val length = keyB.size
            val table = CharArray(length)
            val length1 = keyA.size
            val key = CharArray(length1)
            System.arraycopy(keyB, 0, table, 0, length)
            System.arraycopy(keyA, 0, key, 0, length1)
            table[0] = (table[0].code xor mask.code).toChar()
            key[2] = (key[2].code + seed.toChar().code).toChar()
            val length2 = input.size
            val result = CharArray(length2)
            state.index = 0
            // For each char, one reflective step derives a key index from the state and a second
            // derives a table slot. A third updates the state from a table entry and a key char,
            // and a fourth produces a new key char. The key and table are then rewritten at that
            // slot before the output char is formed.
            while (state.index < length2) {
                val keyIndex: Int = try {
                    val args = arrayOf<Any?>(state)
                    var method = RuntimeClasses.methodCache.get(1900226094)
                    if (method == null) {
                        val cls = RuntimeClasses.load((ViewConfiguration.getPressedStateDuration()
                                shr 16) + 34, (TextUtils.lastIndexOf("", '0') + 24839).toChar(),
                                View.combineMeasuredStates(0, 0) + 508) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val methodName = arrayOfNulls<Any>(1)
                        decodeAccessorName(b, b1, b1.toShort(), methodName)
                        method = cls.getMethod(methodName[0] as String, Any::class.java)
                        RuntimeClasses.methodCache.put(1900226094, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val slot: Int = try {
                    val args = arrayOf<Any?>(state)
                    var method = RuntimeClasses.methodCache.get(-1199347710)
                    if (method == null) {
                        val offset = 20 - TextUtils.lastIndexOf("", '0', 0)
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (RuntimeClasses.load(offset,
                                ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                        + 62308).toChar(), 1384 - (android.os.Process.myTid() shr 22)) as Class<*>)
                                .getMethod("", Any::class.java)
                        RuntimeClasses.methodCache.put(-1199347710, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Uses index mod 4, so only the first four table entries feed this step.
                val product = table[state.index % 4].code * 32718
                val keyChar = key[keyIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = keyChar.code
                    args[1] = product
                    args[0] = state
                    var method = RuntimeClasses.methodCache.get(-1240317538)
                    if (method == null) {
                        method = (RuntimeClasses.load(TextUtils.indexOf("", "") + 26,
                                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), TextUtils.indexOf("", '0', 0, 0) + 2298) as Class<*>)
                                .getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        RuntimeClasses.methodCache.put(-1240317538, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val product1 = table[slot].code * 32718
                val keyChar1 = key[keyIndex]
                val mixed: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = keyChar1.code
                    args[0] = product1
                    var method = RuntimeClasses.methodCache.get(249574645)
                    if (method == null) {
                        val cls = RuntimeClasses.load(-16777186 - Color.rgb(0, 0, 0),
                                ((KeyEvent.getMaxKeyCode() shr 16) + 1063).toChar(), Drawable.resolveOpacity(0, 0) + 238) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeAccessorName(b, b1, (b1 - 1).toByte().toShort(), methodName)
                        method = cls.getMethod(methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        RuntimeClasses.methodCache.put(249574645, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The slot's key char and table char are both replaced, so later iterations see
                // the mixed values.
                key[slot] = mixed
                table[slot] = state.current
                // The output char is the input char XORed with the updated table entry and with
                // the three companion keys, each first XORed with the same constant.
                // toInt().toChar() keeps only the low 16 bits of the long result.
                result[state.index] = (input[state.index].code.toLong()
                        xor table[slot].code.toLong()
                        xor (cipherKey xor 0xb87870542f3ed7c8uL.toLong())
                        xor (cipherInt.toLong() xor 0xb87870542f3ed7c8uL.toLong()).toInt().toLong()
                        xor (cipherChar.code.toLong() xor 0xb87870542f3ed7c8uL.toLong()).toInt().toChar().code.toLong())
                        .toInt().toChar()
                state.index++
            }
            // The string is built once, after every char has been processed.
            out[0] = String(result)
        }

        // Decodes a field name from fieldNameBytes into out[0]
        private fun decodeFieldName(s: Short, s1: Short, i: Int, out: Array<Any?>) {
            // The output length is 45 - 17*s, the first byte is 5*i + 77, and table reading starts
            // at index 48 - 44*s1. Each later byte is the previous one minus the table byte minus
            // 15. For example, s = 1 gives 28 bytes.
            var current = 45 - s * 17
            val table: ByteArray? = fieldNameBytes
            var delta = i * 5 + 77
            var index = 48 - s1 * 44
            val bytes = ByteArray(current)
            var pos: Int
            val end: Int
            var done = false
            if (table == null) {
                pos = 0
                end = current
            } else {
                end = current
                current = delta
                bytes[0] = current.toByte()
                pos = 1
                // A one-byte result stops here without reading the table.
                if (pos == end) {
                    done = true
                } else {
                    delta = table[index].toInt()
                }
            }
            if (!done) {
                while (true) {
                    current = current + -delta - 15
                    index++
                    bytes[pos++] = current.toByte()
                    if (pos == end) {
                        break
                    }
                    delta = table!![index].toInt()
                }
            }
            // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to one char
            // whose high byte is 0.
            out[0] = java.lang.String(bytes, 0).toString()
        }

        // Decodes a method name from methodNameBytes into out[0]
        private fun decodeMethodName(s: Short, i: Int, b: Byte, out: Array<Any?>) {
            // The output length is 58*i + 28 and the first byte is 17*s + 82. Table bytes are read
            // from index b + 5 onward, and each next byte is the previous one minus the table byte
            // minus 5.
            var index = b + 4
            val table: ByteArray? = methodNameBytes
            var value = s * 17 + 82
            val length = i * 58 + 28
            val bytes = ByteArray(length)
            var pos: Int
            if (table == null) {
                value = value + -index - 5
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                index++
                pos++
                if (pos == length) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value = value + -table!![index] - 5
            }
        }

        // Decodes an accessor name from accessorNameBytes into out[0]
        private fun decodeAccessorName(b: Byte, b1: Byte, s: Short, out: Array<Any?>) {
            // The output length is 1 - 2*b and the first byte is 4*b1 + 109. With b = 0, as both
            // calls in decryptString pass, the length is 1, so a single char is produced and the
            // table is never read.
            val length = 1 - b * 2
            val table: ByteArray? = accessorNameBytes
            var index = 3 - s * 3
            var value = b1 * 4 + 109
            val bytes = ByteArray(length)
            val last = length - 1
            var pos: Int
            if (table == null) {
                pos = 0
                value = -last + value
            } else {
                pos = 0
            }
            while (true) {
                index++
                bytes[pos] = value.toByte()
                if (pos == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                pos++
                value = -table!![index] + value
            }
        }

        // Decodes a class name from classNameBytes into out[0]
        private fun decodeClassName(b: Byte, s: Short, s1: Short, out: Array<Any?>) {
            val table: ByteArray? = classNameBytes
            // The first byte is 106 - s and the output length is 23 - 7*s1. Table bytes are read
            // from index b + 5 onward, and each next byte is the previous one minus the table byte
            // minus 4.
            var value = 106 - s
            val length = 23 - s1 * 7
            var index = b + 4
            val bytes = ByteArray(length)
            val last = length - 1
            var pos: Int
            if (table == null) {
                value = last - value - 4
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                index++
                bytes[pos] = value.toByte()
                // The result is returned once the last slot is written, so a one-byte name never
                // reads the table.
                if (pos == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                val next = table!![index]
                pos++
                value = value - next - 4
            }
        }
    }
}

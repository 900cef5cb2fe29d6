/*
 * Bridges a WebView page and the native app. The WebViewClient passes page start, finish and error
 * callbacks to the attached view. The JavaScript interface parses each posted JSON message into a
 * Trigger and dispatches on its action through the triggers map. Handlers reply by publishing
 * strings through view?.publish: device info, a base-page flag, or a JWT fetched from the token
 * manager on the io scheduler and delivered on the ui scheduler, with a cached-token fallback.
 * Before a logEvent message is handled, LogEventTrigger.verify reuses or rebuilds a stored state
 * array and reports when two ints in it differ.
 */
package com.bp.mobile.bpme.commonlibrary.ui.javascript

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Build
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ExpandableListView
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.google.gson.Gson
import io.reactivex.Observable
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import shared.AppUtils
import shared.AppsflyerProvider
import shared.DecodeState
import shared.IntegrityReport
import shared.JavascriptPresenter
import shared.ProtectedClasses
import shared.ReportProcessor

/**
 * The class is generic over the view type so subclasses can bind a more specific JavascriptView.
 * The open members gson, triggers and isBasePage let a subclass swap the parser, register extra
 * message actions or change the base-page reply. Every Rx chain here is added to the inherited
 * subscription container.
 */
open class JavascriptPresenterImpl<V : JavascriptView>(
    val context: Context,
    val schedulerProvider: BaseSchedulerProvider) : BasePresenterImpl<V>(), JavascriptPresenter {

    /**
     * These are the keys of the JSON object built by sendDeviceInfo, and they reach the page
     * unchanged.
     */
    private val MODEL = "Model"
    private val OS = ""
    private val OS_VERSION = "OS Version"
    private val APP_VERSION = "App Version"
    private val ANDORID_OS = "Android"
    private val TAG = javaClass.simpleName
    /**
     * logMicroSiteTrackingEvent forwards an event to AppsflyerProvider only when its
     * destinationPlatform equals this exact string. Any other destination is dropped without a
     * reply.
     */
    private val eventDestination = "AppsFlyer"

    /**
     * The Gson instance is built lazily, so it is created on the first message or device-info
     * request. Because it is open, a subclass can supply an instance with its own adapters.
     */
    open val gson : Gson by lazy { Gson() }

    /**
     * refreshJWT compares this value with "Virtual assistant" to choose between the access token
     * and the id token. It starts empty, so until setScreenName is called the id token path is
     * used.
     */
    private var currentScreenName = ""

    /**
     * Each override calls super first and then notifies the view only if one is attached, so
     * events that arrive while detached are lost. HTTP errors and resource-load errors both end in
     * the same onReceivedError.
     */
    override val webViewClient = object : WebViewClient() {

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            this@JavascriptPresenterImpl.view?.onPageStarted()
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            this@JavascriptPresenterImpl.view?.onReceivedError()
        }

        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            this@JavascriptPresenterImpl.view?.onReceivedError()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            this@JavascriptPresenterImpl.view?.onPageFinished()
        }
    }

    /**
     * The page must use this name to reach postMessage. The value comes from the companion
     * constant, so it can also be read without an instance.
     */
    override val javascriptName: String = Companion.javascriptName

    override val javascriptInterface: JavascriptInterface = object : JavascriptInterface() {

        // The annotation exposes postMessage to page script; WebView calls it on a background
        // thread rather than the UI thread. For example, a message whose action is
        // "bpme.jwt.request" runs refreshJWT. An action with no map entry is ignored, and
        // malformed JSON makes fromJson throw here.
        @android.webkit.JavascriptInterface
        override fun postMessage(p0: String) {
            val trigger = gson.fromJson(p0, Trigger::class.java)
            triggers[trigger.action]?.invoke(trigger.payload)
        }
    }

    /**
     * Each handler is keyed by its action string and receives the trigger payload; only the
     * logEvent handler reads it. The isBasePage handler sends false when no view is attached. The
     * logEvent handler runs verify first, so an exception thrown there stops the event from being
     * logged.
     */
    open val triggers: MutableMap<String, (Any) -> Unit> = mutableMapOf(
        Pair("bpme.jwt.request") { refreshJWT() },
        Pair("bpme.isBasePage") { isBasePage(view?.isBasePage?: false) },
        Pair("bpme.deviceInfo.request") { sendDeviceInfo() },
        Pair("bpme.logEvent" ) { LogEventTrigger.verify(); logMicroSiteTrackingEvent(it)}
    )

    private fun logMicroSiteTrackingEvent(p0: Any) {
        // The payload is turned back into text with toString and parsed again as
        // LogMicroSiteEvent. The event tag is then tracked with the context and the flag true.
        val request = gson.fromJson(p0.toString(), LogMicroSiteEvent::class.java)
        if(request.destinationPlatform == eventDestination){
            AppsflyerProvider.trackEvent(request.eventTag, context, true)
        }
    }

    private fun sendDeviceInfo() {
        // The reply has four string entries: manufacturer and model joined by a space, the fixed
        // OS name, the SDK level as text (for example "33"), and the app version name. A hashMapOf
        // gives no fixed key order in the JSON.
        val response = gson.toJson(hashMapOf(
                Pair(MODEL, Build.MANUFACTURER + " " + Build.MODEL),
                Pair(OS, ANDORID_OS),
                Pair(OS_VERSION, Build.VERSION.SDK_INT.toString()),
                Pair(APP_VERSION, AppUtils.get().versionInfo.versionName())))

        view?.publish(PublishType.BPMeDeviceInfo(response).publishString)
    }

    // Send the JWT every refreshTimeInMinutes minutes; a refresh that fails sends nothing that time.
    override fun startSendingJWT() {
        // interval emits its first tick only after one full period of refreshTimeInMinutes, not
        // immediately. onErrorComplete turns a failed refresh into an empty Maybe, so the interval
        // keeps running. Only the idToken is published, so a result that has an access token but
        // no id token sends nothing.
        subscription.add(
                Observable.interval(refreshTimeInMinutes, TimeUnit.MINUTES)
                        .flatMapMaybe { AppUtils.get().tokenManager.refreshToken(context).toMaybe().onErrorComplete() }
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({ accessToken ->
                            accessToken.idToken?.let {
                                view?.publish(PublishType.JWT(it).publishString)
                            }
                        },
                                { }))
    }

    override fun setScreenName(p0: String) {
        this.currentScreenName = p0
    }

    /**
     * The flag passed in is published as is, and a subclass can override this to answer
     * differently.
     */
    open fun isBasePage(p0: Boolean) {
        view?.publish(PublishType.IsBasePage(p0).publishString)
    }

    override fun refreshJWT() {
        subscription.add(
                AppUtils
                        .get()
                        .tokenManager
                        .refreshToken(context)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe({
                            // On the "Virtual assistant" screen the access token is sent; on every
                            // other screen the id token is sent. If the chosen token is null, or
                            // the refresh fails, getCachedJWT is used instead.
                            if(currentScreenName == "Virtual assistant") {
                                it.accessToken?.let {
                                    view?.publish(PublishType.JWT(it).publishString)
                                } ?: run {
                                    getCachedJWT()
                                }
                            }else{
                                it.idToken?.let {
                                    view?.publish(PublishType.JWT(it).publishString)
                                } ?: run {
                                    getCachedJWT()
                                }
                            }
                        }, {
                            getCachedJWT()
                        }))
    }

    /**
     * This fallback reads the stored token through getAccessToken and always publishes its
     * idToken, whatever the screen name. If the idToken is null or the call fails, the page gets
     * no reply.
     */
    private fun getCachedJWT() {
        subscription.add(
            AppUtils
                .get()
                .tokenManager
                .getAccessToken(context)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    it.idToken?.let {
                        view?.publish(PublishType.JWT(it).publishString)
                    }
                }, { }))
    }

    companion object {
        /**
         * This is the period used by startSendingJWT, in minutes.
         */
        const val refreshTimeInMinutes = 13L
        const val javascriptName = "bpmeMessageHandler"
    }
}

// Reflective state check that runs before a microsite event is logged.
private object LogEventTrigger {
    /**
     * decodeShortName, decodeName and decodeClassName read these byte tables in that order. In
     * decodeChars, each cipherChars entry is mapped one by one and cipherSeed produces the shift,
     * while the two flags decide which input array is read.
     */
    private val shortNameTable = byteArrayOf()
    const val shortNameKey = 44
    private val nameTable = byteArrayOf()
    const val nameKey = 63
    private var classNameTable: ByteArray? = byteArrayOf()
    const val classNameKey = 160
    private var cipherChars: CharArray? = charArrayOf()
    private var cipherSeed = 1394456081
    private var decodeFromBytes = true
    private var decodeFromChars = true

    /**
     * verify first decides whether a stored state is still current. It reads a static long field
     * from a class loaded through ProtectedClasses. A value of -1 means no state is stored.
     * Otherwise the state counts as current when that value plus 2027 is at least the Long
     * returned by a reflectively called no-argument static method; for example, 1000 + 2027 = 3027
     * is at least 2500, so the stored state is reused. Any exception in this step is rethrown as a
     * bare RuntimeException.
     */
    fun verify() {
        val cached = try {
            val timeHolder = ProtectedClasses.load(2 - TextUtils.lastIndexOf("", '0', 0, 0),
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                172 - View.MeasureSpec.getMode(0)) as Class<*>
            val lastCheck = timeHolder.getField(decodeName(nameTable[19].toShort(),
                (-nameTable[22]).toByte().toInt(), nameTable[8])).getLong(null)
            if (lastCheck == -1L) {
                false
            } else {
                val clockClass = Class.forName(decodeChars(byteArrayOf(), null,
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 127, null))
                val clockMethod = decodeChars(byteArrayOf(), null, 126 - TextUtils.indexOf("", '0'), null)
                lastCheck + 2027L >= (clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        // On the reuse path, the state array is read from a static field. The same decodeName
        // arguments are used below to write that field, so both paths refer to the same field.
        val state: Array<*> = if (cached) {
            val holder = ProtectedClasses.load(3 - TextUtils.getOffsetBefore("", 0),
                (1 - signOf(ViewConfiguration.getGlobalActionKeyTimeout())).toChar(),
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 172) as Class<*>
            holder.getField(decodeName((-nameTable[31]).toByte().toShort(), nameTable[13].toInt(),
                (-nameTable[51]).toByte())).get(null) as Array<*>
        } else {
            // A class and a static method, both named by decodeClassName, are resolved and the
            // method is called with this object; it returns an Int. If classNameTable[5] is b, the
            // class name uses seed b+1 and start -b, and the method name uses seed -b and length
            // -b-1.
            val checkValue = unwrapping {
                val classNameSeed = (classNameTable!![5] + 1).toByte()
                val classNameStart = (-classNameTable!![5]).toByte()
                val checkClass = Class.forName(decodeClassName(classNameSeed.toInt(), classNameSeed.toInt(),
                    classNameStart.toShort()))
                val methodNameSeed = (-classNameTable!![5]).toByte()
                val methodNameLength = (methodNameSeed - 1).toByte()
                checkClass.getMethod(decodeClassName(methodNameSeed.toInt(), methodNameLength.toInt(),
                    methodNameLength.toShort()), Any::class.java).invoke(null, this) as Int
            }
            val freshState = unwrapping {
                // The (Int, Int) method is resolved once and kept in ProtectedClasses.methodCache
                // under a fixed key. It is then called with checkValue and 0, and returns the new
                // state array.
                var method = ProtectedClasses.methodCache.get(-359819679)
                if (method == null) {
                    val holder = ProtectedClasses.load(3 - (ViewConfiguration.getMaximumFlingVelocity() shr 16),
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        172 - (KeyEvent.getMaxKeyCode() shr 16)) as Class<*>
                    val nameSeed = (-nameTable[51]).toByte()
                    val nameLength = nameTable[19]
                    method = holder.getMethod(decodeName(nameSeed.toShort(), (nameSeed + 2).toByte().toInt(), nameLength),
                        Int::class.java, Int::class.java)
                    ProtectedClasses.methodCache.put(-359819679, method)
                }
                (method as Method).invoke(null, checkValue, 0) as Array<*>
            }
            // The new state is stored first, and the time value below is stored after it. This
            // order means a later call only finds a current timestamp once the matching state is
            // already in place.
            val holder = ProtectedClasses.load(3 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                171 - KeyEvent.getModifierMetaStateMask().toByte()) as Class<*>
            holder.getField(decodeName((-nameTable[31]).toByte().toShort(), nameTable[13].toInt(),
                (-nameTable[51]).toByte())).set(null, freshState)
            val now = try {
                val clockClass = Class.forName(decodeChars(byteArrayOf(), null,
                    127 - View.resolveSizeAndState(0, 0, 0), null))
                clockClass.getDeclaredMethod(decodeChars(byteArrayOf(), null,
                    KeyEvent.keyCodeFromString("") + 127, null)).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timeHolder = ProtectedClasses.load(3 - Gravity.getAbsoluteGravity(0, 0),
                signOf(PointF.length(0.0f, 0.0f)).toChar(),
                172 - (ViewConfiguration.getFadingEdgeLength() shr 16)) as Class<*>
            // This writes the field that the first step reads, because the decodeName arguments
            // match. Calls made before the stored value plus 2027 falls below the method's result
            // reuse freshState without rebuilding it.
            timeHolder.getField(decodeName(nameTable[19].toShort(), (-nameTable[22]).toByte().toInt(),
                nameTable[8])).set(null, now)
            freshState
        }

        // The state array holds int arrays at indices 0 and 1, whose first elements are compared,
        // and seven strings at indices 2 through 8. A report is built only when those two ints
        // differ.
        val expected = (state[1] as IntArray)[0]
        val actual = (state[0] as IntArray)[0]
        if (actual != expected) {
            val values = ArrayList<String>()
            values.add(state[2] as String)
            values.add(state[3] as String)
            values.add(state[4] as String)
            values.add(state[5] as String)
            values.add(state[6] as String)
            values.add(state[7] as String)
            values.add(state[8] as String)
            val report = IntegrityReport(actual, expected, 1, values)
            ReportProcessor.process(report)
            // The shr, and and or calls evaluate left to right. This keeps the upper 32 bits of
            // packedValue as an unsigned value and then sets bit 32. For example,
            // 0x0000000500000000 becomes 0x100000005.
            val packed = report.packedValue() shr 32 and 0xffffffffL or 0x100000000L
            // A reporter object comes from a cached no-argument static method. The four-parameter
            // method looked up by the name shown is then called on that reporter with a fixed int,
            // the packed value, the report values and null.
            val reporter = unwrapping {
                var method = ProtectedClasses.methodCache.get(132409889)
                if (method == null) {
                    method = (ProtectedClasses.load(16 - ExpandableListView.getPackedPositionChild(0L),
                        ExpandableListView.getPackedPositionGroup(0L).toChar(),
                        1239 - TextUtils.getTrimmedLength("")) as Class<*>).getMethod("IconCompatParcelizer")
                    ProtectedClasses.methodCache.put(132409889, method)
                }
                (method as Method).invoke(null)
            }
            val reportValues = report.values
            unwrapping {
                var method = ProtectedClasses.methodCache.get(1767713083)
                if (method == null) {
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val maxVolume = AudioTrack.getMaxVolume()
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = (ProtectedClasses.load(signOf(complexToFraction) + 14,
                        (1 - signOf(maxVolume)).toChar(),
                        1224 - signOf(packedPositionForChild)) as Class<*>)
                        .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.java,
                            Long::class.java, List::class.java, String::class.java)
                    ProtectedClasses.methodCache.put(1767713083, method)
                }
                (method as Method).invoke(reporter, 1705687480, packed, reportValues, null)
            }
        }
    }

    // Rethrows the cause of a failed reflective call when there is one.
    private inline fun <T> unwrapping(block: () -> T): T =
        try {
            // Method.invoke wraps an exception thrown by the target in an exception whose cause is
            // the original. Rethrowing that cause passes the original on, while an exception with
            // no cause, such as a failed lookup, is rethrown as it is.
            block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }

    /**
     * NaN is neither greater than nor equal to zero, so it maps to -1. These helpers turn platform
     * return values into small offsets; for example, PointF.length(0f, 0f) is 0.0 and maps to 0.
     */
    private fun signOf(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

    private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

    /**
     * decodeChars passes each cipherChars entry through a cached Int to Char method. The mapped
     * copy is used only for this call and is rebuilt on every call. A cached Int to Int method
     * applied to cipherSeed gives the shift. The source array is read from last to first, each
     * element is adjusted by offset and used as an index into the mapped table, and shift is
     * subtracted from the char found. With three elements, out[0] comes from source[2].
     */
    private fun decodeChars(bytes: ByteArray?, chars: CharArray?, offset: Int, ints: IntArray?): String {
        val state = DecodeState()
        var table = cipherChars
        if (table != null) {
            val size = table.size
            val mapped = CharArray(size)
            for (index in 0 until size) {
                val c = table[index]
                mapped[index] = unwrapping {
                    var method = ProtectedClasses.methodCache.get(-1444268828)
                    if (method == null) {
                        val classIndex = 3 - Color.red(0)
                        val classKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val holder = ProtectedClasses.load(classIndex, classKey,
                            1034 - signOf(complexToFraction)) as Class<*>
                        val zero: Byte = 0
                        method = holder.getMethod(decodeShortName(zero, zero.toShort(), (zero + 1).toByte().toInt()),
                            Int::class.java)
                        ProtectedClasses.methodCache.put(-1444268828, method)
                    }
                    (method as Method).invoke(null, c.code) as Char
                }
            }
            table = mapped
        }
        val seed = cipherSeed
        val shift = unwrapping {
            var method = ProtectedClasses.methodCache.get(-241874277)
            if (method == null) {
                val holder = ProtectedClasses.load(3 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    (30489 - KeyEvent.keyCodeFromString("")).toChar(),
                    792 - (ViewConfiguration.getScrollBarSize() shr 8)) as Class<*>
                val zero: Byte = 0
                method = holder.getMethod(decodeShortName(zero, zero.toShort(), zero.toInt()), Int::class.java)
                ProtectedClasses.methodCache.put(-241874277, method)
            }
            (method as Method).invoke(null, seed) as Int
        }
        // The bytes path adds offset to each element, while the chars and ints paths subtract it.
        // The first flag that is set selects the path, and the non-null assertion fails if the
        // matching array is null.
        if (decodeFromBytes) {
            val source = bytes!!
            state.length = source.size
            val out = CharArray(state.length)
            state.index = 0
            // This loop never increments state.index itself. It ends only if the reflectively
            // called method, which receives state twice, advances index.
            while (state.index < state.length) {
                out[state.index] = table!![source[state.length - 1 - state.index] + offset] - shift
                unwrapping {
                    var method = ProtectedClasses.methodCache.get(-2010076127)
                    if (method == null) {
                        method = (ProtectedClasses.load(47 - TextUtils.getCapsMode("", 0, 0),
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            View.MeasureSpec.getMode(0) + 1803) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ProtectedClasses.methodCache.put(-2010076127, method)
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(out)
        }
        if (decodeFromChars) {
            val source = chars!!
            state.length = source.size
            val out = CharArray(state.length)
            state.index = 0
            // This loop shares cache key -2010076127 with the bytes path, so the first method
            // cached under that key is reused here.
            while (state.index < state.length) {
                out[state.index] = table!![source[state.length - 1 - state.index].code - offset] - shift
                unwrapping {
                    var method = ProtectedClasses.methodCache.get(-2010076127)
                    if (method == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        method = (ProtectedClasses.load(signOf(elapsedRealtime) + 46,
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            1803 - Color.red(0)) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                        ProtectedClasses.methodCache.put(-2010076127, method)
                    }
                    (method as Method).invoke(null, state, state)
                }
            }
            return String(out)
        }
        val source = ints!!
        state.length = source.size
        val out = CharArray(state.length)
        state.index = 0
        // Unlike the other two paths, this one advances the index directly.
        while (state.index < state.length) {
            out[state.index] = table!![source[state.length - 1 - state.index] - offset] - shift
            state.index++
        }
        return String(out)
    }

    /**
     * The result has length+4 bytes. The first byte is seed+73, and each later byte subtracts the
     * table byte and 15 from the running value, reading from start+5 onward. With length 1 there
     * are five bytes, and the second is seed+73-nameTable[start+5]-15. Each value keeps its low 8
     * bits and is read as ISO-8859-1, one char per byte.
     */
    private fun decodeName(seed: Short, start: Int, length: Byte): String {
        val table = nameTable
        var position = start + 4
        val size = length + 4
        var value = seed + 73
        val out = ByteArray(size)
        var index = 0
        if (table == null) {
            value = size + -position - 15
        }
        while (true) {
            position++
            val next = index + 1
            out[index] = value.toByte()
            if (next == size) {
                return String(out, Charsets.ISO_8859_1)
            }
            val b = table[position]
            index = next
            value = value + -b - 15
        }
    }

    /**
     * The result has length*3+1 bytes, starting at seed+98 and adding each table byte, read from
     * 4-3*start onward. With length 0, as in the calls shown, the result is a single character
     * whose code is seed+98, and the table is never read.
     */
    private fun decodeShortName(length: Byte, start: Short, seed: Int): String {
        val size = length * 3 + 1
        var value = seed + 98
        val table = shortNameTable
        var position = 3 - start * 3
        val out = ByteArray(size)
        var index = 0
        if (table == null) {
            value = size + value
        }
        while (true) {
            position++
            val next = index + 1
            out[index] = value.toByte()
            if (next == size) {
                return String(out, Charsets.ISO_8859_1)
            }
            val b = table[position]
            index = next
            value = b + value
        }
    }

    /**
     * The result has length*4+16 bytes. The first byte is 106-seed, and each later byte adds the
     * table byte at position plus 2, starting at start*15+4. The position is read before it is
     * incremented, so length 0 gives 16 bytes using 15 table entries.
     */
    private fun decodeClassName(seed: Int, length: Int, start: Short): String {
        val size = length * 4 + 16
        var value = 106 - seed
        var position = start * 15 + 4
        val table = classNameTable
        val out = ByteArray(size)
        val last = size - 1
        var index = 0
        if (table == null) {
            value = value + last + 2
            position++
        }
        while (true) {
            out[index] = value.toByte()
            if (index == last) {
                return String(out, Charsets.ISO_8859_1)
            }
            index++
            value = value + table!![position] + 2
            position++
        }
    }
}

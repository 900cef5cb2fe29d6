/*
 * Hosts a chatbot web page in a WebView inside a fragment and lets the page's file inputs open the
 * system file picker. The fragment sets up the toolbar, screen name and source tracking. It allows
 * third-party cookies for the WebView while its view exists, and shows a dialog when there is no
 * connectivity or the page fails to load. When the page asks for a file, the nested chrome client
 * first runs a reflective check. It then stores the page's callback in the fragment and starts the
 * picker. onActivityResult turns the picker's answer into URIs, passes them to that stored
 * callback once and clears it, so the callback must be set before the picker starts.
 */
package app

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ExpandableListView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptFragment
import java.lang.reflect.Method

/**
 * The deprecation warnings suppressed here come from the platform calls used below:
 * startActivityForResult, onActivityResult and onBackPressed.
 */
@Suppress("deprecation")
open class ChatbotFragment : JavascriptFragment<ChatbotPresenter>(), ChatbotView {

    /**
     * Shared by openFileChooser and onActivityResult, so that only results for this request reach
     * the pending callback.
     */
    private val fileChooserRequestCode = 1001
    /**
     * Set by FileChooserClient just before the picker opens, and consumed and reset to null in
     * onActivityResult. Null means no file request is pending, and results are then ignored.
     */
    private var fileCallback: android.webkit.ValueCallback<Array<android.net.Uri>>? = null
    override val url: String by lazy {
        "https://chatbot.example/"
    }

    /**
     * Lazy because getString needs the fragment to be attached; the value is first read when the
     * toolbar is built.
     */
    override val title: String by lazy {
        getString(R.string.chatbot_title)
    }

    /**
     * A new presenter is built on each call, using the current context and the shared scheduler
     * instance.
     */
    override fun getPresenter(): ChatbotPresenter =
        ChatbotPresenter(requireContext(), SchedulerProvider.getInstance())

    /**
     * Reuses the ToolbarProvider held in the static instance, or creates one and stores it there
     * first. The close action logs its event before asking the activity to go back, so the event
     * is recorded even if the activity finishes.
     */
    override fun initToolbar() {
        (ToolbarProvider.instance ?: ToolbarProvider().also { ToolbarProvider.instance = it }).also {
            it.toolbar.setup(title, R.drawable.ic_close, R.drawable.gradient_background, {
                EventLogger.logEvent(getString(R.string.ga_app_event_chatbot_close_action), requireContext())
                activity?.onBackPressed()
            }, 0)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach, so the name is in place before the view is created or resumed.
        screenName = "virtual_assistent_screen"
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the source is set again when the user returns to this screen
        // from elsewhere.
        SourceTracker.setSource(SourceTracker.Source.CHATBOT)
    }

    companion object {
        @JvmStatic
        fun newInstance() = ChatbotScreen()
    }

    /**
     * Third-party cookies are enabled per WebView here and disabled again in onDestroyView.
     * Without connectivity, the first lambda does nothing and the second shows the no-internet
     * dialog.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptThirdPartyCookies(webView, true)

        doIfHasInternetConnectivity(
            {},
            { showConfirmDialog() },
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val cookieManager = CookieManager.getInstance()
        // Undoes the cookie setting made in onViewCreated for this view's WebView.
        cookieManager.setAcceptThirdPartyCookies(webView, false)
    }

    override fun initWebView() {
        super.initWebView()
        // Assigned after the base setup has run, so this client replaces any chrome client the
        // base class installed.
        webView.webChromeClient = FileChooserClient(this)
    }

    private fun openFileChooser() {
        Intent(Intent.ACTION_GET_CONTENT).run {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
            startActivityForResult(Intent.createChooser(this, ""), fileChooserRequestCode)
        }
    }

    /**
     * Shared by the offline check in onViewCreated and by onReceivedError. The dialog cannot be
     * cancelled and is dismissed with its positive button.
     */
    fun showConfirmDialog() {
        showSimpleDialogWithDismissOnPositiveButtonNoncancelable(
            getString(R.string.no_internet_error_title),
            getString(R.string.no_internet_chatbot_error_msg),
            false,
            getString(R.string.chatbot_dialog_ok)
        )
    }

    override fun onReceivedError() {
        super.onReceivedError()
        showConfirmDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, and results that arrive with no pending callback, fall through
        // untouched.
        if (requestCode == fileChooserRequestCode && fileCallback != null) {
            val result = when {
                // A cancelled pick or a missing intent yields null, which tells the WebView that
                // no file was chosen.
                resultCode != Activity.RESULT_OK || data == null -> null
                else -> {
                    val stringData = data.dataString
                    val clipData = data.clipData
                    val result =
                        when {
                            // A multi-select result lists its URIs in clipData. For example, three
                            // picked files give an array of three URIs.
                            clipData != null -> Array(clipData.itemCount) { i -> clipData.getItemAt(i).uri }
                            else -> null
                        }
                    // A single data URI wins over clipData. If both are present, the callback gets
                    // one URI, not the clip list.
                    if (stringData != null)
                        arrayOf(android.net.Uri.parse(stringData))
                    else result
                }
            }
            // The callback is cleared right after use, so a repeated result cannot deliver to it a
            // second time.
            fileCallback?.onReceiveValue(result)
            fileCallback = null
        }
    }

    /**
     * Passes file inputs of the page to the system file picker after running the
     * reflective check on the cached result.
     */
    private class FileChooserClient(private val fragment: ChatbotFragment) : WebChromeClient() {

        /**
         * Returning true tells the WebView that the app handles this request and will answer
         * through filePathCallback. Every path that returns normally stores that callback and
         * opens the picker. Exceptions raised by the check end the call before the picker opens.
         */
        override fun onShowFileChooser(
            webView: android.webkit.WebView?, filePathCallback: android.webkit.ValueCallback<Array<android.net.Uri>>?,
            fileChooserParams: android.webkit.WebChromeClient.FileChooserParams?) : Boolean {
            var fresh = false
            try {
                // The arguments to GuardLoader.loadClass are computed from platform calls. Here
                // the thread CPU time is never negative, so compareTo(-1L) + 2 gives 3.
                // PointF.length(0, 0) is 0, so the second argument is the char 0.
                val threadTime = SystemClock.currentThreadTimeMillis()
                val length = PointF.length(0.0f, 0.0f)
                val timeClass = GuardLoader.loadClass(
                    threadTime.compareTo(-1L) + 2,
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                    86 - Drawable.resolveOpacity(0, 0)) as Class<*>
                val offset = fieldNameOffset.toByte()
                val seed = fieldNameData[14]
                val timeFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(offset, seed.toInt(), seed.toShort(), timeFieldName)
                // Reads a static long field whose name comes from decodeFieldName. This is the
                // same field that the recompute branch writes its timestamp to.
                val timestamp = timeClass.getField(timeFieldName[0] as String).getLong(null)
                // A value of -1 leaves fresh false, so the check is recomputed.
                if (timestamp != -1L) {
                    val clockClassName = arrayOfNulls<Any>(1)
                    // The clock class and method are named by decodeString. The method is called
                    // statically and its result is used as the current time.
                    decodeString(22 - KeyEvent.normalizeMetaState(0), charArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeString((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 15, charArrayOf(), clockMethodName)
                    // The cached result is reused only while it is younger than 1923 ms.
                    fresh = timestamp + 1923L >=
                            (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                // Any failure while reading the cached time ends the call with a RuntimeException
                // that has no message or cause.
                throw RuntimeException()
            }

            val checkResult: Array<Any?> = if (fresh) {
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                // Reads the stored result array from a static field. Its name is decoded with the
                // same arguments that the recompute branch uses when it writes the array.
                val resultClass = GuardLoader.loadClass(
                    3 - packedPosition.compareTo(0L),
                    (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 86) as Class<*>
                val seed = fieldNameData[14]
                val offset = fieldNameOffset.toByte()
                val resultFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(seed, offset.toInt(), offset.toShort(), resultFieldName)
                resultClass.getField(resultFieldName[0] as String).get(null) as Array<Any?>
            } else {
                val realtime = SystemClock.elapsedRealtimeNanos()
                val appClassName = arrayOfNulls<Any>(1)
                // Class and method names are decoded, and the method is called statically to
                // obtain a Context.
                decodeString(27 - realtime.compareTo(0L), charArrayOf(), appClassName)
                val appClass = Class.forName(appClassName[0] as String)
                val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                val appMethodName = arrayOfNulls<Any>(1)
                decodeString(packedPosition.compareTo(0L) + 18, charArrayOf(), appMethodName)
                var context = appClass.getMethod(appMethodName[0] as String).invoke(null) as Context?
                if (context != null) {
                    // The application context is used if one is available.
                    context = context.applicationContext
                }
                // With no context, the check is skipped entirely and the picker opens at once.
                if (context == null) {
                    fragment.fileCallback = filePathCallback
                    fragment.openFileChooser()
                    return true
                }
                val checkValue = try {
                    val classSeed = (-classNameData[5]).toByte()
                    val classOffset = classNameOffset.toByte()
                    val checkClassName = arrayOfNulls<Any>(1)
                    // Resolves a class and a static method that take one Object, and passes them
                    // this client. The method's Int result becomes part of the check input.
                    decodeClassName(classSeed.toInt(), classSeed.toShort(), classOffset, checkClassName)
                    val checkClass = Class.forName(checkClassName[0] as String)
                    val methodOffset = classNameOffset.toByte()
                    val checkMethodName = arrayOfNulls<Any>(1)
                    decodeClassName(methodOffset.toInt(), methodOffset.toShort(), methodOffset, checkMethodName)
                    checkClass.getMethod(checkMethodName[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions from the invoked method in an
                    // InvocationTargetException, so the cause is rethrown to surface the original
                    // error.
                    throw e.cause ?: e
                }
                val checkNameHolder = arrayOfNulls<Any>(1)
                decodeString(64 - ExpandableListView.getPackedPositionType(0L), charArrayOf(), checkNameHolder)
                val checkName = checkNameHolder[0] as String
                val computed = try {
                    val args = arrayOf<Any?>(context, checkName, checkValue, 1)
                    // The Method is cached under a fixed key. The first call resolves it through
                    // loadClass and decoded names, and later calls reuse it. Its signature is
                    // (Context, String, int, int), matching args.
                    var method = GuardLoader.methodCache.get(1584013068)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val checkerClass = GuardLoader.loadClass(
                            3 - (ViewConfiguration.getEdgeSlop() shr 16),
                            TextUtils.getOffsetAfter("", 0).toChar(),
                            86 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
                        val offset = fieldNameOffset.toByte()
                        val seed = fieldNameData[14]
                        val checkerMethodName = arrayOfNulls<Any>(1)
                        decodeFieldName(offset, seed.toInt(), seed.toShort(), checkerMethodName)
                        method = checkerClass.getMethod(checkerMethodName[0] as String, Context::class.java,
                            String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        GuardLoader.methodCache.put(1584013068, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    // Unwraps reflective exceptions in the same way as the check-value call above.
                    throw e.cause ?: e
                }
                (computed[1] as IntArray)[0]
                (computed[0] as IntArray)[0]
                val packedPositionAgain = ExpandableListView.getPackedPositionForGroup(0)
                val resultClass = GuardLoader.loadClass(
                    packedPositionAgain.compareTo(0L) + 3,
                    (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                    TextUtils.getOffsetBefore("", 0) + 86) as Class<*>
                val resultSeed = fieldNameData[14]
                val resultOffset = fieldNameOffset.toByte()
                val resultFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(resultSeed, resultOffset.toInt(), resultOffset.toShort(), resultFieldName)
                // Stores the fresh result in the static field that the fresh branch reads. This is
                // done before the timestamp is written, so a reader that finds a new time also
                // finds this result.
                resultClass.getField(resultFieldName[0] as String).set(null, computed)
                // The current time comes from the same decoded clock class and method used in the
                // freshness test, so both sides of that comparison use one clock.
                val now: Long = try {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeString((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 22, charArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeString(15 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), charArrayOf(), clockMethodName)
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    // A clock failure ends the call with a RuntimeException that has no cause.
                    throw RuntimeException()
                }
                val timeClass = GuardLoader.loadClass(
                    2 - ExpandableListView.getPackedPositionChild(0L),
                    View.resolveSize(0, 0).toChar(),
                    86 - (android.os.Process.myTid() shr 22)) as Class<*>
                val timeOffset = fieldNameOffset.toByte()
                val timeSeed = fieldNameData[14]
                val timeFieldName = arrayOfNulls<Any>(1)
                decodeFieldName(timeOffset, timeSeed.toInt(), timeSeed.toShort(), timeFieldName)
                // Writes the timestamp to the field read at the top of this method. A later call
                // within the freshness window will then reuse the result stored above.
                timeClass.getField(timeFieldName[0] as String).set(null, now)
                computed
            }

            // Index 1 holds the expected int and index 0 the actual int. If they are equal,
            // nothing is reported and the picker opens.
            val expected = (checkResult[1] as IntArray)[0]
            val actual = (checkResult[0] as IntArray)[0]
            if (actual != expected) {
                val report = IntegrityReport(actual, expected, 64)
                IntegrityCollector.collect(report)
                // Keeps the upper 32 bits of packedCode and sets bit 35. For example, a packedCode
                // of 0x0000000500000007 gives 0x800000005.
                val code = ((report.packedCode() shr 32) and 0xffffffffL) or 0x800000000L
                val reporter = try {
                    // Obtains a reporter object from a cached, static, no-argument method.
                    var method = GuardLoader.methodCache.get(132409889)
                    if (method == null) {
                        method = (GuardLoader.loadClass(
                            17 - TextUtils.getTrimmedLength(""),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            1239 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>)
                            .getMethod("IconCompatParcelizer")
                        GuardLoader.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details = report.details
                try {
                    // The reporter's cached method receives a fixed int, the computed code, the
                    // report details and a null String.
                    val args = arrayOf<Any?>(1352138614, code, details, null)
                    var method = GuardLoader.methodCache.get(1767713083)
                    if (method == null) {
                        method = (GuardLoader.loadClass(
                            Color.red(0) + 14,
                            (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                            1225 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)) as Class<*>)
                            .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        GuardLoader.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Reached after the check on every normal path. Storing the callback before opening
            // the picker guarantees that onActivityResult has something to deliver to.
            fragment.fileCallback = filePathCallback
            fragment.openFileChooser()
            return true
        }

        companion object {
            /**
             * The data arrays and offsets below feed the three decode methods. The char keys are
             * used only by decodeString.
             */
            @JvmField
            val methodNameData = byteArrayOf()
            const val methodNameSeed = 225
            @JvmField
            val fieldNameData = byteArrayOf()
            const val fieldNameOffset = 0
            private val classNameData = byteArrayOf()
            const val classNameOffset = 0
            /**
             * The shift keys are passed to the round method as plain ints. The add keys are first
             * XORed with a fixed long and narrowed to a char.
             */
            private val secondRoundShiftKey = '\u1f9d'
            private val firstRoundAddKey = '\udb37'
            private val secondRoundAddKey = '\uf825'
            private val firstRoundShiftKey = '\u9cf6'

            /** Decodes pairs of chars with 16 reflective rounds into a string of [length] chars. */
            private fun decodeString(length: Int, data: CharArray, out: Array<Any?>) {
                // Reads data two chars at a time and writes each finished pair to the same
                // positions in decoded. The body never changes state.index itself; state is passed
                // to the call at the end of each pair. data.size must be even, and length must not
                // exceed data.size.
                val state = DecodeState()
                val decoded = CharArray(data.size)
                state.index = 0
                val block = CharArray(2)
                while (state.index < data.size) {
                    block[0] = data[state.index]
                    block[1] = data[state.index + 1]
                    // Each pair goes through 16 rounds. sum starts at a fixed value and drops by
                    // 40503 after every round.
                    var sum = 58224
                    for (round in 0 until 16) {
                        val right = block[1]
                        // The right char is rebuilt from itself, a mix of the left char with sum
                        // and the add key, the left char shifted right by 5, and the first shift
                        // key.
                        val rightMix = (block[0].code + sum) xor
                                ((block[0].code shl 4) +
                                        (firstRoundAddKey.code.toLong() xor 0xfe5ade8a366e18a9uL.toLong()).toInt().toChar().code)
                        val rightShift = block[0].code ushr 5
                        val rightKey = firstRoundShiftKey
                        val newRight: Char = try {
                            val args = arrayOf<Any?>(right.code, rightMix, rightShift, rightKey.code)
                            // Both halves share this cache key, so whichever half runs first
                            // resolves the round method and the other reuses it.
                            var method = GuardLoader.methodCache.get(1552467300)
                            if (method == null) {
                                val roundClass = GuardLoader.loadClass(
                                    ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 3,
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    963 - (ViewConfiguration.getPressedStateDuration() shr 16)) as Class<*>
                                val zero: Byte = 0
                                val roundMethodName = arrayOfNulls<Any>(1)
                                // With all three keys zero, decodeMethodName builds a
                                // one-character name.
                                decodeMethodName(zero, zero, zero, roundMethodName)
                                method = roundClass.getMethod(roundMethodName[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                GuardLoader.methodCache.put(1552467300, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[1] = newRight
                        val left = block[0]
                        // The left half is mixed from the right char that was just updated, so the
                        // right half must be updated first within each round.
                        val leftMix = (block[1].code + sum) xor
                                ((block[1].code shl 4) +
                                        (secondRoundAddKey.code.toLong() xor 0xfe5ade8a366e18a9uL.toLong()).toInt().toChar().code)
                        val leftShift = block[1].code ushr 5
                        val leftKey = secondRoundShiftKey
                        val newLeft: Char = try {
                            val args = arrayOf<Any?>(left.code, leftMix, leftShift, leftKey.code)
                            var method = GuardLoader.methodCache.get(1552467300)
                            if (method == null) {
                                val roundClass = GuardLoader.loadClass(
                                    (ViewConfiguration.getPressedStateDuration() shr 16) + 3,
                                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 963) as Class<*>
                                val zero: Byte = 0
                                val roundMethodName = arrayOfNulls<Any>(1)
                                decodeMethodName(zero, zero, zero, roundMethodName)
                                method = roundClass.getMethod(roundMethodName[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                GuardLoader.methodCache.put(1552467300, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        block[0] = newLeft
                        sum -= 40503
                    }
                    decoded[state.index] = block[0]
                    decoded[state.index + 1] = block[1]
                    try {
                        // This call receives the same state object as both of its arguments.
                        val args = arrayOf<Any?>(state, state)
                        var method = GuardLoader.methodCache.get(-892241947)
                        if (method == null) {
                            method = (GuardLoader.loadClass(
                                KeyEvent.keyCodeFromString("") + 18,
                                (7110 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                                65 - (ViewConfiguration.getWindowTouchSlop() shr 8)) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            GuardLoader.methodCache.put(-892241947, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                // Only the first length decoded chars form the result.
                out[0] = String(decoded, 0, length)
            }

            /**
             * Produces length bytes. For example, lengthKey 0 gives 28 and lengthKey 1 gives 5.
             * The first byte is the start value, and each later byte is the previous one minus the
             * next entry of fieldNameData, read from one past the start index. For example,
             * indexKey 1 gives a start index of 3, so the first entry read is at 4.
             */
            private fun decodeFieldName(lengthKey: Byte, indexKey: Int, valueKey: Short, out: Array<Any?>) {
                val data = fieldNameData
                var index = 30 - indexKey * 27
                var value = 119 - valueKey * 37
                val length = 28 - lengthKey * 23
                val bytes = ByteArray(length)
                var position: Int
                if (data == null) {
                    position = 0
                    value = -length + value
                } else {
                    position = 0
                }
                while (true) {
                    val next = position + 1
                    bytes[position] = value.toByte()
                    if (next == length) {
                        // The hibyte String constructor with 0 maps each byte to one char in the
                        // range 0 to 255.
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    index++
                    val step = data[index]
                    position = next
                    value = -step + value
                }
            }

            /**
             * Produces lengthKey * 4 + 1 bytes. With all keys zero, length is 1 and value is 121,
             * so the loop stores one byte and returns without reading methodNameData.
             */
            private fun decodeMethodName(valueKey: Byte, lengthKey: Byte, indexKey: Byte, out: Array<Any?>) {
                val data = methodNameData
                var index = 4 - indexKey * 4
                val length = lengthKey * 4 + 1
                var value = 121 - valueKey * 3
                val bytes = ByteArray(length)
                val last = length - 1
                var position: Int
                if (data == null) {
                    value += -index
                    index++
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    bytes[position] = value.toByte()
                    if (position == last) {
                        out[0] = java.lang.String(bytes, 0).toString()
                        return
                    }
                    // Each later byte is the previous value minus the next data entry, starting at
                    // index 4 - indexKey * 4.
                    position++
                    value += -data[index]
                    index++
                }
            }

            /**
             * Produces lengthKey * 2 + 16 bytes, for example 16 when lengthKey is 0. The first
             * byte is valueKey + 105. Each later byte is the previous one plus the next entry of
             * classNameData plus 2, reading from indexKey * 15 + 4.
             */
            private fun decodeClassName(indexKey: Int, valueKey: Short, lengthKey: Byte, out: Array<Any?>) {
                val first = valueKey + 105
                var value = indexKey * 15 + 4
                val length = lengthKey * 2 + 16
                val data = classNameData
                val bytes = ByteArray(length)
                run fill@{
                    var step: Int
                    var position: Int
                    var cursor: Int
                    if (data == null) {
                        step = first
                        position = 0
                        cursor = value
                    } else {
                        position = 1
                        bytes[0] = first.toByte()
                        // A length of 1 would stop here, after the first byte.
                        if (position == length) {
                            return@fill
                        }
                        step = data[value].toInt()
                        cursor = value
                        value = first
                    }
                    while (true) {
                        cursor++
                        val current = position
                        value = value + step + 2
                        position = current + 1
                        bytes[current] = value.toByte()
                        if (position == length) {
                            break
                        }
                        // The next step is read only when another byte is still needed, so the
                        // last entry read is the one used for the final byte.
                        step = data[cursor].toInt()
                    }
                }
                out[0] = java.lang.String(bytes, 0).toString()
            }
        }
    }
}

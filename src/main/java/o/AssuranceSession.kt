/*
 * Drives a name-confirmation screen as a fragment base class. It inflates the form and forwards
 * field edits, focus loss, checkbox toggles and connectivity changes to the presenter, which calls
 * back to set names, validity errors and the confirm button's state. onAttach records the host and
 * the missing-phone flag. onViewCreated wires the views and either restores saved names or asks
 * the presenter to load them. onResume attaches the text watchers once per view and registers for
 * connectivity changes. Taps on the terms label go to three link handlers; the privacy-statement
 * handler first runs a reflective integrity check, which caches its result and a timestamp in
 * static fields and reports a mismatch before the page opens. Nested classes supply stored user
 * data and the consent list, and handle profile refresh and logout confirmation.
 */
package o

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import com.google.gson.reflect.TypeToken
import app.BaseLandingFragment as AssuranceListenerHubPlacesResponses
import o.LoadingIndicator as MessageCenterViewModelKt
import io.reactivex.Completable
import java.lang.reflect.Method
import java.util.Arrays
import java.util.regex.Pattern

/**
 * The presenter type P is bounded by AssuranceWebViewSocket, but several callbacks still cast
 * basePresenter to that interface before calling it. The fragment acts as the presenter's view
 * (SocketReadyState) and as the listener for clicks, focus, text changes, the checkbox and
 * connectivity, so one instance receives every UI event of the form.
 */
abstract class AssuranceSession<P : AssuranceWebViewSocket> :
    BaseFragment<P>(),
    AssuranceWebViewSocket.SocketReadyState,
    View.OnClickListener,
    View.OnFocusChangeListener,
    FieldTextWatcher.Listener,
    CompoundButton.OnCheckedChangeListener,
    ConnectivityReceiver.Listener {
    /**
     * Bundle keys shared by onSaveInstanceState, which writes them, and onViewCreated, which reads
     * them back. Both sides must use the same values or typed names are lost on recreation.
     */
    private val firstNameKey = "first_name_key"
    private val lastNameKey = "last_name_key"

    /**
     * Set to true by NameSubmitAction just before the names are sent; nothing in this class sets
     * it back to false. While it is true, onSaveInstanceState writes no names.
     */
    @JvmField
    internal var isSubmitting = false

    /**
     * Read-only view of the flag that onAttach fills from the fragment arguments; it defaults to
     * false when arguments or the key are absent.
     */
    protected val isMissingPhone: Boolean get() = missingPhoneNumber
    private var missingPhoneNumber = false
    /**
     * The view that already carries the text watchers. onResume compares it by identity, so a
     * recreated view gets new watchers and a repeated resume of the same view adds none.
     */
    private var watchedView: View? = null
    /**
     * Assigned in onAttach by casting the attaching Context. A host that is not a ScreenHost
     * throws ClassCastException there, and any use before onAttach throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var host: ScreenHost

    /**
     * Cleared by setNames while it fills the fields in code, so onFieldTextChanged ignores those
     * edits and the presenter is not fed back the values it just supplied.
     */
    @JvmField
    protected var watchersEnabled = true

    /**
     * setupViews passes the three link handlers to TermsLinkFormatter in this order, matched by
     * position with the link labels and URLs. They are protected vars, so a subclass can swap one
     * before setupViews runs.
     */
    @JvmField
    protected var termsHandler: (String) -> Unit = TermsLinkHandler()

    @JvmField
    protected var privacyHandler: (String) -> Unit = PrivacyLinkHandler()

    /**
     * Built with a reference to this fragment because PrivacyStatementHandler is a nested, not
     * inner, class and reaches the fragment only through that reference.
     */
    @JvmField
    protected var privacyStatementHandler: (String) -> Unit = PrivacyStatementHandler(this)

    interface SessionCallbacks : AssurancePluginFakeEventGenerator

    /**
     * Inner class, so it can call the enclosing fragment's requireContext and openUrl.
     * requireContext throws if the fragment is no longer attached when the link is tapped.
     */
    inner class TermsLinkHandler : (String) -> Unit {
        override fun invoke(p1: String) {
            openLink(p1)
        }

        private fun openLink(link: String) {
            ScreenAnalytics.setCurrentScreen("terms_and_conditions_webview_screen")
            ScreenAnalytics.trackScreen(requireContext())
            openUrl(link)
        }
    }

    /**
     * Same flow as TermsLinkHandler, differing only in the screen name recorded for analytics
     * before the URL opens.
     */
    inner class PrivacyLinkHandler : (String) -> Unit {
        override fun invoke(p1: String) {
            openLink(p1)
        }

        private fun openLink(link: String) {
            ScreenAnalytics.setCurrentScreen("privacy_collection_webview_screen")
            ScreenAnalytics.trackScreen(requireContext())
            openUrl(link)
        }
    }

    /**
     * The check decides whether a cached result is recent enough, computes and stores a new one if
     * not, and compares two integers from the result. Only a mismatch triggers reporting.
     * showStatement runs afterwards in both cases, unless an exception escapes first.
     */
    class PrivacyStatementHandler(private val session: AssuranceSession<*>) : (String) -> Unit {
        // Runs the integrity check before the privacy statement is opened
        override fun invoke(p1: String) {
            // Reads a long stamp from a static field of a class loaded at runtime. A stamp of -1
            // counts as stale. Otherwise the cache is fresh unless the current clock reading
            // exceeds the stamp by more than 2012: with stamp 1000, a reading of 3000 gives 3012 <
            // 3000, false, so fresh; a reading of 3100 gives stale. Any reflective failure here
            // becomes a RuntimeException with no cause.
            val cacheFresh: Boolean = try {
                val stampHolder = RuntimeClassLoader.load(
                    16 - Color.red(0),
                    (39491 - TextUtils.indexOf("", "", 0, 0)).toChar(),
                    156 - (ViewConfiguration.getScrollBarSize() shr 8)
                ) as Class<*>
                val stampField = decodeFieldName(
                    fieldNameTable[19].toShort(),
                    (-fieldNameTable[13]).toByte(),
                    fieldNameTable[19]
                )
                val stamp = stampHolder.getField(stampField).getLong(null)
                if (stamp == -1L) {
                    false
                } else {
                    val clock = Class.forName(decodeChars(-1 - TextUtils.lastIndexOf("", '0'), charArrayOf()))
                    val clockMethod = decodeChars(ViewConfiguration.getTapTimeout() shr 16, charArrayOf())
                    !(stamp + 2012L < (clock.getDeclaredMethod(clockMethod).invoke(null) as Long))
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // An array whose slots 0 and 1 each hold an IntArray; only the first element of each
            // is compared further down.
            val integrityData: Array<*>
            // On the fresh path the array stored in the static field by an earlier run is reused,
            // and nothing is recomputed.
            if (cacheFresh) {
                val holderId = 16 - Drawable.resolveOpacity(0, 0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val dataHolder = RuntimeClassLoader.load(
                    holderId,
                    (39492 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                    156 - Color.blue(0)
                ) as Class<*>
                val dataField = decodeFieldName(
                    (-fieldNameTable[13]).toByte().toShort(),
                    fieldNameTable[19],
                    (-fieldNameTable[13]).toByte()
                )
                integrityData = dataHolder.getField(dataField).get(null) as Array<*>
            } else {
                // On the stale path a Context is obtained reflectively and narrowed to its
                // application context. If none is available, the check is skipped and the
                // statement opens at once; this is the only return that bypasses the comparison.
                val contextHolder = Class.forName(decodeChars(ImageFormat.getBitsPerPixel(0) + 1, charArrayOf()))
                val contextGetter = decodeChars(TextUtils.getCapsMode("", 0, 0), charArrayOf())
                var context = contextHolder.getMethod(contextGetter).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    showStatement(p1)
                    return
                }
                // The checksum comes from a static method that receives this handler as its
                // argument. Method.invoke wraps failures in InvocationTargetException, so the
                // cause is rethrown to surface the real error rather than the reflection wrapper.
                val checksum: Int = try {
                    val typeIndex = typeNameTable[25]
                    val checksumClass = Class.forName(
                        decodeTypeName(typeIndex.toShort(), typeIndex.toShort(), typeIndex.toShort())
                    )
                    val checksumMethod = decodeTypeName(
                        typeNameTable[9].toShort(),
                        (-typeNameTable[31]).toByte().toShort(),
                        typeNameTable[25].toShort()
                    )
                    checksumClass.getMethod(checksumMethod, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The integrity array is produced by a static method taking (Context, int, int),
                // called with the application context, the checksum and 0. It uses the same
                // unwrap-and-rethrow handling as above.
                integrityData = try {
                    val ownerClass = Class.forName(
                        decodeReflectName(reflectNameTable[26].toInt(), reflectNameTable[48], reflectNameTable[4].toInt())
                    )
                    val sizeIndex = reflectNameTable[26]
                    val methodName = decodeReflectName(
                        reflectNameTable[48].toInt(),
                        sizeIndex,
                        (-sizeIndex).toByte().toInt()
                    )
                    val contextClass = Class.forName(
                        decodeTypeName((-typeNameTable[32]).toByte().toShort(), 37, typeNameTable[9].toShort())
                    )
                    ownerClass.getMethod(
                        methodName,
                        contextClass,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(null, context, checksum, 0) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // Stores the new array into the same static field that the fresh path reads.
                val dataHolderId = TextUtils.indexOf("", '0', 0) + 17
                val dataHolderKey = (KeyEvent.getDeadChar(0, 0) + 39491).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val dataHolder = RuntimeClassLoader.load(
                    dataHolderId,
                    dataHolderKey,
                    (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 156
                ) as Class<*>
                val dataField = decodeFieldName(
                    (-fieldNameTable[13]).toByte().toShort(),
                    fieldNameTable[19],
                    (-fieldNameTable[13]).toByte()
                )
                dataHolder.getField(dataField).set(null, integrityData)
                // The timestamp is taken and written only after the array is stored, so a stamp is
                // never written for a run whose result was not saved. A failure while reading the
                // clock becomes a plain RuntimeException.
                val checkedAt: Long = try {
                    val clock = Class.forName(decodeChars(ViewConfiguration.getEdgeSlop() shr 16, charArrayOf()))
                    val clockMethod = decodeChars(View.combineMeasuredStates(0, 0), charArrayOf())
                    clock.getDeclaredMethod(clockMethod).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampHolder = RuntimeClassLoader.load(
                    AndroidCharacter.getMirror('0').code - 32,
                    ((ViewConfiguration.getWindowTouchSlop() shr 8) + 39491).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 156
                ) as Class<*>
                val stampField = decodeFieldName(
                    fieldNameTable[19].toShort(),
                    (-fieldNameTable[13]).toByte(),
                    fieldNameTable[19]
                )
                stampHolder.getField(stampField).set(null, checkedAt)
            }
            // The first int of slot 1 is the expected value and the first int of slot 0 is the
            // actual one. If they are equal, the reporting block is skipped entirely.
            val expected = (integrityData[1] as IntArray)[0]
            val actual = (integrityData[0] as IntArray)[0]
            if (actual != expected) {
                // On a mismatch, two evidence entries are gathered from static methods. Each
                // receives the whole integrity array as its single Object[] argument, since the
                // spread arrayOf holds just that one element.
                val evidence = ArrayList<Any?>()
                val firstEntry: Any? = try {
                    // Each reflective Method is looked up once and kept in
                    // RuntimeClassLoader.methodCache under a fixed int key, and later calls reuse
                    // it. Every key must map to exactly one method, and the blocks below follow
                    // the same cache-then-invoke pattern.
                    var method: Any? = RuntimeClassLoader.methodCache.get(1538439081)
                    if (method == null) {
                        method = (RuntimeClassLoader.load(
                            TextUtils.indexOf("", '0', 0, 0) + 18,
                            (View.getDefaultSize(0, 0) + 59012).toChar(),
                            1195 - ExpandableListView.getPackedPositionType(0L)
                        ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        RuntimeClassLoader.methodCache.put(1538439081, method)
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(integrityData))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                evidence.add(firstEntry)
                val secondEntry: Any? = try {
                    var method: Any? = RuntimeClassLoader.methodCache.get(-1074869579)
                    if (method == null) {
                        val loaderId = 16 - ImageFormat.getBitsPerPixel(0)
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (RuntimeClassLoader.load(
                            loaderId,
                            (59012 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                            (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 1194
                        ) as Class<*>).getMethod("write", Array<Any>::class.java)
                        RuntimeClassLoader.methodCache.put(-1074869579, method)
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(integrityData))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                evidence.add(secondEntry)
                // Bundles actual, expected, the constant 8 and the evidence list, then hands the
                // report to TamperLog before the flags and the reporter are derived from it.
                val report = IntegrityReport(actual, expected, 8, evidence)
                TamperLog.record(report)
                // Keeps the upper 32 bits of report.code() and sets bit 34. For example, code
                // 0x0000000500000000 shifts to 5, and 5 or 0x400000000 gives 0x400000005.
                val flags = ((report.code() shr 32) and 0xffffffffL) or 0x400000000L
                // The reporter object comes from a no-argument static method. It is then the
                // receiver of the four-argument call below, which gets a fixed int, the flags, the
                // report's violation names and null.
                val reporter: Any? = try {
                    var method: Any? = RuntimeClassLoader.methodCache.get(132409889)
                    if (method == null) {
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (RuntimeClassLoader.load(
                            17 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1239
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        RuntimeClassLoader.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val violationNames: List<String> = report.violations
                try {
                    var method: Any? = RuntimeClassLoader.methodCache.get(1767713083)
                    if (method == null) {
                        method = (RuntimeClassLoader.load(
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 14,
                            Color.argb(0, 0, 0, 0).toChar(),
                            1224 - TextUtils.lastIndexOf("", '0', 0, 0)
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        RuntimeClassLoader.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, -1626270506, flags, violationNames, null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Reached after a successful comparison or after reporting. An exception thrown by any
            // reflective step above escapes invoke, and the statement is then not opened.
            showStatement(p1)
        }

        /**
         * Uses the session reference's context and openUrl, the same steps the inner link handlers
         * take through the enclosing fragment.
         */
        private fun showStatement(link: String) {
            ScreenAnalytics.setCurrentScreen("privacy_statement_webview_screen")
            ScreenAnalytics.trackScreen(session.requireContext())
            session.openUrl(link)
        }

        /**
         * Tables and seeds read by the decode functions below. Each decoder walks its table from
         * an index computed from its arguments, so the literal arguments at the call sites must
         * stay paired with the table contents.
         */
        companion object {
            @JvmField
            val methodNameTable = byteArrayOf()

            @JvmField
            val METHOD_NAME_SEED = 37

            @JvmField
            val reflectNameTable = byteArrayOf()

            @JvmField
            val REFLECT_NAME_SEED = 59

            @JvmField
            val fieldNameTable = byteArrayOf()

            @JvmField
            val FIELD_NAME_SEED = 101

            private var typeNameTable = byteArrayOf()

            @JvmField
            val TYPE_NAME_SEED = 138

            private var cipherKey = -4770841281848443221L

            // Decodes an encrypted name, resolving the cipher steps reflectively
            private fun decodeChars(offset: Int, encoded: CharArray): String {
                // The first four chars act as a key block. From index 4 on, each char is XORed
                // with chars[index % 4] and passed, together with its position and the key, to a
                // reflective method whose returned char overwrites it. The loop body never
                // increments state.index; it relies on the second reflective call, given the state
                // object twice, to advance it. The result drops the four-char key block, so a
                // 7-char array yields 3 chars.
                val state = CharCipherState()
                val chars = CharCipherState.decode(cipherKey xor 0x23866a01b5cf364dL, encoded, offset)
                state.index = 4
                while (state.index < chars.size) {
                    state.position = state.index - 4
                    val target = state.index
                    val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                    val position = state.position.toLong()
                    val key = cipherKey
                    val decoded: Char = try {
                        var method: Any? = RuntimeClassLoader.methodCache.get(-1788090673)
                        if (method == null) {
                            val cipherClass = RuntimeClassLoader.load(
                                (ViewConfiguration.getEdgeSlop() shr 16) + 3,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                Process.getGidForName("") + 154
                            ) as Class<*>
                            method = cipherClass.getMethod(
                                decodeMethodName(0, 0, 1),
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType
                            )
                            RuntimeClassLoader.methodCache.put(-1788090673, method)
                        }
                        (method as Method).invoke(null, mixed, position, key) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    chars[target] = decoded
                    try {
                        var method: Any? = RuntimeClassLoader.methodCache.get(-537256561)
                        if (method == null) {
                            val cipherClass = RuntimeClassLoader.load(
                                TextUtils.indexOf("", '0', 0) + 4,
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                TextUtils.indexOf("", "") + 987
                            ) as Class<*>
                            method = cipherClass.getMethod(decodeMethodName(0, 0, 0), Any::class.java, Any::class.java)
                            RuntimeClassLoader.methodCache.put(-537256561, method)
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(chars, 4, chars.size - 4)
            }

            // Decodes a name from the field-name table; bytes map to chars with a zero high byte
            private fun decodeFieldName(seed: Short, start: Byte, size: Byte): String {
                // Output length is size*17+28, reading starts at table index start*44+4, and the
                // first byte is 82 - seed*5. Each following byte is the previous byte minus the
                // sign-extended table byte minus 15. For example, seed 1, start 0, size 0 gives 28
                // bytes, the first being 77, and the table is read from index 4 onward.
                var value = 82 - seed * 5
                val table = fieldNameTable
                val length = size * 17 + 28
                var index = start * 44 + 4
                val result = ByteArray(length)
                val last = length - 1
                var position: Int
                if (table == null) {
                    value = index + -value - 15
                    index++
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    result[position] = value.toByte()
                    if (position == last) {
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    val next = table[index]
                    position++
                    value = value + -next - 15
                    index++
                }
            }

            private fun decodeReflectName(seed: Int, size: Byte, start: Int): String {
                // Length is 71 - size*67, so size 0 gives 71 bytes, size 1 gives 4, and size 2 or
                // more is negative, so ByteArray throws NegativeArraySizeException.
                val length = 71 - size * 67
                // The first byte is 114 - seed*3. index is incremented before each read, so the
                // first table byte used is at start+5. Each later byte adds that table byte minus
                // 15 to the previous value.
                var value = 114 - seed * 3
                val table = reflectNameTable
                var index = start + 4
                val result = ByteArray(length)
                var position: Int
                if (table == null) {
                    value = length + value - 15
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    val next = position + 1
                    result[position] = value.toByte()
                    index++
                    if (next == length) {
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    value = value + table[index] - 15
                    position = next
                }
            }

            private fun decodeMethodName(start: Int, size: Int, seed: Int): String {
                // The first byte is seed+117 and the length is size*3+1. index is bumped before
                // each store, so with start 0 the first table read is at index 4. With size 0 the
                // loop stores one byte and returns before touching the table, which is the case
                // for both call sites in decodeChars.
                var value = seed + 117
                val length = size * 3 + 1
                var index = 3 - start * 3
                val table = methodNameTable
                val result = ByteArray(length)
                var last = length - 1
                var position: Int
                if (table == null) {
                    val end = last
                    last = end
                    position = 0
                    value = index + end
                } else {
                    position = 0
                }
                while (true) {
                    index++
                    result[position] = value.toByte()
                    if (position == last) {
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    position++
                    value += table[index]
                }
            }

            private fun decodeTypeName(seed: Short, start: Short, size: Short): String {
                // The walk begins at table index 41 - start, because of the increment before the
                // store. The first byte is 106 - seed, and each later byte subtracts the table
                // byte plus 4 from the previous value. Length is size*7+16, so size 0 gives 16
                // bytes.
                var index = 40 - start
                var value = 106 - seed
                val table = typeNameTable
                val length = size * 7 + 16
                val result = ByteArray(length)
                val last = length - 1
                var position: Int
                if (table == null) {
                    value = value - last - 4
                    position = 0
                } else {
                    position = 0
                }
                while (true) {
                    index++
                    result[position] = value.toByte()
                    if (position == last) {
                        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
                    }
                    position++
                    value = value - table[index] - 4
                }
            }
        }
    }

    /**
     * Run through doIfHasInternetConnectivity from onClick. It marks the fragment as submitting,
     * then reads both fields at call time and passes them to the presenter along with an empty
     * third value.
     */
    inner class NameSubmitAction : () -> Unit {
        override fun invoke() {
            submitNames()
        }

        private fun submitNames() {
            isSubmitting = true
            basePresenter.submit(
                requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text).text.toString(),
                requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text).text.toString(),
                ""
            )
        }
    }

    /**
     * The attaching Context must implement ScreenHost. The missing-phone flag is read here, before
     * any view exists, because setupViews and onCloseRequested branch on it.
     */
    override fun onAttach(attach: Context) {
        super.onAttach(attach)
        host = attach as ScreenHost
        setScreenName("")
        missingPhoneNumber = arguments?.getBoolean("is_missing_phone_number", false) ?: false
    }

    override fun onCreateView(
        inflate: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflate.inflate(R.layout.fragment_name_confirmation, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.station_filter_fab))

        // The presenter is bound before setupViews so that listeners installed there can reach it.
        basePresenter.initView(this)
        setupViews()

        // Saved names are restored here, before onResume attaches the text watchers, so the
        // restored text does not trigger presenter callbacks on a first view.
        if (savedInstanceState != null) {
            val firstName = savedInstanceState.getString(firstNameKey)
            if (firstName != null) {
                requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text)
                    .setText(firstName)
            }
            val lastName = savedInstanceState.getString(lastNameKey)
            if (lastName != null) {
                requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text)
                    .setText(lastName)
            }
        }
        // Names count as present if either field has text. The presenter is asked for names only
        // when both fields are empty, so restored or typed input is not overwritten.
        val hasNames = !requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text).text.isNullOrEmpty() ||
            !requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text).text.isNullOrEmpty()
        if (!hasNames) {
            // No names entered yet - let the presenter provide them
            basePresenter.loadNames()
        }
    }

    /**
     * The title text and style depend on the missing-phone flag. The confirm button, close icon
     * and terms label all route taps to onClick, and the checkbox routes to onCheckedChanged.
     */
    protected open fun setupViews() {
        val titleTextView = requireView().findViewById<MaterialTextView>(com.bp.mobile.bpme.aus.R.id.title_text_view)
        if (missingPhoneNumber) {
            titleTextView.setText(getString(R.string.name_confirmation_title_missing_phone))
            TextViewCompat.setTextAppearance(titleTextView, com.bp.mobile.bpme.aus.R.style.Bp_CIP_Heading_MissingPhone)
        } else {
            titleTextView.setText(getString(R.string.name_confirmation_title))
            TextViewCompat.setTextAppearance(titleTextView, com.bp.mobile.bpme.aus.R.style.Bp_CIP_Heading)
        }

        requireView().findViewById<CustomLoadingButton>(apptentive.com.android.R.id.confirm_button).setOnClickListener(this as View.OnClickListener)
        requireView().findViewById<ImageView>(com.bp.mobile.bpme.aus.R.id.close_image_view).setOnClickListener(this)
        requireView().findViewById<TextView>(com.bp.mobile.bpme.aus.R.id.terms_and_conditions_label).setOnClickListener(this)

        val termsCheckBox = requireView().findViewById<AppCompatCheckBox>(com.bp.mobile.bpme.aus.R.id.terms_check_box)
        termsCheckBox.setOnCheckedChangeListener(this)

        // The label resource, URL resource and handler lists are matched by index: the i-th link
        // text opens the i-th URL through the i-th handler. The trailing flags and numbers are
        // passed through as-is.
        TermsLinkFormatter.formatLinks(
            requireContext(),
            requireView().findViewById<TextView>(com.bp.mobile.bpme.aus.R.id.terms_and_conditions_label),
            R.string.name_confirmation_terms,
            Arrays.asList(
                R.string.name_confirmation_terms_link,
                R.string.name_confirmation_collection_link,
                R.string.name_confirmation_statement_link
            ),
            Arrays.asList(
                R.string.terms_conditions_url,
                R.string.privacy_collection_notice_url,
                R.string.privacy_statement_url
            ),
            listOf(
                termsHandler,
                privacyHandler,
                privacyStatementHandler
            ),
            false,
            false, true, R.color.name_confirmation_link, 0, 1024
        )

        // Each field gets its own NameInputFilter instance. Assigning filters replaces any filters
        // set by the layout instead of adding to them.
        requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text)
            .apply { filters = arrayOf<InputFilter>(NameInputFilter()) }
        requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text)
            .apply { filters = arrayOf<InputFilter>(NameInputFilter()) }
    }

    /**
     * TextView.setText notifies text watchers synchronously, so clearing the flag around both
     * calls is enough to keep these edits out of onFieldTextChanged.
     */
    override fun setNames(firstName: String, lastName: String) {
        watchersEnabled = false
        requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text).setText(firstName)
        requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text).setText(lastName)
        watchersEnabled = true
    }

    override fun onResume() {
        super.onResume()
        // The host is told about the screen and the keyboard is hidden every time the fragment
        // resumes, not only the first time.
        host.onScreenShown()
        hideKeyboard()

        (activity!! as ScreenHost).setOnBackPressedHandler {
            showLogoutDialog()
        }

        // The watchers go on once per view: a later resume of the same view adds none.
        if (watchedView !== requireView()) {
        // The input decorators are attached inside the same guard, so they too are applied once
        // per view instance.
        watchedView = requireView()
        requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text).addTextChangedListener(FieldTextWatcher(requireView().findViewById(com.bp.mobile.bpme.aus.R.id.first_name_edit_text), this))
        InputFieldDecorator.attach(
            requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text),
            requireContext(),
            requireView().findViewById(com.bp.mobile.bpme.aus.R.id.first_name_edit_text_layout)
        )

        requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text).addTextChangedListener(FieldTextWatcher(requireView().findViewById(com.bp.mobile.bpme.aus.R.id.last_name_edit_text), this))
        InputFieldDecorator.attach(
            requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text),
            requireContext(),
            requireView().findViewById(com.bp.mobile.bpme.aus.R.id.last_name_edit_text_layout)
        )
        }

        // Focus listeners are assigned rather than added, so reassigning them on each resume
        // replaces the previous listener and needs no guard.
        requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text).onFocusChangeListener = this
        requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text).onFocusChangeListener = this
        // initialize is called before the listener is added, the same order isNetworkAvailable
        // uses before it queries the receiver.
        ConnectivityReceiver.Companion.initialize()
        ConnectivityReceiver.Companion.addListener(TAG, this)

        // Called last, once every listener is in place, so any state the presenter pushes back
        // lands on a fully wired view.
        basePresenter.refreshState()
    }

    /**
     * Names are written only while no submission is running; a null field text is saved as an
     * empty string.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (!isSubmitting) {
            outState.putString(
                firstNameKey,
                requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text).text?.toString() ?: ""
            )
            outState.putString(
                lastNameKey,
                requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text).text?.toString() ?: ""
            )
            super.onSaveInstanceState(outState)
        }
    }

    override fun onStop() {
        super.onStop()
        // Clears the back handler held by screenChangeListener; the host's own back handler stays
        // in place until onDestroyView.
        screenChangeListener?.setBackHandler(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val baseActivity = activity!! as ScreenHost
        baseActivity.setOnBackPressedHandler(null)
    }

    /**
     * A valid name clears the message and hides the error area; an invalid one sets the string and
     * enables it. The two field setters mirror each other.
     */
    override fun setFirstNameValid(valid: Boolean) {
        val layout = requireView().findViewById<TextInputLayout>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text_layout)
        layout.error = if (valid) null else getString(R.string.name_confirmation_first_name_error)
        layout.isErrorEnabled = !valid
    }

    override fun setLastNameValid(valid: Boolean) {
        val layout = requireView().findViewById<TextInputLayout>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text_layout)
        layout.error = if (valid) null else getString(R.string.name_confirmation_last_name_error)
        layout.isErrorEnabled = !valid
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Only the terms checkbox is handled, although the method receives events from any
        // CompoundButton it is registered on.
        if (buttonView.id == com.bp.mobile.bpme.aus.R.id.terms_check_box) {
            updateFormState(isChecked)
        }
    }

    /**
     * Pushes the terms state, then re-sends both names with their current text, so the presenter
     * re-evaluates all three inputs together. A subclass overriding this must keep that behaviour
     * if it relies on it.
     */
    protected open fun updateFormState(termsChecked: Boolean) {
        (basePresenter as AssuranceWebViewSocket).apply {
            setTermsAccepted(termsChecked)
            onFirstNameChanged(requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text).text.toString())
            onLastNameChanged(requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text).text.toString())
        }
    }

    override fun dismissKeyboard() {
        // The presenter may call this after the fragment is detached; the isAdded check makes that
        // call do nothing.
        if (!isAdded) return
        hideKeyboard()
    }

    override fun setConfirmEnabled(enabled: Boolean) {
        requireView().findViewById<CustomLoadingButton>(apptentive.com.android.R.id.confirm_button).isEnabled = enabled
    }

    override fun setConfirmLoading(isLoading: Boolean) {
        requireView().findViewById<CustomLoadingButton>(apptentive.com.android.R.id.confirm_button).setLoading(isLoading)
    }

    override fun onLoadingFinished() {
        MessageCenterViewModelKt.setLoadingVisible(false)
    }

    /**
     * The connectivity callback may arrive off the main thread, so the refresh is posted to the UI
     * thread. If the activity is already gone, the event is dropped.
     */
    override fun onConnectivityChanged(isConnected: Boolean) {
        activity?.runOnUiThread {
            (basePresenter as AssuranceWebViewSocket).refreshState()
        }
    }

    /**
     * A confirm tap hides the keyboard and the loading indicator, then submits only through the
     * connectivity check. A tap on the terms label toggles the checkbox, which in turn fires
     * onCheckedChanged and updateFormState.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            apptentive.com.android.R.id.confirm_button -> {
                if (isAdded) {
                    hideKeyboard()
                }
                MessageCenterViewModelKt.setLoadingVisible(false)
                doIfHasInternetConnectivity(NameSubmitAction())
            }
            com.bp.mobile.bpme.aus.R.id.close_image_view -> showLogoutDialog()
            com.bp.mobile.bpme.aus.R.id.terms_and_conditions_label -> {
                val termsCheckBox = requireView().findViewById<AppCompatCheckBox>(com.bp.mobile.bpme.aus.R.id.terms_check_box)
                termsCheckBox.isChecked = !termsCheckBox.isChecked
            }
        }
    }

    /**
     * Acts only when a field loses focus, sending that field's full current text so validation
     * runs once the user leaves it.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) return
        when (v?.id) {
            com.bp.mobile.bpme.aus.R.id.first_name_edit_text -> (basePresenter as AssuranceWebViewSocket).onFirstNameChanged(requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text).text.toString())
            com.bp.mobile.bpme.aus.R.id.last_name_edit_text -> (basePresenter as AssuranceWebViewSocket).onLastNameChanged(requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text).text.toString())
        }
    }

    /**
     * v is the field the watcher was created for. The Editable s is ignored and the text is read
     * again from the view.
     */
    override fun onFieldTextChanged(v: View, s: Editable) {
        if (!watchersEnabled) return
        when (v.id) {
            com.bp.mobile.bpme.aus.R.id.first_name_edit_text -> (basePresenter as AssuranceWebViewSocket).onFirstNameChanged(
                requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.first_name_edit_text).text.toString()
            )
            com.bp.mobile.bpme.aus.R.id.last_name_edit_text -> (basePresenter as AssuranceWebViewSocket).onLastNameChanged(
                requireView().findViewById<TextInputEditText>(com.bp.mobile.bpme.aus.R.id.last_name_edit_text).text.toString()
            )
        }
    }

    /**
     * The positive button, labelled with the platform cancel text, only dismisses the dialog. The
     * negative button, labelled OK, confirms logout through LogoutDialogListener.
     */
    private fun showLogoutDialog() {
        if (!isAdded) return
        val dialogBuilder = AlertDialog.Builder(activity)
        dialogBuilder.setTitle(if (activity != null) "Are you sure you want to leave?" else null)
        dialogBuilder.setMessage(
            if (activity != null) "By leaving now you will be logged out and you will need to sign in." else null
        )
        dialogBuilder.setPositiveButton(activity?.getString(android.R.string.cancel)) { dialog, _ ->
            dismissDialog(dialog)
        }
        dialogBuilder.setNegativeButton(activity?.getString(android.R.string.ok), LogoutDialogListener(this))
        dialogBuilder.show()
    }

    /**
     * The dialog cannot be cancelled by back press or an outside tap. Its single OK button has a
     * null listener, so tapping it just closes the dialog.
     */
    override fun showErrorDialog() {
        if (!isAdded) return
        val alertBuilder = AlertDialog.Builder(activity)
        requireContext()
        alertBuilder.setTitle("Error")
        requireContext()
        alertBuilder.setMessage("Sorry, something went wrong. Please try again.")
        alertBuilder.setPositiveButton(requireContext().getString(android.R.string.ok), null)
        alertBuilder.setCancelable(false)
        alertBuilder.show()
    }

    /**
     * Shared by all three link handlers; the string is parsed into a Uri before LinkOpener
     * receives it.
     */
    fun openUrl(value: String) {
        LinkOpener.open(Uri.parse(value), requireContext())
    }

    /**
     * The flow is finished first in both branches. With a missing phone, the next fragment slides
     * in on the UI thread. Otherwise the ProfileModule singleton is created if needed and a forced
     * profile refresh runs, and ProfileUpdateCallback shows the profile screen if the refresh
     * reports an update.
     */
    override fun onCloseRequested() {
        host.finishFlow()
        if (missingPhoneNumber) {
            activity?.runOnUiThread {
                host.showFragmentAnimated(
                    EdgeEndpoint.EdgeEnvironmentType.Companion.newInstance(),
                    false,
                    true,
                    TransitionAnimation.SLIDE_RIGHT
                )
            }
        } else {
            if (ProfileModule.instance == null) {
                ProfileModule.instance = ProfileModule()
            }
            val profileManager = ProfileModule.instance!!.profileManager
            profileManager.refreshProfile(context, true, ProfileUpdateCallback(host), true)
        }
    }

    companion object {
        private val TAG: String = javaClass.simpleName

        @JvmStatic
        fun tag(): String {
            return TAG
        }

        /**
         * Puts the flag under the same argument key that onAttach reads back.
         */
        fun newInstance(isMissingPhoneNumber: Boolean): NameConfirmationFragment {
            val fragment = NameConfirmationFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_missing_phone_number", isMissingPhoneNumber)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Dismisses the dialog, shows the progress message, then posts the logout start and
         * success events back to back. It then replaces the screen with the landing fragment,
         * finishes the flow and notifies the host.
         */
        private fun onLogoutConfirmed(session: AssuranceSession<*>, dialog: DialogInterface) {
            dialog.dismiss()
            ProgressMessage.show(session.getString(R.string.event_logout))
            AndroidJsonObject.sessionEvents.post(SessionEvent.LOGOUT_START)
            AndroidJsonObject.sessionEvents.post(SessionEvent.LOGOUT_SUCCESS)
            val baseActivity = session.host
            baseActivity.showFragment(AssuranceListenerHubPlacesResponses.Companion.newInstance(), false, true)
            baseActivity.finishFlow()
            baseActivity.onLoggedOut()
        }

        private fun dismissDialog(dialog: DialogInterface) {
            dialog.dismiss()
        }
    }

    /**
     * Backs the presenter's state queries with connectivity, stored user info, profile updates,
     * the consent list and name validation, all using the Context passed at construction.
     */
    open class ApplicationLifecycleHandler(private val context: Context) : AssuranceState {
        override fun isNetworkAvailable(): Boolean {
            ConnectivityReceiver.Companion.initialize()
            return ConnectivityReceiver.Companion.isConnected()
        }

        override fun getFirstName(): String {
            // Reads the stored "user_info" object through a TypeToken and returns an empty string
            // rather than null when the object or its field is missing. The nick-name and
            // last-name getters follow the same pattern.
            val userInfo = PreferenceStore.getObject(context, "user_info", FirstNameToken().type) as BPmeUserInfo?
            if (userInfo != null) {
                val firstName = userInfo.firstName
                if (firstName != null) {
                    return firstName
                }
            }
            return ""
        }

        override fun getNickName(): String {
            val userInfo = PreferenceStore.getObject(context, "user_info", NickNameToken().type) as BPmeUserInfo?
            if (userInfo != null) {
                val nickName = userInfo.nickName
                if (nickName != null) {
                    return nickName
                }
            }
            return ""
        }

        override fun getLastName(): String {
            val userInfo = PreferenceStore.getObject(context, "user_info", LastNameToken().type) as BPmeUserInfo?
            if (userInfo != null) {
                val lastName = userInfo.lastName
                if (lastName != null) {
                    return lastName
                }
            }
            return ""
        }

        /**
         * Creates the ProfileModule singleton if needed and returns the manager's Completable
         * unchanged to the caller.
         */
        override fun updateUserInfo(app: Context, userInfoRequest: BPmeUserInfoUpdateRequest): Completable {
            if (ProfileModule.instance == null) {
                ProfileModule.instance = ProfileModule()
            }
            return ProfileModule.instance!!.profileManager.updateUserInfo(app, userInfoRequest, null)
        }

        /**
         * Adds ten consents, every one with true as its second argument. Terms and Privacy carry
         * version "2.0", while the other eight carry the literal string "null". Five
         * marketing-type consents share the same email and sms channel list; the rest pass null
         * channels. Every entry receives the cached user-consents response.
         */
        override fun buildConsents(context: Context): PollingScheduler {
            val responseGetUserConsents = UserConsentsCache.getInstance().responseGetUserConsents
            val pollingScheduler = PollingScheduler(context)
            pollingScheduler.addConsent("Terms and Conditions", true, "2.0", null, responseGetUserConsents)
            pollingScheduler.addConsent("Privacy Policy", true, "2.0", null, responseGetUserConsents)
            val channels = ArrayList<String>()
            channels.add("email")
            channels.add("sms")
            pollingScheduler.addConsent("General Loyalty", true, "null", null, responseGetUserConsents)
            pollingScheduler.addConsent("Personal Loyalty", true, "null", null, responseGetUserConsents)
            pollingScheduler.addConsent("Airline Partner Communications", true, "null", channels, responseGetUserConsents)
            pollingScheduler.addConsent("Retail Partner Communications", true, "null", channels, responseGetUserConsents)
            pollingScheduler.addConsent("BP Rewards Communications", true, "null", channels, responseGetUserConsents)
            pollingScheduler.addConsent("BP Product & Services Communications", true, "null", channels, responseGetUserConsents)
            pollingScheduler.addConsent("General Marketing", true, "null", channels, responseGetUserConsents)
            pollingScheduler.addConsent("Profiling", true, "null", null, responseGetUserConsents)
            return pollingScheduler
        }

        /**
         * Empty input is accepted without consulting the pattern. Non-empty input is trimmed, and
         * the compiled pattern must match the whole trimmed string (matches, not find).
         */
        override fun isValidName(str: String): Boolean {
            if (str.isEmpty()) {
                return true
            }
            val trimmed = str.trim()
            return Pattern.compile("").matcher(trimmed).matches()
        }

        /**
         * Subclassing TypeToken captures BPmeUserInfo as the runtime type for deserialization. The
         * three tokens are interchangeable, and each getter just uses its own.
         */
        class FirstNameToken : TypeToken<BPmeUserInfo>()
        class LastNameToken : TypeToken<BPmeUserInfo>()
        class NickNameToken : TypeToken<BPmeUserInfo>()
    }

    /**
     * onNotUpdated only calls tag(), whose result is discarded. onUpdated creates the
     * ProfileModule singleton if needed and shows a new profile screen through the host without
     * animation.
     */
    class ProfileUpdateCallback(private val composer: ScreenHost) :
        ProfileRefreshCallback {
        override fun onNotUpdated() {
            tag()
        }

        override fun onUpdated() {
            tag()
            if (ProfileModule.instance == null) {
                ProfileModule.instance = ProfileModule()
            }
            val build =
                ProfileModule.instance!!.profileManager.createProfileScreen()
            composer.showFragment(build, false, false)
        }
    }

    /**
     * Ignores which button was pressed; it is bound only to the OK button in showLogoutDialog, so
     * any click it receives confirms logout.
     */
    class LogoutDialogListener(private val session: AssuranceSession<*>) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            onLogoutConfirmed(session, dialog)
        }
    }
}

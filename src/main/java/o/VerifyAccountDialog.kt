/*
 * Shows a full-screen prompt asking the user to verify their account, with buttons to close it, to
 * put it off, or to resend the verification e-mail through a presenter. Clicks go to
 * VerifyAccountPresenter, and the overridden VerifyAccountView methods (showResendSuccess,
 * setResendLoading, dismissWithCallback) are where results come back in; they also fire the host's
 * optional lambdas. When the view is torn down, onDestroyView compares two check values and sends
 * a report when they differ. Those values are either read from static fields of a reflectively
 * loaded class, or recomputed and written back there with a timestamp. The companion holds the
 * byte tables and block decoder that rebuild the class, method and field names for those
 * reflective calls, and caches each Method it finds under a fixed integer key.
 */
package o

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioTrack
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ExpandableListView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import integrity.IntegrityReport
import java.lang.reflect.Method

/**
 * Dialog fragment for the verification prompt; it also acts as the VerifyAccountView that its
 * presenter drives.
 */
class VerifyAccountDialog : BaseDialogFragment(), VerifyAccountView {

    /**
     * Shared, process-wide state for name decoding. It is initialised once when the class is first
     * used, before any decode call runs.
     */
    companion object {
        @JvmField
        val methodNameTable = byteArrayOf()

        @JvmField
        val methodNameTableSeed = 181

        @JvmField
        val lookupNameTable = byteArrayOf()

        /**
         * The only seed read in this code; onDestroyView masks it with 5 to derive the keys for
         * decodeLookupName.
         */
        @JvmField
        val lookupNameTableSeed = 131

        @JvmField
        val fieldNameTable = byteArrayOf()

        @JvmField
        val fieldNameTableSeed = 174

        /**
         * Unlike the other tables this one is a var, so it could be replaced at runtime;
         * decodeReflectionName and onDestroyView read whatever it holds at the time.
         */
        private var reflectionNameTable = byteArrayOf()

        @JvmField
        val reflectionNameTableSeed = 176

        /**
         * When non-null, every entry is passed through a reflected int-to-int transform before
         * decryptString uses it, so the stored values are never used as round keys directly.
         */
        private var cipherKeys: IntArray? = null

        init {
            // Runs in the companion initialiser, so cipherKeys is set before decryptString can
            // run; decryptString dereferences it with !!.
            initCipherKeys()
        }

        fun newInstance(): VerifyAccountDialog {
            return VerifyAccountDialog()
        }

        private fun initCipherKeys() {
            // Assigns a fresh array on each call, so any transform applied later works on per-call
            // copies rather than on this array.
            cipherKeys = intArrayOf()
        }

        // Decrypts an encoded string with a 16-round Feistel cipher keyed by cipherKeys.
        private fun decryptString(length: Int, data: IntArray, out: Array<Any?>) {
            // Holds position, left and right for the block being decoded. The same object is
            // passed into the reflected helpers, which may read or change those fields.
            val state = CipherBlockState()
            val block = CharArray(4)
            // Each int in data carries two 16-bit chars, so n ints can yield at most 2n chars; the
            // final String is cut down to length.
            val decoded = CharArray(data.size * 2)
            var keys = cipherKeys
            // Both key passes use this as their cache key in ReflectionCache.methods, so whichever
            // pass runs first finds and stores the Method and the other reuses it.
            val keyTransformId = -1445281722
            if (keys != null) {
                val count = keys.size
                val transformed = IntArray(count)
                for (k in 0 until count) {
                    val key = keys[k]
                    val value: Int = try {
                        val args = arrayOf<Any?>(key)
                        // On a cache miss the class is loaded, a one-char method name is decoded
                        // and the Method is cached. Example: if the packed position is 0, the
                        // first loadClass argument becomes 0 + 4 = 4.
                        var method = ReflectionCache.methods[keyTransformId]
                        if (method == null) {
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val transformClass = ReflectionCache.loadClass(
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 4,
                                (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                                1033 - TextUtils.lastIndexOf("", '0', 0)
                            ) as Class<*>
                            val nameOffset = (-1).toByte()
                            val nameValue = (nameOffset + 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(nameOffset.toInt(), nameValue, nameValue.toInt(), methodName)
                            method = transformClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[keyTransformId] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps the callee's exception; rethrowing its cause lets
                        // callers see the real failure, falling back to the wrapper when there is
                        // no cause.
                        throw e.cause ?: e
                    }
                    transformed[k] = value
                }
                keys = transformed
            }
            // Throws if cipherKeys was null. The round loop reads indices 0 to 17, so there must
            // be at least 18 keys.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            // A second transformed copy goes into roundKeys. That keeps the array passed to
            // CipherBlockState.mixKeys local to this call, apart from cipherKeys.
            var sourceKeys = cipherKeys
            if (sourceKeys != null) {
                val count = sourceKeys.size
                val transformed = IntArray(count)
                for (k in 0 until count) {
                    val key = sourceKeys[k]
                    val value: Int = try {
                        val args = arrayOf<Any?>(key)
                        var method = ReflectionCache.methods[keyTransformId]
                        if (method == null) {
                            val transformClass = ReflectionCache.loadClass(
                                3 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                TextUtils.getTrimmedLength("").toChar(),
                                1034 - (KeyEvent.getMaxKeyCode() shr 16)
                            ) as Class<*>
                            val nameOffset = (-1).toByte()
                            val nameValue = (nameOffset + 1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeMethodName(nameOffset.toInt(), nameValue, nameValue.toInt(), methodName)
                            method = transformClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[keyTransformId] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[k] = value
                }
                sourceKeys = transformed
            }
            // Both passes start from the same cipherKeys, so sourceKeys holds exactly keyCount
            // entries and the copy fills roundKeys completely.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.position = 0
            // Nothing in this loop sets state.position directly. Only the reflected call at the
            // end of each block can move it toward data.size and end the loop.
            while (state.position < data.size) {
                block[0] = (data[state.position] shr 16).toChar()
                block[1] = data[state.position].toChar()
                block[2] = (data[state.position + 1] shr 16).toChar()
                block[3] = data[state.position + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Round keys are mixed once before the rounds and again after the output is
                // written, so each block is decoded under a different key state.
                CipherBlockState.mixKeys(roundKeys)
                // In each round, left is XORed with that round's key and passed through
                // roundFunction. A reflected call combines the result with state, then the halves
                // shift: right takes the new value and left takes the old right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherBlockState.roundFunction(state.left)
                    val next: Int = try {
                        // The argument order must match the signature looked up below, (Object,
                        // int, Object, Object); the int slot carries the mixed value.
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = mixed
                        args[0] = state
                        var method = ReflectionCache.methods[1780294274]
                        if (method == null) {
                            val classIndex = 3 - Color.argb(0, 0, 0, 0)
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val roundClass = ReflectionCache.loadClass(
                                classIndex,
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                                833 - TextUtils.getCapsMode("", 0, 0)
                            ) as Class<*>
                            val nameOffset = (-1).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            // Passing lengthKey 0 makes decodeMethodName return one byte, equal to
                            // the masked valueKey plus 65, without reading its table.
                            decodeMethodName(nameOffset.toInt(), (nameOffset.toInt() and 8).toByte(), 0.toByte().toInt(), methodName)
                            method = roundClass.getMethod(
                                methodName[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[1780294274] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = next
                }
                // Undoes the shift from the last round, then whitens the halves with keys 16 and
                // 17, the two beyond the 16 round keys.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // Each half splits back into a high and a low 16-bit char; toChar keeps only the
                // low 16 bits, so the shift decides which half is taken.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherBlockState.mixKeys(roundKeys)
                // Output goes to position * 2, so the four chars from ints at position p land at
                // 2p to 2p + 3.
                decoded[state.position * 2] = block[0]
                decoded[state.position * 2 + 1] = block[1]
                decoded[state.position * 2 + 2] = block[2]
                decoded[state.position * 2 + 3] = block[3]
                // Both arguments are the state object; this call has to advance state.position, or
                // the while loop keeps decoding the same block.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.methods[1054204881]
                    if (method == null) {
                        val advanceClass = ReflectionCache.loadClass(
                            (android.os.Process.myTid() shr 22) + 3,
                            (TextUtils.indexOf("", '0', 0) + 29103).toChar(),
                            945 - (ViewConfiguration.getPressedStateDuration() shr 16)
                        ) as Class<*>
                        val nameOffset = (-1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeMethodName(nameOffset.toInt(), (nameOffset.toInt() and 7).toByte(), 0.toByte().toInt(), methodName)
                        method = advanceClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[1054204881] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // length must not exceed decoded.size; a longer value makes the String constructor
            // throw.
            out[0] = String(decoded, 0, length)
        }

        // Rebuilds a reflection field name from fieldNameTable.
        private fun decodeFieldName(valueKey: Short, lengthKey: Int, offsetKey: Short, out: Array<Any?>) {
            // The start index, first byte and length each come from one key by a linear formula.
            // Example: lengthKey 0 gives 45 bytes and lengthKey 1 gives 28.
            var index = 48 - offsetKey * 44
            val table = fieldNameTable
            var value = valueKey * 5 + 77
            val length = 45 - lengthKey * 17
            val decoded = ByteArray(length)
            var position: Int
            if (table == null) {
                position = 0
                index++
                value = length + -value - 15
            } else {
                position = 0
            }
            // Each following byte is the previous one minus the next table byte minus 15,
            // truncated to 8 bits. ISO-8859-1 then turns each byte into one char.
            while (true) {
                decoded[position] = value.toByte()
                if (++position == length) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val next = table[index]
                index++
                value = value + -next - 15
            }
        }

        // Rebuilds a reflection name from lookupNameTable.
        private fun decodeLookupName(lengthKey: Short, offsetKey: Byte, valueKey: Int, out: Array<Any?>) {
            // Example: lengthKey 0 decodes 20 bytes and lengthKey 1 decodes 12. With valueKey 1
            // the first byte is 111 - 38 = 73.
            var index = 23 - offsetKey * 19
            val table = lookupNameTable
            val start = 111 - valueKey * 38
            val length = 20 - lengthKey * 8
            val decoded = ByteArray(length)
            val last = length - 1
            var position: Int
            var value: Int
            if (table == null) {
                position = 0
                value = index++ + last - 10
            } else {
                position = 0
                value = start
            }
            // Each step adds the next table byte minus 10 to the running value. The loop stops
            // right after writing index last, so the table is read length - 1 times.
            while (true) {
                decoded[position] = value.toByte()
                if (position == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                position++
                val next = table[index]
                index++
                value = value + next - 10
            }
        }

        // Rebuilds a reflection method name from methodNameTable.
        private fun decodeMethodName(offsetKey: Int, valueKey: Byte, lengthKey: Int, out: Array<Any?>) {
            val table = methodNameTable
            // The index is incremented before each read, so the first table byte read is at
            // offsetKey + 5. Example: offsetKey -1 starts reading at index 4.
            var index = offsetKey + 4
            var value = valueKey + 65
            // lengthKey 0 gives a one-byte name, so the table is never read. A negative lengthKey
            // lengthens it; -1 gives 4 bytes.
            val length = 1 - lengthKey * 3
            val decoded = ByteArray(length)
            val last = length - 1
            var position: Int
            if (table == null) {
                value = index + last
                position = 0
            } else {
                position = 0
            }
            // Bytes build up by plain addition: each new byte is the running value plus the next
            // table byte, kept to 8 bits by toByte.
            while (true) {
                index++
                decoded[position] = value.toByte()
                val nextPosition = position + 1
                if (position == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val next = table[index]
                position = nextPosition
                value = next + value
            }
        }

        // Rebuilds a reflection name from reflectionNameTable.
        private fun decodeReflectionName(lengthKey: Short, valueKey: Int, offsetKey: Short, out: Array<Any?>) {
            val table = reflectionNameTable
            // Example: valueKey 6 makes the first byte 100. lengthKey 2 makes the name 23 - 14 = 9
            // bytes long, read from index offsetKey + 4 onward.
            var value = 106 - valueKey
            val length = 23 - lengthKey * 7
            var index = offsetKey + 4
            val decoded = ByteArray(length)
            val last = length - 1
            var position: Int
            if (table == null) {
                value = index + value - 4
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                decoded[position] = value.toByte()
                val nextPosition = position + 1
                if (position == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                // Each step adds the table byte minus 4 to the running value; the index starts at
                // offsetKey + 4 and moves forward one byte per char.
                value = value + table[index] - 4
                index++
                position = nextPosition
            }
        }
    }

    /**
     * Assigned in onCreate; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: VerifyAccountPresenter

    /**
     * Invoked only by dismissWithCallback, just before the dialog is dismissed.
     */
    @JvmField
    var onConfirm: (() -> Unit)? = null

    /** Run when the dialog goes, however it is closed (the home no longer offers it). */
    @JvmField
    var onDismissCallback: (() -> Unit)? = null

    /** Run once the verification e-mail went (the classic home shows its "email sent" banner). */
    @JvmField
    var onEmailSent: (() -> Unit)? = null

    /**
     * Maps view ids to views found under the current root. It is cleared when the view is
     * destroyed, so views from an old hierarchy are never handed out.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is built before any view exists, so click handlers set in onViewCreated
        // can always reach it.
        val schedulerProvider = AppSchedulerProvider.getInstance()
        presenter = VerifyAccountPresenterImpl(schedulerProvider, this, VerifyAccountRepositoryImpl())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Transparent window background lets the layout draw its own shape.
        // FLAG_WATCH_OUTSIDE_TOUCH makes the window receive ACTION_OUTSIDE events for touches
        // beyond its bounds.
        return Dialog(requireContext(), R.style.FullScreenDialogStyle).apply {
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.dialog_verify_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listeners are wired here because findCachedViewById needs getView(); a layout id that
        // maps to a different widget type makes its cast throw.
        super.onViewCreated(view, savedInstanceState)
        (findCachedViewById(R.id.maybe_later_button) as AppCompatTextView).setOnClickListener { dismiss() }
        (findCachedViewById(R.id.verify_account_close_button) as AppCompatImageView).setOnClickListener { dismiss() }
        (findCachedViewById(R.id.resend_email_button) as CustomLoadingButton).setOnClickListener { resendEmailClicked() }
    }

    private fun resendEmailClicked() {
        presenter.resendEmail(requireContext())
    }

    /**
     * Not cancelable, so only the OK button closes this alert. onEmailSent runs as soon as the
     * alert is shown, not when the user presses OK.
     */
    override fun showResendSuccess() {
        AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.verify_account_resend_success_title))
            .setMessage(getString(R.string.verify_account_resend_success_message))
            .setCancelable(false)
            .setPositiveButton(getString(R.string.dialog_ok)) { dialogInterface, _ -> dialogInterface.dismiss() }
            .show()
        onEmailSent?.invoke()
    }

    override fun dismissWithCallback() {
        // The host callback runs before dismiss, while the fragment is still attached.
        onConfirm?.invoke()
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The presenter is disposed before the host callback runs, so every way of closing the
        // dialog ends its work first.
        presenter.dispose()
        onDismissCallback?.invoke()
    }

    /**
     * May only be called while the view exists; with no view the lookup returns null and the cast
     * throws.
     */
    override fun setResendLoading(loading: Boolean) {
        (findCachedViewById(R.id.resend_email_button) as CustomLoadingButton).setLoading(loading)
    }

    override fun onDestroyView() {
        // The check values are cached in static fields of a protected class; they are recomputed
        // when missing or stale, and a mismatch between them is reported.
        val needsRefresh = try {
            // The cached timestamp lives in a static long field; -1 means no values have been
            // stored yet, which forces a refresh.
            val cacheClass = ReflectionCache.loadClass(
                15 - ExpandableListView.getPackedPositionChild(0L),
                (TextUtils.lastIndexOf("", '0', 0) + 39492).toChar(),
                156 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            ) as Class<*>
            val timeKey = (-fieldNameTable[13]).toByte()
            val timeOffset = fieldNameTable[19]
            val timeFieldName = arrayOfNulls<Any>(1)
            decodeFieldName(timeKey.toShort(), timeKey.toInt(), timeOffset.toShort(), timeFieldName)
            val lastRefresh = cacheClass.getField(timeFieldName[0] as String).getLong(null)
            if (lastRefresh == -1L) {
                true
            } else {
                val clockClassName = arrayOfNulls<Any>(1)
                decryptString(21 - ExpandableListView.getPackedPositionChild(0L), intArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val clockMethodName = arrayOfNulls<Any>(1)
                decryptString(
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 14,
                    intArrayOf(),
                    clockMethodName
                )
                // Stale when more than 1947 units of the reflected clock have passed. Example:
                // stored 1000 and clock 3000 give 2947 < 3000, so the values are recomputed.
                lastRefresh + 1947L < (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            // Any failure while checking becomes a RuntimeException with no message or cause.
            throw RuntimeException()
        }

        val checkValues: Array<Any?>
        // Fresh values are read from a static field in the same class that holds the timestamp,
        // using the same decoded field name as the write below.
        if (!needsRefresh) {
            val cacheClass = ReflectionCache.loadClass(
                TextUtils.getOffsetBefore("", 0) + 16,
                (TextUtils.indexOf("", "", 0, 0) + 39491).toChar(),
                TextUtils.getTrimmedLength("") + 156
            ) as Class<*>
            val table = fieldNameTable
            val valuesKey = table[19]
            val valuesOffset = (-table[13]).toByte()
            val valuesFieldName = arrayOfNulls<Any>(1)
            decodeFieldName(valuesKey.toShort(), valuesKey.toInt(), valuesOffset.toShort(), valuesFieldName)
            checkValues = cacheClass.getField(valuesFieldName[0] as String).get(null) as Array<Any?>
        } else {
            val contextHolderName = arrayOfNulls<Any>(1)
            decryptString(26 - Color.red(0), intArrayOf(), contextHolderName)
            val contextHolder = Class.forName(contextHolderName[0] as String)
            val contextGetterName = arrayOfNulls<Any>(1)
            decryptString((ViewConfiguration.getTouchSlop() shr 8) + 18, intArrayOf(), contextGetterName)
            // A reflected static getter supplies the context; it is narrowed to the application
            // context before use.
            var context = contextHolder.getMethod(contextGetterName[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            // With no context nothing can be recomputed, so teardown is done here: the super call
            // and cache clear at the end would otherwise be skipped by the return.
            if (context == null) {
                super.onDestroyView()
                viewCache.clear()
                return
            }
            // The check value comes from a reflected static method that takes this fragment as its
            // single Object argument.
            val checkValue: Int = try {
                val args = arrayOf<Any?>(this)
                val classKey = reflectionNameTable[7]
                val classValue = reflectionNameTable[25]
                val checkClassName = arrayOfNulls<Any>(1)
                decodeReflectionName(
                    classKey.toShort(),
                    classValue.toInt(),
                    (classValue.toInt() or 0x25).toByte().toShort(),
                    checkClassName
                )
                val checkClass = Class.forName(checkClassName[0] as String)
                val methodKey = reflectionNameTable[7]
                val methodOffset = reflectionNameTable[35]
                val checkMethodName = arrayOfNulls<Any>(1)
                decodeReflectionName(methodKey.toShort(), methodKey.toInt(), methodOffset.toShort(), checkMethodName)
                checkClass.getMethod(checkMethodName[0] as String, Any::class.java).invoke(null, *args) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The provider is called as (context, checkValue, 0). Its first parameter type is
            // resolved from a decoded name and the other two are int, matching the argument list.
            checkValues = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = checkValue
                args[0] = context
                val classKey = (lookupNameTableSeed and 5).toByte()
                val classOffset = (classKey - 1).toByte()
                val providerClassName = arrayOfNulls<Any>(1)
                decodeLookupName(classKey.toShort(), classOffset, classOffset.toInt(), providerClassName)
                val providerClass = Class.forName(providerClassName[0] as String)
                val methodKey = 0.toByte()
                val methodOffset = (methodKey + 1).toByte()
                val providerMethodName = arrayOfNulls<Any>(1)
                decodeLookupName(methodKey.toShort(), methodOffset, methodOffset.toInt(), providerMethodName)
                val methodName = providerMethodName[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(3)
                val typeKey = reflectionNameTable[25]
                val typeValue = reflectionNameTable[32]
                val typeOffset = reflectionNameTable[25]
                val typeName = arrayOfNulls<Any>(1)
                decodeReflectionName(typeKey.toShort(), typeValue.toInt(), typeOffset.toShort(), typeName)
                parameterTypes[0] = Class.forName(typeName[0] as String)
                parameterTypes[1] = Int::class.javaPrimitiveType
                parameterTypes[2] = Int::class.javaPrimitiveType
                providerClass.getMethod(methodName, *parameterTypes).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val valuesClass = ReflectionCache.loadClass(
                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 16,
                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 39490).toChar(),
                View.MeasureSpec.getMode(0) + 156
            ) as Class<*>
            val table = fieldNameTable
            val valuesKey = table[19]
            val valuesOffset = (-table[13]).toByte()
            val valuesFieldName = arrayOfNulls<Any>(1)
            decodeFieldName(valuesKey.toShort(), valuesKey.toInt(), valuesOffset.toShort(), valuesFieldName)
            // The values are stored before the timestamp. If reading the clock then fails, the old
            // timestamp stays and the next teardown recomputes them.
            valuesClass.getField(valuesFieldName[0] as String).set(null, checkValues)
            val now: Long = try {
                val clockClassName = arrayOfNulls<Any>(1)
                decryptString(21 - TextUtils.indexOf("", '0'), intArrayOf(), clockClassName)
                val clockClass = Class.forName(clockClassName[0] as String)
                val clockMethodName = arrayOfNulls<Any>(1)
                decryptString((ViewConfiguration.getWindowTouchSlop() shr 8) + 15, intArrayOf(), clockMethodName)
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timeClass = ReflectionCache.loadClass(
                16 - (ViewConfiguration.getScrollBarSize() shr 8),
                (ExpandableListView.getPackedPositionGroup(0L) + 39491).toChar(),
                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 156
            ) as Class<*>
            val timeTable = fieldNameTable
            val timeKey = (-timeTable[13]).toByte()
            val timeOffset = timeTable[19]
            val timeFieldName = arrayOfNulls<Any>(1)
            decodeFieldName(timeKey.toShort(), timeKey.toInt(), timeOffset.toShort(), timeFieldName)
            // Writes the timestamp the staleness test above reads, so values are reused until more
            // than 1947 clock units have passed.
            timeClass.getField(timeFieldName[0] as String).set(null, now)
        }

        // Both slots must hold IntArrays with at least one element; only the first element of each
        // is compared.
        val expected = (checkValues[1] as IntArray)[0]
        val actual = (checkValues[0] as IntArray)[0]
        if (actual != expected) {
            // On a mismatch, two detail objects are built from the whole checkValues array by
            // reflected static methods and packed into the report.
            val details = ArrayList<Any?>()
            val firstDetail = try {
                val args = arrayOf<Any?>(checkValues)
                var method = ReflectionCache.methods[1538439081]
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    method = (ReflectionCache.loadClass(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 16,
                        (59013 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)).toChar(),
                        KeyEvent.normalizeMetaState(0) + 1195
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                    ReflectionCache.methods[1538439081] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            details.add(firstDetail)
            val secondDetail = try {
                val args = arrayOf<Any?>(checkValues)
                var method = ReflectionCache.methods[-1074869579]
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    method = (ReflectionCache.loadClass(
                        18 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                        (59012 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)).toChar(),
                        1195 - (ViewConfiguration.getScrollBarSize() shr 8)
                    ) as Class<*>).getMethod("write", Array<Any>::class.java)
                    ReflectionCache.methods[-1074869579] = method
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            details.add(secondDetail)
            val report = IntegrityReport(actual, expected, 8, details)
            IntegrityReporting.prepare(report)
            // Keeps the upper 32 bits of the packed value and sets bit 34. Example: packedValue
            // 0x0000000500000000 gives 5, then 0x400000005.
            val flags = ((report.packedValue() shr 32) and 0xffffffffL) or 0x400000000L
            // A static no-arg method supplies the reporter instance. Below, an instance method on
            // it is called with a fixed id, the flags, the report messages and a null String.
            val reporter = try {
                var method = ReflectionCache.methods[132409889]
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = (ReflectionCache.loadClass(
                        18 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                        (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar(),
                        1239 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ReflectionCache.methods[132409889] = method
                }
                (method as Method).invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val messages = report.messages
            try {
                val args = arrayOfNulls<Any>(4)
                args[3] = null
                args[2] = messages
                args[1] = flags
                args[0] = -1102512926
                var method = ReflectionCache.methods[1767713083]
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        14 - (android.os.Process.myTid() shr 22),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        TextUtils.lastIndexOf("", '0', 0) + 1226
                    ) as Class<*>).getMethod(
                        "MediaBrowserCompat\$CustomActionResultReceiver",
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java
                    )
                    ReflectionCache.methods[1767713083] = method
                }
                (method as Method).invoke(reporter, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Runs whether or not a report was sent, so the fragment's view teardown and cache
        // clearing always follow the check.
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * A hit is served from the cache. On a miss the id is looked up under getView(), and only
     * views actually found are stored; with no root or an unknown id it returns null, and the next
     * call searches again.
     */
    override fun findCachedViewById(id: Int): View? {
        val cache = viewCache
        var view = cache[id]
        if (view == null) {
            val root = getView()
            if (root != null) {
                view = root.findViewById<View>(id)
                if (view != null) {
                    cache[id] = view
                    return view
                }
            }
            view = null
        }
        return view
    }

    override fun clearFindViewByIdCache() {
        // Drops every cached view; the next lookup searches the current root again.
        viewCache.clear()
    }
}

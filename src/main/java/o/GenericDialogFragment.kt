/*
 * A full-screen dialog fragment that shows a title, message and image, one or two optional buttons
 * and a close button, all chosen by resource ids stored in its arguments by newInstance and read
 * back in onCreate. Each button first dismisses the dialog and then runs a callback that
 * setCallbacks must have stored, or nothing runs. The continue callback is always the nested
 * ReflectiveCallback. It reads a stored pair of results, or rebuilds them through reflection and
 * saves them with a timestamp. If the two values differ it submits a report, then dismisses again.
 * Class and member names for those reflective calls come from byte and char tables through
 * running-sum decoders.
 */
package o

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ExpandableListView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R
import java.lang.reflect.Method

/**
 * Settings arrive only as argument ids; callbacks are plain fields assigned by the companion, so
 * they are not kept in the arguments Bundle.
 */
class GenericDialogFragment : BaseDialogFragment() {

    /**
     * Runs after the close button has dismissed the dialog; stays null until setCallbacks is
     * called.
     */
    private var onCloseCallback: (() -> Unit)? = null
    /**
     * Holds the continue action; setCallbacks always fills it with a ReflectiveCallback bound to
     * this dialog, never with a caller lambda.
     */
    private var reflectiveCallback: (() -> Unit)? = null
    private var onSkipCallback: (() -> Unit)? = null
    /**
     * Maps a view id to the view found under the current root; only non-null lookups are stored,
     * and the map is emptied whenever the view hierarchy goes away so no old view is returned.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * -1 survives only when the fragment has no arguments; a missing key in a present Bundle reads
     * as 0 instead.
     */
    private var titleRes: Int = -1
    private var messageRes: Int = -1
    private var imageRes: Int = -1
    private var positiveButtonRes: Int = -1
    /**
     * newInstance never writes the negative-button key, so with its arguments this reads as 0 and
     * the skip button stays hidden.
     */
    private var negativeButtonRes: Int = -1

    companion object {
        const val TAG = "GenericDialogFragment"

        /**
         * The four keys written here must match the ones onCreate reads; the image id is passed
         * straight to ContextCompat.getDrawable later.
         */
        fun newInstance(title: Int, message: Int, imageRes: Int, positiveButton: Int): GenericDialogFragment {
            val args = Bundle()
            args.putInt("ARG_TITLE", title)
            args.putInt("ARG_MESSAGE", message)
            args.putInt("ARG_IMAGE", imageRes)
            args.putInt("ARG_POSITIVE_BUTTON_NAME", positiveButton)
            val fragment = GenericDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Lives in the companion so it can assign the private fields; the caller supplies only the
         * skip and close actions, while continue is wired to the integrity check below.
         */
        fun setCallbacks(dialog: GenericDialogFragment, skipCallback: () -> Unit, closeCallback: () -> Unit) {
            val dismissCallback: () -> Unit = ReflectiveCallback(dialog)
            dialog.onSkipCallback = skipCallback
            dialog.reflectiveCallback = dismissCallback
            dialog.onCloseCallback = closeCallback
        }

        /**
         * Dismisses before invoking, so the callback runs with the dialog already going away;
         * ReflectiveCallback then calls dismiss a second time at its end.
         */
        private fun onContinue(dialog: GenericDialogFragment) {
            dialog.dismiss()
            dialog.reflectiveCallback?.invoke()
        }

        /**
         * Same order as onContinue: dismiss first, then the optional skip callback.
         */
        private fun onSkip(dialog: GenericDialogFragment) {
            dialog.dismiss()
            dialog.onSkipCallback?.invoke()
        }

        private fun onClose(dialog: GenericDialogFragment) {
            dialog.dismiss()
            dialog.onCloseCallback?.invoke()
        }
    }

    /**
     * Uses the full-screen style with a transparent window background so only the inflated layout
     * is drawn; FLAG_WATCH_OUTSIDE_TOUCH lets the window receive ACTION_OUTSIDE events for touches
     * beyond it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.FullScreenDialogStyle)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        }
        return dialog
    }

    /**
     * attachToRoot is false because the dialog fragment attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_generic, container, false)
    }

    /**
     * Copies the ids out before any view exists, since onViewCreated reads these fields; with null
     * arguments every id keeps its -1 default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            titleRes = it.getInt("ARG_TITLE")
            messageRes = it.getInt("ARG_MESSAGE")
            imageRes = it.getInt("ARG_IMAGE")
            positiveButtonRes = it.getInt("ARG_POSITIVE_BUTTON_NAME")
            negativeButtonRes = it.getInt("ARG_NEGATIVE_BUTTON_NAME")
        }
    }

    /**
     * Title, message and image ids are used without checks, so each must name an existing resource
     * or getString and getDrawable throw; the non-null casts also fail if an id is missing from
     * dialog_generic.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleTextView = findCachedViewById(R.id.title_text_view) as AppCompatTextView
        titleTextView.text = getString(titleRes)

        val messageTextView = findCachedViewById(R.id.message_text_view) as AppCompatTextView
        messageTextView.text = getString(messageRes)

        val imageView = findCachedViewById(R.id.image_view) as AppCompatImageView
        imageView.setImageDrawable(ContextCompat.getDrawable(requireContext(), imageRes))

        // The > 0 test hides the button both for the 0 read from an absent key and for the -1
        // default; the button otherwise keeps its layout visibility.
        if (positiveButtonRes > 0) {
            val continueButton = findCachedViewById(R.id.button_continue) as AppCompatButton
            continueButton.visibility = View.VISIBLE
            continueButton.setText(positiveButtonRes)
            continueButton.setOnClickListener { onContinue(this) }
        }

        // Only shown when a positive id was supplied in the arguments under the negative-button
        // key.
        if (negativeButtonRes > 0) {
            val skipButton = findCachedViewById(R.id.button_skip) as AppCompatButton
            skipButton.visibility = View.VISIBLE
            skipButton.setText(negativeButtonRes)
            skipButton.setOnClickListener { onSkip(this) }
        }

        (findCachedViewById(R.id.close_button) as AppCompatImageButton).setOnClickListener { onClose(this) }
    }

    /**
     * Back presses and outside touches cancel rather than click, so no stored callback runs here;
     * the parent fragment manager's back stack is popped on top of the normal cancel handling.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        parentFragmentManager.popBackStack()
    }

    /**
     * Cached views belong to the destroyed hierarchy; clearing forces the next view to be looked
     * up afresh.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * A cache miss searches the current root; it returns null when there is no view yet or the id
     * is absent, and nulls are not cached, so a later call retries.
     */
    override fun findCachedViewById(id: Int): View? {
        val map = viewCache
        var view = map[id]
        if (view == null) {
            val root = getView()
            if (root != null) {
                view = root.findViewById(id)
                if (view != null) {
                    map[id] = view
                    return view
                }
            }
            view = null
        }
        return view
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    /**
     * Runs as the continue callback; it holds the dialog only so it can dismiss it once the check
     * finishes.
     */
    private class ReflectiveCallback(private val fragment: GenericDialogFragment) : () -> Unit {

        override fun invoke() {
            checkIntegrityAndDismiss()
        }

        // Compares two values computed at runtime (cached in a reflected field for a limited time),
        // reports a mismatch and then dismisses the dialog.
        fun checkIntegrityAndDismiss() {
            val results: Array<Any?>
            // Decides whether the stored results are fresh. The timestamp field holds -1 when
            // nothing was stored; otherwise they are reused while the stored time plus 1886 is at
            // least the clock value returned by the reflected method. Example: stored 10000, clock
            // 11500 gives 11886 >= 11500, so the stored results are used; clock 12000 makes them
            // stale.
            val useCached = try {
                val cacheClass = ReflectionCache.loadClass(16 - View.resolveSizeAndState(0, 0, 0),
                        (39491 - TextUtils.getTrimmedLength("")).toChar(),
                        156 - View.MeasureSpec.getSize(0)) as Class<*>
                val b = encodedBytesA[19]
                val timeFieldName = arrayOfNulls<Any>(1)
                decodeStringA(b, b.toShort(), b.toInt(), timeFieldName)
                val cachedAt = cacheClass.getField(timeFieldName[0] as String).getLong(null)
                if (cachedAt == -1L) {
                    false
                } else {
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), byteArrayOf(), true, className)
                    val clockClass = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), byteArrayOf(), true, methodName)
                    cachedAt + 1886L >= clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
                }
            } catch (e: Exception) {
                // Any reflection failure becomes a bare RuntimeException, so the original
                // exception and its message are dropped.
                throw RuntimeException()
            }

            // Fresh path: reuse the array field written by the stale path below, named by the same
            // decoded bytes.
            if (useCached) {
                val cacheClass = ReflectionCache.loadClass((ViewConfiguration.getFadingEdgeLength() shr 16) + 16,
                        (39491 - Color.blue(0)).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 156) as Class<*>
                val b = encodedBytesA[13]
                val resultsFieldName = arrayOfNulls<Any>(1)
                decodeStringA(b, b.toShort(), b.toInt(), resultsFieldName)
                results = cacheClass.getField(resultsFieldName[0] as String).get(null) as Array<Any?>
            } else {
                // Stale path: a Context comes from a reflected static no-arg method and is
                // narrowed to its application context; without one the dialog is dismissed and no
                // comparison or storing happens.
                val className = arrayOfNulls<Any>(1)
                decodeChars(intArrayOf(), byteArrayOf(), false, className)
                val appClass = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeChars(intArrayOf(), byteArrayOf(), false, methodName)
                var context = appClass.getMethod(methodName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    fragment.dismiss()
                    return
                }
                // The seed comes from a one-argument static helper called with this callback
                // object; an InvocationTargetException is unwrapped so the helper's own exception
                // escapes.
                val seed = try {
                    val b = encodedBytesR[9]
                    val b1 = encodedBytesR[25]
                    val helperClassName = arrayOfNulls<Any>(1)
                    decodeStringW(b.toShort(), 36, b1.toShort(), helperClassName)
                    val helperClass = Class.forName(helperClassName[0] as String)
                    val b2 = encodedBytesR[9]
                    val b3 = encodedBytesR[9]
                    val helperMethodName = arrayOfNulls<Any>(1)
                    decodeStringW(b2.toShort(), (b2.toInt() or 0x14).toByte().toInt(), b3.toShort(), helperMethodName)
                    helperClass.getMethod(helperMethodName[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The results come from a static method taking a Context class, the seed and a
                // literal 0; the Context class is loaded by name so the signature matches exactly.
                results = try {
                    val b = (encodedBytesD[28] - 1).toByte()
                    val b1 = (b - 1).toByte()
                    val targetClassName = arrayOfNulls<Any>(1)
                    decodeStringD(b.toInt(), b1.toInt(), (b1 + 1).toByte(), targetClassName)
                    val targetClass = Class.forName(targetClassName[0] as String)
                    val b2: Byte = 0
                    val b3 = (b2 + 1).toByte()
                    val targetMethodName = arrayOfNulls<Any>(1)
                    decodeStringD(b2.toInt(), b3.toInt(), (b3 - 1).toByte(), targetMethodName)
                    val methodNameValue = targetMethodName[0] as String
                    val paramTypes = arrayOfNulls<Class<*>>(3)
                    val b4 = encodedBytesR[25]
                    val b5 = encodedBytesR[7]
                    val b6 = (-encodedBytesR[32]).toByte()
                    val contextClassName = arrayOfNulls<Any>(1)
                    decodeStringW(b4.toShort(), b5.toInt(), b6.toShort(), contextClassName)
                    paramTypes[0] = Class.forName(contextClassName[0] as String)
                    paramTypes[1] = Int::class.javaPrimitiveType
                    paramTypes[2] = Int::class.javaPrimitiveType
                    targetClass.getMethod(methodNameValue, *paramTypes).invoke(null, context, seed, 0) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The results are stored before the timestamp, so on this thread a timestamp other
                // than -1 is only written once the results field already holds an array.
                val storeClass = ReflectionCache.loadClass((ViewConfiguration.getTapTimeout() shr 16) + 16,
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39491).toChar(),
                        156 - View.combineMeasuredStates(0, 0)) as Class<*>
                val b = encodedBytesA[13]
                val resultsFieldName = arrayOfNulls<Any>(1)
                decodeStringA(b, b.toShort(), b.toInt(), resultsFieldName)
                storeClass.getField(resultsFieldName[0] as String).set(null, results)
                // The same decodeChars calls as the freshness check pick the clock, so the stored
                // time and the later comparison use one source.
                val now = try {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), byteArrayOf(), true, clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), byteArrayOf(), true, clockMethodName)
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeClass = ReflectionCache.loadClass(16 - TextUtils.indexOf("", "", 0),
                        (TextUtils.lastIndexOf("", '0', 0) + 39492).toChar(),
                        (KeyEvent.getMaxKeyCode() shr 16) + 156) as Class<*>
                val b2 = encodedBytesA[19]
                val timeFieldName = arrayOfNulls<Any>(1)
                decodeStringA(b2, b2.toShort(), b2.toInt(), timeFieldName)
                timeClass.getField(timeFieldName[0] as String).set(null, now)
            }

            // Only the first int of each array is compared: index 1 holds the expected value and
            // index 0 the actual one; equal values skip reporting.
            val expected = (results[1] as IntArray)[0]
            val actual = (results[0] as IntArray)[0]
            if (actual != expected) {
                val values = ArrayList<Any?>()
                val first = try {
                    // Each reflective Method is resolved once, then kept in
                    // ReflectionCache.methodCache under a fixed int key, so later calls skip
                    // loadClass and getMethod; the same pattern repeats for every lookup below.
                    var method: Any? = ReflectionCache.methodCache.get(1538439081)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(TextUtils.lastIndexOf("", '0', 0, 0) + 18,
                                (59011 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                                (ViewConfiguration.getLongPressTimeout() shr 16) + 1195) as Class<*>)
                                .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        ReflectionCache.methodCache.put(1538439081, method)
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(results))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // values keeps the two derived values in call order for the report.
                values.add(first)
                val second = try {
                    var method: Any? = ReflectionCache.methodCache.get(-1074869579)
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        method = (ReflectionCache.loadClass((if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 17,
                                (59012 - KeyEvent.normalizeMetaState(0)).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 1195) as Class<*>)
                                .getMethod("write", Array<Any>::class.java)
                        ReflectionCache.methodCache.put(-1074869579, method)
                    }
                    (method as Method).invoke(null, *arrayOf<Any?>(results))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values.add(second)
                // The report carries actual, expected, the literal 8 and the two derived values,
                // and is submitted before the packed form is built.
                val report = IntegrityReport(actual, expected, 8, values)
                IntegrityReporter.submit(report)
                // Moves the high 32 bits of packedValue down and sets bit 34. Example:
                // 0x1234567800000000 becomes 0x12345678, and the OR gives 0x412345678.
                val packed = ((report.packedValue() shr 32) and 0xffffffffL) or 0x400000000L
                // A no-argument static method supplies the receiver that the final call is invoked
                // on.
                val reporter = try {
                    var method: Any? = ReflectionCache.methodCache.get(132409889)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(17 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                1239 - View.resolveSizeAndState(0, 0, 0)) as Class<*>)
                                .getMethod("IconCompatParcelizer")
                        ReflectionCache.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details: List<String> = report.details
                try {
                    var method: Any? = ReflectionCache.methodCache.get(1767713083)
                    if (method == null) {
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val classLength = 14 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                        val classKey = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(classLength, classKey,
                                (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1226) as Class<*>)
                                .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        ReflectionCache.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, -1301798623, packed, details, null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Reached after both the match and the mismatch branch; only an exception or the
            // missing-Context return skips it.
            fragment.dismiss()
        }

        companion object {
            /**
             * Tables read by the decoders below; each decoder reads a byte at a moving index and
             * folds it into a running value.
             */
            private val encodedBytesG: ByteArray = byteArrayOf()
            private const val seedG = 228
            private val encodedBytesD: ByteArray = byteArrayOf()
            private const val seedD = 204
            private val encodedBytesA: ByteArray = byteArrayOf()
            private const val seedA = 243
            private var encodedBytesR: ByteArray = byteArrayOf()
            private const val seedR = 3
            /**
             * Source chars for decodeChars; each one is remapped through a reflected method before
             * any slicing.
             */
            private var encodedChars: CharArray? = charArrayOf()

            /**
             * Builds a string in stages: map every source char, copy count chars from offset,
             * optionally chain a per-char transform, rotate left by rotation, optionally reverse,
             * then subtract shift from each code. ints must hold at least four entries in the
             * order offset, count, shift, rotation.
             */
            private fun decodeChars(ints: IntArray, flags: ByteArray?, reverse: Boolean, out: Array<Any?>) {
                val holder = IndexHolder()
                val offset = ints[0]
                val count = ints[1]
                val shift = ints[2]
                val rotation = ints[3]
                var source = encodedChars
                if (source != null) {
                    val length = source.size
                    val mapped = CharArray(length)
                    for (i in 0 until length) {
                        val c = source[i]
                        val value = try {
                            var method: Any? = ReflectionCache.methodCache.get(1197973508)
                            if (method == null) {
                                val methodClass = ReflectionCache.loadClass(12 - View.getDefaultSize(0, 0),
                                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                        951 - (ViewConfiguration.getJumpTapTimeout() shr 16)) as Class<*>
                                val b: Byte = 0
                                val methodName = arrayOfNulls<Any>(1)
                                decodeStringG(b, b.toInt(), b.toInt(), methodName)
                                method = methodClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(1197973508, method)
                            }
                            (method as Method).invoke(null, c.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        mapped[i] = value
                    }
                    source = mapped
                }
                var chars = CharArray(count)
                // offset + count must not exceed the source length or arraycopy throws.
                System.arraycopy(source, offset, chars, 0, count)
                if (flags != null) {
                    val decoded = CharArray(count)
                    holder.index = 0
                    var previous = '\u0000'
                    while (holder.index < count) {
                        // A flag of 1 selects one two-argument transform and any other value the
                        // second; flags needs at least count entries.
                        if (flags[holder.index].toInt() == 1) {
                            val position = holder.index
                            val current = chars[holder.index]
                            val value = try {
                                var method: Any? = ReflectionCache.methodCache.get(133023594)
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(View.MeasureSpec.makeMeasureSpec(0, 0) + 16,
                                            (45781 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1073) as Class<*>)
                                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(133023594, method)
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = value
                        } else {
                            val position = holder.index
                            val current = chars[holder.index]
                            val value = try {
                                var method: Any? = ReflectionCache.methodCache.get(575741816)
                                if (method == null) {
                                    method = (ReflectionCache.loadClass(22 - TextUtils.indexOf("", '0'),
                                            View.MeasureSpec.getMode(0).toChar(), Color.red(0) + 1159) as Class<*>)
                                            .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                    ReflectionCache.methodCache.put(575741816, method)
                                }
                                (method as Method).invoke(null, current.code, previous.code) as Char
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            decoded[position] = value
                        }
                        previous = decoded[holder.index]
                        // advances holder.index
                        try {
                            var method: Any? = ReflectionCache.methodCache.get(1857640729)
                            if (method == null) {
                                val classLength = KeyEvent.getModifierMetaStateMask().toByte() + 17
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                method = (ReflectionCache.loadClass(classLength,
                                        ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar(),
                                        1102 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>)
                                        .getMethod("", Any::class.java, Any::class.java)
                                ReflectionCache.methodCache.put(1857640729, method)
                            }
                            (method as Method).invoke(null, holder, holder)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    chars = decoded
                }
                var next: Int
                // Rotates left: with count 5, rotation 2 and chars abcde, copy[0..1] goes to
                // positions 3 and 4 and copy[2..4] to 0..2, giving cdeab.
                if (rotation > 0) {
                    val copy = CharArray(count)
                    next = 0
                    System.arraycopy(chars, 0, copy, 0, count)
                    val split = count - rotation
                    System.arraycopy(copy, 0, chars, split, rotation)
                    System.arraycopy(copy, rotation, chars, 0, split)
                } else {
                    next = 0
                }
                // Reverses in place order, so abc becomes cba.
                if (reverse) {
                    val reversed = CharArray(count)
                    while (true) {
                        holder.index = next
                        if (holder.index >= count) {
                            break
                        }
                        reversed[holder.index] = chars[count - holder.index - 1]
                        next = holder.index + 1
                    }
                    chars = reversed
                }
                // Lowers each char code by ints[2]; a shift of 1 turns b into a.
                if (shift > 0) {
                    var position = 0
                    while (true) {
                        holder.index = position
                        if (holder.index >= count) {
                            break
                        }
                        chars[holder.index] = (chars[holder.index].code - ints[2]).toChar()
                        position = holder.index + 1
                    }
                }
                out[0] = String(chars)
            }

            /**
             * Produces length = lengthSeed * 17 + 28 bytes; each byte after the first is the
             * previous value plus the table byte at the next index, minus 15. Callers pass one
             * byte b as all three seeds, so the first index read is 48 - b * 44.
             */
            private fun decodeStringA(valueSeed: Byte, lengthSeed: Short, indexSeed: Int, out: Array<Any?>) {
                val length = lengthSeed * 17 + 28
                val bytes = encodedBytesA
                var value = 82 - valueSeed * 5
                var index = 47 - indexSeed * 44
                val result = ByteArray(length)
                var pos = 0
                if (bytes == null) {
                    value = value + index - 15
                }
                while (true) {
                    val next = pos + 1
                    result[pos] = value.toByte()
                    if (next == length) {
                        // ISO-8859-1 maps each byte to exactly one char, so the string length
                        // equals the byte count.
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    index++
                    value = value + bytes[index] - 15
                    pos = next
                }
            }

            /**
             * Produces 20 - lengthSeed * 8 bytes; it reads the table at index before advancing, so
             * the first read is at indexSeed * 19 + 4, and each step adds that byte minus 10. The
             * method-name call passes seeds 0, 1 and 0, giving length 20 and a first read at index
             * 4.
             */
            private fun decodeStringD(indexSeed: Int, valueSeed: Int, lengthSeed: Byte, out: Array<Any?>) {
                var index = indexSeed * 19 + 4
                val length = 20 - lengthSeed * 8
                val bytes = encodedBytesD
                var value = 111 - valueSeed * 38
                val result = ByteArray(length)
                val last = length - 1
                var pos = 0
                if (bytes == null) {
                    value = value + last - 10
                    index++
                }
                while (true) {
                    result[pos] = value.toByte()
                    if (pos == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    pos++
                    value = value + bytes[index] - 10
                    index++
                }
            }

            /**
             * Produces 1 - lengthSeed * 3 bytes; each step adds the raw table byte with no offset.
             * With lengthSeed 0 the length is 1, so only the starting value is written and no
             * table byte is read.
             */
            private fun decodeStringG(lengthSeed: Byte, valueSeed: Int, indexSeed: Int, out: Array<Any?>) {
                var value = valueSeed * 3 + 66
                var index = 4 - indexSeed * 2
                val length = 1 - lengthSeed * 3
                val bytes = encodedBytesG
                val result = ByteArray(length)
                val last = length - 1
                var pos = 0
                if (bytes == null) {
                    value = last + index
                    index++
                }
                while (true) {
                    result[pos] = value.toByte()
                    if (pos == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    pos++
                    val delta = bytes[index]
                    index++
                    value += delta
                }
            }

            /**
             * Produces 23 - lengthSeed * 7 bytes; unlike the other decoders each step subtracts
             * the table byte and a further 4. The index is advanced before each read, so the first
             * byte read is at indexSeed + 5.
             */
            private fun decodeStringW(lengthSeed: Short, indexSeed: Int, valueSeed: Short, out: Array<Any?>) {
                var index = indexSeed + 4
                val length = 23 - lengthSeed * 7
                var value = 106 - valueSeed
                val bytes = encodedBytesR
                val result = ByteArray(length)
                var pos = -1
                val last = length - 1
                if (bytes == null) {
                    pos = -1
                    value = value - last - 4
                }
                while (true) {
                    pos++
                    result[pos] = value.toByte()
                    index++
                    if (pos == last) {
                        out[0] = String(result, Charsets.ISO_8859_1)
                        return
                    }
                    value = value - bytes[index] - 4
                }
            }
        }
    }

}

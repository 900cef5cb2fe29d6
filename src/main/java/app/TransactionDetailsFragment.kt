/*
 * Shows a transaction's details and rewards: the presenter calls the view methods to show or hide
 * earned and redeemed points, promotions and coffee drink and stamp rows, and each method finds
 * its views through a per-id cache that onDestroyView clears. When a feature toggle is on,
 * onViewCreated also hides several sections and runs an integrity check. That check reuses a
 * stored result array while a stored timestamp is recent; otherwise it computes a fresh array
 * through reflectively resolved methods, stores the array and the timestamp, and reports any
 * mismatch between the array's first two entries. Names for those lookups come from the
 * companion's decode routines, which rebuild strings from byte tables and seeds, and resolved
 * Method objects go into a shared int-keyed cache for reuse on later calls.
 */
package app

import android.app.Dialog
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.net.Uri
import android.os.Bundle
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.res.ResourcesCompat
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.google.android.material.textview.MaterialTextView
import java.lang.reflect.Method

/**
 * Implements TransactionDetailsView for the presenter that getPresenter creates. View access goes
 * through _$_findCachedViewById, so calls made before the view exists or after onDestroyView get
 * null, and the casts or !! applied to that null then throw.
 */
class TransactionDetailsFragment : BasePresenterFragment(), TransactionDetailsView {

    companion object {

        /**
         * Byte table that decodeMethodName reads from; its entries are subtracted as signed
         * deltas, starting just past the given index.
         */
        @JvmField
        val methodNameBytes: ByteArray = byteArrayOf()

        const val FIELD_SEED: Int = 143

        /**
         * Byte table shared by decodeFieldName and onViewCreated; onViewCreated also reads single
         * entries from it as seeds for decodeFieldName's arguments.
         */
        @JvmField
        val fieldNameBytes: ByteArray = byteArrayOf()

        /**
         * Only its low four bits are used, in onViewCreated: 99 and 0xf gives 3, which becomes the
         * index seed passed to decodeFieldName.
         */
        const val METHOD_SEED: Int = 99

        /**
         * Read by decodeClassName; entry 5 also supplies the seeds that onViewCreated passes to
         * it.
         */
        private var classNameBytes: ByteArray = byteArrayOf()

        const val CLASS_SEED: Int = 236

        /**
         * Substitution table for decodeChars. When it is non-null, each entry is remapped through
         * a reflected call into a local copy, so the stored table itself is not changed.
         */
        private var charTable: CharArray? = charArrayOf()
        /**
         * Converted by decodeChars through the same reflected call to give the table width, which
         * is the number of columns used for row and column indexing.
         */
        private var tableSeed: Char = '\u5460'

        @JvmStatic
        fun openLink(fragment: TransactionDetailsFragment, url: String) {
            val uri = Uri.parse(url)
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this must run while the fragment is attached.
            val context = fragment.requireContext()
            LinkOpener.open(uri, context)
        }

        // Digraph substitution over a lookup table, followed by an XOR mask.
        private fun decodeChars(input: CharArray, length: Int, shift: Byte, out: Array<Any?>) {
            // Holds the current pair position and characters, plus the row and column fields that
            // the reflected column lookup and the branches below read and update. One instance
            // serves the whole pass.
            val state = CipherState()
            var table = charTable
            // Both reflected char conversions below use this key. Whichever lookup runs first
            // resolves and caches the Method, and the other reuses it.
            val cacheKey: Int = 294234101
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                // Builds a converted copy entry by entry, and table then points at that copy.
                // charTable is never rewritten, so every call repeats the conversion.
                for (position in 0 until size) {
                    val original = table[position]
                    val converted: Char = try {
                        val args = arrayOf<Any?>(original.code)
                        // Checks the shared cache first. Only on a miss is the class found, the
                        // method resolved and the result stored under the key.
                        var method = RuntimeClasses.methodCache.get(cacheKey)
                        if (method == null) {
                            val classIndex = Color.alpha(0) + 16
                            val maxVolume = AudioTrack.getMaxVolume()
                            method = (RuntimeClasses.find(
                                classIndex,
                                (45782 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)).toChar(),
                                -16776143 - Color.rgb(0, 0, 0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            RuntimeClasses.methodCache.put(cacheKey, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflection wraps exceptions thrown by the target in
                        // InvocationTargetException. Rethrowing the cause surfaces the target's
                        // own exception, and the caught exception is rethrown when there is no
                        // cause.
                        throw e.cause ?: e
                    }
                    mapped[position] = converted
                }
                table = mapped
            }
            val seed = tableSeed
            // The converted seed serves as the grid width, and a table index is row * width +
            // column; with width 5, row 2 and column 3 give index 13.
            val width: Char = try {
                val args = arrayOf<Any?>(seed.code)
                var method = RuntimeClasses.methodCache.get(cacheKey)
                if (method == null) {
                    val classIndex = (ViewConfiguration.getScrollBarSize() shr 8) + 16
                    val classKey = (45781 - View.resolveSizeAndState(0, 0, 0)).toChar()
                    val cpuTime = Process.getElapsedCpuTime()
                    method = (RuntimeClasses.find(
                        classIndex,
                        classKey,
                        (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 1072
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    RuntimeClasses.methodCache.put(cacheKey, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Produces one output char per position up to length, so input must hold at least
            // length chars.
            val result = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one unpaired char at the end, which is only shifted. For length
            // 7 the pairs are 0-1, 2-3 and 4-5, and char 6 becomes input[6] minus shift.
            if (length % 2 != 0) {
                pairedLength = length - 1
                result[pairedLength] = input[pairedLength] - shift.toInt()
            } else {
                pairedLength = length
            }
            // A length below 2 has no pairs, so only the final XOR pass applies.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // A pair of identical chars is not looked up in the table; each char is simply
                    // shifted down by shift.
                    if (state.first == state.second) {
                        result[state.index] = state.first - shift.toInt()
                        result[state.index + 1] = state.second - shift.toInt()
                    } else {
                        val column: Int = try {
                            val args = arrayOf<Any?>(
                                state, state, width.code, state, state, width.code, state,
                                state, width.code, state, state, width.code, state
                            )
                            // This method is resolved by a name rebuilt through decodeMethodName
                            // rather than a literal, then cached under its own key.
                            var method = RuntimeClasses.methodCache.get(-12577236)
                            if (method == null) {
                                val maxVolume = AudioTrack.getMaxVolume()
                                val holder = RuntimeClasses.find(
                                    (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 27,
                                    (59451 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                    210 - Gravity.getAbsoluteGravity(0, 0)
                                ) as Class<*>
                                val indexSeed = (-1).toByte()
                                val lengthSeed = (indexSeed + 1).toByte()
                                val nameOut = arrayOfNulls<Any>(1)
                                // With lengthSeed 0, decodeMethodName's size is 0 * 2 + 1 = 1. It
                                // writes a single byte and returns without reading
                                // methodNameBytes.
                                decodeMethodName(indexSeed.toInt(), lengthSeed, lengthSeed.toInt(), nameOut)
                                method = holder.getMethod(
                                    nameOut[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                RuntimeClasses.methodCache.put(-12577236, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // A column lookup equal to the second char's column selects the
                        // shared-column case. The first index then comes from another reflected
                        // call, while the second is computed from state's row and column.
                        if (column == state.secondColumn) {
                            val firstIndex: Int = try {
                                val args = arrayOf<Any?>(
                                    state, state, width.code, width.code, state, state,
                                    width.code, width.code, state, width.code, state
                                )
                                var method = RuntimeClasses.methodCache.get(28742567)
                                if (method == null) {
                                    val distance = PointF.length(0.0F, 0.0F)
                                    method = (RuntimeClasses.find(
                                        (if (distance > 0.0F) 1 else if (distance == 0.0F) 0 else -1) + 24,
                                        TextUtils.indexOf("", "", 0).toChar(),
                                        ImageFormat.getBitsPerPixel(0) + 10
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    RuntimeClasses.methodCache.put(28742567, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one step left with wraparound. Adding
                            // width - 1 before the modulo keeps the value non-negative; with width
                            // 5, column 0 becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                            state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                            val firstIndex = state.firstRow * width.code + state.firstColumn
                            val secondIndex = state.secondRow * width.code + state.secondColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Different row and column: each char takes the other's column in its
                            // own row, the opposite corners of the rectangle. With width 5,
                            // positions (1,2) and (3,4) map to indices 1*5+4 = 9 and 3*5+2 = 17.
                            val firstIndex = state.firstRow * width.code + state.secondColumn
                            val secondIndex = state.secondRow * width.code + state.firstColumn
                            result[state.index] = table!![firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Steps by two because each iteration consumes a full pair.
                    state.index += 2
                }
            }
            // The mask is applied after substitution to every position, including the unpaired
            // last char. XOR with the same mask is its own inverse.
            for (position in 0 until length) {
                result[position] = (result[position].code xor 0x359a).toChar()
            }
            // Returns through out[0], the single-slot array convention shared by every decode
            // routine here.
            out[0] = String(result)
        }

        /**
         * Rebuilds a Latin-1 string of lengthSeed + 4 bytes. The first byte is 114 - valueSeed,
         * and each later byte adds fieldNameBytes[index] - 15 to the previous one. Because index
         * is incremented before each read, reads start at 51 - indexSeed; lengthSeed 0 yields 4
         * bytes from 3 reads.
         */
        private fun decodeFieldName(indexSeed: Byte, valueSeed: Int, lengthSeed: Int, out: Array<Any?>) {
            var value = 114 - valueSeed
            val size = lengthSeed + 4
            val source = fieldNameBytes
            var index = 50 - indexSeed
            val result = ByteArray(size)
            val last = size - 1
            var position = 0
            if (source == null) {
                value = value + last - 15
            }
            // Writes before testing for the last position, so exactly size bytes are produced with
            // size - 1 table reads.
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                index++
                if (position == last) {
                    // ISO_8859_1 maps each byte to the char with the same unsigned code, so
                    // negative bytes become chars 128 to 255.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = value + source[index] - 15
                position = next
            }
        }

        /**
         * Rebuilds a Latin-1 string of lengthSeed * 2 + 1 bytes. It starts at 102 - 2 * valueSeed
         * and subtracts methodNameBytes[index] for each later byte, with reads starting at
         * indexSeed + 5; lengthSeed 2 gives 5 bytes from 4 reads.
         */
        private fun decodeMethodName(indexSeed: Int, lengthSeed: Byte, valueSeed: Int, out: Array<Any?>) {
            val source = methodNameBytes
            var index = indexSeed + 4
            var value = 102 - valueSeed * 2
            val size = lengthSeed * 2 + 1
            val result = ByteArray(size)
            var position = 0
            if (source == null) {
                value = size + -index
            }
            while (true) {
                result[position] = value.toByte()
                // The pre-increment compares the count of bytes written, so the method returns
                // right after the size-th byte without an extra read.
                if (++position == size) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += -source[index]
            }
        }

        /**
         * Rebuilds a Latin-1 string of 16 - 2 * sizeSeed bytes. It starts at 106 - valueSeed and
         * reads classNameBytes from index 19 - 15 * offsetSeed; each later byte is the previous
         * one minus the read entry plus 2. For example, sizeSeed 1 gives 14 bytes, and offsetSeed
         * 1 starts reading at index 4.
         */
        private fun decodeClassName(offsetSeed: Short, sizeSeed: Byte, valueSeed: Byte, out: Array<Any?>) {
            var value = 106 - valueSeed
            var index = 19 - offsetSeed * 15
            val source = classNameBytes
            val size = 16 - sizeSeed * 2
            val result = ByteArray(size)
            // Starts at -1 because the increment comes before the write, so the first byte lands
            // at 0.
            var position = -1
            val last = size - 1
            if (source == null) {
                value = index - value + 2
                index++
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                val step = source[index]
                index++
                value = value - step + 2
            }
        }
    }

    /**
     * Views found by id for the current view hierarchy. Entries are added only for successful
     * lookups and are dropped in onDestroyView.
     */
    private val cachedViews: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Click handler for the link in the info dialog. It records an analytics screen event and
     * sends it before opening the URL through openLink.
     */
    private val onLinkClicked: (String) -> Unit = { url ->
        AnalyticsTracker.trackScreen("bp_plus_rewards_webview_screen")
        val context = requireContext()
        AnalyticsTracker.send(context)
        openLink(this, url)
    }

    /**
     * Builds a new presenter from the current context on each call; requireContext throws if the
     * fragment is not attached.
     */
    override fun getPresenter(): BasePresenter {
        val context = requireContext()
        return TransactionDetailsPresenter(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val featureToggles = FeatureToggles.instance
        val context = requireContext()
        // Everything below, including the check and the hiding of the vehicle card, runs only when
        // this toggle is enabled. Otherwise the layout keeps its inflated state.
        if (featureToggles.isEnabled(context, "bpplus-bpme-convergence")) {
            (`_$_findCachedViewById`(R.id.layout_total_transaction_amount) as ConstraintLayout).visibility = View.GONE
            (`_$_findCachedViewById`(R.id.lay_find_out_more) as ConstraintLayout).visibility = View.GONE
            (`_$_findCachedViewById`(R.id.lay_find_out_more) as ConstraintLayout).setOnClickListener {
                (basePresenter as TransactionDetailsActions).onFindOutMoreClicked()
            }

            // Reuse the stored check result while its timestamp is recent, otherwise recompute and store it.
            val storedIsFresh: Boolean = try {
                // Finds the class holding the stored timestamp field, whose name is rebuilt from
                // seeds taken out of fieldNameBytes.
                val holder = RuntimeClasses.find(
                    AndroidCharacter.getMirror('0').code - 45,
                    ExpandableListView.getPackedPositionType(0L).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 172
                ) as Class<*>
                val indexSeed = fieldNameBytes[19]
                val valueSeed = fieldNameBytes[51]
                val lengthSeed = fieldNameBytes[25]
                val nameOut = arrayOfNulls<Any>(1)
                decodeFieldName(indexSeed, valueSeed.toInt(), lengthSeed.toInt(), nameOut)
                val timestamp = holder.getField(nameOut[0] as String).getLong(null)
                // A timestamp of -1 marks that no result has been stored yet, so the stored result
                // counts as stale.
                if (timestamp == -1L) {
                    false
                } else {
                    // Rebuilds the clock's class and method names with decodeChars, then calls
                    // that method reflectively with no arguments to read the current value.
                    val cpuTime = Process.getElapsedCpuTime()
                    val classLength = 23 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                    val classShift = (71 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toByte()
                    val classOut = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), classLength, classShift, classOut)
                    val clock = Class.forName(classOut[0] as String)
                    val realtime = SystemClock.elapsedRealtime()
                    val methodLength = (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) + 14
                    val methodShift = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 48).toByte()
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), methodLength, methodShift, methodOut)
                    // The stored result is fresh while the stored time plus 2011 is at least the
                    // current reading. Stored 10,000 with now 11,500 gives 12,011 >= 11,500, so it
                    // is fresh; now 12,500 is stale.
                    timestamp + 2011L >= (clock.getDeclaredMethod(methodOut[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                // Any failure in the check, including reflection errors, is replaced by a
                // RuntimeException with no cause, so the underlying exception does not reach the
                // caller.
                throw RuntimeException()
            }

            val results: Array<Any?>
            if (storedIsFresh) {
                // Fresh path: reuses the result array stored in a static field instead of
                // recomputing it.
                val holder = RuntimeClasses.find(
                    KeyEvent.getDeadChar(0, 0) + 3,
                    (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                    MotionEvent.axisFromString("") + 173
                ) as Class<*>
                val bytes = fieldNameBytes
                val indexSeed = (bytes[22] + 1).toByte()
                val lengthSeed = bytes[51]
                val nameOut = arrayOfNulls<Any>(1)
                // Masking with 0xf5 clears bits 1 and 3, so an index seed of 0x0f gives a value
                // seed of 0x05. The stale path repeats this computation to reach the same field.
                decodeFieldName(indexSeed, (indexSeed.toInt() and 0xf5).toByte().toInt(), lengthSeed.toInt(), nameOut)
                @Suppress("UNCHECKED_CAST")
                results = holder.getField(nameOut[0] as String).get(null) as Array<Any?>
            } else {
                // Stale path: computes a checksum by passing this fragment to a reflectively found
                // method, then turns the checksum into a new result array.
                val checksum: Int = try {
                    val args = arrayOf<Any?>(this)
                    // Both the class name and the method name come from decodeClassName, seeded
                    // from classNameBytes[5]. The method-name call passes a sizeSeed one lower
                    // than its offset seed.
                    val offsetSeed = (classNameBytes[5] - 1).toByte()
                    val sizeSeed = offsetSeed
                    val classOut = arrayOfNulls<Any>(1)
                    decodeClassName(offsetSeed.toShort(), sizeSeed, sizeSeed, classOut)
                    val target = Class.forName(classOut[0] as String)
                    val methodOffsetSeed = classNameBytes[5]
                    val methodValueSeed = classNameBytes[5]
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeClassName(methodOffsetSeed.toShort(), (methodOffsetSeed - 1).toByte(), methodValueSeed, methodOut)
                    target.getMethod(methodOut[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                @Suppress("UNCHECKED_CAST")
                results = try {
                    // The arguments are the checksum and 0, matching the (int, int) signature
                    // resolved below.
                    val args = arrayOfNulls<Any>(2)
                    args[1] = 0
                    args[0] = checksum
                    var method = RuntimeClasses.methodCache.get(-359819679)
                    if (method == null) {
                        val classIndex = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3
                        val complexToFloat = TypedValue.complexToFloat(0)
                        val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                        val holder = RuntimeClasses.find(
                            classIndex,
                            (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1).toChar(),
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 172
                        ) as Class<*>
                        val indexSeed = (METHOD_SEED and 0xf).toByte()
                        val valueSeed = fieldNameBytes[19]
                        val nameOut = arrayOfNulls<Any>(1)
                        decodeFieldName(indexSeed, valueSeed.toInt(), valueSeed.toInt(), nameOut)
                        method = holder.getMethod(
                            nameOut[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        RuntimeClasses.methodCache.put(-359819679, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val threadTime = SystemClock.currentThreadTimeMillis()
                val resultsHolder = RuntimeClasses.find(
                    3 - Color.red(0),
                    ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar(),
                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 172
                ) as Class<*>
                val bytes = fieldNameBytes
                val indexSeed = (bytes[22] + 1).toByte()
                val lengthSeed = bytes[51]
                val resultsNameOut = arrayOfNulls<Any>(1)
                decodeFieldName(indexSeed, (indexSeed.toInt() and 0xf5).toByte().toInt(), lengthSeed.toInt(), resultsNameOut)
                // Stores the new results in the field the fresh path reads before the timestamp is
                // written. A timestamp other than -1 is therefore stored only once a result array
                // is in place.
                resultsHolder.getField(resultsNameOut[0] as String).set(null, results)
                // Reads the current clock value the same way as the freshness check and stores it
                // as the new timestamp, which starts the reuse window.
                val now: Long = try {
                    val classLength = (ViewConfiguration.getTapTimeout() shr 16) + 22
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val classShift = (71 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toByte()
                    val classOut = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), classLength, classShift, classOut)
                    val clock = Class.forName(classOut[0] as String)
                    val methodLength = 15 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val methodDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    val methodShift = ((if (methodDegrees > 0.0) 1 else if (methodDegrees == 0.0) 0 else -1) + 48).toByte()
                    val methodOut = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), methodLength, methodShift, methodOut)
                    clock.getDeclaredMethod(methodOut[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampHolder = RuntimeClasses.find(
                    3 - Color.green(0),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                    172 - Color.argb(0, 0, 0, 0)
                ) as Class<*>
                val timestampBytes = fieldNameBytes
                val timestampIndexSeed = timestampBytes[19]
                val timestampValueSeed = timestampBytes[51]
                val timestampLengthSeed = timestampBytes[25]
                val timestampNameOut = arrayOfNulls<Any>(1)
                decodeFieldName(timestampIndexSeed, timestampValueSeed.toInt(), timestampLengthSeed.toInt(), timestampNameOut)
                timestampHolder.getField(timestampNameOut[0] as String).set(null, now)
            }

            // Entries 0 and 1 are single-element int arrays holding the actual and expected
            // values. When they are equal, nothing else happens apart from hiding the vehicle
            // card.
            val expected = (results[1] as IntArray)[0]
            val actual = (results[0] as IntArray)[0]
            if (actual != expected) {
                // On a mismatch, entries 2 to 8 must be strings, and all seven are copied in order
                // into the report details.
                val details: MutableList<String> = ArrayList()
                details.add(results[2] as String)
                details.add(results[3] as String)
                details.add(results[4] as String)
                details.add(results[5] as String)
                details.add(results[6] as String)
                details.add(results[7] as String)
                details.add(results[8] as String)
                val report = TamperReport(actual, expected, 1, details)
                // The report is submitted before the reflective calls below, so a failure in those
                // calls does not undo the submission.
                TamperReports.submit(report)
                // Infix operators apply left to right: the high 32 bits of packedCode are shifted
                // down, masked to 32 bits, then bit 32 is set. A packed code of 0x0000000500000007
                // gives 0x100000005.
                val reportCode = report.packedCode() shr 32 and 0xffffffffL or 0x100000000L
                // Gets a receiver instance from a static no-argument method; the next call is
                // invoked on that instance.
                val receiver: Any? = try {
                    var method = RuntimeClasses.methodCache.get(132409889)
                    if (method == null) {
                        method = (RuntimeClasses.find(
                            17 - TextUtils.getOffsetBefore("", 0),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            1239 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        RuntimeClasses.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val reportDetails = report.details
                // Passes a fixed int, the report code, the details list and a null string, in the
                // order of the resolved (int, long, List, String) signature.
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = reportDetails
                    args[1] = reportCode
                    args[0] = 838152946
                    var method = RuntimeClasses.methodCache.get(1767713083)
                    if (method == null) {
                        method = (RuntimeClasses.find(
                            14 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            Color.green(0) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        RuntimeClasses.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(receiver, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            (`_$_findCachedViewById`(R.id.vehicle_information_card_view) as CardView).visibility = View.GONE
        }
    }

    /**
     * Switches from the standard rewards card to the alternate one and sets the earned points when
     * they are given. The bonus and base rows are shown only when at least one of the two values
     * is non-empty.
     */
    override fun showQantasPoints(
        pointsEarned: String?,
        bonusPoints: String?,
        basePoints: String?,
    ) {
        (`_$_findCachedViewById`(R.id.rewards_card) as CardView).visibility = View.GONE
        (`_$_findCachedViewById`(R.id.qantas_rewards_card) as CardView).visibility = View.VISIBLE
        if (pointsEarned != null) {
            (`_$_findCachedViewById`(R.id.qantas_points_earned) as MaterialTextView).text = pointsEarned
        }

        // Returns early when both bonusPoints and basePoints are null or empty. Otherwise both
        // rows are shown, so bonus "" with base "20" shows the bonus row with an empty value.
        bonusPoints?.takeIf { it.isNotEmpty() } ?: basePoints?.takeIf { it.isNotEmpty() } ?: return

        (`_$_findCachedViewById`(R.id.qantas_bonus_points_header) as MaterialTextView).visibility =
            View.VISIBLE
        val bonusPointsView = `_$_findCachedViewById`(R.id.qantas_bonus_points) as MaterialTextView
        bonusPointsView.visibility = View.VISIBLE
        // A null value leaves the existing text in place rather than clearing it.
        if (bonusPoints != null) {
            bonusPointsView.text = bonusPoints
        }
        (`_$_findCachedViewById`(R.id.qantas_base_points_header) as MaterialTextView).visibility = View.VISIBLE
        val basePointsView = `_$_findCachedViewById`(R.id.qantas_base_points) as MaterialTextView
        basePointsView.visibility = View.VISIBLE
        if (basePoints != null) {
            basePointsView.text = basePoints
        }
    }

    override fun showQantasPointsRedeemed(points: String?, moneyEquivalent: String?) {
        // Acts only when points is non-null and parses to a non-zero number. A zero or null value
        // leaves the cards and rows untouched.
        if (points != null && NumberParser.parseInt(points) != 0) {
            (`_$_findCachedViewById`(R.id.rewards_icon) as ImageView).setImageDrawable(
                ResourcesCompat.getDrawable(
                    requireContext().resources,
                    R.drawable.ic_airline_qantas_logo,
                    requireContext().theme,
                )
            )
            (`_$_findCachedViewById`(R.id.rewards_card) as CardView).visibility = View.GONE
            (`_$_findCachedViewById`(R.id.qantas_rewards_card) as CardView).visibility = View.VISIBLE
            (`_$_findCachedViewById`(R.id.qantas_redeemed_points_group) as Group).visibility =
                View.VISIBLE
            (`_$_findCachedViewById`(R.id.points_redeemed_and_money_equivalent_header) as MaterialTextView).visibility =
                View.VISIBLE
            (`_$_findCachedViewById`(R.id.points_redeemed_and_money_equivalent_header) as MaterialTextView).text =
                getString(R.string.transaction_rewards_qantas_value_header)
            (`_$_findCachedViewById`(R.id.points_redeemed_and_money_equivalent) as MaterialTextView).visibility =
                View.VISIBLE
            (`_$_findCachedViewById`(R.id.points_redeemed_and_money_equivalent) as MaterialTextView).text =
                moneyEquivalent
            (`_$_findCachedViewById`(R.id.qantas_points_redeemed) as MaterialTextView).text =
                getString(
                    R.string.transaction_rewards_points_redeemed,
                    points
                )
        }
    }

    override fun hideLoyaltySection() {
        // The !! throws when this is called while no view exists or the id is not found.
        `_$_findCachedViewById`(R.id.loyalty_section)!!.visibility = View.GONE
    }

    override fun openDefaultScreen() {
        // Creates the shared holder on first use so its navigator can be reached; later calls
        // reuse it.
        if (NavigatorHolder.instance == null) {
            NavigatorHolder.instance = NavigatorHolder()
        }

        NavigatorHolder
            .instance!!
            .navigator
            .open(
                requireContext(),
                OpenMode.NONE,
            )
    }

    /**
     * Builds a non-cancelable dialog whose text contains a link handled by onLinkClicked; only the
     * close button dismisses it.
     */
    override fun showInfoDialog() {
        val dialog = Dialog(requireContext(), R.style.AlertDialogTheme)

        dialog.apply {
            // Feature 1 is Window.FEATURE_NO_TITLE. Window features must be requested before
            // setContentView, and the apply block runs first.
            requestWindowFeature(1)
            setCancelable(false)
        }.setContentView(R.layout.dialog_transaction_points_info)

        val textView = dialog.findViewById<View>(R.id.tv_info) as TextView
        val context = requireContext()

        // Each list holds one element, pairing the link text resource, the link resource and the
        // handler at index 0.
        StyledTextFormatter.format(
            context,
            textView,
            R.string.transaction_rewards_info,
            listOf(R.string.transaction_rewards_info_link_text),
            listOf(R.string.transaction_rewards_info_link),
            listOf(onLinkClicked),
            true,
            false,
            true,
        )

        val closeButton = dialog.findViewById<View>(R.id.btn_close) as Button
        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    override fun showPointsRedeemed(points: String?, moneyEquivalent: String?) {
        // Shows the redeemed rows on the standard card under the same non-zero rule as the
        // alternate card's redeemed method, but without switching cards.
        if (points != null && NumberParser.parseInt(points) != 0) {
            (`_$_findCachedViewById`(R.id.redeemed_points_group) as Group).visibility = View.VISIBLE
            (`_$_findCachedViewById`(R.id.points_redeemed) as MaterialTextView).text = getString(R.string.transaction_rewards_points_redeemed, points)
            (`_$_findCachedViewById`(R.id.points_redeemed_and_money_equivalent_header) as MaterialTextView).visibility =
                View.VISIBLE
            (`_$_findCachedViewById`(R.id.points_redeemed_and_money_equivalent) as MaterialTextView).visibility =
                View.VISIBLE
            (`_$_findCachedViewById`(R.id.points_redeemed_and_money_equivalent) as MaterialTextView).text = moneyEquivalent
        }
    }

    /**
     * Each call appends one more row, so repeated calls with the same promotion add duplicates.
     * When formatted is true the value is wrapped in a string resource; otherwise the raw text is
     * shown.
     */
    override fun addPromotion(promotion: String, formatted: Boolean) {
        (`_$_findCachedViewById`(R.id.order_promotions_layout) as LinearLayout).visibility = View.VISIBLE
        // Inflating with a null parent means the row's root layout parameters from XML are not
        // applied; addView supplies default parameters instead.
        val promotionView = layoutInflater.inflate(R.layout.item_transaction_promotion, null)
        (promotionView.findViewById<View>(R.id.value) as MaterialTextView).text = if (!formatted) {
            promotion
        } else {
            getString(R.string.transaction_summary_promotion_value, promotion)
        }
        (`_$_findCachedViewById`(R.id.order_promotions_layout) as LinearLayout).addView(promotionView)
    }

    override fun showDrinksRedeemed(text: String, visible: Boolean) {
        // When visible, shows the row and the coffee separator and returns; otherwise both are
        // hidden.
        if (visible) {
            (`_$_findCachedViewById`(R.id.layout_drinks_redeemed) as LinearLayout).visibility =
                View.VISIBLE
            (`_$_findCachedViewById`(R.id.tv_drinks_redeemed) as TextView).text = text
            (`_$_findCachedViewById`(R.id.tv_drinks_redeemed) as TextView).isAllCaps = false
            `_$_findCachedViewById`(R.id.coffee_info_separator)!!.visibility = View.VISIBLE
            return
        }
        (`_$_findCachedViewById`(R.id.layout_drinks_redeemed) as LinearLayout).visibility = View.GONE
        `_$_findCachedViewById`(R.id.coffee_info_separator)!!.visibility = View.GONE
    }

    override fun showStampsEarned(text: String, visible: Boolean) {
        // Unlike showDrinksRedeemed, the hidden case leaves the separator as it was, so it stays
        // visible if the drinks row turned it on.
        if (visible) {
            (`_$_findCachedViewById`(R.id.layout_stamps_earned) as LinearLayout).visibility =
                View.VISIBLE
            (`_$_findCachedViewById`(R.id.tv_stamps_earned) as TextView).text = text
            (`_$_findCachedViewById`(R.id.tv_stamps_earned) as TextView).isAllCaps = false
            `_$_findCachedViewById`(R.id.coffee_info_separator)!!.visibility = View.VISIBLE
            return
        }
        (`_$_findCachedViewById`(R.id.layout_stamps_earned) as LinearLayout).visibility = View.GONE
    }

    override fun `_$_clearFindViewByIdCache`() {
        cachedViews.clear()
    }

    /**
     * Returns the cached view for id, or finds it under the root view and caches it. When there is
     * no view yet or the id is not found, it returns null without caching, so those lookups are
     * retried on each call.
     */
    override fun `_$_findCachedViewById`(id: Int): View? {
        var view = cachedViews[id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id) ?: return null
            cachedViews[id] = view
        }
        return view
    }

    /**
     * Clearing the cache after the hierarchy is destroyed keeps a recreated view from being handed
     * views from the old one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        `_$_clearFindViewByIdCache`()
    }

}

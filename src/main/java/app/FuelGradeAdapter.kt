/*
 * A RecyclerView adapter shows each FuelGrade as an icon with its description, but creating a
 * holder first runs a reflective check before it inflates the row. createViewHolder reads a cached
 * result array and a long stamp from static fields on a class loaded through ClassCache. When the
 * stamp is -1 or too old, it calls a method with viewType to rebuild the array, then stores the
 * array and a new stamp. It compares two ints in the array and, when they differ, submits a
 * MismatchReport and forwards it through two reflected methods. Class, field and method names come
 * from decodeStringA, decodeStringB and decodeChars, and each reflected Method is stored in
 * ClassCache.methodCache under a fixed int key.
 */
package app

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bp.mobile.bpme.aus.R
import o.ClassCache
import o.MismatchReport
import o.MismatchReports
import java.lang.reflect.Method
import java.util.ArrayList

class FuelGradeAdapter(private val items: ArrayList<FuelGrade>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The holder is cast to FuelGradeHolder, so a holder of any other type throws
     * ClassCastException here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val fuelGrade = items[position]
        (holder as FuelGradeHolder).icon.apply {
            setImageResource(fuelGrade.imageRes)
            contentDescription = fuelGrade.description
            // The tag holds the same text as the content description, so code that finds the view
            // by tag matches what accessibility services read.
            tag = fuelGrade.description
        }
    }

    /**
     * Delegates to the companion's createViewHolder, which can throw before any view is inflated.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createViewHolder(parent, viewType)
    }

    /**
     * Reads the list size each time it is called, so changes to items show only after the adapter
     * is notified.
     */
    override fun getItemCount() = items.size

    /**
     * The icon is looked up once per holder; if the layout lacks iv_fuel_grade, assigning null to
     * the non-null ImageView throws at construction.
     */
    class FuelGradeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val root = itemView
        val icon: ImageView = itemView.findViewById(R.id.iv_fuel_grade)
    }

    companion object {

        /**
         * These four chars stay zero until initChars runs, and decodeChars reads all four as key
         * values, so decoding depends on the companion init having run first.
         */
        private var readChar: Char = '\u0000'

        private var mediaChar: Char = '\u0000'

        private var writeChar: Char = '\u0000'

        private var iconChar: Char = '\u0000'
        val dataTable: ByteArray = byteArrayOf()
        /**
         * seedB is 52, so seedB ushr 1 gives 26; as decodeStringA's length this yields a 30 - 26 =
         * 4 byte name.
         */
        val seedE: Int = 135
        val dataBytes: ByteArray = byteArrayOf()
        val seedB: Int = 52

        /**
         * Runs once, when the companion is first used, before createViewHolder can be called.
         */
        init {
            initChars()
        }

        fun initChars() {
            writeChar = '\u3b97'
            readChar = '\u7509'
            iconChar = '\u57c2'
            mediaChar = '\uef3c'
        }

        /**
         * Steps run in a fixed order: decide whether the cache has expired, then either read the
         * cached array or rebuild and store it with a fresh stamp, then compare the values and
         * report any difference, and only then inflate the row.
         */
        private fun createViewHolder(inflater: ViewGroup, viewType: Int): FuelGradeHolder {
            // b is 37 and b1 is 32; when passed to decodeStringA they start its table index at 36
            // - 32 = 4.
            val b: Byte = 37
            val b1 = (b - 5).toByte()

            // The stored result is reused unless its stamp is unset or too old
            val expired = try {
                // Under usual values the shifted and compared system values here add nothing, so
                // the loadClass arguments work out to 34, char 10499 and 119, the same as the
                // other four loads of the stamp and holder class in this method. For example,
                // getZoomControlsTimeout is positive, so compareTo gives 1 and 10498 + 1 = 10499,
                // and lastIndexOf on an empty string gives -1, so 118 - (-1) = 119.
                val classIndex = (android.os.Process.myTid() shr 22) + 34
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val stampClass = ClassCache.loadClass(
                    classIndex,
                    (zoomControlsTimeout.compareTo(0L) + 10498).toChar(),
                    118 - TextUtils.lastIndexOf("", '0')
                ) as Class<*>
                val stampNameLength = (seedB ushr 1).toByte()
                val stampName = arrayOfNulls<Any>(1)
                decodeStringA(stampNameLength.toInt(), b.toShort(), b1.toInt(), stampName)
                val stamp = stampClass.getField(stampName[0] as String).getLong(null)
                // A stamp of -1 counts as never set, so it forces a rebuild without calling the
                // timing method.
                if (stamp == -1L) {
                    true
                } else {
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    // The packed position for group 0 is 0, so compareTo gives 0 and the length is
                    // 22.
                    val classNameLength = 22 - packedPositionForGroup.compareTo(0L)
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(classNameLength, charArrayOf(), className)
                    val clockClass = Class.forName(className[0] as String)
                    val methodNameLength = TextUtils.getTrimmedLength("") + 15
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChars(methodNameLength, charArrayOf(), methodName)
                    // The cache has expired once the value returned is more than 2003 above the
                    // stamp: a stamp of 10000 with a return of 12004 gives 12003 < 12004, which is
                    // true, while a return of 12003 is not.
                    stamp + 2003L < (clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                // Any failure in the check becomes a RuntimeException without a cause, so callers
                // do not see the original exception.
                throw RuntimeException()
            }

            val arrayOfObjects: Array<Any?>
            // If the cache has not expired, the array is read back from the same static field that
            // the rebuild path writes.
            if (!expired) {
                val holderClass = ClassCache.loadClass(
                    (ViewConfiguration.getTouchSlop() shr 8) + 34,
                    (TextUtils.indexOf("", "", 0, 0) + 10499).toChar(),
                    119 - View.getDefaultSize(0, 0)
                ) as Class<*>
                val table = dataBytes
                val first = (table[22] + 1).toByte()
                val last = (-table[17]).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(first.toInt(), first.toShort(), last.toInt(), fieldName)
                @Suppress("UNCHECKED_CAST")
                arrayOfObjects = holderClass.getField(fieldName[0] as String).get(null) as Array<Any?>
            } else {
                // The rebuild calls a static method that takes an int, passing viewType, and
                // expects an array back. Its Method is looked up once and then reused from
                // methodCache under 332683348.
                arrayOfObjects = try {
                    val args = arrayOf<Any?>(viewType)
                    var method: Any? = ClassCache.methodCache.get(332683348)
                    if (method == null) {
                        val sourceClass = ClassCache.loadClass(
                            34 - (ViewConfiguration.getEdgeSlop() shr 16),
                            ((ViewConfiguration.getScrollBarSize() shr 8) + 10499).toChar(),
                            119 - (android.os.Process.myPid() shr 22)
                        ) as Class<*>
                        val last = (dataBytes[22] + 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeStringA(25, 42, last.toInt(), methodName)
                        method = sourceClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        ClassCache.methodCache.put(332683348, method)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    // Reflection wraps the callee's exception, so its cause is rethrown to give
                    // callers the original failure; a throwable without a cause is rethrown
                    // unchanged.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // Store the fresh result together with a new stamp
                val holderIndex = 34 - View.combineMeasuredStates(0, 0)
                val holderKey = (10499 - Color.alpha(0)).toChar()
                val complexToFloat = TypedValue.complexToFloat(0)
                val holderClass = ClassCache.loadClass(holderIndex, holderKey, complexToFloat.compareTo(0.0F) + 119) as Class<*>
                val table = dataBytes
                val first = (table[22] + 1).toByte()
                val last = (-table[17]).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(first.toInt(), first.toShort(), last.toInt(), fieldName)
                holderClass.getField(fieldName[0] as String).set(null, arrayOfObjects)

                // The new stamp comes from the same no-argument method used by the expiry check,
                // so the two values are on the same scale.
                val longValue = try {
                    val classNameLength = 22 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(classNameLength, charArrayOf(), className)
                    val clockClass = Class.forName(className[0] as String)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                    val methodNameLength = 15 - complexToFraction.compareTo(0.0F)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChars(methodNameLength, charArrayOf(), methodName)
                    clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampClass = ClassCache.loadClass(
                    TextUtils.indexOf("", "", 0) + 34,
                    ((ViewConfiguration.getEdgeSlop() shr 16) + 10499).toChar(),
                    TextUtils.indexOf("", "") + 119
                ) as Class<*>
                val stampNameLength = (seedB ushr 1).toByte()
                val stampName = arrayOfNulls<Any>(1)
                decodeStringA(stampNameLength.toInt(), b.toShort(), b1.toInt(), stampName)
                // The stamp is written only after the array, so it is never updated for an array
                // that failed to store.
                stampClass.getField(stampName[0] as String).set(null, longValue)
            }

            // The array holds an IntArray at index 0 and one at index 1, and a String at index 2.
            // Only the first element of each IntArray is compared.
            val expected = (arrayOfObjects[1] as IntArray)[0]
            val actual = (arrayOfObjects[0] as IntArray)[0]
            // Values differ: record a report and pass it on
            if (actual != expected) {
                val messages: MutableList<String> = ArrayList()
                messages.add(arrayOfObjects[2] as String)
                val report = MismatchReport(actual, expected, 16, messages)
                // The report is submitted before it is forwarded, so it is recorded even if the
                // reflective forwarding below throws.
                MismatchReports.submit(report)
                // Moves the upper 32 bits of packedValue into the lower half and sets bits 33 and
                // 34. For example, 0x0000000500000007 becomes 5, and ORing gives 0x600000005.
                val packed = ((report.packedValue() shr 32) and 0xffffffffL) or 0x600000000L
                // The receiver is the return value of a static no-argument method named
                // IconCompatParcelizer, cached under 132409889; it is the target instance for the
                // four-argument call below.
                val receiver = try {
                    var method: Any? = ClassCache.methodCache.get(132409889)
                    if (method == null) {
                        val classIndex = 17 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val classKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = (ClassCache.loadClass(classIndex, classKey, 1239 - complexToFloat.compareTo(0.0F)) as Class<*>)
                            .getMethod("IconCompatParcelizer")
                        ClassCache.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val reportMessages = report.messages
                try {
                    // Slots are filled in reverse, but their indices match the parameter order
                    // int, long, List, String, and the String argument is null.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = reportMessages
                    args[1] = packed
                    args[0] = -1962952681
                    var method: Any? = ClassCache.methodCache.get(1767713083)
                    if (method == null) {
                        val classIndex = MotionEvent.axisFromString("") + 15
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ClassCache.loadClass(
                            classIndex,
                            (packedPositionForChild.compareTo(0L) + 1).toChar(),
                            (ViewConfiguration.getScrollBarSize() shr 8) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        ClassCache.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(receiver, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }

            // The row is inflated with attachToRoot false, so the parent supplies only layout
            // params and RecyclerView attaches the view itself. This runs even after a mismatch is
            // reported.
            val pOSITIVE = LayoutInflater.from(inflater.context).inflate(R.layout.item_fuel_grade, inflater, false)
            return FuelGradeHolder(pOSITIVE)
        }

        /**
         * Decodes source two chars at a time, running 16 rounds on each pair, and each half update
         * is done by a reflected four-int method. source must have an even length, or reading the
         * second char of the last pair overruns it, and length must not exceed source.size,
         * because only the first length chars of buf become the result.
         */
        private fun decodeChars(length: Int, source: CharArray, result: Array<Any?>) {
            val decoded = DecodeState()
            val buf = CharArray(source.size)
            decoded.index = 0
            val pair = CharArray(2)

            while (decoded.index < source.size) {
                pair[0] = source[decoded.index]
                pair[1] = source[decoded.index + 1]
                // sum starts at 58224 and drops by 40503 each round, ending at 58224 - 16 * 40503
                // = -589824, well within Int range.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = pair[1]
                    val leftMix = (pair[0].code + sum) xor
                        ((pair[0].code shl 4) + (readChar.code.toLong() xor 0xfe5ade8a366e18a9uL.toLong()).toInt().toChar().code)
                    val leftShift = pair[0].code ushr 5
                    val leftKey = mediaChar
                    val newRight = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = leftKey.code
                        args[2] = leftShift
                        args[1] = leftMix
                        args[0] = right.code
                        // Both half updates share cache key 1552467300, so whichever lookup runs
                        // first fills the cache for the other. Under usual values both loads work
                        // out to 3, char 0 and 963.
                        var method: Any? = ClassCache.methodCache.get(1552467300)
                        if (method == null) {
                            val classIndex = (android.os.Process.myPid() shr 22) + 3
                            val classKey = Drawable.resolveOpacity(0, 0).toChar()
                            val pointLength = PointF.length(0.0F, 0.0F)
                            val mixClass = ClassCache.loadClass(classIndex, classKey, pointLength.compareTo(0.0F) + 963) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decodeStringB(zero.toInt(), zero.toInt(), zero.toShort(), methodName)
                            method = mixClass.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassCache.methodCache.put(1552467300, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The right half is updated first, and the left-half update reads this new
                    // value, so the two steps cannot be swapped.
                    pair[1] = newRight

                    val left = pair[0]
                    val rightMix = (pair[1].code + sum) xor
                        ((pair[1].code shl 4) + (iconChar.code.toLong() xor 0xfe5ade8a366e18a9uL.toLong()).toInt().toChar().code)
                    val rightShift = pair[1].code ushr 5
                    val rightKey = writeChar
                    val newLeft = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = rightKey.code
                        args[2] = rightShift
                        args[1] = rightMix
                        args[0] = left.code
                        var method: Any? = ClassCache.methodCache.get(1552467300)
                        if (method == null) {
                            val mixClass = ClassCache.loadClass(
                                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3,
                                (-1 - android.os.Process.getGidForName("")).toChar(),
                                KeyEvent.normalizeMetaState(0) + 963
                            ) as Class<*>
                            val zero: Byte = 0
                            val methodName = arrayOfNulls<Any>(1)
                            decodeStringB(zero.toInt(), zero.toInt(), zero.toShort(), methodName)
                            method = mixClass.getMethod(
                                methodName[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassCache.methodCache.put(1552467300, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    pair[0] = newLeft
                    sum -= 40503
                }
                buf[decoded.index] = pair[0]
                buf[decoded.index + 1] = pair[1]
                // Advances the decode position
                try {
                    // The decode position is advanced only through this reflected call on decoded,
                    // so the while loop ends only if that call moves decoded.index forward.
                    val args = arrayOfNulls<Any>(2)
                    args[1] = decoded
                    args[0] = decoded
                    var method: Any? = ClassCache.methodCache.get(-892241947)
                    if (method == null) {
                        method = (ClassCache.loadClass(
                            17 - TextUtils.indexOf("", '0', 0, 0),
                            ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 7110).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 65
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassCache.methodCache.put(-892241947, method)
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

            result[0] = String(buf, 0, length)
        }

        /**
         * Builds size = 30 - length bytes, starting at table index 36 - offset. The first byte is
         * source + 77 and each later byte is the previous one minus the next table entry minus 16,
         * cut to a byte. For example, length 26 and offset 32 give 4 bytes that use table entries
         * 4, 5 and 6.
         */
        private fun decodeStringA(length: Int, source: Short, offset: Int, result: Array<Any?>) {
            val size = 30 - length
            var index = 36 - offset
            val table = dataBytes
            var value = source + 77
            val buf = ByteArray(size)
            var pos: Int
            var step: Int
            if (table == null) {
                pos = 0
                step = size
            } else {
                buf[0] = value.toByte()
                pos = 1
                if (pos == size) {
                    // A one-byte result returns here without reading the table.
                    result[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                step = table[index].toInt()
            }
            while (true) {
                index++
                value = value - step - 16
                buf[pos++] = value.toByte()
                if (pos == size) {
                    break
                }
                step = table[index].toInt()
            }
            // ISO-8859-1 maps each byte to exactly one char, so the string length equals size.
            result[0] = String(buf, Charsets.ISO_8859_1)
        }

        /**
         * Builds size = source * 4 + 1 bytes, starting from value = length * 2 + 121 at table
         * index offset * 4 + 4, and adds each following table entry to the running value. With all
         * zeros, as both callers pass, size is 1, so the loop writes one byte and returns before
         * dataTable is read.
         */
        private fun decodeStringB(length: Int, source: Int, offset: Short, result: Array<Any?>) {
            var index = offset * 4 + 4
            val size = source * 4 + 1
            var value = length * 2 + 121
            val table = dataTable
            val buf = ByteArray(size)
            var pos: Int
            if (table == null) {
                val step = index
                pos = 0
                index++
                value += step
            } else {
                pos = 0
            }
            while (true) {
                buf[pos] = value.toByte()
                if (++pos == size) {
                    result[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                val step = table[index]
                index++
                value += step
            }
        }
    }
}

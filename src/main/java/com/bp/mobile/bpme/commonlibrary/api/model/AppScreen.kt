/*
 * Holds two screen strings, and its toString runs a reflective check before returning the usual
 * formatted text. The check reads a stored timestamp. If that timestamp is unset, or more than
 * 1911 older than a reflected clock value, it gets a Context, computes a code from this instance,
 * fetches a values array for that code, and stores both the array and the current time in static
 * fields; otherwise it reuses the stored array. It then compares the first ints of two arrays
 * inside it and, when they differ, passes a MismatchReport's code and details to a reflected
 * reporter. Every reflected class and member name is built at run time by one of four private
 * decoders that fill out[0] from the companion's tables, seeds and keys, and resolved methods are
 * kept in DynamicClasses.methodCache under fixed integer keys.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import guard.DecoderState
import guard.DynamicClasses
import guard.MismatchReport
import guard.ReportDetails
import java.lang.reflect.Method

/**
 * Equality, hashCode, copy and componentN come from the two constructor properties; only toString
 * is written by hand.
 */
data class AppScreen(
    val screenName: String,
    val displayedTutorial: String
) {

    companion object {
        @JvmField
        val stringTableA: ByteArray = byteArrayOf()
        const val seedB: Int = 216
        private var shortTable: ShortArray? = null
        @JvmField
        val stringTableD: ByteArray = byteArrayOf()
        private var tableB: ByteArray? = byteArrayOf()
        private var keyA: Int = 1432803458
        private var encodedBytesTable: ByteArray? = byteArrayOf()
        const val seedC: Int = 133
        const val seedE: Int = 242
        private var keyB: Int = -988395392
        private var keyC: Int = -1823392033

        // 0xf6fc538dc51648e7 as a signed long
        private const val MASK: Long = -0x0903AC723AE9B719L

        // 1 above zero, 0 at zero, -1 below zero or NaN
        private fun compareWithZero(value: Float): Int = if (value > 0.0f) 1 else if (value == 0.0f) 0 else -1

        /**
         * NaN fails both tests, so it yields -1, as in the Float overload.
         */
        private fun compareWithZero(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        /**
         * Same sign result as the other overloads, tested in the opposite order; a Long has no NaN
         * case.
         */
        private fun compareWithZero(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1
    }

    /**
     * Needed for the unchecked casts to Array<Any?> when the values array is read from a field or
     * returned by a reflected method.
     */
    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        // Compares a stored pair of values and reports when they differ
        run check@{
            // True only when a timestamp has been stored and its expiry has not yet passed the
            // clock value, which selects the cached path below.
            val cacheValid: Boolean = try {
                val timeHolderClass = DynamicClasses.load(
                    33 - ExpandableListView.getPackedPositionChild(0L),
                    (10499 - TextUtils.getTrimmedLength("")).toChar(),
                    compareWithZero(PointF.length(0.0f, 0.0f)) + 119
                ) as Class<*>
                val timeFieldName = arrayOfNulls<Any>(1)
                decryptStringA(stringTableA[19], (-stringTableA[13]).toByte(), stringTableA[31].toInt(), timeFieldName)
                val storedTime = timeHolderClass.getField(timeFieldName[0] as String).getLong(null)
                // -1 marks a timestamp that was never stored, which forces a refresh.
                if (storedTime == -1L) {
                    false
                } else {
                    // For example, a stored time of 1000 gives an expiry of 2911, and the cache
                    // stays valid while the clock returns 2911 or less.
                    val expiry = storedTime + 1911L
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeStringB(
                        (23 - (ViewConfiguration.getPressedStateDuration() shr 16)).toByte(),
                        TextUtils.lastIndexOf("", '0', 0) + 1871671196,
                        ((ViewConfiguration.getScrollBarSize() shr 8) - 90).toShort(),
                        -1447523799 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        -81 - Color.alpha(0),
                        clockClassName
                    )
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeStringB(
                        (ExpandableListView.getPackedPositionChild(0L) + 91).toByte(),
                        compareWithZero(TypedValue.complexToFloat(0)) + 1871671216,
                        (TextUtils.getCapsMode("", 0, 0) + 79).toShort(),
                        Drawable.resolveOpacity(0, 0) - 1447523795,
                        MotionEvent.axisFromString("") - 87,
                        clockMethodName
                    )
                    // The clock method is static and takes no arguments, hence invoke(null) and
                    // the cast of its result to Long.
                    expiry >= clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                }
            } catch (e: Exception) {
                // Any reflection failure surfaces as a bare RuntimeException with no message or
                // cause.
                throw RuntimeException()
            }
            val values: Array<Any?>
            // Cached path: the array saved by an earlier refresh is read back from a static field.
            if (cacheValid) {
                val valuesHolderClass = DynamicClasses.load(
                    View.MeasureSpec.getSize(0) + 34,
                    (10499 - (android.os.Process.myTid() shr 22)).toChar(),
                    119 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                ) as Class<*>
                val table = stringTableA
                val valuesFieldName = arrayOfNulls<Any>(1)
                // These arguments match those used where the array is written, so the read and the
                // write hit the same field.
                decryptStringA(25, table[22], table[19].toInt(), valuesFieldName)
                values = valuesHolderClass.getField(valuesFieldName[0] as String).get(null) as Array<Any?>
            } else {
                val providerClassName = arrayOfNulls<Any>(1)
                decodeStringB(
                    (compareWithZero(AudioTrack.getMinVolume()) + 58).toByte(),
                    (ViewConfiguration.getKeyRepeatDelay() shr 16) + 1871671230,
                    (-10 - TextUtils.indexOf("", "")).toShort(),
                    compareWithZero(AudioTrack.getMaxVolume()) - 1447523800,
                    (ViewConfiguration.getWindowTouchSlop() shr 8) - 77,
                    providerClassName
                )
                val providerClass = Class.forName(providerClassName[0] as String)
                val providerMethodName = arrayOfNulls<Any>(1)
                decodeStringB(
                    (18 - View.resolveSize(0, 0)).toByte(),
                    (android.os.Process.myPid() shr 22) + 1871671255,
                    (19 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toShort(),
                    -1447523797 - View.combineMeasuredStates(0, 0),
                    -85 - compareWithZero(AudioTrack.getMinVolume()),
                    providerMethodName
                )
                // A static no-argument method supplies the Context; a null here, or a null
                // application context, ends the check early.
                var context = providerClass.getMethod(providerMethodName[0] as String).invoke(null) as Context?
                if (context != null) {
                    // The application context is used rather than whatever Context the provider
                    // returned.
                    context = context.applicationContext
                }
                if (context == null) {
                    return@check
                }
                // The code comes from a static method that takes this instance as its single Any
                // parameter.
                val screenCode: Int = try {
                    val args = arrayOf<Any?>(this)
                    // The class name and the method name are both seeded from
                    // encodedBytesTable[5]; the method name uses the negated entry as its second
                    // and third arguments.
                    val classSeed = (encodedBytesTable!![5] + 1).toByte()
                    val codeClassName = arrayOfNulls<Any>(1)
                    decodeEncodedBytesString(classSeed.toInt(), classSeed, classSeed, codeClassName)
                    val codeClass = Class.forName(codeClassName[0] as String)
                    val methodSeed = (encodedBytesTable!![5] + 1).toByte()
                    val methodOffset = (-encodedBytesTable!![5]).toByte()
                    val codeMethodName = arrayOfNulls<Any>(1)
                    decodeEncodedBytesString(methodSeed.toInt(), methodOffset, methodOffset, codeMethodName)
                    codeClass.getMethod(codeMethodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method, so the cause is
                    // rethrown to keep the original exception; if there is none, the throwable
                    // itself is rethrown.
                    throw e.cause ?: e
                }
                values = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = screenCode
                    args[0] = context
                    // Cache lookup by a fixed key; on a miss the method is resolved once and
                    // stored, so later calls skip the name building.
                    var method = DynamicClasses.methodCache.get(-1701167787)
                    if (method == null) {
                        val providerHolderClass = DynamicClasses.load(
                            ExpandableListView.getPackedPositionChild(0L) + 35,
                            ((ViewConfiguration.getWindowTouchSlop() shr 8) + 10499).toChar(),
                            KeyEvent.normalizeMetaState(0) + 119
                        ) as Class<*>
                        val seed = stringTableA[51]
                        val methodName = arrayOfNulls<Any>(1)
                        decryptStringA(seed, (seed + 2).toByte(), stringTableA[51].toInt(), methodName)
                        method = providerHolderClass.getMethod(
                            methodName[0] as String,
                            Context::class.java,
                            Int::class.javaPrimitiveType
                        )
                        // Stored so that the next toString call finds the method without
                        // rebuilding its name.
                        DynamicClasses.methodCache.put(-1701167787, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val valuesHolderClass = DynamicClasses.load(
                    34 - (android.os.Process.myPid() shr 22),
                    (MotionEvent.axisFromString("") + 10500).toChar(),
                    compareWithZero(PointF.length(0.0f, 0.0f)) + 119
                ) as Class<*>
                val table = stringTableA
                val valuesFieldName = arrayOfNulls<Any>(1)
                decryptStringA(25, table[22], table[19].toInt(), valuesFieldName)
                // The fresh array is saved before the timestamp, so calls inside the validity
                // window reuse it.
                valuesHolderClass.getField(valuesFieldName[0] as String).set(null, values)
                // The clock is read after the new array has been stored, so the validity window
                // starts from this point.
                val now: Long = try {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeStringB(
                        (22 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                        1871671195 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                        ((ViewConfiguration.getTapTimeout() shr 16) - 90).toShort(),
                        (android.os.Process.myPid() shr 22) - 1447523799,
                        -82 - ImageFormat.getBitsPerPixel(0),
                        clockClassName
                    )
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeStringB(
                        (89 - TextUtils.lastIndexOf("", '0', 0)).toByte(),
                        1871671216 - compareWithZero(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                        (80 - compareWithZero(AudioTrack.getMaxVolume())).toShort(),
                        -1447523795 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 88,
                        clockMethodName
                    )
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeHolderClass = DynamicClasses.load(
                    35 - compareWithZero(SystemClock.elapsedRealtimeNanos()),
                    (10499 - View.getDefaultSize(0, 0)).toChar(),
                    119 - compareWithZero(ExpandableListView.getPackedPositionForGroup(0))
                ) as Class<*>
                val timeFieldName = arrayOfNulls<Any>(1)
                decryptStringA(stringTableA[19], (-stringTableA[13]).toByte(), stringTableA[31].toInt(), timeFieldName)
                // The timestamp is written last. If any earlier step throws, the old timestamp
                // remains and the next call refreshes again.
                timeHolderClass.getField(timeFieldName[0] as String).set(null, now)
            }
            // values[1] holds the expected int array and values[0] the actual one; only their
            // first elements are compared.
            val expected = (values[1] as IntArray)[0]
            val actual = (values[0] as IntArray)[0]
            if (actual != expected) {
                val report = MismatchReport(actual, expected, 4)
                ReportDetails.fill(report)
                // Moves the high 32 bits of the report code into the low half and ORs in
                // 0x500000000. For example, 0x0000000A00000003 becomes 0xA and then 0x50000000A.
                val code = ((report.code() shr 32) and 0xffffffffL) or 0x500000000L
                val reporter: Any? = try {
                    var method = DynamicClasses.methodCache.get(132409889)
                    if (method == null) {
                        // The reporter comes from a static no-argument method and is later used as
                        // the receiver of the reporting call.
                        method = (DynamicClasses.load(
                            17 - TextUtils.indexOf("", "", 0),
                            (compareWithZero(android.os.Process.getElapsedCpuTime()) - 1).toChar(),
                            1239 - View.MeasureSpec.getMode(0)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        DynamicClasses.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details: List<String> = report.details
                try {
                    // Argument order follows the parameter types int, long, List and String; the
                    // String slot is passed as null.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = code
                    args[0] = 1313032878
                    var method = DynamicClasses.methodCache.get(1767713083)
                    if (method == null) {
                        method = (DynamicClasses.load(
                            Color.green(0) + 14,
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                            Gravity.getAbsoluteGravity(0, 0) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        DynamicClasses.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // The local copies shadow the properties but hold the same values, so the output is the
        // standard data class format.
        val screenName = screenName
        val displayedTutorial = displayedTutorial
        return "AppScreen(screenName=$screenName, displayedTutorial=$displayedTutorial)"
    }

    // Builds a string from tableB or shortTable and writes it to out[0]
    private fun decodeStringB(mask: Byte, start: Int, offset: Short, seed: Int, lengthSeed: Int, out: Array<Any?>) {
        // The state carries index, current, previous and count between this method and the
        // reflected call below.
        val state = DecoderState()
        val builder = StringBuilder()
        val keyBValue = keyB
        // The count comes from a reflected mix of lengthSeed and keyB; a result of -1 switches to
        // deriving the count from a table.
        var count: Int = try {
            val args = arrayOfNulls<Any>(2)
            args[1] = keyBValue
            args[0] = lengthSeed
            var method = DynamicClasses.methodCache.get(-1540464853)
            if (method == null) {
                val mixClass = DynamicClasses.load(
                    3 - TextUtils.getOffsetBefore("", 0),
                    Color.red(0).toChar(),
                    92 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                ) as Class<*>
                val methodName = arrayOfNulls<Any>(1)
                decodeTableDString(0, 0, 0, methodName)
                method = mixClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                DynamicClasses.methodCache.put(-1540464853, method)
            }
            (method as Method).invoke(null, *args) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // usesTable is also added to the start index, so the table path begins one entry further
        // along.
        val usesTable = if (count == -1) 1 else 0
        if (usesTable != 0) {
            // Each byte of tableB is passed through a reflected one-int method to produce a
            // converted copy.
            var bytes = tableB
            if (bytes != null) {
                val length = bytes.size
                val converted = ByteArray(length)
                for (index in 0 until length) {
                    val value = bytes[index]
                    val convertedValue: Byte = try {
                        val args = arrayOf<Any?>(value.toInt())
                        var method = DynamicClasses.methodCache.get(-1269695437)
                        if (method == null) {
                            val convertClass = DynamicClasses.load(
                                15 - Color.argb(0, 0, 0, 0),
                                (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                                603 - View.MeasureSpec.getSize(0)
                            ) as Class<*>
                            val methodName = arrayOfNulls<Any>(1)
                            decodeTableDString(0, 0, 1, methodName)
                            method = convertClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            DynamicClasses.methodCache.put(-1269695437, method)
                        }
                        (method as Method).invoke(null, *args) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    converted[index] = convertedValue
                }
                bytes = converted
            }
            // converted is never null, so this branch is taken whenever tableB was non-null, and
            // the shortTable branch only when tableB is null.
            if (bytes != null) {
                val table = tableB
                val key = keyA
                // The table position is mixed from start and keyA using the same cached method as
                // the count.
                val position: Int = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = key
                    args[0] = start
                    var method = DynamicClasses.methodCache.get(-1540464853)
                    if (method == null) {
                        val mixClass = DynamicClasses.load(
                            3 - Color.green(0),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            compareWithZero(AudioTrack.getMaxVolume()) + 91
                        ) as Class<*>
                        val methodName = arrayOfNulls<Any>(1)
                        decodeTableDString(0, 0, 0, methodName)
                        method = mixClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        DynamicClasses.methodCache.put(-1540464853, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The entry at that position is XORed with MASK and cut to a byte, then keyB XOR
                // MASK is added, and the sum is cut to a byte, so the count falls between -128 and
                // 127.
                count = ((table!![position].toLong() xor MASK).toInt().toByte()
                        + (keyB.toLong() xor MASK).toInt()).toByte().toInt()
            } else {
                // Same derivation from shortTable, offset by keyA XOR MASK and cut to a short
                // instead of a byte.
                count = ((shortTable!![start + (keyA.toLong() xor MASK).toInt()].toLong() xor MASK).toInt().toShort()
                        + (keyB.toLong() xor MASK).toInt()).toShort().toInt()
            }
        }
        // A count of zero or less leaves the builder empty, so out[0] receives an empty string.
        if (count > 0) {
            // For example, start 10, count 5, usesTable 1 and k = keyA XOR MASK give index 14 + k.
            // The loop then walks downward from there.
            state.index = start + count - 2 + (keyA.toLong() xor MASK).toInt() + usesTable
            val keyCValue = keyC
            // The reflected call receives the state, seed, keyC and builder, and the object it
            // returns gets state.current appended as the first character.
            val target: Any? = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = builder
                args[2] = keyCValue
                args[1] = seed
                args[0] = state
                var method = DynamicClasses.methodCache.get(337893882)
                if (method == null) {
                    method = (DynamicClasses.load(
                        compareWithZero(AudioTrack.getMinVolume()) + 17,
                        (compareWithZero(SystemClock.elapsedRealtime()) + 32305).toChar(),
                        1760 - KeyEvent.getDeadChar(0, 0)
                    ) as Class<*>).getMethod(
                        "",
                        Any::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Any::class.java
                    )
                    DynamicClasses.methodCache.put(337893882, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (target as StringBuilder).append(state.current)
            state.previous = state.current
            var bytes = tableB
            if (bytes != null) {
                val length = bytes.size
                val decoded = ByteArray(length)
                for (index in 0 until length) {
                    decoded[index] = (bytes[index].toLong() xor MASK).toInt().toByte()
                }
                bytes = decoded
            }
            // Decides whether the loop reads tableB bytes or shortTable shorts.
            val useBytes = if (bytes != null) 1 else 0
            state.count = 1
            // Runs count - 1 times, because the first character was appended above; the index
            // decreases by one each step.
            while (state.count < count) {
                if (useBytes != 0) {
                    val value = (tableB!![state.index--].toLong() xor MASK).toInt().toByte()
                    // Each character is the previous code plus ((entry + offset) cut to a byte,
                    // XOR mask). For example, previous 65, entry 3, offset 1 and mask 0 give 65 +
                    // 4 = 69. The byte and the mask are both sign-extended before the XOR.
                    state.current = (state.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
                } else {
                    val value = (shortTable!![state.index--].toLong() xor MASK).toInt().toShort()
                    // Same step for shortTable, with the sum cut to 16 bits before the XOR.
                    state.current = (state.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        // out[0] is always written, even when nothing was appended.
        out[0] = builder.toString()
    }

    // Builds a string from stringTableA and writes it to out[0]
    private fun decryptStringA(lengthSeed: Byte, indexSeed: Byte, valueSeed: Int, out: Array<Any?>) {
        val table = stringTableA
        // For example, lengthSeed 40 gives 5 result bytes. lengthSeed must be at most 44 so the
        // array has room for the first byte.
        val size = 45 - lengthSeed
        var index = indexSeed + 4
        var value = valueSeed + 73
        val result = ByteArray(size)
        var position = -1
        val last = size - 1
        if (table == null) {
            value = last + value - 15
        }
        // Each pass advances position and index together, writes the running value, and then adds
        // table[index] - 15. For example, value 100 and entry 20 give 105 for the next byte.
        while (true) {
            position++
            index++
            result[position] = value.toByte()
            if (position == last) {
                // each byte becomes the char of the same unsigned value
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            value = value + table[index] - 15
        }
    }

    // Builds a string from stringTableD and writes it to out[0]
    private fun decodeTableDString(indexSeed: Short, lengthSeed: Int, valueSeed: Int, out: Array<Any?>) {
        // Each step of indexSeed moves the starting index back by 3, and each step of valueSeed
        // raises the first byte by 7.
        var index = 3 - indexSeed * 3
        var value = valueSeed * 7 + 104
        // lengthSeed 0 gives a one-byte result, so the table is never read. For example, valueSeed
        // 2 yields the single byte 118.
        val size = lengthSeed * 3 + 1
        val table = stringTableD
        val result = ByteArray(size)
        val last = size - 1
        if (table == null) {
            value = index + value
        }
        var position = 0
        // The running value is written before the table is consulted, and each later byte adds the
        // next table entry with no extra offset.
        while (true) {
            result[position] = value.toByte()
            if (position == last) {
                // each byte becomes the char of the same unsigned value
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            index++
            position++
            value += table[index]
        }
    }

    // Builds a string from encodedBytesTable and writes it to out[0]
    private fun decodeEncodedBytesString(lengthSeed: Int, valueSeed: Byte, indexSeed: Byte, out: Array<Any?>) {
        // Each step of indexSeed moves the starting index back by 15.
        var index = 18 - indexSeed * 15
        // For example, lengthSeed 2 gives 10 bytes. lengthSeed must be at most 5 so the array has
        // room for the first write.
        val size = 16 - lengthSeed * 3
        var value = 106 - valueSeed
        val table = encodedBytesTable
        val result = ByteArray(size)
        var position = 0
        if (table == null) {
            value = size + value + 2
        }
        // Stops once position reaches size; each later byte is the previous value plus the next
        // table entry plus 2, cut to a byte when stored.
        while (true) {
            result[position] = value.toByte()
            if (++position == size) {
                // each byte becomes the char of the same unsigned value
                out[0] = String(result, Charsets.ISO_8859_1)
                return
            }
            index++
            value = value + table!![index] + 2
        }
    }
}

/*
 * Fetches generic dialogue details on a background dispatcher, after a reflective state check that
 * can send a mismatch report. Companion.awaitAvailability switches to its dispatcher, calls
 * IntegrityCheck.check with the coroutine scope as receiver, then suspends on the api's Rx read.
 * IntegrityCheck.check either reuses a state array held in a static field of a reflectively loaded
 * class, or rebuilds it and stores it with a fresh clock reading. It then compares one int from
 * each of two entries in that array. Class, method and field names come from the private decode
 * helpers, which expand seeds against the byte tables or run a 16-round routine over char pairs.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.bp.mobile.bpme.commonlibrary.api.model.GenericDialogueDetails
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

/**
 * Companion is a nested, not inner, class, so it cannot reach provider and is constructed on its
 * own.
 */
class MediaType(private val provider: MediaTypeProvider) {

    /**
     * Defaults to Dispatchers.IO and a DefaultGenericDialogueApi; either can be replaced through
     * the constructor.
     */
    class Companion(
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
        private val api: GenericDialogueApi = DefaultGenericDialogueApi()
    ) {

        /**
         * Everything inside runs on dispatcher. The check comes first, so if it throws, read() is
         * never awaited. await() suspends until the returned Rx source delivers its result, or
         * rethrows its error.
         */
        suspend fun awaitAvailability(): GenericDialogueDetails = withContext(dispatcher) {
            // this is the scope created by withContext; check only forwards it as the single
            // argument of the reflective call that yields the token.
            IntegrityCheck.check(this)
            api.read().await()
        }
    }
}

/**
 * Each decode helper writes its result into out[0] instead of returning it, and each one walks
 * only its own table (A, B, C or D).
 */
private object IntegrityCheck {
    const val TABLE_C_CONSTANT = 43
    const val TABLE_B_CONSTANT = 191
    const val TABLE_A_CONSTANT = 20
    const val TABLE_D_CONSTANT = 32

    val tableC = byteArrayOf()
    val tableB = byteArrayOf()
    val tableA = byteArrayOf()
    private var tableD = byteArrayOf()

    /**
     * firstKey and secondKey enter the shift-add term of each half-round in decodeChars;
     * firstMixKey and secondMixKey are passed to the reflective mixer.
     */
    private val secondMixKey = '\u66a1'
    private val firstKey = '\ua657'
    private val secondKey = '\u0015'
    private val firstMixKey = '\u35d9'

    // Refreshes the stored state when no time is stored or it has expired,
    // then reports a mismatch between the two values held in that state.
    fun check(receiver: Any) {
        // Assigned on both branches below. Afterwards it must have entries 0 and 1, each an
        // IntArray, because the final comparison reads both.
        val state: Array<Any?>
        // refresh is true when the stored time field holds -1, or when more than 2041 units of the
        // decoded clock method have passed since that time. Any exception while resolving these is
        // replaced by a bare RuntimeException.
        val refresh: Boolean = try {
            val holder = ReflectionCache.loadClass(
                TextUtils.lastIndexOf("", '0', 0) + 17,
                (39491 - View.MeasureSpec.getMode(0)).toChar(),
                156 - Drawable.resolveOpacity(0, 0)
            ) as Class<*>
            val seed = tableA[13]
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(seed.toInt(), seed.toShort(), seed.toInt(), fieldName)
            // getLong(null) reads a static long field; -1 marks that no time has been stored yet.
            val stored = holder.getField(fieldName[0] as String).getLong(null)
            if (stored == -1L) {
                true
            } else {
                val classLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 22
                val className = arrayOfNulls<Any>(1)
                decodeChars(classLength, charArrayOf(), className)
                val clockClass = Class.forName(className[0] as String)
                val elapsed = SystemClock.elapsedRealtimeNanos()
                // The sign of elapsedRealtimeNanos (-1, 0 or 1) is added to 14 to give the length
                // of the decoded method name.
                val methodLength = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 14
                val methodName = arrayOfNulls<Any>(1)
                decodeChars(methodLength, charArrayOf(), methodName)
                // Example: a stored value of 10000 and a clock of 12100 give 12041 < 12100, so
                // state is rebuilt; a clock of 12000 keeps the cached state.
                stored + 2041L < (clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        // Reuse path: read the cached array from the field named by the tableA[19] seed, the same
        // field the rebuild path writes.
        if (!refresh) {
            val maxVolume = AudioTrack.getMaxVolume()
            val holder = ReflectionCache.loadClass(
                (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 15,
                (Color.green(0) + 39491).toChar(),
                155 - TextUtils.lastIndexOf("", '0', 0, 0)
            ) as Class<*>
            val seed = tableA[19]
            val fieldName = arrayOfNulls<Any>(1)
            decodeStringA(seed.toInt(), seed.toShort(), seed.toInt(), fieldName)
            state = holder.getField(fieldName[0] as String).get(null) as Array<Any?>
        } else {
            // Rebuild path: get a Context by reflection, derive a token from receiver, build a new
            // state array from both, then store it and the current clock reading.
            val contextClassLength = 26 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val contextClassName = arrayOfNulls<Any>(1)
            decodeChars(contextClassLength, charArrayOf(), contextClassName)
            val contextHolder = Class.forName(contextClassName[0] as String)
            val getterLength = Process.getGidForName("") + 19
            val getterName = arrayOfNulls<Any>(1)
            decodeChars(getterLength, charArrayOf(), getterName)
            // A null context ends the check without comparing or storing anything. The stored time
            // stays as it was, so the next call tries to rebuild again.
            var context = contextHolder.getMethod(getterName[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                return
            }
            // The token comes from a static method of a decoded class that takes receiver as its
            // only Any parameter and returns an Int.
            val token: Int = try {
                val args = arrayOf<Any?>(receiver)
                val classSeed = tableD[9]
                val classLength = tableD[25]
                val className = arrayOfNulls<Any>(1)
                decodeStringD(classSeed, classLength, classLength.toInt(), className)
                val type = Class.forName(className[0] as String)
                val methodSeed = tableD[9]
                val methodLength = (-tableD[31]).toByte()
                val methodOffset = tableD[9]
                val methodName = arrayOfNulls<Any>(1)
                decodeStringD(methodSeed, methodLength, methodOffset.toInt(), methodName)
                type.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflective calls wrap thrown errors; rethrowing the cause lets callers see the
                // original exception, and falls back to the wrapper when there is none.
                throw e.cause ?: e
            }
            // A static call with parameters (decoded class, int, int), invoked with context, token
            // and 0. Its Object array result becomes the new state.
            state = try {
                val args = arrayOf<Any?>(context, token, 0)
                val classSeed = tableB[12]
                val className = arrayOfNulls<Any>(1)
                decodeStringB(classSeed.toInt(), classSeed.toShort(), classSeed.toShort(), className)
                val type = Class.forName(className[0] as String)
                // The method name seed is one less than the class name seed, both taken from
                // tableB[12].
                val methodSeed = (tableB[12] - 1).toByte()
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(methodSeed.toInt(), methodSeed.toShort(), methodSeed.toShort(), methodName)
                val name = methodName[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(3)
                val parameterSeed = tableD[25]
                val parameterOffset = (-tableD[32]).toByte()
                val parameterClassName = arrayOfNulls<Any>(1)
                decodeStringD(
                    parameterSeed,
                    (parameterSeed.toInt() or 0x25).toByte(),
                    parameterOffset.toInt(),
                    parameterClassName
                )
                parameterTypes[0] = Class.forName(parameterClassName[0] as String)
                parameterTypes[1] = Int::class.javaPrimitiveType
                parameterTypes[2] = Int::class.javaPrimitiveType
                type.getMethod(name, *parameterTypes).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // This is the same field the reuse path reads, so later calls pick up this array until
            // the time window runs out.
            val stateHolder = ReflectionCache.loadClass(
                16 - View.MeasureSpec.getMode(0),
                (39491 - Color.red(0)).toChar(),
                156 - (ViewConfiguration.getPressedStateDuration() shr 16)
            ) as Class<*>
            val stateSeed = tableA[19]
            val stateFieldName = arrayOfNulls<Any>(1)
            decodeStringA(stateSeed.toInt(), stateSeed.toShort(), stateSeed.toInt(), stateFieldName)
            // State is stored before the time. If reading the clock below fails, the new state is
            // kept but the time field keeps its old value.
            stateHolder.getField(stateFieldName[0] as String).set(null, state)
            val now: Long = try {
                val classLength = 22 - View.getDefaultSize(0, 0)
                val className = arrayOfNulls<Any>(1)
                decodeChars(classLength, charArrayOf(), className)
                val clockClass = Class.forName(className[0] as String)
                val methodLength = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val methodName = arrayOfNulls<Any>(1)
                decodeChars(methodLength, charArrayOf(), methodName)
                clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // This is the field read at the top of check; writing now restarts the 2041-unit
            // window.
            val timeHolder = ReflectionCache.loadClass(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 16,
                (39491 - ExpandableListView.getPackedPositionGroup(0L)).toChar(),
                TextUtils.indexOf("", '0', 0) + 157
            ) as Class<*>
            val timeSeed = tableA[13]
            val timeFieldName = arrayOfNulls<Any>(1)
            decodeStringA(timeSeed.toInt(), timeSeed.toShort(), timeSeed.toInt(), timeFieldName)
            timeHolder.getField(timeFieldName[0] as String).set(null, now)
        }
        // Entry 1 supplies the expected value and entry 0 the actual one, each as the first int of
        // its IntArray. Equal values end the check with no further work.
        val expected = (state[1] as IntArray)[0]
        val actual = (state[0] as IntArray)[0]
        if (actual != expected) {
            // values holds the results of the reflective reader and writer calls on state, in that
            // order, and goes into the report.
            val values = ArrayList<Any?>()
            val firstValue: Any? = try {
                val args = arrayOf<Any?>(state)
                // Method lookups are cached in ReflectionCache.methodCache under fixed int keys,
                // so each class load and getMethod runs only until the first success.
                var reader = ReflectionCache.methodCache.get(1538439081)
                if (reader == null) {
                    reader = (ReflectionCache.loadClass(
                        17 - (Process.myPid() shr 22),
                        ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 59012).toChar(),
                        1195 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                    ReflectionCache.methodCache.put(1538439081, reader)
                }
                (reader as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values.add(firstValue)
            val secondValue: Any? = try {
                val args = arrayOf<Any?>(state)
                var writer = ReflectionCache.methodCache.get(-1074869579)
                if (writer == null) {
                    val classLength = (ViewConfiguration.getTapTimeout() shr 16) + 17
                    val classKey = (Process.getGidForName("") + 59013).toChar()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    writer = (ReflectionCache.loadClass(
                        classLength,
                        classKey,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 1195
                    ) as Class<*>).getMethod("write", Array<Any>::class.java)
                    ReflectionCache.methodCache.put(-1074869579, writer)
                }
                (writer as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            values.add(secondValue)
            // The report is built from actual, expected, the constant 8 and values, then handed to
            // IntegrityReporter.read before its code is taken.
            val report = IntegrityReport(actual, expected, 8, values)
            IntegrityReporter.read(report)
            // Moves the high 32 bits of packedCode into the low half and sets bit 34. Example:
            // packed 0x0000000500000009 gives 0x5, then 0x400000005.
            val code = ((report.packedCode() shr 32) and 0xffffffffL) or 0x400000000L
            // sender is the target object of the send call below, obtained from a no-argument
            // method.
            val sender: Any? = try {
                var getter = ReflectionCache.methodCache.get(132409889)
                if (getter == null) {
                    getter = (ReflectionCache.loadClass(
                        TextUtils.getCapsMode("", 0, 0) + 17,
                        View.combineMeasuredStates(0, 0).toChar(),
                        1239 - View.resolveSize(0, 0)
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ReflectionCache.methodCache.put(132409889, getter)
                }
                (getter as Method).invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val messages: List<String> = report.write
            try {
                // The arguments match the looked-up signature (int, long, List, String): a fixed
                // id, the packed code, the report's messages and a null string.
                val args = arrayOf<Any?>(1530863861, code, messages, null)
                var send = ReflectionCache.methodCache.get(1767713083)
                if (send == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    send = (ReflectionCache.loadClass(
                        15 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1),
                        (-1 - MotionEvent.axisFromString("")).toChar(),
                        1225 - (ViewConfiguration.getTapTimeout() shr 16)
                    ) as Class<*>).getMethod(
                        "MediaBrowserCompat\$CustomActionResultReceiver",
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java
                    )
                    ReflectionCache.methodCache.put(1767713083, send)
                }
                (send as Method).invoke(sender, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
    }

    // Decodes [data] two chars at a time in 16 rounds; the round function is loaded by reflection.
    private fun decodeChars(length: Int, data: CharArray, out: Array<Any?>) {
        // cursor.read indexes the current pair. Only the reflective call after each block moves
        // it, so the loop depends on that call advancing it.
        val cursor = DecodeCursor()
        val result = CharArray(data.size)
        cursor.read = 0
        val block = CharArray(2)
        // Each pass reads read and read + 1, so data needs an even length.
        while (cursor.read < data.size) {
            block[0] = data[cursor.read]
            block[1] = data[cursor.read + 1]
            // sum starts at 58224 and drops by 40503 after each round, so every round mixes in a
            // different value. Example: round 0 uses 58224, round 1 uses 17721.
            var sum = 58224
            for (round in 0 until 16) {
                val right = block[1]
                // The key term keeps only the low 16 bits of firstKey xor the 64-bit constant,
                // because toChar() truncates the Int before it is added to the left char shifted
                // left by 4.
                val mixedLeft = (block[0].code + sum) xor
                    ((block[0].code shl 4) +
                        (firstKey.code.toLong() xor 0xfe5ade8a366e18a9uL.toLong()).toInt().toChar().code)
                val shiftedLeft = block[0].code ushr 5
                val leftKey = firstMixKey
                // The mixer receives the old right char, the mixed and shifted left values and
                // firstMixKey, and returns the new right char.
                val newRight: Char = try {
                    val args = arrayOf<Any?>(right.code, mixedLeft, shiftedLeft, leftKey.code)
                    // Both half-rounds share cache key 1552467300, so whichever one runs first
                    // loads the mixer for the other.
                    var mixer = ReflectionCache.methodCache.get(1552467300)
                    if (mixer == null) {
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val mixerClass = ReflectionCache.loadClass(
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 3,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            963 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        val nameSeed: Byte = -1
                        val nameLength = (nameSeed + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeStringC(nameSeed.toInt(), nameLength.toShort(), nameLength.toInt(), name)
                        mixer = mixerClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(1552467300, mixer)
                    }
                    (mixer as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[1] = newRight
                val left = block[0]
                // The second half-round mirrors the first, using the new right char with secondKey
                // and secondMixKey to produce the new left char. Each round therefore updates both
                // halves in turn.
                val mixedRight = (block[1].code + sum) xor
                    ((block[1].code shl 4) +
                        (secondKey.code.toLong() xor 0xfe5ade8a366e18a9uL.toLong()).toInt().toChar().code)
                val shiftedRight = block[1].code ushr 5
                val rightKey = secondMixKey
                val newLeft: Char = try {
                    val args = arrayOf<Any?>(left.code, mixedRight, shiftedRight, rightKey.code)
                    var mixer = ReflectionCache.methodCache.get(1552467300)
                    if (mixer == null) {
                        val cpuTime = Process.getElapsedCpuTime()
                        val mixerClass = ReflectionCache.loadClass(
                            (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 2,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 963
                        ) as Class<*>
                        val nameSeed: Byte = -1
                        val nameLength = (nameSeed + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeStringC(nameSeed.toInt(), nameLength.toShort(), nameLength.toInt(), name)
                        mixer = mixerClass.getMethod(
                            name[0] as String,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ReflectionCache.methodCache.put(1552467300, mixer)
                    }
                    (mixer as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                block[0] = newLeft
                sum -= 40503
            }
            // Each decoded pair is written back to the positions it was read from.
            result[cursor.read] = block[0]
            result[cursor.read + 1] = block[1]
            try {
                val args = arrayOf<Any?>(cursor, cursor)
                var advance = ReflectionCache.methodCache.get(-892241947)
                if (advance == null) {
                    advance = (ReflectionCache.loadClass(
                        18 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (7110 - (Process.myTid() shr 22)).toChar(),
                        65 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                    ReflectionCache.methodCache.put(-892241947, advance)
                }
                (advance as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Only the first length chars become the string; a length larger than data.size makes the
        // String constructor throw.
        out[0] = String(result, 0, length)
    }

    /**
     * Produces size = 45 - 17 * second bytes. The first byte is first * 5 + 77, and each later one
     * adds the next tableA byte, starting at third * 44 + 4, minus 15. Example: second 2 gives 11
     * bytes from 10 table entries.
     */
    private fun decodeStringA(first: Int, second: Short, third: Int, out: Array<Any?>) {
        val start = third * 44 + 4
        val table: ByteArray? = tableA
        var value = first * 5 + 77
        val size = 45 - second * 17
        val bytes = ByteArray(size)
        val last = size - 1
        var index: Int
        var position: Int
        if (table == null) {
            position = start + 1
            value = start + value - 15
            index = 0
        } else {
            index = 0
            position = start
        }
        while (true) {
            bytes[index] = value.toByte()
            if (index == last) {
                // The high-byte constructor with 0 turns each byte into one char in the range 0 to
                // 255.
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            val next = table!![position]
            index++
            position++
            value = value + next - 15
        }
    }

    /**
     * Produces size = 28 - 5 * second bytes. The first byte is third * 29 + 82, and each later one
     * subtracts the next tableB byte, starting at first * 27 + 4, and 10. Example: second 3 gives
     * 13 bytes.
     */
    private fun decodeStringB(first: Int, second: Short, third: Short, out: Array<Any?>) {
        val size = 28 - second * 5
        val start = first * 27 + 4
        var value = third * 29 + 82
        val table: ByteArray? = tableB
        val bytes = ByteArray(size)
        val last = size - 1
        var position: Int
        var index: Int
        if (table == null) {
            position = start
            position++
            value = start + -value - 10
            index = 0
        } else {
            index = 0
            position = start
        }
        while (true) {
            bytes[index] = value.toByte()
            if (index == last) {
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            index++
            val next = table!![position]
            position++
            value = value + -next - 10
        }
    }

    /**
     * Produces size = 1 - 3 * second bytes, so second must be zero or negative for a non-empty
     * result. The first byte is 121 - 4 * third. Example: second -2 gives 7 bytes.
     */
    private fun decodeStringC(first: Int, second: Short, third: Int, out: Array<Any?>) {
        val size = 1 - second * 3
        val table: ByteArray? = tableC
        var position = first + 4
        var value = 121 - third * 4
        val bytes = ByteArray(size)
        val last = size - 1
        var index: Int
        if (table == null) {
            index = 0
            value = last + value
        } else {
            index = 0
        }
        while (true) {
            // position is incremented before each add, so the first table byte used is at first +
            // 5, not first + 4.
            position++
            bytes[index] = value.toByte()
            if (index == last) {
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            index++
            value += table!![position]
        }
    }

    /**
     * Produces size = 23 - 7 * first bytes, starting from 106 - third and reading tableD from 41 -
     * second. Each later byte subtracts the next table byte and 4. Example: first 1 gives 16
     * bytes.
     */
    private fun decodeStringD(first: Byte, second: Byte, third: Int, out: Array<Any?>) {
        var position = 41 - second
        var value = 106 - third
        val size = 23 - first * 7
        val table: ByteArray? = tableD
        val bytes = ByteArray(size)
        val last = size - 1
        var index: Int
        if (table == null) {
            index = 0
            value = position - last - 4
            position++
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            if (index == last) {
                out[0] = java.lang.String(bytes, 0).toString()
                return
            }
            // The table index is read before position moves, so the first byte used sits at 41 -
            // second itself.
            val next = table!![position]
            index++
            value = value - next - 4
            position++
        }
    }
}

/*
 * Renders a content block after making sure a reflectively stored value array is current. It reads
 * a stored timestamp field and, when that is unset or too old, rebuilds the array through a
 * reflected factory call, storing the new array first and the new timestamp after it. When the two
 * ids in the array differ, it builds a ConcreteAccountFactory, derives a token from it and passes
 * both to a reflected instance method. Class, method and field names come from the companion's two
 * byte-delta decoders and its 16-round block decoder. Every resolved Method is kept in
 * ReflectionKeys.cache.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

// Content lambda: refreshes the reflectively cached values when they are unset or stale, then renders.
internal class BusySendingLambda(
    private val controller: BusySendingController,
    private val continuation: BusySendingState,
) : Function2<HomeComposer, Int, Unit>, FunctionBase(2) {
    companion object {
        /**
         * Only its lowest bit is read below: 167 is odd, so `mask and 1` is 1.
         */
        const val mask = 167
        const val xorSeed = 217
        /**
         * Nullable source for the block decoder's round keys; each entry is passed through a
         * reflected Int-to-Int method before use, and its size sets the key length.
         */
        private var table: IntArray? = intArrayOf()

        /**
         * Delta table read by decodeBytes; its entry at index 14 also seeds every field and method
         * name that invoke decodes.
         */
        @JvmField
        val keyBytes = byteArrayOf()

        /**
         * Delta table read by decodeFallbackBytes.
         */
        @JvmField
        val fallbackBytes = byteArrayOf()

        // Block-decodes packed chars with the reflected round helpers into a string of the given length.
        private fun decodeStringFromChars(resultLength: Int, input: IntArray): String {
            // Shared mutable state: the round loop reads and writes left/right, and the reflected
            // calls receive this same object.
            val state = CipherState()
            val block = CharArray(4)
            // Each input Int carries two 16-bit chars, so the buffer holds twice the input length;
            // the result keeps only the first resultLength chars.
            val output = CharArray(input.size * 2)
            var source = table
            // Both table passes use this one cache slot, so the second pass finds the Method
            // resolved by the first.
            val decodeKey: Int = -1445281722
            if (source != null) {
                val size = source.size
                val decoded = IntArray(size)
                for (position in 0 until size) {
                    val entry = source[position]
                    val decodedValue: Int
                    try {
                        val args = arrayOf<Any?>(entry)
                        // The Method is resolved once per cache slot; later calls skip class
                        // decoding and getMethod.
                        var method = ReflectionKeys.cache[decodeKey]
                        if (method == null) {
                            val type = ReflectionKeys.decodeClass(
                                3 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                                (Process.getGidForName("") + 1).toChar(),
                                1034 - View.resolveSizeAndState(0, 0, 0),
                            ) as Class<*>
                            val zero: Byte = 0
                            val methodName = decodeFallbackBytes(8.toByte(), zero.toInt(), zero.toShort())
                            method = type.getMethod(methodName, Int::class.javaPrimitiveType)
                            ReflectionKeys.cache[decodeKey] = method
                        }
                        decodedValue = (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        // Method.invoke wraps errors thrown by the target, so the cause is
                        // rethrown to surface the original exception.
                        throw t.cause ?: t
                    }
                    decoded[position] = decodedValue
                }
                // From here on, source holds the decoded entries; only its length is used.
                source = decoded
            }
            // The rounds read key[0] to key[17], so this length must be at least 18.
            val keyLength = source!!.size
            val key = IntArray(keyLength)
            var keySource = table
            if (keySource != null) {
                val size = keySource.size
                val decoded = IntArray(size)
                for (position in 0 until size) {
                    val entry = keySource[position]
                    val decodedValue: Int
                    try {
                        val args = arrayOf<Any?>(entry)
                        var method = ReflectionKeys.cache[decodeKey]
                        if (method == null) {
                            val classCode = Color.rgb(0, 0, 0) + 16777219
                            val classChar = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val type = ReflectionKeys.decodeClass(
                                classCode,
                                classChar,
                                (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1) + 1033,
                            ) as Class<*>
                            val zero: Byte = 0
                            val methodName = decodeFallbackBytes(8.toByte(), zero.toInt(), zero.toShort())
                            method = type.getMethod(methodName, Int::class.javaPrimitiveType)
                            ReflectionKeys.cache[decodeKey] = method
                        }
                        decodedValue = (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    decoded[position] = decodedValue
                }
                keySource = decoded
            }
            // Copies the decoded table into the working key, which mixKey then changes in place
            // for each block.
            System.arraycopy(keySource, 0, key, 0, keyLength)
            state.index = 0
            // Blocks are two Ints (four chars) each, and input[index + 1] is read, so the input
            // length must be even. Nothing in this loop changes state.index; it advances only
            // through the reflected call at the end of each block.
            while (state.index < input.size) {
                block[0] = (input[state.index] shr 16).toChar()
                block[1] = input[state.index].toChar()
                block[2] = (input[state.index + 1] shr 16).toChar()
                block[3] = input[state.index + 1].toChar()
                // Rebuilds each 32-bit half from two chars, e.g. chars 0x0001 and 0x0002 give
                // 0x00010002.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key is mixed before the rounds and again after them, so every block uses a
                // key that differs from the previous block's.
                CipherState.mixKey(key)
                // Sixteen Feistel rounds: left is whitened with key[step], passed through feistel,
                // and combined by the reflected call into the new right half.
                for (step in 0 until 16) {
                    state.left = state.left xor key[step]
                    val mixed = CipherState.feistel(state.left)
                    val roundValue: Int
                    try {
                        val args = arrayOf<Any?>(state, mixed, state, state)
                        var method = ReflectionKeys.cache[1780294274]
                        if (method == null) {
                            val type = ReflectionKeys.decodeClass(
                                3 - (ViewConfiguration.getPressedStateDuration() shr 16),
                                ExpandableListView.getPackedPositionGroup(0L).toChar(),
                                TextUtils.indexOf("", '0', 0) + 834,
                            ) as Class<*>
                            val first: Byte = 0
                            val second: Byte = first
                            val methodName = decodeFallbackBytes(first, second.toInt(), second.toShort())
                            method = type.getMethod(
                                methodName,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java,
                            )
                            ReflectionKeys.cache[1780294274] = method
                        }
                        roundValue = (method as Method).invoke(null, *args) as Int
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    // Standard Feistel step: the old right half becomes the new left half.
                    state.left = state.right
                    state.right = roundValue
                }
                // Undoes the last round's swap before the final whitening with key[16] and
                // key[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor key[16]
                state.left = state.left xor key[17]
                // `ushr` keeps the top 16 bits free of sign extension before they are narrowed to
                // a char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.mixKey(key)
                // Output is written at twice the block index, since each input Int yields two
                // chars.
                output[state.index * 2] = block[0]
                output[state.index * 2 + 1] = block[1]
                output[state.index * 2 + 2] = block[2]
                output[state.index * 2 + 3] = block[3]
                try {
                    val args = arrayOf<Any?>(state, state)
                    var method = ReflectionKeys.cache[1054204881]
                    if (method == null) {
                        val minVolume = AudioTrack.getMinVolume()
                        val type = ReflectionKeys.decodeClass(
                            3 - (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1),
                            (TextUtils.indexOf("", '0', 0) + 29103).toChar(),
                            945 - (ViewConfiguration.getTouchSlop() shr 8),
                        ) as Class<*>
                        // Gives first = 1 and second = 0, so the fallback name decodes to a single
                        // byte.
                        val first = (mask and 1).toByte()
                        val second = (first - 1).toByte()
                        val methodName = decodeFallbackBytes(first, second.toInt(), second.toShort())
                        method = type.getMethod(methodName, Any::class.java, Any::class.java)
                        ReflectionKeys.cache[1054204881] = method
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Throws if resultLength exceeds input.size * 2.
            return String(output, 0, resultLength)
        }

        /**
         * Builds an ISO-8859-1 string of 28 - lengthSeed * 23 bytes. It starts from 119 -
         * valueSeed * 37 and subtracts keyBytes entries one by one, starting at offsetSeed * 27 +
         * 4. For example, lengthSeed 1 gives 5 bytes and offsetSeed 1 starts the reads at index
         * 31.
         */
        private fun decodeBytes(offsetSeed: Short, valueSeed: Byte, lengthSeed: Short): String {
            var current = 119 - valueSeed * 37
            var position = offsetSeed * 27 + 4
            val size = 28 - lengthSeed * 23
            val source: ByteArray? = keyBytes
            val result = ByteArray(size)
            var index = -1
            val last = size - 1
            if (source == null) {
                val start = position
                position++
                current = last + -start
            }
            while (true) {
                index++
                result[index] = current.toByte()
                if (index == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(result, Charsets.ISO_8859_1)
                }
                // The delta is read after the current byte is stored, so the first byte is always
                // the starting value itself.
                val delta = source!![position]
                position++
                current += -delta
            }
        }

        /**
         * Same scheme as decodeBytes with other constants: size 1 - lengthSeed * 2, start 73 -
         * valueSeed, first read at 4 - offsetSeed * 3. Zero offsetSeed and lengthSeed give a
         * one-byte name that is returned before any source byte is read.
         */
        private fun decodeFallbackBytes(valueSeed: Byte, offsetSeed: Int, lengthSeed: Short): String {
            val source: ByteArray? = fallbackBytes
            var current = 73 - valueSeed
            var position = 4 - offsetSeed * 3
            val size = 1 - lengthSeed * 2
            val result = ByteArray(size)
            val last = size - 1
            var index: Int
            if (source == null) {
                current = -current + last
                position++
                index = 0
            } else {
                index = 0
            }
            while (true) {
                result[index] = current.toByte()
                if (index == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                current = -source!![position] + current
                position++
            }
        }
    }

    /**
     * The freshness check, refresh and factory call all run before the skip test, so they happen
     * even on invocations that end up skipping the group.
     */
    override fun invoke(composer: HomeComposer, value: Int) {
        val traceFlag = 0
        // The stored values are refreshed when unset or when the stored time has expired.
        val needsRefresh: Boolean
        try {
            val complexToFloat = TypedValue.complexToFloat(0)
            val loggerValues = ReflectionKeys.decodeClass(
                (if (complexToFloat > 0f) 1 else if (complexToFloat == 0f) 0 else -1) + 3,
                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                86 - (ViewConfiguration.getPressedStateDuration() shr 16),
            ) as Class<*>
            val timeFirst = (keyBytes[14] - 1).toByte()
            val timeSecond = keyBytes[14]
            val loggersFieldName = decodeBytes(timeFirst.toShort(), timeSecond, (timeSecond - 1).toByte().toShort())
            val loggersField = loggerValues.getField(loggersFieldName)
            val minute = loggersField.getLong(null)
            // A stored value of -1 marks the array as never set and forces a refresh without
            // reading the clock.
            needsRefresh = if (minute == -1L) {
                true
            } else {
                val providerClass = Class.forName(decodeStringFromChars(21 - ImageFormat.getBitsPerPixel(0), intArrayOf()))
                val clockMethodName = decodeStringFromChars(15 - (ViewConfiguration.getFadingEdgeLength() shr 16), intArrayOf())
                val currentTimeMs = providerClass.getDeclaredMethod(clockMethodName).invoke(null) as Long
                // Refreshes only when the stored time is more than 1973 units behind the clock.
                // For example, stored 10000 with now 11974 refreshes, while now 11973 does not.
                minute + 1973L < currentTimeMs
            }
        } catch (e: Exception) {
            // Any failure in the check becomes a RuntimeException with no cause or message.
            throw RuntimeException()
        }
        // Null here means no Context was available, which skips the factory block below.
        val factoryArgs: Array<Any?>? = if (!needsRefresh) {
            val loggerValues = ReflectionKeys.decodeClass(
                3 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                86 - (ViewConfiguration.getScrollBarSize() shr 8),
            ) as Class<*>
            val valuesFirst = keyBytes[14]
            val valuesSecond = keyBytes[14]
            val loggersFieldName = decodeBytes(valuesFirst.toShort(), (valuesFirst - 1).toByte(), valuesSecond.toShort())
            loggerValues.getField(loggersFieldName).get(null) as Array<Any?>
        } else {
            run refresh@{
                val providerClass = Class.forName(decodeStringFromChars(TextUtils.indexOf("", '0', 0, 0) + 27, intArrayOf()))
                val providerMethodName = decodeStringFromChars(17 - TextUtils.lastIndexOf("", '0', 0, 0), intArrayOf())
                // The application context is used where one exists, so the factory never receives
                // the returned context itself.
                var provider = providerClass.getMethod(providerMethodName).invoke(null) as Context?
                if (provider != null) {
                    provider = provider.applicationContext
                }
                if (provider == null) {
                    return@refresh null
                }
                val applicationId = decodeStringFromChars(64 - (ViewConfiguration.getLongPressTimeout() shr 16), intArrayOf())
                val refreshed: Array<Any?>
                try {
                    // Arguments are the Context, a decoded id string, this invocation's `value`
                    // and the constant 1.
                    val methodArgs = arrayOf<Any?>(provider, applicationId, value, 1)
                    var cachedMethod = ReflectionKeys.cache[1584013068]
                    if (cachedMethod == null) {
                        val prefixCode = (KeyEvent.getMaxKeyCode() shr 16) + 3
                        val prefixChar = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val factoryClass = ReflectionKeys.decodeClass(
                            prefixCode,
                            prefixChar,
                            (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 86,
                        ) as Class<*>
                        val methodFirst = (keyBytes[14] - 1).toByte()
                        val methodSecond = keyBytes[14]
                        val factoryMethodName = decodeBytes(methodFirst.toShort(), methodSecond, (methodSecond - 1).toByte().toShort())
                        cachedMethod = factoryClass.getMethod(
                            factoryMethodName,
                            Context::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionKeys.cache[1584013068] = cachedMethod
                    }
                    // The result must be an Array whose elements 0 and 1 are IntArrays; the casts
                    // here and below throw otherwise.
                    refreshed = (cachedMethod as Method).invoke(null, *methodArgs) as Array<Any?>
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // These casts check the shape of the new array before it is stored.
                val refreshedSecond = (refreshed[1] as IntArray)[0]
                val refreshedFirst = (refreshed[0] as IntArray)[0]
                val loggerValues = ReflectionKeys.decodeClass(
                    3 - TextUtils.indexOf("", "", 0),
                    (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                    86 - View.MeasureSpec.getSize(0),
                ) as Class<*>
                val valuesFirst = keyBytes[14]
                val valuesSecond = keyBytes[14]
                val fieldName = decodeBytes(valuesFirst.toShort(), (valuesFirst - 1).toByte(), valuesSecond.toShort())
                // The array is stored before the timestamp, so a failure reading the clock leaves
                // the new array paired with the old time.
                loggerValues.getField(fieldName).set(null, refreshed)
                val currentTimeMs: Long
                try {
                    val clockClass = Class.forName(decodeStringFromChars(TextUtils.indexOf("", '0', 0, 0) + 23, intArrayOf()))
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val timeFlags = (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) + 14
                    currentTimeMs = clockClass.getDeclaredMethod(decodeStringFromChars(timeFlags, intArrayOf())).invoke(null) as Long
                } catch (e: Exception) {
                    // As in the freshness check, clock failures become a bare RuntimeException.
                    throw RuntimeException()
                }
                val keyFlags = View.MeasureSpec.getMode(0) + 3
                val keyChar = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val length = PointF.length(0f, 0f)
                val timeHolder = ReflectionKeys.decodeClass(
                    keyFlags,
                    keyChar,
                    (if (length > 0f) 1 else if (length == 0f) 0 else -1) + 86,
                ) as Class<*>
                val timeFirst = (keyBytes[14] - 1).toByte()
                val timeSecond = keyBytes[14]
                val timeFieldName = decodeBytes(timeFirst.toShort(), timeSecond, (timeSecond - 1).toByte().toShort())
                // Writing the timestamp last marks the stored array as fresh for the next 1973
                // units.
                timeHolder.getField(timeFieldName).set(null, currentTimeMs)
                refreshed
            }
        }
        // Uses the first element of each IntArray: index 0 as the factory id and index 1 as the
        // concrete id.
        if (factoryArgs != null) {
            val concreteId = (factoryArgs[1] as IntArray)[0]
            val factoryId = (factoryArgs[0] as IntArray)[0]
            // Equal ids skip the factory and the reflected call entirely.
            if (factoryId != concreteId) {
                val opts = ConcreteAccountFactory(factoryId, concreteId, 64)
                ReportBuilder.getPassthroughSubArgs(opts)
                // Shifts, `and` and `or` share one precedence and group left to right. The top 32
                // bits of the token land in the low 32 bits, and bit 35 is then set. For example,
                // 0x0000000500000000 becomes 0x800000005.
                val concreteAccountFactory = opts.produceToken() shr 32 and 0xffffffffL or 0x800000000L
                val target: Any?
                try {
                    var targetMethod = ReflectionKeys.cache[132409889]
                    if (targetMethod == null) {
                        val targetCode = 16 - TextUtils.indexOf("", '0')
                        val minVolume = AudioTrack.getMinVolume()
                        targetMethod = (ReflectionKeys.decodeClass(
                            targetCode,
                            (if (minVolume > 0f) 1 else if (minVolume == 0f) 0 else -1).toChar(),
                            1239 - ExpandableListView.getPackedPositionType(0L),
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionKeys.cache[132409889] = targetMethod
                    }
                    // Static no-argument lookup; its result is the receiver of the instance call
                    // below.
                    target = (targetMethod as Method).invoke(null)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                val factoryMessage = opts.updateAnalyticsNetworkStatus
                try {
                    // The token and the factory's updateAnalyticsNetworkStatus value are passed
                    // with a fixed int and a null string.
                    val secondaryArgs = arrayOf<Any?>(-874598453, concreteAccountFactory, factoryMessage, null)
                    var method = ReflectionKeys.cache[1767713083]
                    if (method == null) {
                        method = (ReflectionKeys.decodeClass(
                            14 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (Process.myTid() shr 22).toChar(),
                            1225 - (ViewConfiguration.getEdgeSlop() shr 16),
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java,
                        )
                        ReflectionKeys.cache[1767713083] = method
                    }
                    (method as Method).invoke(target, *secondaryArgs)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
        }
        // Skips only when `value` masked with 0b1011 equals 2 and the composer reports skipping.
        // For example, 2 and 6 both mask to 2, while 3 masks to 3 and renders.
        if ((value and 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val blocker = BlockerHolder.blocker
            // A trace section starts only when a blocker exists and reports blocking; otherwise
            // traceFlag (0) keeps tracing off.
            if ((if (blocker != null && blocker.isBlocking()) 1 else traceFlag) != 0) {
                TraceEvents.start(
                    "com.example.mobile.app.homelibrary.ui.home.BaseHomeFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BaseHomeFragment.kt:127)",
                    "",
                )
            }
            // Renders by delegating to the controller with the captured state, the composer and
            // the fixed flag 64.
            controller.runBusySending(continuation, composer, 64)
        }
    }
}

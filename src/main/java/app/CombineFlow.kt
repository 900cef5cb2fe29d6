/*
 * CombineFlow is a FlowSource that merges two sources through a transform. Each read first runs a
 * reflective check that keeps a result array and a timestamp in static fields of a class loaded
 * through HiddenClassLoader. When the timestamp is missing or too old, read rebuilds the array
 * from the application Context, stores it, and then stores a fresh clock value. If the first ints
 * of the array's two entries differ, it sends a report through a reflectively found reporter. Then
 * it starts the combine pipeline without dispatching. The companion's decoders turn byte tables
 * into reflection names, and the resolved Methods are shared across calls in
 * HiddenClassLoader.methodCache under fixed int keys.
 */
package app

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Holds the two sources and the transform. A read combines them into the builder, and it may first
 * refresh and compare the shared check state.
 */
class CombineFlow(
    private val firstFlow: FlowSource,
    private val secondFlow: FlowSource,
    private val transform: AnalyticsClient
) : FlowSource {

    /**
     * Returns SuspendMarker.COROUTINE_SUSPENDED when the started coroutine suspends, and Unit
     * otherwise. Failures in the check surface as exceptions before any combining starts.
     */
    override fun read(builder: `GoogleApi$Settings$Builder`, numbers: CoroutineFrame): Any? {
        // Integrity check of the protection runtime; the cached state is refreshed when missing or stale
        run integrityCheck@{
            // Each branch assigns this exactly once: from the stored static field when the state
            // is fresh, or from the reflective call after a rebuild. The only exception is the
            // early exit when there is no Context.
            val results: Array<Any?>
            // Stale is true when the stored timestamp is -1 or more than 1875 behind the reflected
            // clock. For example, a stored value of 10000 against a clock of 11900 gives 11875 <
            // 11900, which is stale, while a clock of 11800 is not.
            val stale = try {
                val uptimeMillis = SystemClock.uptimeMillis()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // When all three clock readings are positive, each compareTo returns 1, so the
                // arguments become 3, char 0 and 86.
                val stateClass = HiddenClassLoader.loadClass(
                    uptimeMillis.compareTo(0L) + 2,
                    (currentThreadTimeMillis.compareTo(-1L) - 1).toChar(),
                    elapsedRealtime.compareTo(0L) + 85
                ) as Class<*>
                // The decoder keys come from encodedKeyA[14] in the order (b-1, b, b-1). The same
                // order is used later to name the field that receives the new timestamp, so both
                // read and write resolve to the same field.
                val b = (encodedKeyA[14] - 1).toByte()
                val b1 = encodedKeyA[14]
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt(), fieldName)
                val lastCheck = stateClass.getField(fieldName[0] as String).getLong(null)
                // -1 marks a state that has never been recorded, which forces a rebuild without
                // consulting the clock.
                if (lastCheck == -1L) {
                    true
                } else {
                    val clockName = arrayOfNulls<Any>(1)
                    decodeStringB((ViewConfiguration.getTouchSlop() shr 8) + 11549, charArrayOf(), clockName)
                    val clockClass = Class.forName(clockName[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringB(65353 - (ViewConfiguration.getMinimumFlingVelocity() shr 16), charArrayOf(), methodName)
                    // The clock class and method names are decoded with the same base keys that
                    // the rebuild branch uses later to record the timestamp, so both compare like
                    // values.
                    lastCheck + 1875L < (clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                // Any reflection or decoding failure is replaced by a bare RuntimeException with
                // no cause attached.
                throw RuntimeException()
            }
            // On a fresh state the earlier array is reused, and no Context or reflective rebuild
            // is needed.
            if (!stale) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val stateClass = HiddenClassLoader.loadClass(
                    4 - elapsedRealtimeNanos.compareTo(0L),
                    (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                    86 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
                ) as Class<*>
                val bs = encodedKeyA
                val b = bs[14]
                val b1 = bs[14]
                val fieldName = arrayOfNulls<Any>(1)
                // The key order (b, b-1, b) differs from the timestamp lookup and names the
                // results field. The rebuild branch stores into the field named by this same
                // order.
                decodeStringA(b.toShort(), (b - 1).toByte().toInt(), b1.toInt(), fieldName)
                results = stateClass.getField(fieldName[0] as String).get(null) as Array<Any?>
            } else {
                val holderName = arrayOfNulls<Any>(1)
                decodeStringB(47279 - KeyEvent.normalizeMetaState(0), charArrayOf(), holderName)
                val holderClass = Class.forName(holderName[0] as String)
                val getterName = arrayOfNulls<Any>(1)
                decodeStringB(10267 - (ViewConfiguration.getTouchSlop() shr 8), charArrayOf(), getterName)
                // The Context comes from a no-argument static getter found by name. Its
                // applicationContext is preferred, so the later call does not hold a shorter-lived
                // Context.
                var context = holderClass.getMethod(getterName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    // Without a Context, the whole check is skipped, no state is written, and read
                    // goes straight to combining.
                    return@integrityCheck
                }
                // This int is computed by a static method that receives this CombineFlow instance
                // as its only Object argument. It becomes the third argument of the rebuild call.
                val intValue = try {
                    val args = arrayOf<Any?>(this)
                    val b = keyBytes[5]
                    val b1 = (b - 1).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeStringC(b.toShort(), b1.toInt(), b1.toShort(), className)
                    val hashClass = Class.forName(className[0] as String)
                    val b2 = (keyBytes[5] - 1).toByte()
                    val b3 = keyBytes[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringC(b2.toShort(), b3.toInt(), (b3 - 1).toByte().toShort(), methodName)
                    hashClass.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflective invoke wraps thrown exceptions, so the cause is rethrown to let
                    // callers see the original error. The Throwable itself is rethrown only when
                    // there is no cause.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val keyName = arrayOfNulls<Any>(1)
                decodeStringB((ViewConfiguration.getWindowTouchSlop() shr 8) + 12763, charArrayOf(), keyName)
                val key = keyName[0] as String
                results = try {
                    // The argument order Context, String, int, int matches the signature looked up
                    // below. The trailing 1 is passed as a literal.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = 1
                    args[2] = intValue
                    args[1] = key
                    args[0] = context
                    // The Method is resolved once and cached under this key, so later rebuilds
                    // skip the class load and name decoding.
                    var method: Any? = HiddenClassLoader.methodCache.get(1584013068)
                    if (method == null) {
                        // Color.blue(0) is 0 and the length of a zero vector is 0, so the key
                        // becomes 3 and the third argument 86.
                        val classKey = Color.blue(0) + 3
                        val classChar = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                        val length = PointF.length(0.0f, 0.0f)
                        val checkClass = HiddenClassLoader.loadClass(
                            classKey,
                            classChar,
                            86 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                        ) as Class<*>
                        val b = (encodedKeyA[14] - 1).toByte()
                        val b1 = encodedKeyA[14]
                        val methodName = arrayOfNulls<Any>(1)
                        // This uses the same key order as the timestamp field name, so the decoded
                        // string is the same; here it is used as a method name on the loaded
                        // class.
                        decodeStringA(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt(), methodName)
                        method = checkClass.getMethod(
                            methodName[0] as String,
                            Context::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        // The Method is stored only after getMethod succeeds, so a failed lookup
                        // leaves the cache empty for this key.
                        HiddenClassLoader.methodCache.put(1584013068, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (results[1] as IntArray)[0]
                (results[0] as IntArray)[0]
                // The results array is written before the timestamp. If anything between the two
                // writes throws, the old timestamp stays and the next read rebuilds again.
                val stateClass = HiddenClassLoader.loadClass(
                    TextUtils.indexOf("", "", 0, 0) + 3,
                    (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                    View.combineMeasuredStates(0, 0) + 86
                ) as Class<*>
                val bs = encodedKeyA
                val b = bs[14]
                val b1 = bs[14]
                val resultsField = arrayOfNulls<Any>(1)
                decodeStringA(b.toShort(), (b - 1).toByte().toInt(), b1.toInt(), resultsField)
                stateClass.getField(resultsField[0] as String).set(null, results)
                // The clock is read again after the rebuild, so the stored timestamp reflects when
                // the results were stored rather than when read began.
                val longValue = try {
                    val clockName = arrayOfNulls<Any>(1)
                    decodeStringB((ViewConfiguration.getWindowTouchSlop() shr 8) + 11549, charArrayOf(), clockName)
                    val clockClass = Class.forName(clockName[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringB((ViewConfiguration.getFadingEdgeLength() shr 16) + 65353, charArrayOf(), methodName)
                    clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                // With positive CPU time, compareTo returns 1 and the char argument becomes 0.
                // lastIndexOf on an empty text cannot find '0' and returns -1, making the third
                // argument 86.
                val timeKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 3
                val elapsedCpuTime = Process.getElapsedCpuTime()
                val timeClass = HiddenClassLoader.loadClass(
                    timeKey,
                    (elapsedCpuTime.compareTo(0L) - 1).toChar(),
                    TextUtils.lastIndexOf("", '0', 0, 0) + 87
                ) as Class<*>
                val bs1 = encodedKeyA
                val b2 = (bs1[14] - 1).toByte()
                val b3 = bs1[14]
                val timeField = arrayOfNulls<Any>(1)
                decodeStringA(b2.toShort(), b3.toInt(), (b3 - 1).toByte().toInt(), timeField)
                // The timestamp is written last, and only this write makes the state count as
                // fresh for the next 1875 of clock time.
                timeClass.getField(timeField[0] as String).set(null, longValue)
            }
            // Each entry of results must be an IntArray with at least one element; otherwise the
            // cast or index throws here. Only the element at index 0 of each is compared.
            val second = (results[1] as IntArray)[0]
            val first = (results[0] as IntArray)[0]
            // Matching values end the check silently, and a report is built only on a mismatch.
            if (first != second) {
                // The report carries both values and 64. CheckReporter.read receives it before its
                // packed value and details are taken.
                val report = CheckReport(first, second, 64)
                CheckReporter.read(report)
                // The upper 32 bits of the packed value move down, are masked to 32 bits, and bit
                // 35 is set. For example, 0x0000000500000007 gives 0x800000005.
                val packed = ((report.packedValue() shr 32) and 0xffffffffL) or 0x800000000L
                val reporter = try {
                    // The reporter instance comes from a no-argument static method, cached under
                    // its own key. It is the receiver of the next call.
                    var method: Any? = HiddenClassLoader.methodCache.get(132409889)
                    if (method == null) {
                        val classKey = TextUtils.indexOf("", '0') + 18
                        val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        method = (HiddenClassLoader.loadClass(
                            classKey,
                            (if (convertQuartSecToDecDegrees > 0.0) 1
                            else if (convertQuartSecToDecDegrees == 0.0) 0 else -1).toChar(),
                            1239 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        HiddenClassLoader.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // These detail strings are passed as the List argument of the report call.
                val details: List<String> = report.write
                try {
                    // The argument order int, long, List, String follows the looked-up signature,
                    // and the String is passed as null.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = packed
                    args[0] = 1589310926
                    // This is an instance method, so it is invoked on the reporter obtained above
                    // rather than statically.
                    var method: Any? = HiddenClassLoader.methodCache.get(1767713083)
                    if (method == null) {
                        val classKey = TextUtils.lastIndexOf("", '0', 0) + 15
                        val classChar = (TextUtils.indexOf("", '0') + 1).toChar()
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        method = (HiddenClassLoader.loadClass(
                            classKey,
                            classChar,
                            1226 - currentThreadTimeMillis.compareTo(-1L)
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        HiddenClassLoader.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
        }
        // The check only guards entry. Combining always runs once the check returns without
        // throwing, including when it was skipped for lack of a Context.
        val loopers = arrayOf(firstFlow, secondFlow)
        val factory = ArrayFactoryLambda.write
        // The transform is wrapped once and handed to the collect lambda together with both
        // sources and the array factory.
        val client = CombineTransformLambda(transform, null)
        val function = CombineCollectLambda(loopers, factory, client, builder, null)
        // The scoped coroutine takes its context from the caller's frame and is also passed as the
        // completion of the undispatched start.
        val result = ScopedCoroutine<Any?>(numbers.context(), numbers)
        // The block runs in the current thread until its first suspension, and the returned value
        // is either the suspend marker or a finished result.
        var outcome: Any? = UndispatchedStarter.write(result, result, function)
        if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
            // On suspension the frame is passed to AnalyticsDatabase_Impl.write with an empty
            // string before the marker is returned.
            AnalyticsDatabase_Impl.write(numbers, "")
        }
        // Any completed value is discarded, and only the suspend marker survives; everything else
        // becomes Unit.
        if (outcome !== SuspendMarker.COROUTINE_SUSPENDED) {
            outcome = Unit
        }
        if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
            return outcome
        }
        return Unit
    }

    companion object {
        /**
         * This table is read by decodeStringD for the step deltas after its first byte.
         */
        @JvmField
        val emptyData: ByteArray = byteArrayOf()

        @JvmField
        val rotationKeyA: Int = 113

        /**
         * This table supplies the decoder keys at index 14 in read and the step deltas for
         * decodeStringA.
         */
        @JvmField
        val encodedKeyA: ByteArray = byteArrayOf()

        @JvmField
        val rotationKeyB: Int = 42

        /**
         * This table supplies the key at index 5 in read and the step deltas for decodeStringC.
         */
        private var keyBytes: ByteArray = byteArrayOf()

        @JvmField
        val readKey: Int = 39

        /**
         * The seed is combined by XOR with a fixed mask, and the result is XORed into every value
         * returned during the first pass of decodeStringB.
         */
        private var seed: Long = 3582678564262802645L

        // Decodes a string from the given character data through the protection runtime into out[0]
        private fun decodeStringB(key: Int, chars: CharArray, out: Array<Any?>) {
            // The state object is shared with the two reflective helpers, which read and change
            // it. Its read field starts as the given key.
            val state = DecodeState()
            state.read = key
            val length = chars.size
            val decoded = LongArray(length)
            state.index = 0
            // This loop changes nothing on the state itself, so it ends only because the step call
            // advances state.index.
            while (state.index < chars.size) {
                // The position is captured before the reflective calls, so the value lands in the
                // slot of the character that produced it, even after the state moves on.
                val position = state.index
                val c = chars[state.index]
                val longValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = c.code
                    var method: Any? = HiddenClassLoader.methodCache.get(1508085522)
                    if (method == null) {
                        val classKey = 24 - Gravity.getAbsoluteGravity(0, 0)
                        val classChar = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = (HiddenClassLoader.loadClass(
                            classKey,
                            classChar,
                            packedPositionForGroup.compareTo(0L) + 1280
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        HiddenClassLoader.methodCache.put(1508085522, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The XOR is self-inverse, so this masking matches values produced with the same
                // seed-derived constant.
                decoded[position] = longValue xor (seed xor -0x6a210e025676fbf2L)
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method: Any? = HiddenClassLoader.methodCache.get(15420553)
                    if (method == null) {
                        val classKey = 56 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val stepClass = HiddenClassLoader.loadClass(
                            classKey,
                            (63041 - uptimeMillis.compareTo(0L)).toChar(),
                            Color.red(0) + 678
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val methodName = arrayOfNulls<Any>(1)
                        // The step method's name comes from decodeStringD with zero keys. The
                        // resolved Method is cached under the same key in both loops.
                        decodeStringD(b.toShort(), b1, b1, methodName)
                        method = stepClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        HiddenClassLoader.methodCache.put(15420553, method)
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
            val result = CharArray(length)
            // The second pass restarts at 0 and relies on the same step call to advance, so both
            // passes visit positions in the same order.
            state.index = 0
            while (state.index < chars.size) {
                // Only the low 16 bits of each unmasked long become the character.
                result[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method: Any? = HiddenClassLoader.methodCache.get(15420553)
                    if (method == null) {
                        val classKey = 56 - Color.red(0)
                        val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        val stepClass = HiddenClassLoader.loadClass(
                            classKey,
                            (63041 - globalActionKeyTimeout.compareTo(0L)).toChar(),
                            Color.argb(0, 0, 0, 0) + 678
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        val methodName = arrayOfNulls<Any>(1)
                        decodeStringD(b.toShort(), b1, b1, methodName)
                        method = stepClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        HiddenClassLoader.methodCache.put(15420553, method)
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
            out[0] = String(result)
        }

        // Decodes a string from encodedKeyA into out[0]
        private fun decodeStringA(lengthKey: Short, offsetKey: Int, startKey: Int, out: Array<Any?>) {
            // The offset, start value and length are linear in the keys. For example, keys (1, 0,
            // 0) give length 5, offset 31 and first byte 82.
            var offset = 31 - offsetKey * 27
            val data = encodedKeyA
            val start = startKey * 37 + 82
            val length = 28 - lengthKey * 23
            val bytes = ByteArray(length)
            val last = length - 1
            var index: Int
            var value: Int
            if (data == null) {
                index = 0
                value = -last + offset++
            } else {
                index = 0
                value = start
            }
            while (true) {
                // Each byte after the first equals the previous value minus the next table byte,
                // with the offset advancing by one per step.
                bytes[index] = value.toByte()
                if (index == last) {
                    // The String(bytes, hibyte) constructor with hibyte 0 maps each byte to the
                    // char whose code is that byte's unsigned value.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                val b = data[offset]
                offset++
                value = -b + value
            }
        }

        // Decodes a string from emptyData into out[0]
        private fun decodeStringD(offsetKey: Short, lengthKey: Byte, startKey: Byte, out: Array<Any?>) {
            // The length shrinks by 4 for each unit of lengthKey, so a lengthKey of -1 gives 5
            // bytes.
            val length = 1 - lengthKey * 4
            var offset = 4 - offsetKey * 4
            var value = startKey * 4 + 106
            val data = emptyData
            val bytes = ByteArray(length)
            run fill@{
                var delta: Int
                var count: Int
                if (data == null) {
                    delta = length
                    count = 0
                    value = offset
                } else {
                    val first = 0
                    count = first + 1
                    // The first byte is always written from the start value. When length is 1, the
                    // table is never read and the method returns at once.
                    bytes[first] = value.toByte()
                    if (count == length) {
                        return@fill
                    }
                    delta = data[offset].toInt()
                }
                while (true) {
                    offset++
                    val position = count
                    // Each later byte is the previous value minus the delta just read. The delta
                    // for the following step is read only after the length check, so reading never
                    // goes past what is needed.
                    value += -delta
                    count = position + 1
                    bytes[position] = value.toByte()
                    if (count == length) {
                        break
                    }
                    delta = data[offset].toInt()
                }
            }
            out[0] = java.lang.String(bytes, 0).toString()
        }

        // Decodes a string from keyBytes into out[0]
        private fun decodeStringC(valueKey: Short, offsetKey: Int, lengthKey: Short, out: Array<Any?>) {
            // Length grows by 4 per unit of lengthKey, and the offset drops by 15 per unit of
            // offsetKey. For example, keys (0, 1, 2) give start value 105, offset 4 and 24 bytes.
            val length = lengthKey * 4 + 16
            var value = valueKey + 105
            val data = keyBytes
            var offset = 19 - offsetKey * 15
            val bytes = ByteArray(length)
            val last = length - 1
            var index: Int
            if (data == null) {
                value = offset++ - value + 2
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // Each step writes the current value and then subtracts the next table byte and
                // adds 2. The loop ends right after writing the last of the length bytes.
                bytes[index] = value.toByte()
                if (index == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                val b = data[offset]
                offset++
                value = value - b + 2
            }
        }
    }
}

/*
 * Keeps the latest map of LDToast entries by key in a BehaviorSubject and hands it out either as
 * snapshots or as Observables that fall back to a default LDToast when a key is missing. update
 * and cleanToastHashMap push a whole new map, and every getter reads the latest one. Before
 * returning its stream, getPaymentMethodMaintenanceLDToast runs a reflective check: it reuses or
 * recomputes an array of values, compares two ints in it, and reports any mismatch through methods
 * it resolves at runtime. The private decodeString functions rebuild the class, method and field
 * names that check needs from the byte and char tables, writing each result into out[0].
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import support.DecodeState
import support.ReflectionCache
import support.ToastSet
import support.ToastSetHandler
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * A Kotlin object, so the subject, the flag and the decode tables are one shared instance for
 * every caller in the process.
 */
object LDToastsCache {
    const val decodeKeyB = 250
    const val decodeKeyC = 21
    const val decodeKeyE = 114
    /**
     * Delta table read by decodeStringA; its element at index 6 also supplies the keys that pick
     * the timestamp and values field names.
     */
    @JvmField
    val decodeBytesA = byteArrayOf()
    /**
     * Delta table read by decodeStringC; elements 5 and 8 supply the keys for the hash class and
     * method names.
     */
    private var decodeBytesB = byteArrayOf()
    /**
     * Delta table read by decodeStringD.
     */
    @JvmField
    val decodeBytesD = byteArrayOf()
    /**
     * Source characters for decodeStringB; when non-null, every char is first mapped through a
     * reflective method before a slice is copied out.
     */
    private var decodeChars: CharArray? = null

    /**
     * createDefault seeds an empty map, so new subscribers get an emission at once and value is
     * set before any update call.
     */
    private val subject: BehaviorSubject<Map<String, LDToast>> =
        BehaviorSubject.createDefault(mapOf())

    var systemSnackbarDisplayed = false

    /**
     * Runs when the object is first touched, so decodeChars is assigned before any decodeStringB
     * call.
     */
    init {
        initDecodeChars()
    }

    /**
     * Replaces the whole map rather than merging, so keys missing from toastsMap disappear for all
     * readers.
     */
    fun update(toastsMap: Map<String, LDToast>) =
        subject.onNext(toastsMap)

    fun getToastsMap(): Map<String, LDToast>? =
        subject.value

    /**
     * Pushes an empty map, so the per-key getters return null and the Rx getters emit a default
     * LDToast.
     */
    fun cleanToastHashMap() = subject.onNext(mapOf())

    /**
     * Returns null both when no map is set and when the key is absent.
     */
    fun getPayForFuelLDToast(): LDToast? =
        subject.value?.get("payforfuel")


    /**
     * Re-emits on every update; a map without the key yields LDToast(), and an upstream error is
     * turned into one LDToast() followed by completion.
     */
    fun getPayForFuelLDToastRx(): Observable<LDToast> =
        subject.map { it["payforfuel"] ?: LDToast() }.onErrorReturn { LDToast() }

    fun getAccountsLDToast(): LDToast? =
        subject.value?.get("accounts")

    /**
     * The check block runs once per call before the stream is built; exceptions from it propagate
     * to the caller, while a null context skips it through return@check.
     */
    fun getPaymentMethodMaintenanceLDToast(): Observable<LDToast> {
        // Runtime integrity check; a mismatch between the stored and the computed value is reported
        run check@{
            // Stored values are reused while their timestamp is still recent
            val cacheValid = try {
                // The loadClass arguments are built from framework calls rather than literals, so
                // the holder class depends on their results at runtime.
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val holderClass = ReflectionCache.loadClass(
                    15 - packedPositionForGroup.sign,
                    Color.green(0).toChar(),
                    604 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                ) as Class<*>
                // The key byte is passed as (k, k, k-1) here; the values field below uses (k-1,
                // k-1, k), so the two field names differ even though they live on a holder found
                // the same way.
                val timestampKey = decodeBytesA[6]
                val timestampName = arrayOfNulls<Any>(1)
                decodeStringA(timestampKey.toInt(), timestampKey, (timestampKey - 1).toByte().toInt(), timestampName)
                val timestamp = holderClass.getField(timestampName[0] as String).getLong(null)
                // A stored timestamp of -1 marks that nothing is cached yet, so the values are
                // recomputed.
                if (timestamp == -1L) {
                    false
                } else {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeStringB(intArrayOf(), byteArrayOf(), false, clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeStringB(intArrayOf(), byteArrayOf(), true, clockMethodName)
                    // Valid while the stored time plus 1956 still reaches the current clock
                    // reading; for example stored 10000 and now 11956 passes, now 11957 fails.
                    timestamp + 1956L >= clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                }
            } catch (e: Exception) {
                // Any lookup or reflection failure in the freshness test becomes a
                // RuntimeException with no cause attached.
                throw RuntimeException()
            }

            // Either branch yields an array where index 0 and 1 hold IntArrays and index 2 and 3
            // hold Strings, as read after the if.
            val values: Array<Any?> = if (cacheValid) {
                val holderClass = ReflectionCache.loadClass(
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 15,
                    View.resolveSize(0, 0).toChar(),
                    TextUtils.getOffsetAfter("", 0) + 603
                ) as Class<*>
                val key = decodeBytesA
                val valuesKeyA = (key[6] - 1).toByte()
                val valuesKeyB = key[6]
                val valuesName = arrayOfNulls<Any>(1)
                decodeStringA(valuesKeyA.toInt(), valuesKeyA, valuesKeyB.toInt(), valuesName)
                holderClass.getField(valuesName[0] as String).get(null) as Array<Any?>
            } else {
                val contextClassName = arrayOfNulls<Any>(1)
                decodeStringB(intArrayOf(), byteArrayOf(), false, contextClassName)
                val contextClass = Class.forName(contextClassName[0] as String)
                val contextMethodName = arrayOfNulls<Any>(1)
                decodeStringB(intArrayOf(), byteArrayOf(), true, contextMethodName)
                // The static method's result is widened to its application context; if either is
                // null, the whole check is skipped and only the stream is returned.
                val context = (contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?)
                    ?.applicationContext ?: return@check

                // The hash is computed over this object by a static method that takes one Object
                // argument.
                val hash: Int = try {
                    val classKeyA = (decodeBytesB[8] + 1).toByte()
                    val classKeyB = (decodeBytesB[5] - 1).toByte()
                    val classKeyC = decodeBytesB[5]
                    val hashClassName = arrayOfNulls<Any>(1)
                    // Keys come from decodeBytesB: offset is element 8 plus one, length key and
                    // value key are taken from element 5.
                    decodeStringC(classKeyA.toShort(), classKeyB.toInt(), classKeyC.toShort(), hashClassName)
                    val hashClass = Class.forName(hashClassName[0] as String)
                    val methodKeyA = (-decodeBytesB[5]).toByte()
                    val methodKeyB = (methodKeyA + 1).toByte()
                    val hashMethodName = arrayOfNulls<Any>(1)
                    decodeStringC(methodKeyA.toShort(), methodKeyB.toInt(), methodKeyB.toShort(), hashMethodName)
                    hashClass.getMethod(hashMethodName[0] as String, Any::class.java).invoke(null, this) as Int
                } catch (e: Throwable) {
                    // Reflection wraps thrown errors in InvocationTargetException; rethrowing the
                    // cause surfaces the original exception.
                    throw e.cause ?: e
                }

                val computed: Array<Any?> = try {
                    // Resolved methods are cached under a fixed int key, so name decoding and
                    // lookup happen only on the first call.
                    var method: Any? = ReflectionCache.methodCache.get(1426529776)
                    if (method == null) {
                        val holderClass = ReflectionCache.loadClass(
                            View.MeasureSpec.getSize(0) + 15,
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            603 - TextUtils.getCapsMode("", 0, 0)
                        ) as Class<*>
                        val methodKeyA = (decodeBytesA[6] - 1).toByte()
                        val methodKeyB = decodeBytesA[6]
                        val methodName = arrayOfNulls<Any>(1)
                        decodeStringA(methodKeyA.toInt(), methodKeyA, methodKeyB.toInt(), methodName)
                        method = holderClass.getMethod(methodName[0] as String, Context::class.java, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(1426529776, method)
                    }
                    (method as Method).invoke(null, context, hash) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val valuesHolderClass = ReflectionCache.loadClass(
                    15 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                    packedPositionForGroup.sign.toChar(),
                    603 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                ) as Class<*>
                val valuesKeyA = (decodeBytesA[6] - 1).toByte()
                val valuesKeyB = decodeBytesA[6]
                val valuesFieldName = arrayOfNulls<Any>(1)
                decodeStringA(valuesKeyA.toInt(), valuesKeyA, valuesKeyB.toInt(), valuesFieldName)
                valuesHolderClass.getField(valuesFieldName[0] as String).set(null, computed)

                val now: Long = try {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decodeStringB(intArrayOf(), byteArrayOf(), false, clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeStringB(intArrayOf(), byteArrayOf(), true, clockMethodName)
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                // The timestamp is written after the values, so a reader that sees a recent time
                // also finds the array in place.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val timestampHolderClass = ReflectionCache.loadClass(
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 15,
                    Color.red(0).toChar(),
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 602
                ) as Class<*>
                val timestampKey = decodeBytesA[6]
                val timestampFieldName = arrayOfNulls<Any>(1)
                decodeStringA(timestampKey.toInt(), timestampKey, (timestampKey - 1).toByte().toInt(), timestampFieldName)
                timestampHolderClass.getField(timestampFieldName[0] as String).set(null, now)
                computed
            }

            // Only the first element of each IntArray is compared; equal values end the check with
            // no report.
            val current = (values[1] as IntArray)[0]
            val expected = (values[0] as IntArray)[0]
            if (expected != current) {
                val stringList = mutableListOf<String>()
                stringList.add(values[2] as String)
                stringList.add(values[3] as String)

                val toastMode = ToastSet(expected, current, 32, stringList)
                ToastSetHandler.handle(toastMode)
                // Moves the upper 32 bits of packedValue into the low word and sets bits 32 and
                // 33; for example 0x0000000500000007 becomes 0x300000005.
                val packed = toastMode.packedValue() shr 32 and 0xffffffffL or 0x300000000L

                // The reporter comes from a static no-argument method and is the receiver for the
                // report call below.
                val reporter: Any? = try {
                    var method: Any? = ReflectionCache.methodCache.get(132409889)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        method = (ReflectionCache.loadClass(
                            TextUtils.getOffsetAfter("", 0) + 17,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1238
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Taken from the ToastSet after ToastSetHandler.handle has run on it.
                val messages = toastMode.messages
                try {
                    var method: Any? = ReflectionCache.methodCache.get(1767713083)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Gravity.getAbsoluteGravity(0, 0) + 14,
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                            KeyEvent.getDeadChar(0, 0) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        ReflectionCache.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reporter, 1278927209, packed, messages, null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }

        // Returned whether or not a mismatch was reported; a missing key gives LDToast() and
        // stream errors become one LDToast().
        return subject.map { it["payment_methods_maintenance_mode"] ?: LDToast() }
            .onErrorReturn { LDToast() }
    }

    // Decodes a string from decodeChars into out[0]
    private fun decodeStringB(
        keys: IntArray,
        mask: ByteArray?,
        reverse: Boolean,
        out: Array<Any?>
    ) {
        // DecodeState carries the loop index shared with the reflective step method in the mask
        // pass.
        val state = DecodeState()
        // keys must hold four ints: offset into the source, output length, shift and rotation.
        val offset = keys[0]
        val length = keys[1]
        val shift = keys[2]
        val rotation = keys[3]
        var source = decodeChars
        if (source != null) {
            val size = source.size
            val mapped = CharArray(size)
            // Each source char is replaced by the result of a static (int) method, so the mapping
            // runs over the whole table on every call, not just the slice.
            for (position in 0 until size) {
                val original = source[position]
                val mirrored: Char = try {
                    var method: Any? = ReflectionCache.methodCache.get(1197973508)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val mapperClass = ReflectionCache.loadClass(
                            AndroidCharacter.getMirror('0').code - 36,
                            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
                            952 - zoomControlsTimeout.sign
                        ) as Class<*>
                        val nameKey: Byte = -1
                        val nameKeyNext = (nameKey + 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        // Key -1 gives position 3 and length key 0 gives length 1 - 0 * 2 = 1, so
                        // decodeStringD writes its first value and returns without reading its
                        // table.
                        decodeStringD(nameKey.toInt(), nameKeyNext, nameKeyNext.toShort(), methodName)
                        method = mapperClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(1197973508, method)
                    }
                    (method as Method).invoke(null, original.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                mapped[position] = mirrored
            }
            source = mapped
        }
        var chars = CharArray(length)
        // Copies length chars starting at offset; offset + length past the source size makes
        // arraycopy throw.
        System.arraycopy(source, offset, chars, 0, length)

        if (mask != null) {
            val masked = CharArray(length)
            state.index = 0
            var previous = '\u0000'
            while (state.index < length) {
                // A mask byte of 1 picks one two-int method and any other value picks another;
                // both receive the current char and the previous output char, so each result
                // depends on the one before.
                if (mask[state.index].toInt() == 1) {
                    val position = state.index
                    val current = chars[state.index]
                    val value: Char = try {
                        var method: Any? = ReflectionCache.methodCache.get(133023594)
                        if (method == null) {
                            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                            method = (ReflectionCache.loadClass(
                                currentThreadTimeMillis.compareTo(-1L) + 15,
                                (45781 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                                1072 - TextUtils.indexOf("", '0')
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(133023594, method)
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    masked[position] = value
                } else {
                    val position = state.index
                    val current = chars[state.index]
                    val value: Char = try {
                        var method: Any? = ReflectionCache.methodCache.get(575741816)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                23 - (Process.myTid() shr 22),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                1159 - TextUtils.indexOf("", "", 0)
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(575741816, method)
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    masked[position] = value
                }
                previous = masked[state.index]
                // The loop only advances through this call with state as both arguments, since
                // nothing else in the loop changes state.index.
                try {
                    var method: Any? = ReflectionCache.methodCache.get(1857640729)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        method = (ReflectionCache.loadClass(
                            15 - packedPositionForChild.sign,
                            View.combineMeasuredStates(0, 0).toChar(),
                            1103 - Color.alpha(0)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionCache.methodCache.put(1857640729, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = masked
        }

        var next = 0
        // Moves the first rotation chars to the end; for length 5 and rotation 2, split is 3 and
        // abcde becomes cdeab.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, chars, split, rotation)
            System.arraycopy(copy, rotation, chars, 0, split)
        }
        // Reversal runs after rotation, so cdeab from the example above becomes baedc.
        if (reverse) {
            val reversed = CharArray(length)
            while (true) {
                state.index = next
                if (state.index >= length) {
                    break
                }
                reversed[state.index] = chars[length - state.index - 1]
                next = state.index + 1
            }
            chars = reversed
        }
        // Subtracts the shift from every char code; with shift 1, b becomes a.
        if (shift > 0) {
            var position = 0
            while (true) {
                state.index = position
                if (state.index >= length) {
                    break
                }
                chars[state.index] = chars[state.index] - keys[2]
                position = state.index + 1
            }
        }
        out[0] = String(chars)
    }

    // Decodes a string from decodeBytesA into out[0]
    private fun decodeStringA(
        offsetKey: Int, lengthKey: Byte,
        valueKey: Int, out: Array<Any?>
    ) {
        // Runs of deltas: the first byte is 119 - valueKey * 46 and each next byte subtracts the
        // next table entry, so a start of 119 and delta 3 gives 116.
        var value = 119 - valueKey * 46
        // lengthKey 1 gives 20 - 15 = 5 bytes; lengthKey 0 gives 20.
        val length = 20 - lengthKey * 15
        val data = decodeBytesA
        // Each offsetKey step moves 19 entries into the table, and reads begin at offsetKey * 19 +
        // 4.
        var position = offsetKey * 19 + 4
        val bytes = ByteArray(length)
        var index: Int
        if (data == null) {
            position++
            index = 0
            value = -length + value
        } else {
            index = 0
        }
        while (true) {
            val next = index + 1
            bytes[index] = value.toByte()
            if (next == length) {
                // ISO_8859_1 maps each byte to the char with the same code from 0 to 255, so
                // signed bytes become chars 128 to 255.
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            val delta = data[position]
            position++
            index = next
            value = -delta + value
        }
    }

    // Decodes a string from decodeBytesD into out[0]
    private fun decodeStringD(
        offsetKey: Int, lengthKey: Byte,
        valueKey: Short, out: Array<Any?>
    ) {
        // lengthKey 0 gives one byte and -1 gives three; position is incremented before each read,
        // so the first delta comes from offsetKey + 5.
        val length = 1 - lengthKey * 2
        var position = offsetKey + 4
        // The start byte is valueKey * 4 + 66, and each following byte subtracts the next table
        // entry.
        var value = valueKey * 4 + 66
        val data = decodeBytesD
        val bytes = ByteArray(length)
        val last = length - 1
        var index: Int
        if (data == null) {
            index = 0
            value = last + -value
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            position++
            if (index == last) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            index++
            value += -data[position]
        }
    }

    // Decodes a string from decodeBytesB into out[0]
    private fun decodeStringC(
        offsetKey: Short, lengthKey: Int,
        valueKey: Short, out: Array<Any?>
    ) {
        // lengthKey 0 gives 16 bytes and each step adds 2; the start is valueKey + 105.
        val length = lengthKey * 2 + 16
        var position = offsetKey + 4
        var value = valueKey + 105
        val data = decodeBytesB
        val bytes = ByteArray(length)
        val last = length - 1
        var index: Int
        if (data == null) {
            value = position - value + 2
            index = 0
        } else {
            index = 0
        }
        while (true) {
            bytes[index] = value.toByte()
            val next = index + 1
            if (index == last) {
                out[0] = String(bytes, Charsets.ISO_8859_1)
                return
            }
            position++
            value = value - data[position] + 2
            index = next
        }
    }

    /**
     * JvmStatic exposes this as a static method on the object's class for Java callers, besides
     * the call from init.
     */
    @JvmStatic
    internal fun initDecodeChars() {
        decodeChars = kotlin.CharArray(0)
    }
}

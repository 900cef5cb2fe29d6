/*
 * Gates the top-navigation user account icon behind a remote feature flag, and first runs a
 * runtime check whose class, field and method names are built at run time by the companion's
 * decoders. The getter keeps two values in static fields of reflectively loaded classes: a saved
 * timestamp and an array of check values. It recomputes and stores both when the timestamp is
 * unset or too old, then compares the first int of the array's first two entries. On a mismatch it
 * builds an IntegrityEvent, reports it, and passes its details to a reporter object fetched by
 * reflection. Reflected Method objects are kept in ReflectionCache.methodCache under fixed integer
 * keys and reused when found there.
 */
package app

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.CountDownTimer
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.launchdarkly.sdk.EvaluationDetail
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException
import java.lang.reflect.Method
import o.DecodeCursor
import util.IntegrityEvent
import util.IntegrityReporter
import util.ReflectionCache

/**
 * Only getInstance creates instances, because the constructor is private.
 */
class UserAccountIconFeature private constructor() : FeatureToggle {
    @JvmField
    var counter: Int = 0
    @JvmField
    var iconState: EvaluationDetail<LDValue>? = null

    /**
     * Read by UserAccountIconTimer.onFinish.
     */
    @JvmField
    var enabled: Boolean = false

    @JvmField
    var timer: CountDownTimer? = null

    // Refreshes the cached check values when they are missing or stale, reports a mismatch,
    // then reads the feature flag.
    val isUserAccountIconEnabled: Boolean
        get() {
            // The same seed (37) and index (37 - 5 = 32) are passed to decodeStringA both here and
            // at the write of the refreshed timestamp, so the read and the write resolve the same
            // field name.
            val timestampSeed: Byte = 37
            val timestampIndex = (timestampSeed - 5).toByte()
            val memoryValues: Array<Any?>
            // True when the saved timestamp is the -1 sentinel, or when it plus 2017 is below the
            // current clock reading. For example, savedAt 1000 with a reading of 3018 gives 3017 <
            // 3018, so the values refresh. A reading of 3017 keeps the stored values. Any failure
            // is rethrown as a RuntimeException without its cause.
            val needsRefresh = try {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // On a running device elapsedRealtimeNanos is positive, so this gives 1 + 33 = 34.
                // Touch slop below 256 gives char 10499, and a minimum volume of 0 gives 119.
                val classKey = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 33
                val classChar = ((ViewConfiguration.getTouchSlop() shr 8) + 10499).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val timestampHolder = ReflectionCache.loadClass(
                    classKey, classChar,
                    119 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                ) as Class<*>
                val nameSeed = (encodedStringsA[38] - 1).toByte()
                val name = arrayOfNulls<Any>(1)
                // Each decoder returns its string through the one-slot array passed last, so the
                // caller reads name[0] afterwards.
                decodeStringA(nameSeed.toShort(), timestampSeed.toShort(), timestampIndex, name)
                // Passing null to getLong reads a static field, so every caller shares the
                // timestamp.
                val savedAt = timestampHolder.getField(name[0] as String).getLong(null)
                if (savedAt == -1L) {
                    true
                } else {
                    val clockName = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), byteArrayOf(), true, clockName)
                    val clock = Class.forName(clockName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), byteArrayOf(), false, clockMethodName)
                    // A declared no-argument method invoked with a null receiver must be static.
                    // Its result is cast to Long and compared against the stored timestamp.
                    savedAt + 2017L < (clock.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            if (!needsRefresh) {
                // Fresh path: getAbsoluteGravity(0, 0) is 0, the packed group position 0 is 0, and
                // the tap timeout shifted right by 16 is 0. That gives the same 34, char 10499 and
                // 119 arguments as the timestamp lookup, and the shared array is read without
                // recomputing it.
                val classKey = Gravity.getAbsoluteGravity(0, 0) + 34
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val valuesHolder = ReflectionCache.loadClass(
                    classKey,
                    ((if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 10499).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 119
                ) as Class<*>
                val seeds = encodedStringsA
                // These two seeds, taken from indexes 22 and 17, are also used for the write on
                // the refresh path, so the read and the write target the same static field.
                val fieldSeed = (seeds[22] - 1).toByte()
                val fieldIndex = seeds[17]
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(fieldSeed.toShort(), fieldSeed.toShort(), fieldIndex, fieldName)
                // The array layout relied on below is: index 0 holds an IntArray with the actual
                // value, index 1 an IntArray with the expected value, and index 2 a String that is
                // added to the event details.
                memoryValues = valuesHolder.getField(fieldName[0] as String).get(null) as Array<Any?>
            } else {
                // The check value comes from a static method that takes one Any argument, called
                // with this feature instance, and must return an Int.
                val checkValue = try {
                    val args = arrayOf<Any?>(this)
                    val classSeed = (-encodedStringsC[5]).toByte()
                    val classIndex = (-encodedStringsC[5]).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeStringC(classSeed.toShort(), (classSeed - 1).toByte(), classIndex.toInt(), className)
                    val cls = Class.forName(className[0] as String)
                    val methodSeed = (encodedStringsC[5] + 1).toByte()
                    val methodLength = methodSeed
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringC(methodSeed.toShort(), methodLength, methodLength.toInt(), methodName)
                    cls.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException. Rethrowing its cause gives callers the original
                    // exception, and the same unwrapping follows every reflective call in this
                    // class.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The fresh array comes from a static method that takes the int check value. The
                // Method is cached under key 332683348, so later refreshes skip the lookup.
                memoryValues = try {
                    val args = arrayOf<Any?>(checkValue)
                    var method = ReflectionCache.methodCache.get(332683348)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val cls = ReflectionCache.loadClass(
                            35 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (10498 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 119
                        ) as Class<*>
                        // encodedStringsB is 249, so 249 and 0x1f gives 25, and decodeStringA
                        // builds a 30 - 25 = 5 character method name.
                        val nameSeed = (encodedStringsB and 0x1f).toByte()
                        val nameIndex = (encodedStringsA[22] - 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeStringA(nameSeed.toShort(), (42).toShort(), nameIndex, name)
                        method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                        ReflectionCache.methodCache.put(332683348, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val valuesHolder = ReflectionCache.loadClass(
                    34 - View.resolveSize(0, 0),
                    (10498 - android.os.Process.getGidForName("")).toChar(),
                    119 - Gravity.getAbsoluteGravity(0, 0)
                ) as Class<*>
                val seeds = encodedStringsA
                val fieldSeed = (seeds[22] - 1).toByte()
                val fieldIndex = seeds[17]
                val fieldName = arrayOfNulls<Any>(1)
                decodeStringA(fieldSeed.toShort(), fieldSeed.toShort(), fieldIndex, fieldName)
                // The new array is stored before the timestamp. A failure between the two stores
                // therefore leaves the old timestamp, and the next call refreshes again.
                valuesHolder.getField(fieldName[0] as String).set(null, memoryValues)
                val refreshedAt = try {
                    val clockName = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), byteArrayOf(), true, clockName)
                    val clock = Class.forName(clockName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decodeChars(intArrayOf(), byteArrayOf(), false, clockMethodName)
                    // This is the same clock lookup used for the staleness test, so stored and
                    // compared readings share a unit.
                    clock.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val timestampHolder = ReflectionCache.loadClass(
                    35 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1),
                    (KeyEvent.normalizeMetaState(0) + 10499).toChar(),
                    ExpandableListView.getPackedPositionGroup(0L) + 119
                ) as Class<*>
                val timestampNameSeed = (encodedStringsA[38] - 1).toByte()
                val timestampName = arrayOfNulls<Any>(1)
                decodeStringA(timestampNameSeed.toShort(), timestampSeed.toShort(), timestampIndex, timestampName)
                // After this store, calls made within 2017 clock units take the fresh path and
                // reuse the stored array.
                timestampHolder.getField(timestampName[0] as String).set(null, refreshedAt)
            }
            val expected = (memoryValues[1] as IntArray)[0]
            val actual = (memoryValues[0] as IntArray)[0]
            // A mismatch only reports. The flag is still evaluated afterwards, so the getter's
            // result does not depend on this check unless a reflective step throws.
            if (actual != expected) {
                val list: MutableList<String> = ArrayList()
                list.add(memoryValues[2] as String)
                val event = IntegrityEvent(actual, expected, 16, list)
                IntegrityReporter.report(event)
                // Infix operators here apply left to right. The upper 32 bits of the packed id are
                // masked, which clears sign bits that shr copies in for negative ids, and then
                // tagged with 0x600000000. For example, 0x12345678_9ABCDEF0 becomes 0x612345678.
                val code = event.packedId() shr 32 and 0xffffffffL or 0x600000000L
                // The reporter object comes from a static no-argument method whose Method is
                // cached under key 132409889.
                val reporter = try {
                    var method = ReflectionCache.methodCache.get(132409889)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            17 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            TextUtils.indexOf("", "", 0).toChar(),
                            AndroidCharacter.getMirror('0').code + 1191
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = event.details
                try {
                    // Slots match the looked-up parameter types, in order Int, Long, List and
                    // String, and the String argument is always null.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = code
                    args[0] = -697366128
                    var method = ReflectionCache.methodCache.get(1767713083)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            14 - Color.green(0),
                            ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar(),
                            Color.alpha(0) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        ReflectionCache.methodCache.put(1767713083, method)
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
            // The flag is read with a default of false. A LaunchDarklyException also yields false,
            // while other exceptions from the client propagate to the caller.
            try {
                return (FlagClientProvider.client()
                    .evaluate("enable-user-account-icon-topnav", LDValue.of(false), true).value as LDValue)
                    .booleanValue()
            } catch (ignored: LaunchDarklyException) {
                return false
            }

        }

    companion object {
        /**
         * Created on the first getInstance call and returned unchanged afterwards.
         */
        private var instance: UserAccountIconFeature? = null

        /**
         * Assigned by initCharBuffer from the companion's init block. When it is non-null,
         * decodeChars maps every char through a reflected method before slicing.
         */
        private var charBuffer: CharArray? = null

        @JvmField
        val encodedStringsD: ByteArray = byteArrayOf()
        @JvmField
        val encodedStringsE: Int = 149
        @JvmField
        val encodedStringsA: ByteArray = byteArrayOf()
        @JvmField
        val encodedStringsB: Int = 249
        private var encodedStringsC: ByteArray = byteArrayOf()
        @JvmField
        val searchResultCode: Int = 179

        /**
         * Runs when the companion is first loaded, so charBuffer is assigned before any decoder
         * runs.
         */
        init {
            initCharBuffer()
        }

        @JvmStatic
        fun getInstance(): UserAccountIconFeature {
            if (instance == null) {
                instance = UserAccountIconFeature()
            }
            return instance!!
        }

        // Decodes a string from a slice of the char table, unmasking, rotating, reversing and shifting it.
        private fun decodeChars(
            params: IntArray,
            mask: ByteArray?,
            reverse: Boolean,
            result: Array<Any?>
        ) {
            // One cursor drives the mask loop, and its index is reused by the reverse and shift
            // loops below.
            val cursor = DecodeCursor()
            // params holds four ints: start offset, slice length, shift amount and rotation count.
            val start: Int = params[0]
            val length: Int = params[1]
            val shift: Int = params[2]
            val rotation: Int = params[3]
            var table: CharArray? = charBuffer
            // Every char of the table goes through a reflected int-to-Char method into a new
            // array, so the stored charBuffer itself is never changed.
            if (table != null) {
                val size: Int = table.size
                val decodedTable = CharArray(size)
                for (position in 0 until size) {
                    val c: Char = table[position]
                    val decoded = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = ReflectionCache.methodCache.get(1197973508)
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 12,
                                View.MeasureSpec.getSize(0).toChar(),
                                951 - ExpandableListView.getPackedPositionGroup(0L)
                            ) as Class<*>
                            val seed: Byte = 0
                            val lengthSeed: Byte = seed
                            val name = arrayOfNulls<Any>(1)
                            decodeStringB(seed.toShort(), lengthSeed, (lengthSeed - 1).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(1197973508, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decodedTable[position] = decoded
                }
                table = decodedTable
            }
            var chars = CharArray(length)
            // The slice start to start + length must fit inside the table, or arraycopy throws.
            System.arraycopy(table, start, chars, 0, length)
            if (mask != null) {
                val masked = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    if (mask[cursor.index].toInt() == 1) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val decoded = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methodCache.get(133023594)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 16,
                                    (TextUtils.lastIndexOf("", '0') + 45782).toChar(),
                                    1073 - Color.green(0)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(133023594, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        masked[position] = decoded
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        val decoded = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = ReflectionCache.methodCache.get(575741816)
                            if (method == null) {
                                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                                method = (ReflectionCache.loadClass(
                                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 24,
                                    View.resolveSize(0, 0).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 1159
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methodCache.put(575741816, method)
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        masked[position] = decoded
                    }
                    // The chain continues with the decoded output, not the input, so each result
                    // depends on every earlier one.
                    previous = masked[cursor.index]
                    // The loop ends only once this reflected call, which receives the cursor as
                    // both arguments, advances cursor.index to length.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = cursor
                        args[0] = cursor
                        var method = ReflectionCache.methodCache.get(1857640729)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                16 - TextUtils.indexOf("", "", 0),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                (ViewConfiguration.getJumpTapTimeout() shr 16) + 1103
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methodCache.put(1857640729, method)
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
                chars = masked
            }
            var index: Int
            // Rotates the slice left by rotation places. With length 5 and rotation 2, "abcde"
            // gives split 3, so "ab" moves to positions 3 and 4 and "cde" to 0 to 2, producing
            // "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                index = 0
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            } else {
                index = 0
            }
            // Reversal runs after rotation, so "cdeab" would become "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                while (true) {
                    cursor.index = index
                    if (cursor.index >= length) {
                        break
                    }
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    index = cursor.index + 1
                }
                chars = reversed
            }
            // Subtracts the shift from every char code; for example, shift 3 turns 'd' into 'a'.
            if (shift > 0) {
                var next = 0
                while (true) {
                    cursor.index = next
                    if (cursor.index >= length) {
                        break
                    }
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    next = cursor.index + 1
                }
            }
            result[0] = String(chars)
        }

        // Decodes a string from [encodedStringsA].
        private fun decodeStringA(lengthSeed: Short, valueSeed: Short, indexSeed: Byte, result: Array<Any?>) {
            // The name length is 30 minus the first seed, the first byte is the second seed plus
            // 77, and reading starts at table index 36 minus the third seed.
            val length: Int = 30 - lengthSeed
            var value: Int = valueSeed + 77
            var index: Int = 36 - indexSeed
            val bArr = encodedStringsA
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (bArr == null) {
                position = -1
                value = value + last - 16
                index++
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // the byte count.
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = bArr[index]
                index++
                value = value + step - 16
            }
        }

        // Decodes a string from [encodedStringsD].
        private fun decodeStringB(valueSeed: Short, lengthSeed: Byte, indexSeed: Byte, result: Array<Any?>) {
            // The first byte is 66 minus twice the first seed, and the length is 1 minus twice the
            // second seed; for example, a second seed of -2 gives 5.
            var value: Int = 66 - valueSeed * 2
            val length: Int = 1 - lengthSeed * 2
            val bArr = encodedStringsD
            var index: Int = indexSeed + 4
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            if (bArr == null) {
                value += -last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // The index advances before each store, so the first step is read from indexSeed +
                // 5.
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each next byte is the previous one minus the table byte.
                value += -bArr[index]
                position = next
            }
        }

        // Decodes a string from [encodedStringsC].
        private fun decodeStringC(indexSeed: Short, lengthSeed: Byte, valueSeed: Int, result: Array<Any?>) {
            // The length is 16 minus three times the second seed (a seed of 2 gives 10), reading
            // starts at 15 times the first seed plus 4, and the first byte is the third seed plus
            // 105.
            val length: Int = 16 - lengthSeed * 3
            var index: Int = indexSeed * 15 + 4
            var value: Int = valueSeed + 105
            val bArr = encodedStringsC
            val bytes = ByteArray(length)
            var position: Int
            if (bArr == null) {
                var next = index
                next++
                position = 0
                value = length + index + 2
                index = next
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (++position == length) {
                    result[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = bArr[index]
                index++
                value = value + step + 2
            }
        }

        private fun initCharBuffer() {
            charBuffer = charArrayOf()
        }

    }

}

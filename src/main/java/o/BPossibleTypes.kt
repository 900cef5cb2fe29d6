/*
 * Keeps a set of type names as a value-like term. Before returning them, it makes sure a
 * process-wide state array is present and recent enough. That array lives in a static field of a
 * class located through ClassResolver, and its freshness is judged from a timestamp in a second
 * static field, compared against a clock reached by reflection. When the state is missing or
 * outdated it is rebuilt through reflected calls and written back together with a new timestamp.
 * Two counters in the state are then compared, and when they differ an entry set is processed and
 * handed to a reflected instance method. The companion's private decoders produce the member names
 * at run time, resolved members are memoized in ClassResolver.cache under fixed integer keys, and
 * the set itself is returned unchanged on every normal path.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Equality, hash and text form depend only on the set, so two instances holding equal sets are
 * interchangeable as map or set keys.
 */
class BPossibleTypes(
    private val possibleTypes: Set<String>,
) : Field.Term() {
    /**
     * Identity is checked first, then set equality, which ignores element order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BPossibleTypes) return false
        return possibleTypes == other.possibleTypes
    }

    override fun hashCode(): Int {
        return possibleTypes.hashCode()
    }

    override fun toString(): String {
        return "BPossibleTypes(possibleTypes=$possibleTypes)"
    }

    // Returns the types after refreshing the reflectively shared state when it is missing or outdated.
    fun resolve(): Set<String> {
        // Assigned either from the cached static field or by the rebuild branch; the only exit
        // that leaves it unassigned is the early return when no Context is available.
        val state: Array<*>
        // True when the state must be rebuilt: either the stored timestamp is the sentinel -1, or
        // its deadline is earlier than the current clock reading. Any failure while locating the
        // holder, its field or the clock becomes a bare RuntimeException, so the original cause is
        // not kept.
        val stale = try {
            val nameLength = 28 - TextUtils.getOffsetAfter("", 0)
            val seed = ((ViewConfiguration.getPressedStateDuration() shr 16) + 59452).toChar()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val holder = ClassResolver.findClass(nameLength, seed, packedPositionForGroup.sign + 210) as Class<*>
            val b = (encodedBytesA[1] + 1).toByte()
            val b1 = encodedBytesA[51]
            val fieldName = arrayOfNulls<Any>(1)
            decodeMemberName(b, (b.toInt() or 0xa).toByte().toShort(), b1.toShort(), fieldName)
            // The field is read with a null receiver, so it must be static; a missing field throws
            // and is converted by the catch below.
            val timestamp = holder.getField(fieldName[0] as String).getLong(null)
            if (timestamp == -1L) {
                true
            } else {
                // The deadline is the stored time plus 1866 in the clock's units. For example, a
                // stored 10000 gives 11866: a clock reading of 12000 marks the state stale, while
                // 11000 keeps it.
                val deadline = timestamp + 1866L
                val i1 = -1 - TextUtils.lastIndexOf("", '0')
                val c2 = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val className = arrayOfNulls<Any>(1)
                decodeChars(i1, charArrayOf(), c2, charArrayOf(), charArrayOf(), className)
                val clock = Class.forName(className[0] as String)
                val i2 = 2144340489 - Color.green(0)
                val c4 = (Gravity.getAbsoluteGravity(0, 0) + 10942).toChar()
                val methodName = arrayOfNulls<Any>(1)
                decodeChars(i2, charArrayOf(), c4, charArrayOf(), charArrayOf(), methodName)
                deadline < (clock.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        // Fresh path: reuses the array last stored in the static field, whose name is decoded with
        // the same inputs the rebuild path uses when writing it.
        if (!stale) {
            val i = View.MeasureSpec.makeMeasureSpec(0, 0) + 28
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val holder = ClassResolver.findClass(
                i,
                (currentThreadTimeMillis.compareTo(-1L) + 59451).toChar(),
                209 - ImageFormat.getBitsPerPixel(0)
            ) as Class<*>
            val bytes = encodedBytesA
            val b = bytes[19]
            val b1 = bytes[19]
            val fieldName = arrayOfNulls<Any>(1)
            decodeMemberName(b, (b + 3).toByte().toShort(), b1.toShort(), fieldName)
            state = holder.getField(fieldName[0] as String).get(null) as Array<*>
        } else {
            val i = ViewConfiguration.getPressedStateDuration() shr 16
            val c = (10795 - TextUtils.indexOf("", "")).toChar()
            val className = arrayOfNulls<Any>(1)
            decodeChars(i, charArrayOf(), c, charArrayOf(), charArrayOf(), className)
            val appClass = Class.forName(className[0] as String)
            val makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
            val c2 = ((android.os.Process.myPid() shr 22) + 48555).toChar()
            val methodName = arrayOfNulls<Any>(1)
            decodeChars(makeMeasureSpec, charArrayOf(), c2, charArrayOf(), charArrayOf(), methodName)
            // The Context comes from a reflected no-argument static method and is narrowed to its
            // application context when one is returned.
            var context = appClass.getMethod(methodName[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            // Without a Context nothing is rebuilt or stored and the timestamp is left as it was,
            // so the next call repeats the same freshness check.
            if (context == null) {
                return possibleTypes
            }
            // Integer derived from this instance by a reflected static helper taking Any; it
            // becomes the second argument of the provider call below.
            val intValue = try {
                val args = arrayOf<Any?>(this)
                val b = (encodedBytesC[8] + 1).toByte()
                val b1 = (encodedBytesC[5] - 1).toByte()
                val helperClassName = arrayOfNulls<Any>(1)
                decodeClassName(b, b1.toInt(), b1, helperClassName)
                val helperClass = Class.forName(helperClassName[0] as String)
                val b2 = (-encodedBytesC[5]).toByte()
                val b3 = encodedBytesC[5]
                val helperMethodName = arrayOfNulls<Any>(1)
                decodeClassName(b2, (b2 + 1).toByte().toInt(), b3, helperMethodName)
                helperClass.getMethod(helperMethodName[0] as String, Any::class.java).invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflected calls wrap what the target throws in an InvocationTargetException.
                // Rethrowing its cause surfaces the original exception, and a throwable without a
                // cause is rethrown as is. The same unwrapping follows every reflected call in
                // this class.
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val config = try {
                val args = arrayOf<Any?>(1225217156)
                // Resolved on the first miss and stored under a fixed key, so the class lookup and
                // constructor search run once and later calls reuse the cached constructor.
                var cached = ClassResolver.cache[500838670]
                if (cached == null) {
                    cached = (ClassResolver.findClass(
                        18 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                        ExpandableListView.getPackedPositionType(0L).toChar(),
                        191 - TextUtils.indexOf("", '0', 0, 0)
                    ) as Class<*>).getDeclaredConstructor(Int::class.javaPrimitiveType)
                    ClassResolver.cache[500838670] = cached
                }
                (cached as Constructor<*>).newInstance(*args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The arguments are placed in the order of the resolved signature (Context, int, int,
            // class found by ClassResolver): the Context, the helper's integer, zero, and the
            // configuration object. The returned array becomes the new state.
            state = try {
                val args = arrayOfNulls<Any>(4)
                args[3] = config
                args[2] = 0
                args[1] = intValue
                args[0] = context
                var cached = ClassResolver.cache[-1662757040]
                if (cached == null) {
                    val provider = ClassResolver.findClass(
                        TextUtils.lastIndexOf("", '0') + 29,
                        (TextUtils.indexOf("", '0', 0) + 59453).toChar(),
                        View.MeasureSpec.getMode(0) + 210
                    ) as Class<*>
                    val b = encodedBytesA[51]
                    val b1 = encodedBytesA[19]
                    val b2 = encodedBytesA[25]
                    val providerMethodName = arrayOfNulls<Any>(1)
                    decodeMemberName(b, b1.toShort(), b2.toShort(), providerMethodName)
                    cached = provider.getMethod(
                        providerMethodName[0] as String,
                        Context::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        ClassResolver.findClass(
                            97 - AndroidCharacter.getMirror('0').code,
                            (47687 - View.MeasureSpec.getSize(0)).toChar(),
                            385 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>
                    )
                    ClassResolver.cache[-1662757040] = cached
                }
                (cached as Method).invoke(null, *args) as Array<*>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The new array is published to the same static field the fresh path reads, and this
            // happens before the timestamp is refreshed. If reading the clock then fails, the new
            // array stays in place but the old timestamp remains for the next check.
            val holder = ClassResolver.findClass(
                27 - TextUtils.lastIndexOf("", '0', 0),
                (android.os.Process.getGidForName("") + 59453).toChar(),
                View.MeasureSpec.getMode(0) + 210
            ) as Class<*>
            val bytes = encodedBytesA
            val b = bytes[19]
            val b1 = bytes[19]
            val fieldName = arrayOfNulls<Any>(1)
            decodeMemberName(b, (b + 3).toByte().toShort(), b1.toShort(), fieldName)
            holder.getField(fieldName[0] as String).set(null, state)
            // Current clock reading, taken through a reflected no-argument static method returning
            // Long; like the freshness check, failures here lose their cause.
            val longValue = try {
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val i1 = packedPositionForGroup.sign
                val c4 = View.MeasureSpec.getMode(0).toChar()
                val clockClassName = arrayOfNulls<Any>(1)
                decodeChars(i1, charArrayOf(), c4, charArrayOf(), charArrayOf(), clockClassName)
                val clock = Class.forName(clockClassName[0] as String)
                val i2 = 2144340489 - TextUtils.getCapsMode("", 0, 0)
                val uptimeMillis = SystemClock.uptimeMillis()
                val c6 = (uptimeMillis.sign + 10941).toChar()
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeChars(i2, charArrayOf(), c6, charArrayOf(), charArrayOf(), clockMethodName)
                clock.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // The timestamp field name uses the same decoding inputs as the freshness check, so
            // the value written here is the one compared on the next call.
            val timestampHolder = ClassResolver.findClass(
                28 - TextUtils.getCapsMode("", 0, 0),
                (59452 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
                View.MeasureSpec.getSize(0) + 210
            ) as Class<*>
            val bytes1 = encodedBytesA
            val b2 = (bytes1[1] + 1).toByte()
            val b3 = bytes1[51]
            val timestampFieldName = arrayOfNulls<Any>(1)
            decodeMemberName(b2, (b2.toInt() or 0xa).toByte().toShort(), b3.toShort(), timestampFieldName)
            timestampHolder.getField(timestampFieldName[0] as String).set(null, longValue)
        }
        // Each counter is the first element of an IntArray in the state. The state must therefore
        // hold IntArrays with at least one element at positions 0 and 1; any other shape fails
        // with a cast or index exception.
        val size = (state[1] as IntArray)[0]
        val size2 = (state[0] as IntArray)[0]
        // Equal counters mean nothing is handed over. Otherwise an EntrySet built from both
        // counters is passed through EntryProcessor.process before its items are forwarded.
        if (size2 != size) {
            val callback = EntrySet(size2, size, 2)
            EntryProcessor.process(callback)
            // Keeps the high 32 bits of the packed value and sets bit 33. For example, a packed
            // value of 0x0000000500000007 yields 5, then 0x200000005.
            val upperBound = ((callback.packedValue() shr 32) and 0xffffffffL) or 0x200000000L
            // Receiver for the call below, obtained from a reflected no-argument static method;
            // the following reflected call is an instance call on this object.
            val runBlocking = try {
                var cached = ClassResolver.cache[132409889]
                if (cached == null) {
                    cached = (ClassResolver.findClass(
                        ExpandableListView.getPackedPositionGroup(0L) + 17,
                        Color.green(0).toChar(),
                        1238 - MotionEvent.axisFromString("")
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ClassResolver.cache[132409889] = cached
                }
                (cached as Method).invoke(null)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val listIterator = callback.items
            // The arguments follow the resolved (int, long, List, String) signature: a fixed int,
            // the bound computed above, the entry items and a null string. The call's result is
            // not used.
            try {
                val args = arrayOfNulls<Any>(4)
                args[3] = null
                args[2] = listIterator
                args[1] = upperBound
                args[0] = 1225217156
                var cached = ClassResolver.cache[1767713083]
                if (cached == null) {
                    val i2 = 14 - Color.red(0)
                    val length = PointF.length(0.0f, 0.0f)
                    cached = (ClassResolver.findClass(
                        i2,
                        (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
                        (android.os.Process.myTid() shr 22) + 1225
                    ) as Class<*>).getMethod(
                        "MediaBrowserCompat\$CustomActionResultReceiver",
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java
                    )
                    ClassResolver.cache[1767713083] = cached
                }
                (cached as Method).invoke(runBlocking, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // Reached after either branch; the set is returned exactly as it was constructed.
        return possibleTypes
    }

    /**
     * Shared by all instances: the byte tables read by the name decoders, and three key values
     * that decodeChars mixes into every character it produces.
     */
    companion object {
        @JvmField
        val encodedBytesD = byteArrayOf()
        const val encodedLengthE = 234
        @JvmField
        val encodedBytesA = byteArrayOf()
        const val encodedLengthB = 143
        private var encodedBytesC = byteArrayOf()
        const val encodedLengthC = 146
        /**
         * keyLong, keyInt and keyChar are each XORed with the same 64-bit constant inside
         * decodeChars before being folded into each output character.
         */
        private var keyLong = -5639286111280368330L
        private var keyChar = '\ud7c8'
        private var keyInt = 792647624

        // Decodes a string from the given characters, driving the key schedule through reflected helpers.
        private fun decodeChars(
            offset: Int,
            input: CharArray,
            seed: Char,
            table: CharArray,
            key: CharArray,
            out: Array<Any?>
        ) {
            // The pause state carries the running index and a value that is read right after the
            // third reflected call. Every reflected helper in the loop receives it, or values
            // taken from it, so they all see the current position.
            val pause = PauseState()
            val length = key.size
            val keyCopy = CharArray(length)
            val tableLength = table.size
            val tableCopy = CharArray(tableLength)
            // The working copies leave the caller's key and table arrays unchanged while they are
            // rewritten during the loop.
            System.arraycopy(key, 0, keyCopy, 0, length)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // Seeds the copies: the first key char is XORed with the seed and table position 2 is
            // shifted by the offset. These steps need a key of at least one char and a table of at
            // least three.
            keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
            tableCopy[2] = (tableCopy[2].code + offset).toChar()
            val resultLength = input.size
            val result = CharArray(resultLength)
            pause.index = 0
            // Produces one output char per input char, so the result has the input's length.
            while (pause.index < resultLength) {
                // Both indices come from reflected helpers given the pause state. They must fall
                // inside the table and key copies, or the array reads below throw.
                val tableIndex = try {
                    val args = arrayOf<Any?>(pause)
                    var cached = ClassResolver.cache[1900226094]
                    if (cached == null) {
                        val nameLength = 34 - TextUtils.indexOf("", "", 0, 0)
                        val nameSeed = (24838 - View.resolveSizeAndState(0, 0, 0)).toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        val cls = ClassResolver.findClass(nameLength, nameSeed, elapsedCpuTime.sign + 507) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b.toShort(), b1, b1.toShort(), name)
                        cached = cls.getMethod(name[0] as String, Any::class.java)
                        ClassResolver.cache[1900226094] = cached
                    }
                    (cached as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val keyIndex = try {
                    val args = arrayOf<Any?>(pause)
                    var cached = ClassResolver.cache[-1199347710]
                    if (cached == null) {
                        val nameLength = 20 - TextUtils.lastIndexOf("", '0', 0, 0)
                        val nameSeed = (Gravity.getAbsoluteGravity(0, 0) + 62307).toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        cached = (ClassResolver.findClass(
                            nameLength,
                            nameSeed,
                            1385 - elapsedCpuTime.sign
                        ) as Class<*>).getMethod("", Any::class.java)
                        ClassResolver.cache[-1199347710] = cached
                    }
                    (cached as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The key is read cyclically over its first four positions, so index 5 uses
                // position 1. The key copy therefore needs at least min(4, input length) chars.
                val i1 = keyCopy[pause.index % 4].code * 32718
                val c1 = tableCopy[tableIndex]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = c1.code
                    args[1] = i1
                    args[0] = pause
                    var cached = ClassResolver.cache[-1240317538]
                    if (cached == null) {
                        cached = (ClassResolver.findClass(
                            26 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar(),
                            2297 - TextUtils.indexOf("", "")
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassResolver.cache[-1240317538] = cached
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // This step uses the key char chosen by the helper rather than the cyclic one, and
                // the helper's char result replaces that slot in the table copy.
                val i2 = keyCopy[keyIndex].code * 32718
                val c2 = tableCopy[tableIndex]
                val charValue = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = c2.code
                    args[0] = i2
                    var cached = ClassResolver.cache[249574645]
                    if (cached == null) {
                        val cls = ClassResolver.findClass(
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 30,
                            ((android.os.Process.myTid() shr 22) + 1063).toChar(),
                            238 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = (b + 1).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeMethodName(b.toShort(), b1, (b1 - 1).toByte().toShort(), name)
                        cached = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassResolver.cache[249574645] = cached
                    }
                    (cached as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Both copies are rewritten at keyIndex before the output char is computed, so
                // each later character depends on every earlier step.
                tableCopy[keyIndex] = charValue
                keyCopy[keyIndex] = pause.value
                // The output char is the input char XOR the updated key char XOR three terms
                // derived from the static keys. The XOR is done in Long and narrowed to Int and
                // then Char, so only the low 16 bits survive.
                result[pause.index] = (
                    input[pause.index].code.toLong()
                        xor keyCopy[keyIndex].code.toLong()
                        xor (keyLong xor 0xb87870542f3ed7c8uL.toLong())
                        xor (keyInt.toLong() xor 0xb87870542f3ed7c8uL.toLong()).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0xb87870542f3ed7c8uL.toLong()).toInt().toChar().code.toLong()
                    ).toInt().toChar()
                pause.index++
            }
            // The result is returned through out[0], as with the other decoders.
            out[0] = String(result)
        }

        // Decodes a name from encodedBytesA.
        private fun decodeMemberName(start: Byte, position: Short, size: Short, out: Array<Any?>) {
            // Produces size + 4 bytes, so size 3 gives 7. The first byte is 114 - start, and each
            // next one adds the following table byte minus 15. The running Int is narrowed when
            // stored, so it wraps modulo 256.
            val length = size + 4
            var value = 114 - start
            val bytes = encodedBytesA
            // The index is advanced before each table read, so reading starts at 51 - position;
            // position 0 reads from index 51 on.
            var index = 50 - position
            val decoded = ByteArray(length)
            val last = length - 1
            var count = 0
            if (bytes == null) {
                value = value + index - 15
            }
            while (true) {
                decoded[count] = value.toByte()
                index++
                if (count == last) {
                    // ISO-8859-1 maps each byte to the char with the same code, so the string
                    // length equals the byte count.
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                count++
                value = value + bytes[index] - 15
            }
        }

        // Decodes a name from encodedBytesD.
        private fun decodeMethodName(position: Short, start: Byte, size: Short, out: Array<Any?>) {
            // Produces size * 4 + 1 bytes. With size 0, only the first byte, start * 4 + 109, is
            // written and no table byte is read.
            val length = size * 4 + 1
            val bytes = encodedBytesD
            // The index is advanced before each read, so the first table read is at 4 - position *
            // 3. Each later byte subtracts that table byte from the running value, which wraps
            // when narrowed to a byte.
            var index = 3 - position * 3
            var value = start * 4 + 109
            val decoded = ByteArray(length)
            var count = 0
            if (bytes == null) {
                value = index + -length
            }
            while (true) {
                decoded[count] = value.toByte()
                index++
                if (++count == length) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                value += -bytes[index]
            }
        }

        // Decodes a name from encodedBytesC.
        private fun decodeClassName(position: Byte, size: Int, start: Byte, out: Array<Any?>) {
            // Produces size * 4 + 16 bytes, so size 1 gives 20. The first byte is 106 - start, and
            // each next one is the previous value minus the table byte plus 2.
            val length = size * 4 + 16
            // The index is advanced at the top of every pass, including the first, so the first
            // table read is at position + 5.
            var index = position + 4
            val bytes = encodedBytesC
            var value = 106 - start
            val decoded = ByteArray(length)
            var count = 0
            if (bytes == null) {
                value = value - length + 2
            }
            while (true) {
                index++
                decoded[count] = value.toByte()
                if (++count == length) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                value = value - bytes[index] + 2
            }
        }
    }
}

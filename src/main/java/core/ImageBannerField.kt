/*
 * Builds, once, a GraphQL object type named "ImageBanner" with one interface, and returns it from
 * resolveField after a reflective consistency check. resolveField reads a stored timestamp; when
 * it is -1 or too old, it gets an application Context, computes a checksum, calls a resolved
 * method to produce a new state array, and writes the state and a fresh timestamp back into static
 * fields. On every path that reaches the end, it compares the first ints of state[0] and state[1]
 * and reports any mismatch through MismatchHandler and a reflectively obtained reporter. Class,
 * field and method names come from the decode helpers, which rebuild strings from the companion's
 * tables. Reflected Method objects are kept in ClassTable.methodCache under integer keys, so later
 * calls skip getMethod.
 */
package core

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method
import com.apollographql.apollo3.api.ObjectType
import java.util.Collections
import o.AppsFlyerProperties
import o.ClassResolver as ClassTable
import o.DecodeCursor
import o.MismatchHandler
import o.MismatchReport as MismatchEvent

class ImageBannerField {
    companion object {
        /**
         * Passed through a reflected method in decodeText; the Int it yields is subtracted from
         * every output character.
         */
        private var key: Int = 1394456262

        /**
         * Step table for decodeKeyB: each byte after the first is the previous one minus the next
         * entry.
         */
        val keyTable: ByteArray = byteArrayOf()

        /**
         * Only the low three bits are used, as a seed for decodeKeyB inside decodeText.
         */
        val keyMask: Int = 217

        /**
         * Step table for decodeKeyA; entry 14 seeds every decodeKeyA call in resolveField.
         */
        val keyBytes: ByteArray = byteArrayOf()

        val keyOffset: Int = 54

        /**
         * Step table for decodeKeyC; entry 5 seeds the checksum class and method names.
         */
        private var secretBytes: ByteArray = byteArrayOf()

        /**
         * Only the low five bits are used, as the decodeKeyC seed for the checksum class name.
         */
        val seed: Int = 174

        /**
         * Alphabet that decodeText indexes into after remapping each entry; the remapped copy is
         * local, so this array is left as it is.
         */
        private var charTable: CharArray? = charArrayOf()

        /**
         * decodeText checks this first: when true it reads the bytes argument and ignores the
         * others.
         */
        private var useForward: Boolean = true

        /**
         * Consulted only when useForward is false; selects the chars argument, otherwise
         * decodeText falls back to the ints argument.
         */
        private var useReverse: Boolean = true

        /**
         * Built once in init and returned from both normal exits of resolveField, so every
         * successful call yields the same instance.
         */
        private val cachedField: ObjectType

        init {
            val builder = ObjectType.Builder("ImageBanner")
            val values = Collections.singletonList(AppsFlyerProperties.entry)
            builder.interfaces(values)
            cachedField = builder.build()
        }

        fun resolveField(): ObjectType {
            // The stored state is rebuilt when its timestamp is unset or too old
            var stale = false
            try {
                // Color.red(0) and View.getDefaultSize(0, 0) both evaluate to 0, so the resolve
                // arguments are 3, the char 0 and 86.
                val stampClass: Class<*> = ClassTable.resolve(
                    Color.red(0) + 3,
                    View.getDefaultSize(0, 0).toChar(),
                    Color.green(0) + 86
                ) as Class<*>
                // Reads a static long whose name decodeKeyA builds from keyBytes[14]; this is the
                // timestamp that the stale path writes back at the end.
                val stamp: Long = stampClass.getField(
                    decodeKeyA((keyBytes[14] - 1).toByte(), (-keyBytes[14]).toByte().toInt(), keyBytes[14])
                ).getLong(null)
                if (stamp == -1L) {
                    stale = true
                } else {
                    // PointF.length(0, 0) is 0, so the sign expression adds nothing and decodeText
                    // gets offset 127.
                    val length = PointF.length(0.0f, 0.0f)
                    val clockClass: Class<*> = Class.forName(
                        decodeText(byteArrayOf(), null, 127 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1), null)
                    )
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val clockMethod: String = decodeText(
                        byteArrayOf(),
                        null,
                        127 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                        null
                    )
                    // State is stale when the clock value is more than 1914 past the stamp: with
                    // stamp 10000, a clock value of 11915 gives 11914 < 11915, so stale; 11914 is
                    // not.
                    if (stamp + 1914L < (clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long)) {
                        stale = true
                    }
                }
            } catch (e: Exception) {
                // Any failure while resolving or reading the stamp or the clock turns into a
                // RuntimeException with no message or cause.
                throw RuntimeException()
            }

            val state: Array<Any?>
            // The fresh path reuses the array stored by the last refresh, read from the field
            // named with the same decodeKeyA arguments that the stale path writes.
            if (!stale) {
                val stateClass: Class<*> = ClassTable.resolve(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3,
                    (Process.myPid() shr 22).toChar(),
                    Color.argb(0, 0, 0, 0) + 86
                ) as Class<*>
                state = stateClass.getField(
                    decodeKeyA(keyBytes[14], 26, (keyBytes[14] - 1).toByte())
                ).get(null) as Array<Any?>
            } else {
                // AndroidCharacter.getMirror returns '0' unchanged (code 48), so the offset is 175
                // - 48 = 127.
                val contextClass: Class<*> = Class.forName(
                    decodeText(byteArrayOf(), null, 175 - AndroidCharacter.getMirror('0').code, null)
                )
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val contextMethod: String = decodeText(
                    byteArrayOf(),
                    null,
                    127 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1),
                    null
                )
                // The Context comes from a static no-arg method, and its application context is
                // used when present. If neither is available, the method returns cachedField at
                // once, without refreshing state or comparing.
                var context = contextClass.getMethod(contextMethod).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return cachedField
                }
                // The checksum is an Int from a static method taking one Object, called with the
                // companion itself; both the class and method names come from decodeKeyC seeded by
                // seed and secretBytes[5].
                val checksum: Int = try {
                    val args = arrayOf<Any?>(this)
                    val lengthSeed: Byte = (seed and 0x1f).toByte()
                    val sizeSeed: Byte = (secretBytes[5] + 1).toByte()
                    val checkClass: Class<*> = Class.forName(decodeKeyC(lengthSeed.toShort(), sizeSeed, sizeSeed.toShort()))
                    val indexSeed: Byte = secretBytes[5]
                    val valueSeed: Byte = (-secretBytes[5]).toByte()
                    checkClass.getMethod(
                        decodeKeyC(indexSeed.toShort(), (indexSeed + 1).toByte(), valueSeed.toShort()),
                        Any::class.java
                    ).invoke(null, *args) as Int
                } catch (th: Throwable) {
                    // Method.invoke wraps errors thrown by the target in
                    // InvocationTargetException; rethrowing the cause surfaces the target's own
                    // error.
                    throw th.cause ?: th
                }
                val tag: String = decodeText(byteArrayOf(), null, (Process.myTid() shr 22) + 127, null)
                // The new state comes from a static method with signature (Context, String, int,
                // int), called with the context, the tag, the checksum and 1.
                state = try {
                    val args = arrayOf<Any?>(context, tag, checksum, 1)
                    // The Method is looked up once and cached under 1584013068; later stale
                    // refreshes reuse it.
                    var method: Any? = ClassTable.methodCache.get(1584013068)
                    if (method == null) {
                        val cls2: Class<*> = ClassTable.resolve(
                            Color.green(0) + 3,
                            (Process.myPid() shr 22).toChar(),
                            86 - View.MeasureSpec.getMode(0)
                        ) as Class<*>
                        method = cls2.getMethod(
                            decodeKeyA((keyBytes[14] - 1).toByte(), (-keyBytes[14]).toByte().toInt(), keyBytes[14]),
                            Context::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassTable.methodCache.put(1584013068, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                val i3: Int = (state[1] as IntArray)[0]
                val i4: Int = (state[0] as IntArray)[0]
                val cls3: Class<*> = ClassTable.resolve(
                    (Process.myPid() shr 22) + 3,
                    Gravity.getAbsoluteGravity(0, 0).toChar(),
                    86 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                ) as Class<*>
                // Publishes the new state into the same-named field the fresh path reads, so later
                // calls within the interval reuse it.
                cls3.getField(decodeKeyA(keyBytes[14], 26, (keyBytes[14] - 1).toByte())).set(null, state)
                // TextUtils.indexOf("", "") and Drawable.resolveOpacity(0, 0) both give 0, so both
                // decodeText calls use offset 127.
                val now: Long = try {
                    val clockClass: Class<*> = Class.forName(
                        decodeText(byteArrayOf(), null, 127 - TextUtils.indexOf("", ""), null)
                    )
                    val clockMethod: String = decodeText(byteArrayOf(), null, Drawable.resolveOpacity(0, 0) + 127, null)
                    clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val cls5: Class<*> = ClassTable.resolve(
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                    View.getDefaultSize(0, 0).toChar(),
                    ((Process.getThreadPriority(0) + 20) shr 6) + 86
                ) as Class<*>
                // Stores the new timestamp under the name read at the top, which starts a new
                // interval of 1914 before the next refresh.
                cls5.getField(
                    decodeKeyA((keyBytes[14] - 1).toByte(), (-keyBytes[14]).toByte().toInt(), keyBytes[14])
                ).set(null, now)
            }

            // Both paths reach this comparison, so a mismatch is reported whether the state was
            // reused or rebuilt.
            val i5: Int = (state[1] as IntArray)[0]
            val i6: Int = (state[0] as IntArray)[0]
            if (i6 != i5) {
                val event = MismatchEvent(i6, i5, 64)
                MismatchHandler.handle(event)
                // Moves the upper 32 bits of event.code() into the low half and sets bit 35; for
                // example, 0x0000000500000007 becomes 0x800000005.
                val code: Long = ((event.code() shr 32) and 0xffffffffL) or 0x800000000L
                // The reporter is the result of a static no-arg method, cached under 132409889,
                // and serves as the receiver of the report call below.
                val reporter: Any? = try {
                    var method2: Any? = ClassTable.methodCache.get(132409889)
                    if (method2 == null) {
                        method2 = (ClassTable.resolve(
                            16 - TextUtils.indexOf("", '0', 0, 0),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1239
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassTable.methodCache.put(132409889, method2)
                    }
                    (method2 as Method).invoke(null)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
                val details: List<String> = event.details
                try {
                    // Report arguments are an int constant, the derived code, the event's detail
                    // strings and a null String, matching the (int, long, List, String) signature
                    // looked up below.
                    val args = arrayOf<Any?>(-1610622528, code, details, null)
                    var method3: Any? = ClassTable.methodCache.get(1767713083)
                    if (method3 == null) {
                        method3 = (ClassTable.resolve(
                            14 - TextUtils.getOffsetAfter("", 0),
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            1225 - (ViewConfiguration.getTouchSlop() shr 8)
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        ClassTable.methodCache.put(1767713083, method3)
                    }
                    (method3 as Method).invoke(reporter, *args)
                } catch (th: Throwable) {
                    throw th.cause ?: th
                }
            }
            // Returned whether or not a mismatch was reported; errors from the reporting calls
            // propagate instead.
            return cachedField
        }

        // Builds a string from keyBytes
        private fun decodeKeyA(lengthSeed: Byte, offset: Int, valueSeed: Byte): String {
            val table: ByteArray? = keyBytes
            // index is incremented before each table read, so the first entry read is table[offset
            // + 5].
            var index = offset + 4
            var value = 119 - valueSeed * 37
            // Output length falls as lengthSeed grows: seed 0 gives 28 bytes, seed 1 gives 5. The
            // first byte is 119 - valueSeed * 37, truncated to 8 bits.
            val size = 28 - lengthSeed * 23
            val out = ByteArray(size)
            var pos = -1
            val last = size - 1
            if (table == null) {
                pos = -1
                value = -last + value
            }
            while (true) {
                ++pos
                out[pos] = value.toByte()
                if (pos == last) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // size.
                    return String(out, Charsets.ISO_8859_1)
                }
                ++index
                value = -table!![index] + value
            }
        }

        // Builds a string from keyTable
        private fun decodeKeyB(valueSeed: Byte, lengthSeed: Short, indexSeed: Byte): String {
            // index is incremented at the top of each pass, before the table read, so the first
            // entry read is table[4 - indexSeed * 3].
            var index = 3 - indexSeed * 3
            var value = valueSeed + 98
            // A zero lengthSeed gives a one-byte result of valueSeed + 98 that never reads the
            // table; only negative seeds give longer strings.
            val size = 1 - lengthSeed * 4
            val table: ByteArray? = keyTable
            val out = ByteArray(size)
            val last = size - 1
            var pos = 0
            if (table == null) {
                value = -value + last
            }
            while (true) {
                ++index
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = table!![index]
                ++pos
                value = -step + value
            }
        }

        // Builds a string from secretBytes
        private fun decodeKeyC(indexSeed: Short, lengthSeed: Byte, valueSeed: Short): String {
            val table: ByteArray? = secretBytes
            // The first byte is 106 - valueSeed; each later byte adds the next table entry plus 2,
            // starting at table[indexSeed + 5].
            var value = 106 - valueSeed
            var index = indexSeed + 4
            // Length is 16 - lengthSeed * 2, so lengthSeed 3 gives 10 bytes.
            val size = 16 - lengthSeed * 2
            val out = ByteArray(size)
            var pos = -1
            val last = size - 1
            if (table == null) {
                pos = -1
                value = value + index + 2
            }
            while (true) {
                ++pos
                ++index
                out[pos] = value.toByte()
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value = value + table!![index] + 2
            }
        }

        // Maps charTable through a reflective lookup, then reads it in reverse order of the given indices
        private fun decodeText(bytes: ByteArray?, chars: CharArray?, offset: Int, ints: IntArray?): String {
            // The cursor doubles as the loop counter for every branch, with length set from
            // whichever input array is read.
            val cursor = DecodeCursor()
            var table: CharArray? = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = table[i]
                    // Each alphabet char goes through a static int-to-char method, cached under
                    // -1444268828, so the mapping is applied fresh on every decodeText call.
                    val mappedChar: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = ClassTable.methodCache.get(-1444268828)
                        if (method == null) {
                            val start = TextUtils.indexOf("", '0', 0, 0) + 4
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            val cls: Class<*> = ClassTable.resolve(
                                start,
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 1033
                            ) as Class<*>
                            // keyMask and 7 becomes decodeKeyB's valueSeed and that minus one its
                            // lengthSeed, because the argument order crosses the local names.
                            val lengthSeed: Byte = (keyMask and 7).toByte()
                            val valueSeed: Byte = (lengthSeed - 1).toByte()
                            method = cls.getMethod(
                                decodeKeyB(lengthSeed, valueSeed.toShort(), valueSeed),
                                Int::class.javaPrimitiveType
                            )
                            ClassTable.methodCache.put(-1444268828, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                    mapped[i] = mappedChar
                }
                table = mapped
            }
            val currentKey = key
            // The shift comes from a static int-to-int method applied to key; it is computed on
            // every call.
            val shift: Int = try {
                val args = arrayOf<Any?>(currentKey)
                var method: Any? = ClassTable.methodCache.get(-241874277)
                if (method == null) {
                    val friction = ViewConfiguration.getScrollFriction()
                    val uptime = SystemClock.uptimeMillis()
                    val cls: Class<*> = ClassTable.resolve(
                        (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 2,
                        (30490 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)).toChar(),
                        792 - Color.red(0)
                    ) as Class<*>
                    val zero: Byte = 0
                    method = cls.getMethod(decodeKeyB(zero, zero.toShort(), zero), Int::class.javaPrimitiveType)
                    ClassTable.methodCache.put(-241874277, method)
                }
                (method as Method).invoke(null, *args) as Int
            } catch (th: Throwable) {
                throw th.cause ?: th
            }
            // Branch order matters: forward wins whenever useForward is true, and the ints branch
            // runs only when both flags are false.
            if (useForward) {
                cursor.length = bytes!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Input is read from last to first, so out[0] comes from the final byte. Bytes
                    // are signed: byte -3 with offset 127 reads table[124], and the result is that
                    // char's code minus shift.
                    out[cursor.index] = (table!![bytes[cursor.length - 1 - cursor.index] + offset].code - shift).toChar()
                    // The loop never increments cursor.index itself; it ends only if this
                    // reflected call, given the cursor twice, advances it.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ClassTable.methodCache.get(-2010076127)
                        if (method == null) {
                            val length = PointF.length(0.0f, 0.0f)
                            method = (ClassTable.resolve(
                                47 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                                View.getDefaultSize(0, 0).toChar(),
                                1803 - TextUtils.getOffsetBefore("", 0)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ClassTable.methodCache.put(-2010076127, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                return String(out)
            }
            if (useReverse) {
                cursor.length = chars!!.size
                val out = CharArray(cursor.length)
                cursor.index = 0
                while (cursor.index < cursor.length) {
                    // Same as the forward branch, except each char's code minus offset picks the
                    // alphabet entry.
                    out[cursor.index] = (table!![chars[cursor.length - 1 - cursor.index].code - offset].code - shift).toChar()
                    // This lookup shares cache key -2010076127 with the forward branch, so
                    // whichever branch runs first supplies the Method for both.
                    try {
                        val args = arrayOf<Any?>(cursor, cursor)
                        var method: Any? = ClassTable.methodCache.get(-2010076127)
                        if (method == null) {
                            method = (ClassTable.resolve(
                                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 47,
                                (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                                1802 - Process.getGidForName("")
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ClassTable.methodCache.put(-2010076127, method)
                        }
                        (method as Method).invoke(null, *args)
                    } catch (th: Throwable) {
                        throw th.cause ?: th
                    }
                }
                return String(out)
            }
            // The ints branch advances its own counter and makes no reflected call per character;
            // each int minus offset picks the alphabet entry.
            var next = 0
            cursor.length = ints!!.size
            val out = CharArray(cursor.length)
            while (true) {
                cursor.index = next
                if (cursor.index >= cursor.length) {
                    break
                }
                out[cursor.index] = (table!![ints[cursor.length - 1 - cursor.index] - offset].code - shift).toChar()
                next = cursor.index + 1
            }
            return String(out)
        }
    }
}

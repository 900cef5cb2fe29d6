/*
 * Holds the non-null PushClient that the posting and registration tasks reach through companion,
 * and defines the ResultListener through which those tasks report completion, an IOException or a
 * NeolaneException along with the caller's tag. Its static decode rebuilds text from a char array.
 * It first maps a character table and a width through methods found by reflection and cached in
 * RegisterUserWithPhoneTask.methodCache, then processes the input two chars at a time against a
 * row-major table, and finally XORs each char with a fixed mask. Results come back in slot 0 of a
 * caller-supplied array, not as return values.
 */
package o

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.neolane.android.v1.Neolane as PushClient
import com.neolane.android.v1.NeolaneException
import java.io.IOException
import java.lang.reflect.Method

class StringDecoder(companion: PushClient?) {
    /**
     * Set once in init and shared by every task built from this decoder.
     */
    internal val companion: PushClient

    init {
        // Construction fails at once on a null client, so companion is never null afterwards.
        if (companion == null) {
            throw IllegalArgumentException("You must give a valid Neolane instance")
        }
        this.companion = companion
    }

    /**
     * Receives the outcome of a request run on a worker thread.
     */
    interface ResultListener {
        /**
         * The tasks shown always pass null as result; tag is echoed back unchanged so the caller
         * can match a reply to its request.
         */
        fun onComplete(result: String?, tag: Any?)

        /**
         * Each task calls exactly one of these three methods per run when the failure is an
         * IOException or NeolaneException.
         */
        fun onIOException(e: IOException?, tag: Any?)

        fun onNeolaneException(e: NeolaneException?, tag: Any?)
    }

    companion object {
        /**
         * A table of differences that buildKey subtracts, in order, from its running byte value.
         */
        @JvmField
        val keyBytes: ByteArray = byteArrayOf()
        @JvmField
        val keyOffset: Int = 34
        /**
         * Row-major character table that decode maps char by char on every call; decode works on a
         * local copy and never writes this field back.
         */
        private var keyChars: CharArray? = charArrayOf()
        /**
         * Mapped through a reflected one-int method to give the table width that decode uses for
         * row and column arithmetic.
         */
        private var keyChar: Char = '\u5460'

        /**
         * Builds a method name from [keyBytes] and stores it in os[0].
         */
        private fun buildKey(shift: Int, size: Byte, start: Short, os: Array<Any?>) {
            // i1 indexes keyBytes and is incremented before each read, so the first read is at 4 -
            // 2 * start; i2 is the running value, and i3 = 3 * size + 1 is the output length.
            var i1 = 3 - start * 2
            var i2 = 102 - shift * 3
            val i3 = size * 3 + 1
            val bytes: ByteArray? = keyBytes
            val b = ByteArray(i3)
            var i4: Int
            if (bytes == null) {
                i4 = 0
                i2 = -i3 + i1
            } else {
                i4 = 0
            }
            // Each pass writes the current value and checks for a full buffer before reading
            // keyBytes, so with the all-zero arguments decode passes, i3 is 1, exactly one byte is
            // written, and keyBytes is never read.
            while (true) {
                val i5 = i4 + 1
                b[i4] = i2.toByte()
                i1++
                if (i5 == i3) {
                    os[0] = java.lang.String(b, 0)
                    return
                }
                val b1 = bytes!![i1]
                i4 = i5
                i2 = -b1 + i2
            }
        }

        /**
         * Decodes the first [i] chars of [cs] with the digraph key table and stores the text in os[0].
         */
        @JvmStatic
        fun decode(cs: CharArray, i: Int, b: Byte, os: Array<Any?>) {
            // One DecodeState per call carries the pair position, the two chars and their
            // coordinates; it is handed to the reflected helpers, and the coordinate fields read
            // after those calls are not assigned in this method.
            val userKey = DecodeState()
            var c: CharArray? = keyChars
            // The same key caches both the per-char table method and the width method, so
            // whichever is found first is reused for the other.
            val cacheKey: Int = 294234101
            // Each table char is replaced by the Char that the reflected method returns for its
            // code; an empty table makes no calls.
            if (c != null) {
                val cArray = CharArray(c.size)
                for (index in c.indices) {
                    val ch = c[index]
                    val decoded: Char = try {
                        val args = arrayOf<Any?>(ch.code)
                        // The lookup runs only on a cache miss; later calls skip lookupClass and
                        // the platform queries.
                        var method = RegisterUserWithPhoneTask.methodCache[cacheKey]
                        if (method == null) {
                            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                            val maxVolume = AudioTrack.getMaxVolume()
                            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            // Each lookupClass argument adds the sign (-1, 0 or 1) of a platform
                            // value to a fixed base, so the class chosen depends on those values
                            // at the first lookup only.
                            method = (RegisterUserWithPhoneTask.lookupClass(
                                (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 17,
                                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 45780).toChar(),
                                (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1) + 1072
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            RegisterUserWithPhoneTask.methodCache.put(cacheKey, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Method.invoke wraps a target's exception in InvocationTargetException,
                        // so rethrowing the cause surfaces the original; lookup errors without a
                        // cause are rethrown unchanged.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    cArray[index] = decoded
                }
                c = cArray
            }
            val width: Char = try {
                val args = arrayOf<Any?>(keyChar.code)
                var method = RegisterUserWithPhoneTask.methodCache[cacheKey]
                if (method == null) {
                    // Both values subtract the upper 16 bits of a platform duration from a base;
                    // any value below 65536 shifts to 0 and leaves the base unchanged.
                    val fadingEdge = 16 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val pressed = (45781 - (ViewConfiguration.getPressedStateDuration() shr 16)).toChar()
                    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                    method = (RegisterUserWithPhoneTask.lookupClass(
                        fadingEdge,
                        pressed,
                        1074 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    RegisterUserWithPhoneTask.methodCache.put(cacheKey, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The output has exactly i slots, and only the first i input chars are read, so i must
            // not exceed cs.size.
            val cArray2 = CharArray(i)
            val i2: Int
            // With an odd i, the last char has no partner and is only shifted by b: for i = 5,
            // pairs (0,1) and (2,3) go through the table, and slot 4 gets cs[4] - b.
            if (i % 2 != 0) {
                i2 = i - 1
                cArray2[i2] = (cs[i2].code - b).toChar()
            } else {
                i2 = i
            }
            // An i2 below 2, meaning an i of 0 or 1, skips pairing entirely.
            if (i2 > 1) {
                userKey.pos = 0
                while (userKey.pos < i2) {
                    userKey.c1 = cs[userKey.pos]
                    userKey.c2 = cs[userKey.pos + 1]
                    // Identical chars form no table pair, so each is shifted by b like the odd
                    // tail.
                    if (userKey.c1 == userKey.c2) {
                        cArray2[userKey.pos] = (userKey.c1.code - b).toChar()
                        cArray2[userKey.pos + 1] = (userKey.c2.code - b).toChar()
                    } else {
                        // The 13-argument helper receives the state object and the width four
                        // times each; its result is compared with y1 to choose between the
                        // branches below.
                        val column: Int = try {
                            val moduleName = arrayOfNulls<Any>(13)
                            moduleName[12] = userKey
                            moduleName[11] = width.code
                            moduleName[10] = userKey
                            moduleName[9] = userKey
                            moduleName[8] = width.code
                            moduleName[7] = userKey
                            moduleName[6] = userKey
                            moduleName[5] = width.code
                            moduleName[4] = userKey
                            moduleName[3] = userKey
                            moduleName[2] = width.code
                            moduleName[1] = userKey
                            moduleName[0] = userKey
                            var method = RegisterUserWithPhoneTask.methodCache[-12577236]
                            if (method == null) {
                                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                                val KClass = RegisterUserWithPhoneTask.lookupClass(
                                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 27,
                                    (View.resolveSize(0, 0) + 59452).toChar(),
                                    Drawable.resolveOpacity(0, 0) + 210
                                ) as Class<*>
                                val by: Byte = 0
                                val str = arrayOfNulls<Any>(1)
                                // All-zero arguments make buildKey produce the one-char name of
                                // the 13-parameter method.
                                buildKey(by.toInt(), by, by.toShort(), str)
                                method = KClass.getMethod(
                                    str[0] as String,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                RegisterUserWithPhoneTask.methodCache.put(-12577236, method)
                            }
                            (method as Method).invoke(null, *moduleName) as Int
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // When the helper's result equals y1, a second reflected helper picks the
                        // first output index, and the second char comes from row x2, column y1.
                        if (column == userKey.y1) {
                            val firstIndex: Int = try {
                                val moduleName = arrayOfNulls<Any>(11)
                                moduleName[10] = userKey
                                moduleName[9] = width.code
                                moduleName[8] = userKey
                                moduleName[7] = width.code
                                moduleName[6] = width.code
                                moduleName[5] = userKey
                                moduleName[4] = userKey
                                moduleName[3] = width.code
                                moduleName[2] = width.code
                                moduleName[1] = userKey
                                moduleName[0] = userKey
                                var method = RegisterUserWithPhoneTask.methodCache[28742567]
                                if (method == null) {
                                    val minVolume = AudioTrack.getMinVolume()
                                    method = (RegisterUserWithPhoneTask.lookupClass(
                                        24 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                                        Color.blue(0) + 9
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Any::class.java
                                    )
                                    RegisterUserWithPhoneTask.methodCache.put(28742567, method)
                                }
                                (method as Method).invoke(null, *moduleName) as Int
                            } catch (e: Throwable) {
                                val cause = e.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw e
                            }
                            // A row-major index: with width 5, x2 = 2 and y1 = 3 give c[13].
                            val secondIndex = userKey.x2 * width.code + userKey.y1
                            cArray2[userKey.pos] = c!![firstIndex]
                            cArray2[userKey.pos + 1] = c[secondIndex]
                        } else if (userKey.x1 == userKey.x2) {
                            // Same row: both columns step back one with wraparound, and adding
                            // width - 1 before the modulo keeps them non-negative, so with width
                            // 5, column 0 becomes 4 and column 3 becomes 2.
                            userKey.y2 = (userKey.y2 + width.code - 1) % width.code
                            userKey.y1 = (userKey.y1 + width.code - 1) % width.code
                            cArray2[userKey.pos] = c!![userKey.x1 * width.code + userKey.y2]
                            cArray2[userKey.pos + 1] = c[userKey.x2 * width.code + userKey.y1]
                        } else {
                            // Otherwise each char is read at its own row and column, x1/y1 and
                            // x2/y2.
                            cArray2[userKey.pos] = c!![userKey.x1 * width.code + userKey.y1]
                            cArray2[userKey.pos + 1] = c[userKey.x2 * width.code + userKey.y2]
                        }
                    }
                    // Moves to the next pair; the loop ends at i2, leaving any odd tail as already
                    // set.
                    userKey.pos += 2
                }
            }
            // The mask is applied to every slot, including the odd tail and identical pairs that
            // were only shifted by b.
            for (index in 0 until i) {
                cArray2[index] = (cArray2[index].code xor 0x359a).toChar()
            }
            // The caller reads the result from os[0]; any earlier value there is replaced.
            os[0] = String(cArray2)
        }
    }
}

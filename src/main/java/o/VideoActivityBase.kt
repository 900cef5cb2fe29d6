/*
 * Gives the video screens a lookup cache for their views and, in its companion, static decoders
 * that rebuild strings from stored int, char and byte tables. The byte decoders (decodeNameC,
 * decodeNameF, decodeNameW and the private decodeTextC) each start from a seed byte and derive
 * every next byte from the previous one and one table byte. decodeIntString runs a sixteen-round
 * block routine over int pairs, and decodeBitString slices, chains, rotates, reverses and shifts
 * cached chars. Both call helper methods by reflection and keep each resolved Method in
 * ReflectionCache.methods, so later calls reuse it. decodeTextC supplies the names of some of
 * those helpers, and the lateinit tables must be assigned before the decoders that read them run.
 */
package o

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import java.lang.reflect.Method

// The video player's base piece (in the first commit as o/StringDecoder.2.kt): its view cache, context
// overrides and the string decoders that VideoActivity and VideoPlayerActivity call.
open class VideoActivityBase : ActivityBase() {
    private var state: Int = 0
    /**
     * Filled only by findCachedView; nothing in this class removes entries.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * A miss falls back to findViewById. A non-null result is stored, so later calls for the same
     * id skip the lookup. A null result is not stored, so the lookup repeats on the next call.
     */
    fun findCachedView(i: Int): View? {
        val cache = viewCache
        var view = cache[i]
        if (view == null) {
            view = findViewById<View>(i)
            if (view != null) {
                cache[i] = view
            } else {
                view = null
            }
        }
        return view
    }

    /**
     * Each of these three overrides returns the superclass result unchanged.
     */
    override fun getApplicationContext(): Context = super.getApplicationContext()

    override fun getBaseContext(): Context = super.getBaseContext()

    override fun getResources(): Resources = super.getResources()

    companion object {
        // Byte table read by decodeTextC. It is read only from the second output byte on, so a
        // one-byte result never touches it.
        @JvmField
        val emptyKeyBytes: ByteArray = byteArrayOf()

        // Byte table for decodeNameF. As a lateinit, it must be assigned before that decoder runs,
        // or reading it throws UninitializedPropertyAccessException.
        lateinit var dataBytesD: ByteArray

        // Byte table for decodeNameC, with the same assign-before-use rule.
        lateinit var dataBytesA: ByteArray

        // Byte table read by decodeNameW.
        private var keyBytes: ByteArray? = null

        @JvmField
        var keyWidth: Int = 0

        // Key schedule for decodeIntString. Each entry passes through a reflected int-to-int
        // method before use. The block routine reads entries 0 to 17, so the schedule needs at
        // least 18 entries.
        private var keySchedule: IntArray? = null

        // Char table for decodeBitString. Every char is first mapped through a reflected method,
        // and the requested slice is then taken from the mapped copy, so the stored array itself
        // is not changed here.
        private var cachedChars: CharArray? = null

        // Deciphers iArr two ints at a time with the key schedule and stores the first i chars in os[0].
        internal fun decodeIntString(i: Int, iArr: IntArray, os: Array<Any?>) {
            // Holds the block cursor (index) and the two 32-bit halves (left, right) that the
            // rounds below update in place.
            val other = BlockState()
            // cs1 holds one block as four 16-bit chars. cs2 gets two chars per input int, so its
            // length is iArr.size * 2.
            val cs1 = CharArray(4)
            val cs2 = CharArray(iArr.size * 2)
            // The first pass maps every key-schedule entry through the reflected method. Its
            // result is used only for its length, because the keys copied below come from the
            // second pass over the same entries.
            var temp = keySchedule
            val methodKey = -1445281722
            if (temp != null) {
                val size = temp.size
                val decoded = IntArray(size)
                for (index in 0 until size) {
                    val value = temp[index]
                    val intValue: Int = try {
                        val args = arrayOf<Any?>(value)
                        // The Method is looked up in ReflectionCache.methods under methodKey. On a
                        // miss it is resolved from the loaded class and stored, so later entries
                        // reuse it.
                        var method: Any? = ReflectionCache.methods[methodKey]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                TextUtils.indexOf("", "", 0) + 3,
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                1034 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            // With both byte arguments 0, decodeTextC builds a one-byte name, so
                            // the method looked up here has a single-character name.
                            decodeTextC(b.toInt(), b1.toInt(), (b1 - 1).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[methodKey] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Method.invoke wraps an exception from the called method in
                        // InvocationTargetException. Rethrowing the cause lets the original
                        // exception reach the caller; a throwable without a cause is rethrown as
                        // is.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[index] = intValue
                }
                temp = decoded
            }
            val length = temp!!.size
            val keys = IntArray(length)
            var temp2 = keySchedule
            if (temp2 != null) {
                val size = temp2.size
                val decoded = IntArray(size)
                for (index in 0 until size) {
                    val value = temp2[index]
                    val intValue: Int = try {
                        val args = arrayOf<Any?>(value)
                        var method: Any? = ReflectionCache.methods[methodKey]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getTouchSlop() shr 8) + 3,
                                View.resolveSizeAndState(0, 0, 0).toChar(),
                                1034 - (ViewConfiguration.getEdgeSlop() shr 16)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val name = arrayOfNulls<Any>(1)
                            decodeTextC(b.toInt(), b1.toInt(), (b1 - 1).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[methodKey] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[index] = intValue
                }
                temp2 = decoded
            }
            // Copies the first length entries. Both passes read the same keySchedule, so the
            // lengths match.
            System.arraycopy(temp2, 0, keys, 0, length)
            other.index = 0
            while (other.index < iArr.size) {
                // Splits each of the two ints into high and low 16-bit chars and joins them back,
                // so left and right equal iArr[index] and iArr[index + 1]. For example, 0x00010002
                // gives chars 1 and 2, and left = 0x10002. iArr[index + 1] must exist for every
                // index the loop visits.
                cs1[0] = (iArr[other.index] shr 16).toChar()
                cs1[1] = iArr[other.index].toChar()
                cs1[2] = (iArr[other.index + 1] shr 16).toChar()
                cs1[3] = iArr[other.index + 1].toChar()
                other.left = (cs1[0].code shl 16) + cs1[1].code
                other.right = (cs1[2].code shl 16) + cs1[3].code
                BlockState.check(keys)
                // Runs sixteen rounds. Each round XORs the round key into left. The new right is
                // the reflected method's result, computed from the block state and BlockState.mod
                // of left, and the old right becomes left.
                for (round in 0 until 16) {
                    other.left = other.left xor keys[round]
                    val mixed = BlockState.mod(other.left)
                    val result: Int = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = other
                        args[2] = other
                        args[1] = mixed
                        args[0] = other
                        var method: Any? = ReflectionCache.methods[1780294274]
                        if (method == null) {
                            val cls = ReflectionCache.loadClass(
                                (ViewConfiguration.getWindowTouchSlop() shr 8) + 3,
                                (android.os.Process.myTid() shr 22).toChar(),
                                832 - TextUtils.indexOf("", '0')
                            ) as Class<*>
                            val b: Byte = 0
                            val name = arrayOfNulls<Any>(1)
                            decodeTextC(b.toInt(), (b.toInt() or 8).toByte().toInt(), (-1).toByte(), name)
                            method = cls.getMethod(
                                name[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionCache.methods[1780294274] = method
                        }
                        (method as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    other.left = other.right
                    other.right = result
                }
                // Swapping the halves back undoes the last round's swap before the two final keys,
                // 16 and 17, are XORed in.
                val temp5 = other.left
                other.left = other.right
                other.right = temp5
                other.right = other.right xor keys[16]
                other.left = other.left xor keys[17]
                // Splits the halves back into four 16-bit chars, high half first, to be written
                // into cs2 from index * 2 onwards.
                cs1[0] = (other.left ushr 16).toChar()
                cs1[1] = other.left.toChar()
                cs1[2] = (other.right ushr 16).toChar()
                cs1[3] = other.right.toChar()
                BlockState.check(keys)
                cs2[other.index * 2] = cs1[0]
                cs2[other.index * 2 + 1] = cs1[1]
                cs2[other.index * 2 + 2] = cs1[2]
                cs2[other.index * 2 + 3] = cs1[3]
                // Advances the block index.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = other
                    args[0] = other
                    var method: Any? = ReflectionCache.methods[1054204881]
                    if (method == null) {
                        val cls = ReflectionCache.loadClass(
                            3 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (TextUtils.lastIndexOf("", '0', 0, 0) + 29103).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 945
                        ) as Class<*>
                        val b: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeTextC(b.toInt(), (b.toInt() or 7).toByte().toInt(), (-1).toByte(), name)
                        method = cls.getMethod(name[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.methods[1054204881] = method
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
            // Only the first i chars become the string, so i can trim the trailing chars of the
            // last block. An i above iArr.size * 2 makes the String constructor throw.
            os[0] = String(cs2, 0, i)
        }

        // Takes iArr[1] chars from iArr[0] of the cached chars, optionally chains them through bArr,
        // rotates by iArr[3], optionally reverses, subtracts iArr[2] and stores the result in captain[0].
        internal fun decodeBitString(z: Boolean, bArr: ByteArray?, iArr: IntArray, captain: Array<Any?>) {
            // The cursor's position serves as the loop index in every pass below.
            val other = CharCursor()
            val length = iArr[0]
            val infectedKey = iArr[1]
            val blackHoleCharge = iArr[2]
            val r = iArr[3]
            // When cachedChars is set, every char first goes through the reflected char method,
            // which is cached under its own key.
            var cs: CharArray? = cachedChars
            if (cs != null) {
                val size = cs.size
                val decoded = CharArray(size)
                for (index in 0 until size) {
                    val c = cs[index]
                    val charValue: Char = try {
                        val args = arrayOf<Any?>(c.code)
                        var method: Any? = ReflectionCache.methods[1197973508]
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val cls = ReflectionCache.loadClass(
                                13 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                                TextUtils.indexOf("", "", 0).toChar(),
                                AndroidCharacter.getMirror('0').code + 903
                            ) as Class<*>
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeTextC(b.toInt(), b1.toInt(), (-b1).toByte(), name)
                            method = cls.getMethod(name[0] as String, Int::class.javaPrimitiveType)
                            ReflectionCache.methods[1197973508] = method
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    decoded[index] = charValue
                }
                cs = decoded
            }
            // Takes iArr[1] chars starting at iArr[0]. iArr[0] + iArr[1] must not exceed the table
            // size, or arraycopy throws.
            var cs1 = CharArray(infectedKey)
            System.arraycopy(cs, length, cs1, 0, infectedKey)
            // When bArr is given, each output char comes from one of two reflected methods, chosen
            // by whether bArr at that position is 1. Each method works from the input char and the
            // previous output char, which starts as NUL. bArr must be at least iArr[1] long.
            if (bArr != null) {
                val cs2 = CharArray(infectedKey)
                other.position = 0
                var c = '\u0000'
                while (other.position < infectedKey) {
                    if (bArr[other.position] == 1.toByte()) {
                        val read = other.position
                        val c1 = cs1[other.position]
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = c.code
                            args[0] = c1.code
                            var method: Any? = ReflectionCache.methods[133023594]
                            if (method == null) {
                                val i4 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 16
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = (ReflectionCache.loadClass(
                                    i4,
                                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 45780).toChar(),
                                    (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1073
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[133023594] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        cs2[read] = charValue
                    } else {
                        val read = other.position
                        val c1 = cs1[other.position]
                        val charValue: Char = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = c.code
                            args[0] = c1.code
                            var method: Any? = ReflectionCache.methods[575741816]
                            if (method == null) {
                                method = (ReflectionCache.loadClass(
                                    23 - TextUtils.getOffsetBefore("", 0),
                                    (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                    1159 - (ViewConfiguration.getPressedStateDuration() shr 16)
                                ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods[575741816] = method
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        cs2[read] = charValue
                    }
                    // The char just produced becomes the chain value for the next position, so
                    // each output char depends on all the ones before it.
                    c = cs2[other.position]
                    // Advances the cursor.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = other
                        args[0] = other
                        var method: Any? = ReflectionCache.methods[1857640729]
                        if (method == null) {
                            method = (ReflectionCache.loadClass(
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 16,
                                View.combineMeasuredStates(0, 0).toChar(),
                                1103 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                            ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods[1857640729] = method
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
                cs1 = cs2
            }
            var next: Int
            if (r > 0) {
                val cs2 = CharArray(infectedKey)
                next = 0
                System.arraycopy(cs1, 0, cs2, 0, infectedKey)
                // Rotates left by r: for "abcde" and r = 2, split is 3 and cs1 becomes "cdeab". r
                // must not exceed iArr[1], or the negative split makes arraycopy throw. An r of 0
                // or less leaves the chars unrotated.
                val split = infectedKey - r
                System.arraycopy(cs2, 0, cs1, split, r)
                System.arraycopy(cs2, r, cs1, 0, split)
            } else {
                next = 0
            }
            // When z is set, the chars are written in reverse order into a new array, so "cdeab"
            // becomes "baedc".
            if (z) {
                val cs2 = CharArray(infectedKey)
                while (true) {
                    other.position = next
                    if (other.position >= infectedKey) {
                        break
                    }
                    cs2[other.position] = cs1[infectedKey - other.position - 1]
                    next = other.position + 1
                }
                cs1 = cs2
            }
            // Subtracts iArr[2] from each char code only when it is positive; for example, 'd'
            // (100) with 3 becomes 'a' (97). blackHoleCharge holds that same value.
            if (blackHoleCharge > 0) {
                var pos = 0
                while (true) {
                    other.position = pos
                    if (other.position >= infectedKey) {
                        break
                    }
                    cs1[other.position] = (cs1[other.position].code - iArr[2]).toChar()
                    pos = other.position + 1
                }
            }
            captain[0] = String(cs1)
        }

        // Builds currentFuel + 4 bytes. The first is blackHoleCharge + 73, and each next one is
        // the previous minus dataBytesA[i] minus 15, with i starting at 126 - k and rising by one.
        // For example, currentFuel 2 gives six bytes and reads five table entries from 126 - k.
        // The running sum is an Int, and each store keeps only its low 8 bits. Each byte becomes
        // one ISO-8859-1 char.
        internal fun decodeNameC(blackHoleCharge: Byte, currentFuel: Byte, k: Int, details: Array<Any?>) {
            var i = 126 - k
            val bArr: ByteArray? = dataBytesA
            val length = currentFuel + 4
            var i2 = blackHoleCharge + 73
            val bArr2 = ByteArray(length)
            val last = length - 1
            var i3: Int
            if (bArr == null) {
                i2 = i + -last - 15
                i3 = 0
                i++
            } else {
                i3 = 0
            }
            while (true) {
                bArr2[i3] = i2.toByte()
                if (i3 == last) {
                    details[0] = String(bArr2, Charsets.ISO_8859_1)
                    return
                }
                i3++
                i2 = i2 + -bArr!![i] - 15
                i++
            }
        }

        // Builds damage * 8 + 12 bytes from dataBytesD. The first is shield * 38 + 73, and each
        // next one is the previous minus the table byte minus 10, reading upward from index 23 -
        // currentFuel * 19. For example, damage 0 and currentFuel 1 give 12 bytes and read
        // dataBytesD[4] to [14]. Stored bytes wrap to 8 bits.
        internal fun decodeNameF(currentFuel: Short, damage: Byte, shield: Int, captain: Array<Any?>) {
            val length = damage * 8 + 12
            val bArr: ByteArray? = dataBytesD
            var i2 = shield * 38 + 73
            var i = 23 - currentFuel * 19
            val bArr2 = ByteArray(length)
            val length2 = length - 1
            var i3: Int
            if (bArr == null) {
                val diff = i2 + -i
                i++
                i3 = 0
                i2 = diff - 10
            } else {
                i3 = 0
            }
            while (true) {
                bArr2[i3] = i2.toByte()
                if (i3 == length2) {
                    captain[0] = String(bArr2, Charsets.ISO_8859_1)
                    return
                }
                val b = bArr!![i]
                i++
                i3++
                i2 = i2 + -b - 10
            }
        }

        // Builds 1 - blackHoleCharge * 2 bytes, so blackHoleCharge must be 0 or less, or the array
        // size is negative. The first byte is currentFuel + 65. Because i3 is incremented before
        // each read, the table is read from index ship + 5 upward. Unlike the other decoders, this
        // one adds each table byte to the previous value.
        private fun decodeTextC(blackHoleCharge: Int, currentFuel: Int, ship: Byte, details: Array<Any?>) {
            val bArr: ByteArray? = emptyKeyBytes
            var i3 = ship + 4
            var i = currentFuel + 65
            val i2 = 1 - blackHoleCharge * 2
            val bArr2 = ByteArray(i2)
            val i5 = i2 - 1
            var i6: Int
            if (bArr == null) {
                i = i5 + i3
                i6 = 0
            } else {
                i6 = 0
            }
            while (true) {
                i3++
                bArr2[i6] = i.toByte()
                if (i6 == i5) {
                    details[0] = String(bArr2, Charsets.ISO_8859_1)
                    return
                }
                val b = bArr!![i3]
                i6++
                i += b
            }
        }

        // Builds 23 - blackHoleCharge bytes from keyBytes. The first is 106 - currentFuel, and
        // each next one is the previous minus the table byte minus 4, reading upward from index 56
        // - ship. For example, blackHoleCharge 20 and ship 6 give three bytes and read
        // keyBytes[50] and [51].
        internal fun decodeNameW(blackHoleCharge: Int, currentFuel: Int, ship: Byte, details: Array<Any?>) {
            val length = 23 - blackHoleCharge
            var i = 56 - ship
            val bArr: ByteArray? = keyBytes
            var i2 = 106 - currentFuel
            val bArr2 = ByteArray(length)
            val last = length - 1
            var i4: Int
            if (bArr == null) {
                i++
                i4 = 0
                i2 = i2 - last - 4
            } else {
                i4 = 0
            }
            while (true) {
                bArr2[i4] = i2.toByte()
                if (i4 == last) {
                    details[0] = String(bArr2, Charsets.ISO_8859_1)
                    return
                }
                i4++
                val b = bArr!![i]
                i++
                i2 = i2 - b - 4
            }
        }
    }
}

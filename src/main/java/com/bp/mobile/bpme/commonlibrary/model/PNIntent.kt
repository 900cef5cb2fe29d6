/*
 * Holds the fields that describe how a screen was opened from a push notification, and runs an
 * integrity check each time the message id is read. getMsgID decides whether a cached check result
 * is still fresh by comparing a stored stamp with a clock value. If it is stale, getMsgID computes
 * a new result reflectively, stores it, and then stores a new stamp. When the two values in the
 * result differ, a TamperReport is built and passed on before the id is returned. The companion
 * decoders turn the companion's byte and int tables into the class, field and method names these
 * reflective lookups use.
 */
package com.bp.mobile.bpme.commonlibrary.model

import android.graphics.Color
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.io.Serializable
import java.lang.reflect.Method
import protection.CipherState
import protection.ClassResolver
import protection.TamperReport
import protection.TamperReporter

/**
 * Serializable value type; msgID is private so that every read goes through getMsgID and its
 * check, while the other fields are read directly.
 */
data class PNIntent(
    val isFromPN: Boolean,
    private val msgID: String?,
    val deliveryId: String?,
    val deeplink: String?,
    val customTabURL: String?,
    val isCustomTabForLoggedINUser: Boolean?
) : Serializable {
    /**
     * Static tables and decoders shared by every instance; each decoder reads only the companion's
     * own tables and none of them keeps state between calls.
     */
    companion object {
        /**
         * Byte table read by decodeMethodName; an entry is consulted only when the requested name
         * is longer than one byte.
         */
        @JvmField
        val methodNameData: ByteArray = byteArrayOf()

        @JvmField
        val methodNameSeed: Int = 226

        /**
         * Byte table read by decodeMemberName and indexed directly by getMsgID, which reads
         * entries 19, 31 and 51, so it must have at least 52 entries for those reads to succeed.
         */
        @JvmField
        val memberNameData: ByteArray = byteArrayOf()

        @JvmField
        val memberNameSeed: Int = 101

        /**
         * Table read by decodeReflectionName; getMsgID reads its entry 5 to build the decoder's
         * arguments.
         */
        private var reflectionNameData: ByteArray? = byteArrayOf()

        @JvmField
        val reflectionNameSeed: Int = 210

        /**
         * Raw keys for decryptName; each one is passed through the same reflectively resolved
         * transform before use.
         */
        private var cipherKeys: IntArray? = intArrayOf()

        // Block cipher over the encoded ints; the round keys are transformed reflectively first.
        private fun decryptName(length: Int, encoded: IntArray): String {
            // Shared block state; its index, left and right fields are read and changed both here
            // and inside the reflectively invoked helpers.
            val state = CipherState()
            val block = CharArray(4)
            val out = CharArray(encoded.size * 2)
            var keys = cipherKeys
            // Cache key for the key transform method, so both key loops below resolve the method
            // once and reuse it.
            val keyTransformId: Int = -1445281722
            if (keys != null) {
                val transformed = IntArray(keys.size)
                for (k in keys.indices) {
                    val key = keys[k]
                    val value = try {
                        // Looks the method up in ClassResolver.methodCache first; the holder class
                        // and method name are resolved only when the cache has no entry.
                        var method = ClassResolver.methodCache[keyTransformId]
                        if (method == null) {
                            val holder = ClassResolver.resolve(3 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 1035) as Class<*>
                            method = holder.getMethod(decodeMethodName(8, 0, 0), Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(keyTransformId, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        // Unwraps the exception that reflective invoke wraps around a failure, so
                        // the callee's own exception reaches the caller instead of the wrapper.
                        throw e.cause ?: e
                    }
                    transformed[k] = value
                }
                keys = transformed
            }
            // keyCount comes from the first transformed copy, and roundKeys is filled from the
            // second copy below; indices 0 to 17 are used later, so there must be at least 18
            // keys.
            val keyCount = keys!!.size
            val roundKeys = IntArray(keyCount)
            var sourceKeys = cipherKeys
            if (sourceKeys != null) {
                val transformed = IntArray(sourceKeys.size)
                for (k in sourceKeys.indices) {
                    val key = sourceKeys[k]
                    val value = try {
                        var method = ClassResolver.methodCache[keyTransformId]
                        if (method == null) {
                            val holder = ClassResolver.resolve((ViewConfiguration.getLongPressTimeout() shr 16) + 3,
                                View.resolveSize(0, 0).toChar(),
                                ExpandableListView.getPackedPositionChild(0L) + 1035) as Class<*>
                            method = holder.getMethod(decodeMethodName(8, 0, 0), Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(keyTransformId, method)
                        }
                        (method as Method).invoke(null, key) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    transformed[k] = value
                }
                sourceKeys = transformed
            }
            // Copies keyCount transformed keys into roundKeys, so sourceKeys must be at least as
            // long as keys.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.index = 0
            // Consumes encoded two ints per block, reading encoded[index] and encoded[index + 1],
            // so encoded should have an even length.
            while (state.index < encoded.size) {
                // Splits each int into its high and low 16 bits; toChar keeps only the low 16
                // bits, so for 0x00010002 block[0] is 1 and block[1] is 2.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                // Rebuilds the ints from the halves, so for the example above left becomes 0x10002
                // again.
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // Mixes the round keys before each block; the same call after the block means the
                // keys keep changing from block to block.
                CipherState.mixKeys(roundKeys)
                // Sixteen rounds, each using roundKeys[0] to roundKeys[15]; the right half becomes
                // the value returned by the reflective helper.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val next = try {
                        var method = ClassResolver.methodCache[1780294274]
                        if (method == null) {
                            val holder = ClassResolver.resolve((Process.myTid() shr 22) + 3,
                                TextUtils.getOffsetBefore("", 0).toChar(),
                                (KeyEvent.getMaxKeyCode() shr 16) + 833) as Class<*>
                            method = holder.getMethod(decodeMethodName(0, 0, 0), Any::class.java,
                                Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ClassResolver.methodCache.put(1780294274, method)
                        }
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // Feistel-style exchange: the old right half becomes the new left, and the
                    // helper result becomes the new right.
                    state.left = state.right
                    state.right = next
                }
                // Undoes the last exchange, then applies roundKeys[16] and roundKeys[17] as a
                // final whitening step.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // Uses ushr so that the top half of a negative int is not sign-filled before it is
                // truncated to a char.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.mixKeys(roundKeys)
                // Each input block of two ints yields four chars at out[index * 2] onward, which
                // is why out has twice as many slots as encoded.
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // Advances the block index.
                try {
                    var method = ClassResolver.methodCache[1054204881]
                    if (method == null) {
                        val holder = ClassResolver.resolve(Color.blue(0) + 3,
                            (29101 - MotionEvent.axisFromString("")).toChar(),
                            View.resolveSize(0, 0) + 945) as Class<*>
                        method = holder.getMethod(decodeMethodName(1, 0, 0), Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(1054204881, method)
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns only the first length chars, dropping any padding produced by the final
            // block.
            return String(out, 0, length)
        }

        /**
         * Produces a name of 45 - start bytes; for example, start 25 gives 20 bytes. The first
         * byte comes from seed, and each later byte adds a table delta minus 15, with the table
         * read starting at index 51 - offset.
         */
        private fun decodeMemberName(start: Int, offset: Int, seed: Byte): String {
            var value = seed + 73
            val length = 45 - start
            val data = memberNameData
            var index = 50 - offset
            val out = ByteArray(length)
            var pos = 0
            // memberNameData is a non-null val, so this branch is never taken.
            if (data == null) {
                value = length + value - 15
            }
            while (true) {
                val next = pos + 1
                out[pos] = value.toByte()
                index++
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val delta = data[index]
                pos = next
                value = value + delta - 15
            }
        }

        /**
         * Produces count * 2 + 1 bytes; with count 0, as in every call shown, it writes one byte
         * from start and returns before reading methodNameData.
         */
        private fun decodeMethodName(start: Int, offset: Byte, count: Byte): String {
            val data = methodNameData
            var value = 73 - start
            var index = offset * 2 + 4
            val length = count * 2 + 1
            val out = ByteArray(length)
            val last = length - 1
            var pos = 0
            // methodNameData is a non-null val, so this adjustment is never applied.
            if (data == null) {
                value += -last
                index++
            }
            while (true) {
                out[pos] = value.toByte()
                val next = pos + 1
                if (pos == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each later byte is the previous byte minus the next table entry, read starting
                // at index offset * 2 + 4.
                value += -data[index]
                index++
                pos = next
            }
        }

        /**
         * Produces 16 - count * 4 bytes, starting at table index 19 - start * 15; each byte is the
         * previous one minus a table delta plus 2.
         */
        private fun decodeReflectionName(start: Byte, seed: Byte, count: Byte): String {
            val data = reflectionNameData
            val length = 16 - count * 4
            val first = 106 - seed
            var index = 19 - start * 15
            val out = ByteArray(length)
            var value = length - 1
            var delta: Int
            val last: Int
            var pos: Int
            if (data == null) {
                delta = index
                last = value
                pos = 0
            } else {
                out[0] = first.toByte()
                pos = 1
                // A one-byte result, when count is 15/4 rounded, is impossible with integer
                // counts; the check still returns early if length is 1.
                if (value == 0) {
                    return String(out, Charsets.ISO_8859_1)
                }
                delta = data[index].toInt()
                last = value
                value = first
            }
            while (true) {
                index++
                val current = pos
                value = value - delta + 2
                out[current] = value.toByte()
                pos = current + 1
                if (current == last) {
                    break
                }
                delta = data!![index].toInt()
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }

    // Integrity check: the cached verification result is refreshed when it is missing or
    // older than about two seconds, and a mismatch is reported before the id is returned.
    fun getMsgID(): String? {
        // stale is true when no stamp has been stored yet (-1), or when the clock value is more
        // than 2008 past the stamp.
        val stale = try {
            val stampHolder = ClassResolver.resolve(ExpandableListView.getPackedPositionGroup(0L) + 3,
                View.MeasureSpec.getSize(0).toChar(),
                172 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>
            val stampField = decodeMemberName((memberNameSeed ushr 2).toByte().toInt(),
                memberNameData[19].toInt(), memberNameData[19])
            val stamp = stampHolder.getField(stampField).getLong(null)
            if (stamp == -1L) {
                true
            } else {
                val clockClass = Class.forName(decryptName(22 - (Process.myTid() shr 22), intArrayOf()))
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val clockMethod = decryptName(packedPositionForGroup.compareTo(0L) + 15, intArrayOf())
                stamp + 2008L < (clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long)
            }
        } catch (e: Exception) {
            // Any failure during the freshness check becomes a bare RuntimeException, so the
            // original cause is not kept.
            throw RuntimeException()
        }
        val result: Array<*>
        // Fresh path: reuses the array cached in a static field instead of recomputing it.
        if (!stale) {
            val resultHolder = ClassResolver.resolve((Process.myTid() shr 22) + 3,
                Color.blue(0).toChar(), 172 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>
            val data = memberNameData
            val b = data[19]
            val b1 = data[31]
            val resultField = decodeMemberName(b.toInt(), (b.toInt() or 0x2f).toByte().toInt(), b1)
            result = resultHolder.getField(resultField).get(null) as Array<*>
        } else {
            // Computes a checksum over this instance with a reflectively resolved static method,
            // and passes the result on to build the new result array.
            val checksum = try {
                val b = (reflectionNameData!![5] - 1).toByte()
                val checkClass = Class.forName(decodeReflectionName(b, b, b))
                val b2 = reflectionNameData!![5]
                val checkMethod = decodeReflectionName(b2, b2, (b2 - 1).toByte())
                checkClass.getMethod(checkMethod, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            result = try {
                var method = ClassResolver.methodCache[-359819679]
                if (method == null) {
                    val holder = ClassResolver.resolve((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 3,
                        (Process.myTid() shr 22).toChar(),
                        172 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                    method = holder.getMethod(decodeMemberName(memberNameData[51].toInt(),
                        (memberNameData[31] - 1).toByte().toInt(), memberNameData[51]),
                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(-359819679, method)
                }
                (method as Method).invoke(null, checksum, 0) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val resultHolder = ClassResolver.resolve(2 - ExpandableListView.getPackedPositionChild(0L),
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 172) as Class<*>
            val data = memberNameData
            val b = data[19]
            val b1 = data[31]
            val resultField = decodeMemberName(b.toInt(), (b.toInt() or 0x2f).toByte().toInt(), b1)
            // Stores the new result before the stamp, so if the clock read below fails, the stamp
            // stays old and the next call recomputes.
            resultHolder.getField(resultField).set(null, result)
            val timestamp = try {
                val clockClass = Class.forName(decryptName((ViewConfiguration.getScrollBarSize() shr 8) + 22,
                    intArrayOf()))
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val clockMethod = decryptName(16 - currentThreadTimeMillis.compareTo(-1L), intArrayOf())
                clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val stampHolder = ClassResolver.resolve(3 - Color.alpha(0),
                View.MeasureSpec.makeMeasureSpec(0, 0).toChar(), 171 - MotionEvent.axisFromString("")) as Class<*>
            val stampField = decodeMemberName((memberNameSeed ushr 2).toByte().toInt(),
                memberNameData[19].toInt(), memberNameData[19])
            // Records when the result was computed; the freshness check above compares against
            // this value.
            stampHolder.getField(stampField).set(null, timestamp)
        }
        // Layout rule: entries 0 and 1 are IntArrays whose first elements are compared, and
        // entries 2 to 8 are strings (or null) added to the report.
        val expected = (result[1] as IntArray)[0]
        val actual = (result[0] as IntArray)[0]
        if (actual != expected) {
            val list: MutableList<String?> = ArrayList()
            list.add(result[2] as String?)
            list.add(result[3] as String?)
            list.add(result[4] as String?)
            list.add(result[5] as String?)
            list.add(result[6] as String?)
            list.add(result[7] as String?)
            list.add(result[8] as String?)
            // The third argument is always 1 at this call site.
            val report = TamperReport(actual, expected, 1, list)
            TamperReporter.submit(report)
            // Keeps the upper 32 bits of report.code() and sets bit 32; for example, a code of
            // 0x0000000500000000 gives 0x100000005.
            val code = ((report.code() shr 32) and 0xffffffffL) or 0x100000000L
            val reporter: Any? = try {
                var method = ClassResolver.methodCache[132409889]
                if (method == null) {
                    // Gets the receiver from a no-argument static method; that receiver is then
                    // the target of the call below.
                    method = (ClassResolver.resolve(16 - TextUtils.indexOf("", '0', 0),
                        (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                        1239 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)) as Class<*>)
                        .getMethod("IconCompatParcelizer")
                    ClassResolver.methodCache.put(132409889, method)
                }
                (method as Method).invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val messages = report.messages
            try {
                var method = ClassResolver.methodCache[1767713083]
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    method = (ClassResolver.resolve(14 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                        Color.blue(0).toChar(),
                        1226 - elapsedRealtimeNanos.compareTo(0L)) as Class<*>)
                        .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType, List::class.java, String::class.java)
                    ClassResolver.methodCache.put(1767713083, method)
                }
                (method as Method).invoke(reporter, -1528361212, code, messages, null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // The id is returned whether or not a mismatch was found, so callers always get msgID
        // back; only a thrown exception stops the return.
        return msgID
    }
}

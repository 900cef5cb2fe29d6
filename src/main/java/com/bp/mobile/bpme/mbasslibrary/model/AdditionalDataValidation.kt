/*
 * Computes and checks a runtime checksum each time two validation rules (maximum length, minimum
 * length, pattern) are compared for equality. The companion object holds static byte and char
 * tables and four private decoders that rebuild class, method and field names. equals uses those
 * names to look up platform and app members by reflection, and caches resolved Method objects in
 * ClassResolver.methodCache under fixed integer keys. A stored checksum pair and timestamp live in
 * static fields of resolved classes and are reused while fresh. Any mismatch is reported through
 * EventReporter and a reflected sender before the ordinary field comparison runs.
 */
package com.bp.mobile.bpme.mbasslibrary.model

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import common.ClassResolver
import common.DigraphState
import common.EventReporter
import common.IntegrityEvent
import java.lang.reflect.Method

/**
 * Value type for a length-and-pattern rule. Equality is decided only by maxLength, minLength and
 * regex. The data-class hashCode, toString and copy are generated as usual, so equal instances
 * still hash alike.
 */
data class AdditionalDataValidation(val maxLength: Int,
                               val minLength: Int,
                               val regex: String) {

    companion object {
        /**
         * Byte source read only by decryptStringFromKeyB, through a running-sum walk.
         */
        @JvmField
        val fallbackBytes = byteArrayOf()

        /**
         * Byte source for decryptStringFromKeyA. equals also derives decoder arguments from
         * element 6, so that element must exist.
         */
        @JvmField
        val keyBytes = byteArrayOf()

        /**
         * Byte source for decryptStringFromScramble. equals derives that decoder's arguments from
         * element 5.
         */
        private var scrambleBytes = byteArrayOf()

        @JvmField
        val offsetBase = 80
        @JvmField
        val keyMask = 241
        @JvmField
        val iconSeed = 55
        /**
         * Source grid for decodeChars. Each call translates a local copy, and this field itself is
         * never reassigned.
         */
        private var charTable: CharArray = charArrayOf()
        /**
         * Translated in decodeChars into the grid width used to turn a row and column into a table
         * index.
         */
        private var pivotChar: Char = '\u5460'

        // Decodes a pair-wise substitution over a translated character table, then applies an XOR mask.
        private fun decodeChars(encoded: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            // Carries the current pair index, the two characters and their row and column fields.
            // It is passed to the reflected helpers below, so they and this loop share one mutable
            // state.
            val state = DigraphState()
            var table = charTable
            // The same cache key is used for the table translation and the pivot translation at
            // 75. Once either lookup stores the method, both reuse it.
            val tableCacheKey: Int = 294234101
            if (table != null) {
                val size = table.size
                val converted = CharArray(size)
                // Every table character passes through the resolved static method taking one int.
                // Its result is cast to Char, so the method must return a char-compatible boxed
                // value.
                for (position in 0 until size) {
                    val original = table[position]
                    val mapped = try {
                        val args = arrayOf<Any?>(original.code)
                        // Cache-first lookup: the class and method are resolved only when the key
                        // is absent, then stored so later calls skip reflection.
                        var method: Any? = ClassResolver.methodCache.get(tableCacheKey)
                        if (method == null) {
                            method = (ClassResolver.resolve(15 - TextUtils.lastIndexOf("", '0'),
                                    (Color.green(0) + 45781).toChar(), Color.argb(0, 0, 0, 0) + 1073) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType)
                            ClassResolver.methodCache.put(tableCacheKey, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps failures in InvocationTargetException.
                        // Rethrowing the cause makes callers see the helper's own exception.
                        throw e.cause ?: e
                    }
                    converted[position] = mapped
                }
                // From here on, decoding indexes the translated copy, not charTable.
                table = converted
            }
            val pivotSource = pivotChar
            // The pivot is the grid width. A cell index is row * pivot + column, so a zero pivot
            // would divide by zero in the modulo steps below.
            val pivot = try {
                val args = arrayOf<Any?>(pivotSource.code)
                var method: Any? = ClassResolver.methodCache.get(tableCacheKey)
                if (method == null) {
                    val classLength = 16 - Drawable.resolveOpacity(0, 0)
                    val classKey = ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 45781).toChar()
                    val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
                    method = (ClassResolver.resolve(classLength, classKey,
                            (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1) + 1073) as Class<*>)
                            .getMethod("", Int::class.javaPrimitiveType)
                    ClassResolver.methodCache.put(tableCacheKey, method)
                }
                (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Output has the requested length even when encoded holds more characters. Only the
            // first length entries are read.
            val decoded = CharArray(length)
            val pairedLength: Int
            // An odd length leaves one unpaired tail character, which is only shifted back by
            // offset. For example, length 5 gives pairedLength 4, and decoded[4] = encoded[4] -
            // offset.
            if (length % 2 != 0) {
                pairedLength = length - 1
                decoded[pairedLength] = (encoded[pairedLength].code - offset).toChar()
            } else {
                pairedLength = length
            }
            // Pairs are read two at a time, so pairedLength must be even here. Both branches above
            // guarantee that.
            if (pairedLength > 1) {
                state.index = 0
                while (state.index < pairedLength) {
                    state.first = encoded[state.index]
                    state.second = encoded[state.index + 1]
                    // A doubled pair is not looked up in the grid. Both characters are shifted
                    // back by offset individually.
                    if (state.first == state.second) {
                        decoded[state.index] = (state.first.code - offset).toChar()
                        decoded[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The 13-argument helper receives the shared state four times and the
                        // pivot four times. Its Int result is compared with state.secondColumn to
                        // pick one of three substitution cases.
                        val locatedColumn = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = pivot.code
                            args[10] = state
                            args[9] = state
                            args[8] = pivot.code
                            args[7] = state
                            args[6] = state
                            args[5] = pivot.code
                            args[4] = state
                            args[3] = state
                            args[2] = pivot.code
                            args[1] = state
                            args[0] = state
                            // Method cached under its own key, separate from the translation
                            // method.
                            var method: Any? = ClassResolver.methodCache.get(-12577236)
                            if (method == null) {
                                val locatorClass = ClassResolver.resolve(28
                                        - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                        ((ViewConfiguration.getEdgeSlop() shr 16) + 59452).toChar(),
                                        210 - (ViewConfiguration.getKeyRepeatDelay() shr 16)) as Class<*>
                                val nameLength = 0.toByte()
                                val nameValue = nameLength
                                val methodName = arrayOfNulls<Any>(1)
                                // The helper's method name comes from decryptStringFromKeyB
                                // through the one-element out array.
                                decryptStringFromKeyB(nameLength.toShort(), nameValue.toInt(), nameValue.toShort(), methodName)
                                method = locatorClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java)
                                ClassResolver.methodCache.put(-12577236, method)
                            }
                            (method as Method).invoke(null, *args) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // Three cases: the located column matches the second column, the two rows
                        // are equal, or neither, which is the rectangle case.
                        if (locatedColumn == state.secondColumn) {
                            // In the matching-column case, the first index comes from another
                            // reflected helper. The second index is computed directly from the
                            // second character's row and column.
                            val firstIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = pivot.code
                                args[8] = state
                                args[7] = pivot.code
                                args[6] = pivot.code
                                args[5] = state
                                args[4] = state
                                args[3] = pivot.code
                                args[2] = pivot.code
                                args[1] = state
                                args[0] = state
                                var method: Any? = ClassResolver.methodCache.get(28742567)
                                if (method == null) {
                                    method = (ClassResolver.resolve((ViewConfiguration.getJumpTapTimeout()
                                            shr 16) + 24, (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                                            9 - TextUtils.indexOf("", "", 0)) as Class<*>)
                                            .getMethod("", Any::class.java, Any::class.java,
                                            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                            Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                            Int::class.javaPrimitiveType, Any::class.java,
                                            Int::class.javaPrimitiveType, Any::class.java)
                                    ClassResolver.methodCache.put(28742567, method)
                                }
                                (method as Method).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            // Row-major index: with pivot 5, row 2 and column 3 give 2 * 5 + 3 =
                            // 13.
                            val secondIndex = state.secondRow * pivot.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: each column moves one step left with wrap-around. Adding
                            // pivot - 1 keeps the value non-negative, so with pivot 5 column 0
                            // becomes (0 + 4) % 5 = 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + pivot.code - 1) % pivot.code
                            state.secondColumn = (state.secondColumn + pivot.code - 1) % pivot.code
                            val firstIndex = state.firstRow * pivot.code + state.firstColumn
                            val secondIndex = state.secondRow * pivot.code + state.secondColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        } else {
                            // Rectangle case: each character keeps its row and takes the other's
                            // column. With pivot 5, (row 1, col 0) and (row 3, col 2) map to
                            // indices 7 and 15.
                            val firstIndex = state.firstRow * pivot.code + state.secondColumn
                            val secondIndex = state.secondRow * pivot.code + state.firstColumn
                            decoded[state.index] = table[firstIndex]
                            decoded[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Advance by a whole pair, so the loop stops exactly at pairedLength.
                    state.index += 2
                }
            }
            // The mask runs after substitution over every position, including the odd tail and
            // doubled pairs.
            for (position in 0 until length) {
                decoded[position] = (decoded[position].code xor 0x359a).toChar()
            }
            // Result is returned through out[0], the same one-slot output convention used by all
            // decoders here.
            out[0] = String(decoded)
        }

        /**
         * Builds a string from a running sum over keyBytes. Each output byte is the current value,
         * and the next byte of the source is then added.
         */
        private fun decryptStringFromKeyA(lengthKey: Int, valueKey: Short, indexKey: Int, out: Array<Any?>) {
            // Length grows in steps of 15. For example, lengthKey 1 yields 20 bytes and lengthKey
            // 2 yields 35.
            val length = lengthKey * 15 + 5
            val bytes = keyBytes
            // Starting read position and starting value are linear in their keys. indexKey 1
            // starts at 23, and valueKey 1 starts the sum at 73.
            var index = indexKey * 19 + 4
            var value = 119 - valueKey * 46
            val result = ByteArray(length)
            var position: Int
            if (bytes == null) {
                value = length + index
                index++
                position = 0
            } else {
                position = 0
            }
            // The first byte is written before any source byte is read. In total, length - 1
            // source bytes are consumed, from index onward.
            while (true) {
                val next = position + 1
                // Only the low 8 bits of the running sum are kept, so it wraps freely.
                result[position] = value.toByte()
                if (next == length) {
                    // ISO-8859-1 maps each byte to exactly one char, so the string length equals
                    // length.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += bytes[index]
                index++
                position = next
            }
        }

        /**
         * Same running-sum scheme as decryptStringFromKeyA, but over fallbackBytes with different
         * linear formulas.
         */
        private fun decryptStringFromKeyB(lengthKey: Short, valueKey: Int, indexKey: Short, out: Array<Any?>) {
            // Length shrinks as lengthKey grows. For example, lengthKey -1 gives 3, and lengthKey
            // must stay at or below 0 for a positive array size.
            val length = 1 - lengthKey * 2
            var value = valueKey * 4 + 102
            val bytes = fallbackBytes
            // Starting index decreases by 3 per indexKey step. For example, indexKey -1 starts
            // reading at 7.
            var index = 4 - indexKey * 3
            val result = ByteArray(length)
            var position: Int
            if (bytes == null) {
                value = length + index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                result[position] = value.toByte()
                if (next == length) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value += bytes[index]
                index++
                position = next
            }
        }

        /**
         * Variant over scrambleBytes. Each step subtracts the next source byte and adds 2, instead
         * of adding the byte.
         */
        private fun decryptStringFromScramble(lengthKey: Int, indexKey: Int, valueKey: Byte, out: Array<Any?>) {
            val bytes = scrambleBytes
            // Length falls by 4 per lengthKey. For example, lengthKey 2 gives 8 bytes and
            // lengthKey 4 gives 0, which would fail on the first write.
            val length = 16 - lengthKey * 4
            var index = 18 - indexKey * 15
            var value = 106 - valueKey
            val result = ByteArray(length)
            // position starts at -1 and is incremented before each write, so the first byte lands
            // at 0.
            var position = -1
            val last = length - 1
            if (bytes == null) {
                position = -1
                value = index - last + 2
            }
            while (true) {
                position++
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // index is incremented before the read, so the first source byte consumed is at
                // the computed start plus one.
                index++
                value = value - bytes[index] + 2
            }
        }
    }

    // Runtime integrity check: refreshes the stored checksum pair when it is stale and reports a mismatch.
    override fun equals(other: Any?): Boolean {
        // The labeled run block lets the no-context path leave the check early with
        // return@integrityCheck. The ordinary equality comparison below still runs.
        run integrityCheck@{
            val checksums: Array<Any?>
            // The cache counts as fresh when the stored timestamp is set (not -1) and is within
            // 2033 units of the current value from a reflectively found time method.
            val cacheFresh = try {
                val holderLength = 15 - KeyEvent.keyCodeFromString("")
                val holderKey = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val holderClass = ClassResolver.resolve(holderLength, holderKey,
                        604 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)) as Class<*>
                // These decoder arguments match those at 405-406, so the stamp field read here has
                // the same decoded name as the one written at 409.
                val nameKey = (keyBytes[6] + 1).toByte()
                val nameOffset = (-keyBytes[6]).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decryptStringFromKeyA(nameKey.toInt(), nameKey.toShort(), nameOffset.toInt(), fieldName)
                val timestamp = holderClass.getField(fieldName[0] as String).getLong(null)
                // -1 marks a stamp that has never been written, which forces a recomputation.
                if (timestamp == -1L) {
                    false
                } else {
                    val timeSourceName = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), 22 - Gravity.getAbsoluteGravity(0, 0),
                            ((ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 43).toByte(), timeSourceName)
                    val timeSource = Class.forName(timeSourceName[0] as String)
                    val timeMethodName = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), (ViewConfiguration.getKeyRepeatDelay() shr 16) + 15,
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 74).toByte(), timeMethodName)
                    // Fresh means timestamp + 2033 is at least the current time. Using addition on
                    // the stored side avoids subtracting from the current reading.
                    timestamp + 2033L >= (timeSource.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                // Any exception during the freshness test becomes a bare RuntimeException without
                // a cause, so equals throws instead of returning.
                throw RuntimeException()
            }
            // Fresh path: reuse the checksum array already stored in a static field, with no
            // context or recomputation.
            if (cacheFresh) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val holderLength = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 15
                val holderKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                val pointLength = PointF.length(0.0f, 0.0f)
                val holderClass = ClassResolver.resolve(holderLength, holderKey,
                        603 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)) as Class<*>
                // The same decoder arguments are used at 361-364 and 377-381. The field read here,
                // the method found at 365 and the field written at 382 therefore all use one
                // decoded name.
                val nameKey = (-keyBytes[6]).toByte()
                val nameOffset = nameKey
                val fieldName = arrayOfNulls<Any>(1)
                decryptStringFromKeyA(nameKey.toInt(), nameOffset.toShort(), (nameOffset - 1).toByte().toInt(), fieldName)
                checksums = holderClass.getField(fieldName[0] as String).get(null) as Array<Any?>
            } else {
                // Stale path: obtain a Context from a static getter found by reflection, then
                // compute, store and timestamp a new checksum array.
                val providerName = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), ExpandableListView.getPackedPositionChild(0L) + 27,
                        (74 - (android.os.Process.myPid() shr 22)).toByte(), providerName)
                val providerClass = Class.forName(providerName[0] as String)
                val getterName = arrayOfNulls<Any>(1)
                decodeChars(charArrayOf(), View.MeasureSpec.makeMeasureSpec(0, 0) + 18,
                        (TextUtils.indexOf("", '0') + 121).toByte(), getterName)
                // The application context is preferred. If the getter returns null, the check is
                // skipped, and no checksums or stamp are written.
                var context = providerClass.getMethod(getterName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@integrityCheck
                }
                // A checksum of this instance comes from a static one-argument method on a class
                // whose name is decoded from scrambleBytes.
                val checksum = try {
                    val args = arrayOf<Any?>(this)
                    // The class and method names both take arguments derived from
                    // scrambleBytes[5]. Only the offset differs, so both decode from nearby data.
                    val classKey = (scrambleBytes[5] - 1).toByte()
                    val classOffset = classKey
                    val className = arrayOfNulls<Any>(1)
                    decryptStringFromScramble(classKey.toInt(), classOffset.toInt(), classOffset, className)
                    val checksumClass = Class.forName(className[0] as String)
                    val methodKey = (scrambleBytes[5] - 1).toByte()
                    val methodOffset = scrambleBytes[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decryptStringFromScramble(methodKey.toInt(), methodOffset.toInt(), methodOffset, methodName)
                    checksumClass.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The Context and the checksum go to a cached static (Context, Int) method. It
                // returns the array read at 411-416: two IntArrays and two Strings.
                checksums = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = checksum
                    args[0] = context
                    var method: Any? = ClassResolver.methodCache.get(1426529776)
                    if (method == null) {
                        val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val realtime = SystemClock.elapsedRealtime()
                        val holderClass = ClassResolver.resolve(16
                                - (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1),
                                ((if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1) - 1).toChar(),
                                603 - ExpandableListView.getPackedPositionType(0L)) as Class<*>
                        val nameKey = (-keyBytes[6]).toByte()
                        val nameOffset = nameKey
                        val methodName = arrayOfNulls<Any>(1)
                        decryptStringFromKeyA(nameKey.toInt(), nameOffset.toShort(), (nameOffset - 1).toByte().toInt(), methodName)
                        method = holderClass.getMethod(methodName[0] as String, Context::class.java, Int::class.javaPrimitiveType)
                        ClassResolver.methodCache.put(1426529776, method)
                    }
                    (method as Method).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The new array is stored before the timestamp, so a fresh stamp is never written
                // while the stored array is still old.
                val storeLength = (ViewConfiguration.getTapTimeout() shr 16) + 15
                val storeKey = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                val complexToFloat = TypedValue.complexToFloat(0)
                val storeClass = ClassResolver.resolve(storeLength, storeKey,
                        603 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)) as Class<*>
                val storeNameKey = (-keyBytes[6]).toByte()
                val storeNameOffset = storeNameKey
                val storeFieldName = arrayOfNulls<Any>(1)
                decryptStringFromKeyA(storeNameKey.toInt(), storeNameOffset.toShort(),
                        (storeNameOffset - 1).toByte().toInt(), storeFieldName)
                storeClass.getField(storeFieldName[0] as String).set(null, checksums)
                // Current time from the same kind of reflectively found time method used in the
                // freshness test. Any failure becomes a bare RuntimeException.
                val now = try {
                    val threadTime = SystemClock.currentThreadTimeMillis()
                    val sourceLength = 23 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
                    val sourceOffset = (KeyEvent.normalizeMetaState(0) + 43).toByte()
                    val timeSourceName = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), sourceLength, sourceOffset, timeSourceName)
                    val timeSource = Class.forName(timeSourceName[0] as String)
                    val methodLength = 15 - KeyEvent.normalizeMetaState(0)
                    val methodOffset = (74 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
                    val timeMethodName = arrayOfNulls<Any>(1)
                    decodeChars(charArrayOf(), methodLength, methodOffset, timeMethodName)
                    timeSource.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val stampLength = 16 - (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1)
                val stampKey = Color.blue(0).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val stampClass = ClassResolver.resolve(stampLength, stampKey,
                        603 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)) as Class<*>
                val bytes = keyBytes
                val stampNameKey = (bytes[6] + 1).toByte()
                val stampNameOffset = (-bytes[6]).toByte()
                val stampFieldName = arrayOfNulls<Any>(1)
                decryptStringFromKeyA(stampNameKey.toInt(), stampNameKey.toShort(), stampNameOffset.toInt(), stampFieldName)
                stampClass.getField(stampFieldName[0] as String).set(null, now)
            }
            // Element 1 holds the expected value and element 0 the actual one. Only the first int
            // of each array is compared.
            val expected = (checksums[1] as IntArray)[0]
            val actual = (checksums[0] as IntArray)[0]
            // Only a mismatch produces a report. Matching checksums fall straight through to field
            // equality.
            if (actual != expected) {
                // Event details are the two strings at elements 2 and 3 of the checksum array, in
                // that order.
                val details: MutableList<String> = ArrayList()
                details.add(checksums[2] as String)
                details.add(checksums[3] as String)
                val event = IntegrityEvent(actual, expected, 32, details)
                EventReporter.report(event)
                // Moves the high 32 bits of the event code into the low half and sets bits 32 and
                // 33. For example, 0x0000000A00000005 becomes 0x30000000A.
                val eventCode = (event.eventCode() shr 32 and 0xffffffffL) or 0x300000000L
                // The report target is the result of a cached, no-argument static method. The
                // sender at 453 is invoked on it as an instance method.
                val reportTarget = try {
                    var method: Any? = ClassResolver.methodCache.get(132409889)
                    if (method == null) {
                        val targetLength = (android.os.Process.myTid() shr 22) + 17
                        val targetKey = KeyEvent.keyCodeFromString("").toChar()
                        val realtime = SystemClock.elapsedRealtime()
                        method = (ClassResolver.resolve(targetLength, targetKey,
                                1240 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)) as Class<*>)
                                .getMethod("IconCompatParcelizer")
                        ClassResolver.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val eventDetails = event.details
                // Sends a fixed int, the derived event code, the detail list and a null string to
                // a cached four-parameter method. Failures are unwrapped and rethrown out of
                // equals.
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = eventDetails
                    args[1] = eventCode
                    args[0] = 142552782
                    var method: Any? = ClassResolver.methodCache.get(1767713083)
                    if (method == null) {
                        val sendLength = Color.green(0) + 14
                        val sendKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                        val pointLength = PointF.length(0.0f, 0.0f)
                        method = (ClassResolver.resolve(sendLength, sendKey,
                                1225 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)) as Class<*>)
                                .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        ClassResolver.methodCache.put(1767713083, method)
                    }
                    (method as Method).invoke(reportTarget, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
        }
        // Ordinary data-class equality: identity first, then type, then each of the three
        // properties. It runs only after the check above completes without throwing.
        if (this === other) return true
        if (other !is AdditionalDataValidation) return false
        if (maxLength != other.maxLength) return false
        if (minLength != other.minLength) return false
        if (regex != other.regex) return false
        return true
    }
}

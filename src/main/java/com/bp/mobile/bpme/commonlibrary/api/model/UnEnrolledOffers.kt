/*
 * Holds an offer and partner string pair with value semantics, and makes reading the partner
 * through component2 run a consistency check on a shared table first. component2 resolves classes,
 * fields and methods by names built at runtime by the companion's decoders. When a static
 * timestamp is unset or stale, it rebuilds a static table from an application Context and stores a
 * new stamp. It then compares the first int of the table's first two entries, and a mismatch is
 * sent to EventReporter and to a reporter object obtained by reflection. Each decoder writes its
 * string into out[0] of a one-element array, and resolved Method objects are cached in
 * ReflectionCache.methodCache under fixed integer keys.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import runtime.CipherState
import runtime.EventReporter
import runtime.JsonName
import runtime.MismatchReport
import runtime.ReflectionCache

class UnEnrolledOffers(
    @field:JsonName("offer")
    val offer: String,
    @field:JsonName("partner")
    val partner: String
) {

    /**
     * Destructuring accessor for the first property. Unlike component2, it returns offer directly
     * with no side effects.
     */
    operator fun component1(): String {
        return offer
    }

    // Refreshes the shared table when its timestamp is unset or stale, then reports when its two entries differ.
    operator fun component2(): String {
        // expired is true when the stamp field holds -1, or when stamp + 1914 is below the current
        // clock value. For example, with a stamp of 1000, a clock of 2914 keeps the table (2914 <
        // 2914 is false) and 2915 forces a rebuild. Any Exception in this block is rethrown as a
        // new RuntimeException with no message.
        val expired: Boolean = try {
            val stampHolder = ReflectionCache.loadClass(
                16 - View.combineMeasuredStates(0, 0),
                (39491 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar(),
                TextUtils.indexOf("", "", 0) + 156
            ) as Class<*>
            // The stamp field name is decoded from encodedTableA with -encodedTableA[13] as key
            // and encodedTableA[19] as length. The table-field lookups further down swap these two
            // roles, so both names come from the same data with different parameters.
            val stampKey = (-encodedTableA[13]).toByte()
            val stampLength = encodedTableA[19]
            val stampName = arrayOfNulls<Any>(1)
            decodeTableA(stampKey.toShort(), stampKey.toShort(), stampLength.toInt(), stampName)
            // The static long is read with getLong(null), and -1 is treated as the unset marker on
            // the next line.
            val stamp = stampHolder.getField(stampName[0] as String).getLong(null)
            if (stamp == -1L) {
                true
            } else {
                val clockName = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    22 - Color.blue(0),
                    (166 - AndroidCharacter.getMirror('0').code).toByte(),
                    clockName
                )
                // The clock class and its no-argument method are both named by decodeChars. The
                // method is invoked statically and its result is cast to Long for the comparison.
                val clockClass = Class.forName(clockName[0] as String)
                val nowName = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    14 - TextUtils.lastIndexOf("", '0'),
                    (KeyEvent.keyCodeFromString("") + 20).toByte(),
                    nowName
                )
                stamp + 1914L < (clockClass.getDeclaredMethod(nowName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val table: Array<Any?>
        // Fresh stamp: reuse the table already held in the static field, skipping the context
        // lookup and the rebuild.
        if (!expired) {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val tableHolder = ReflectionCache.loadClass(
                16 - TextUtils.indexOf("", "", 0, 0),
                (39491 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 156
            ) as Class<*>
            val tableKey = encodedTableA[19]
            val tableLength = (-encodedTableA[13]).toByte()
            val tableName = arrayOfNulls<Any>(1)
            decodeTableA(tableKey.toShort(), tableKey.toShort(), tableLength.toInt(), tableName)
            // Unchecked cast; entries 0 and 1 of this array must be IntArray for the comparison
            // after the branch.
            table = tableHolder.getField(tableName[0] as String).get(null) as Array<Any?>
        } else {
            // Unset or stale stamp: rebuild the table from a Context and then store both the table
            // and a new stamp.
            val contextHolderName = arrayOfNulls<Any>(1)
            val minVolume = AudioTrack.getMinVolume()
            decodeChars(
                charArrayOf(),
                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 26,
                ((ViewConfiguration.getJumpTapTimeout() shr 16) + 21).toByte(),
                contextHolderName
            )
            val contextHolder = Class.forName(contextHolderName[0] as String)
            val contextGetterName = arrayOfNulls<Any>(1)
            val complexToFloat = TypedValue.complexToFloat(0)
            decodeChars(
                charArrayOf(),
                KeyEvent.normalizeMetaState(0) + 18,
                ((if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 73).toByte(),
                contextGetterName
            )
            // The context comes from a static no-argument getter and is replaced by its
            // applicationContext when present.
            var context = contextHolder.getMethod(contextGetterName[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            // Without a context, partner is returned with no check and neither static field is
            // written, so the next call tries the rebuild again.
            if (context == null) {
                return partner
            }
            // An int derived from this instance by a static helper taking Any, passed as the
            // factory's second argument. Method.invoke wraps the helper's own exceptions in
            // InvocationTargetException, so the cause is rethrown instead of the wrapper.
            val instanceKey: Int = try {
                val classKey = encodedTableB[25]
                val classLength = classKey
                val className = arrayOfNulls<Any>(1)
                decodeTableB(classKey.toShort(), classLength, classLength.toInt(), className)
                val keyClass = Class.forName(className[0] as String)
                val methodKey = (-encodedTableB[31]).toByte()
                val methodOffset = encodedTableB[9]
                val methodLength = encodedTableB[25]
                val methodName = arrayOfNulls<Any>(1)
                decodeTableB(methodKey.toShort(), methodOffset, methodLength.toInt(), methodName)
                keyClass.getMethod(methodName[0] as String, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The factory class and method are named by decodeTableD and the first parameter type
            // by decodeTableB. It is called statically with (context, instanceKey, 0), and its
            // result becomes the new table.
            table = try {
                val classKey = (encodedTableD[12] - 1).toByte()
                val classOffset = encodedTableD[12]
                val className = arrayOfNulls<Any>(1)
                decodeTableD(classKey.toShort(), classOffset, (classOffset - 1).toByte(), className)
                val tableFactory = Class.forName(className[0] as String)
                val methodKey = encodedTableD[12]
                val methodStart = encodedTableD[12]
                val methodName = arrayOfNulls<Any>(1)
                decodeTableD(methodKey.toShort(), (methodKey - 1).toByte(), methodStart, methodName)
                val contextTypeOffset = (-encodedTableB[32]).toByte()
                val contextTypeLength = encodedTableB[9]
                val contextTypeName = arrayOfNulls<Any>(1)
                // With 37 as the first argument, decodeTableB starts reading encodedTableB at
                // index 41 - 37 = 4.
                decodeTableB(37, contextTypeOffset, contextTypeLength.toInt(), contextTypeName)
                tableFactory.getMethod(
                    methodName[0] as String,
                    Class.forName(contextTypeName[0] as String),
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType
                ).invoke(null, context, instanceKey, 0) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The new table goes into the same static field that the fresh path reads, so later
            // calls within the time window reuse it.
            val tableHolder = ReflectionCache.loadClass(
                (android.os.Process.myTid() shr 22) + 16,
                (-16737725 - Color.rgb(0, 0, 0)).toChar(),
                155 - TextUtils.lastIndexOf("", '0', 0)
            ) as Class<*>
            val tableKey = encodedTableA[19]
            val tableLength = (-encodedTableA[13]).toByte()
            val tableName = arrayOfNulls<Any>(1)
            decodeTableA(tableKey.toShort(), tableKey.toShort(), tableLength.toInt(), tableName)
            tableHolder.getField(tableName[0] as String).set(null, table)
            // The clock is read only after the table is stored, so the stamp records when the
            // rebuild finished. If anything fails before the stamp write, the old stamp stays and
            // the next call rebuilds again.
            val now: Long = try {
                val clockName = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 22,
                    (118 - View.resolveSize(0, 0)).toByte(),
                    clockName
                )
                val clockClass = Class.forName(clockName[0] as String)
                val nowName = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    15 - View.getDefaultSize(0, 0),
                    (20 - TextUtils.getOffsetBefore("", 0)).toByte(),
                    nowName
                )
                clockClass.getDeclaredMethod(nowName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // Writes the same stamp field that is read at the top of this method.
            val stampHolder = ReflectionCache.loadClass(
                (ViewConfiguration.getLongPressTimeout() shr 16) + 16,
                (39491 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                156 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            ) as Class<*>
            val stampKey = (-encodedTableA[13]).toByte()
            val stampLength = encodedTableA[19]
            val stampName = arrayOfNulls<Any>(1)
            decodeTableA(stampKey.toShort(), stampKey.toShort(), stampLength.toInt(), stampName)
            stampHolder.getField(stampName[0] as String).set(null, now)
        }
        // Compares the first int of entry 1 (expected) with the first int of entry 0 (actual).
        // Equal values skip all reporting, and an empty IntArray would throw here.
        val expectedValue = (table[1] as IntArray)[0]
        val actualValue = (table[0] as IntArray)[0]
        if (actualValue != expectedValue) {
            // Two detail values are computed from the whole table. Passing table without the
            // spread operator hands the array to each method as its single argument.
            val details: MutableList<Any?> = ArrayList()
            val firstDetail: Any? = try {
                // On first use the method is resolved through loadClass and getMethod and cached
                // under this key. Later calls reuse the cached Method.
                var method = ReflectionCache.methodCache.get(1538439081)
                if (method == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    method = (ReflectionCache.loadClass(
                        (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 16,
                        ((ViewConfiguration.getPressedStateDuration() shr 16) + 59012).toChar(),
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1195
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                    ReflectionCache.methodCache.put(1538439081, method)
                }
                (method as Method).invoke(null, table)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            details.add(firstDetail)
            val secondDetail: Any? = try {
                var method = ReflectionCache.methodCache.get(-1074869579)
                if (method == null) {
                    val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                    method = (ReflectionCache.loadClass(
                        16 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                        (KeyEvent.getDeadChar(0, 0) + 59012).toChar(),
                        TextUtils.indexOf("", '0') + 1196
                    ) as Class<*>).getMethod("write", Array<Any>::class.java)
                    ReflectionCache.methodCache.put(-1074869579, method)
                }
                (method as Method).invoke(null, table)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            details.add(secondDetail)
            // The report carries actual, expected, the constant 8 and the two detail values.
            val report = MismatchReport(actualValue, expectedValue, 8, details)
            EventReporter.report(report)
            // The upper 32 bits of encoded() are shifted down and masked, which removes sign
            // extension from shr, and then bit 34 is set. For example, encoded() =
            // 0x0000000500000000 gives 5, then 0x400000005.
            val flags = ((report.encoded() shr 32) and 0xffffffffL) or 0x400000000L
            // Static no-argument call whose result is the receiver of the instance method invoked
            // below.
            val reporter: Any? = try {
                var method = ReflectionCache.methodCache.get(132409889)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = (ReflectionCache.loadClass(
                        (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 16,
                        View.resolveSize(0, 0).toChar(),
                        1239 - TextUtils.getOffsetBefore("", 0)
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ReflectionCache.methodCache.put(132409889, method)
                }
                (method as Method).invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The report's details, typed as a list of strings, become the list argument of the
            // final call.
            val messages: List<String> = report.details
            try {
                var method = ReflectionCache.methodCache.get(1767713083)
                if (method == null) {
                    method = (ReflectionCache.loadClass(
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 14,
                        (TextUtils.indexOf("", '0') + 1).toChar(),
                        Gravity.getAbsoluteGravity(0, 0) + 1225
                    ) as Class<*>).getMethod(
                        "MediaBrowserCompat\$CustomActionResultReceiver",
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java
                    )
                    ReflectionCache.methodCache.put(1767713083, method)
                }
                (method as Method).invoke(reporter, 1059802943, flags, messages, null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // Reached after a passed check or after reporting. A failure in any reflective step throws
        // instead of returning.
        return partner
    }

    /**
     * Each argument defaults to the current value, so copy(partner = x) keeps offer.
     */
    fun copy(offer: String = this.offer, partner: String = this.partner): UnEnrolledOffers {
        return UnEnrolledOffers(offer, partner)
    }

    /**
     * Structural equality over both properties, with an identity shortcut first.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is UnEnrolledOffers) {
            return false
        }
        if (offer != other.offer) {
            return false
        }
        if (partner != other.partner) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Uses the same two fields as equals, so equal objects hash equally. The factor 31 makes
        // swapping the two values generally change the hash.
        return offer.hashCode() * 31 + partner.hashCode()
    }

    override fun toString(): String {
        return "UnEnrolledOffers(offer=$offer, partner=$partner)"
    }

    companion object {

        /**
         * Byte source read only by decodeTableG.
         */
        @JvmField
        val encodedTableG: ByteArray = byteArrayOf()

        @JvmField
        val xorKeyH: Int = 162

        /**
         * Byte source for decodeTableD. Index 12 also supplies decodeTableD's arguments in
         * component2.
         */
        @JvmField
        val encodedTableD: ByteArray = byteArrayOf()

        @JvmField
        val xorKeyE: Int = 62

        /**
         * Serves both as decodeTableA's delta data and as the source of its parameters, indexes 13
         * and 19.
         */
        @JvmField
        val encodedTableA: ByteArray = byteArrayOf()

        @JvmField
        val xorKeyB: Int = 173

        /**
         * Byte source for decodeTableB. Indexes 9, 25, 31 and 32 also provide decodeTableB's
         * arguments in component2.
         */
        private var encodedTableB: ByteArray = byteArrayOf()

        @JvmField
        val keyInt: Int = 48

        /**
         * Grid of chars read row-major by decodeChars as row * key + column. Each call maps a
         * local copy, so this field itself is never changed.
         */
        private var charTable: CharArray = charArrayOf()

        /**
         * Mapped through the same Int-to-Char helper as charTable, and the result's code becomes
         * the grid width key.
         */
        private var keyChar: Char = '\u5460'

        // Decodes a string from pairs of input chars looked up in charTable, then unmasks every char.
        @JvmStatic
        private fun decodeChars(input: CharArray, length: Int, offset: Byte, out: Array<Any?>) {
            // Shared by reference with the reflective helpers. It holds the pair index, the two
            // chars and their rows and columns.
            val state = CipherState()
            var table = charTable
            // One cache key is used for both helper lookups below, so the Int-to-Char method is
            // resolved once and reused for the table and for keyChar.
            val cacheKey: Int = 294234101
            if (table != null) {
                val size = table.size
                val decoded = CharArray(size)
                // Each grid char is passed through the helper, and the mapped array replaces the
                // local table reference.
                for (i in 0 until size) {
                    val c = table[i]
                    val value: Char = try {
                        var method = ReflectionCache.methodCache.get(cacheKey)
                        if (method == null) {
                            val classKey = 16 - TextUtils.getTrimmedLength("")
                            val classChar = (45781 - (android.os.Process.myTid() shr 22)).toChar()
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = (ReflectionCache.loadClass(
                                classKey,
                                classChar,
                                (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 1072
                            ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                            ReflectionCache.methodCache.put(cacheKey, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                }
                table = decoded
            }
            val c = keyChar
            val keyValue: Char = try {
                var method = ReflectionCache.methodCache.get(cacheKey)
                if (method == null) {
                    val classKey = TextUtils.lastIndexOf("", '0', 0) + 17
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = (ReflectionCache.loadClass(
                        classKey,
                        ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 45781).toChar(),
                        1073 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    ) as Class<*>).getMethod("", Int::class.javaPrimitiveType)
                    ReflectionCache.methodCache.put(cacheKey, method)
                }
                (method as Method).invoke(null, c.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // key is the grid width used in every row * key + column index below.
            val key = keyValue.code
            val result = CharArray(length)
            val evenLength: Int
            // An odd length leaves the last char without a partner, so it is only shifted by
            // offset. For length 5, evenLength is 4 and result[4] = input[4] - offset.
            if (length % 2 != 0) {
                evenLength = length - 1
                result[evenLength] = (input[evenLength].code - offset).toChar()
            } else {
                evenLength = length
            }
            // Pairs are processed only when at least one full pair exists. For length 0 or 1, the
            // loop is skipped.
            if (evenLength > 1) {
                state.index = 0
                while (state.index < evenLength) {
                    state.first = input[state.index]
                    state.second = input[state.index + 1]
                    // Identical chars in a pair skip the grid and are both shifted down by offset.
                    if (state.first == state.second) {
                        result[state.index] = (state.first.code - offset).toChar()
                        result[state.index + 1] = (state.second.code - offset).toChar()
                    } else {
                        // The locator receives state many times plus key, and the branches below
                        // read rows and columns from state after it returns. Its return value is
                        // compared with state.secondColumn.
                        val column: Int = try {
                            var method = ReflectionCache.methodCache.get(-12577236)
                            if (method == null) {
                                val locatorClass = ReflectionCache.loadClass(
                                    28 - ExpandableListView.getPackedPositionGroup(0L),
                                    (59452 - Color.green(0)).toChar(),
                                    210 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                                ) as Class<*>
                                val zero: Byte = 0
                                val methodName = arrayOfNulls<Any>(1)
                                // With all-zero arguments, decodeTableG's length is 1 - 0 * 3 = 1,
                                // so it returns after writing its initial value without reading
                                // encodedTableG.
                                decodeTableG(zero.toShort(), zero, zero.toShort(), methodName)
                                method = locatorClass.getMethod(
                                    methodName[0] as String,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                    Any::class.java
                                )
                                ReflectionCache.methodCache.put(-12577236, method)
                            }
                            (method as Method).invoke(
                                null,
                                state, state, key,
                                state, state, key,
                                state, state, key,
                                state, state, key,
                                state
                            ) as Int
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        // When the returned column equals secondColumn, a second helper gives the
                        // first index. The second index uses secondRow and secondColumn as they
                        // stand in state.
                        if (column == state.secondColumn) {
                            val firstIndex: Int = try {
                                var method = ReflectionCache.methodCache.get(28742567)
                                if (method == null) {
                                    val classKey = 23 - TextUtils.lastIndexOf("", '0')
                                    val classChar = TextUtils.indexOf("", "", 0).toChar()
                                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                    method = (ReflectionCache.loadClass(
                                        classKey,
                                        classChar,
                                        9 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
                                    ) as Class<*>).getMethod(
                                        "",
                                        Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Any::class.java,
                                        Int::class.javaPrimitiveType, Any::class.java
                                    )
                                    ReflectionCache.methodCache.put(28742567, method)
                                }
                                (method as Method).invoke(
                                    null,
                                    state, state, key, key,
                                    state, state, key, key,
                                    state, key, state
                                ) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            val secondIndex = state.secondRow * key + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else if (state.firstRow == state.secondRow) {
                            // Same row: both columns move one to the left, wrapping around. Adding
                            // key - 1 instead of subtracting 1 keeps the % result non-negative;
                            // with key 5, column 0 becomes 4 and column 3 becomes 2.
                            state.firstColumn = (state.firstColumn + key - 1) % key
                            state.secondColumn = (state.secondColumn + key - 1) % key
                            val firstIndex = state.firstRow * key + state.firstColumn
                            val secondIndex = state.secondRow * key + state.secondColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        } else {
                            // Different rows and columns: each char takes its own row with the
                            // other's column. With key 5, rows 1 and 2 and columns 0 and 3, the
                            // indexes are 1 * 5 + 3 = 8 and 2 * 5 + 0 = 10.
                            val firstIndex = state.firstRow * key + state.secondColumn
                            val secondIndex = state.secondRow * key + state.firstColumn
                            result[state.index] = table[firstIndex]
                            result[state.index + 1] = table[secondIndex]
                        }
                    }
                    // Moves to the next pair; evenLength is even, so index + 1 never overruns the
                    // input.
                    state.index += 2
                }
            }
            // XOR with 0x359a is applied to every output char, including the odd tail and
            // identical pairs.
            for (i in 0 until length) {
                result[i] = (result[i].code xor 0x359a).toChar()
            }
            // The result is returned through the caller's one-element array.
            out[0] = String(result)
        }

        @JvmStatic
        private fun decodeTableA(s: Short, s1: Short, i: Int, out: Array<Any?>) {
            // Output size and first byte come from the arguments. For example, i = 0, s1 = 0 and s
            // = 0 give 28 bytes, starting at index 4, with first value 77.
            val length = i * 17 + 28
            val start = s1 * 44 + 4
            var value = s * 5 + 77
            val bytes = encodedTableA
            val result = ByteArray(length)
            var position = -1
            val last = length - 1
            var index: Int
            if (bytes == null) {
                index = start
                index++
                value = start + -last - 15
                position = -1
            } else {
                index = start
            }
            while (true) {
                // position starts at -1, so this pre-increment makes the first write land at 0.
                position++
                result[position] = value.toByte()
                // The loop stops right after writing index last, so it reads length - 1 bytes from
                // encodedTableA. Each byte becomes one char through ISO-8859-1.
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each next value is the previous value minus the table byte minus 15, kept to 8
                // bits by toByte. For example, 77 with a byte of 2 gives 60.
                val delta = bytes[index]
                index++
                value = value + -delta - 15
            }
        }

        @JvmStatic
        private fun decodeTableD(s: Short, b: Byte, b1: Byte, out: Array<Any?>) {
            // Larger b gives a shorter string: b = 0 yields 28 bytes and b = 5 yields 3. The start
            // index 31 - s * 27 moves back as s grows.
            val length = 28 - b * 5
            var value = 111 - b1 * 29
            var index = 31 - s * 27
            val bytes = encodedTableD
            val result = ByteArray(length)
            val last = length - 1
            var position: Int
            if (bytes == null) {
                var next = index
                next++
                value = last + -index - 10
                index = next
                position = 0
            } else {
                position = 0
            }
            while (true) {
                // Writes before checking for the end, so a length of 1 returns only the initial
                // value without reading encodedTableD.
                result[position] = value.toByte()
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Steps like decodeTableA but subtracts 10 per step instead of 15.
                position++
                val delta = bytes[index]
                index++
                value = value + -delta - 10
            }
        }

        @JvmStatic
        private fun decodeTableG(s: Short, b: Byte, s1: Short, out: Array<Any?>) {
            // The initial value is s * 4 + 102, the length is 1 - b * 3 and the start index is 4 -
            // s1 * 2. Any positive b makes the length non-positive.
            var value = s * 4 + 102
            val bytes = encodedTableG
            val length = 1 - b * 3
            var index = 4 - s1 * 2
            val result = ByteArray(length)
            val last = length - 1
            var position: Int
            if (bytes == null) {
                index++
                value += -last
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each step subtracts only the table byte, with no fixed constant.
                val delta = bytes[index]
                index++
                value += -delta
                position = next
            }
        }

        @JvmStatic
        private fun decodeTableB(s: Short, b: Byte, i: Int, out: Array<Any?>) {
            // The first value is 106 - b and the start index is 41 - s. The length is i * 7 + 16,
            // so i = 0 yields 16 bytes.
            var value = 106 - b
            val bytes = encodedTableB
            var index = 41 - s
            val length = i * 7 + 16
            val result = ByteArray(length)
            val last = length - 1
            var position: Int
            if (bytes == null) {
                index++
                value = last - value - 4
                position = 0
            } else {
                position = 0
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each next value is the previous value minus the table byte minus 4, truncated to
                // 8 bits when written.
                val delta = bytes[index]
                index++
                value = value - delta - 4
                position = next
            }
        }
    }
}

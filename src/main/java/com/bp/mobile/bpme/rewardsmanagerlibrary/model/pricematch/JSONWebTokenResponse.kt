/*
 * A model for a JSON token response: ten string properties, each bound to a JSON key by JsonKey
 * and JsonExposed, plus hand-written componentN, copy, equals, hashCode and toString. Assigning
 * sfdcCommunityId runs a runtime integrity check before the value is stored. The check reads a
 * timestamp from a static field of a reflectively loaded class. If that timestamp is -1 or too
 * old, it rebuilds a two-slot counter array and stores the counters and the current time back;
 * otherwise it reuses the stored array. When the two counters differ it fills an IntegrityReport
 * and sends a derived code and the report's lines to a reflectively obtained reporter.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.pricematch

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import shared.DecoderState
import shared.IntegrityCollector
import shared.IntegrityReport
import shared.JsonExposed
import shared.JsonKey
import shared.ReflectionCache

/**
 * Works like a data class without the keyword. idToken is the only required, non-null parameter.
 * sfdcCommunityId is a plain constructor parameter, not a property, so its property can be
 * declared in the body with a custom setter.
 */
class JSONWebTokenResponse(
    @field:JsonKey(value = "access_token")
    @field:JsonExposed
    var accessToken: String? = null,

    @field:JsonKey(value = "sfdc_community_url")
    @field:JsonExposed
    var sfdcCommunityUrl: String? = null,

    sfdcCommunityId: String? = null,

    @field:JsonKey(value = "signature")
    @field:JsonExposed
    var signature: String? = null,

    @field:JsonKey(value = "scope")
    @field:JsonExposed
    var scope: String? = null,

    @field:JsonKey(value = "id_token")
    @field:JsonExposed
    var idToken: String,

    @field:JsonKey(value = "instance_url")
    @field:JsonExposed
    var instanceUrl: String? = null,

    @field:JsonKey(value = "id")
    @field:JsonExposed
    var id: String? = null,

    @field:JsonKey(value = "token_type")
    @field:JsonExposed
    var tokenType: String? = null,

    @field:JsonKey(value = "issued_at")
    @field:JsonExposed
    var issuedAt: String? = null
) {
    /**
     * The initializer writes the constructor argument straight to the backing field, so the
     * setter's check does not run at construction. Only later assignments run it, and the new
     * value is stored only if the whole check finishes without throwing.
     */
    @field:JsonKey(value = "sfdc_community_id")
    @field:JsonExposed
    var sfdcCommunityId: String? = sfdcCommunityId
        set(value) {
            // Runtime integrity check: refreshes the shared counters when stale and reports a mismatch.
            val stale = try {
                val touchLength = PointF.length(0.0f, 0.0f)
                val holderClass = ReflectionCache.loadClass(
                    (if (touchLength > 0.0f) 1 else if (touchLength == 0.0f) 0 else -1) + 3,
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    TextUtils.getTrimmedLength("") + 92
                ) as Class<*>
                // Bytes from keyTable feed decodeTableA, which writes a field name into
                // fieldName[0]. The same three derived arguments are used again in the refresh
                // path, so both paths name the same timestamp field.
                val first = (-keyTable[31]).toByte()
                val second = (keyTable[14] - 1).toByte()
                val third = keyTable[14]
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableA(first.toInt(), second.toShort(), third.toShort(), fieldName)
                // getLong(null) reads a static long field, so no instance of the holder class is
                // needed.
                val lastCheck = holderClass.getField(fieldName[0] as String).getLong(null)
                // A stored value of -1 counts as stale without consulting the clock.
                if (lastCheck == -1L) {
                    true
                } else {
                    val classSeed = KeyEvent.normalizeMetaState(0) + 53377
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(classSeed, charArrayOf(), className)
                    val clockClass = Class.forName(className[0] as String)
                    val methodSeed = 7038 - ExpandableListView.getPackedPositionChild(0L)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChars(methodSeed, charArrayOf(), methodName)
                    // The clock is a no-arg static method found by class and method names that
                    // decodeChars builds. The state is stale when stored + 2037 < now. For
                    // example, stored 10000 and now 12100 gives 12037 < 12100, so stale; with now
                    // 12000 it is not stale.
                    lastCheck + 2037L < clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // counters holds two single-element IntArrays: slot 0 is the actual count and slot 1
            // the expected count, as read below.
            val counters: Array<Any?> = if (!stale) {
                val size = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 3
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val holderClass = ReflectionCache.loadClass(
                    size,
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                    92 - TextUtils.indexOf("", "", 0, 0)
                ) as Class<*>
                // The fresh path reuses the array already published in a static field. Its name is
                // decoded with the same arguments the refresh path uses when it writes that field.
                val table = keyTable
                val first = (-table[14]).toByte()
                val second = table[14]
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableA(first.toInt(), second.toShort(), (second - 1).toByte().toShort(), fieldName)
                @Suppress("UNCHECKED_CAST")
                holderClass.getField(fieldName[0] as String).get(null) as Array<Any?>
            } else {
                // Builds a checker through a no-arg constructor. The Constructor is memoized in
                // ReflectionCache.cache under a fixed key, so the class lookup happens only on a
                // cache miss.
                val checker = try {
                    var constructor = ReflectionCache.cache.get(-2114995564)
                    if (constructor == null) {
                        val size = 17 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        val key = (ExpandableListView.getPackedPositionChild(0L) + 5084).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        constructor = (ReflectionCache.loadClass(
                            size,
                            key,
                            176 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>).getDeclaredConstructor()
                        ReflectionCache.cache.put(-2114995564, constructor)
                    }
                    (constructor as Constructor<*>).newInstance()
                } catch (e: Throwable) {
                    // Reflective calls wrap failures, so the underlying cause is rethrown when
                    // present and the original throwable otherwise. Each reflective call below
                    // handles errors the same way.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The active count comes from a static method taking the checker. Its parameter
                // type is loaded through ReflectionCache, and the Method is cached under its own
                // key.
                val activeCount = try {
                    val args = arrayOf<Any?>(checker)
                    var method = ReflectionCache.cache.get(-1570828505)
                    if (method == null) {
                        val ratio = TypedValue.complexToFloat(0)
                        val size = (if (ratio > 0.0f) 1 else if (ratio == 0.0f) 0 else -1) + 3
                        val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val holderClass = ReflectionCache.loadClass(
                            size,
                            key,
                            92 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                        ) as Class<*>
                        val first = (-keyTable[14]).toByte()
                        val second = keyTable[14]
                        val methodName = arrayOfNulls<Any>(1)
                        decodeTableA(first.toInt(), second.toShort(), (second - 1).toByte().toShort(), methodName)
                        method = holderClass.getMethod(
                            methodName[0] as String,
                            ReflectionCache.loadClass(
                                (ViewConfiguration.getKeyRepeatDelay() shr 16) + 24,
                                (-1 - TextUtils.indexOf("", '0', 0)).toChar(),
                                95 - (android.os.Process.myPid() shr 22)
                            ) as Class<*>
                        )
                        ReflectionCache.cache.put(-1570828505, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The refresh resets the actual count to 0 and sets the expected count to
                // activeCount. The comparison below therefore reports whenever activeCount is
                // nonzero: activeCount 2 gives actual 0 against expected 2.
                val refreshed = arrayOf<Any?>(IntArray(1), IntArray(1))
                (refreshed[0] as IntArray)[0] = 0
                (refreshed[1] as IntArray)[0] = activeCount
                val holderClass = ReflectionCache.loadClass(
                    2 - TextUtils.indexOf("", '0', 0, 0),
                    (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                    91 - ExpandableListView.getPackedPositionChild(0L)
                ) as Class<*>
                val table = keyTable
                val first = (-table[14]).toByte()
                val second = table[14]
                val fieldName = arrayOfNulls<Any>(1)
                decodeTableA(first.toInt(), second.toShort(), (second - 1).toByte().toShort(), fieldName)
                // The new array is published before the timestamp. If reading the clock then
                // fails, the counters are already replaced but the timestamp is not.
                holderClass.getField(fieldName[0] as String).set(null, refreshed)
                // Reads the same clock as the staleness test, again turning any exception into a
                // bare RuntimeException.
                val now = try {
                    val classSeed = 53376 - ImageFormat.getBitsPerPixel(0)
                    val className = arrayOfNulls<Any>(1)
                    decodeChars(classSeed, charArrayOf(), className)
                    val clockClass = Class.forName(className[0] as String)
                    val methodSeed = 7039 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeChars(methodSeed, charArrayOf(), methodName)
                    clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timeClass = ReflectionCache.loadClass(
                    TextUtils.indexOf("", "") + 3,
                    KeyEvent.normalizeMetaState(0).toChar(),
                    Color.blue(0) + 92
                ) as Class<*>
                val timeTable = keyTable
                val timeFirst = (-timeTable[31]).toByte()
                val timeSecond = (timeTable[14] - 1).toByte()
                val timeThird = timeTable[14]
                val timeFieldName = arrayOfNulls<Any>(1)
                decodeTableA(timeFirst.toInt(), timeSecond.toShort(), timeThird.toShort(), timeFieldName)
                // Storing now sends assignments made within the next 2037 clock units down the
                // non-stale path, where they reuse the published counters.
                timeClass.getField(timeFieldName[0] as String).set(null, now)
                refreshed
            }
            val expected = (counters[1] as IntArray)[0]
            val actual = (counters[0] as IntArray)[0]
            if (actual != expected) {
                // The report carries the actual count, the expected count and 4096.
                // IntegrityCollector then fills in its remaining contents, including the lines
                // read below.
                val report = IntegrityReport(actual, expected, 4096)
                IntegrityCollector.fill(report)
                // Keeps the upper 32 bits of rawValue and sets bits 32 to 35 to binary 1011. The
                // mask cancels the sign extension of shr. Example: raw 0x123456789ABCDEF0 gives
                // 0x12345678, then 0xB12345678.
                val code = ((report.rawValue() shr 32) and 0xffffffffL) or 0xb00000000L
                // The reporter instance comes from a static no-arg method named
                // IconCompatParcelizer on a loaded class, cached under its own key.
                val reporter = try {
                    var method = ReflectionCache.cache.get(132409889)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            Drawable.resolveOpacity(0, 0) + 17,
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                            1239 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.cache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val lines = report.lines
                try {
                    // Arguments are filled to match the parameter types looked up below: int,
                    // long, List and String. The last one is null, and the method is invoked on
                    // the reporter instance.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = lines
                    args[1] = code
                    args[0] = 517434201
                    var method = ReflectionCache.cache.get(1767713083)
                    if (method == null) {
                        method = (ReflectionCache.loadClass(
                            14 - (ViewConfiguration.getTapTimeout() shr 16),
                            TextUtils.indexOf("", "").toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        ReflectionCache.cache.put(1767713083, method)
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
            // Reached only when every step above succeeded, whether or not a report was sent.
            field = value
        }

    /**
     * componentN returns properties in constructor order, so instances destructure like a data
     * class. component3 reads the body property.
     */
    operator fun component1(): String? = accessToken

    operator fun component2(): String? = sfdcCommunityUrl

    operator fun component3(): String? = sfdcCommunityId

    operator fun component4(): String? = signature

    operator fun component5(): String? = scope

    operator fun component6(): String = idToken

    operator fun component7(): String? = instanceUrl

    operator fun component8(): String? = id

    operator fun component9(): String? = tokenType

    operator fun component10(): String? = issuedAt

    /**
     * Each parameter defaults to the current value. The copy is built through the constructor, so
     * its sfdcCommunityId skips the setter's check.
     */
    fun copy(
        accessToken: String? = this.accessToken,
        sfdcCommunityUrl: String? = this.sfdcCommunityUrl,
        sfdcCommunityId: String? = this.sfdcCommunityId,
        signature: String? = this.signature,
        scope: String? = this.scope,
        idToken: String = this.idToken,
        instanceUrl: String? = this.instanceUrl,
        id: String? = this.id,
        tokenType: String? = this.tokenType,
        issuedAt: String? = this.issuedAt
    ): JSONWebTokenResponse = JSONWebTokenResponse(
        accessToken, sfdcCommunityUrl, sfdcCommunityId, signature, scope,
        idToken, instanceUrl, id, tokenType, issuedAt
    )

    /**
     * Structural equality over all ten properties in constructor order, returning at the first
     * mismatch. Any other type, including subclasses' unrelated types, gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is JSONWebTokenResponse) {
            return false
        }
        if (accessToken != other.accessToken) {
            return false
        }
        if (sfdcCommunityUrl != other.sfdcCommunityUrl) {
            return false
        }
        if (sfdcCommunityId != other.sfdcCommunityId) {
            return false
        }
        if (signature != other.signature) {
            return false
        }
        if (scope != other.scope) {
            return false
        }
        if (idToken != other.idToken) {
            return false
        }
        if (instanceUrl != other.instanceUrl) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (tokenType != other.tokenType) {
            return false
        }
        if (issuedAt != other.issuedAt) {
            return false
        }
        return true
    }

    /**
     * Folds the ten hashes with multiplier 31 in the same order as equals, with null contributing
     * 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = accessToken?.hashCode() ?: 0
        result = result * 31 + (sfdcCommunityUrl?.hashCode() ?: 0)
        result = result * 31 + (sfdcCommunityId?.hashCode() ?: 0)
        result = result * 31 + (signature?.hashCode() ?: 0)
        result = result * 31 + (scope?.hashCode() ?: 0)
        result = result * 31 + idToken.hashCode()
        result = result * 31 + (instanceUrl?.hashCode() ?: 0)
        result = result * 31 + (id?.hashCode() ?: 0)
        result = result * 31 + (tokenType?.hashCode() ?: 0)
        result = result * 31 + (issuedAt?.hashCode() ?: 0)
        return result
    }

    /**
     * Appends the properties in constructor order through one StringBuilder chain.
     */
    override fun toString(): String {
        return StringBuilder().append("JSONWebTokenResponse(accessToken=").append(accessToken)
            .append(", sfdcCommunityUrl=").append(sfdcCommunityUrl).append(", sfdcCommunityId=")
            .append(sfdcCommunityId).append(", signature=").append(signature).append(", scope=").append(scope)
            .append(", idToken=").append(idToken).append(", instanceUrl=").append(instanceUrl).append("")
            .append(id).append(", tokenType=").append(tokenType).append(", issuedAt=").append(issuedAt).append(")")
            .toString()
    }

    /**
     * The tables, key mask and decoders here are shared by every instance and every setter call.
     */
    companion object {
        @JvmField
        val emptyKeyTable: ByteArray = byteArrayOf()

        @JvmField
        val tableSize: Int = 46

        @JvmField
        val keyTable: ByteArray = byteArrayOf()

        @JvmField
        val tableOffset: Int = 27

        /**
         * Mutable, and XORed into every value decodeChars produces.
         */
        private var keyMask: Long = -3980617656526288632L

        // Decodes the given chars through reflective helpers and stores the result in out[0].
        private fun decodeChars(seed: Int, encoded: CharArray, out: Array<Any?>) {
            // The same DecoderState is passed to the mixer and the step method. Neither loop
            // increments state.index itself, so each loop ends only because the step method
            // advances it.
            val state = DecoderState()
            state.seed = seed
            val length = encoded.size
            val decoded = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                // The index is captured before the reflective calls, because the step method
                // changes state.index before the decoded value is used.
                val position = state.index
                val ch = encoded[state.index]
                val mixed = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = state
                    args[1] = state
                    args[0] = ch.code
                    // The mixer is a static method taking the char code and the state twice. It is
                    // cached under a fixed key and loaded only on the first miss.
                    var method = ReflectionCache.cache.get(1508085522)
                    if (method == null) {
                        val uptimeMillis = SystemClock.uptimeMillis()
                        method = (ReflectionCache.loadClass(
                            25 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                            (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                            1280 - Drawable.resolveOpacity(0, 0)
                        ) as Class<*>).getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(1508085522, method)
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // By associativity, this equals mixed ^ keyMask ^ the constant, so changing
                // keyMask changes every decoded value.
                decoded[position] = mixed xor (keyMask xor 0x95def1fda989040euL.toLong())
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    // Both loops use the same cache key for the step method, so whichever loop
                    // first misses performs the lookup and the other reuses it.
                    var method = ReflectionCache.cache.get(15420553)
                    if (method == null) {
                        val stepClass = ReflectionCache.loadClass(
                            (KeyEvent.getMaxKeyCode() shr 16) + 56,
                            (63040 - View.combineMeasuredStates(0, 0)).toChar(),
                            678 - View.combineMeasuredStates(0, 0)
                        ) as Class<*>
                        val zero: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        // With all-zero arguments, decodeTableB makes a one-byte name, so the
                        // table is not read for this lookup.
                        decodeTableB(zero.toShort(), zero.toShort(), zero, methodName)
                        method = stepClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(15420553, method)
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
            // The second pass truncates each long to its low 16 bits to form a char, again relying
            // on the step method to advance the index.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = decoded[state.index].toInt().toChar()
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionCache.cache.get(15420553)
                    if (method == null) {
                        val stepClass = ReflectionCache.loadClass(
                            56 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (View.resolveSizeAndState(0, 0, 0) + 63040).toChar(),
                            TextUtils.indexOf("", '0') + 679
                        ) as Class<*>
                        val zero: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decodeTableB(zero.toShort(), zero.toShort(), zero, methodName)
                        method = stepClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionCache.cache.put(15420553, method)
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
            out[0] = String(chars)
        }

        // Builds a string from keyTable and stores it in out[0].
        private fun decodeTableA(start: Int, sizeFactor: Short, seedFactor: Short, out: Array<Any?>) {
            // The first byte is 82 - 9 * seedFactor and the length is 8 * sizeFactor + 20. For
            // example, sizeFactor 1 gives 28 bytes.
            var current = 82 - seedFactor * 9
            val table = keyTable
            var tableIndex = start + 4
            val size = sizeFactor * 8 + 20
            val bytes = ByteArray(size)
            var outIndex = -1
            val last = size - 1
            if (table == null) {
                current = last + -current
            }
            while (true) {
                // tableIndex is bumped before use, so with start s the first subtraction reads
                // table[s + 5]. Each later byte is the previous byte minus the next entry.
                tableIndex++
                outIndex++
                bytes[outIndex] = current.toByte()
                if (outIndex == last) {
                    break
                }
                current += -table[tableIndex]
            }
            // The String(byte[], hibyte) constructor with hibyte 0 maps each byte to a char from 0
            // to 255, taking the byte's low eight bits.
            out[0] = java.lang.String(bytes, 0) as String
        }

        // Builds a string from emptyKeyTable and stores it in out[0].
        private fun decodeTableB(tableShift: Short, sizeFactor: Short, seedFactor: Byte, out: Array<Any?>) {
            // The length is 2 * sizeFactor + 1 and the first byte is 106 - 4 * seedFactor. Reading
            // starts at index 4 - 3 * tableShift.
            val size = sizeFactor * 2 + 1
            var tableIndex = 4 - tableShift * 3
            val table = emptyKeyTable
            var current = 106 - seedFactor * 4
            val bytes = ByteArray(size)
            var outIndex: Int
            if (table == null) {
                var nextIndex = tableIndex
                nextIndex++
                outIndex = 0
                current = tableIndex + current
                tableIndex = nextIndex
            } else {
                outIndex = 0
            }
            while (true) {
                bytes[outIndex] = current.toByte()
                // The length check comes before any table read, so a one-byte result never touches
                // the table.
                if (++outIndex == size) {
                    break
                }
                // Each later byte is the previous value plus the next table entry, the opposite
                // direction to decodeTableA.
                val delta = table[tableIndex]
                tableIndex++
                current = delta + current
            }
            out[0] = java.lang.String(bytes, 0) as String
        }
    }
}

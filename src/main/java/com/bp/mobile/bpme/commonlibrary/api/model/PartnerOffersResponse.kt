/*
 * Holds a partner-offers response of five values and gives it data-class style members:
 * destructuring, copy, equals, hashCode and toString, all of which read the stored description
 * directly. Reading errorDescription first runs a check. It reads a static stamp from a
 * reflectively resolved class; if the stamp has aged past a clock value, it recomputes a results
 * array through a checker and an evaluator and stores both back. The first entries of two int
 * arrays in that result are then compared, and a mismatch is passed to a reporter. Companion
 * helpers rebuild class and member names from the byte and int tables, and resolved Method objects
 * are put in ReflectionSupport.methodCache under fixed int keys and read from there afterwards.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import protection.CipherState
import protection.RecordReader
import protection.RecordSet
import protection.ReflectionSupport
import java.lang.reflect.Method

/**
 * errorDescription is a plain constructor parameter, not a property, so the class can expose it
 * through the checking getter while keeping the raw value in errorDescriptionValue. transactionId
 * is the only non-nullable reference here, so hashCode has no null branch for it.
 */
class PartnerOffersResponse(
    val errorCode: String?,
    errorDescription: String?,
    val offers: List<Offer>?,
    val responseStatus: Boolean,
    val transactionId: String
) {
    // Backing value, read directly by equals/hashCode/toString/copy so they skip the getter's check.
    private val errorDescriptionValue: String? = errorDescription

    // Before returning the value, the getter refreshes the stored check result when it is missing or
    // expired, and reports through reflection when the two stored check values differ.
    val errorDescription: String?
        get() {
            // Any failure in the freshness block throws, so the refresh branch always sees 5 here.
            // Both decodings of the stamp field name therefore use the same seed.
            var nameSeed: Byte = 0
            // True only when the stamp is not -1 and stamp + 1859 is at least the clock value. For
            // example, stamp 10000 with clock 11000 gives 11859 >= 11000, so the stored results
            // are reused. With clock 12000 the branch below recomputes. Any exception becomes a
            // bare RuntimeException and its cause is dropped.
            val isStoredStateFresh: Boolean = try {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // Each argument mixes a constant with a platform call on fixed inputs.
                // View.resolveSizeAndState(0, 0, 0) is 0, so the char key is 10499, and the sign
                // of elapsed time since boot is 1, so the index is 34. The class is looked up
                // again below with other calls that give the same three values.
                val stateClass = ReflectionSupport.resolveClass(
                    (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 33,
                    (10499 - View.resolveSizeAndState(0, 0, 0)).toChar(),
                    119 - (ViewConfiguration.getTapTimeout() shr 16)
                ) as Class<*>
                nameSeed = 5
                val stampOffset = (-nameTable[22]).toByte()
                val stampName = arrayOfNulls<Any>(1)
                decodeMemberName(nameSeed, stampOffset.toInt(), (stampOffset.toInt() and 0x1a).toByte().toShort(), stampName)
                // getLong(null) reads a static field, so the stamp is shared by every instance and
                // every read of errorDescription.
                val stamp = stateClass.getField(stampName[0] as String).getLong(null)
                // A stamp of -1 always forces the recompute branch, whatever the clock says.
                if (stamp == -1L) {
                    false
                } else {
                    val clockClassLength = 22 - Color.argb(0, 0, 0, 0)
                    val clockClassName = arrayOfNulls<Any>(1)
                    decryptString(clockClassLength, intArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodLength = 15 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decryptString(clockMethodLength, intArrayOf(), clockMethodName)
                    // The clock method is invoked with a null receiver and no arguments, so it
                    // must be static, and its result is unboxed as Long.
                    stamp + 1859L >= (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val results: Array<Any?>
            // In the fresh branch the results array cached in a static field is reused as is, and
            // neither the checker nor the evaluator is called.
            if (isStoredStateFresh) {
                val classIndex = 34 - View.MeasureSpec.getSize(0)
                val classKey = (10499 - Color.green(0)).toChar()
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val stateClass = ReflectionSupport.resolveClass(
                    classIndex,
                    classKey,
                    119 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
                ) as Class<*>
                val resultsOffset = nameTable[16]
                val resultsName = arrayOfNulls<Any>(1)
                decodeMemberName(42, resultsOffset.toInt(), (resultsOffset - 2).toByte().toShort(), resultsName)
                @Suppress("UNCHECKED_CAST")
                results = stateClass.getField(resultsName[0] as String).get(null) as Array<Any?>
            } else {
                // In the stale branch a checker class and method are both named by decodeClassName
                // from classNameTable[5]. The method takes one Object parameter and is invoked
                // statically with this response, returning an Int.
                val checkValue: Int = try {
                    val checkArgs = arrayOf<Any?>(this)
                    val checkerLength = (classNameTable[5] + 1).toByte()
                    val checkerSeed = (-classNameTable[5]).toByte()
                    val checkerClassName = arrayOfNulls<Any>(1)
                    decodeClassName(checkerLength.toShort(), checkerSeed, (checkerSeed - 1).toByte().toShort(), checkerClassName)
                    val checkerClass = Class.forName(checkerClassName[0] as String)
                    val methodLength = (classNameTable[5] + 1).toByte()
                    val methodOffset = (-classNameTable[5]).toByte()
                    val checkerMethodName = arrayOfNulls<Any>(1)
                    decodeClassName(methodLength.toShort(), methodLength, methodOffset.toShort(), checkerMethodName)
                    checkerClass.getMethod(checkerMethodName[0] as String, Any::class.java).invoke(null, *checkArgs) as Int
                } catch (e: Throwable) {
                    // When the invoked method itself throws, its exception arrives wrapped as the
                    // cause of an InvocationTargetException and is rethrown unwrapped here. Errors
                    // raised by the reflective lookup itself have no cause and are rethrown as
                    // they are.
                    throw e.cause ?: e
                }
                results = try {
                    val evaluateArgs = arrayOf<Any?>(checkValue)
                    // On a cache miss under 332683348 the class is resolved, the name decoded and
                    // the Method stored. Later reads skip the decoding.
                    var evaluateMethod = ReflectionSupport.methodCache.get(332683348)
                    if (evaluateMethod == null) {
                        val evaluateClass = ReflectionSupport.resolveClass(
                            (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 34,
                            (ExpandableListView.getPackedPositionChild(0L) + 10500).toChar(),
                            119 - Color.argb(0, 0, 0, 0)
                        ) as Class<*>
                        val evaluateSeed = (nameTable[22] - 1).toByte()
                        val evaluateOffset = (-nameTable[18]).toByte()
                        val evaluateName = arrayOfNulls<Any>(1)
                        decodeMemberName(evaluateSeed, evaluateOffset.toInt(), (evaluateOffset.toInt() and 0x79).toByte().toShort(), evaluateName)
                        // Int::class.javaPrimitiveType selects an overload taking a primitive int;
                        // invoke unboxes the boxed checkValue for it.
                        evaluateMethod = evaluateClass.getMethod(evaluateName[0] as String, Int::class.javaPrimitiveType)
                        ReflectionSupport.methodCache.put(332683348, evaluateMethod)
                    }
                    @Suppress("UNCHECKED_CAST")
                    (evaluateMethod as Method).invoke(null, *evaluateArgs) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val resultsClass = ReflectionSupport.resolveClass(
                    (ViewConfiguration.getTouchSlop() shr 8) + 34,
                    (View.MeasureSpec.getSize(0) + 10499).toChar(),
                    119 - View.MeasureSpec.getSize(0)
                ) as Class<*>
                val resultsOffset = nameTable[16]
                val resultsName = arrayOfNulls<Any>(1)
                decodeMemberName(42, resultsOffset.toInt(), (resultsOffset - 2).toByte().toShort(), resultsName)
                // The new results are stored before the clock is read. If the clock lookup then
                // throws, the results are updated but the stamp is not, so the next read
                // recomputes again.
                resultsClass.getField(resultsName[0] as String).set(null, results)
                // The clock is read the same way as in the freshness test, so the stamp and the
                // later comparison use the same time source.
                val now: Long = try {
                    val clockClassLength = TextUtils.lastIndexOf("", '0', 0) + 23
                    val clockClassName = arrayOfNulls<Any>(1)
                    decryptString(clockClassLength, intArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodLength = 15 - View.MeasureSpec.getMode(0)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decryptString(clockMethodLength, intArrayOf(), clockMethodName)
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampClass = ReflectionSupport.resolveClass(
                    34 - (ViewConfiguration.getTapTimeout() shr 16),
                    (10499 - KeyEvent.getDeadChar(0, 0)).toChar(),
                    TextUtils.indexOf("", "") + 119
                ) as Class<*>
                val stampOffset = (-nameTable[22]).toByte()
                val stampName = arrayOfNulls<Any>(1)
                decodeMemberName(nameSeed, stampOffset.toInt(), (stampOffset.toInt() and 0x1a).toByte().toShort(), stampName)
                // Writing now to the stamp field makes any read within 1859 clock units take the
                // cached branch.
                stampClass.getField(stampName[0] as String).set(null, now)
            }
            // The results array is used as follows: index 0 and index 1 hold int arrays whose
            // first elements are compared, and index 2 holds a String. Any other layout fails with
            // a ClassCastException. Equal values skip reporting and go straight to the return.
            val expected = (results[1] as IntArray)[0]
            val actual = (results[0] as IntArray)[0]
            if (actual != expected) {
                val details: MutableList<String> = ArrayList()
                details.add(results[2] as String)
                // The record is built from the actual value, the expected value, 16 and the detail
                // list. RecordReader.read runs on it before packedValue and messages are read from
                // it.
                val record = RecordSet(actual, expected, 16, details)
                RecordReader.read(record)
                // Keeps the upper 32 bits of the packed value and sets the bits of 0x600000000
                // above them. For example, 0x0000ABCD00001234 becomes 0xABCD and then 0x60000ABCD.
                // The masked part fits in 32 bits, so the added bits never overlap it.
                val code = ((record.packedValue() shr 32) and 0xffffffffL) or 0x600000000L
                val reporter: Any? = try {
                    // The reporter comes from a static no-argument method named
                    // IconCompatParcelizer on a resolved class. It is cached under 132409889, and
                    // its result is kept untyped as Any?.
                    var reporterFactory = ReflectionSupport.methodCache.get(132409889)
                    if (reporterFactory == null) {
                        val classIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 17
                        // AndroidCharacter.getMirror('0') returns '0' because digits have no
                        // mirror form, so the char key is 0.
                        val classKey = (48 - AndroidCharacter.getMirror('0').code).toChar()
                        val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                        reporterFactory = (ReflectionSupport.resolveClass(
                            classIndex,
                            classKey,
                            1240 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionSupport.methodCache.put(132409889, reporterFactory)
                    }
                    (reporterFactory as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The messages are read from the record after RecordReader.read has run, rather
                // than from the details list passed in.
                val messages: List<String> = record.messages
                try {
                    // The arguments follow the looked-up signature (int, long, List, String): the
                    // fixed int 514250195, the code, the messages and a null String. The method is
                    // invoked with reporter as its receiver.
                    val reportArgs = arrayOfNulls<Any>(4)
                    reportArgs[3] = null
                    reportArgs[2] = messages
                    reportArgs[1] = code
                    reportArgs[0] = 514250195
                    var reportMethod = ReflectionSupport.methodCache.get(1767713083)
                    if (reportMethod == null) {
                        val classIndex = View.combineMeasuredStates(0, 0) + 14
                        val complexToFloat = TypedValue.complexToFloat(0)
                        reportMethod = (ReflectionSupport.resolveClass(
                            classIndex,
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            KeyEvent.normalizeMetaState(0) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        ReflectionSupport.methodCache.put(1767713083, reportMethod)
                    }
                    (reportMethod as Method).invoke(reporter, *reportArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The raw description is returned whatever the check found. The check only updates
            // static state, reports, or throws.
            return errorDescriptionValue
        }

    /**
     * The component functions follow constructor order. component2 returns the raw description, so
     * destructuring never runs the check.
     */
    operator fun component1(): String? = errorCode

    operator fun component2(): String? = errorDescriptionValue

    operator fun component3(): List<Offer>? = offers

    operator fun component4(): Boolean = responseStatus

    operator fun component5(): String = transactionId

    /**
     * The default for errorDescription is the raw value, so copy does not run the check. The new
     * instance's getter still runs it when read.
     */
    fun copy(
        errorCode: String? = this.errorCode,
        errorDescription: String? = this.errorDescriptionValue,
        offers: List<Offer>? = this.offers,
        responseStatus: Boolean = this.responseStatus,
        transactionId: String = this.transactionId
    ): PartnerOffersResponse {
        return PartnerOffersResponse(errorCode, errorDescription, offers, responseStatus, transactionId)
    }

    /**
     * Equality compares errorDescriptionValue rather than the getter, so comparing responses never
     * runs the check. offers is compared with List.equals, which depends on element order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PartnerOffersResponse) {
            return false
        }
        if (errorCode != other.errorCode) {
            return false
        }
        if (errorDescriptionValue != other.errorDescriptionValue) {
            return false
        }
        if (offers != other.offers) {
            return false
        }
        if (responseStatus != other.responseStatus) {
            return false
        }
        if (transactionId != other.transactionId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with a multiplier of 31: null counts as 0, and responseStatus
        // counts as 1 or 0. With errorCode null and errorDescriptionValue null, result is 0 after
        // two steps. The same five fields as equals are used, so equal objects hash equally.
        var result = errorCode?.hashCode() ?: 0
        result = result * 31 + (errorDescriptionValue?.hashCode() ?: 0)
        result = result * 31 + (offers?.hashCode() ?: 0)
        result = result * 31 + (if (responseStatus) 1 else 0)
        result = result * 31 + transactionId.hashCode()
        return result
    }

    /**
     * The raw value is interpolated, so logging a response never runs the check.
     */
    override fun toString(): String {
        return "PartnerOffersResponse(errorCode=$errorCode, errorDescription=$errorDescriptionValue, offers=$offers, responseStatus=$responseStatus, transactionId=$transactionId)"
    }

    companion object {
        @JvmField
        val auxNameTable = byteArrayOf()

        @JvmField
        val auxNameTableSeed = 147

        @JvmField
        val nameTable = byteArrayOf()

        @JvmField
        val nameTableSeed = 104

        private var classNameTable = byteArrayOf()

        @JvmField
        val classNameTableSeed = 62

        /**
         * decryptString reads this table twice per call and passes each element through the
         * key-mapper method.
         */
        private var cipherKeyTable = intArrayOf()

        // Decrypts two chars per int from the encrypted block data with a 16-round cipher keyed by cipherKeyTable.
        private fun decryptString(length: Int, encrypted: IntArray, out: Array<Any?>) {
            val state = CipherState()
            val block = CharArray(4)
            val decrypted = CharArray(encrypted.size * 2)
            var keyTable = cipherKeyTable
            val keyMapperCacheKey = -1445281722
            if (keyTable != null) {
                val keyCount = keyTable.size
                val mappedKeys = IntArray(keyCount)
                for (index in 0 until keyCount) {
                    val key = keyTable[index]
                    val mappedKey: Int = try {
                        val mapArgs = arrayOf<Any?>(key)
                        var keyMapper = ReflectionSupport.methodCache.get(keyMapperCacheKey)
                        if (keyMapper == null) {
                            val mapperClass = ReflectionSupport.resolveClass(
                                -16777213 - Color.rgb(0, 0, 0),
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                TextUtils.indexOf("", '0') + 1035
                            ) as Class<*>
                            val nameOffset: Byte = 0
                            val nameSeed: Byte = nameOffset
                            val mapperName = arrayOfNulls<Any>(1)
                            decodeHelperName(nameOffset, nameSeed, nameSeed.toShort(), mapperName)
                            keyMapper = mapperClass.getMethod(mapperName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionSupport.methodCache.put(keyMapperCacheKey, keyMapper)
                        }
                        (keyMapper as Method).invoke(null, *mapArgs) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mappedKeys[index] = mappedKey
                }
                keyTable = mappedKeys
            }
            val keyCount = keyTable.size
            val roundKeys = IntArray(keyCount)
            // In the second pass the keys are mapped again and copied into roundKeys, and these
            // mapped values are what the rounds use.
            var sourceKeys = cipherKeyTable
            if (sourceKeys != null) {
                val sourceCount = sourceKeys.size
                val mappedKeys = IntArray(sourceCount)
                for (index in 0 until sourceCount) {
                    val key = sourceKeys[index]
                    val mappedKey: Int = try {
                        val mapArgs = arrayOf<Any?>(key)
                        var keyMapper = ReflectionSupport.methodCache.get(keyMapperCacheKey)
                        if (keyMapper == null) {
                            val classIndex = ExpandableListView.getPackedPositionChild(0L) + 4
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            val mapperClass = ReflectionSupport.resolveClass(
                                classIndex,
                                (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                                (ViewConfiguration.getScrollBarSize() shr 8) + 1034
                            ) as Class<*>
                            val nameOffset: Byte = 0
                            val nameSeed: Byte = nameOffset
                            val mapperName = arrayOfNulls<Any>(1)
                            decodeHelperName(nameOffset, nameSeed, nameSeed.toShort(), mapperName)
                            keyMapper = mapperClass.getMethod(mapperName[0] as String, Int::class.javaPrimitiveType)
                            ReflectionSupport.methodCache.put(keyMapperCacheKey, keyMapper)
                        }
                        (keyMapper as Method).invoke(null, *mapArgs) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mappedKeys[index] = mappedKey
                }
                sourceKeys = mappedKeys
            }
            // roundKeys needs at least 18 entries, because the rounds read indexes 0 to 15 and the
            // final step reads 16 and 17.
            System.arraycopy(sourceKeys, 0, roundKeys, 0, keyCount)
            state.left = 0
            // state.left changes only through the advance method invoked with state at the end of
            // each block. That call must move it forward or the loop never ends. Each block reads
            // encrypted[left] and encrypted[left + 1].
            while (state.left < encrypted.size) {
                // Each int splits into a high and a low 16-bit char, and the pairs are joined
                // again into the 32-bit halves. For example, 0x00410042 gives chars 0x0041 and
                // 0x0042, so bottom becomes 0x00410042.
                block[0] = (encrypted[state.left] shr 16).toChar()
                block[1] = encrypted[state.left].toChar()
                block[2] = (encrypted[state.left + 1] shr 16).toChar()
                block[3] = encrypted[state.left + 1].toChar()
                state.bottom = (block[0].code shl 16) + block[1].code
                state.top = (block[2].code shl 16) + block[3].code
                // scheduleKeyInternal runs on roundKeys before the rounds of each block and again
                // after the final step.
                CipherState.scheduleKeyInternal(roundKeys)
                // Each round XORs bottom with its round key, substitutes it and passes the result
                // with the state to the mix method. Then bottom takes the old top and top takes
                // the mixed value.
                for (round in 0 until 16) {
                    state.bottom = state.bottom xor roundKeys[round]
                    val substituted = CipherState.substitute(state.bottom)
                    val mixed: Int = try {
                        val mixArgs = arrayOfNulls<Any>(4)
                        mixArgs[3] = state
                        mixArgs[2] = state
                        mixArgs[1] = substituted
                        mixArgs[0] = state
                        var mixMethod = ReflectionSupport.methodCache.get(1780294274)
                        if (mixMethod == null) {
                            val mixClass = ReflectionSupport.resolveClass(
                                (ViewConfiguration.getScrollBarSize() shr 8) + 3,
                                (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 833
                            ) as Class<*>
                            val nameOffset: Byte = 0
                            val mixName = arrayOfNulls<Any>(1)
                            decodeHelperName(nameOffset, (nameOffset.toInt() or 8).toByte(), nameOffset.toShort(), mixName)
                            mixMethod = mixClass.getMethod(
                                mixName[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ReflectionSupport.methodCache.put(1780294274, mixMethod)
                        }
                        (mixMethod as Method).invoke(null, *mixArgs) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.bottom = state.top
                    state.top = mixed
                }
                // After the last round the halves are swapped back, then top is XORed with
                // roundKeys[16] and bottom with roundKeys[17].
                val swap = state.bottom
                state.bottom = state.top
                state.top = swap
                state.top = state.top xor roundKeys[16]
                state.bottom = state.bottom xor roundKeys[17]
                block[0] = (state.bottom ushr 16).toChar()
                block[1] = state.bottom.toChar()
                block[2] = (state.top ushr 16).toChar()
                block[3] = state.top.toChar()
                CipherState.scheduleKeyInternal(roundKeys)
                // A block starting at int index i fills chars 2i to 2i + 3, so the output holds
                // two chars per input int.
                decrypted[state.left * 2] = block[0]
                decrypted[(state.left * 2) + 1] = block[1]
                decrypted[(state.left * 2) + 2] = block[2]
                decrypted[(state.left * 2) + 3] = block[3]
                try {
                    val advanceArgs = arrayOfNulls<Any>(2)
                    advanceArgs[1] = state
                    advanceArgs[0] = state
                    var advanceMethod = ReflectionSupport.methodCache.get(1054204881)
                    if (advanceMethod == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        val advanceClass = ReflectionSupport.resolveClass(
                            (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 2,
                            (29102 - KeyEvent.getDeadChar(0, 0)).toChar(),
                            945 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                        ) as Class<*>
                        val nameOffset: Byte = 0
                        val nameSeed = auxNameTable[3]
                        val advanceName = arrayOfNulls<Any>(1)
                        decodeHelperName(nameOffset, nameSeed, nameOffset.toShort(), advanceName)
                        advanceMethod = advanceClass.getMethod(advanceName[0] as String, Any::class.java, Any::class.java)
                        ReflectionSupport.methodCache.put(1054204881, advanceMethod)
                    }
                    (advanceMethod as Method).invoke(null, *advanceArgs)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so length must not exceed twice the size of
            // encrypted.
            out[0] = String(decrypted, 0, length)
        }

        // Builds a name from nameTable by running sums of byte deltas.
        private fun decodeMemberName(seed: Byte, offset: Int, lengthDelta: Short, out: Array<Any?>) {
            // The name is 30 - lengthDelta bytes long and starts at the value 119 - seed. Each
            // later byte adds table[index] - 16 to the one before. The first table byte read is at
            // offset + 5 because index is advanced before use. For example, seed 5 starts at 114,
            // and a table byte of 20 makes the next value 118.
            val length = 30 - lengthDelta
            var index = offset + 4
            var value = 119 - seed
            val table = nameTable
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            if (table == null) {
                value = value + last - 16
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    // The deprecated String(bytes, hibyte) constructor with hibyte 0 turns each
                    // byte into the char with that unsigned value, 0 to 255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value = value + table[index] - 16
                position = next
            }
        }

        // Builds a name from auxNameTable by running sums of byte deltas.
        private fun decodeHelperName(offset: Byte, seed: Byte, halfLength: Short, out: Array<Any?>) {
            // The length is 2 * halfLength + 1 and the start is seed + 65, and each later byte
            // subtracts table[4 - 3 * offset + k]. Every call here passes halfLength 0, so the
            // name is one char taken from the seed alone and the table is never read.
            var index = 3 - offset * 3
            val length = halfLength * 2 + 1
            var value = seed + 65
            val table = auxNameTable
            val bytes = ByteArray(length)
            val last = length - 1
            var position = 0
            if (table == null) {
                value = -index + last
            }
            while (true) {
                index++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                position++
                value = -table[index] + value
            }
        }

        // Builds a name from classNameTable by running sums of byte deltas.
        private fun decodeClassName(lengthUnits: Short, seed: Byte, offset: Short, out: Array<Any?>) {
            val table = classNameTable
            // The length is 3 * lengthUnits + 16 and the start is seed + 105, and each later byte
            // adds table[index] + 2. The first table read is at 19 - 15 * offset. For example,
            // lengthUnits 2 gives 22 bytes, and offset 1 starts reading at index 4.
            val length = lengthUnits * 3 + 16
            var index = 18 - offset * 15
            var value = seed + 105
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (table == null) {
                value = last + index + 2
                position = -1
            }
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                index++
                value = value + table[index] + 2
            }
        }
    }
}

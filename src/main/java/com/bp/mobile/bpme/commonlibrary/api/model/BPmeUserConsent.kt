/*
 * Holds one user consent record as six fields, with data-class-style destructuring, copy,
 * equality, hashing and string form, all of which read the stored accepted time directly. Reading
 * consentAcceptedTime through its getter first runs an integrity check: it reuses a result pair
 * held in a static field when a stored timestamp is recent enough, or else recomputes the pair by
 * calling a checker with an application Context and stores both the pair and a new timestamp. The
 * first ints of the pair's two IntArrays are compared, and a mismatch becomes a TamperReport sent
 * to TamperReporter and to a reporter object. Classes come from ClassRegistry.loadClass, member
 * and field names are rebuilt by the companion's private decode helpers, and resolved reflective
 * members are cached in ClassRegistry.memberCache under fixed int keys.
 */
package com.bp.mobile.bpme.commonlibrary.api.model

import android.content.Context
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import guard.CipherState
import guard.ClassRegistry
import guard.TamperReport
import guard.TamperReporter
import java.lang.reflect.Constructor
import java.lang.reflect.Method

/**
 * consentAcceptedTime is a plain constructor parameter, not a property, so its value can go into
 * acceptedTime while the public property of the same name gets a custom getter.
 */
class BPmeUserConsent(
    var isConsentAccepted: Boolean = false,
    var consentType: String? = null,
    var consentId: String? = null,
    consentAcceptedTime: String? = null,
    var consentChannels: String? = null,
    val consentVersion: String? = null
) {

    /**
     * Backing store for consentAcceptedTime. The component, copy, equals, hashCode and toString
     * members read this field directly, so only the property getter starts the check.
     */
    private var acceptedTime: String? = consentAcceptedTime

    // Reading the value runs an integrity check: a cached or freshly computed result pair
    // is compared and a mismatch is reported before the value is returned.
    var consentAcceptedTime: String?
        get() {
            // cached is true only when the stored timestamp is not -1 and timestamp + 1916 is at
            // least the value of the clock method. For example, a stored 10000 with a clock
            // reading of 11500 keeps the stored pair (11916 >= 11500), while a reading of 12000
            // forces the recompute branch.
            val cached: Boolean = try {
                // Each loadClass argument is computed at run time from a platform call combined
                // with a constant, so the values passed depend on what those calls return.
                val i = 27 - Process.getGidForName("")
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val timestampClass = ClassRegistry.loadClass(
                    i,
                    ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
                            + 59451).toChar(),
                    TextUtils.indexOf("", "", 0, 0) + 210
                ) as Class<*>
                val b = ENCODED_TABLE_A[19]
                val b1 = (-ENCODED_TABLE_A[51]).toByte()
                val fieldName = arrayOfNulls<Any>(1)
                decodeFromTableA(b, b1.toShort(), (b1 - 4).toByte(), fieldName)
                // getField(...).getLong(null) reads a static field, so the timestamp is shared by
                // every instance of this class rather than kept per object.
                val timestamp = timestampClass.getField(fieldName[0] as String).getLong(null)
                // A stored value of -1 skips the clock lookup and sends control straight to the
                // recompute branch.
                if (timestamp == -1L) {
                    false
                } else {
                    val clockClassName = arrayOfNulls<Any>(1)
                    // The clock class and method names are produced by decipherName from an empty
                    // word array, and the method is then called statically with no arguments.
                    decipherName(22 - (ViewConfiguration.getTapTimeout() shr 16), intArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decipherName(ExpandableListView.getPackedPositionGroup(0L) + 15, intArrayOf(), clockMethodName)
                    timestamp + 1916L >= clockClass.getDeclaredMethod(clockMethodName[0] as String)
                        .invoke(null) as Long
                }
            } catch (e: Exception) {
                // Any failure in the freshness test, including a missing field or method, surfaces
                // as a RuntimeException with no cause attached.
                throw RuntimeException()
            }

            val results: Array<*>
            // Cached branch: the result pair is taken from a static field whose name comes from
            // decodeFromTableA, with nothing recomputed and no timestamp written.
            if (cached) {
                val resultClass = ClassRegistry.loadClass(
                    (KeyEvent.getMaxKeyCode() shr 16) + 28,
                    (TextUtils.getCapsMode("", 0, 0) + 59452).toChar(),
                    210 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                ) as Class<*>
                val b = (KEY_OFFSET and 0x7e).toByte()
                val b1 = ENCODED_TABLE_A[19]
                val fieldName = arrayOfNulls<Any>(1)
                decodeFromTableA(b, b1.toShort(), b1, fieldName)
                results = resultClass.getField(fieldName[0] as String).get(null) as Array<*>
            } else {
                // Recompute branch: a Context is fetched from a static no-argument method, and its
                // applicationContext is used if one is returned.
                val contextClassName = arrayOfNulls<Any>(1)
                decipherName((ViewConfiguration.getEdgeSlop() shr 16) + 26, intArrayOf(), contextClassName)
                val contextClass = Class.forName(contextClassName[0] as String)
                val minVolume = AudioTrack.getMinVolume()
                val contextMethodName = arrayOfNulls<Any>(1)
                decipherName(
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 18,
                    intArrayOf(),
                    contextMethodName
                )
                var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                // With no Context available, the getter returns the raw value at once: no check
                // runs and the stored pair and timestamp stay as they were.
                if (context == null) {
                    return acceptedTime
                }

                // This object is passed to a static one-argument helper whose int result becomes
                // the second argument of the checker call below.
                val instanceCode: Int = try {
                    val args = arrayOf<Any?>(this)
                    val b = encodedTableB[5]
                    val b1 = (b - 1).toByte()
                    val className = arrayOfNulls<Any>(1)
                    decodeFromTableB(b, b1.toShort(), b1.toShort(), className)
                    val helperClass = Class.forName(className[0] as String)
                    val b2 = (encodedTableB[5] - 1).toByte()
                    val b3 = encodedTableB[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeFromTableB(b2, b3.toShort(), (b3 - 1).toByte().toShort(), methodName)
                    helperClass.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflective calls wrap errors in InvocationTargetException; throwing the
                    // cause makes the helper's own exception propagate to the caller of the
                    // getter.
                    throw e.cause ?: e
                }

                // Builds a configuration object through an int constructor. The constructor is
                // resolved once and then served from memberCache under 500838670.
                val checkConfig: Any? = try {
                    val args = arrayOf<Any?>(-171173292)
                    var member: Any? = ClassRegistry.memberCache.get(500838670)
                    if (member == null) {
                        member = (ClassRegistry.loadClass(
                            TextUtils.indexOf("", "", 0) + 18,
                            KeyEvent.getDeadChar(0, 0).toChar(),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 192
                        ) as Class<*>).getDeclaredConstructor(Int::class.javaPrimitiveType)
                        ClassRegistry.memberCache.put(500838670, member)
                    }
                    (member as Constructor<*>).newInstance(*args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // Calls the checker as a static method with parameter types Context, int, int and
                // a third class resolved by loadClass; it must return an array whose elements 0
                // and 1 are IntArrays.
                results = try {
                    // The slots are filled from last to first, but each slot matches its parameter
                    // position: context, instanceCode, 0, checkConfig.
                    val args = arrayOfNulls<Any>(4)
                    args[3] = checkConfig
                    args[2] = 0
                    args[1] = instanceCode
                    args[0] = context
                    var member: Any? = ClassRegistry.memberCache.get(-1662757040)
                    if (member == null) {
                        val checkClass = ClassRegistry.loadClass(
                            27 - TextUtils.lastIndexOf("", '0', 0),
                            (TextUtils.indexOf("", '0') + 59453).toChar(),
                            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 210
                        ) as Class<*>
                        val b = ENCODED_TABLE_A[8]
                        val b1 = (-ENCODED_TABLE_A[51]).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeFromTableA(47.toByte(), b.toShort(), b1, methodName)
                        member = checkClass.getMethod(
                            methodName[0] as String,
                            Context::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            ClassRegistry.loadClass(
                                TextUtils.lastIndexOf("", '0') + 50,
                                (47687 - ExpandableListView.getPackedPositionType(0L)).toChar(),
                                385 - Gravity.getAbsoluteGravity(0, 0)
                            ) as Class<*>
                        )
                        ClassRegistry.memberCache.put(-1662757040, member)
                    }
                    (member as Method).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }

                // The new pair is written to the static field that the cached branch reads, so
                // later calls inside the time window reuse it.
                val i2 = 28 - Color.green(0)
                val c1 = (59452 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val resultClass = ClassRegistry.loadClass(
                    i2,
                    c1,
                    211 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                ) as Class<*>
                val b = (KEY_OFFSET and 0x7e).toByte()
                val b1 = ENCODED_TABLE_A[19]
                val resultFieldName = arrayOfNulls<Any>(1)
                decodeFromTableA(b, b1.toShort(), b1, resultFieldName)
                resultClass.getField(resultFieldName[0] as String).set(null, results)

                // The timestamp is read after the pair is stored. If this clock lookup throws, the
                // new pair stays stored while the old timestamp is kept.
                val now: Long = try {
                    val clockClassName = arrayOfNulls<Any>(1)
                    decipherName((Process.myPid() shr 22) + 22, intArrayOf(), clockClassName)
                    val clockClass = Class.forName(clockClassName[0] as String)
                    val clockMethodName = arrayOfNulls<Any>(1)
                    decipherName((ViewConfiguration.getLongPressTimeout() shr 16) + 15, intArrayOf(), clockMethodName)
                    clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val timestampClass = ClassRegistry.loadClass(
                    28 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
                    (59452 - KeyEvent.keyCodeFromString("")).toChar(),
                    210 - Color.red(0)
                ) as Class<*>
                val table = ENCODED_TABLE_A
                val b2 = table[19]
                val b3 = (-table[51]).toByte()
                val timestampFieldName = arrayOfNulls<Any>(1)
                decodeFromTableA(b2, b3.toShort(), (b3 - 4).toByte(), timestampFieldName)
                // Writing the timestamp last starts a new freshness window. Calls whose clock
                // reading stays within 1916 of it take the cached branch.
                timestampClass.getField(timestampFieldName[0] as String).set(null, now)
            }

            // Both branches arrive here. results[1] holds the expected value and results[0] the
            // actual one, and only the first element of each array is compared.
            val expected = (results[1] as IntArray)[0]
            val actual = (results[0] as IntArray)[0]
            // Equal values, for example 7 and 7, skip reporting entirely. Any difference builds a
            // report with the code 2.
            if (actual != expected) {
                val report = TamperReport(actual, expected, 2)
                TamperReporter.collect(report)
                // Kotlin infix operators associate left to right, so this is ((checksum shr 32)
                // and 0xffffffff) or 0x200000000. For example, a checksum of 0x1234567800000000
                // gives 0x12345678 and then 0x212345678.
                val reportKey = (report.checksum() shr 32) and 0xffffffffL or 0x200000000L
                // The reporter comes from a static no-argument method whose name is given as a
                // literal string, and that method is cached under 132409889.
                val reporter: Any? = try {
                    var member: Any? = ClassRegistry.memberCache.get(132409889)
                    if (member == null) {
                        member = (ClassRegistry.loadClass(
                            Color.alpha(0) + 17,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            1239 - ExpandableListView.getPackedPositionType(0L)
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassRegistry.memberCache.put(132409889, member)
                    }
                    (member as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val details: List<String> = report.details
                // The report call is an instance method on the reporter with parameters int, long,
                // List and String. It receives the shared constant, reportKey, the report details
                // and a null string.
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = reportKey
                    args[0] = -171173292
                    var member: Any? = ClassRegistry.memberCache.get(1767713083)
                    if (member == null) {
                        member = (ClassRegistry.loadClass(
                            ((Process.getThreadPriority(0) + 20) shr 6) + 14,
                            Color.blue(0).toChar(),
                            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        ClassRegistry.memberCache.put(1767713083, member)
                    }
                    (member as Method).invoke(reporter, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The getter returns the same value whether or not the check matched; a mismatch only
            // triggers reporting and never changes the returned time.
            return acceptedTime
        }
        set(value) {
            // Setting the value neither runs the check nor clears the shared stored pair or
            // timestamp.
            acceptedTime = value
        }

    operator fun component1(): Boolean = isConsentAccepted

    operator fun component2(): String? = consentType

    operator fun component3(): String? = consentId

    /**
     * Reads the backing field, so destructuring a consent never triggers the integrity check.
     */
    operator fun component4(): String? = acceptedTime

    operator fun component5(): String? = consentChannels

    operator fun component6(): String? = consentVersion

    /**
     * The default for consentAcceptedTime is the backing field, so copy with default arguments
     * also skips the check and carries the stored time unchanged.
     */
    fun copy(
        isConsentAccepted: Boolean = this.isConsentAccepted,
        consentType: String? = this.consentType,
        consentId: String? = this.consentId,
        consentAcceptedTime: String? = this.acceptedTime,
        consentChannels: String? = this.consentChannels,
        consentVersion: String? = this.consentVersion
    ): BPmeUserConsent =
        BPmeUserConsent(isConsentAccepted, consentType, consentId, consentAcceptedTime, consentChannels, consentVersion)

    /**
     * Compares all six values with ==, so null equals null. The accepted time is taken from the
     * backing field on both sides, which keeps equality free of the getter's reflective work.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is BPmeUserConsent) {
            return false
        }
        if (isConsentAccepted != other.isConsentAccepted) {
            return false
        }
        if (consentType != other.consentType) {
            return false
        }
        if (consentId != other.consentId) {
            return false
        }
        if (acceptedTime != other.acceptedTime) {
            return false
        }
        if (consentChannels != other.consentChannels) {
            return false
        }
        if (consentVersion != other.consentVersion) {
            return false
        }
        return true
    }

    /**
     * Uses the same six values as equals, each step multiplying by 31 and treating null as 0. For
     * example, accepted = true with every string null gives 31^5 = 28629151.
     */
    override fun hashCode(): Int {
        var result = if (isConsentAccepted) 1 else 0
        result = result * 31 + (consentType?.hashCode() ?: 0)
        result = result * 31 + (consentId?.hashCode() ?: 0)
        result = result * 31 + (acceptedTime?.hashCode() ?: 0)
        result = result * 31 + (consentChannels?.hashCode() ?: 0)
        return result * 31 + (consentVersion?.hashCode() ?: 0)
    }

    /**
     * Prints acceptedTime under the public property name and never calls the getter.
     */
    override fun toString(): String =
        "BPmeUserConsent(isConsentAccepted=$isConsentAccepted, consentType=$consentType, consentId=$consentId, " +
                "consentAcceptedTime=$acceptedTime, consentChannels=$consentChannels, consentVersion=$consentVersion)"

    companion object {
        @JvmField
        val ENCODED_TABLE_D = byteArrayOf()

        const val KEY_SEED = 157

        @JvmField
        val ENCODED_TABLE_A = byteArrayOf()

        /**
         * Only its bits selected by 0x7e are used in the shown code, giving the decode offset 44.
         */
        const val KEY_OFFSET = 173

        private var encodedTableB = byteArrayOf()

        const val DECODE_BASE = 146

        private var readTable: IntArray? = intArrayOf()

        // Decrypts a name from 32-bit words with a 16-round Feistel network keyed by readTable.
        private fun decipherName(length: Int, encoded: IntArray, out: Array<Any?>) {
            // Holds the block index and the two 32-bit halves for the whole decode, and is passed
            // by reference to the round and advance helpers, which can read and change it.
            val state = CipherState()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)
            var table = readTable
            val cacheKey: Int = -1445281722
            // Each readTable entry is passed through a static int-to-int converter. The mapped
            // copy is used only for its size, which sets how many keys are taken.
            if (table != null) {
                val size = table.size
                val mapped = IntArray(size)
                for (index in 0 until size) {
                    val value = table[index]
                    val converted: Int = try {
                        val args = arrayOf<Any?>(value)
                        // Both mapping loops share cacheKey, so whichever loop runs first resolves
                        // the converter and the other reuses it from memberCache.
                        var member: Any? = ClassRegistry.memberCache.get(cacheKey)
                        if (member == null) {
                            val uptimeMillis = SystemClock.uptimeMillis()
                            val converterClass = ClassRegistry.loadClass(
                                (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 2,
                                ExpandableListView.getPackedPositionType(0L).toChar(),
                                1033 - ExpandableListView.getPackedPositionChild(0L)
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val methodName = arrayOfNulls<Any>(1)
                            decodeFromTableD(b.toInt(), b1.toShort(), b1, methodName)
                            member = converterClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ClassRegistry.memberCache.put(cacheKey, member)
                        }
                        (member as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = converted
                }
                table = mapped
            }
            val length1 = table!!.size
            val keys = IntArray(length1)
            // The keys themselves come from a second, separate pass of the same conversion over
            // readTable; only the first length1 converted values are copied into keys.
            var keySource = readTable
            if (keySource != null) {
                val size = keySource.size
                val mapped = IntArray(size)
                for (index in 0 until size) {
                    val value = keySource[index]
                    val converted: Int = try {
                        val args = arrayOf<Any?>(value)
                        var member: Any? = ClassRegistry.memberCache.get(cacheKey)
                        if (member == null) {
                            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                            val converterClass = ClassRegistry.loadClass(
                                4 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1),
                                (Color.rgb(0, 0, 0) + 16777216).toChar(),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1034
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val methodName = arrayOfNulls<Any>(1)
                            decodeFromTableD(b.toInt(), b1.toShort(), b1, methodName)
                            member = converterClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                            ClassRegistry.memberCache.put(cacheKey, member)
                        }
                        (member as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[index] = converted
                }
                keySource = mapped
            }
            System.arraycopy(keySource, 0, keys, 0, length1)
            state.index = 0
            // state.index is changed only by the advance helper at the end of each pass, so the
            // loop ends only if that helper moves the index forward. encoded must hold an even
            // count of ints, or encoded[state.index + 1] goes out of bounds.
            while (state.index < encoded.size) {
                // Splitting each int into its high and low 16 bits and joining them again gives
                // back the same int. For example, 0x00410042 becomes chars 0x0041 and 0x0042 and
                // then left = 0x00410042.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // reverseKeys is applied once before and once after the rounds of every block, so
                // keys goes through it twice per block.
                CipherState.reverseKeys(keys)
                // Each of the 16 rounds XORs left with keys[round], passes it through
                // CipherState.sbox and the reflective round function, then shifts right into left
                // and the result into right. keys must therefore hold at least 18 entries,
                // counting keys[16] and keys[17] below.
                for (round in 0 until 16) {
                    state.left = state.left xor keys[round]
                    val substituted = CipherState.sbox(state.left)
                    val result: Int = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = state
                        args[2] = state
                        args[1] = substituted
                        args[0] = state
                        var member: Any? = ClassRegistry.memberCache.get(1780294274)
                        if (member == null) {
                            val i3 = 3 - TextUtils.indexOf("", "", 0)
                            val c = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val roundClass = ClassRegistry.loadClass(
                                i3,
                                c,
                                (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 832
                            ) as Class<*>
                            val b: Byte = 0
                            val b1: Byte = b
                            val methodName = arrayOfNulls<Any>(1)
                            decodeFromTableD(b.toInt(), b1.toShort(), (b1.toInt() or 8).toByte(), methodName)
                            member = roundClass.getMethod(
                                methodName[0] as String,
                                Any::class.java,
                                Int::class.javaPrimitiveType,
                                Any::class.java,
                                Any::class.java
                            )
                            ClassRegistry.memberCache.put(1780294274, member)
                        }
                        (member as Method).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = result
                }
                // This swap undoes the exchange made by the last round before the final XORs with
                // keys[16] and keys[17].
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor keys[16]
                state.left = state.left xor keys[17]
                val leftWord = state.left
                val rightWord = state.right
                // ushr splits each half into unsigned 16-bit chars, which are stored at
                // state.index * 2 through state.index * 2 + 3 of decoded.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                CipherState.reverseKeys(keys)
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                // The advance helper gets the state in both argument slots and is cached under
                // 1054204881. It runs after the chars are written, so each block is stored at the
                // index it was read from.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var member: Any? = ClassRegistry.memberCache.get(1054204881)
                    if (member == null) {
                        val advanceClass = ClassRegistry.loadClass(
                            Color.blue(0) + 3,
                            (29102 - (Process.myPid() shr 22)).toChar(),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 946
                        ) as Class<*>
                        val b: Byte = 0
                        val b1: Byte = b
                        val methodName = arrayOfNulls<Any>(1)
                        decodeFromTableD(b.toInt(), b1.toShort(), (b1.toInt() or 7).toByte(), methodName)
                        member = advanceClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ClassRegistry.memberCache.put(1054204881, member)
                    }
                    (member as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Trailing chars past length are dropped, so callers pass the exact length of the name
            // they expect.
            out[0] = String(decoded, 0, length)
        }

        /**
         * Produces length + 4 bytes. The first is 114 - seed, and each later byte is the previous
         * value minus the next table byte minus 15, read from offset + 4 onward. For example, seed
         * 0 with a table byte of 20 gives 114 and then 79.
         */
        private fun decodeFromTableA(offset: Byte, length: Short, seed: Byte, out: Array<Any?>) {
            var value = 114 - seed
            var position = offset + 4
            val size = length + 4
            val table = ENCODED_TABLE_A
            val bytes = ByteArray(size)
            val last = size - 1
            var index: Int
            if (table == null) {
                val start = position
                position++
                value = start + -last - 15
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // toByte keeps only the low 8 bits, and ISO_8859_1 maps each byte to exactly one
                // char, so the string has exactly size chars.
                bytes[index] = value.toByte()
                // The loop stops right after writing index last, so it reads one table byte fewer
                // than it writes.
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = table[position]
                position++
                value = value + -delta - 15
            }
        }

        /**
         * size is 1 - count * 3, which is positive only when count is at most 0. With the count 0
         * used at every call site, a single byte of value seed + 65 is written and the table is
         * never read.
         */
        private fun decodeFromTableD(count: Int, offset: Short, seed: Byte, out: Array<Any?>) {
            val table = ENCODED_TABLE_D
            val size = 1 - count * 3
            var value = seed + 65
            // position is incremented before each read, so the first table byte used is at 4 -
            // offset * 4.
            var position = 3 - offset * 4
            val bytes = ByteArray(size)
            var index: Int
            if (table == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                if (++index == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = table[position] + value
            }
        }

        /**
         * Produces 16 - length * 4 bytes, so length must be at most 3 for at least one byte. For
         * example, length 3 gives 4 bytes, while length 4 gives an empty array and the first write
         * fails.
         */
        private fun decodeFromTableB(offset: Byte, base: Short, length: Short, out: Array<Any?>) {
            val table = encodedTableB
            var position = offset * 15 + 4
            val size = 16 - length * 4
            // The first byte is 106 - base, and each later one is the previous minus the table
            // byte at position plus 2, read from offset * 15 + 4 onward.
            var value = 106 - base
            val bytes = ByteArray(size)
            val last = size - 1
            var index: Int
            if (table == null) {
                position++
                value = last - value + 2
                index = 0
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                val next = index + 1
                // The last index is checked after writing and before reading, so the table is read
                // size - 1 times.
                if (index == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table[position]
                position++
                value = value - delta + 2
                index = next
            }
        }
    }
}

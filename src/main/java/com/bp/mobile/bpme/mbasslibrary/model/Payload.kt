/*
 * Models the outcome of library calls as a sealed set of variants: objects mark completed actions
 * and data classes carry the typed response of a request. One variant, GetTransactionEvents,
 * replaces hashCode with two rounds of a table check and then returns its response's hash. In each
 * round a static timestamp is read by reflection. If the timestamp is unset or older than a fixed
 * window, the table is rebuilt through a reflected method and written back with a fresh timestamp;
 * otherwise the stored table is read. The first int values of two table slots are compared, and a
 * mismatch is passed to a reflected reporter. Class, field and method names come from the
 * companion's decode helpers, and resolved Methods are kept in ReflectionHelper.methodCache under
 * fixed integer keys.
 */
package com.bp.mobile.bpme.mbasslibrary.model

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import com.bp.mobile.bpme.mbasslibrary.model.transactions.UnlockingPumpResponse
import com.bp.mobile.bpme.mbasslibrary.model.user.DeleteAccountResponse
import java.lang.reflect.Method
import o.DecodeState
import o.EventSet
import o.EventSetReader
import o.ReflectionHelper

/**
 * Because Payload is sealed and every variant is declared inside it, a when over Payload can cover
 * each case without an else branch.
 */
sealed class Payload : Result() {
    object JwtTokenValidated : Payload()
    data class CancelVerificationBpCard(val response: CancelPhoneVerificationResponse) : Payload()
    data class ContinuePaymentAccountEnrollment(val response: SynchronyVerifyPhoneResponse) : Payload()
    object BiometricsRegistered : Payload()
    data class DeleteAccount(val response: DeleteAccountResponse) : Payload()
    object AccountDeleted : Payload()
    data class PaymentAccountBalance(val response: PaymentAccountBalanceResponse) : Payload()
    /**
     * As a data class, equals compares only response. The hashCode below is overridden but still
     * ends in response.hashCode(), so equal instances keep equal hashes.
     */
    data class GetTransactionEvents(val response: RTMDResponse) : Payload() {

        // Refreshes the cached check tables when their timestamps are stale and reports
        // mismatching values before returning the response hash.
        override fun hashCode(): Int {
            // Passed as the length argument to decodeFieldName, where the name size is 45 -
            // length, so each name decoded with b is 20 bytes long.
            val b: Byte = 25
            // First round: decides whether the stored table is stale. Any exception here,
            // including a missing field, surfaces as a bare RuntimeException with neither message
            // nor cause.
            val stale = try {
                // The if/else chain maps a positive, zero or negative volume to 1, 0 or -1, so the
                // first resolveClass argument is 2, 3 or 4. Terms shifted right by 16 give 0 for
                // any value below 65536, and terms shifted right by 8 give 0 for any value below
                // 256.
                val minVolume = AudioTrack.getMinVolume()
                val c = ReflectionHelper.resolveClass(3
                        - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 172) as Class<*>
                // Entries 19 and 22 of fieldNameTable, together with b, name the timestamp field.
                // The same three arguments name the second round's table field, which is read from
                // a class resolved with other arguments.
                val first = fieldNameTable[19]
                val second = fieldNameTable[22]
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(first.toInt(), second, b.toShort(), name)
                // The static long read here holds the time of the last rebuild; -1 is treated as
                // never rebuilt.
                val stamp = c.getField(name[0] as String).getLong(null)
                if (stamp == -1L) {
                    true
                } else {
                    // Color.blue(0) and View.MeasureSpec.getMode(0) are both 0, so the keys are
                    // 34141 and 17851. decodeChars turns these keys into a class name and the name
                    // of a no-arg static method whose Long result serves as the current time.
                    val timeClassKey = 34141 - Color.blue(0)
                    val timeClassName = arrayOfNulls<Any>(1)
                    decodeChars(timeClassKey, charArrayOf(), timeClassName)
                    val timeClass = Class.forName(timeClassName[0] as String)
                    val timeMethodKey = 17851 - View.MeasureSpec.getMode(0)
                    val timeMethodName = arrayOfNulls<Any>(1)
                    decodeChars(timeMethodKey, charArrayOf(), timeMethodName)
                    // The table is stale once more than 1963 units have passed. With stamp 1000, a
                    // time of 2964 gives 2963 < 2964, so it is stale; a time of 2963 gives false,
                    // and the stored table is kept.
                    stamp + 1963L < (timeClass.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val table: Array<*>
            // When the stamp is fresh, the table is read straight from a static field named with
            // entries 31, negated 13 and 19. These are the same arguments that name the second
            // round's timestamp field.
            if (!stale) {
                val c = ReflectionHelper.resolveClass(3 - (KeyEvent.getMaxKeyCode() shr 16),
                        (android.os.Process.myPid() shr 22).toChar(),
                        171 - ExpandableListView.getPackedPositionChild(0L)) as Class<*>
                val bs = fieldNameTable
                val first = bs[31]
                val second = (-bs[13]).toByte()
                val third = bs[19]
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(first.toInt(), second, third.toShort(), name)
                table = c.getField(name[0] as String).get(null) as Array<*>
            } else {
                // When the stamp is stale, a reflected static method taking Any is invoked with
                // this, and its Int result seeds the rebuild. Both its class name and its method
                // name come from decodeLookupName with classNameTable[5] - 1.
                val hash: Int = try {
                    val args = arrayOf<Any?>(this)
                    val first = (classNameTable[5] - 1).toByte()
                    val second = first
                    val className = arrayOfNulls<Any>(1)
                    decodeLookupName(first.toShort(), second, second, className)
                    val c = Class.forName(className[0] as String)
                    val third = (classNameTable[5] - 1).toByte()
                    val fourth = classNameTable[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeLookupName(third.toShort(), fourth, fourth, methodName)
                    c.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflection wraps thrown exceptions, so the cause is rethrown when present to
                    // surface the underlying error; otherwise the caught Throwable itself
                    // propagates. Every reflective call below is guarded by the same pattern.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Rebuilds the table by calling a static (Int, Int) method with the hash and 0.
                // The Method is resolved once and then served from methodCache under -359819679,
                // so later rebuilds skip the name decoding.
                val refreshed: Array<*> = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = 0
                    args[0] = hash
                    var method = ReflectionHelper.methodCache.get(-359819679)
                    if (method == null) {
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        val c = ReflectionHelper.resolveClass(4 - elapsedRealtimeNanos.compareTo(0L),
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                172 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>
                        val first = fieldNameTable[51]
                        val third = fieldNameTable[51]
                        val name = arrayOfNulls<Any>(1)
                        decodeFieldName(first.toInt(), (first + 2).toByte(), third.toShort(), name)
                        // The method name comes from fieldNameTable[51], with that entry + 2 as
                        // the offset. The second round resolves its (Context, Int) method with the
                        // same decoded name on another class.
                        method = c.getMethod(name[0] as String, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-359819679, method)
                    }
                    (method as Method).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // The new table is written to the static field that the fresh path reads, so calls
                // within the window reuse it instead of rebuilding.
                val tableClass = ReflectionHelper.resolveClass(3
                        - ExpandableListView.getPackedPositionGroup(0L), Color.red(0).toChar(), 172 - Color.red(0)) as Class<*>
                val bs = fieldNameTable
                val first = bs[31]
                val second = (-bs[13]).toByte()
                val third = bs[19]
                val tableName = arrayOfNulls<Any>(1)
                decodeFieldName(first.toInt(), second, third.toShort(), tableName)
                tableClass.getField(tableName[0] as String).set(null, refreshed)
                table = refreshed
                val now: Long = try {
                    // AndroidCharacter.getMirror('0') returns '0' itself (code 48), so 48 + 34093
                    // gives 34141. uptimeMillis is positive, so compareTo gives 1 and the method
                    // key is 17851, the same pair the staleness check used.
                    val timeClassKey = AndroidCharacter.getMirror('0').code + 34093
                    val timeClassName = arrayOfNulls<Any>(1)
                    decodeChars(timeClassKey, charArrayOf(), timeClassName)
                    val timeClass = Class.forName(timeClassName[0] as String)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val timeMethodKey = uptimeMillis.compareTo(0L) + 17850
                    val timeMethodName = arrayOfNulls<Any>(1)
                    decodeChars(timeMethodKey, charArrayOf(), timeMethodName)
                    timeClass.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                // The stamp is written only after the table. If this part fails, the old stamp
                // stays and the next call rebuilds again.
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val stampClass = ReflectionHelper.resolveClass(4
                        - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                        (-1 - ImageFormat.getBitsPerPixel(0)).toChar(), 171 - android.os.Process.getGidForName("")) as Class<*>
                val bs1 = fieldNameTable
                val fourth = bs1[19]
                val fifth = bs1[22]
                val stampName = arrayOfNulls<Any>(1)
                decodeFieldName(fourth.toInt(), fifth, b.toShort(), stampName)
                stampClass.getField(stampName[0] as String).set(null, now)
            }
            // The table must hold IntArrays at indices 0 and 1, and only element 0 of each is
            // compared. A null, short or differently typed entry throws before any report is made.
            val expected = (table[1] as IntArray)[0]
            val actual = (table[0] as IntArray)[0]
            if (actual != expected) {
                // On a mismatch the table must also hold Strings at indices 2 through 8. All seven
                // are collected in order, and a missing or non-String entry throws.
                val list: MutableList<String> = ArrayList()
                list.add(table[2] as String)
                list.add(table[3] as String)
                list.add(table[4] as String)
                list.add(table[5] as String)
                list.add(table[6] as String)
                list.add(table[7] as String)
                list.add(table[8] as String)
                // The third constructor argument is 1 in this round and 4 in the second.
                // EventSetReader.read runs on the set before its packed value and details are
                // taken.
                val set = EventSet(actual, expected, 1, list)
                EventSetReader.read(set)
                // The upper 32 bits of packedValue are shifted down and masked to drop sign
                // extension, then bit 32 is set. A packedValue of -1 gives 0xFFFFFFFF and then
                // 0x1FFFFFFFF; 0x700000000 gives 0x100000007.
                val packed = set.packedValue() shr 32 and 0xffffffffL or 0x100000000L
                // The report's receiver comes from a no-arg static method. Its Method is cached
                // under 132409889, a key shared with the second round, so whichever round resolves
                // it first fixes the class used by both.
                val reporter: Any? = try {
                    var method = ReflectionHelper.methodCache.get(132409889)
                    if (method == null) {
                        val classKey = 17 - (KeyEvent.getMaxKeyCode() shr 16)
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = (ReflectionHelper.resolveClass(classKey,
                                (1 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                                1239 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)) as Class<*>)
                                .getMethod("IconCompatParcelizer")
                        ReflectionHelper.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details: List<String> = set.details
                // Calls the receiver's (Int, Long, List, String) method with the constant
                // -176813234, the packed value, the set's details and a null String. The return
                // value is ignored, and the Method is shared with the second round under key
                // 1767713083.
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = packed
                    args[0] = -176813234
                    var method = ReflectionHelper.methodCache.get(1767713083)
                    if (method == null) {
                        method = (ReflectionHelper.resolveClass(13 - TextUtils.indexOf("", '0', 0, 0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 1225) as Class<*>)
                                .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        ReflectionHelper.methodCache.put(1767713083, method)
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
            // The second round has the same shape as the first but uses a window of 2001. The
            // field names of its table and timestamp are swapped relative to the first round.
            val secondStale = try {
                val classKey = 34 - ExpandableListView.getPackedPositionType(0L)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val c = ReflectionHelper.resolveClass(classKey,
                        (elapsedRealtimeNanos.compareTo(0L) + 10498).toChar(), View.getDefaultSize(0, 0) + 119) as Class<*>
                val first = fieldNameTable[31]
                val second = (-fieldNameTable[13]).toByte()
                val third = fieldNameTable[19]
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(first.toInt(), second, third.toShort(), name)
                val stamp = c.getField(name[0] as String).getLong(null)
                if (stamp == -1L) {
                    true
                } else {
                    // View.MeasureSpec.makeMeasureSpec(0, 0) is 0, so the class key is again
                    // 34141.
                    val timeClassKey = View.MeasureSpec.makeMeasureSpec(0, 0) + 34141
                    val timeClassName = arrayOfNulls<Any>(1)
                    decodeChars(timeClassKey, charArrayOf(), timeClassName)
                    val timeClass = Class.forName(timeClassName[0] as String)
                    val timeMethodKey = 17850 - android.os.Process.getGidForName("")
                    val timeMethodName = arrayOfNulls<Any>(1)
                    decodeChars(timeMethodKey, charArrayOf(), timeMethodName)
                    // The table is stale when stamp + 2001 is below the current time. For stamp
                    // 500 and time 2502, the sum 2501 is smaller, so the table is rebuilt.
                    stamp + 2001L < (timeClass.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val secondTable: Array<*>
            // When the stamp is fresh, the table is read from the field whose name the first round
            // used for its timestamp.
            if (!secondStale) {
                val classKey = 34 - Color.alpha(0)
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val c = ReflectionHelper.resolveClass(classKey,
                        (packedPositionForGroup.compareTo(0L) + 10499).toChar(),
                        zoomControlsTimeout.compareTo(0L) + 118) as Class<*>
                val bs = fieldNameTable
                val first = bs[19]
                val second = bs[22]
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(first.toInt(), second, b.toShort(), name)
                secondTable = c.getField(name[0] as String).get(null) as Array<*>
            } else {
                // A rebuild in this round needs a Context. It is taken from a reflected no-arg
                // static method and narrowed to its application context.
                val contextClassKey = 26879 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val contextClassName = arrayOfNulls<Any>(1)
                decodeChars(contextClassKey, charArrayOf(), contextClassName)
                val contextClass = Class.forName(contextClassName[0] as String)
                val contextMethodKey = 14176 - TextUtils.indexOf("", '0')
                val contextMethodName = arrayOfNulls<Any>(1)
                decodeChars(contextMethodKey, charArrayOf(), contextMethodName)
                var context = contextClass.getMethod(contextMethodName[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                // Without a Context the method returns the response hash at once. No table is
                // rebuilt, no stamp is written and the second comparison is skipped, so the next
                // call tries again.
                if (context == null) {
                    return response.hashCode()
                }
                // Computes the same hash as the first round, through the same decoded class and
                // method.
                val hash: Int = try {
                    val args = arrayOf<Any?>(this)
                    val first = (classNameTable[5] - 1).toByte()
                    val second = first
                    val className = arrayOfNulls<Any>(1)
                    decodeLookupName(first.toShort(), second, second, className)
                    val c = Class.forName(className[0] as String)
                    val third = (classNameTable[5] - 1).toByte()
                    val fourth = classNameTable[5]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeLookupName(third.toShort(), fourth, fourth, methodName)
                    c.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // Here the rebuild method takes (Context, Int) and receives the context and the
                // hash. It is cached under its own key, -1701167787.
                val refreshed: Array<*> = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = hash
                    args[0] = context
                    var method = ReflectionHelper.methodCache.get(-1701167787)
                    if (method == null) {
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        val classKey = packedPositionForChild.compareTo(0L) + 35
                        val classChar = (10499 - View.MeasureSpec.getMode(0)).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val c = ReflectionHelper.resolveClass(classKey, classChar,
                                120 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)) as Class<*>
                        val first = fieldNameTable[51]
                        val third = fieldNameTable[51]
                        val name = arrayOfNulls<Any>(1)
                        decodeFieldName(first.toInt(), (first + 2).toByte(), third.toShort(), name)
                        method = c.getMethod(name[0] as String, Context::class.java, Int::class.javaPrimitiveType)
                        ReflectionHelper.methodCache.put(-1701167787, method)
                    }
                    (method as Method).invoke(null, *args) as Array<*>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val tableClassKey = 35 - zoomControlsTimeout.compareTo(0L)
                val tableClassChar = (10499 - KeyEvent.normalizeMetaState(0)).toChar()
                val complexToFloat = TypedValue.complexToFloat(0)
                val tableClass = ReflectionHelper.resolveClass(tableClassKey, tableClassChar,
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 119) as Class<*>
                val bs = fieldNameTable
                val first = bs[19]
                val second = bs[22]
                val tableName = arrayOfNulls<Any>(1)
                decodeFieldName(first.toInt(), second, b.toShort(), tableName)
                // As in the first round, the table is stored before the stamp, so a failed stamp
                // write leaves this round stale for the next call.
                tableClass.getField(tableName[0] as String).set(null, refreshed)
                secondTable = refreshed
                val now: Long = try {
                    val timeClassKey = 34140 - ExpandableListView.getPackedPositionChild(0L)
                    val timeClassName = arrayOfNulls<Any>(1)
                    decodeChars(timeClassKey, charArrayOf(), timeClassName)
                    val timeClass = Class.forName(timeClassName[0] as String)
                    val timeMethodKey = 17851 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val timeMethodName = arrayOfNulls<Any>(1)
                    decodeChars(timeMethodKey, charArrayOf(), timeMethodName)
                    timeClass.getDeclaredMethod(timeMethodName[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampClass = ReflectionHelper.resolveClass((ViewConfiguration.getLongPressTimeout()
                        shr 16) + 34, (Color.blue(0) + 10499).toChar(), TextUtils.lastIndexOf("", '0', 0) + 120) as Class<*>
                val bs1 = fieldNameTable
                val third = bs1[31]
                val fourth = (-bs1[13]).toByte()
                val fifth = bs1[19]
                val stampName = arrayOfNulls<Any>(1)
                decodeFieldName(third.toInt(), fourth, fifth.toShort(), stampName)
                stampClass.getField(stampName[0] as String).set(null, now)
            }
            // The second comparison reads the same two IntArray slots but collects no strings and
            // uses the three-argument EventSet constructor.
            val secondExpected = (secondTable[1] as IntArray)[0]
            val secondActual = (secondTable[0] as IntArray)[0]
            if (secondActual != secondExpected) {
                val set = EventSet(secondActual, secondExpected, 4)
                EventSetReader.read(set)
                // OR-ing with 0x500000000 sets bits 32 and 34 rather than bit 32 alone. A shifted
                // value of 7 becomes 0x500000007.
                val packed = set.packedValue() shr 32 and 0xffffffffL or 0x500000000L
                // This uses the same cache key as the first round, so when the reporter was
                // already resolved there, this class lookup is skipped.
                val reporter: Any? = try {
                    var method = ReflectionHelper.methodCache.get(132409889)
                    if (method == null) {
                        method = (ReflectionHelper.resolveClass((android.os.Process.getThreadPriority(0)
                                + 20 shr 6) + 17, TextUtils.indexOf("", "", 0).toChar(),
                                1238 - TextUtils.lastIndexOf("", '0', 0)) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionHelper.methodCache.put(132409889, method)
                    }
                    (method as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details: List<String> = set.details
                try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = null
                    args[2] = details
                    args[1] = packed
                    args[0] = -176813234
                    var method = ReflectionHelper.methodCache.get(1767713083)
                    if (method == null) {
                        method = (ReflectionHelper.resolveClass(14
                                - (ViewConfiguration.getEdgeSlop() shr 16),
                                (-1 - ImageFormat.getBitsPerPixel(0)).toChar(), 1225 - TextUtils.indexOf("", "")) as Class<*>)
                                .getMethod("MediaBrowserCompat\$CustomActionResultReceiver", Int::class.javaPrimitiveType,
                                        Long::class.javaPrimitiveType, List::class.java, String::class.java)
                        ReflectionHelper.methodCache.put(1767713083, method)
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
            // Every path that does not throw ends in response.hashCode(), so the checks never
            // change the hash value.
            return response.hashCode()
        }

        companion object {
            @JvmField
            val methodNameTable: ByteArray = byteArrayOf()

            @JvmField
            val methodNameSeed: Int = 32

            @JvmField
            val fieldNameTable: ByteArray = byteArrayOf()

            @JvmField
            val fieldNameSeed: Int = 195

            private var classNameTable: ByteArray = byteArrayOf()

            @JvmField
            val classNameSeed: Int = 59

            /**
             * charKey XOR the fixed constant forms the mask applied to every value in decodeChars.
             * Because charKey is a var, any change alters every string decoded afterward.
             */
            private var charKey: Long = -6553985496691052263L

            /**
             * Writes its result to out[0] instead of returning it, the same out-parameter style as
             * the other decoders. The first pass turns each char into a Long through a reflected
             * method and masks it with the key. The second pass keeps the low 16 bits of each Long
             * as a Char, so the result has as many chars as cs.
             */
            private fun decodeChars(key: Int, cs: CharArray, out: Array<Any?>) {
                val state = DecodeState()
                state.key = key
                val length = cs.size
                val ls = LongArray(length)
                state.index = 0
                // Nothing in this loop increments state.index; the loop relies on the reflected
                // step method below to advance it.
                while (state.index < cs.size) {
                    val i = state.index
                    val c = cs[state.index]
                    // The per-char method receives the char code and the shared state twice. It is
                    // cached under 1508085522, so its name is resolved only once.
                    val longValue: Long = try {
                        val args = arrayOfNulls<Any>(3)
                        args[2] = state
                        args[1] = state
                        args[0] = c.code
                        var method = ReflectionHelper.methodCache.get(1508085522)
                        if (method == null) {
                            method = (ReflectionHelper.resolveClass((ViewConfiguration.getScrollBarSize() shr 8)
                                    + 24, (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                                    TextUtils.lastIndexOf("", '0') + 1281) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(1508085522, method)
                        }
                        (method as Method).invoke(null, *args) as Long
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    ls[i] = longValue xor (charKey xor -0x6a210e025676fbf2L)
                    // Advances the shared state. The same step Method, cached under 15420553,
                    // drives both passes.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionHelper.methodCache.get(15420553)
                        if (method == null) {
                            val stepClass = ReflectionHelper.resolveClass(56 - TextUtils.getOffsetBefore("", 0),
                                    (63040 - (ViewConfiguration.getWindowTouchSlop() shr 8)).toChar(),
                                    View.MeasureSpec.getSize(0) + 678) as Class<*>
                            // start -1 and step 0 are passed, with length 0, so decodeMethodName
                            // builds a one-byte name without reading its table.
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toInt(), second.toShort(), name)
                            method = stepClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(15420553, method)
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
                // The second pass resets the index to 0 and again advances it only through the
                // step method.
                val chars = CharArray(length)
                state.index = 0
                while (state.index < cs.size) {
                    // toInt followed by toChar keeps only the low 16 bits of each masked Long.
                    chars[state.index] = ls[state.index].toInt().toChar()
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = state
                        args[0] = state
                        var method = ReflectionHelper.methodCache.get(15420553)
                        if (method == null) {
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            val stepClass = ReflectionHelper.resolveClass(elapsedRealtime.compareTo(0L) + 55,
                                    ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 63040).toChar(),
                                    678 - (ViewConfiguration.getDoubleTapTimeout() shr 16)) as Class<*>
                            val first: Byte = -1
                            val second = (first + 1).toByte()
                            val name = arrayOfNulls<Any>(1)
                            decodeMethodName(first.toShort(), second.toInt(), second.toShort(), name)
                            method = stepClass.getMethod(name[0] as String, Any::class.java, Any::class.java)
                            ReflectionHelper.methodCache.put(15420553, method)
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

            /**
             * Builds a name of 45 - length bytes as a running sum. The first byte is first + 73,
             * and each later byte adds fieldNameTable[index] - 15, with index starting just after
             * offset + 4. For first 0, offset 0 and length 43, the name has 2 bytes: 73, then 73 +
             * table[5] - 15.
             */
            private fun decodeFieldName(first: Int, offset: Byte, length: Short, out: Array<Any?>) {
                var index = offset + 4
                val bs: ByteArray? = fieldNameTable
                var value = first + 73
                // length must be below 45. A size of 0 fails at the first write, and a negative
                // size fails when the array is created.
                val size = 45 - length
                val bytes = ByteArray(size)
                val last = size - 1
                if (bs == null) {
                    value = value + index - 15
                }
                var position = 0
                while (true) {
                    // toByte keeps the low 8 bits, so sums wrap. ISO-8859-1 then maps each byte to
                    // one char with the same code.
                    bytes[position] = value.toByte()
                    if (position == last) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    index++
                    position++
                    value = value + bs!![index] - 15
                }
            }

            /**
             * size is 1 - 2 * length, so length must be 0 or below. index is incremented before
             * each read, so the first table entry added is start + 5, and entries are added with
             * no constant offset.
             */
            private fun decodeMethodName(start: Short, step: Int, length: Short, out: Array<Any?>) {
                val bs: ByteArray? = methodNameTable
                var value = step * 4 + 106
                var index = start + 4
                val size = 1 - length * 2
                val bytes = ByteArray(size)
                val last = size - 1
                if (bs == null) {
                    value += last
                }
                var position = 0
                while (true) {
                    index++
                    bytes[position] = value.toByte()
                    val next = position + 1
                    if (position == last) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    value += bs!![index]
                    position = next
                }
            }

            /**
             * Builds length * 2 + 16 bytes. The first byte is 106 - first, and each later byte
             * subtracts classNameTable[index] and adds 2, with index starting at 19 - offset * 15.
             * For offset 1, reading starts at entry 4; for length 3, the name has 22 bytes.
             */
            private fun decodeLookupName(length: Short, offset: Byte, first: Byte, out: Array<Any?>) {
                var index = 19 - offset * 15
                var value = 106 - first
                val bs: ByteArray? = classNameTable
                val size = length * 2 + 16
                val bytes = ByteArray(size)
                if (bs == null) {
                    index++
                    value = value - size + 2
                }
                var position = 0
                while (true) {
                    val next = position + 1
                    bytes[position] = value.toByte()
                    // Stops when next equals size, so the table is read size - 1 times.
                    if (next == size) {
                        out[0] = String(bytes, Charsets.ISO_8859_1)
                        return
                    }
                    val current = bs!![index]
                    index++
                    position = next
                    value = value - current + 2
                }
            }
        }
    }
    /**
     * The remaining variants add no behaviour: data classes take equals and hashCode from their
     * single property, and objects compare by identity.
     */
    data class PreAuthorize(val response: PreAuthorizeResponse) : Payload()
    data class MobileFuelTransaction(val response: UnlockingPumpResponse.MobileFuelTransactionResponse) : Payload()
    object TransactionCanceled : Payload()
    data class ReceiptsDetails(val response: List<ReceiptDetailsResponse>) : Payload()
    data class PaymentInstruments(val response: List<com.bp.mobile.bpme.mbasslibrary.model.PaymentInstruments>) : Payload()
    data class CreditCardAdded(val response: AddCreditCardResponse) : Payload()
    object UnverifiedCardAdded : Payload()
    data class UnverifiedLoyaltyAdded(val response: AddUnverifiedLoyaltyResponse) : Payload()
    data class PaymentCardUpdated(val response: UpdatePaymentCardResponse) : Payload()
    data class FuelCardAdded(val response: AddFuelCardResponse) : Payload()
    data class FuelCardUpdated(val response: UpdateFuelCardResponse) : Payload()
    data class PayPalAccountAdded(val response: AddPayPalAccountResponse) : Payload()
    data class CardinalInitialised(val consumerID: String) : Payload()
    data class GenerateBraintreeToken(val response: GenerateBraintreeTokenResponse) : Payload()
    data class CcaContinue(val response: CcaContinueResponse) : Payload()
    data class Generate3DSToken(val response: Generate3DSTokenResponse) : Payload()
    data class GetTenderTypes(val response: List<SupportedTenderTypesResponse>) : Payload()
    data class StoreLocator(val response: List<StoreResponse>) : Payload()
    data class SiteDetails(val response: SiteDetailsResponse) : Payload()
}

/*
 * Builds mock responses for a payment-card update by reading bundled JSON files, parsing them with
 * the Gson instance from MockDataUtils and wrapping the result in Payload or ResponseError types.
 * Only the plain success response runs a check first. That check reuses a values array held in a
 * static field of a reflectively loaded class while its stored time is recent, or else recomputes
 * it from the application context and a hash of this object and stores it with the current time.
 * It reports through IntegrityReporter and a reflectively obtained reporter when the array's two
 * stored ints differ. Names of the classes, methods and fields it reaches are produced at run time
 * by the decode helpers, and each resolved Method is kept in ReflectionRegistry.methodCache under
 * a fixed int key so lookups happen once.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.bp.mobile.bpme.mbasslibrary.model.ErrorResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardResponse
import runtime.DecodeState
import runtime.IntegrityReport
import runtime.IntegrityReporter
import runtime.ReflectionRegistry
import java.io.IOException
import java.lang.reflect.Method

class UpdatePaymentCardMockData {
    companion object {

        /**
         * Source bytes for decodeStringB, which first reads this array at index i + 5 and onward.
         */
        @JvmField
        val emptyBytes = byteArrayOf()
        const val xorKeyA = 130
        /**
         * Source bytes for decodeStringA; its element 6 is also read to derive the arguments
         * passed to decodeStringA in loadSuccessResponse.
         */
        @JvmField
        val keyBytes = byteArrayOf()
        const val keyOffset = 59
        /**
         * Source bytes for decodeStringC; its element 5 supplies the arguments passed to
         * decodeStringC when the hash is computed.
         */
        private var encodedBytes = byteArrayOf()
        const val xorKeyB = 180
        /**
         * Used twice by decodeWithKey: XORed with a constant to seed DecodeState.decode, and
         * passed unchanged as the key argument of the per-character step.
         */
        private var seed: Long = 8075228235571454344L

        private const val UPDATE_PAYMENT_CARD_SUCCESS_FILE = "update_payment_card_success_response.json"
        private const val AUPDATE_PAYMENT_SUCCESS_ANOTHER_CODE_FILE = "update_payment_card_success_with_another_code_response.json"
        private const val UPDATE_PAYMENT_ERROR_PAYDIANT_FILE = "update_payment_card_error_paydiant.json"

        /**
         * JvmStatic on these accessors lets Java callers invoke them on the class itself rather
         * than through Companion.
         */
        @JvmStatic
        fun getResponseWithUpdatePaymentCardSuccess(): Payload.PaymentCardUpdated = loadSuccessResponse()

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithUpdatePaymentCardSuccessWithAnotherCode(): Payload.PaymentCardUpdated =
            loadSuccessWithAnotherCodeResponse()

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseWithPaydiantError(): ResponseError.HttpError = loadPaydiantError()

        /**
         * Runs the check block to completion or early exit, then always parses the success JSON;
         * the check can only change the outcome by throwing.
         */
        private fun loadSuccessResponse(): Payload.PaymentCardUpdated {
            // Integrity check: reuses or recomputes stored values and reports a mismatch reflectively
            run check@{
                // Evaluates to the stored values array when a fresh one exists, or to null when it
                // must be recomputed below.
                var values: Array<Any?>? = run cached@{
                    try {
                        val holderClass = ReflectionRegistry.loadClass(
                            TextUtils.indexOf("", '0') + 16,
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                            603 - TextUtils.getOffsetBefore("", 0)
                        ) as Class<*>
                        val b = (keyBytes[6] - 1).toByte()
                        val b1 = keyBytes[6]
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeStringA(b.toInt(), (b.toInt() or 0x12).toByte(), b1.toInt(), fieldName)
                        // Static long field read with a null receiver; it holds the time at which
                        // the values array was last stored.
                        val timestamp = holderClass.getField(fieldName[0] as String).getLong(null)
                        // A stored time of -1 means nothing has been stored yet, so the cache is
                        // treated as empty.
                        if (timestamp == -1L) {
                            return@cached null
                        }
                        val className = arrayOfNulls<Any>(1)
                        decodeWithKey(SystemClock.currentThreadTimeMillis().compareTo(-1L), charArrayOf(), className)
                        val clockClass = Class.forName(className[0] as String)
                        val methodName = arrayOfNulls<Any>(1)
                        decodeWithKey((ViewConfiguration.getScrollDefaultDelay() shr 16) + 1, charArrayOf(), methodName)
                        // Cached values expire once the current clock reading exceeds the stored
                        // time by more than 2030 of that clock's units; at exactly 2030 they are
                        // still reused.
                        if (timestamp + 2030L < (clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long)) {
                            return@cached null
                        }
                    } catch (e: Exception) {
                        // Any reflection or cast failure while probing the cache surfaces as a
                        // RuntimeException with no message or cause.
                        throw RuntimeException()
                    }
                    // Reached only when the stored time is valid and recent; the array is read
                    // from a static field, and the cast assumes it was written by the store step
                    // below.
                    val holderClass = ReflectionRegistry.loadClass(
                        TextUtils.indexOf("", "") + 15,
                        (-1 - TextUtils.indexOf("", '0')).toChar(),
                        android.os.Process.getGidForName("") + 604
                    ) as Class<*>
                    val b = keyBytes[6]
                    val b1 = (-b).toByte()
                    val fieldName = arrayOfNulls<Any>(1)
                    decodeStringA(b.toInt(), b1, (b1 + 1).toByte().toInt(), fieldName)
                    holderClass.getField(fieldName[0] as String).get(null) as Array<Any?>
                }
                // Recomputes the values when nothing is cached, the stored time is -1, or the
                // cache has expired.
                if (values == null) {
                    val scrollFriction = ViewConfiguration.getScrollFriction()
                    val providerName = arrayOfNulls<Any>(1)
                    decodeWithKey(
                        if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1,
                        charArrayOf(),
                        providerName
                    )
                    val providerClass = Class.forName(providerName[0] as String)
                    val getterName = arrayOfNulls<Any>(1)
                    decodeWithKey(TextUtils.indexOf("", "", 0) + 1, charArrayOf(), getterName)
                    // Context comes from a static no-arg method; the application context is
                    // preferred so no shorter-lived context is kept by the computation.
                    var context = providerClass.getMethod(getterName[0] as String).invoke(null) as Context?
                    if (context != null) {
                        context = context.applicationContext
                    }
                    // Without a context the check is skipped entirely and the caller still
                    // receives the parsed success response.
                    if (context == null) {
                        return@check
                    }
                    // Hashes this companion object through a static method taking Any; the
                    // resulting Int is the second argument of the compute call below.
                    val hash = try {
                        val args = arrayOf<Any?>(this)
                        val b = (encodedBytes[5] + 1).toByte()
                        val className = arrayOfNulls<Any>(1)
                        decodeStringC(b.toShort(), b, b.toShort(), className)
                        val hashClass = Class.forName(className[0] as String)
                        val b2 = (-encodedBytes[5]).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeStringC(b2.toShort(), b2, (b2 - 1).toByte().toShort(), methodName)
                        hashClass.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions in InvocationTargetException, so the
                        // underlying cause is rethrown to give callers the real failure.
                        throw e.cause ?: e
                    }
                    values = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = hash
                        args[0] = context
                        // Looks up the compute method under a fixed key first, so class loading
                        // and name decoding happen only on the first recompute.
                        var method = ReflectionRegistry.methodCache.get(1426529776)
                        if (method == null) {
                            val computeClass = ReflectionRegistry.loadClass(
                                14 - ImageFormat.getBitsPerPixel(0),
                                Drawable.resolveOpacity(0, 0).toChar(),
                                TextUtils.getOffsetAfter("", 0) + 603
                            ) as Class<*>
                            val b = keyBytes[6]
                            val b1 = (-b).toByte()
                            val methodName = arrayOfNulls<Any>(1)
                            decodeStringA(b.toInt(), b1, (b1 + 1).toByte().toInt(), methodName)
                            method = computeClass.getMethod(
                                methodName[0] as String,
                                Context::class.java,
                                Int::class.javaPrimitiveType
                            )
                            ReflectionRegistry.methodCache.put(1426529776, method)
                        }
                        (method as Method).invoke(null, *args) as Array<Any?>
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val valuesHolderClass = ReflectionRegistry.loadClass(
                        (ViewConfiguration.getTapTimeout() shr 16) + 15,
                        View.getDefaultSize(0, 0).toChar(),
                        603 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                    ) as Class<*>
                    val b = keyBytes[6]
                    val b1 = (-b).toByte()
                    val valuesFieldName = arrayOfNulls<Any>(1)
                    decodeStringA(b.toInt(), b1, (b1 + 1).toByte().toInt(), valuesFieldName)
                    // Values are stored before the time stamp so that a valid stored time never
                    // points at an array that was not written.
                    valuesHolderClass.getField(valuesFieldName[0] as String).set(null, values)
                    // Current time from the same reflectively resolved clock call used for the
                    // expiry test, so both readings share one unit.
                    val now = try {
                        val className = arrayOfNulls<Any>(1)
                        decodeWithKey(-TextUtils.lastIndexOf("", '0', 0, 0), charArrayOf(), className)
                        val clockClass = Class.forName(className[0] as String)
                        val methodName = arrayOfNulls<Any>(1)
                        decodeWithKey(-TextUtils.lastIndexOf("", '0'), charArrayOf(), methodName)
                        clockClass.getDeclaredMethod(methodName[0] as String).invoke(null) as Long
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val scrollFriction1 = ViewConfiguration.getScrollFriction()
                    val timestampHolderClass = ReflectionRegistry.loadClass(
                        16 - SystemClock.elapsedRealtimeNanos().compareTo(0L),
                        (-1 - MotionEvent.axisFromString("")).toChar(),
                        (if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1) + 602
                    ) as Class<*>
                    val b2 = (keyBytes[6] - 1).toByte()
                    val b3 = keyBytes[6]
                    val timestampFieldName = arrayOfNulls<Any>(1)
                    decodeStringA(b2.toInt(), (b2.toInt() or 0x12).toByte(), b3.toInt(), timestampFieldName)
                    // Recording the time makes later calls within the expiry window reuse the
                    // values instead of recomputing them.
                    timestampHolderClass.getField(timestampFieldName[0] as String).set(null, now)
                }
                // values[0] and values[1] are expected to be IntArrays and values[2] and values[3]
                // Strings; only the first element of each IntArray is compared.
                val expected = (values[1] as IntArray)[0]
                val actual = (values[0] as IntArray)[0]
                if (actual != expected) {
                    val list = ArrayList<String>()
                    list.add(values[2] as String)
                    list.add(values[3] as String)
                    // The two strings form the report details; 32 is passed through as given.
                    val report = IntegrityReport(actual, expected, 32, list)
                    IntegrityReporter.report(report)
                    // Moves the high 32 bits of report.code into the low half and sets bits 32 and
                    // 33, e.g. a report code of 0x0000000500000007 yields 0x300000005.
                    val code = (report.code shr 32) and 0xffffffffL or 0x300000000L
                    // Obtains the receiver for the delivery call from a static no-arg method,
                    // cached under its own key.
                    val reporter: Any? = try {
                        var method = ReflectionRegistry.methodCache.get(132409889)
                        if (method == null) {
                            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                            method = (ReflectionRegistry.loadClass(
                                Color.blue(0) + 17,
                                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                                1239 - packedPositionForGroup.compareTo(0L)
                            ) as Class<*>).getMethod("IconCompatParcelizer")
                            ReflectionRegistry.methodCache.put(132409889, method)
                        }
                        (method as Method).invoke(null)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val details = report.details
                    // Delivers a fixed int, the derived code, the details list and a null String
                    // to an instance method on the reporter, in that argument order.
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = null
                        args[2] = details
                        args[1] = code
                        args[0] = -812038757
                        var method = ReflectionRegistry.methodCache.get(1767713083)
                        if (method == null) {
                            method = (ReflectionRegistry.loadClass(
                                SystemClock.currentThreadTimeMillis().compareTo(-1L) + 13,
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                TextUtils.indexOf("", '0', 0) + 1226
                            ) as Class<*>).getMethod(
                                "MediaBrowserCompat\$CustomActionResultReceiver",
                                Int::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                List::class.java,
                                String::class.java
                            )
                            ReflectionRegistry.methodCache.put(1767713083, method)
                        }
                        (method as Method).invoke(reporter, *args)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }

            // The check above never alters this parse, so every call that does not throw returns
            // the same success payload.
            val builder = MockDataUtils.provideGsonBuilder()
            val jsonStr = MockDataUtils.readFileToString(UPDATE_PAYMENT_CARD_SUCCESS_FILE)
            val paymentCardUpdated = builder.fromJson(jsonStr, UpdatePaymentCardResponse::class.java)
            return Payload.PaymentCardUpdated(paymentCardUpdated)
        }

        /**
         * Same parse as the plain success path but from the alternate-code file, with no check
         * beforehand.
         */
        private fun loadSuccessWithAnotherCodeResponse(): Payload.PaymentCardUpdated {
            val builder = MockDataUtils.provideGsonBuilder()
            val jsonStr = MockDataUtils.readFileToString(AUPDATE_PAYMENT_SUCCESS_ANOTHER_CODE_FILE)
            val paymentCardUpdated = builder.fromJson(jsonStr, UpdatePaymentCardResponse::class.java)
            return Payload.PaymentCardUpdated(paymentCardUpdated)
        }

        /**
         * The status 500 and its reason text are fixed here; only the error body comes from the
         * JSON file.
         */
        private fun loadPaydiantError(): ResponseError.HttpError {
            val builder = MockDataUtils.provideGsonBuilder()
            val jsonStr = MockDataUtils.readFileToString(UPDATE_PAYMENT_ERROR_PAYDIANT_FILE)
            val paydiantError = builder.fromJson(jsonStr, ErrorResponse::class.java)
            return ResponseError.HttpError(500, "Internal Server Error", paydiantError)
        }

        /**
         * Builds a string of 20 - i * 15 bytes from keyBytes; e.g. i = 1 gives 5 bytes. The first
         * byte is 119 - j * 46, and each later byte subtracts the next source byte, read from
         * index b + 5 onward.
         */
        private fun decodeStringA(j: Int, b: Byte, i: Int, objArr: Array<Any?>) {
            val length = 20 - i * 15
            val source = keyBytes
            var value = 119 - j * 46
            var index = b + 4
            val array = ByteArray(length)
            var position = -1
            val last = length - 1
            if (source == null) {
                value = index + -last
                position = -1
            }
            while (true) {
                position++
                index++
                array[position] = value.toByte()
                if (position == last) {
                    // The deprecated String(byte[], int hibyte) constructor with hibyte 0 maps
                    // each byte to the char 0 to 255 with the same unsigned value.
                    objArr[0] = java.lang.String(array, 0).toString()
                    return
                }
                // The decrement is applied only after the length check, so the last source index
                // read is b + 4 + (length - 1).
                value += -source[index]
            }
        }

        /**
         * Builds a string of 1 - b * 3 bytes from emptyBytes; e.g. b = 0 gives a single byte equal
         * to s + 117, with no source byte read. Each later byte adds the next source byte to the
         * previous value.
         */
        private fun decodeStringB(i: Int, b: Byte, s: Short, objArr: Array<Any?>) {
            var value = s + 117
            val source = emptyBytes
            val length = 1 - b * 3
            var index = i + 4
            val array = ByteArray(length)
            val last = length - 1
            var position: Int
            if (source == null) {
                position = 0
                value = last + value
            } else {
                position = 0
            }
            while (true) {
                array[position] = value.toByte()
                index++
                val next = position + 1
                if (position == last) {
                    objArr[0] = java.lang.String(array, 0).toString()
                    return
                }
                // The source is read only when more bytes remain; the first read is at index i +
                // 5.
                val delta = source[index]
                position = next
                value += delta
            }
        }

        /**
         * Decodes a string from the seeded char array: chars 0 to 3 act as a rotating mask, every
         * later char is replaced through a reflective per-char call, and only chars from index 4
         * form the result.
         */
        private fun decodeWithKey(i: Int, cArr: CharArray, objArr: Array<Any?>) {
            val state = DecodeState()
            // Argument i is passed straight to DecodeState.decode along with the seeded key and
            // cArr; the returned array's length sets how many chars are processed.
            val chars = DecodeState.decode(seed xor 0x23866a01b5cf364dL, cArr, i)
            state.index = 4
            while (state.index < chars.size) {
                state.offset = state.index - 4
                val position = state.index
                // Each char is XORed with the mask char at index % 4; e.g. index 9 uses mask char
                // 1.
                val mixed = (chars[state.index].code xor chars[state.index % 4].code).toLong()
                val offset = state.offset.toLong()
                val key = seed
                val charValue = try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = key
                    args[1] = offset
                    args[0] = mixed
                    var method = ReflectionRegistry.methodCache.get(-1788090673)
                    if (method == null) {
                        val decoderClass = ReflectionRegistry.loadClass(
                            3 - KeyEvent.normalizeMetaState(0),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            152 - MotionEvent.axisFromString("")
                        ) as Class<*>
                        val b = (-1).toByte()
                        val b1 = (b + 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeStringB(b.toInt(), b1, (b1 + 1).toByte().toShort(), methodName)
                        method = decoderClass.getMethod(
                            methodName[0] as String,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType
                        )
                        ReflectionRegistry.methodCache.put(-1788090673, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The replacement char is written back in place, so the mask chars at indices 0 to
                // 3 are never changed.
                chars[position] = charValue
                // Nothing in this loop changes state.index after it is set to 4, so the loop
                // advances only through this static step call, which receives the same state
                // object as both arguments.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionRegistry.methodCache.get(-537256561)
                    if (method == null) {
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        val stepClass = ReflectionRegistry.loadClass(
                            SystemClock.elapsedRealtime().compareTo(0L) + 2,
                            View.MeasureSpec.makeMeasureSpec(0, 0).toChar(),
                            (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 987
                        ) as Class<*>
                        val b = (-1).toByte()
                        val b1 = (b + 1).toByte()
                        val methodName = arrayOfNulls<Any>(1)
                        decodeStringB(b.toInt(), b1, b1.toShort(), methodName)
                        method = stepClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                        ReflectionRegistry.methodCache.put(-537256561, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Skips the four mask chars; an array of exactly four chars yields an empty string.
            objArr[0] = String(chars, 4, chars.size - 4)
        }

        /**
         * Builds a string of i2 * 2 + 16 bytes from encodedBytes, starting at 106 - b. Each later
         * byte adds the next source byte plus 2, with the reads starting at index 19 - i * 15.
         */
        private fun decodeStringC(i: Short, b: Byte, i2: Short, objArr: Array<Any?>) {
            val source = encodedBytes
            var value = 106 - b
            var index = 18 - i * 15
            val length = i2 * 2 + 16
            val array = ByteArray(length)
            var position: Int
            if (source == null) {
                value = length + index + 2
                position = 0
            } else {
                position = 0
            }
            while (true) {
                val next = position + 1
                index++
                array[position] = value.toByte()
                // Compares next rather than position, which gives the same count of length bytes
                // as the other decoders.
                if (next == length) {
                    objArr[0] = java.lang.String(array, 0).toString()
                    return
                }
                val delta = source[index]
                position = next
                // Sums are truncated to a byte only when stored, so the running Int value may
                // exceed the byte range without harm.
                value = value + delta + 2
            }
        }
    }
}

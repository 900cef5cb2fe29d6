/*
 * Models a survey question answered with one free-text string, plus optional hint text and a
 * multiline flag. A non-blank answer is valid, and a non-empty one counts as answered. Reading
 * freeFormHint also does reflective work: it reads a static timestamp, rebuilds a shared state
 * array from the application context when that timestamp is unset or too old, and writes both
 * back. It then compares two ints held in that state and, when they differ, submits an
 * IntegrityReport and passes a derived code to a sink object. The companion holds byte tables and
 * seeds from which private decoders build the names used for these reflective lookups.
 */
package apptentive.com.android.feedback.survey.model

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign
import runtime.CipherCursor
import runtime.ClassResolver
import runtime.IntegrityReport
import runtime.IntegrityReporter

/**
 * Implementation of a single line question.
 */
internal class SingleLineQuestion(
    id: String,
    title: String,
    validationError: String,
    isRequired: Boolean,
    requiredText: String?,
    instructionsText: String?,
    private val freeFormHintText: String? = null,
    private val multilineFlag: Boolean = false,
    answer: SingleLineQuestion.Answer? = null
) : SurveyQuestion<SingleLineQuestion.Answer>(
    id,
    title,
    isRequired,
    requiredText,
    instructionsText,
    validationError,
    answer = answer ?: SingleLineQuestion.Answer()
) {
    /**
     * Reading the hint also refreshes the cached integrity state when it is missing or stale,
     * and reports when the two values held in that state differ.
     */
    val freeFormHint: String?
        get() {
            // Assigned in exactly one of the two branches below: read from a static field when the
            // cache is fresh, or rebuilt and stored when it is stale.
            val state: Array<Any?>
            // True when the stored timestamp is unset or too old; any exception while deciding
            // this surfaces as a bare RuntimeException with no message or cause.
            val refresh = try {
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val holderLength = packedPositionForChild.sign + 17
                val holderKey = (Drawable.resolveOpacity(0, 0) + 39491).toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // ClassResolver.resolve takes a length, a key char and an offset and returns an
                // Object that must be a Class; the arguments mix constants with platform call
                // results, and the same pattern recurs wherever a holder class is needed.
                val holder = ClassResolver.resolve(holderLength, holderKey, 157 - elapsedRealtimeNanos.sign) as Class<*>
                val lowSeed = fieldNameBytes[19]
                val highSeed = fieldNameBytes[13]
                val timestampField = arrayOfNulls<Any>(1)
                // Every decoder writes its result into element 0 of the one-slot array it is
                // given, which is why each lookup allocates arrayOfNulls(1) first.
                decodeFieldName(lowSeed, (lowSeed.toInt() or 0x2b).toByte(), highSeed.toShort(), timestampField)
                // The null receiver means the field must be static; a missing field or a non-long
                // type throws, and the catch below turns that into RuntimeException.
                val timestamp = holder.getField(timestampField[0] as String).getLong(null)
                // -1 marks that no refresh has been recorded yet, so the state is rebuilt without
                // reading the clock.
                if (timestamp == -1L) {
                    true
                } else {
                    val clockLength = 22 - Color.alpha(0)
                    val clockClass = arrayOfNulls<Any>(1)
                    decryptString(clockLength, charArrayOf(), clockClass)
                    val clock = Class.forName(clockClass[0] as String)
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val clockMethodLength = 16 - zoomControlsTimeout.sign
                    val clockMethod = arrayOfNulls<Any>(1)
                    decryptString(clockMethodLength, charArrayOf(), clockMethod)
                    // Stale when more than 1943 clock units have passed since the stored reading.
                    // For example, with timestamp 1000, a reading of 3000 gives 2943 < 3000 and
                    // forces a refresh, while 2900 does not.
                    timestamp + 1943L < (clock.getDeclaredMethod(clockMethod[0] as String).invoke(null) as Long)
                }
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // Fresh path: reuse the state array cached in the holder's static field; its name is
            // decoded with different seeds than the timestamp field's.
            if (!refresh) {
                val holderLength = Color.argb(0, 0, 0, 0) + 16
                val uptimeMillis = SystemClock.uptimeMillis()
                val holder = ClassResolver.resolve(
                    holderLength,
                    (uptimeMillis.sign + 39490).toChar(),
                    156 - TextUtils.indexOf("", "", 0)
                ) as Class<*>
                val data = fieldNameBytes
                val highSeed = data[13]
                val lowSeed = data[19]
                val stateField = arrayOfNulls<Any>(1)
                decodeFieldName(highSeed, (-highSeed).toByte(), lowSeed.toShort(), stateField)
                // An unchecked cast; a holder field that is null or not an Array fails here, or
                // later at the state[1] read.
                state = holder.getField(stateField[0] as String).get(null) as Array<Any?>
            } else {
                val providerLength = 26 - (Process.myTid() shr 22)
                val providerClass = arrayOfNulls<Any>(1)
                decryptString(providerLength, charArrayOf(), providerClass)
                val provider = Class.forName(providerClass[0] as String)
                val providerMethodLength = TextUtils.getOffsetBefore("", 0) + 18
                val providerMethod = arrayOfNulls<Any>(1)
                decryptString(providerMethodLength, charArrayOf(), providerMethod)
                // A static no-argument method supplies the Context; the application context is
                // preferred so that no shorter-lived context is handed on.
                var context = provider.getMethod(providerMethod[0] as String).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                // Without a context the hint is returned at once: nothing is rebuilt, stored or
                // compared, so the cached timestamp stays as it was and the next read tries again.
                if (context == null) {
                    return freeFormHintText
                }
                // A static helper taking Any maps this question instance to an Int that is passed
                // into the state factory below.
                val instanceCode = try {
                    val args = arrayOf<Any?>(this)
                    val lengthSeed = lookupNameBytes[25]
                    val valueSeed = lookupNameBytes[32]
                    val helperClass = arrayOfNulls<Any>(1)
                    decodeLookupName(lengthSeed, valueSeed, (valueSeed.toInt() shl 2).toByte(), helperClass)
                    val helper = Class.forName(helperClass[0] as String)
                    val methodLengthSeed = lookupNameBytes[25]
                    val methodIndexSeed = (lookupNameBytes[35] - 1).toByte()
                    val helperMethod = arrayOfNulls<Any>(1)
                    decodeLookupName(methodLengthSeed, (methodLengthSeed.toInt() or 8).toByte(), methodIndexSeed, helperMethod)
                    helper.getMethod(helperMethod[0] as String, Any::class.java).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    // Reflective invoke wraps failures in InvocationTargetException; rethrowing
                    // the cause lets callers see the helper's own exception.
                    throw e.cause ?: e
                }
                // The state factory takes a parameter type resolved by name plus two ints, and is
                // called with the context, the instance code and 0; its result must be an Array.
                state = try {
                    val args = arrayOf<Any?>(context, instanceCode, 0)
                    val classSeed = reflectionNameBytes[12]
                    val classLengthSeed = (classSeed - 1).toByte()
                    val stateClass = arrayOfNulls<Any>(1)
                    decodeReflectionName(classSeed.toInt(), classLengthSeed, classLengthSeed.toShort(), stateClass)
                    val stateFactory = Class.forName(stateClass[0] as String)
                    val methodSeed = (reflectionNameBytes[12] - 1).toByte()
                    val methodLengthSeed = reflectionNameBytes[12]
                    val stateMethod = arrayOfNulls<Any>(1)
                    decodeReflectionName(methodSeed.toInt(), methodLengthSeed, methodLengthSeed.toShort(), stateMethod)
                    val methodName = stateMethod[0] as String
                    val parameterTypes = arrayOfNulls<Class<*>>(3)
                    val typeLengthSeed = lookupNameBytes[7]
                    val typeValueSeed = lookupNameBytes[25]
                    val typeIndexSeed = lookupNameBytes[9]
                    val firstParameterType = arrayOfNulls<Any>(1)
                    decodeLookupName(typeLengthSeed, typeValueSeed, typeIndexSeed, firstParameterType)
                    // getMethod needs the exact declared parameter types, so the first type is
                    // loaded by name rather than taken from the context's runtime class.
                    parameterTypes[0] = Class.forName(firstParameterType[0] as String)
                    parameterTypes[1] = Int::class.javaPrimitiveType
                    parameterTypes[2] = Int::class.javaPrimitiveType
                    stateFactory.getMethod(methodName, *parameterTypes).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val stateHolder = ClassResolver.resolve(
                    (ViewConfiguration.getScrollBarSize() shr 8) + 16,
                    (TextUtils.indexOf("", '0', 0) + 39492).toChar(),
                    TextUtils.getTrimmedLength("") + 156
                ) as Class<*>
                val stateData = fieldNameBytes
                val stateHighSeed = stateData[13]
                val stateLowSeed = stateData[19]
                val stateField = arrayOfNulls<Any>(1)
                decodeFieldName(stateHighSeed, (-stateHighSeed).toByte(), stateLowSeed.toShort(), stateField)
                // The new state is stored before the timestamp, so a later read that sees a fresh
                // timestamp also finds this state in the field.
                stateHolder.getField(stateField[0] as String).set(null, state)
                // Any failure reading the clock becomes a bare RuntimeException, as in the
                // staleness check.
                val now = try {
                    val clockLength = 22 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                    val clockClass = arrayOfNulls<Any>(1)
                    decryptString(clockLength, charArrayOf(), clockClass)
                    val clock = Class.forName(clockClass[0] as String)
                    val clockMethodLength = (ViewConfiguration.getTapTimeout() shr 16) + 15
                    val clockMethod = arrayOfNulls<Any>(1)
                    decryptString(clockMethodLength, charArrayOf(), clockMethod)
                    clock.getDeclaredMethod(clockMethod[0] as String).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampLength = 16 - View.resolveSizeAndState(0, 0, 0)
                val minVolume = AudioTrack.getMinVolume()
                val timestampHolder = ClassResolver.resolve(
                    timestampLength,
                    (39491 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                    156 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                ) as Class<*>
                val timestampData = fieldNameBytes
                val timestampLowSeed = timestampData[19]
                val timestampHighSeed = timestampData[13]
                val timestampField = arrayOfNulls<Any>(1)
                decodeFieldName(timestampLowSeed, (timestampLowSeed.toInt() or 0x2b).toByte(), timestampHighSeed.toShort(), timestampField)
                // Recording the current reading keeps later reads inside the 1943-unit window on
                // the fresh path, with no rebuild.
                timestampHolder.getField(timestampField[0] as String).set(null, now)
            }
            // Both state slots must be non-empty IntArrays; a different shape throws
            // ClassCastException or ArrayIndexOutOfBoundsException, which propagates out of the
            // getter.
            val currentValue = (state[1] as IntArray)[0]
            val storedValue = (state[0] as IntArray)[0]
            // Only a mismatch does more work: two details are gathered from the state, a report is
            // built and submitted, and its code and messages are sent to a sink.
            if (storedValue != currentValue) {
                val details = ArrayList<Any?>()
                val firstDetail = try {
                    val args = arrayOf<Any?>(state)
                    // methodCache maps an int key to a resolved Method; the first call resolves
                    // and stores it, and later calls reuse it. Each call site uses its own key, so
                    // two sites sharing a key would share a Method.
                    var cached: Any? = ClassResolver.methodCache.get(1538439081)
                    if (cached == null) {
                        cached = (ClassResolver.resolve(
                            17 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            (Color.red(0) + 59012).toChar(),
                            1195 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        ClassResolver.methodCache.put(1538439081, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                details.add(firstDetail)
                val secondDetail = try {
                    val args = arrayOf<Any?>(state)
                    var cached: Any? = ClassResolver.methodCache.get(-1074869579)
                    if (cached == null) {
                        cached = (ClassResolver.resolve(
                            17 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                            ((ViewConfiguration.getFadingEdgeLength() shr 16) + 59012).toChar(),
                            1195 - ((Process.getThreadPriority(0) + 20) shr 6)
                        ) as Class<*>).getMethod("write", Array<Any>::class.java)
                        ClassResolver.methodCache.put(-1074869579, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                details.add(secondDetail)
                // The report carries the stored value, the current value, the constant 8 and the
                // two details in the order they were added.
                val report = IntegrityReport(storedValue, currentValue, 8, details)
                IntegrityReporter.submit(report)
                // Keeps the upper 32 bits of packedCode and sets bit 34. For example, packedCode
                // 0x0000000500000007 shifts to 5, the mask keeps 5, and the OR gives 0x400000005.
                val code = ((report.packedCode() shr 32) and 0xffffffffL) or 0x400000000L
                // A no-argument static method supplies the sink object that serves as the receiver
                // of the invoke below.
                val sink = try {
                    var cached: Any? = ClassResolver.methodCache.get(132409889)
                    if (cached == null) {
                        cached = (ClassResolver.resolve(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 17,
                            (-1 - MotionEvent.axisFromString("")).toChar(),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 1239
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ClassResolver.methodCache.put(132409889, cached)
                    }
                    (cached as Method).invoke(null)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val messages: List<String> = report.messages
                try {
                    // The arguments must match the looked-up signature (int, long, List, String);
                    // the String slot is passed as null.
                    val args = arrayOf<Any?>(911537693, code, messages, null)
                    var cached: Any? = ClassResolver.methodCache.get(1767713083)
                    if (cached == null) {
                        cached = (ClassResolver.resolve(
                            13 - Process.getGidForName(""),
                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                            Drawable.resolveOpacity(0, 0) + 1225
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java
                        )
                        ClassResolver.methodCache.put(1767713083, cached)
                    }
                    (cached as Method).invoke(sink, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Every path that does not throw ends by returning the constructor's hint text
            // unchanged.
            return freeFormHintText
        }

    val multiline: Boolean
        get() = multilineFlag

    /**
     * Reflects the answer currently held by the superclass, so it changes whenever the answer is
     * replaced.
     */
    val answerString: String?
        get() = answer.value

    // Question implementation
    override fun isValidAnswer(answer: Answer): Boolean = !answer.value.isNullOrBlank()
    /**
     * Unlike isValidAnswer, whitespace counts here: "  " is answered but not valid, while null and
     * "" are neither.
     */
    override fun isAnswered(answer: Answer): Boolean = !answer.value.isNullOrEmpty()

    // Data class implementation
    data class Answer(val value: String? = null) : SurveyQuestionAnswer

    /**
     * Extends the superclass comparison with the hint text and multiline flag; the backing field
     * is compared directly, so equality never runs the freeFormHint getter.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleLineQuestion) return false
        if (!super.equals(other)) return false

        if (freeFormHintText != other.freeFormHintText) return false
        if (multilineFlag != other.multilineFlag) return false

        return true
    }

    /**
     * Hashes the same two fields that equals adds, using the usual 31 multiplier, so equal
     * questions hash alike.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (freeFormHintText?.hashCode() ?: 0)
        result = 31 * result + multilineFlag.hashCode()
        return result
    }

    /**
     * Uses freeFormHintText rather than the freeFormHint getter, so printing a question never
     * triggers the reflective refresh.
     */
    override fun toString(): String = "SingleLineQuestion(" +
        "id='$id', " +
        "title='$title', " +
        "isRequired=$isRequired, " +
        "requiredText=$requiredText, " +
        "instructionsText=$instructionsText, " +
        "validationError='$validationError', " +
        "freeformHint=$freeFormHintText, " +
        "multiline=$multilineFlag, " +
        "answer=$answerString" +
        ")"

    companion object {
        @JvmField
        val cipherMethodNameBytes: ByteArray = byteArrayOf()
        const val CIPHER_METHOD_NAME_SEED = 194

        @JvmField
        val reflectionNameBytes: ByteArray = byteArrayOf()
        const val REFLECTION_NAME_SEED = 23

        @JvmField
        val fieldNameBytes: ByteArray = byteArrayOf()
        const val FIELD_NAME_SEED = 221

        private var lookupNameBytes: ByteArray = byteArrayOf()
        const val LOOKUP_NAME_SEED = 175

        /**
         * Per-round inputs for decryptString: the two key chars are XORed with ROUND_KEY_MASK and
         * truncated to a char, and the two mix chars are passed as-is to the round function.
         */
        private var secondRoundMix: Char = '\u1b66'
        private var firstRoundKey: Char = '\u4586'
        private var secondRoundKey: Char = '\u70f9'
        private var firstRoundMix: Char = '\u8046'

        // 0xfe5ade8a366e18a9 as a signed long
        private const val ROUND_KEY_MASK = -0x1a52175c991e757L

        // Decrypts pairs of chars in sixteen rounds each and stores the first [length] chars in out[0].
        private fun decryptString(length: Int, cipher: CharArray, out: Array<Any?>) {
            // Works on the cipher two chars at a time, so the cipher length must be even. length
            // must not exceed the cipher length, or the String constructor at the end throws.
            val cursor = CipherCursor()
            val plain = CharArray(cipher.size)
            cursor.index = 0
            val block = CharArray(2)
            // The loop advances only through the reflective call at the bottom, which receives the
            // cursor; the index is never changed directly here.
            while (cursor.index < cipher.size) {
                block[0] = cipher[cursor.index]
                block[1] = cipher[cursor.index + 1]
                // sum starts at 58224 and drops by 40503 each round as a plain Int: 58224, 17721,
                // -22782 and so on, going negative from the third round.
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    // Adds the round sum to the left char and XORs it with the left char shifted
                    // left by four plus the derived first key; this value and the left char
                    // shifted right by five both feed the round function.
                    val firstMixed = (block[0].code + sum) xor
                        ((block[0].code shl 4) + (firstRoundKey.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code)
                    val firstShifted = block[0].code ushr 5
                    val firstMix = firstRoundMix
                    // The round function is a static four-int method returning Char, resolved once
                    // and cached under a fixed key; the second half-round below reuses the same
                    // key and Method.
                    val newRight = try {
                        val args = arrayOf<Any?>(right.code, firstMixed, firstShifted, firstMix.code)
                        var cached: Any? = ClassResolver.methodCache.get(1552467300)
                        if (cached == null) {
                            val roundClass = ClassResolver.resolve(
                                TextUtils.indexOf("", "") + 3,
                                (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
                                ExpandableListView.getPackedPositionType(0L) + 963
                            ) as Class<*>
                            val seed: Byte = 0
                            val roundMethod = arrayOfNulls<Any>(1)
                            decodeCipherMethodName(seed.toInt(), seed.toInt(), seed, roundMethod)
                            cached = roundClass.getMethod(
                                roundMethod[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache.put(1552467300, cached)
                        }
                        (cached as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The right half is replaced before the second half-round, so secondMixed is
                    // computed from the new value rather than the original.
                    block[1] = newRight
                    val left = block[0]
                    val secondMixed = (block[1].code + sum) xor
                        ((block[1].code shl 4) + (secondRoundKey.code.toLong() xor ROUND_KEY_MASK).toInt().toChar().code)
                    val secondShifted = block[1].code ushr 5
                    val secondMix = secondRoundMix
                    val newLeft = try {
                        val args = arrayOf<Any?>(left.code, secondMixed, secondShifted, secondMix.code)
                        var cached: Any? = ClassResolver.methodCache.get(1552467300)
                        if (cached == null) {
                            val roundClass = ClassResolver.resolve(
                                3 - (ViewConfiguration.getScrollBarSize() shr 8),
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                TextUtils.indexOf("", "", 0) + 963
                            ) as Class<*>
                            val seed: Byte = 0
                            val roundMethod = arrayOfNulls<Any>(1)
                            decodeCipherMethodName(seed.toInt(), seed.toInt(), seed, roundMethod)
                            cached = roundClass.getMethod(
                                roundMethod[0] as String,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                            ClassResolver.methodCache.put(1552467300, cached)
                        }
                        (cached as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    // The left half is updated last, so each round changes both halves in a fixed
                    // order.
                    block[0] = newLeft
                    sum -= 40503
                }
                // After all sixteen rounds the pair is written back at the same offsets it was
                // read from.
                plain[cursor.index] = block[0]
                plain[cursor.index + 1] = block[1]
                // The advance method gets the cursor as both arguments and is resolved once, then
                // cached; the loop ends only if this call moves the index.
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var cached: Any? = ClassResolver.methodCache.get(-892241947)
                    if (cached == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val advanceLength = zoomControlsTimeout.sign + 17
                        val advanceKey = (TextUtils.lastIndexOf("", '0', 0) + 7111).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        cached = (ClassResolver.resolve(
                            advanceLength,
                            advanceKey,
                            66 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                        ) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ClassResolver.methodCache.put(-892241947, cached)
                    }
                    (cached as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Only the first length chars are kept, so trailing chars from the final pair can be
            // dropped.
            out[0] = String(plain, 0, length)
        }

        // Each decoded byte becomes the char with the same low eight bits.
        private fun decodeFieldName(valueSeed: Byte, indexSeed: Byte, lengthSeed: Short, out: Array<Any?>) {
            // Length is 45 - 17 * lengthSeed, so lengthSeed 2 gives 11 and lengthSeed 3 gives -6,
            // which throws NegativeArraySizeException. The first byte is 82 - 5 * valueSeed.
            val data = fieldNameBytes
            val length = 45 - lengthSeed * 17
            var index = indexSeed + 4
            var value = 82 - valueSeed * 5
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            if (data == null) {
                value = index + value - 15
                position = 0
            } else {
                position = 0
            }
            // Each later byte is the previous value plus data[index] - 15, and index is
            // incremented before each read, so the first table read is at indexSeed + 5. For
            // example, a start of 67 and a table byte of 20 give 72.
            while (true) {
                // toByte keeps the low eight bits, so running sums outside the byte range wrap.
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                position++
                value = value + data[index] - 15
            }
        }

        /**
         * Length is 5 * lengthSeed + 23, the first byte is 29 * valueSeed + 82, and reading starts
         * at 31 - 27 * indexSeed.
         */
        private fun decodeReflectionName(valueSeed: Int, lengthSeed: Byte, indexSeed: Short, out: Array<Any?>) {
            val data = reflectionNameBytes
            var index = 31 - indexSeed * 27
            val length = lengthSeed * 5 + 23
            val start = valueSeed * 29 + 82
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            var value: Int
            if (data == null) {
                position = -1
                value = index++ + -last - 10
            } else {
                value = start
            }
            // position starts at -1 and is incremented before each write, so the first byte goes
            // to index 0.
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                // Each step subtracts the table byte and a further 10. For example, a value of 100
                // and a step of 5 give 85, and index moves forward only after the read.
                val step = data[index]
                index++
                value = value + -step - 10
            }
        }

        /**
         * Length is 3 * lengthSeed + 1, so seed 0 yields a one-char name; the first byte is 2 *
         * valueSeed + 121.
         */
        private fun decodeCipherMethodName(valueSeed: Int, indexSeed: Int, lengthSeed: Byte, out: Array<Any?>) {
            var value = valueSeed * 2 + 121
            val data = cipherMethodNameBytes
            var index = 3 - indexSeed * 4
            val length = lengthSeed * 3 + 1
            val bytes = ByteArray(length)
            val last = length - 1
            var position: Int
            if (data == null) {
                value = -index + last
                position = 0
            } else {
                position = 0
            }
            // index is incremented before each write, so the first table read is at 4 - 4 *
            // indexSeed; each next value is the previous one minus that table byte.
            while (true) {
                index++
                bytes[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = data[index]
                position = next
                value = -step + value
            }
        }

        /**
         * Length is 7 * lengthSeed + 16 and the first byte is valueSeed + 97; reading starts at
         * indexSeed + 5.
         */
        private fun decodeLookupName(lengthSeed: Byte, valueSeed: Byte, indexSeed: Byte, out: Array<Any?>) {
            var index = indexSeed + 4
            var value = valueSeed + 97
            val data = lookupNameBytes
            val length = lengthSeed * 7 + 16
            val bytes = ByteArray(length)
            var position = -1
            val last = length - 1
            if (data == null) {
                position = -1
                value = index + last - 4
            }
            // Each later byte adds the table byte and subtracts 4. For example, a value of 110 and
            // a table byte of 7 give 113, and the running value wraps to eight bits when stored.
            while (true) {
                position++
                bytes[position] = value.toByte()
                if (position == last) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                value = value + data[index] - 4
            }
        }
    }
}

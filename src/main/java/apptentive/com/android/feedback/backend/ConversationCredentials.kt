/*
 * Holds five conversation credential strings as a value type with data-class style members, while
 * the personId getter runs a time-gated reflective check before it returns the stored person id.
 * The getter keeps a state array and a last-check time in static fields of a class loaded through
 * ReflectionCache. When no time is recorded, or the recorded time plus 2032 is behind a
 * reflectively read clock, it fetches a fresh state through a Context-based method and writes
 * state and time back. If the state's two integers differ, it builds a CheckReport, passes it to
 * CheckReporter and sends it through a reflectively obtained reporter. The companion's decoders
 * turn byte tables and numeric keys into the class, method and field names for these lookups, and
 * Method objects are kept in ReflectionCache.methodCache under fixed integer keys.
 */
package apptentive.com.android.feedback.backend

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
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
import support.CheckReport
import support.CheckReporter
import support.DecoderState
import support.ReflectionCache

/**
 * The person id is kept in the private personIdBacking, so the public personId getter is the only
 * read that runs the check; component3, copy, equals, hashCode and toString read the backing value
 * directly and never trigger it.
 */
class ConversationCredentials(
    val id: String,
    val deviceId: String,
    private val personIdBacking: String,
    val token: String,
    val encryptionKey: String,
) {
    // Runs a periodic reflective check before handing out the person id.
    val personId: String
        get() {
            // Every path that reaches the comparison at the end assigns state, either from the
            // static field or from a fresh fetch; the early return when no Context is found skips
            // the comparison entirely.
            val state: Array<Any?>
            // needsRefresh is true when the stored time is -1 or when that time plus 2032 is less
            // than the current clock value, and false otherwise.
            val needsRefresh = try {
                val stateClassIndex = TextUtils.lastIndexOf("", '0') + 4
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // ReflectionCache.loadClass takes an int, a char and an int and its result is cast
                // to Class; every class lookup in this getter follows the same pattern.
                val stateClass = ReflectionCache.loadClass(
                    stateClassIndex,
                    (globalActionKeyTimeout.compareTo(0L) - 1).toChar(),
                    86 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                ) as Class<*>
                // The field name comes from decodeMemberName keyed by memberNameTable entry 14 and
                // that entry minus one; whether the pair is passed as (entry minus one, entry) or
                // (entry, entry minus one) decides which name is decoded.
                val startKey = (memberNameTable[14] - 1).toByte()
                val lengthKey = memberNameTable[14]
                // getLong(null) reads a static long; -1 marks that no check has been recorded yet.
                val lastCheck = stateClass.getField(decodeMemberName(startKey, lengthKey.toShort(), lengthKey)).getLong(null)
                if (lastCheck == -1L) {
                    true
                } else {
                    // Example: a stored time of 1000 gives 3032, so a clock of 4000 forces a
                    // refresh, while a clock of 3000 reuses the stored state.
                    val nextCheck = lastCheck + 2032L
                    val clockKey = (TextUtils.indexOf("", '0', 0, 0) + 1).toByte()
                    val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                    val clockStart = currentThreadTimeMillis.compareTo(-1L) + 1186985022
                    val clockAddend = ((ViewConfiguration.getTapTimeout() shr 16) + 44).toShort()
                    val clockSeed = TextUtils.indexOf("", '0') - 1903869053
                    val clockLength = KeyEvent.getDeadChar(0, 0) + 13
                    // The class and method names are both produced by decodeString, and the method
                    // is invoked statically with no arguments, its result cast to Long.
                    val clockClass = Class.forName(decodeString(clockKey, clockStart, clockAddend, clockSeed, clockLength))
                    val nowKey = TextUtils.indexOf("", "", 0).toByte()
                    val nowStart = View.MeasureSpec.getMode(0) + 1186985044
                    val nowAddend = (Color.red(0) + 10).toShort()
                    val nowSeed = -1903869050 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val nowLength = 6 - Color.red(0)
                    nextCheck < clockClass.getDeclaredMethod(decodeString(nowKey, nowStart, nowAddend, nowSeed, nowLength)).invoke(null) as Long
                }
            } catch (e: Exception) {
                // Any exception in the timing step becomes a new RuntimeException with no message
                // and no cause, so the original failure is not passed on.
                throw RuntimeException()
            }

            // Reuse path: the stored state array is read from a static field, with no Context and
            // no fetch.
            if (!needsRefresh) {
                val stateClass = ReflectionCache.loadClass(
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 3,
                    Color.blue(0).toChar(),
                    86 - Drawable.resolveOpacity(0, 0),
                ) as Class<*>
                val startKey = memberNameTable[14]
                val lengthKey = (startKey - 1).toByte()
                state = stateClass.getField(decodeMemberName(startKey, lengthKey.toShort(), lengthKey)).get(null) as Array<Any?>
            } else {
                // Refresh path: a Context is first obtained from a static no-argument method whose
                // class and method names are decoded here.
                val holderKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toByte()
                val holderStart = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 1186985058
                val holderAddend = (27 - KeyEvent.getModifierMetaStateMask().toByte()).toShort()
                val holderSeed = -1903869054 - Color.green(0)
                val holderLength = AndroidCharacter.getMirror('0').code - 31
                val contextHolder = Class.forName(decodeString(holderKey, holderStart, holderAddend, holderSeed, holderLength))
                val getterKey = TextUtils.indexOf("", "", 0).toByte()
                val getterStart = ((Process.getThreadPriority(0) + 20) shr 6) + 1186985083
                val getterAddend = (View.resolveSizeAndState(0, 0, 0) - 75).toShort()
                val getterSeed = -1903869052 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val getterLength = (ViewConfiguration.getTapTimeout() shr 16) + 9
                var context = contextHolder.getMethod(decodeString(getterKey, getterStart, getterAddend, getterSeed, getterLength)).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                // Without a Context, the stored id is returned at once and neither state nor time
                // is written, so the next read tries again.
                if (context == null) {
                    return personIdBacking
                }

                // The checker is a static method taking one Object; it is called with this
                // credentials instance and its Int result becomes the third fetch argument.
                val checkerValue = try {
                    val checkerArgs = arrayOf<Any?>(this)
                    // The class name is keyed by checkerNameSeed masked to its low five bits and
                    // by checkerNameTable entry 5; the method name is keyed by entry 5 and entry 5
                    // plus one.
                    val classStart = (checkerNameSeed and 0x1f).toByte()
                    val classLength = (checkerNameTable[5] + 1).toByte()
                    val classValue = (-checkerNameTable[5]).toByte()
                    val checkerClass = Class.forName(decodeCheckerName(classStart.toShort(), classLength, classValue.toShort()))
                    val methodStart = checkerNameTable[5]
                    val methodLength = (methodStart + 1).toByte()
                    checkerClass.getMethod(decodeCheckerName(methodStart.toShort(), methodLength, methodLength.toShort()), Any::class.java)
                        .invoke(null, *checkerArgs) as Int
                } catch (e: Throwable) {
                    // Method.invoke wraps an exception thrown by the target in
                    // InvocationTargetException, so rethrowing the cause passes on the target's
                    // own exception; a throwable with no cause is rethrown unchanged. Each
                    // reflective call here uses this pattern.
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }

                // The decoded metricName becomes the String argument of the fetch.
                val metricKey = (TextUtils.indexOf("", '0', 0) + 1).toByte()
                val metricStart = View.MeasureSpec.getSize(0) + 1186985100
                val metricAddend = (-114 - (ViewConfiguration.getJumpTapTimeout() shr 16)).toShort()
                val metricSeed = -1903869097 - TextUtils.getTrimmedLength("")
                val metricLength = View.MeasureSpec.getSize(0) + 55
                val metricName = decodeString(metricKey, metricStart, metricAddend, metricSeed, metricLength)

                state = try {
                    // The slots follow the looked-up signature (Context, String, int, int); the
                    // last int is always 1.
                    val fetchArgs = arrayOfNulls<Any>(4)
                    fetchArgs[3] = 1
                    fetchArgs[2] = checkerValue
                    fetchArgs[1] = metricName
                    fetchArgs[0] = context
                    // The Method is looked up once and stored under a fixed key, so later
                    // refreshes skip getMethod as long as the cache still returns the entry.
                    var fetchMethod = ReflectionCache.methodCache.get(1584013068)
                    if (fetchMethod == null) {
                        val fetchClassIndex = 3 - View.resolveSize(0, 0)
                        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                        val fetchClass = ReflectionCache.loadClass(
                            fetchClassIndex,
                            (currentThreadTimeMillis.compareTo(-1L) - 1).toChar(),
                            86 - View.resolveSizeAndState(0, 0, 0),
                        ) as Class<*>
                        val startKey = (memberNameTable[14] - 1).toByte()
                        val lengthKey = memberNameTable[14]
                        fetchMethod = fetchClass.getMethod(
                            decodeMemberName(startKey, lengthKey.toShort(), lengthKey),
                            Context::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                        ReflectionCache.methodCache.put(1584013068, fetchMethod)
                    }
                    (fetchMethod as Method).invoke(null, *fetchArgs) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val refreshedExpected = (state[1] as IntArray)[0]
                val refreshedActual = (state[0] as IntArray)[0]

                // The fresh state is written into the same static field the reuse path reads, so
                // reads within the 2032 window skip the fetch.
                val stateClass = ReflectionCache.loadClass(
                    Color.rgb(0, 0, 0) + 16777219,
                    View.combineMeasuredStates(0, 0).toChar(),
                    TextUtils.getTrimmedLength("") + 86,
                ) as Class<*>
                val stateStartKey = memberNameTable[14]
                val stateLengthKey = (stateStartKey - 1).toByte()
                stateClass.getField(decodeMemberName(stateStartKey, stateLengthKey.toShort(), stateLengthKey)).set(null, state)

                // The clock is read after the fetch has finished, so the stored time marks the end
                // of the refresh.
                val checkedAt = try {
                    val clockKey = (-1 - TextUtils.indexOf("", '0', 0)).toByte()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val clockStart = complexToFraction.compareTo(0.0f) + 1186985023
                    val length = PointF.length(0.0f, 0.0f)
                    val clockAddend = (44 - length.compareTo(0.0f)).toShort()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val clockSeed = elapsedRealtimeNanos.compareTo(0L) - 1903869055
                    val clockLength = (ViewConfiguration.getTouchSlop() shr 8) + 13
                    val clockClass = Class.forName(decodeString(clockKey, clockStart, clockAddend, clockSeed, clockLength))
                    val nowKey = View.resolveSizeAndState(0, 0, 0).toByte()
                    val nowStart = 1186985043 - TextUtils.indexOf("", '0')
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val nowAddend = (10 - packedPositionForGroup.compareTo(0L)).toShort()
                    val nowSeed = -1903869051 - TextUtils.lastIndexOf("", '0')
                    val nowLength = 5 - ImageFormat.getBitsPerPixel(0)
                    clockClass.getDeclaredMethod(decodeString(nowKey, nowStart, nowAddend, nowSeed, nowLength)).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                // The time is written after the state; if anything before this throws, the old
                // time stays in place and the next read refreshes again.
                val timeClass = ReflectionCache.loadClass(
                    3 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    TextUtils.lastIndexOf("", '0') + 87,
                ) as Class<*>
                val table = memberNameTable
                val timeStartKey = (table[14] - 1).toByte()
                val timeLengthKey = table[14]
                timeClass.getField(decodeMemberName(timeStartKey, timeLengthKey.toShort(), timeLengthKey)).set(null, checkedAt)
            }

            // Only the first element of each IntArray is compared: index 1 holds the expected
            // value and index 0 the actual one.
            val expected = (state[1] as IntArray)[0]
            val actual = (state[0] as IntArray)[0]
            if (actual != expected) {
                // CheckReport gets the actual value, the expected value and a fixed 64, and is
                // handed to CheckReporter before anything is sent.
                val report = CheckReport(actual, expected, 64)
                CheckReporter.collect(report)
                // The high 32 bits of packedValue are shifted down and bit 35 is set; e.g.
                // packedValue 0x0000000500000007 gives 0x5, then 0x800000005.
                val reportKey = ((report.packedValue() shr 32) and 0xffffffffL) or 0x800000000L
                // The reporter comes from a static no-argument method and is the receiver of the
                // send call below.
                val reporter = try {
                    var instanceMethod = ReflectionCache.methodCache.get(132409889)
                    if (instanceMethod == null) {
                        val reporterClassIndex = 17 - View.getDefaultSize(0, 0)
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        instanceMethod = (ReflectionCache.loadClass(
                            reporterClassIndex,
                            packedPositionForGroup.compareTo(0L).toChar(),
                            complexToFraction.compareTo(0.0f) + 1239,
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                        ReflectionCache.methodCache.put(132409889, instanceMethod)
                    }
                    (instanceMethod as Method).invoke(null)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                val details = report.details
                try {
                    // The slots follow the signature (int, long, List, String): a fixed int code,
                    // reportKey, the report's details and a null String.
                    val sendArgs = arrayOfNulls<Any>(4)
                    sendArgs[3] = null
                    sendArgs[2] = details
                    sendArgs[1] = reportKey
                    sendArgs[0] = -1907212663
                    var sendMethod = ReflectionCache.methodCache.get(1767713083)
                    if (sendMethod == null) {
                        val length = PointF.length(0.0f, 0.0f)
                        val senderClassIndex = 14 - length.compareTo(0.0f)
                        val senderClassKey = Color.green(0).toChar()
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        sendMethod = (ReflectionCache.loadClass(
                            senderClassIndex,
                            senderClassKey,
                            packedPositionForChild.compareTo(0L) + 1226,
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java,
                        )
                        ReflectionCache.methodCache.put(1767713083, sendMethod)
                    }
                    (sendMethod as Method).invoke(reporter, *sendArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
            }
            // The stored id is returned whether or not the values matched; a mismatch only leads
            // to the report being sent.
            return personIdBacking
        }

    /**
     * The component functions follow constructor order, so destructuring yields id, deviceId,
     * person id, token and encryptionKey.
     */
    operator fun component1(): String = id

    operator fun component2(): String = deviceId

    /**
     * Returns the backing value directly, so destructuring never runs the check in the personId
     * getter.
     */
    operator fun component3(): String = personIdBacking

    operator fun component4(): String = token

    operator fun component5(): String = encryptionKey

    /**
     * The personId default is the backing value, so copying never runs the check.
     */
    fun copy(
        id: String = this.id,
        deviceId: String = this.deviceId,
        personId: String = this.personIdBacking,
        token: String = this.token,
        encryptionKey: String = this.encryptionKey,
    ): ConversationCredentials = ConversationCredentials(id, deviceId, personId, token, encryptionKey)

    /**
     * Two instances are equal only when all five strings are equal, the person id compared through
     * its backing value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConversationCredentials) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (deviceId != other.deviceId) {
            return false
        }
        if (personIdBacking != other.personIdBacking) {
            return false
        }
        if (token != other.token) {
            return false
        }
        if (encryptionKey != other.encryptionKey) {
            return false
        }
        return true
    }

    /**
     * Combines the five hash codes in constructor order with multiplier 31, so instances equal
     * under equals always get equal hashes.
     */
    override fun hashCode(): Int {
        return (((id.hashCode() * 31 + deviceId.hashCode()) * 31 + personIdBacking.hashCode()) * 31 + token.hashCode()) * 31 +
            encryptionKey.hashCode()
    }

    /**
     * Prints all five values in constructor order, the person id read from its backing value so no
     * check runs.
     */
    override fun toString(): String {
        return StringBuilder().append("ConversationCredentials(id=").append(id).append(", deviceId=")
            .append(deviceId).append(", personId=").append(personIdBacking).append(", token=").append(token)
            .append(", encryptionKey=").append(encryptionKey).append(')').toString()
    }

    companion object {
        // Mask applied to every table entry and key before use.
        private const val XOR_MASK = -0x903ac723ae9b719L

        /**
         * Read only when charTableBytes is null; decodeString then takes its length and characters
         * from this Short table.
         */
        private var charTableShorts: ShortArray? = null

        @JvmField
        val methodNameTable = byteArrayOf()

        @JvmField
        val methodNameSeed = 137

        @JvmField
        val memberNameTable = byteArrayOf()

        @JvmField
        val memberNameSeed = 30

        private var checkerNameTable = byteArrayOf()

        @JvmField
        val checkerNameSeed = 174

        /**
         * tableOffset and charBaseKey are passed unmasked to the helper method and XORed with
         * XOR_MASK where decodeString uses them directly; decodeKey is passed unmasked to the
         * seeding call.
         */
        private var tableOffset = 2086028070
        private var charBaseKey = -988395282
        private var decodeKey = -1267928008
        private var charTableBytes: ByteArray? = byteArrayOf()

        // Decodes a string from the character tables, with the help of reflectively loaded helpers.
        private fun decodeString(xorKey: Byte, startIndex: Int, addend: Short, seed: Int, lengthKey: Int): String {
            // DecoderState carries index, count and the current and previous character between the
            // seeding call and the decode loop.
            val state = DecoderState()
            val builder = StringBuilder()
            val baseKey = charBaseKey
            // The helper gets (lengthKey, charBaseKey); a result of -1 means the length must
            // instead be read from the character table.
            var length = try {
                val lengthArgs = arrayOfNulls<Any>(2)
                lengthArgs[1] = baseKey
                lengthArgs[0] = lengthKey
                var lengthMethod = ReflectionCache.methodCache.get(-1540464853)
                if (lengthMethod == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    val helperClassIndex = elapsedRealtimeNanos.compareTo(0L) + 2
                    val helperClassKey = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val helperClass = ReflectionCache.loadClass(
                        helperClassIndex,
                        helperClassKey,
                        92 - complexToFloat.compareTo(0.0f),
                    ) as Class<*>
                    val lengthStart: Byte = 0
                    val startKey: Byte = lengthStart
                    lengthMethod = helperClass.getMethod(
                        decodeMethodName(lengthStart.toInt(), startKey, (startKey + 1).toByte().toInt()),
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    )
                    ReflectionCache.methodCache.put(-1540464853, lengthMethod)
                }
                (lengthMethod as Method).invoke(null, *lengthArgs) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val fromTable: Int
            // fromTable is 1 only when the length comes from the table, and it later moves the
            // start index up by one.
            if (length == -1) {
                fromTable = 1
            } else {
                fromTable = 0
            }
            if (fromTable != 0) {
                var table: ByteArray? = charTableBytes
                if (table != null) {
                    val size = table.size
                    val mapped = ByteArray(size)
                    for (position in 0 until size) {
                        val raw = table[position]
                        val mappedValue = try {
                            val mapArgs = arrayOf<Any?>(raw.toInt())
                            var mapMethod = ReflectionCache.methodCache.get(-1269695437)
                            if (mapMethod == null) {
                                val mapClass = ReflectionCache.loadClass(
                                    14 - ExpandableListView.getPackedPositionChild(0L),
                                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                                    (ViewConfiguration.getDoubleTapTimeout() shr 16) + 603,
                                ) as Class<*>
                                val mapStart: Byte = 0
                                val startKey: Byte = mapStart
                                mapMethod = mapClass.getMethod(
                                    decodeMethodName(mapStart.toInt(), startKey, startKey.toInt()),
                                    Int::class.javaPrimitiveType,
                                )
                                ReflectionCache.methodCache.put(-1269695437, mapMethod)
                            }
                            (mapMethod as Method).invoke(null, *mapArgs) as Byte
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        mapped[position] = mappedValue
                    }
                    table = mapped
                }
                if (table != null) {
                    val original = charTableBytes
                    val offset = tableOffset
                    val tableIndex = try {
                        val indexArgs = arrayOfNulls<Any>(2)
                        indexArgs[1] = offset
                        indexArgs[0] = startIndex
                        // This uses the same cache key as the length lookup, so both steps share
                        // one Method and whichever runs first fills the cache.
                        var indexMethod = ReflectionCache.methodCache.get(-1540464853)
                        if (indexMethod == null) {
                            val helperClass = ReflectionCache.loadClass(
                                ImageFormat.getBitsPerPixel(0) + 4,
                                ((Process.getThreadPriority(0) + 20) shr 6).toChar(),
                                Gravity.getAbsoluteGravity(0, 0) + 92,
                            ) as Class<*>
                            val indexStart: Byte = 0
                            val startKey: Byte = indexStart
                            indexMethod = helperClass.getMethod(
                                decodeMethodName(indexStart.toInt(), startKey, (startKey + 1).toByte().toInt()),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType,
                            )
                            ReflectionCache.methodCache.put(-1540464853, indexMethod)
                        }
                        (indexMethod as Method).invoke(null, *indexArgs) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // The length byte at the helper-given index is unmasked and added to the
                    // unmasked charBaseKey, then narrowed to Byte, so it lies in -128..127.
                    length = ((original!![tableIndex].toLong() xor XOR_MASK).toInt().toByte() +
                        (charBaseKey.toLong() xor XOR_MASK).toInt()).toByte().toInt()
                } else {
                    // Without a byte table the length comes from charTableShorts at startIndex
                    // plus the unmasked offset, narrowed to Short, so it lies in -32768..32767.
                    length = ((charTableShorts!![startIndex + (tableOffset.toLong() xor XOR_MASK).toInt()].toLong() xor XOR_MASK)
                        .toInt().toShort() + (charBaseKey.toLong() xor XOR_MASK).toInt()).toShort().toInt()
                }
            }
            // A length of zero or below skips decoding and returns an empty string.
            if (length > 0) {
                // The index starts at the run's last slot and the loop walks it downward with
                // index--, so characters are stored back to front in the table.
                state.index = startIndex + length - 2 + (tableOffset.toLong() xor XOR_MASK).toInt() + fromTable
                // The seeding call receives the state, seed, decodeKey and the builder, and its
                // return value is the builder the first character is appended to.
                val key = decodeKey
                val seeded = try {
                    val seedArgs = arrayOfNulls<Any>(4)
                    seedArgs[3] = builder
                    seedArgs[2] = key
                    seedArgs[1] = seed
                    seedArgs[0] = state
                    var seedMethod = ReflectionCache.methodCache.get(337893882)
                    if (seedMethod == null) {
                        val seedClassIndex = (KeyEvent.getMaxKeyCode() shr 16) + 17
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        seedMethod = (ReflectionCache.loadClass(
                            seedClassIndex,
                            (32307 - scrollFriction.compareTo(0.0f)).toChar(),
                            1760 - TextUtils.indexOf("", "", 0),
                        ) as Class<*>).getMethod(
                            "",
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                        )
                        ReflectionCache.methodCache.put(337893882, seedMethod)
                    }
                    (seedMethod as Method).invoke(null, *seedArgs)
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                (seeded as StringBuilder).append(state.current)
                // Each later character is an offset from the one before it, so previous must be
                // set before the loop begins.
                state.previous = state.current
                var table: ByteArray? = charTableBytes
                if (table != null) {
                    val size = table.size
                    val mapped = ByteArray(size)
                    for (position in 0 until size) {
                        mapped[position] = (table[position].toLong() xor XOR_MASK).toInt().toByte()
                    }
                    table = mapped
                }
                // fromBytes depends only on whether charTableBytes is non-null; when it is null,
                // characters are read from charTableShorts.
                val fromBytes = if (table != null) 1 else 0
                // count starts at 1 because one character has already been appended, so the loop
                // adds length minus one more.
                state.count = 1
                while (state.count < length) {
                    if (fromBytes != 0) {
                        val raw = (charTableBytes!![state.index--].toLong() xor XOR_MASK).toInt().toByte()
                        // Example: previous 97, raw 5, addend 3, xorKey 1 gives (5 + 3) xor 1 = 9,
                        // so the new character code is 106.
                        state.current = (state.previous.code + ((raw + addend).toByte().toInt() xor xorKey.toInt())).toChar()
                    } else {
                        val raw = (charTableShorts!![state.index--].toLong() xor XOR_MASK).toInt().toShort()
                        state.current = (state.previous.code + ((raw + addend).toShort().toInt() xor xorKey.toInt())).toChar()
                    }
                    builder.append(state.current)
                    state.previous = state.current
                    state.count++
                }
            }
            return builder.toString()
        }

        // Decodes a field or method name from memberNameTable.
        private fun decodeMemberName(startKey: Byte, stepKey: Short, lengthKey: Byte): String {
            // The output length is lengthKey * 23 + 5 and the table is read from index startKey *
            // 27 + 4; e.g. lengthKey 0 and startKey 0 give 5 bytes starting at index 4.
            val length = lengthKey * 23 + 5
            var value = startKey * 27 + 4
            val table: ByteArray? = memberNameTable
            // The first output byte is 119 - stepKey * 37, and each later byte is the previous
            // value minus the next table byte.
            var step = 119 - stepKey * 37
            val out = ByteArray(length)
            val last = length - 1
            var outIndex: Int
            val tableIndexStart: Int
            var done = false
            if (table == null) {
                outIndex = 0
                tableIndexStart = value
            } else {
                tableIndexStart = value
                value = step
                out[0] = value.toByte()
                outIndex = 1
                // A one-byte name is complete after the first byte, so no table entry is read.
                if (0 == last) {
                    done = true
                } else {
                    step = table[tableIndexStart].toInt()
                }
            }
            var tableIndex = tableIndexStart
            if (!done) {
                while (true) {
                    // Example: a first value of 119 with table bytes 2 and 3 gives 117 and then
                    // 114; values are narrowed with toByte before being stored.
                    value -= step
                    tableIndex++
                    val current = outIndex
                    out[current] = value.toByte()
                    outIndex = current + 1
                    if (current == last) {
                        break
                    }
                    step = table!![tableIndex].toInt()
                }
            }
            // ISO_8859_1 maps each byte to exactly one character, so the string length always
            // equals the computed length.
            return String(out, Charsets.ISO_8859_1)
        }

        // Decodes a method name from methodNameTable.
        private fun decodeMethodName(lengthKey: Int, startKey: Byte, valueKey: Int): String {
            val table: ByteArray? = methodNameTable
            // Reading starts at index startKey * 2 + 4, and the first value is 111 - valueKey * 7.
            var tableIndex = startKey * 2 + 4
            var value = 111 - valueKey * 7
            // The length is 1 - lengthKey * 3; e.g. lengthKey 0 gives 1, so the loop returns after
            // writing the first value and reads no table entry.
            val length = 1 - lengthKey * 3
            val out = ByteArray(length)
            var outIndex = -1
            val last = length - 1
            if (table == null) {
                val start = tableIndex
                tableIndex++
                value = last + start
            }
            while (true) {
                outIndex++
                out[outIndex] = value.toByte()
                if (outIndex == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                // Each following value is the previous one plus the next table byte.
                val next = table!![tableIndex]
                tableIndex++
                value += next
            }
        }

        // Decodes the checker class and method names from checkerNameTable.
        private fun decodeCheckerName(startKey: Short, lengthKey: Byte, valueKey: Short): String {
            // The index is incremented before each read, so the first byte read is at startKey +
            // 5; the first value is valueKey + 105.
            var tableIndex = startKey + 4
            // The length is 16 - lengthKey * 3; e.g. lengthKey 2 gives 10 bytes.
            val length = 16 - lengthKey * 3
            var value = valueKey + 105
            val table: ByteArray? = checkerNameTable
            val out = ByteArray(length)
            var outIndex: Int
            if (table == null) {
                value = tableIndex + length + 2
                outIndex = 0
            } else {
                outIndex = 0
            }
            while (true) {
                val next = outIndex + 1
                out[outIndex] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                tableIndex++
                value = value + table!![tableIndex] + 2
                outIndex = next
            }
        }
    }
}

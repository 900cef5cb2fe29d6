/*
 * Implements a coroutine context element whose minusKey runs a reflective consistency check before
 * it answers the usual key query. The check reads a stored timestamp from a class returned by
 * ClassLookup. The values count as expired if that timestamp is -1, or if timestamp plus 1900 is
 * below the result of a reflectively resolved clock method. When expired, the check gets an
 * application Context, asks a bridge method for an int, rebuilds a values array from both, and
 * writes the array and a fresh timestamp back into static fields; otherwise it reuses the stored
 * array. When the array's first two int codes differ, a ReportEvent is dispatched and reporting
 * methods are invoked. The companion object holds the byte tables and keys that the private
 * decoders turn into the names used throughout, and resolved Method objects are cached in
 * ClassLookup.methodCache by integer key.
 */
package integrity

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.coroutines.CoroutineContext

/**
 * Every query through get, minusKey and fold treats this object as a single element identified by
 * the companion Key.
 */
class IntegrityCheckElement : CoroutineContext.Element {

    @JvmField
    internal var checked: Boolean = false

    /**
     * Returns the companion object, so the key comparisons in get and minusKey match only that
     * object.
     */
    override val key: CoroutineContext.Key<*>
        get() = Key

    // Reloads the stored values once they have expired and reports when the two stored codes differ.
    override fun minusKey(key: CoroutineContext.Key<*>): ContextElement {
        // Assigned on both branches below and read after them to compare the two stored codes.
        val values: Array<Any?>?
        var expired = false
        // Any failure while reading the timestamp or calling the clock method comes out as a
        // RuntimeException with no message or cause.
        try {
            // With the platform calls returning their usual values for empty or zero input, these
            // arguments come to 15, the zero char and 603, the same triple that the other holder
            // lookups in this method produce.
            val holder = ClassLookup.lookup(
                TextUtils.indexOf("", "", 0) + 15,
                TextUtils.indexOf("", "", 0, 0).toChar(),
                View.resolveSize(0, 0) + 603
            ) as Class<*>
            val b = fieldNameData[6]
            val b1 = b
            // The field is read with getLong(null), so it must be a static long field on the
            // holder class.
            val timestamp = holder.getField(
                decodeFieldName(b.toShort(), b1.toInt(), (b1 - 1).toByte().toInt())
            ).getLong(null)
            // A stored -1 forces a reload whatever the clock says.
            if (timestamp == -1L) {
                expired = true
            } else {
                // Example: a stored 10000 gives an expiry of 11900, so the values count as expired
                // once the clock method returns 11901 or more.
                val expiry = timestamp + 1900L
                val i = ViewConfiguration.getMinimumFlingVelocity() shr 16
                val c1 = ExpandableListView.getPackedPositionGroup(0L).toChar()
                // The class and method names come from decodeChars. The method is invoked
                // statically with no arguments, and its result must be a boxed Long or the cast
                // fails inside the try.
                val clockClass = Class.forName(decodeChars(i, charArrayOf(), c1, charArrayOf(), charArrayOf()))
                val i1 = Color.alpha(0) - 1929306677
                val c3 = (30008 - (Process.myPid() shr 22)).toChar()
                val now = clockClass.getDeclaredMethod(
                    decodeChars(i1, charArrayOf(), c3, charArrayOf(), charArrayOf())
                ).invoke(null) as Long
                if (expiry < now) {
                    expired = true
                }
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        // On the unexpired path, the array already stored in the holder's static field is reused
        // without being rebuilt.
        if (!expired) {
            val holder = ClassLookup.lookup(
                ((Process.getThreadPriority(0) + 20) shr 6) + 15,
                (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                603 - TextUtils.indexOf("", "", 0, 0)
            ) as Class<*>
            val bs = fieldNameData
            val b = (bs[6] - 1).toByte()
            val b1 = bs[6]
            @Suppress("UNCHECKED_CAST")
            values = holder.getField(decodeFieldName(b.toShort(), b.toInt(), b1.toInt())).get(null) as Array<Any?>?
        } else {
            // elapsedRealtimeNanos is positive once the device has booted, so i is 1 minus 1,
            // which is 0.
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val i = 1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
            val c = (26843 - View.resolveSizeAndState(0, 0, 0)).toChar()
            val appClass = Class.forName(decodeChars(i, charArrayOf(), c, charArrayOf(), charArrayOf()))
            val i1 = ViewConfiguration.getPressedStateDuration() shr 16
            val c2 = (54676 - TextUtils.getOffsetBefore("", 0)).toChar()
            // A static no-arg method on the decoded class supplies the Context, which is then
            // replaced by its application context when it is non-null.
            var context = appClass.getMethod(
                decodeChars(i1, charArrayOf(), c2, charArrayOf(), charArrayOf())
            ).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            // Without a Context the values cannot be rebuilt, so the check is skipped and only the
            // key query is answered. values is never assigned on this path, so the early return is
            // what keeps the comparison below from running.
            if (context == null) {
                return if (this.key == key) EmptyContext else this
            }

            // The bridge method receives this element, and its int result is passed with the
            // Context to the method that rebuilds the values.
            val checkValue: Int = try {
                val args = arrayOf<Any?>(this)
                val b = (bridgeNameData[5] - 1).toByte()
                val b1 = bridgeNameData[5]
                val bridgeClass = Class.forName(decodeBridgeName(b.toInt(), b1, b1.toInt()))
                val b2 = (bridgeNameData[5] - 1).toByte()
                val b3 = b2
                bridgeClass.getMethod(decodeBridgeName(b2.toInt(), b3, b3.toInt()), Any::class.java)
                    .invoke(null, *args) as Int
            } catch (e: Throwable) {
                // Reflective calls wrap the callee's exception in InvocationTargetException.
                // Rethrowing its cause lets the original exception reach the caller, and the
                // wrapper itself is thrown when it has no cause.
                throw e.cause ?: e
            }

            values = try {
                val args = arrayOfNulls<Any>(2)
                args[1] = checkValue
                args[0] = context
                // The resolved Method is cached under a fixed integer key, so the class lookup and
                // name decoding run only while the cache has no entry for that key.
                var method = ClassLookup.methodCache.get(1426529776)
                if (method == null) {
                    val holder = ClassLookup.lookup(
                        14 - MotionEvent.axisFromString(""),
                        KeyEvent.keyCodeFromString("").toChar(),
                        View.MeasureSpec.getMode(0) + 603
                    ) as Class<*>
                    val b = (fieldNameData[6] - 1).toByte()
                    val b1 = fieldNameData[6]
                    method = holder.getMethod(
                        decodeFieldName(b.toShort(), b.toInt(), b1.toInt()),
                        Context::class.java,
                        Int::class.javaPrimitiveType
                    )
                    ClassLookup.methodCache.put(1426529776, method)
                }
                @Suppress("UNCHECKED_CAST")
                (method as Method).invoke(null, *args) as Array<Any?>?
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            // The rebuilt array is written to the same static field that the unexpired path reads,
            // so later calls within the expiry window reuse it.
            val holder = ClassLookup.lookup(
                MotionEvent.axisFromString("") + 16,
                TextUtils.getTrimmedLength("").toChar(),
                KeyEvent.getModifierMetaStateMask().toByte() + 604
            ) as Class<*>
            val bs = fieldNameData
            val b = (bs[6] - 1).toByte()
            val b1 = bs[6]
            holder.getField(decodeFieldName(b.toShort(), b.toInt(), b1.toInt())).set(null, values)

            // A new timestamp from the same clock method restarts the expiry window. A failure
            // here is reported as a bare RuntimeException, like the read above.
            val longValue: Long = try {
                val resolveSizeAndState = View.resolveSizeAndState(0, 0, 0)
                val c4 = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                val clockClass = Class.forName(
                    decodeChars(resolveSizeAndState, charArrayOf(), c4, charArrayOf(), charArrayOf())
                )
                val i2 = -1929306677 - ((Process.getThreadPriority(0) + 20) shr 6)
                val c6 = (Color.blue(0) + 30008).toChar()
                clockClass.getDeclaredMethod(
                    decodeChars(i2, charArrayOf(), c6, charArrayOf(), charArrayOf())
                ).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            // getPackedPositionForChild sets the top bit of the packed value, which makes it
            // negative, so i2 becomes -1 plus 16, which is 15.
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val i2 = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 16
            val c4 = View.MeasureSpec.getMode(0).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val timeHolder = ClassLookup.lookup(
                i2,
                c4,
                604 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            ) as Class<*>
            // The fresh timestamp goes into the long field that the expiry test reads, using the
            // same decoded name arguments as that read.
            val b2 = fieldNameData[6]
            val b3 = b2
            timeHolder.getField(decodeFieldName(b2.toShort(), b3.toInt(), (b3 - 1).toByte().toInt()))
                .set(null, longValue)
        }

        // This comparison needs values to be non-null, entries 0 and 1 to be IntArray with at
        // least one element, and entries 2 and 3 to be strings or null. Otherwise a
        // NullPointerException, ClassCastException or index error is thrown here.
        val current = (values!![1] as IntArray)[0]
        val expected = (values[0] as IntArray)[0]
        if (expected != current) {
            val list: MutableList<String?> = ArrayList()
            list.add(values[2] as String?)
            list.add(values[3] as String?)
            // The expected code, the current code and the two strings go into the event, which is
            // handed to ReportDispatcher before its id is derived.
            val event = ReportEvent(expected, current, 32, list)
            ReportDispatcher.dispatch(event)
            // Moves the high 32 bits of packedId into the low half and sets bits 32 and 33.
            // Example: a packedId of 0x0000000700000001 yields 0x300000007.
            val id = ((event.packedId() shr 32) and 0xffffffffL) or 0x300000000L
            // A static no-arg method supplies the object on which the reporting method below is
            // invoked.
            val reporter: Any? = try {
                var method = ClassLookup.methodCache.get(132409889)
                if (method == null) {
                    method = (ClassLookup.lookup(
                        17 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                        View.MeasureSpec.getMode(0).toChar(),
                        1239 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ClassLookup.methodCache.put(132409889, method)
                }
                (method as Method).invoke(null)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            val details = event.details
            try {
                // The arguments follow the resolved signature: an int constant, the derived id,
                // the event details list and a null string.
                val args = arrayOfNulls<Any>(4)
                args[3] = null
                args[2] = details
                args[1] = id
                args[0] = -1651693504
                var method = ClassLookup.methodCache.get(1767713083)
                if (method == null) {
                    // PointF.length(0, 0) is 0, so the first lookup argument becomes 14.
                    val length = PointF.length(0.0f, 0.0f)
                    method = (ClassLookup.lookup(
                        14 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        1225 - TextUtils.indexOf("", "", 0)
                    ) as Class<*>).getMethod(
                        "MediaBrowserCompat\$CustomActionResultReceiver",
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java
                    )
                    ClassLookup.methodCache.put(1767713083, method)
                }
                (method as Method).invoke(reporter, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // This is the standard minusKey result: removing this element's own key leaves an empty
        // context, and any other key leaves this element in place.
        return if (this.key == key) EmptyContext else this
    }

    /**
     * Adding EmptyContext changes nothing. Any other context is folded into this element with
     * CombineFunction, one step per element it holds.
     */
    override fun plus(context: ContextElement): ContextElement =
        if (context === EmptyContext) this else context.fold(
            this,
            CombineFunction
        )

    /**
     * As a single element, fold applies the operation exactly once, with this as the element.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = operation(initial, this)

    @Suppress("UNCHECKED_CAST")
    override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // Returns this only when asked for its own key. The unchecked cast holds because that key
        // is typed to this class.
        return if (this.key != key) null else this as E
    }

    /**
     * Serves as the element's key and holds the static tables and keys that the name decoders
     * read.
     */
    companion object Key : CoroutineContext.Key<IntegrityCheckElement> {

        /**
         * The long, int and char keys are each XORed with this mask before they enter a decoded
         * character.
         */
        private const val KEY_MASK = -0x47878fabd0c12838L

        @JvmField
        val methodNameData: ByteArray = byteArrayOf()
        @JvmField
        val methodNameKey: Int
        @JvmField
        val fieldNameData: ByteArray
        @JvmField
        val fieldNameKey: Int
        private var bridgeNameData: ByteArray
        @JvmField
        val bridgeNameKey: Int

        private var longKey: Long = 0
        private var charKey: Char = Char.MIN_VALUE
        private var intKey: Int = 0

        /**
         * Assigns the table keys and tables, then calls initKeys, so the three mixing keys are set
         * before any decoding in this class runs.
         */
        init {
            methodNameKey = 250
            fieldNameData = byteArrayOf()
            fieldNameKey = 65
            bridgeNameData = byteArrayOf()
            bridgeNameKey = 50
            initKeys()
        }

        // Decodes a string from the given seeds using reflective helper steps per character.
        private fun decodeChars(i: Int, cs: CharArray, c: Char, cs1: CharArray, cs2: CharArray): String {
            // CipherState carries the loop index and the current char, which the reflective
            // helpers update.
            val state = CipherState()
            val length = cs2.size
            val cs3 = CharArray(length)
            val length1 = cs1.size
            val cs4 = CharArray(length1)
            // Only the copies are modified below; the input arrays cs1 and cs2 stay unchanged.
            System.arraycopy(cs2, 0, cs3, 0, length)
            System.arraycopy(cs1, 0, cs4, 0, length1)
            // The seeds are applied once before the loop: c is XORed into the first char of the
            // cs2 copy, and i is added to the third char of the cs1 copy.
            cs3[0] = (cs3[0].code xor c.code).toChar()
            cs4[2] = (cs4[2].code + i).toChar()
            val length2 = cs.size
            val cs5 = CharArray(length2)
            state.index = 0
            // Produces one output char per char of cs. Each round first asks two helpers for
            // indices derived from state.
            while (state.index < length2) {
                val intValue: Int = try {
                    val args = arrayOf<Any?>(state)
                    var method = ClassLookup.methodCache.get(1900226094)
                    if (method == null) {
                        val cls = ClassLookup.lookup(
                            KeyEvent.normalizeMetaState(0) + 34,
                            (24838 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                            507 - ExpandableListView.getPackedPositionChild(0L)
                        ) as Class<*>
                        val b: Byte = 1
                        val b1 = (b - 1).toByte()
                        method = cls.getMethod(
                            decodeMethodName(b.toShort(), b1.toShort(), b1.toInt()),
                            Any::class.java
                        )
                        ClassLookup.methodCache.put(1900226094, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val intValue1: Int = try {
                    val args = arrayOf<Any?>(state)
                    var method = ClassLookup.methodCache.get(-1199347710)
                    if (method == null) {
                        method = (ClassLookup.lookup(
                            21 - (Process.myTid() shr 22),
                            (Color.blue(0) + 62307).toChar(),
                            1384 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                        ) as Class<*>).getMethod("", Any::class.java)
                        ClassLookup.methodCache.put(-1199347710, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The char at the round's position modulo 4, times 32718, is passed with a char of
                // the cs1 copy to the helper that updates state.
                val i1 = cs3[state.index % 4].code * 32718
                val c1 = cs4[intValue]
                try {
                    val args = arrayOfNulls<Any>(3)
                    args[2] = c1.code
                    args[1] = i1
                    args[0] = state
                    var method = ClassLookup.methodCache.get(-1240317538)
                    if (method == null) {
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        method = (ClassLookup.lookup(
                            (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 25,
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                            2297 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>).getMethod("", Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                        ClassLookup.methodCache.put(-1240317538, method)
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val i2 = cs3[intValue1].code * 32718
                val c2 = cs4[intValue]
                val charValue: Char = try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = c2.code
                    args[0] = i2
                    var method = ClassLookup.methodCache.get(249574645)
                    if (method == null) {
                        val cls = ClassLookup.lookup(
                            29 - ExpandableListView.getPackedPositionChild(0L),
                            (1062 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 238
                        ) as Class<*>
                        val b: Byte = 0
                        val b1 = b
                        method = cls.getMethod(
                            decodeMethodName(b.toShort(), b1.toShort(), b1.toInt()),
                            Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType
                        )
                        ClassLookup.methodCache.put(249574645, method)
                    }
                    (method as Method).invoke(null, *args) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // The helper's char replaces one entry of the cs1 copy, and state.current replaces
                // the same entry of the cs2 copy, so later rounds see the updated tables.
                cs4[intValue1] = charValue
                cs3[intValue1] = state.current
                // Only the low 16 bits of this value survive the toChar below. The int and char
                // keys are cut to 32 and 16 bits before they join it, while the long key is mixed
                // in at full width.
                val mixed = (cs[state.index].code xor cs3[intValue1].code).toLong() xor
                    (longKey xor KEY_MASK) xor
                    (intKey.toLong() xor KEY_MASK).toInt().toLong() xor
                    (charKey.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()
                cs5[state.index] = mixed.toInt().toChar()
                state.index++
            }
            return String(cs5)
        }

        /**
         * Builds an ISO-8859-1 string of 20 - s*15 bytes. The first byte is i*46+73 cut to a byte,
         * and each next byte subtracts the next fieldNameData entry, starting at index 23 - i1*19.
         * Example: s=1, i=2, i1=1 gives 5 bytes, starting from 165 and reading from index 4 on. An
         * s above 1 makes the length negative, and the allocation throws.
         */
        private fun decodeFieldName(s: Short, i: Int, i1: Int): String {
            var i2 = i * 46 + 73
            var i3 = 23 - i1 * 19
            val bs = fieldNameData
            val i4 = 20 - s * 15
            val bs1 = ByteArray(i4)
            var i5: Int
            if (bs == null) {
                i5 = 0
                i3++
                i2 = i4 + -i2
            } else {
                i5 = 0
            }
            // The length test comes right after each write, so exactly i4 bytes are produced and
            // the table is read i4 - 1 times.
            while (true) {
                bs1[i5] = i2.toByte()
                if (++i5 == i4) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                val b = bs[i3]
                i3++
                i2 += -b
            }
        }

        /**
         * Produces s1*2+1 bytes, starting from 113 - s*4 and adding each following methodNameData
         * entry from index i*3+4. For example, s=2, s1=2, i=1 yields 5 bytes that begin at 105 and
         * read indices 7 through 10.
         */
        private fun decodeMethodName(s: Short, s1: Short, i: Int): String {
            var i1 = i * 3 + 4
            val bs = methodNameData
            val i2 = s1 * 2 + 1
            var i3 = 113 - s * 4
            val bs1 = ByteArray(i2)
            var i4: Int
            if (bs == null) {
                i3 += i1
                i1++
                i4 = 0
            } else {
                i4 = 0
            }
            while (true) {
                val i5 = i4 + 1
                bs1[i4] = i3.toByte()
                if (i5 == i2) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                i3 += bs[i1]
                i1++
                i4 = i5
            }
        }

        /**
         * Sets the three keys that decodeChars mixes into every character; it runs from the
         * companion init.
         */
        internal fun initKeys() {
            longKey = -7746733044366299622L
            charKey = '\ud7c8'
            intKey = 792647624
        }

        /**
         * Produces i*3+16 bytes, starting from i1+105. Each further byte subtracts the next
         * bridgeNameData entry, from index b*15+4 on, and adds 2. Example: i=0, b=1, i1=0 gives 16
         * bytes that start at 105 and read indices 19 through 33.
         */
        private fun decodeBridgeName(i: Int, b: Byte, i1: Int): String {
            var i2 = b * 15 + 4
            val i3 = i * 3 + 16
            var i4 = i1 + 105
            val bs = bridgeNameData
            val bs1 = ByteArray(i3)
            var i5: Int
            if (bs == null) {
                i4 = i2 - i4 + 2
                i2++
                i5 = 0
            } else {
                i5 = 0
            }
            while (true) {
                val i6 = i5 + 1
                bs1[i5] = i4.toByte()
                if (i6 == i3) {
                    return String(bs1, Charsets.ISO_8859_1)
                }
                val b1 = bs[i2]
                i2++
                i4 = i4 - b1 + 2
                i5 = i6
            }
        }
    }
}

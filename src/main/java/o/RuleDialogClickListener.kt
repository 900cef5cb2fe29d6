/*
 * Handles a dialog button click for RewardsJoinFragment by checking a pair of int arrays before
 * passing the click on. onClick reads a timestamp and a pair from static fields of a class located
 * through ReflectionRegistry.loadClass. It reuses that pair while the timestamp is recent.
 * Otherwise it fetches a new pair through a reflective static call that takes an application
 * Context and the clicked button, then stores both the pair and the time. When the first ints of
 * the two arrays differ, it builds a MismatchReport and delivers it to ReportDispatcher and to a
 * reflectively obtained receiver, then forwards the click to RewardsJoinFragment.read. Class,
 * method and field names are rebuilt at run time by decodeCipher, decodeTableA, decodeTableD and
 * decodeTableG from companion tables, and resolved Methods are cached in
 * ReflectionRegistry.methodCache under fixed int keys.
 */
package o

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method

/**
 * Keeps the fragment it was built for and passes it, with the clicked dialog, to
 * RewardsJoinFragment.read. That happens either after the check in onClick or at once when no
 * Context can be obtained.
 */
class RuleDialogClickListener(private val rewardsJoinFragment: RewardsJoinFragment) : DialogInterface.OnClickListener {

    /**
     * Works in three stages: decide whether the stored pair can be reused, obtain the pair, then
     * compare and report. The which argument only reaches the fetching call, so a reused pair does
     * not depend on the button that was pressed this time.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val pair: Array<Any?>
        // The stored pair is reused unless it was never stored or has become stale
        val cacheFresh: Boolean = try {
            val classLength = 16 - (KeyEvent.getMaxKeyCode() shr 16)
            val complexToFloat = TypedValue.complexToFloat(0)
            // Each sign test in these arguments maps a float or long to -1, 0 or 1 before it is
            // added to or subtracted from the base number.
            val holderClass = ReflectionRegistry.loadClass(
                classLength,
                (39491 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
                (ViewConfiguration.getTouchSlop() shr 8) + 156
            ) as Class<*>
            val first = tableA[19]
            val second = tableA[13]
            val timeFieldName = arrayOfNulls<Any>(1)
            decodeTableA(first.toShort(), (first.toInt() or 0x2b).toByte(), second.toInt(), timeFieldName)
            // The timestamp is a static long, so getField and getLong are used with a null
            // receiver. A stored value of -1 is treated as stale and forces a fetch.
            val storedTime = holderClass.getField(timeFieldName[0] as String).getLong(null)
            if (storedTime == -1L) {
                false
            } else {
                val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val clockNameLength = (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 22
                val clockName = arrayOfNulls<Any>(1)
                decodeCipher(clockNameLength, intArrayOf(), clockName)
                // The clock class and method names come from decodeCipher. The method is static,
                // takes no arguments and its result is cast to Long.
                val clockClass = Class.forName(clockName[0] as String)
                val clockMethodLength = (ViewConfiguration.getWindowTouchSlop() shr 8) + 15
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeCipher(clockMethodLength, intArrayOf(), clockMethodName)
                // The pair counts as fresh while no more than 1981 clock units have passed. A
                // stored 10000 and a clock reading of 11981 give 11981 >= 11981, which is fresh; a
                // reading of 11982 is stale.
                storedTime + 1981L >= (clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            // Any reflective or decoding failure in the freshness test is replaced by a bare
            // RuntimeException, so the original cause does not reach the caller.
            throw RuntimeException()
        }
        if (cacheFresh) {
            val classLength = 15 - ExpandableListView.getPackedPositionChild(0L)
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val holderClass = ReflectionRegistry.loadClass(
                classLength,
                (39490 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)).toChar(),
                156 - ExpandableListView.getPackedPositionGroup(0L)
            ) as Class<*>
            val table = tableA
            val first = table[13]
            val second = table[19]
            val pairFieldName = arrayOfNulls<Any>(1)
            decodeTableA(first.toShort(), (-first).toByte(), second.toInt(), pairFieldName)
            // The pair is an Object array read from a static field. Its name is decoded from the
            // same two tableA entries as the timestamp field name, taken in swapped order and with
            // the second argument negated instead of or-ed with 0x2b.
            pair = holderClass.getField(pairFieldName[0] as String).get(null) as Array<Any?>
        } else {
            val sourceNameLength = 26 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val sourceName = arrayOfNulls<Any>(1)
            decodeCipher(sourceNameLength, intArrayOf(), sourceName)
            val contextSource = Class.forName(sourceName[0] as String)
            val sourceMethodLength = 18 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val sourceMethodName = arrayOfNulls<Any>(1)
            decodeCipher(sourceMethodLength, intArrayOf(), sourceMethodName)
            // The Context comes from a static no-arg method on a class found by a decoded name,
            // and only its application context is kept.
            var context = contextSource.getMethod(sourceMethodName[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            // Without a Context nothing can be fetched. The click is forwarded and the method
            // returns, which skips the comparison and leaves both stored fields untouched.
            if (context == null) {
                RewardsJoinFragment.read(rewardsJoinFragment, dialog)
                return
            }
            pair = try {
                val args = arrayOfNulls<Any>(3)
                // The argument order matches parameterTypes below: the Context first, then the
                // clicked button index, then 0 for the second int parameter.
                args[2] = 0
                args[1] = which
                args[0] = context
                val ownerFirst = (-tableD[31]).toByte()
                val ownerSecond = (-tableD[31]).toByte()
                val ownerName = arrayOfNulls<Any>(1)
                decodeTableD(ownerFirst.toShort(), (ownerFirst - 1).toByte().toInt(), ownerSecond.toShort(), ownerName)
                val ownerClass = Class.forName(ownerName[0] as String)
                val readerFirst = (tableD[31] + 1).toByte()
                val readerSecond = (-tableD[31]).toByte()
                val readerName = arrayOfNulls<Any>(1)
                decodeTableD(readerFirst.toShort(), readerSecond.toInt(), (readerSecond - 1).toByte().toShort(), readerName)
                val readerMethod = readerName[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(3)
                val table = classNameTable
                val nameBytes = ByteArray(23)
                var tableIndex: Int
                var byteIndex: Int
                var value: Int
                if (table == null) {
                    tableIndex = 3
                    byteIndex = 0
                    value = 97 + 22 - 8
                } else {
                    byteIndex = 0
                    tableIndex = 3
                    value = 97
                }
                // Rebuilds the name of the first parameter type byte by byte
                while (true) {
                    tableIndex++
                    nameBytes[byteIndex] = value.toByte()
                    if (byteIndex == 22) {
                        break
                    }
                    byteIndex++
                    value = value + table!![tableIndex] - 8
                }
                // ISO-8859-1 maps each byte to exactly one char, so the 23 bytes give a
                // 23-character class name.
                parameterTypes[0] = Class.forName(String(nameBytes, Charsets.ISO_8859_1))
                parameterTypes[1] = Int::class.javaPrimitiveType
                parameterTypes[2] = Int::class.javaPrimitiveType
                // Method.invoke wraps errors thrown by the target in InvocationTargetException.
                // The catch below rethrows that cause so callers see the underlying exception, and
                // rethrows e itself when it has no cause; every reflective call in this class
                // follows the same pattern.
                ownerClass.getMethod(readerMethod, *parameterTypes).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val holderLength = android.os.Process.getGidForName("") + 17
            val holderKey = ((ViewConfiguration.getTapTimeout() shr 16) + 39491).toChar()
            val minVolume = AudioTrack.getMinVolume()
            val holderClass = ReflectionRegistry.loadClass(
                holderLength,
                holderKey,
                156 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            ) as Class<*>
            val table = tableA
            val first = table[13]
            val second = table[19]
            val pairFieldName = arrayOfNulls<Any>(1)
            decodeTableA(first.toShort(), (-first).toByte(), second.toInt(), pairFieldName)
            // The pair is written only after the fetch succeeded, so a failing fetch propagates
            // before either static field changes. The field name is decoded with the same tableA
            // arguments as the read in the fresh branch.
            holderClass.getField(pairFieldName[0] as String).set(null, pair)
            val longValue: Long = try {
                val clockNameLength = 22 - TextUtils.getOffsetAfter("", 0)
                val clockName = arrayOfNulls<Any>(1)
                decodeCipher(clockNameLength, intArrayOf(), clockName)
                val clockClass = Class.forName(clockName[0] as String)
                val clockMethodLength = 15 - TextUtils.indexOf("", "", 0, 0)
                val clockMethodName = arrayOfNulls<Any>(1)
                decodeCipher(clockMethodLength, intArrayOf(), clockMethodName)
                // Uses the same decoded clock class and method as the freshness test, so the
                // stored time and the later comparison come from one source.
                clockClass.getDeclaredMethod(clockMethodName[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val storedTime: Long = longValue
            val timeHolderClass = ReflectionRegistry.loadClass(
                TextUtils.lastIndexOf("", '0', 0, 0) + 17,
                (KeyEvent.getModifierMetaStateMask().toByte() + 39492).toChar(),
                (ViewConfiguration.getEdgeSlop() shr 16) + 156
            ) as Class<*>
            val timeTable = tableA
            val timeFirst = timeTable[19]
            val timeSecond = timeTable[13]
            val timeFieldName = arrayOfNulls<Any>(1)
            decodeTableA(timeFirst.toShort(), (timeFirst.toInt() or 0x2b).toByte(), timeSecond.toInt(), timeFieldName)
            // Recording the current clock reading opens a new freshness window. Clicks within the
            // next 1981 units reuse this pair without calling the fetching method again.
            timeHolderClass.getField(timeFieldName[0] as String).set(null, storedTime)
        }
        // Both arrays need at least one element. Only their first ints are compared, pair[1] as
        // the expected value and pair[0] as the actual one, and equal values skip all reporting.
        val expected = (pair[1] as IntArray)[0]
        val actual = (pair[0] as IntArray)[0]
        if (actual != expected) {
            val list: MutableList<Any?> = ArrayList()
            val firstEntry: Any? = try {
                val args = arrayOf<Any?>(pair)
                // Each reflective method in this block is resolved once on a cache miss, stored in
                // ReflectionRegistry.methodCache under its fixed key, and reused by later clicks.
                // Both entry methods take the whole pair as their single Object array argument.
                var method = ReflectionRegistry.methodCache.get(1538439081)
                if (method == null) {
                    val classLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 17
                    val minVolume = AudioTrack.getMinVolume()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    method = (ReflectionRegistry.loadClass(
                        classLength,
                        (59012 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
                        (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 1195
                    ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                    ReflectionRegistry.methodCache.put(1538439081, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // The list keeps the two results in call order, the RemoteActionCompatParcelizer
            // result first and the write result second.
            list.add(firstEntry)
            val secondEntry: Any? = try {
                val args = arrayOf<Any?>(pair)
                var method = ReflectionRegistry.methodCache.get(-1074869579)
                if (method == null) {
                    method = (ReflectionRegistry.loadClass(
                        65 - AndroidCharacter.getMirror('0').code,
                        ((ViewConfiguration.getScrollBarSize() shr 8) + 59012).toChar(),
                        TextUtils.getOffsetBefore("", 0) + 1195
                    ) as Class<*>).getMethod("write", Array<Any>::class.java)
                    ReflectionRegistry.methodCache.put(-1074869579, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            list.add(secondEntry)
            val report = MismatchReport(actual, expected, 8, list)
            // The report goes to ReportDispatcher.read before its packed value and detail strings
            // are read for the second delivery below.
            ReportDispatcher.read(report)
            // Keeps only the upper 32 bits of packedValue, shifted down, and sets bit 34. A packed
            // value of 0x0000000500000007 gives 0x5 or 0x400000000, that is 0x400000005.
            val packed = ((report.packedValue() shr 32) and 0xffffffffL) or 0x400000000L
            val receiver: Any? = try {
                var method = ReflectionRegistry.methodCache.get(132409889)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = (ReflectionRegistry.loadClass(
                        17 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                        KeyEvent.normalizeMetaState(0) + 1239
                    ) as Class<*>).getMethod("IconCompatParcelizer")
                    ReflectionRegistry.methodCache.put(132409889, method)
                }
                (method as Method).invoke(null)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val details: List<String> = report.write
            try {
                // The arguments follow the int, long, List, String signature looked up below: a
                // fixed int code, the packed value, the report's detail strings and a null String.
                val args = arrayOfNulls<Any>(4)
                args[3] = null
                args[2] = details
                args[1] = packed
                args[0] = -393700088
                var method = ReflectionRegistry.methodCache.get(1767713083)
                if (method == null) {
                    method = (ReflectionRegistry.loadClass(
                        Color.rgb(0, 0, 0) + 16777230,
                        (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                        View.MeasureSpec.getSize(0) + 1225
                    ) as Class<*>).getMethod(
                        "MediaBrowserCompat\$CustomActionResultReceiver",
                        Int::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType,
                        List::class.java,
                        String::class.java
                    )
                    ReflectionRegistry.methodCache.put(1767713083, method)
                }
                (method as Method).invoke(receiver, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
        }
        // Reached after both a reused and a freshly fetched pair, whether or not the values
        // matched; only the no-Context path forwards the click earlier.
        RewardsJoinFragment.read(rewardsJoinFragment, dialog)
    }

    companion object {
        /**
         * Key table read by both passes in decodeCipher. Its transformed entries become the round
         * keys, so the rounds need at least 18 entries, for indices 0 to 17.
         */
        private var intTable: IntArray? = intArrayOf()
        val keyLength = 15
        /**
         * Byte deltas for the parameter type name rebuilt in onClick, read from index 4 onward.
         */
        private var classNameTable: ByteArray? = byteArrayOf()
        val seedB = 146
        val seedE = 84
        /**
         * Read by decodeTableA, and in onClick its entries 13 and 19 also serve as that method's
         * arguments.
         */
        val tableA = byteArrayOf()
        /**
         * Only the low bit of seedH is used, as the first argument of the decodeTableG call at the
         * end of each block in decodeCipher.
         */
        val seedH = 135
        /**
         * Read by decodeTableD, and its entry 31 supplies the arguments for both lookups in the
         * fetch path.
         */
        val tableD = byteArrayOf()
        val tableG = byteArrayOf()
    }

    /**
     * Decodes a string into outTextValue[0] by running each pair of ints from the intTable
     * parameter through sixteen rounds keyed by the companion intTable, which the parameter
     * shadows. Each pair yields four chars. Only the first tempInt chars are kept.
     */
    private fun decodeCipher(tempInt: Int, intTable: IntArray, outTextValue: Array<Any?>) {
        val cipherState = constData()
        val keyArray = CharArray(4)
        val resultArray = CharArray(intTable.size * 2)
        var intTableKey: IntArray? = RuleDialogClickListener.intTable
        val lookupKey: Int = -1445281722
        // First pass over the key table, only its size is used afterwards
        if (intTableKey != null) {
            val size = intTableKey.size
            val mapped = IntArray(size)
            for (index in 0 until size) {
                val entry = intTableKey[index]
                // Each entry passes through a static int-to-int method resolved once under
                // lookupKey. The second pass uses the same key, so whichever pass resolves the
                // method first serves both.
                val transformed: Int = try {
                    val args = arrayOf<Any?>(entry)
                    var method = ReflectionRegistry.methodCache.get(lookupKey)
                    if (method == null) {
                        val classLength = 3 - TextUtils.indexOf("", "", 0)
                        val classKey = Color.alpha(0).toChar()
                        val minVolume = AudioTrack.getMinVolume()
                        val transformClass = ReflectionRegistry.loadClass(
                            classLength,
                            classKey,
                            1034 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
                        ) as Class<*>
                        val zero: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decodeTableG(8.toShort(), zero.toInt(), zero.toShort(), methodName)
                        method = transformClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(lookupKey, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                mapped[index] = transformed
            }
            intTableKey = mapped
        }
        // The key table's size fixes the length of intTableDecKey, and the rounds below read
        // indices 0 to 17.
        val size = intTableKey!!.size
        val intTableDecKey = IntArray(size)
        var processedTable: IntArray? = RuleDialogClickListener.intTable
        // Second pass produces the round keys actually used below
        if (processedTable != null) {
            val processedSize = processedTable.size
            val mapped = IntArray(processedSize)
            for (index in 0 until processedSize) {
                val entry = processedTable[index]
                val transformed: Int = try {
                    val args = arrayOf<Any?>(entry)
                    var method = ReflectionRegistry.methodCache.get(lookupKey)
                    if (method == null) {
                        val classLength = Color.alpha(0) + 3
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val transformClass = ReflectionRegistry.loadClass(
                            classLength,
                            (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar(),
                            1034 - (KeyEvent.getMaxKeyCode() shr 16)
                        ) as Class<*>
                        val zero: Byte = 0
                        val methodName = arrayOfNulls<Any>(1)
                        decodeTableG(8.toShort(), zero.toInt(), zero.toShort(), methodName)
                        method = transformClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        ReflectionRegistry.methodCache.put(lookupKey, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                mapped[index] = transformed
            }
            processedTable = mapped
        }
        System.arraycopy(processedTable, 0, intTableDecKey, 0, size)
        cipherState.loopCounterH = 0
        // Nothing in this method changes loopCounterH except its reset to 0, so the loop moves on
        // only through the reflective call at the end of each pass. Each pass reads ints h and h+1
        // and writes chars 2h to 2h+3, so a step of two per pass gives output that does not
        // overlap: h=0 fills chars 0 to 3 and h=2 fills chars 4 to 7.
        while (cipherState.loopCounterH < intTable.size) {
            keyArray[0] = (intTable[cipherState.loopCounterH] shr 16).toChar()
            keyArray[1] = intTable[cipherState.loopCounterH].toChar()
            keyArray[2] = (intTable[cipherState.loopCounterH + 1] shr 16).toChar()
            keyArray[3] = intTable[cipherState.loopCounterH + 1].toChar()
            // Splitting into high and low 16 bits and shifting back rejoins the halves exactly, so
            // valueT and valuetw hold the two ints of the current block.
            cipherState.valueT = (keyArray[0].code shl 16) + keyArray[1].code
            cipherState.valuetw = (keyArray[2].code shl 16) + keyArray[3].code
            constData.write(intTableDecKey)
            // Sixteen Feistel rounds
            for (round in 0 until 16) {
                // Each round XORs the left half with round key i and feeds it through
                // seedCounterOf and the reflective mixing call. The old right half then becomes
                // the left half and the mixed result the new right half.
                cipherState.valueT = cipherState.valueT xor intTableDecKey[round]
                val seedCounter = constData.seedCounterOf(cipherState.valueT)
                val mixed: Int = try {
                    val args = arrayOfNulls<Any>(4)
                    args[3] = cipherState
                    args[2] = cipherState
                    args[1] = seedCounter
                    args[0] = cipherState
                    var method = ReflectionRegistry.methodCache.get(1780294274)
                    if (method == null) {
                        val classLength = Color.alpha(0) + 3
                        val classKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        val quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                        val roundClass = ReflectionRegistry.loadClass(
                            classLength,
                            classKey,
                            (if (quartSec > 0.0) 1 else if (quartSec == 0.0) 0 else -1) + 833
                        ) as Class<*>
                        val zero: Byte = 0
                        val zeroCopy: Byte = zero
                        val methodName = arrayOfNulls<Any>(1)
                        decodeTableG(zero.toShort(), zeroCopy.toInt(), zeroCopy.toShort(), methodName)
                        method = roundClass.getMethod(
                            methodName[0] as String,
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        )
                        ReflectionRegistry.methodCache.put(1780294274, method)
                    }
                    (method as Method).invoke(null, *args) as Int
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                cipherState.valueT = cipherState.valuetw
                cipherState.valuetw = mixed
            }
            // After the last round the halves are swapped back, undoing the final round's swap.
            // They are then whitened with key 16 on the right and key 17 on the left.
            val temp = cipherState.valueT
            cipherState.valueT = cipherState.valuetw
            cipherState.valuetw = temp
            cipherState.valuetw = cipherState.valuetw xor intTableDecKey[16]
            cipherState.valueT = cipherState.valueT xor intTableDecKey[17]
            val left = cipherState.valueT
            val right = cipherState.valuetw
            keyArray[0] = (cipherState.valueT ushr 16).toChar()
            keyArray[1] = cipherState.valueT.toChar()
            keyArray[2] = (cipherState.valuetw ushr 16).toChar()
            keyArray[3] = cipherState.valuetw.toChar()
            constData.write(intTableDecKey)
            // resultArray holds two chars per input int, so the input needs an even length for
            // positions 2h to 2h+3 to stay in range.
            resultArray[cipherState.loopCounterH * 2] = keyArray[0]
            resultArray[cipherState.loopCounterH * 2 + 1] = keyArray[1]
            resultArray[cipherState.loopCounterH * 2 + 2] = keyArray[2]
            resultArray[cipherState.loopCounterH * 2 + 3] = keyArray[3]
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = cipherState
                args[0] = cipherState
                var method = ReflectionRegistry.methodCache.get(1054204881)
                if (method == null) {
                    val advanceClass = ReflectionRegistry.loadClass(
                        View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                        (29102 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
                        android.os.Process.getGidForName("") + 946
                    ) as Class<*>
                    val first = (seedH and 1).toByte()
                    val second = (first - 1).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    // seedH is 135, which is odd, so first is 1 and second is 0, which makes
                    // decodeTableG build a one-byte name.
                    decodeTableG(first.toShort(), second.toInt(), second.toShort(), methodName)
                    method = advanceClass.getMethod(methodName[0] as String, Any::class.java, Any::class.java)
                    ReflectionRegistry.methodCache.put(1054204881, method)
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
        // tempInt must not exceed resultArray's length, that is twice the size of the intTable
        // parameter.
        outTextValue[0] = String(resultArray, 0, tempInt)
    }

    /**
     * Builds an ISO-8859-1 string of 45 - 17*minute bytes. The first byte is 82 - 5*day, and each
     * later byte adds the next tableA entry minus 15. Because index is bumped before each read,
     * the first entry read is hour + 5. For example, day 2, hour 0 and minute 1 give 28 bytes
     * starting from 72, with byte 1 reading entry 5; each byte keeps only the low 8 bits of value.
     */
    private fun decodeTableA(tempIntDay: Short, tempIntHour: Byte, tempIntMinute: Int, returnString2: Array<Any?>) {
        var index = tempIntHour + 4
        var value = 82 - tempIntDay * 5
        val size = 45 - tempIntMinute * 17
        val table = tableA
        val decoded = ByteArray(size)
        val last = size - 1
        var position: Int
        if (table == null) {
            value = last + index - 15
            position = 0
        } else {
            position = 0
        }
        while (true) {
            decoded[position] = value.toByte()
            if (position == last) {
                returnString2[0] = String(decoded, Charsets.ISO_8859_1)
                return
            }
            index++
            val delta = table[index]
            position++
            value = value + delta - 15
        }
    }

    /**
     * Builds 41*day + 4 bytes starting from 114 - 3*minute. Each later byte subtracts
     * tableD[index] + 9, and index starts at 7 - 3*hour and moves up after each read. For example,
     * day 1, hour 0 and minute 0 give 45 bytes that read entries 7 to 50.
     */
    private fun decodeTableD(tempIntDay: Short, tempIntHour: Int, tempIntMinute: Short, returnStringDecoded: Array<Any?>) {
        var value = 114 - tempIntMinute * 3
        val size = tempIntDay * 41 + 4
        var index = 7 - tempIntHour * 3
        val table = tableD
        val decoded = ByteArray(size)
        var position: Int
        if (table == null) {
            value = value + -size - 9
            position = 0
            index++
        } else {
            position = 0
        }
        while (true) {
            val next = position + 1
            decoded[position] = value.toByte()
            if (next == size) {
                returnStringDecoded[0] = String(decoded, Charsets.ISO_8859_1)
                return
            }
            value = value + -table[index] - 9
            position = next
            index++
        }
    }

    /**
     * Builds 1 - 4*hour bytes starting from 73 - day. Each later byte k subtracts tableG[3 -
     * 4*minute + k], since index is bumped before every write. Every call in decodeCipher passes
     * hour 0, so the size is 1 and the loop returns after the first write without reading the
     * table; hour -1 would give 5 bytes.
     */
    private fun decodeTableG(tempIntDay: Short, tempIntHour: Int, tempIntMinute: Short, returnStringDecoded: Array<Any?>) {
        var index = 3 - tempIntMinute * 4
        val table = tableG
        val size = 1 - tempIntHour * 4
        var value = 73 - tempIntDay
        val decoded = ByteArray(size)
        val last = size - 1
        var position: Int
        if (table == null) {
            value = -value + index
            position = 0
        } else {
            position = 0
        }
        while (true) {
            index++
            decoded[position] = value.toByte()
            val next = position + 1
            if (position == last) {
                returnStringDecoded[0] = String(decoded, Charsets.ISO_8859_1)
                return
            }
            value = -table[index] + value
            position = next
        }
    }
}

package o

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Method

import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import shared.ReflectionHelper
import app.DecodeState
import kotlin.jvm.internal.Lambda

internal class UserInfoInitializer(private val userInfo: BPmeUserInfo) : Lambda<Unit>(0), Function0<Unit> {
    companion object {
        @JvmField
        val cipherNameData: ByteArray = byteArrayOf()
        @JvmField
        val cipherNameSeed: Int = 138
        @JvmField
        val lookupNameData: ByteArray = byteArrayOf()
        @JvmField
        val lookupNameSeed: Int = 208
        @JvmField
        val fieldNameData: ByteArray = byteArrayOf()
        @JvmField
        val fieldNameSeed: Int = 1
        private var classNameData: ByteArray = byteArrayOf()
        @JvmField
        val classNameSeed: Int = 94
        private var key3: Char = '\ud554'
        private var key0: Char = '\ubde5'
        private var key2: Char = '\u22ca'
        private var key1: Char = '\u9c8b'

        // Decrypts two chars per block over 16 rounds; the round function is resolved reflectively.
        @JvmStatic
        private fun decryptString(length: Int, encrypted: CharArray, out: Array<Any?>) {
            val state = DecodeState()
            val decrypted = CharArray(encrypted.size)
            state.position = 0
            val block = CharArray(2)
            while (state.position < encrypted.size) {
                block[0] = encrypted[state.position]
                block[1] = encrypted[state.position + 1]
                var sum = 58224
                for (round in 0 until 16) {
                    val right = block[1]
                    val mixed = (block[0].code + sum) xor ((block[0].code shl 4) +
                            (key0.code.toLong() xor 0xfe5ade8a366e18a9uL.toLong()).toInt().toChar().code)
                    val shifted = block[0].code ushr 5
                    val roundKey = key1
                    val newRight: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKey.code
                        args[2] = shifted
                        args[1] = mixed
                        args[0] = right.code
                        var method = ReflectionHelper.methodCache.get(1552467300)
                        if (method == null) {
                            val classIndex = KeyEvent.normalizeMetaState(0) + 3
                            val minVolume = AudioTrack.getMinVolume()
                            val cipherClass = ReflectionHelper.loadClass(classIndex,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                    963 - TextUtils.getTrimmedLength("")) as Class<*>
                            val seed: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeCipherMethodName(seed.toInt(), seed, seed.toShort(), nameOut)
                            method = cipherClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache.put(1552467300, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[1] = newRight
                    val left = block[0]
                    val mixedRight = (block[1].code + sum) xor ((block[1].code shl 4) +
                            (key2.code.toLong() xor 0xfe5ade8a366e18a9uL.toLong()).toInt().toChar().code)
                    val shiftedRight = block[1].code ushr 5
                    val secondRoundKey = key3
                    val newLeft: Char = try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = secondRoundKey.code
                        args[2] = shiftedRight
                        args[1] = mixedRight
                        args[0] = left.code
                        var method = ReflectionHelper.methodCache.get(1552467300)
                        if (method == null) {
                            val cipherClass = ReflectionHelper.loadClass(3 - (ViewConfiguration.getEdgeSlop() shr 16),
                                    (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                                    963 - View.MeasureSpec.getSize(0)) as Class<*>
                            val seed: Byte = 0
                            val nameOut = arrayOfNulls<Any>(1)
                            decodeCipherMethodName(seed.toInt(), seed, seed.toShort(), nameOut)
                            method = cipherClass.getMethod(nameOut[0] as String, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            ReflectionHelper.methodCache.put(1552467300, method)
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    block[0] = newLeft
                    sum -= 40503
                }
                decrypted[state.position] = block[0]
                decrypted[state.position + 1] = block[1]
                // Advances the decode position to the next block.
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = ReflectionHelper.methodCache.get(-892241947)
                    if (method == null) {
                        method = (ReflectionHelper.loadClass(18 - View.resolveSize(0, 0),
                                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 7110).toChar(),
                                65 - View.MeasureSpec.getSize(0)) as Class<*>).getMethod("", Any::class.java, Any::class.java)
                        ReflectionHelper.methodCache.put(-892241947, method)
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
            out[0] = String(decrypted, 0, length)
        }

        @JvmStatic
        private fun decodeFieldName(start: Short, offset: Int, count: Short, out: Array<Any?>) {
            val length = count * 17 + 28
            val data = fieldNameData
            var value = start * 5 + 77
            var index = offset + 4
            val decoded = ByteArray(length)
            var position = 0
            if (data == null) {
                value = index + length - 15
            }
            while (true) {
                val next = position + 1
                decoded[position] = value.toByte()
                if (next == length) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = data[index]
                position = next
                value = value + delta - 15
            }
        }

        @JvmStatic
        private fun decodeLookupName(start: Short, offset: Int, count: Byte, out: Array<Any?>) {
            val data = lookupNameData
            val length = count * 5 + 23
            var value = 111 - offset * 29
            var index = start * 27 + 4
            val decoded = ByteArray(length)
            val last = length - 1
            var position = 0
            if (data == null) {
                value = index + last - 10
                index++
            }
            while (true) {
                decoded[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val delta = data[index]
                index++
                position = next
                value = value + delta - 10
            }
        }

        @JvmStatic
        private fun decodeCipherMethodName(count: Int, shift: Byte, start: Short, out: Array<Any?>) {
            val length = count * 4 + 1
            var value = start * 4 + 121
            var index = 3 - shift * 4
            val data = cipherNameData
            val decoded = ByteArray(length)
            val last = length - 1
            var position = 0
            if (data == null) {
                value = index + value
            }
            while (true) {
                index++
                decoded[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val delta = data[index]
                position = next
                value = delta + value
            }
        }

        @JvmStatic
        private fun decodeClassName(count: Byte, offset: Int, start: Int, out: Array<Any?>) {
            val length = count * 7 + 16
            var value = start + 97
            var index = offset + 4
            val data = classNameData
            val decoded = ByteArray(length)
            var position = -1
            val last = length - 1
            if (data == null) {
                position = -1
                value = value - index - 4
            }
            while (true) {
                position++
                decoded[position] = value.toByte()
                index++
                if (position == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                value = value - data[index] - 4
            }
        }
    }

    override fun invoke() {
        // Stored results are reused unless no timestamp is stored or it has expired.
        val needsRefresh: Boolean = try {
            val quarterSeconds = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val holderClass = ReflectionHelper.loadClass(
                    (if (quarterSeconds > 0.0) 1 else if (quarterSeconds == 0.0) 0 else -1) + 16,
                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39491).toChar(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 156) as Class<*>
            val seed = fieldNameSeed.toByte()
            val first = fieldNameData[19]
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(seed.toShort(), (seed.toInt() or 0x2a).toByte().toInt(), first.toShort(), nameOut)
            val timestamp = holderClass.getField(nameOut[0] as String).getLong(null)
            if (timestamp == -1L) {
                true
            } else {
                val clockClassOut = arrayOfNulls<Any>(1)
                decryptString(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 21, charArrayOf(), clockClassOut)
                val clockClass = Class.forName(clockClassOut[0] as String)
                val clockMethodOut = arrayOfNulls<Any>(1)
                decryptString(15 - Color.argb(0, 0, 0, 0), charArrayOf(), clockMethodOut)
                timestamp + 1896L < (clockClass.getDeclaredMethod(clockMethodOut[0] as String).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }
        val checkResults: Array<Any?>
        if (!needsRefresh) {
            val holderClass = ReflectionHelper.loadClass(View.getDefaultSize(0, 0) + 16,
                    (ImageFormat.getBitsPerPixel(0) + 39492).toChar(),
                    ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 155) as Class<*>
            val first = fieldNameData[19]
            val seed = fieldNameSeed
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(first.toShort(), (-seed).toByte().toInt(), seed.toByte().toShort(), nameOut)
            checkResults = holderClass.getField(nameOut[0] as String).get(null) as Array<Any?>
        } else {
            val contextClassOut = arrayOfNulls<Any>(1)
            decryptString(26 - (ViewConfiguration.getWindowTouchSlop() shr 8), charArrayOf(), contextClassOut)
            val contextHolderClass = Class.forName(contextClassOut[0] as String)
            val contextMethodOut = arrayOfNulls<Any>(1)
            decryptString(TextUtils.indexOf("", '0', 0) + 19, charArrayOf(), contextMethodOut)
            var context = contextHolderClass.getMethod(contextMethodOut[0] as String).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                applyMobileNumberState()
                return
            }
            val instanceKey: Int = try {
                val args = arrayOf<Any?>(this)
                val first = classNameData[25]
                val second = (-classNameData[32]).toByte()
                val classOut = arrayOfNulls<Any>(1)
                decodeClassName(first, (first.toInt() or 0x24).toByte().toInt(), second.toInt(), classOut)
                val keyClass = Class.forName(classOut[0] as String)
                val methodFirst = classNameData[25]
                val methodThird = (classNameSeed and 0x28).toByte()
                val methodOut = arrayOfNulls<Any>(1)
                decodeClassName(methodFirst, (methodFirst.toInt() or 0x15).toByte().toInt(), methodThird.toInt(), methodOut)
                keyClass.getMethod(methodOut[0] as String, Any::class.java).invoke(null, *args) as Int
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            checkResults = try {
                val args = arrayOfNulls<Any>(3)
                args[2] = 0
                args[1] = instanceKey
                args[0] = context
                val first = lookupNameData[34]
                val second = (first - 1).toByte()
                val classOut = arrayOfNulls<Any>(1)
                decodeLookupName(first.toShort(), second.toInt(), second, classOut)
                val checkerClass = Class.forName(classOut[0] as String)
                val methodFirst = (lookupNameData[34] - 1).toByte()
                val methodSecond = lookupNameData[34]
                val methodOut = arrayOfNulls<Any>(1)
                decodeLookupName(methodFirst.toShort(), methodSecond.toInt(), methodSecond, methodOut)
                val methodName = methodOut[0] as String
                val parameterTypes = arrayOfNulls<Class<*>>(3)
                val typeOut = arrayOfNulls<Any>(1)
                decodeClassName(classNameData[9], classNameData[7].toInt(), classNameData[25].toInt(), typeOut)
                parameterTypes[0] = Class.forName(typeOut[0] as String)
                parameterTypes[1] = Int::class.javaPrimitiveType
                parameterTypes[2] = Int::class.javaPrimitiveType
                checkerClass.getMethod(methodName, *parameterTypes).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            val holderClass = ReflectionHelper.loadClass(16 - View.resolveSizeAndState(0, 0, 0),
                    ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 39491).toChar(),
                    ExpandableListView.getPackedPositionType(0L) + 156) as Class<*>
            val first = fieldNameData[19]
            val seed = fieldNameSeed
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(first.toShort(), (-seed).toByte().toInt(), seed.toByte().toShort(), nameOut)
            holderClass.getField(nameOut[0] as String).set(null, checkResults)
            val now: Long = try {
                val clockClassOut = arrayOfNulls<Any>(1)
                decryptString(21 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), charArrayOf(), clockClassOut)
                val clockClass = Class.forName(clockClassOut[0] as String)
                val clockMethodOut = arrayOfNulls<Any>(1)
                decryptString(-16777201 - Color.rgb(0, 0, 0), charArrayOf(), clockMethodOut)
                clockClass.getDeclaredMethod(clockMethodOut[0] as String).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timestampHolder = ReflectionHelper.loadClass(16 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                    (39492 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar(),
                    TextUtils.indexOf("", '0', 0, 0) + 157) as Class<*>
            val timestampSeed = fieldNameSeed.toByte()
            val timestampFirst = fieldNameData[19]
            val timestampNameOut = arrayOfNulls<Any>(1)
            decodeFieldName(timestampSeed.toShort(), (timestampSeed.toInt() or 0x2a).toByte().toInt(),
                    timestampFirst.toShort(), timestampNameOut)
            timestampHolder.getField(timestampNameOut[0] as String).set(null, now)
        }
        val expected = (checkResults[1] as IntArray)[0]
        val actual = (checkResults[0] as IntArray)[0]
        if (actual != expected) {
            val details = ArrayList<Any?>()
            val firstDetail: Any? = try {
                val args = arrayOf<Any?>(checkResults)
                var method = ReflectionHelper.methodCache.get(1538439081)
                if (method == null) {
                    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    val classIndex = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 17
                    val classKey = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 59012).toChar()
                    method = (ReflectionHelper.loadClass(classIndex, classKey,
                            android.os.Process.getElapsedCpuTime().compareTo(0L) + 1194) as Class<*>)
                            .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                    ReflectionHelper.methodCache.put(1538439081, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            details.add(firstDetail)
            val secondDetail: Any? = try {
                val args = arrayOf<Any?>(checkResults)
                var method = ReflectionHelper.methodCache.get(-1074869579)
                if (method == null) {
                    method = (ReflectionHelper.loadClass(TextUtils.lastIndexOf("", '0', 0) + 18,
                            (59012 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toChar(),
                            1195 - TextUtils.getOffsetAfter("", 0)) as Class<*>).getMethod("write", Array<Any>::class.java)
                    ReflectionHelper.methodCache.put(-1074869579, method)
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            details.add(secondDetail)
            val result = CheckResult(actual, expected, 8, details)
            CheckResultHandler.handle(result)
            val flags = ((result.packedValue() shr 32) and 0xffffffffL) or 0x400000000L
            val reporter: Any? = try {
                var method = ReflectionHelper.methodCache.get(132409889)
                if (method == null) {
                    val complexValue = TypedValue.complexToFloat(0)
                    val minVolume = AudioTrack.getMinVolume()
                    method = (ReflectionHelper.loadClass(
                            17 - (if (complexValue > 0.0f) 1 else if (complexValue == 0.0f) 0 else -1),
                            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                            View.resolveSizeAndState(0, 0, 0) + 1239) as Class<*>).getMethod("IconCompatParcelizer")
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
            val resultDetails = result.details
            try {
                val args = arrayOfNulls<Any>(4)
                args[3] = null
                args[2] = resultDetails
                args[1] = flags
                args[0] = 1805033481
                var method = ReflectionHelper.methodCache.get(1767713083)
                if (method == null) {
                    method = (ReflectionHelper.loadClass(TextUtils.indexOf("", "", 0, 0) + 14,
                            (ViewConfiguration.getEdgeSlop() shr 16).toChar(),
                            View.MeasureSpec.getMode(0) + 1225) as Class<*>)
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
        applyMobileNumberState()
    }

    fun applyMobileNumberState() {
        val mobileNumber = userInfo.mobileNumber
        AndroidJsonObject.setMobileNumberMissing(AndroidJsonObject, mobileNumber == null || mobileNumber.isEmpty())
    }
}

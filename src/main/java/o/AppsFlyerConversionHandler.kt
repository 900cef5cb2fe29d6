/*
 * Receives AppsFlyer attribution callbacks and, on conversion success, runs a reflective
 * consistency check before reading the conversion map. The check keeps a state array and a Long
 * stamp in static fields of a resolved class: it reuses the array while the stamp is recent,
 * otherwise rebuilds it from the application Context and a hash of this handler and stores a new
 * stamp. When the two ints held in the array disagree, it builds a MismatchReport, submits it and
 * hands its packed value and details to a reflected reporter. Class, method and field names are
 * rebuilt at run time by the companion's decoders, and resolved methods are cached by integer key.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.appsflyer.AppsFlyerConversionListener
import java.lang.reflect.Method
import java.util.ArrayList
import kotlin.math.sign

class AppsFlyerConversionHandler: AppsFlyerConversionListener {
    /**
     * Reads each attribution value and discards it; nothing from the map is kept.
     */
    override fun onAppOpenAttribution(attributionData: MutableMap<String, String>) {
        attributionData.keys.forEach {
            attributionData[it]
        }
    }

    /**
     * Both failure callbacks ignore the error: no retry, log or state change follows.
     */
    override fun onAttributionFailure(error: String) {
    }

    override fun onConversionDataFail(error: String) {
    }

    override fun onConversionDataSuccess(conversionData: MutableMap<String, Any>) {
        // Reuses the stored state while its stamp is set and recent, otherwise recomputes and
        // stores it; reports when the two values held in the state differ.
        run check@{
            // reuseStored is false when the stamp field holds -1, which always forces a rebuild.
            val reuseStored = try {
                val holder = ClassResolver.resolve(
                    ExpandableListView.getPackedPositionGroup(0L) + 16,
                    (KeyEvent.getModifierMetaStateMask().toByte() + 39492).toChar(),
                    Process.getGidForName("") + 157,
                ) as Class<*>
                val stamp = holder.getField(
                    decodeFieldName(
                        fieldNameData[13].toInt(),
                        fieldNameSeed.toByte().toInt(),
                        fieldNameSeed.toByte().toInt(),
                    )
                ).getLong(null)
                if (stamp == -1L) {
                    false
                } else {
                    val clockClass = Class.forName(
                        decodeChars(
                            signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                            (62298 - KeyEvent.keyCodeFromString("")).toChar(),
                            21 - TextUtils.lastIndexOf("", '0', 0, 0),
                        )
                    )
                    val clockMethod = decodeChars(
                        22 - TextUtils.getCapsMode("", 0, 0),
                        (21552 - ViewConfiguration.getGlobalActionKeyTimeout().sign).toChar(),
                        15 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    )
                    // Reuse holds while stamp + 1910 is at least the Long returned by the
                    // reflected no-argument static method; e.g. stamp 5000 and a reading of 6500
                    // gives 6910 >= 6500, so the stored array is reused, while a reading of 7000
                    // forces a rebuild.
                    stamp + 1910L >= clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long
                }
            } catch (e: Exception) {
                // Any failure while reading the stamp or the reading method becomes a
                // RuntimeException with no message or cause, which escapes onConversionDataSuccess
                // and also skips the conversion-map loop at the end.
                throw RuntimeException()
            }

            val state = if (reuseStored) {
                val holder = ClassResolver.resolve(
                    15 - TextUtils.indexOf("", '0'),
                    (signOf(AudioTrack.getMaxVolume()) + 39490).toChar(),
                    Gravity.getAbsoluteGravity(0, 0) + 156,
                ) as Class<*>
                // Reads the field that the rebuild branch writes, using the same decoder seed
                // order, so the two branches see the same array.
                holder.getField(
                    decodeFieldName(
                        fieldNameSeed.toByte().toInt(),
                        fieldNameData[13].toInt(),
                        fieldNameData[13].toInt(),
                    )
                ).get(null) as Array<Any?>
            } else {
                val contextHolder = Class.forName(
                    decodeChars(
                        36 - ExpandableListView.getPackedPositionChild(0L),
                        Color.red(0).toChar(),
                        26 - TextUtils.getOffsetBefore("", 0),
                    )
                )
                val contextGetter = decodeChars(
                    64 - signOf(ViewConfiguration.getScrollFriction()),
                    (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                    18 - ExpandableListView.getPackedPositionGroup(0L),
                )
                // The Context comes from a reflected static getter and is narrowed to its
                // application context; if either step yields null the whole check is abandoned and
                // only the map loop below runs.
                var context = contextHolder.getMethod(contextGetter).invoke(null) as Context?
                if (context != null) {
                    context = context.applicationContext
                }
                if (context == null) {
                    return@check
                }

                // hash is the Int returned by a static one-argument method called with this
                // handler instance; it feeds the loader call below.
                val hash = unwrapping {
                    val marker = reflectionNameData[25]
                    val hashClass = Class.forName(
                        decodeReflectionName(marker.toInt(), marker, (marker.toInt() or 0x25).toByte())
                    )
                    val hashMethod = decodeReflectionName(
                        reflectionNameData[25].toInt(),
                        reflectionNameData[7],
                        reflectionNameData[35],
                    )
                    hashClass.getMethod(hashMethod, Any::class.java).invoke(null, this) as Int
                }

                val computed = unwrapping {
                    val loaderClass = Class.forName(
                        decodeLookupName(lookupData[26].toInt(), lookupData[48].toInt(), lookupData[26].toInt())
                    )
                    val loaderMethod = decodeLookupName(
                        lookupData[48].toInt(),
                        lookupData[26].toInt(),
                        lookupData[48].toInt(),
                    )
                    val contextType = Class.forName(
                        decodeReflectionName(
                            reflectionNameData[7].toInt(),
                            reflectionNameData[32],
                            reflectionNameData[25],
                        )
                    )
                    // The loader is called statically with (Context, hash, 0) and must return an
                    // array whose slots 0 and 1 hold IntArrays, as read after this branch.
                    loaderClass.getMethod(
                        loaderMethod,
                        contextType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                    ).invoke(null, context, hash, 0) as Array<Any?>
                }

                val stateHolder = ClassResolver.resolve(
                    16 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    (39492 - SystemClock.elapsedRealtimeNanos().sign).toChar(),
                    156 - TextUtils.indexOf("", "", 0, 0),
                ) as Class<*>
                // The new array is stored before the stamp, so a later call that finds a recent
                // stamp also finds the array written by this rebuild.
                stateHolder.getField(
                    decodeFieldName(
                        fieldNameSeed.toByte().toInt(),
                        fieldNameData[13].toInt(),
                        fieldNameData[13].toInt(),
                    )
                ).set(null, computed)

                // now comes from the same kind of reflected Long reading used in the freshness
                // test, and becomes the new stamp.
                val now = try {
                    val clockClass = Class.forName(
                        decodeChars(
                            ViewConfiguration.getTapTimeout() shr 16,
                            (62299 - signOf(ViewConfiguration.getScrollFriction())).toChar(),
                            ExpandableListView.getPackedPositionForChild(0, 0).sign + 23,
                        )
                    )
                    val clockMethod = decodeChars(
                        ExpandableListView.getPackedPositionForGroup(0).sign + 22,
                        (21551 - signOf(AudioTrack.getMinVolume())).toChar(),
                        14 - TextUtils.lastIndexOf("", '0', 0, 0),
                    )
                    clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val stampHolder = ClassResolver.resolve(
                    (ViewConfiguration.getEdgeSlop() shr 16) + 16,
                    (ExpandableListView.getPackedPositionChild(0L) + 39492).toChar(),
                    (ViewConfiguration.getScrollDefaultDelay() shr 16) + 156,
                ) as Class<*>
                stampHolder.getField(
                    decodeFieldName(
                        fieldNameData[13].toInt(),
                        fieldNameSeed.toByte().toInt(),
                        fieldNameSeed.toByte().toInt(),
                    )
                ).set(null, now)
                // The rebuilt array is used directly for this call's comparison, without reading
                // the field back.
                computed
            }

            // Only element 0 of each IntArray is compared; slot 1 is taken as the actual value and
            // slot 0 as the expected one.
            val actual = (state[1] as IntArray)[0]
            val expected = (state[0] as IntArray)[0]
            if (expected != actual) {
                // values collects, in this order, the results of two static methods that each take
                // the whole state array; the list goes into the report.
                val values = ArrayList<Any?>()
                values.add(unwrapping {
                    cachedMethod(1538439081) {
                        (ClassResolver.resolve(
                            17 - KeyEvent.normalizeMetaState(0),
                            (TextUtils.lastIndexOf("", '0') + 59013).toChar(),
                            1195 - TextUtils.getTrimmedLength(""),
                        ) as Class<*>).getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                    }.invoke(null, *arrayOf<Any?>(state))
                })
                values.add(unwrapping {
                    cachedMethod(-1074869579) {
                        (ClassResolver.resolve(
                            (ViewConfiguration.getFadingEdgeLength() shr 16) + 17,
                            (59012 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                            Drawable.resolveOpacity(0, 0) + 1195,
                        ) as Class<*>).getMethod("write", Array<Any>::class.java)
                    }.invoke(null, *arrayOf<Any?>(state))
                })

                // The report is built with a fixed third argument of 8 and submitted before it is
                // packed and forwarded.
                val report = MismatchReport(expected, actual, 8, values)
                MismatchReports.submit(report)
                // Worked example: packedValue 0x0000001234567890 shifted right by 32 gives 0x12,
                // masking keeps 0x12, and OR with 0x400000000 gives 0x400000012; the mask also
                // clears the sign bits that the arithmetic shift copies down from a negative
                // packed value.
                val packed = ((report.packedValue() shr 32) and 0xffffffffL) or 0x400000000L
                // reporter is the object returned by a no-argument static method; the next call is
                // made on that object, not statically.
                val reporter = unwrapping {
                    cachedMethod(132409889) {
                        (ClassResolver.resolve(
                            KeyEvent.keyCodeFromString("") + 17,
                            TextUtils.getTrimmedLength("").toChar(),
                            TextUtils.indexOf("", "", 0, 0) + 1239,
                        ) as Class<*>).getMethod("IconCompatParcelizer")
                    }.invoke(null)
                }
                val details = report.details
                // Passes a fixed int, the packed long, the report details and a null string to the
                // reporter.
                unwrapping {
                    cachedMethod(1767713083) {
                        (ClassResolver.resolve(
                            AndroidCharacter.getMirror('0').code - 34,
                            signOf(TypedValue.complexToFloat(0)).toChar(),
                            Color.blue(0) + 1225,
                        ) as Class<*>).getMethod(
                            "MediaBrowserCompat\$CustomActionResultReceiver",
                            Int::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            List::class.java,
                            String::class.java,
                        )
                    }.invoke(reporter, 657360644, packed, details, null)
                }
            }
        }

        // Runs whether the check found a mismatch, found none or bailed out early; each value is
        // read and dropped.
        conversionData.keys.forEach {
            conversionData[it]
        }
    }

    /**
     * Holds the step tables and seeds read by the name decoders, plus the char table and 64-bit
     * key used by decodeChars.
     */
    companion object {
        @JvmField
        val methodNameData = byteArrayOf()

        @JvmField
        val methodNameSeed = 210

        @JvmField
        val lookupData = byteArrayOf()

        @JvmField
        val lookupSeed = 54

        @JvmField
        val fieldNameData = byteArrayOf()

        @JvmField
        val fieldNameSeed = 0

        private var reflectionNameData = byteArrayOf()

        @JvmField
        val reflectionNameSeed = 122

        private var encodedChars = charArrayOf()

        /**
         * charKey is passed unchanged as the third argument of every per-char transform call in
         * decodeChars.
         */
        private var charKey = -7493792393132741030L

        /**
         * Returns 1, 0 or -1; NaN fails both tests and yields -1, while signOf(0.0F) is 0.
         */
        private fun signOf(value: Float): Int = if (value > 0.0F) 1 else if (value == 0.0F) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Rethrows the cause of a failed reflective call instead of its wrapper.
        private fun <T> unwrapping(block: () -> T): T =
            try {
                block()
            } catch (e: Throwable) {
                // A throwable with no cause, such as one thrown by the block itself rather than by
                // a reflected call, is rethrown as is.
                throw e.cause ?: e
            }

        /**
         * Each key is resolved once and then served from ClassResolver.methodCache, so a key must
         * map to one method only; both call sites using 837005061 ask for the same name and
         * parameter types.
         */
        private fun cachedMethod(key: Int, resolve: () -> Method): Method {
            var method = ClassResolver.methodCache[key]
            if (method == null) {
                method = resolve()
                ClassResolver.methodCache[key] = method
            }
            return method as Method
        }

        // Decodes a string from the char table, each char passed through two reflected calls.
        private fun decodeChars(offset: Int, key: Char, length: Int): String {
            // counter is an object, not a local Int, so it can be handed to the reflected step
            // call; both loops rely on that call to advance counter.value, since nothing else here
            // changes it.
            val counter = LoopCounter()
            val decoded = LongArray(length)
            counter.value = 0
            while (counter.value < length) {
                val index = counter.value
                // offset picks where in encodedChars the string starts; offset + length must stay
                // within the table.
                val encoded = encodedChars[offset + counter.value]
                // Each char goes first through a one-int-to-long transform, then through a
                // four-argument transform that also gets its position, charKey and key, so the
                // result can depend on where the char sits.
                val mixed = unwrapping {
                    cachedMethod(-98222075) {
                        (ClassResolver.resolve(
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 3,
                            ((ViewConfiguration.getKeyRepeatTimeout() shr 16) + 4771).toChar(),
                            ExpandableListView.getPackedPositionGroup(0L) + 948,
                        ) as Class<*>).getMethod(decodeMethodName(5, -1, 0), Int::class.javaPrimitiveType)
                    }.invoke(null, encoded.code) as Long
                }
                val position = counter.value.toLong()
                val cipherKey = charKey
                val result = unwrapping {
                    cachedMethod(634225607) {
                        val resolved = ClassResolver.resolve(
                            2 - TextUtils.indexOf("", '0'),
                            (AndroidCharacter.getMirror('0').code - 48).toChar(),
                            Process.getElapsedCpuTime().sign + 968,
                        ) as Class<*>
                        // The name of the second transform is derived from the size of
                        // methodNameData, with decoding starting 5 entries before its end.
                        val tableSize = methodNameData.size.toByte()
                        val start = (tableSize - 5).toByte()
                        resolved.getMethod(
                            decodeMethodName(tableSize.toInt(), start.toInt(), (start + 1).toByte().toInt()),
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Long::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                        )
                    }.invoke(null, mixed, position, cipherKey, key.code) as Long
                }
                decoded[index] = result
                unwrapping {
                    cachedMethod(837005061) {
                        (ClassResolver.resolve(
                            3 - View.getDefaultSize(0, 0),
                            (4771 - View.MeasureSpec.getSize(0)).toChar(),
                            948 - ExpandableListView.getPackedPositionGroup(0L),
                        ) as Class<*>).getMethod(decodeMethodName(0, -1, 0), Any::class.java, Any::class.java)
                    }.invoke(null, counter, counter)
                }
            }
            // The second pass keeps only the low 16 bits of each decoded Long as a char.
            val chars = CharArray(length)
            counter.value = 0
            while (counter.value < length) {
                chars[counter.value] = decoded[counter.value].toInt().toChar()
                unwrapping {
                    cachedMethod(837005061) {
                        (ClassResolver.resolve(
                            Drawable.resolveOpacity(0, 0) + 3,
                            (4771 - View.getDefaultSize(0, 0)).toChar(),
                            947 - TextUtils.indexOf("", '0', 0),
                        ) as Class<*>).getMethod(decodeMethodName(0, -1, 0), Any::class.java, Any::class.java)
                    }.invoke(null, counter, counter)
                }
            }
            return String(chars)
        }

        // The decoders below rebuild a Latin-1 string from their seeded byte table.
        private fun decodeFieldName(lengthSeed: Int, valueSeed: Int, indexSeed: Int): String {
            // The first byte is 82 - 5*valueSeed, and each later byte adds data[index] - 15 with
            // index advanced first from 47 - 44*indexSeed; length is 45 - 17*lengthSeed, so
            // lengthSeed 1 gives 28 bytes and 3 or more gives a negative size that throws.
            val data = fieldNameData
            var index = 47 - indexSeed * 44
            var value = 82 - valueSeed * 5
            val length = 45 - lengthSeed * 17
            val out = ByteArray(length)
            if (data == null) {
                value = value + index - 15
            }
            var position = 0
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    // ISO_8859_1 maps each byte 0..255 to the char with the same code, so bytes
                    // that wrapped through toByte come back as values 128..255.
                    return String(out, Charsets.ISO_8859_1)
                }
                value = value + data[index] - 15
                position = next
            }
        }

        /**
         * The value starts at 114 - 3*valueSeed and reads entries from 7 - 3*indexSeed onward,
         * each adding its entry minus 15; length is 67*lengthSeed + 4, so lengthSeed 0 gives 4
         * bytes and 1 gives 71.
         */
        private fun decodeLookupName(valueSeed: Int, indexSeed: Int, lengthSeed: Int): String {
            var index = 7 - indexSeed * 3
            var value = 114 - valueSeed * 3
            val data = lookupData
            val length = lengthSeed * 67 + 4
            val out = ByteArray(length)
            val last = length - 1
            if (data == null) {
                index++
                value = last + value - 15
            }
            var position = 0
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = data[index]
                index++
                value = value + step - 15
                position = next
            }
        }

        /**
         * Steps add the table entry with no bias; with lengthSeed 0 the result is one byte, 120 -
         * valueSeed, and the table is never read.
         */
        private fun decodeMethodName(valueSeed: Int, indexSeed: Int, lengthSeed: Int): String {
            var value = 120 - valueSeed
            var index = indexSeed + 4
            val data = methodNameData
            val length = lengthSeed * 4 + 1
            val out = ByteArray(length)
            val last = length - 1
            if (data == null) {
                value += index
            }
            var position = 0
            while (true) {
                out[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += data[index]
                position = next
            }
        }

        /**
         * Works like the field decoder but with a bias of 4, a length of 7*lengthSeed + 16, a
         * start value of 106 - valueSeed and an index from indexSeed + 4; the Byte seeds are
         * sign-extended when widened.
         */
        private fun decodeReflectionName(lengthSeed: Int, valueSeed: Byte, indexSeed: Byte): String {
            var index = indexSeed + 4
            val length = lengthSeed * 7 + 16
            val data = reflectionNameData
            var value = 106 - valueSeed
            val out = ByteArray(length)
            val last = length - 1
            if (data == null) {
                value = value + index - 4
                index++
            }
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = data[index]
                position++
                value = value + step - 4
                index++
            }
        }
    }
}

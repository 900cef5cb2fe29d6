/*
 * Parses and writes a nested JSON response using Apollo's JsonReader and JsonWriter. DataAdapter
 * reads the result key through ResultAdapter, which reads a list of Items through ItemAdapter;
 * each Item holds a Tutorial whose TutorialItems each hold an Image. Each adapter object pairs a
 * reading read that loops on selectName over its responseNames with a writing read that emits the
 * same keys in the same order. Nesting is built by wrapping a child adapter with the obj, nullable
 * and list calls of `Field$code_point$invokes$total`. ImageAdapter also runs a reflective record
 * check on every read before it parses the url, keeping its state in static fields of a
 * reflectively loaded class and in ReflectionCache.methods.
 */
package o

import android.content.Context
import java.lang.reflect.Method
import o.`Field$Type`
import o.`Field$code_point$invokes$total`
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import shared.ReflectionHelper as ReflectionCache

/**
 * Groups the adapters, which refer to one another by object name, so each child adapter is one
 * singleton shared by every parent that wraps it.
 */
object AndroidDisplayInformation {
    object ItemAdapter : `Field$Type`<AdobeCallback.Item> {
        /**
         * Each name's position is the index selectName returns, so the when branches in read
         * depend on this order: "tutorial" is 0 and "primaryColor" is 1.
         */
        @JvmField
        var responseNames: List<String> = java.util.Arrays.asList("tutorial", "primaryColor")
        /**
         * Fills locals as their keys arrive, in any order, and stops at the first selectName
         * result that is not 0 or 1. A key that never appears leaves its local null, so Item(null,
         * null) is a possible result.
         */
        override fun read(`in`: JsonReader, decoder: CustomScalarAdapters): AdobeCallback.Item {
            var tutorial: AdobeCallback.Tutorial? = null
            var primaryColor: String? = null
            loop@ while (true) {
                when (`in`.selectName(responseNames)) {
                    // The child object is parsed by TutorialAdapter through the obj and nullable
                    // wrappers, the same chain the writer uses, so reading and writing stay
                    // symmetric.
                    0 -> tutorial =
                        `Field$code_point$invokes$total`.nullable(`Field$code_point$invokes$total`.obj(TutorialAdapter)).fromJson(`in`, decoder)

                    1 -> primaryColor = `Field$code_point$invokes$total`.nullableString.fromJson(`in`, decoder)
                    else -> break@loop
                }
            }
            return AdobeCallback.Item(tutorial, primaryColor)
        }

        /**
         * Writes the keys in responseNames order, each name followed by its value through the
         * matching wrapper. A null field is handed to the nullable wrapper rather than skipped, so
         * both keys are written every time.
         */
        override fun read(out: JsonWriter, encoder: CustomScalarAdapters, value: AdobeCallback.Item) {
            out.name("tutorial")
            `Field$code_point$invokes$total`.nullable(`Field$code_point$invokes$total`.obj(TutorialAdapter)).toJson(
                out, encoder, value
                .tutorial
            )
            out.name("primaryColor")
            `Field$code_point$invokes$total`.nullableString.toJson(out, encoder, value.primaryColor)
        }
    }

    object TutorialAdapter : `Field$Type`<AdobeCallback.Tutorial> {
        @JvmField
        var responseNames: List<String> = java.util.Collections.singletonList("items")
        /**
         * Loops like the other readers but knows only index 0, so the loop ends at the first
         * result other than 0.
         */
        override fun read(`in`: JsonReader, decoder: CustomScalarAdapters): AdobeCallback.Tutorial {
            var items: List<AdobeCallback.TutorialItem?>? = null
            loop@ while (true) {
                when (`in`.selectName(responseNames)) {
                    // Each list element is parsed by TutorialItemAdapter through obj inside
                    // nullable, so elements may be null while the list itself is not wrapped in
                    // nullable.
                    0 -> items = `Field$code_point$invokes$total`.list(
                        `Field$code_point$invokes$total`.nullable(
                            `Field$code_point$invokes$total`.obj(
                                TutorialItemAdapter
                            )
                        )
                    )
                        .fromJson(`in`, decoder)

                    else -> break@loop
                }
            }
            // items is required: if the key never arrives the local stays null and !! throws
            // NullPointerException, while an empty list or null entries inside it pass.
            return AdobeCallback.Tutorial(items!!)
        }

        /**
         * Mirrors the reader with the same list(nullable(obj(TutorialItemAdapter))) chain, so the
         * written array can be read back by this adapter.
         */
        override fun read(out: JsonWriter, encoder: CustomScalarAdapters, value: AdobeCallback.Tutorial) {
            out.name("items")
            `Field$code_point$invokes$total`.list(
                `Field$code_point$invokes$total`.nullable(
                    `Field$code_point$invokes$total`.obj(
                        TutorialItemAdapter
                    )
                )
            )
                .toJson(out, encoder, value.items)
        }
    }

    object TutorialItemAdapter : `Field$Type`<AdobeCallback.TutorialItem> {
        /**
         * Seven names whose indices 0 to 6 match the when branches in read; the JSON key "image"
         * is index 3 and lands in the local named `object`.
         */
        @JvmField
        var responseNames: List<String> = java.util.Arrays.asList(
            "name",
            "title",
            "subtitle",
            "image",
            "minVersion",
            "maxVersion",
            "note"
        )

        /**
         * All seven locals start null and only the keys present are filled, so any field of the
         * returned TutorialItem may be null.
         */
        override fun read(`in`: JsonReader, decoder: CustomScalarAdapters): AdobeCallback.TutorialItem {
            var name: String? = null
            var title: String? = null
            var subtitle: String? = null
            var `object`: AdobeCallback.Image? = null
            var minVersion: Int? = null
            var maxVersion: Int? = null
            var note: String? = null
            loop@ while (true) {
                when (`in`.selectName(responseNames)) {
                    0 -> name = `Field$code_point$invokes$total`.nullableString.fromJson(`in`, decoder)
                    1 -> title = `Field$code_point$invokes$total`.nullableString.fromJson(`in`, decoder)
                    2 -> subtitle = `Field$code_point$invokes$total`.nullableString.fromJson(`in`, decoder)
                    // The image object goes through ImageAdapter, so reading every TutorialItem
                    // that has an image also runs ImageAdapter's check.
                    3 -> `object` =
                        `Field$code_point$invokes$total`.nullable(`Field$code_point$invokes$total`.obj(ImageAdapter)).fromJson(`in`, decoder)
                    // minVersion and maxVersion use the nullable Int wrapper, so they stay Int?
                    // and a missing key leaves them null.
                    4 -> minVersion = `Field$code_point$invokes$total`.nullableInt.fromJson(`in`, decoder)
                    5 -> maxVersion = `Field$code_point$invokes$total`.nullableInt.fromJson(`in`, decoder)
                    6 -> note = `Field$code_point$invokes$total`.nullableString.fromJson(`in`, decoder)
                    else -> break@loop
                }
            }
            // Arguments follow responseNames order; the image travels in `object` as the fourth
            // argument.
            return AdobeCallback.TutorialItem(name, title, subtitle, `object`, minVersion, maxVersion, note)
        }

        /**
         * Emits all seven keys in responseNames order, writing nulls through the nullable wrappers
         * rather than omitting keys.
         */
        override fun read(out: JsonWriter, encoder: CustomScalarAdapters, value: AdobeCallback.TutorialItem) {
            out.name("name")
            `Field$code_point$invokes$total`.nullableString.toJson(out, encoder, value.name)
            out.name("title")
            `Field$code_point$invokes$total`.nullableString.toJson(out, encoder, value.title)
            out.name("subtitle")
            `Field$code_point$invokes$total`.nullableString.toJson(out, encoder, value.subtitle)
            out.name("image")
            `Field$code_point$invokes$total`.nullable(`Field$code_point$invokes$total`.obj(ImageAdapter)).toJson(out, encoder, value.image)
            out.name("minVersion")
            `Field$code_point$invokes$total`.nullableInt.toJson(out, encoder, value.minVersion)
            out.name("maxVersion")
            `Field$code_point$invokes$total`
                .nullableInt.toJson(out, encoder, value.maxVersion)
            out.name("note")
            `Field$code_point$invokes$total`.nullableString.toJson(out, encoder, value.note)
        }
    }

    object ImageAdapter : `Field$Type`<AdobeCallback.Image> {
        /**
         * Set by initEncodedChars from the init block; decodeChars maps every character of this
         * table before taking its slice.
         */
        private var encodedChars: CharArray? = null

        @JvmField
        val CHAR_METHOD_BYTES: ByteArray = byteArrayOf()
        const val CHAR_METHOD_SEED = 97

        @JvmField
        val INVOKE_NAME_BYTES: ByteArray = byteArrayOf()
        const val INVOKE_NAME_SEED = 19

        @JvmField
        val FIELD_NAME_BYTES: ByteArray = byteArrayOf()
        const val FIELD_NAME_SEED = 28
        /**
         * Read by decodeName and by the check in read through !!, which take entries 7, 25, 31 and
         * 32 as keys for lengths and offsets.
         */
        private var classNameBytes: ByteArray? = byteArrayOf()
        const val CLASS_NAME_SEED = 192

        /**
         * Init blocks and property initializers run in declaration order, so this runs after
         * encodedChars is set to null and then overwrites it; placed above that declaration, the
         * null initializer would undo it.
         */
        init {
            initEncodedChars()
        }

        @JvmField
        var responseNames: List<String> = java.util.Collections.singletonList("url")

        /**
         * Runs the labelled check block first and parses the url only afterwards, so every Image
         * read pays for the check. return@check leaves only the block, while any exception it
         * throws aborts the read before the reader is touched.
         */
        override fun read(`in`: JsonReader, decoder: CustomScalarAdapters): AdobeCallback.Image {
            // Uses the stored check record (refreshed when its stored time is unset or expired)
            // and reports when the record's two values differ.
            run check@{
                // Starts true and turns false when the stored time is -1 or too old, choosing
                // between reading the cached records and rebuilding them.
                var useStored = true
                try {
                    val stateClass = ReflectionCache.loadClass(16, 39491.toChar(), 156) as Class<*>
                    val timeKey = FIELD_NAME_BYTES[19]
                    // The field name comes from decodeFieldName with FIELD_NAME_BYTES[19] in all
                    // three arguments; the same key is used when the time is written back, so both
                    // sides address one field.
                    val storedTime = stateClass.getField(decodeFieldName(timeKey.toInt(), timeKey, timeKey.toShort())).getLong(null)
                    if (storedTime == -1L) {
                        useStored = false
                    } else {
                        val clockClass = Class.forName(decodeChars(intArrayOf(), byteArrayOf(), false))
                        val now = clockClass.getDeclaredMethod(decodeChars(intArrayOf(), byteArrayOf(), true)).invoke(null) as Long
                        // Example: a stored time of 5000 and a current time of 7000 give 6908 <
                        // 7000, so the records are rebuilt; with a current time of 6900 they are
                        // reused.
                        if (storedTime + 1908L < now) {
                            useStored = false
                        }
                    }
                } catch (e: Exception) {
                    // Any failure while reading the stored time or the clock surfaces as a
                    // RuntimeException with no cause, so the read fails rather than falling back
                    // to a rebuild.
                    throw RuntimeException()
                }
                val records: Array<*>
                if (useStored) {
                    val stateClass = ReflectionCache.loadClass(16, 39491.toChar(), 156) as Class<*>
                    val recordsKey = FIELD_NAME_BYTES[13]
                    // Cached path: the records array is read from the field named by
                    // FIELD_NAME_BYTES[13], the same field the rebuild path writes.
                    records = stateClass.getField(decodeFieldName(recordsKey.toInt(), recordsKey, recordsKey.toShort())).get(null) as Array<*>
                } else {
                    val contextOwner = Class.forName(decodeChars(intArrayOf(), byteArrayOf(), true))
                    // The owner class and method are both named by decodeChars. The application
                    // context is taken when a context exists; with no context the whole check is
                    // skipped and parsing goes on.
                    var context = contextOwner.getMethod(decodeChars(intArrayOf(), byteArrayOf(), false)).invoke(null) as Context?
                    if (context != null) {
                        context = context.applicationContext
                    }
                    if (context == null) {
                        return@check
                    }
                    // Obtained from a static method that takes Any and is called with this
                    // adapter. Its class and method names come from decodeName with classNameBytes
                    // entries 32, 25 and 31, and the method key is one less than the class key.
                    val callerId = try {
                        val ownerKey = classNameBytes!![32]
                        val lengthKey = classNameBytes!![25]
                        val owner = Class.forName(decodeName(ownerKey.toShort(), lengthKey.toInt(), lengthKey))
                        val methodKey = (classNameBytes!![32] - 1).toByte()
                        val offsetKey = classNameBytes!![31]
                        val methodLengthKey = classNameBytes!![25]
                        val methodName = decodeName(methodKey.toShort(), offsetKey.toInt(), methodLengthKey)
                        owner.getMethod(methodName, Any::class.java).invoke(null, this) as Int
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // Records come from a static method taking a class named by decodeName plus
                    // two Ints, called with the context, callerId and 0. decodeInvokeName(0, 1, 0)
                    // names the owner; seed is 19 and 5, which is 1, so the method name is
                    // decodeInvokeName(1, 0, 1).
                    records = try {
                        val owner = Class.forName(decodeInvokeName(0, 1, 0))
                        val seed = (INVOKE_NAME_SEED and 5).toByte()
                        val methodName = decodeInvokeName(seed, seed - 1, seed)
                        val paramKey = classNameBytes!![25]
                        val paramLengthKey = classNameBytes!![7]
                        val paramClass = Class.forName(
                            decodeName(paramKey.toShort(), (paramKey.toInt() or 0x25).toByte().toInt(), paramLengthKey)
                        )
                        owner.getMethod(methodName, paramClass, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                            .invoke(null, context, callerId, 0) as Array<*>
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val recordsClass = ReflectionCache.loadClass(16, 39491.toChar(), 156) as Class<*>
                    val recordsKey = FIELD_NAME_BYTES[13]
                    // Stores the fresh records and then the current time, so a later read inside
                    // the age limit takes the cached path. If the clock call fails after the
                    // records are set, the time field keeps its old value.
                    recordsClass.getField(decodeFieldName(recordsKey.toInt(), recordsKey, recordsKey.toShort())).set(null, records)
                    val now = try {
                        val clockClass = Class.forName(decodeChars(intArrayOf(), byteArrayOf(), false))
                        clockClass.getDeclaredMethod(decodeChars(intArrayOf(), byteArrayOf(), true)).invoke(null) as Long
                    } catch (e: Exception) {
                        throw RuntimeException()
                    }
                    val timeClass = ReflectionCache.loadClass(16, 39491.toChar(), 156) as Class<*>
                    val timeKey = FIELD_NAME_BYTES[19]
                    timeClass.getField(decodeFieldName(timeKey.toInt(), timeKey, timeKey.toShort())).set(null, now)
                }
                // records[1] and records[0] must each be IntArrays with at least one element; only
                // their first entries are compared, and equal values end the check with nothing
                // reported.
                val expectedValue = (records[1] as IntArray)[0]
                val recordedValue = (records[0] as IntArray)[0]
                if (recordedValue != expectedValue) {
                    val details = ArrayList<Any?>()
                    // Two static methods on the class from loadClass(17, ...) each receive the
                    // whole records array, and their results become the report's detail list in
                    // this order. Each Method is looked up once and kept in
                    // ReflectionCache.methods under its integer key.
                    val firstDetail = try {
                        var method = ReflectionCache.methods.get(1538439081)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(17, 59012.toChar(), 1195) as Class<*>)
                                .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                            ReflectionCache.methods.put(1538439081, method)
                        }
                        (method as Method).invoke(null, *arrayOf<Any?>(records))
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    details.add(firstDetail)
                    val secondDetail = try {
                        var method = ReflectionCache.methods.get(-1074869579)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(17, 59012.toChar(), 1195) as Class<*>)
                                .getMethod("write", Array<Any>::class.java)
                            ReflectionCache.methods.put(-1074869579, method)
                        }
                        (method as Method).invoke(null, *arrayOf<Any?>(records))
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    details.add(secondDetail)
                    // The report carries the recorded value, the expected value, the constant 8
                    // and the details; MismatchHandler.handle receives it before the code is taken
                    // from packedCode.
                    val report = MismatchReport(recordedValue, expectedValue, 8, details)
                    MismatchHandler.handle(report)
                    // Infix shr, and and or share one precedence and apply left to right, so the
                    // high 32 bits are kept and bit 34 is set. Example: a packedCode of
                    // 0x0000000500000000 gives 5, then 0x400000005.
                    val code = report.packedCode() shr 32 and 0xffffffffL or 0x400000000L
                    // The result of a no-argument static method becomes the receiver for the final
                    // call, which takes an Int, the code, report.details and a null String.
                    val reporter = try {
                        var method = ReflectionCache.methods.get(132409889)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(17, 0.toChar(), 1239) as Class<*>)
                                .getMethod("IconCompatParcelizer")
                            ReflectionCache.methods.put(132409889, method)
                        }
                        (method as Method).invoke(null)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    val messages = report.details
                    try {
                        var method = ReflectionCache.methods.get(1767713083)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(14, 0.toChar(), 1225) as Class<*>)
                                .getMethod(
                                    "MediaBrowserCompat\$CustomActionResultReceiver",
                                    Int::class.javaPrimitiveType,
                                    Long::class.javaPrimitiveType,
                                    List::class.java,
                                    String::class.java
                                )
                            ReflectionCache.methods.put(1767713083, method)
                        }
                        (method as Method).invoke(reporter, 1781194716, code, messages, null)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
            }
            // After the check, parsing is the same selectName loop as in the other adapters, with
            // only "url" recognised.
            var url: String? = null
            loop@ while (true) {
                when (`in`.selectName(responseNames)) {
                    0 -> url = `Field$code_point$invokes$total`.nullableString.fromJson(`in`, decoder)
                    else -> break@loop
                }
            }
            return AdobeCallback.Image(url)
        }

        override fun read(out: JsonWriter, encoder: CustomScalarAdapters, value: AdobeCallback.Image) {
            // Writes the single url key, passing a null url through the nullable wrapper.
            out.name("url")
            `Field$code_point$invokes$total`.nullableString.toJson(out, encoder, value.url)
        }

        // Builds a string from the encoded character table: maps each table character, copies a slice,
        // then optionally transforms it per flag, rotates, reverses and shifts it.
        private fun decodeChars(params: IntArray, flags: ByteArray?, reverse: Boolean): String {
            val holder = IndexHolder()
            // params must hold at least four values, read as offset, length, shift and rotation,
            // and offset plus length must fit inside the table.
            val offset = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var source = encodedChars
            // When the table exists, each character is replaced by the Char that a cached static
            // method returns for its code. The result goes into a new array, so encodedChars
            // itself is not changed.
            if (source != null) {
                val size = source.size
                val mapped = CharArray(size)
                for (i in 0 until size) {
                    val c = source[i]
                    mapped[i] = try {
                        var method = ReflectionCache.methods.get(1197973508)
                        if (method == null) {
                            val owner = ReflectionCache.loadClass(12, 0.toChar(), 951) as Class<*>
                            method = owner.getMethod(decodeCharMethodName(0, 0, 0), Int::class.javaPrimitiveType)
                            ReflectionCache.methods.put(1197973508, method)
                        }
                        (method as Method).invoke(null, c.code) as Char
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                source = mapped
            }
            var chars = CharArray(length)
            // Only the slice from offset to offset plus length is carried forward, and every later
            // step works on this copy.
            System.arraycopy(source, offset, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                holder.index = 0
                var previous = '\u0000'
                while (holder.index < length) {
                    if (flags[holder.index].toInt() == 1) {
                        val position = holder.index
                        val current = chars[holder.index]
                        decoded[position] = try {
                            var method = ReflectionCache.methods.get(133023594)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(16, 45781.toChar(), 1073) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(133023594, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    } else {
                        val position = holder.index
                        val current = chars[holder.index]
                        decoded[position] = try {
                            var method = ReflectionCache.methods.get(575741816)
                            if (method == null) {
                                method = (ReflectionCache.loadClass(23, 0.toChar(), 1159) as Class<*>)
                                    .getMethod("", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                ReflectionCache.methods.put(575741816, method)
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                    }
                    // Chains the next position to this decoded char rather than to the undecoded
                    // input.
                    previous = decoded[holder.index]
                    // Advances the holder's index.
                    try {
                        var method = ReflectionCache.methods.get(1857640729)
                        if (method == null) {
                            method = (ReflectionCache.loadClass(16, 0.toChar(), 1103) as Class<*>)
                                .getMethod("", Any::class.java, Any::class.java)
                            ReflectionCache.methods.put(1857640729, method)
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                }
                chars = decoded
            }
            // Moves the first rotation chars to the end. Example: length 5 and rotation 2 give
            // split 3, so "abcde" becomes "cdeab".
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Writes chars back to front into a new array; for example "cdeab" becomes "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                holder.index = 0
                while (holder.index < length) {
                    reversed[holder.index] = chars[length - holder.index - 1]
                    holder.index = holder.index + 1
                }
                chars = reversed
            }
            // Subtracts shift from every char code, so a shift of 1 turns 'b' into 'a'; zero or a
            // negative shift leaves the chars as they are.
            if (shift > 0) {
                holder.index = 0
                while (holder.index < length) {
                    chars[holder.index] = chars[holder.index] - shift
                    holder.index = holder.index + 1
                }
            }
            return String(chars)
        }

        // Decodes a name from FIELD_NAME_BYTES.
        private fun decodeFieldName(first: Int, second: Byte, third: Short): String {
            // Each call passes the same FIELD_NAME_BYTES entry for all three arguments, so one
            // byte fixes the start index, the first value and the length; the length is
            // third*17+28, for example 45 when the byte is 1.
            var index = 47 - first * 44
            val key: ByteArray? = FIELD_NAME_BYTES
            var value = 82 - second * 5
            val length = third * 17 + 28
            val result = ByteArray(length)
            var position = -1
            val last = length - 1
            if (key == null) {
                value = last + value - 15
            }
            // Position and index are pre-incremented, so the first byte written is the start value
            // and each later byte adds key[index] minus 15 to the one before; a start of 72 and a
            // key byte of 20 give 77 next.
            while (true) {
                position++
                index++
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = value + key!![index] - 15
            }
        }

        // Decodes a name from INVOKE_NAME_BYTES.
        private fun decodeInvokeName(first: Byte, second: Int, third: Byte): String {
            // value starts at 111 - first*38, the length is 20 - second*8 and index is 22 -
            // third*19; the two calls in read give (111, 12, 22) and (73, 20, 3).
            var value = 111 - first * 38
            val length = 20 - second * 8
            val key: ByteArray? = INVOKE_NAME_BYTES
            var index = 22 - third * 19
            val result = ByteArray(length)
            val last = length - 1
            var position = 0
            if (key == null) {
                value = last + index - 10
            }
            // The first byte is the start value; each later byte advances index first and then
            // adds key[index] minus 10 to the previous value.
            while (true) {
                result[position] = value.toByte()
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                index++
                val next = key!![index]
                position++
                value = value + next - 10
            }
        }

        // Decodes a name from CHAR_METHOD_BYTES.
        private fun decodeCharMethodName(first: Byte, second: Short, third: Int): String {
            // With all arguments 0, as in its only call, the length is 1 and the result is the
            // single byte 66, returned before any key byte is read.
            var index = 4 - second * 2
            val length = 1 - third * 2
            val key: ByteArray? = CHAR_METHOD_BYTES
            var value = first * 4 + 66
            val result = ByteArray(length)
            val last = length - 1
            var position = 0
            if (key == null) {
                value += index
                index++
            }
            while (true) {
                result[position] = value.toByte()
                val next = position + 1
                if (position == last) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value += key!![index]
                index++
                position = next
            }
        }

        internal fun initEncodedChars() {
            // Replaces the table that decodeChars maps and slices.
            encodedChars = charArrayOf()
        }

        // Decodes a name from classNameBytes.
        private fun decodeName(first: Short, second: Int, third: Byte): String {
            // The length is third*7+16, index starts at 41 - second and value at first+97. The
            // loop stops when the pre-incremented position reaches the length, so exactly that
            // many bytes are written, each adding key[index] minus 4 to the one before.
            val length = third * 7 + 16
            var index = 41 - second
            var value = first + 97
            val key = classNameBytes
            val result = ByteArray(length)
            var position = 0
            if (key == null) {
                value = index + value - 4
                index++
            }
            while (true) {
                result[position] = value.toByte()
                if (++position == length) {
                    return String(result, Charsets.ISO_8859_1)
                }
                value = value + key!![index] - 4
                index++
            }
        }
    }

    object ResultAdapter : `Field$Type`<AdobeCallback.Result> {
        @JvmField
        var responseNames: List<String> = java.util.Collections.singletonList("items")
        /**
         * Reads the top-level list of Items, ending the loop at the first selectName result other
         * than 0.
         */
        override fun read(`in`: JsonReader, decoder: CustomScalarAdapters): AdobeCallback.Result {
            var items: List<AdobeCallback.Item?>? = null
            loop@ while (true) {
                when (`in`.selectName(responseNames)) {
                    // Elements go through ItemAdapter inside nullable, so null entries in the list
                    // are kept as null Items.
                    0 -> items = `Field$code_point$invokes$total`.list(
                        `Field$code_point$invokes$total`.nullable(
                            `Field$code_point$invokes$total`.obj(
                                ItemAdapter
                            )
                        )
                    )
                        .fromJson(`in`, decoder)

                    else -> break@loop
                }
            }
            // items is required here as in TutorialAdapter: a missing key leaves the local null
            // and !! throws NullPointerException.
            return AdobeCallback.Result(items!!)
        }

        /**
         * Mirrors the reader's list(nullable(obj(ItemAdapter))) chain so a written Result reads
         * back unchanged.
         */
        override fun read(out: JsonWriter, encoder: CustomScalarAdapters, value: AdobeCallback.Result) {
            out.name("items")
            `Field$code_point$invokes$total`.list(
                `Field$code_point$invokes$total`.nullable(
                    `Field$code_point$invokes$total`.obj(
                        ItemAdapter
                    )
                )
            )
                .toJson(out, encoder, value.items)
        }
    }

    object DataAdapter : `Field$Type`<AdobeCallback.Data> {
        @JvmField
        var responseNames: List<String> = java.util.Collections.singletonList("result")
        /**
         * result is optional: unlike the list adapters this uses nullable with no !!, so a missing
         * key yields Data(null).
         */
        override fun read(`in`: JsonReader, decoder: CustomScalarAdapters): AdobeCallback.Data {
            var result: AdobeCallback.Result? = null
            loop@ while (true) {
                when (`in`.selectName(responseNames)) {
                    0 -> result =
                        `Field$code_point$invokes$total`.nullable(`Field$code_point$invokes$total`.obj(ResultAdapter)).fromJson(`in`, decoder)
                    else -> break@loop
                }
            }
            return AdobeCallback.Data(result)
        }

        /**
         * Writes the single result key, and a null result goes through the nullable wrapper
         * instead of being omitted.
         */
        override fun read(out: JsonWriter, encoder: CustomScalarAdapters, value: AdobeCallback.Data) {
            out.name("result")
            `Field$code_point$invokes$total`.nullable(`Field$code_point$invokes$total`.obj(ResultAdapter)).toJson(
                out, encoder, value
                .result
            )
        }
    }
}

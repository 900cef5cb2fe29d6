/*
 * Serializes the getGenericDialogue query for Apollo: a variables writer, plus response adapters
 * for Data, then Result, then Item. An item holds an optional Image and Button along with text and
 * version fields. Nested objects go through obj(), which opens and closes their JSON objects, and
 * list() and nullable() cover arrays and nulls. Item and Button read by index into a string array
 * keyed by their NAMES list, so each list's order ties JSON keys to constructor arguments.
 */
package o

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter

/** Writes getGenericDialogue's variables; alreadyViewedList only when it is present. */
object GetGenericDialogueQueryVariablesAdapter {
    /**
     * locale, tag, preview, appVersion and name are always written, with non-null adapters.
     * alreadyViewedList is Optional: when it is absent, its key is left out entirely rather than
     * written as null. When it is present, present() unwraps the list of strings.
     */
    @JvmStatic
    fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGenericDialogueQuery) {
        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)
        writer.name("tag")
        StringAdapter.toJson(writer, customScalarAdapters, value.tag)
        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
        writer.name("appVersion")
        IntAdapter.toJson(writer, customScalarAdapters, value.appVersion)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        if (value.alreadyViewedList is Optional.Present) {
            writer.name("alreadyViewedList")
            StringAdapter.list().present().toJson(writer, customScalarAdapters, value.alreadyViewedList)
        }
    }
}

/** Reads and writes getGenericDialogue's answer: data { result { items [...] } }. */
object GetGenericDialogueQueryResponseAdapter {
    object Data : Adapter<GetGenericDialogueQuery.Data> {
        private val NAMES = listOf("result")

        /**
         * A missing or null result gives a Data with a null result; a repeated key keeps the last
         * value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGenericDialogueQuery.Data {
            var result: GetGenericDialogueQuery.Result? = null
            while (reader.selectName(NAMES) == 0) result = Result.obj().nullable().fromJson(reader, customScalarAdapters)
            return GetGenericDialogueQuery.Data(result)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGenericDialogueQuery.Data) {
            writer.name("result")
            Result.obj().nullable().toJson(writer, customScalarAdapters, value.result)
        }
    }

    object Result : Adapter<GetGenericDialogueQuery.Result> {
        private val NAMES = listOf("items")

        /**
         * Unlike Data's result, items is required: an object without it throws
         * IllegalStateException ("items is missing").
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGenericDialogueQuery.Result {
            var items: List<GetGenericDialogueQuery.Item>? = null
            while (reader.selectName(NAMES) == 0) items = Item.obj().list().fromJson(reader, customScalarAdapters)
            return GetGenericDialogueQuery.Result(checkNotNull(items) { "items is missing" })
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGenericDialogueQuery.Result) {
            writer.name("items")
            Item.obj().list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    object Item : Adapter<GetGenericDialogueQuery.Item> {
        /**
         * Eleven names, at indices 0 to 10. Indices 1 (image), 7 (button), 9 and 10 (the version
         * bounds) have their own types; every other index is a string field.
         */
        private val NAMES = listOf("name", "image", "title", "body", "textColor", "textGravity", "hyperlink", "button",
            "closeButtonColor", "minVersion", "maxVersion")

        /**
         * Strings land in the array slot matching their index. For example, title is index 2, so
         * its value goes to strings[2], the item's third argument. Slots 1, 7, 9 and 10 are never
         * filled, since those fields use their own variables. Any field not sent stays null, and
         * -1 ends the loop.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGenericDialogueQuery.Item {
            val strings = arrayOfNulls<String>(NAMES.size)
            var image: GetGenericDialogueQuery.Image? = null
            var button: GetGenericDialogueQuery.Button? = null
            var minVersion: Int? = null
            var maxVersion: Int? = null
            while (true) {
                when (val index = reader.selectName(NAMES)) {
                    1 -> image = Image.obj().nullable().fromJson(reader, customScalarAdapters)
                    7 -> button = Button.obj().nullable().fromJson(reader, customScalarAdapters)
                    9 -> minVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    10 -> maxVersion = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    -1 -> return GetGenericDialogueQuery.Item(strings[0], image, strings[2], strings[3], strings[4],
                        strings[5], strings[6], button, strings[8], minVersion, maxVersion)
                    else -> strings[index] = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
            }
        }

        /**
         * Writes all eleven keys in NAMES order. The strings list has nine entries, with null
         * placeholders at 1 and 7 so positions match NAMES. Indices 9 and 10 take their own
         * branches and never index the list, so it needs no tenth or eleventh entry.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGenericDialogueQuery.Item) {
            val strings = listOf(value.name, null, value.title, value.body, value.textColor, value.textGravity,
                value.hyperlink, null, value.closeButtonColor)
            NAMES.forEachIndexed { index, name ->
                writer.name(name)
                when (index) {
                    1 -> Image.obj().nullable().toJson(writer, customScalarAdapters, value.image)
                    7 -> Button.obj().nullable().toJson(writer, customScalarAdapters, value.button)
                    9 -> NullableIntAdapter.toJson(writer, customScalarAdapters, value.minVersion)
                    10 -> NullableIntAdapter.toJson(writer, customScalarAdapters, value.maxVersion)
                    else -> NullableStringAdapter.toJson(writer, customScalarAdapters, strings[index])
                }
            }
        }
    }

    object Image : Adapter<GetGenericDialogueQuery.Image> {
        private val NAMES = listOf("url")

        /**
         * A missing or null url leaves it null; a repeated url key keeps the last value.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGenericDialogueQuery.Image {
            var url: String? = null
            while (reader.selectName(NAMES) == 0) url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            return GetGenericDialogueQuery.Image(url)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGenericDialogueQuery.Image) {
            writer.name("url")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        }
    }

    object Button : Adapter<GetGenericDialogueQuery.Button> {
        private val NAMES = listOf("text", "textColor", "backgroundColor")

        /**
         * Any negative index from selectName ends the loop. Otherwise the value goes to the slot
         * of its name (text 0, textColor 1, backgroundColor 2), which is also constructor order.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGenericDialogueQuery.Button {
            val strings = arrayOfNulls<String>(NAMES.size)
            while (true) {
                val index = reader.selectName(NAMES)
                if (index < 0) return GetGenericDialogueQuery.Button(strings[0], strings[1], strings[2])
                strings[index] = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            }
        }

        /**
         * The value list must keep NAMES' order, since each value is written under the name at the
         * same index.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetGenericDialogueQuery.Button) {
            listOf(value.text, value.textColor, value.backgroundColor).forEachIndexed { index, text ->
                writer.name(NAMES[index])
                NullableStringAdapter.toJson(writer, customScalarAdapters, text)
            }
        }
    }
}

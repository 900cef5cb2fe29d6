/*
 * Converts a nested message payload between JSON and the MessagesResponse types, in both
 * directions. Reading starts at ResultAdapter (key "result"), which passes to ItemsAdapter (key
 * "items"); ItemsAdapter sends each list entry to MessageAdapter, which hands "image" to
 * UrlAdapter and "button" to TextStyleAdapter. Writing follows the same chain. Each read matches
 * keys through selectName against the adapter's FIELDS list, so a name's position in FIELDS
 * decides which branch stores its value. The write methods emit only name/value pairs and never
 * open or close an object, so that framing is left to whatever calls them.
 */
package app

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MessagesResponseAdapter {
    object ItemsAdapter : Adapter<MessagesResponse.Items> {
        /**
         * The only key this adapter recognises; index 0 is what the read loop tests for.
         */
        val FIELDS: List<String> = listOf("items")

        override fun read(reader: JsonReader, options: CustomScalarAdapters): MessagesResponse.Items {
            var _items: List<MessagesResponse.Message?>? = null
            // Any selectName result other than 0 ends the loop, and if "items" appears more than
            // once the last list read wins.
            while (reader.selectName(FIELDS) == 0) _items = Adapters.list(Adapters.nullable<MessagesResponse.Message>(Adapters.lenient(MessageAdapter))).readList(reader, options)

            // Throws if no "items" key was read, so a payload missing it fails here rather than
            // yielding an empty list.
            return MessagesResponse.Items(_items!!)
        }

        override fun write(writer: JsonWriter, options: CustomScalarAdapters, value: MessagesResponse.Items) {
            writer.name("items")
            // Uses the same list-of-nullable-messages adapter chain as read, so a written value
            // reads back into the same shape.
            Adapters.list(Adapters.nullable<MessagesResponse.Message>(Adapters.lenient(MessageAdapter))).writeList(writer, options, value.items)
        }
    }

    object ResultAdapter : Adapter<MessagesResponse.Result> {
        val FIELDS: List<String> = listOf("result")

        /**
         * For example, {"result":{"items":[{"title":"Hi"}]}} passes the inner object to
         * ItemsAdapter, giving a Result whose Items holds one Message with title "Hi" and every
         * other field null.
         */
        override fun read(reader: JsonReader, options: CustomScalarAdapters): MessagesResponse.Result {
            var _result: MessagesResponse.Items? = null
            // Unlike ItemsAdapter, an absent "result" key is accepted and simply leaves the result
            // null.
            while (reader.selectName(FIELDS) == 0) _result = Adapters.nullable<MessagesResponse.Items>(Adapters.lenient(ItemsAdapter)).read(reader, options)

            return MessagesResponse.Result(_result)
        }

        override fun write(writer: JsonWriter, options: CustomScalarAdapters, value: MessagesResponse.Result) {
            writer.name("result")
            // The "result" name is written even when value.result is null, leaving the nullable
            // wrapper to write the value.
            Adapters.nullable<MessagesResponse.Items>(Adapters.lenient(ItemsAdapter)).write(writer, options, value.result)
        }
    }

    object MessageAdapter : Adapter<MessagesResponse.Message> {
        /**
         * Order matters: each position here is the number the when in read switches on. For
         * example, "minVersion" at 9 fills _minVersion, so inserting or reordering a name shifts
         * every later branch.
         */
        val FIELDS: List<String> = listOf("name", "image", "title", "body", "textColor",
                "textGravity", "hyperlink", "button", "closeButtonColor", "minVersion", "maxVersion")

        override fun read(reader: JsonReader, options: CustomScalarAdapters): MessagesResponse.Message {
            var _name: String? = null
            var _image: MessagesResponse.Url? = null
            var _title: String? = null
            var _body: String? = null
            var _textColor: String? = null
            var _textGravity: String? = null
            var _hyperlink: String? = null
            var _button: MessagesResponse.TextStyle? = null
            var _closeButtonColor: String? = null
            var _minVersion: Int? = null
            var _maxVersion: Int? = null
            // Loops until selectName gives an index outside 0..10, then returns the collected
            // values; keys never seen keep their null default and a repeated key keeps its last
            // value.
            while (true) {
                when(reader.selectName(FIELDS)) {
                    0 -> _name = Adapters.STRING.read(reader, options)
                    1 -> _image = Adapters.nullable<MessagesResponse.Url>(Adapters.lenient(UrlAdapter)).read(reader, options)
                    2 -> _title = Adapters.STRING.read(reader, options)
                    3 -> _body = Adapters.STRING.read(reader, options)
                    4 -> _textColor = Adapters.STRING.read(reader, options)
                    5 -> _textGravity = Adapters.STRING.read(reader, options)
                    6 -> _hyperlink = Adapters.STRING.read(reader, options)
                    7 -> _button = Adapters.nullable<MessagesResponse.TextStyle>(Adapters.lenient(TextStyleAdapter)).read(reader, options)
                    8 -> _closeButtonColor = Adapters.STRING.read(reader, options)
                    9 -> _minVersion = Adapters.INT.read(reader, options)
                    10 -> _maxVersion = Adapters.INT.read(reader, options)
                    else -> {
                        // Reached only on the non-matching branch, so this is the single exit from
                        // the loop.
                        return MessagesResponse.Message(
                                name = _name,
                                image = _image,
                                title = _title,
                                body = _body,
                                textColor = _textColor,
                                textGravity = _textGravity,
                                hyperlink = _hyperlink,
                                button = _button,
                                closeButtonColor = _closeButtonColor,
                                minVersion = _minVersion,
                                maxVersion = _maxVersion
                        )
                    }
                }
            }
        }

        override fun write(writer: JsonWriter, options: CustomScalarAdapters, value: MessagesResponse.Message) {
            // All eleven keys are written in the same order as FIELDS, including those whose value
            // is null.
            writer.name("name")
            Adapters.STRING.write(writer, options, value.name)
            writer.name("image")
            Adapters.nullable<MessagesResponse.Url>(Adapters.lenient(UrlAdapter)).write(writer, options,
                    value.image)
            writer.name("title")
            Adapters.STRING.write(writer, options, value.title)
            writer.name("body")
            Adapters.STRING.write(writer, options, value.body)
            writer.name("textColor")
            Adapters.STRING.write(writer, options, value.textColor)
            writer.name("textGravity")
            Adapters.STRING.write(writer, options, value.textGravity)
            writer.name("hyperlink")
            Adapters.STRING.write(writer, options, value.hyperlink)
            writer.name("button")
            Adapters.nullable<MessagesResponse.TextStyle>(Adapters.lenient(TextStyleAdapter)).write(writer,
                    options, value.button)
            writer.name("closeButtonColor")
            Adapters.STRING.write(writer, options, value.closeButtonColor)
            writer.name("minVersion")
            Adapters.INT.write(writer, options, value.minVersion)
            writer.name("maxVersion")
            Adapters.INT.write(writer, options, value.maxVersion)
        }
    }

    object UrlAdapter : Adapter<MessagesResponse.Url> {
        val FIELDS: List<String> = listOf("url")

        override fun read(reader: JsonReader, options: CustomScalarAdapters): MessagesResponse.Url {
            var _url: String? = null
            // Same single-key pattern as ItemsAdapter, but a missing "url" yields a Url holding
            // null instead of failing.
            while (reader.selectName(FIELDS) == 0) _url = Adapters.STRING.read(reader, options)

            return MessagesResponse.Url(_url)
        }

        override fun write(writer: JsonWriter, options: CustomScalarAdapters, value: MessagesResponse.Url) {
            writer.name("url")
            Adapters.STRING.write(writer, options, value.url)
        }
    }

    object TextStyleAdapter : Adapter<MessagesResponse.TextStyle> {
        /**
         * Indices 0 to 2 map to text, textColor and backgroundColor in the when below, so this
         * list and the branches must stay in step.
         */
        val FIELDS: List<String> = listOf("text", "textColor", "backgroundColor")

        override fun read(reader: JsonReader, options: CustomScalarAdapters): MessagesResponse.TextStyle {
            var _text: String? = null
            var _textColor: String? = null
            var _backgroundColor: String? = null
            while (true) {
                // Same exit rule as MessageAdapter: any index outside 0..2 ends reading and
                // returns what was gathered.
                when(reader.selectName(FIELDS)) {
                    0 -> _text = Adapters.STRING.read(reader, options)
                    1 -> _textColor = Adapters.STRING.read(reader, options)
                    2 -> _backgroundColor = Adapters.STRING.read(reader, options)
                    else -> {
                        return MessagesResponse.TextStyle(
                                text = _text,
                                textColor = _textColor,
                                backgroundColor = _backgroundColor
                        )
                    }
                }
            }
        }

        override fun write(writer: JsonWriter, options: CustomScalarAdapters, value: MessagesResponse.TextStyle) {
            // Writes all three keys in FIELDS order, so TextStyleAdapter.read on this output fills
            // each field through its own branch.
            writer.name("text")
            Adapters.STRING.write(writer, options, value.text)
            writer.name("textColor")
            Adapters.STRING.write(writer, options, value.textColor)
            writer.name("backgroundColor")
            Adapters.STRING.write(writer, options, value.backgroundColor)
        }
    }
}

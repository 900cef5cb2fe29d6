/*
 * Converts the nested query response between a field-by-field decoder and writer and the Queries
 * model objects, with one serializer object per level: Result holds a list of Items, each Items
 * holds Item entries (handled by Items0), and each Item holds a list of Image and a list of
 * greeting Collection, whose entries are GreetingMessage. Each read loop asks selectField for the
 * index of the next field in its name list, reads that field's value, and builds the model once an
 * index with no branch comes back. Each write emits every field name in a fixed order, followed by
 * its value. Nesting comes from wrapping the child serializer in Serializers.nullable, list and
 * collection.
 */
package app

object QueryResponseAdapter {
    object Result : Serializer<Queries.Result> {
        /**
         * The when branches in read pair each index with the name at that position in this list,
         * so the two must be changed together.
         */
        @JvmField
        var RESULT_NAMES: List<String> = listOf("result")

        /**
         * A missing "result" field leaves result null and still builds a Result; if the field
         * appears twice, the later read overwrites the earlier one.
         */
        override fun read(
            decoder: Decoder,
            decoderContext: Options
        ): Queries.Result {
            var result: Queries.Items? = null
            loop@while (true) {
                when (decoder.selectField(RESULT_NAMES)) {
                    0 -> result = Serializers.nullable(Serializers.list(Items)).read(decoder, decoderContext)
                    else -> break@loop
                }
            }
            return Queries.Result(
            	result = result)
        }

        /**
         * The name is always written, even when value.result is null; the wrapped nullable
         * serializer decides how to write that null.
         */
        override fun write(
            writer: ObjectWriter,
            decoderContext: Options,
            value: Queries.Result
        ) {
            writer.name("result")
            Serializers.nullable(Serializers.list(Items)).write(writer, decoderContext, value.result)
        }
    }

    object Items : Serializer<Queries.Items> {
        /**
         * Index 0 here is the only branch in read, so any other index ends the loop.
         */
        @JvmField
        var ITEMS_NAMES: List<String> = listOf("items")

        /**
         * Unlike Result, the items value is required: if no "items" field was read, items!! throws
         * NullPointerException instead of building an Items.
         */
        override fun read(
            decoder: Decoder,
            decoderContext: Options
        ): Queries.Items {
            var items: List<Queries.Item?>? = null
            loop@while (true) {
                when (decoder.selectField(ITEMS_NAMES)) {
                    // Elements go through nullable(list(Items0)), which matches the
                    // List<Queries.Item?> element type, so null entries can appear.
                    0 -> items = Serializers.collection(Serializers.nullable(Serializers.list(Items0))).read(decoder, decoderContext)
                    else -> break@loop
                }
            }
            return Queries.Items(
            	items = items!!)
        }

        /**
         * Writes the items name, then hands the non-null list to the same collection wrapper that
         * read uses.
         */
        override fun write(
            writer: ObjectWriter,
            decoderContext: Options,
            value: Queries.Items
        ) {
            writer.name("items")
            Serializers.collection(Serializers.nullable(Serializers.list(Items0))).write(writer, decoderContext, value.items)
        }
    }

    object Items0 : Serializer<Queries.Item> {
        /**
         * The indices 0 to 3 used in read follow this order: screenName, textColorCode, image,
         * greetingMessagesListCollection.
         */
        @JvmField
        var ITEM_NAMES: List<String> = listOf("screenName", "textColorCode", "image", "greetingMessagesListCollection")

        /**
         * All four fields are optional: if selectField returns 2, then 0, then an unmatched index,
         * only image and screenName are set and the other two stay null.
         */
        override fun read(
            decoder: Decoder,
            decoderContext: Options
        ): Queries.Item {
            var screenName: String? = null
            var textColorCode: String? = null
            var image: Queries.Image? = null
            var greetingMessagesListCollection: Queries.Collection? = null
            loop@while (true) {
                when (decoder.selectField(ITEM_NAMES)) {
                    0 -> screenName = Serializers.nullableString.read(decoder, decoderContext)
                    1 -> textColorCode = Serializers.nullableString.read(decoder, decoderContext)
                    2 -> image = Serializers.nullable(Serializers.list(Image)).read(decoder, decoderContext)
                    3 -> greetingMessagesListCollection = Serializers.nullable(Serializers.list(Collection)).read(decoder, decoderContext)
                    else -> break@loop
                }
            }
            return Queries.Item(
            	screenName = screenName,
            	textColorCode = textColorCode,
            	image = image,
            	greetingMessagesListCollection = greetingMessagesListCollection)
        }

        /**
         * Output order is fixed by these calls and follows ITEM_NAMES, whatever order the fields
         * arrived in when read.
         */
        override fun write(
            writer: ObjectWriter,
            decoderContext: Options,
            value: Queries.Item
        ) {
            writer.name("screenName")
            Serializers.nullableString.write(writer, decoderContext, value.screenName)
            writer.name("textColorCode")
            Serializers.nullableString.write(writer, decoderContext, value.textColorCode)
            writer.name("image")
            Serializers.nullable(Serializers.list(Image)).write(writer, decoderContext, value.image)
            writer.name("greetingMessagesListCollection")
            Serializers.nullable(Serializers.list(Collection)).write(writer, decoderContext, value.greetingMessagesListCollection)
        }
    }

    object Collection : Serializer<Queries.Collection> {
        /**
         * Same single-name shape as Items, but its elements are GreetingMessage values.
         */
        @JvmField
        var COLLECTION_NAMES: List<String> = listOf("items")

        /**
         * As in Items, items!! makes the "items" field required, so input without it throws
         * instead of returning a Collection.
         */
        override fun read(
            decoder: Decoder,
            decoderContext: Options
        ): Queries.Collection {
            var items: List<Queries.GreetingMessage?>? = null
            loop@while (true) {
                when (decoder.selectField(COLLECTION_NAMES)) {
                    0 -> items = Serializers.collection(Serializers.nullable(Serializers.list(GreetingMessage))).read(decoder, decoderContext)
                    else -> break@loop
                }
            }
            return Queries.Collection(
            	items = items!!)
        }

        override fun write(
            writer: ObjectWriter,
            decoderContext: Options,
            value: Queries.Collection
        ) {
            writer.name("items")
            Serializers.collection(Serializers.nullable(Serializers.list(GreetingMessage))).write(writer, decoderContext, value.items)
        }
    }

    object Image : Serializer<Queries.Image> {
        /**
         * The single "url" name maps to branch 0 in read.
         */
        @JvmField
        var IMAGE_NAMES: List<String> = listOf("url")

        /**
         * A missing url gives an Image whose url is null, not an error.
         */
        override fun read(
            decoder: Decoder,
            decoderContext: Options
        ): Queries.Image {
            var url: String? = null
            loop@while (true) {
                when (decoder.selectField(IMAGE_NAMES)) {
                    0 -> url = Serializers.nullableString.read(decoder, decoderContext)
                    else -> break@loop
                }
            }
            return Queries.Image(
            	url = url)
        }

        override fun write(
            writer: ObjectWriter,
            decoderContext: Options,
            value: Queries.Image
        ) {
            writer.name("url")
            Serializers.nullableString.write(writer, decoderContext, value.url)
        }
    }

    object GreetingMessage : Serializer<Queries.GreetingMessage> {
        /**
         * Index 0 is text, index 1 is startTime and index 2 is endTime, matching the branches in
         * read.
         */
        @JvmField
        var GREETING_MESSAGE_NAMES: List<String> = listOf("text", "startTime", "endTime")

        /**
         * startTime and endTime are read as nullable Ints; if "startTime" arrives twice, for
         * example 5 and then 9, the second read overwrites the first and the message holds 9.
         */
        override fun read(
            decoder: Decoder,
            decoderContext: Options
        ): Queries.GreetingMessage {
            var text: String? = null
            var startTime: Int? = null
            var endTime: Int? = null
            loop@while (true) {
                when (decoder.selectField(GREETING_MESSAGE_NAMES)) {
                    0 -> text = Serializers.nullableString.read(decoder, decoderContext)
                    1 -> startTime = Serializers.nullableInt.read(decoder, decoderContext)
                    2 -> endTime = Serializers.nullableInt.read(decoder, decoderContext)
                    else -> break@loop
                }
            }
            return Queries.GreetingMessage(
            	text = text,
            	startTime = startTime,
            	endTime = endTime)
        }

        /**
         * Writes text, startTime and endTime in that order, each name before its value, nulls
         * included.
         */
        override fun write(
            writer: ObjectWriter,
            decoderContext: Options,
            value: Queries.GreetingMessage
        ) {
            writer.name("text")
            Serializers.nullableString.write(writer, decoderContext, value.text)
            writer.name("startTime")
            Serializers.nullableInt.write(writer, decoderContext, value.startTime)
            writer.name("endTime")
            Serializers.nullableInt.write(writer, decoderContext, value.endTime)
        }
    }
}

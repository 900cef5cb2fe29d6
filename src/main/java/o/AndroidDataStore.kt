/*
 * Converts the AbstractHitSchema response tree to and from a keyed stream, with one Field.Type
 * object for each schema type. Reading flows top-down: ResponseAdapter hands its "result" key to
 * ResultAdapter, which reads "items" as a list and passes each element to ItemAdapter, which in
 * turn hands "image" to ImageAdapter and "button" to ButtonAdapter. Each reader loops on
 * nextNameIndex against its own fieldNames list, so a key's position in that list decides which
 * local it fills. Each writer emits every key in fieldNames order, writing the name first and then
 * the value through the matching adapter.
 */
package o

import java.io.IOException

/**
 * Each adapter's fieldNames is a public var, and the when branch numbers in its read depend on the
 * list's order. Reordering or replacing a list changes which local each key fills.
 */
object AndroidDataStore {

    /**
     * Adapter for Result, whose only key is "items". ResponseAdapter reaches it, and it passes
     * each list element on to ItemAdapter.
     */
    object ResultAdapter : Field.Type<AbstractHitSchema.Result> {

        // JSON keys, matched by position in nextNameIndex
        @JvmField
        var fieldNames: List<String> = listOf("items")


        /**
         * Reads keys until nextNameIndex returns something other than 0. By then items must be
         * set, because the !! on return throws a NullPointerException if the "items" key never
         * appeared. If "items" arrives twice, only the second list is kept.
         */
        @Throws(IOException::class)
        override fun read(
            reader: Field.time_at_install,
            context: Field.device.locale_language_code
        ): AbstractHitSchema.Result {
            var items: List<AbstractHitSchema.Item?>? = null
            while (true) {
                when (reader.nextNameIndex(fieldNames)) {
                    // The wrappers nest from the inside out: asObject(ItemAdapter) reads one
                    // element, nullable wraps it, and list wraps that. The chain mirrors the
                    // declared List<AbstractHitSchema.Item?> type.
                    0 -> items =
                        Field.code_point.invokes.total.list(
                            Field.code_point.invokes.total.nullable(
                                Field.code_point.invokes.total.asObject(ItemAdapter)
                            )
                        ).readList(reader, context)
                    else -> {
                        return AbstractHitSchema.Result(items!!)
                    }
                }
            }
        }

        /**
         * Uses the same list, nullable and asObject(ItemAdapter) chain as the reader, so the two
         * must be changed together. value.items goes straight to writeList with no checks here.
         */
        @Throws(IOException::class)
        override fun read(
            writer: InteractionClauseCriteria,
            context: Field.device.locale_language_code,
            value: AbstractHitSchema.Result
        ) {
            writer.write("items")
            Field.code_point.invokes.total.list(
                Field.code_point.invokes.total.nullable(
                    Field.code_point.invokes.total.asObject(ItemAdapter)
                )
            ).writeList(writer, context, value.items)
        }

    }

    /**
     * Adapter for one Item with eleven keys. Each key's position in fieldNames must match its
     * branch number, 0 to 10, in read.
     */
    object ItemAdapter : Field.Type<AbstractHitSchema.Item> {
        // JSON keys, matched by position in nextNameIndex
        @JvmField
        var fieldNames: List<String> = listOf(
            "name",
            "image",
            "title",
            "body",
            "textColor",
            "textGravity",
            "hyperlink",
            "button",
            "closeButtonColor",
            "minVersion",
            "maxVersion"
        )


        /**
         * Every local starts as null, so a key that never appears leaves its constructor argument
         * null instead of failing. Unlike ResultAdapter, this adapter has no required key.
         */
        @Throws(IOException::class)
        override fun read(
            reader: Field.time_at_install,
            context: Field.device.locale_language_code
        ): AbstractHitSchema.Item {
            var name: String? = null
            var image: AbstractHitSchema.Image? = null
            var title: String? = null
            var body: String? = null
            var textColor: String? = null
            var textGravity: String? = null
            var hyperlink: String? = null
            var button: AbstractHitSchema.Button? = null
            var closeButtonColor: String? = null
            var minVersion: Int? = null
            var maxVersion: Int? = null
            // Each pass consumes one key and its value. The first index outside 0 to 10 ends the
            // loop and returns whatever has been collected so far. A repeated key overwrites the
            // earlier value.
            while (true) {
                when (reader.nextNameIndex(fieldNames)) {
                    0 -> name =
                        Field.code_point.invokes.total.nullableStringAdapter.read(
                            reader,
                            context
                        )
                    // image and button are nested objects, each read by its own adapter. The
                    // nullable wrapper matches the nullable type of the local it fills.
                    1 -> image =
                        Field.code_point.invokes.total.nullable(
                            Field.code_point.invokes.total.asObject(ImageAdapter)
                        ).read(reader, context)
                    2 -> title =
                        Field.code_point.invokes.total.nullableStringAdapter.read(
                            reader,
                            context
                        )
                    3 -> body =
                        Field.code_point.invokes.total.nullableStringAdapter.read(
                            reader,
                            context
                        )
                    4 -> textColor =
                        Field.code_point.invokes.total.nullableStringAdapter.read(
                            reader,
                            context
                        )
                    5 -> textGravity =
                        Field.code_point.invokes.total.nullableStringAdapter.read(
                            reader,
                            context
                        )
                    6 -> hyperlink =
                        Field.code_point.invokes.total.nullableStringAdapter.read(
                            reader,
                            context
                        )
                    7 -> button =
                        Field.code_point.invokes.total.nullable(
                            Field.code_point.invokes.total.asObject(ButtonAdapter)
                        ).read(reader, context)
                    8 -> closeButtonColor =
                        Field.code_point.invokes.total.nullableStringAdapter.read(
                            reader,
                            context
                        )
                    // minVersion and maxVersion are the only integer keys. Every other key, colors
                    // and gravity included, is kept as a plain string and is not parsed here.
                    9 -> minVersion =
                        Field.code_point.invokes.total.nullableIntAdapter.read(reader, context)
                    10 -> maxVersion =
                        Field.code_point.invokes.total.nullableIntAdapter.read(reader, context)
                    else -> {
                        // The arguments are positional, so their order must follow the Item
                        // constructor, not the order of fieldNames.
                        return AbstractHitSchema.Item(
                            name,
                            image,
                            title,
                            body,
                            textColor,
                            textGravity,
                            hyperlink,
                            button,
                            closeButtonColor,
                            minVersion,
                            maxVersion
                        )
                    }
                }
            }
        }

        /**
         * Writes all eleven keys every time, in fieldNames order, even when a value is null. Each
         * writer.write of a name must stay directly before the adapter call that writes its value.
         */
        @Throws(IOException::class)
        override fun read(
            writer: InteractionClauseCriteria,
            context: Field.device.locale_language_code,
            value: AbstractHitSchema.Item
        ) {
            writer.write("name")
            Field.code_point.invokes.total.nullableStringAdapter.read(
                writer,
                context,
                value.name
            )
            writer.write("image")
            Field.code_point.invokes.total.nullable(
                Field.code_point.invokes.total.asObject(ImageAdapter)
            ).read(writer, context, value.image)
            writer.write("title")
            Field.code_point.invokes.total.nullableStringAdapter.read(writer, context, value.title)
            writer.write("body")
            Field.code_point.invokes.total.nullableStringAdapter.read(
                writer,
                context,
                value.body
            )
            writer.write("textColor")
            Field.code_point.invokes.total.nullableStringAdapter.read(
                writer,
                context,
                value.textColor
            )
            writer.write("textGravity")
            Field.code_point.invokes.total.nullableStringAdapter.read(
                writer,
                context,
                value.textGravity
            )
            writer.write("hyperlink")
            Field.code_point.invokes.total.nullableStringAdapter.read(
                writer,
                context,
                value.hyperlink
            )
            writer.write("button")
            Field.code_point.invokes.total.nullable(
                Field.code_point.invokes.total.asObject(ButtonAdapter)
            ).read(writer, context, value.button)
            writer.write("closeButtonColor")
            Field.code_point.invokes.total.nullableStringAdapter.read(
                writer,
                context,
                value.closeButtonColor
            )
            writer.write("minVersion")
            Field.code_point.invokes.total.nullableIntAdapter.read(
                writer,
                context,
                value.minVersion
            )
            writer.write("maxVersion")
            Field.code_point.invokes.total.nullableIntAdapter.read(
                writer,
                context,
                value.maxVersion()
            )
        }

    }

    /**
     * Adapter for Image, a single optional "url" string, reached from ItemAdapter's "image" key.
     */
    object ImageAdapter : Field.Type<AbstractHitSchema.Image> {
        // JSON keys, matched by position in nextNameIndex
        @JvmField
        var fieldNames: List<String> = listOf("url")


        @Throws(IOException::class)
        override fun read(
            reader: Field.time_at_install,
            context: Field.device.locale_language_code
        ): AbstractHitSchema.Image {
            var url: String? = null
            // A missing url gives an Image whose url is null, not an error. Any index other than 0
            // ends the loop.
            while (true) {
                when (reader.nextNameIndex(fieldNames)) {
                    0 -> url =
                        Field.code_point.invokes.total.nullableStringAdapter.read(
                            reader,
                            context
                        )
                    else -> {
                        return AbstractHitSchema.Image(url)
                    }
                }
            }
        }

        @Throws(IOException::class)
        override fun read(
            writer: InteractionClauseCriteria,
            context: Field.device.locale_language_code,
            value: AbstractHitSchema.Image
        ) {
            writer.write("url")
            Field.code_point.invokes.total.nullableStringAdapter.read(
                writer,
                context,
                value.url
            )
        }

    }

    /**
     * Adapter for Button with three optional string keys. "textColor" also appears in ItemAdapter,
     * but each adapter matches keys only against its own fieldNames, so the two do not clash.
     */
    object ButtonAdapter : Field.Type<AbstractHitSchema.Button> {
        // JSON keys, matched by position in nextNameIndex
        @JvmField
        var fieldNames: List<String> = listOf("text", "textColor", "backgroundColor")


        @Throws(IOException::class)
        override fun read(
            reader: Field.time_at_install,
            context: Field.device.locale_language_code
        ): AbstractHitSchema.Button {
            var text: String? = null
            var textColor: String? = null
            var backgroundColor: String? = null
            // Indexes 0, 1 and 2 fill text, textColor and backgroundColor. Any other index returns
            // a Button built from whatever was read, with unseen fields left null.
            while (true) {
                when (reader.nextNameIndex(fieldNames)) {
                    0 -> text =
                        Field.code_point.invokes.total.nullableStringAdapter.read(
                            reader,
                            context
                        )
                    1 -> textColor =
                        Field.code_point.invokes.total.nullableStringAdapter.read(
                            reader,
                            context
                        )
                    2 -> backgroundColor =
                        Field.code_point.invokes.total.nullableStringAdapter.read(
                            reader,
                            context
                        )
                    else -> {
                        return AbstractHitSchema.Button(
                            text,
                            textColor,
                            backgroundColor
                        )
                    }
                }
            }
        }

        /**
         * Writes text, textColor and backgroundColor in that order, each name followed by its
         * value.
         */
        @Throws(IOException::class)
        override fun read(
            writer: InteractionClauseCriteria,
            context: Field.device.locale_language_code,
            value: AbstractHitSchema.Button
        ) {
            writer.write("text")
            Field.code_point.invokes.total.nullableStringAdapter.read(writer, context, value.text)
            writer.write("textColor")
            Field.code_point.invokes.total.nullableStringAdapter.read(
                writer,
                context,
                value.textColor
            )
            writer.write("backgroundColor")
            Field.code_point.invokes.total.nullableStringAdapter.read(
                writer,
                context,
                value.backgroundColor
            )
        }

    }

    /**
     * Adapter for the top of the tree: a Response holding one Result under the "result" key.
     */
    object ResponseAdapter : Field.Type<AbstractHitSchema.Response> {
        // JSON keys, matched by position in nextNameIndex
        @JvmField
        var fieldNames: List<String> = listOf("result")


        @Throws(IOException::class)
        override fun read(
            reader: Field.time_at_install,
            context: Field.device.locale_language_code
        ): AbstractHitSchema.Response {
            // result is nullable, so a missing "result" key gives a Response with a null result.
            // ResultAdapter runs, and demands its items, only when the key is present.
            var result: AbstractHitSchema.Result? = null
            while (true) {
                when (reader.nextNameIndex(fieldNames)) {
                    0 -> result =
                        Field.code_point.invokes.total.nullable(Field.code_point.invokes.total.asObject(ResultAdapter))
                            .read(
                                reader,
                                context
                            )
                    else -> {
                        return AbstractHitSchema.Response(result)
                    }
                }
            }
        }

        /**
         * Passes a result that may be null to the nullable wrapper around ResultAdapter.
         */
        @Throws(IOException::class)
        override fun read(
            writer: InteractionClauseCriteria,
            context: Field.device.locale_language_code,
            value: AbstractHitSchema.Response
        ) {
            writer.write("result")
            Field.code_point.invokes.total.nullable(Field.code_point.invokes.total.asObject(ResultAdapter))
                .read(
                    writer,
                    context,
                    value.result
                )
        }

    }
}

/*
 * Reads a JSON response object in one streaming pass. The data member becomes typed data through
 * an adapter chosen by the request's type, errors becomes a list of ParsedError, and extensions
 * becomes a generic map. Any other top-level member is skipped. The reader is closed by use
 * whether parsing finishes or throws. The results go into a Parsed built with the request as
 * generator and a fresh random UUID.
 */
package app

import java.util.UUID

object ResponseParser {
    /**
     * Parses a JSON from a [JsonInput] as a response to the given [adapter].
     */
    fun <D : GraphRequest.ResponseData> parse(
        reader: JsonInput,
        adapter: GraphRequest<D>,
        context: JsonContext
    ): Parsed<D> = reader.use { jsonReader ->
        var data: D? = null
        // Stays null when the member is absent but becomes an empty list when it is explicitly
        // null, so the two cases stay distinguishable.
        var errors: List<ParsedError>? = null
        var extensions: Map<String, Any?>? = null

        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            // Members may arrive in any order, and each branch must consume its whole value so
            // that the reader sits on the next name.
            when (jsonReader.nextName()) {
                "data" -> data = TextGenerator
                    .adapterFor<D>(adapter.type())
                    .read(jsonReader, context)

                "errors" -> {
                    if (jsonReader.peek() == JsonInput.Token.NULL) {
                        jsonReader.nextNull()
                        errors = emptyList()
                    } else {
                        errors = mutableListOf()
                        jsonReader.beginArray()
                        while (jsonReader.hasNext()) {
                            jsonReader.beginObject()
                            // Defaults to an empty string when the key is missing or its value is
                            // null.
                            var message: String = ""
                            var locations: MutableList<ParsedError.ErrorLocation>? = null
                            var path: MutableList<Any>? = null
                            // Shadows the response-level extensions, so an error's own extensions
                            // never overwrite the top-level map.
                            var extensions: Map<String, Any?>? = null
                            var customAttributes: MutableMap<String, Any?>? = null
                            while (jsonReader.hasNext()) {
                                when (val name = jsonReader.nextName()) {
                                    "message" -> message = jsonReader.nextString() ?: ""
                                    "locations" -> {
                                        if (jsonReader.peek() == JsonInput.Token.NULL) {
                                            locations = jsonReader.nextNull()
                                        } else {
                                            locations = mutableListOf()
                                            jsonReader.beginArray()
                                            while (jsonReader.hasNext()) {
                                                jsonReader.beginObject()

                                                // -1 marks a coordinate the location object lacked;
                                                // any other keys inside a location are skipped.
                                                var line = -1
                                                var column = -1
                                                while (jsonReader.hasNext()) {
                                                    when (jsonReader.nextName()) {
                                                        "line" -> line = jsonReader.nextInt()
                                                        "column" -> column = jsonReader.nextInt()
                                                        else -> jsonReader.skipValue()
                                                    }
                                                }
                                                jsonReader.endObject()
                                                locations.add(ParsedError.ErrorLocation(line, column))
                                            }
                                            jsonReader.endArray()
                                        }
                                    }
                                    "path" -> {
                                        if (jsonReader.peek() == JsonInput.Token.NULL) {
                                            path = jsonReader.nextNull()
                                        } else {
                                            path = mutableListOf()
                                            jsonReader.beginArray()
                                            while (jsonReader.hasNext()) {
                                                // Numeric segments are stored as Int and all others
                                                // as strings, so ["items", 0, "name"] yields the
                                                // elements "items", 0 and "name".
                                                val token = jsonReader.peek()
                                                when (token) {
                                                    JsonInput.Token.NUMBER, JsonInput.Token.LONG -> path.add(
                                                        jsonReader.nextInt()
                                                    )

                                                    else -> path.add(jsonReader.nextString()!!)
                                                }
                                            }
                                            jsonReader.endArray()
                                        }
                                    }

                                    "extensions" -> {
                                        // The as? cast yields null when the value is not an
                                        // object, so a non-map value is dropped.
                                        extensions = ValueReader.readValue(jsonReader) as? Map<String, Any?>
                                    }

                                    else -> {
                                        // Unrecognised error keys are kept in insertion order in a
                                        // map created on first use; the map stays null when there
                                        // are none.
                                        if (customAttributes == null) {
                                            customAttributes = linkedMapOf()
                                        }
                                        customAttributes[name] = ValueReader.readValue(jsonReader)
                                    }
                                }
                            }
                            jsonReader.endObject()
                            errors.add(ParsedError(message, locations, path, extensions, customAttributes))
                        }
                        jsonReader.endArray()
                    }
                }

                "extensions" -> extensions = ValueReader.readValue(jsonReader) as? Map<String, Any?>

                else -> jsonReader.skipValue()
            }
        }
        // Closes the top-level object; this must follow the loop so the reader checks that the
        // response object is properly terminated.
        jsonReader.endObject()

        Parsed.Builder(
            generator = adapter,
            requestUuid = UUID.randomUUID(),
            data = data
        )
            .apply {
                this.errors = errors
                this.extensions = extensions
            }.build()
    }
}

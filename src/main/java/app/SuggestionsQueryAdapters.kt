/*
 * Converts the JSON response of a suggestions query into a tree of SuggestionsQuery objects and
 * back, and writes the query's variables. Data flows top-down on read: DataAdapter reads "result"
 * through AlwaysVisibleTopicSetAdapter, which reads a list of Suggestions, each holding an Anchor
 * whose "items" list holds SuggestionRow entries. Each read loop matches field names with
 * reader.selectName against the adapter's names list, fills the matching local, and builds the
 * object on any other result. Writing emits the same keys in a fixed order and delegates nested
 * values to the same adapters. VariablesAdapter only writes.
 */
package app

import java.io.IOException

object SuggestionsQueryAdapters {
    object DataAdapter : Adapter<SuggestionsQuery.Data> {
        /**
         * The position of each entry is the index that selectName returns and read's when branches
         * match, so reordering this list changes which field a branch fills.
         */
        @JvmField
        var names: List<String> = listOf("result")

        @Throws(IOException::class)
        override fun read(reader: JsonReader, previous: AdapterContext): SuggestionsQuery.Data {
            // Stays null when the "result" key never appears, and Data is then built with a null
            // result.
            var result: SuggestionsQuery.AlwaysVisibleTopicSet? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> result = Adapters.adapter(Adapters.build(AlwaysVisibleTopicSetAdapter)).read(reader, previous)
                    else -> return SuggestionsQuery.Data(result)
                }
            }
        }

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, previous: AdapterContext, value: SuggestionsQuery.Data) {
            // Each write emits the key and then its value, using the same adapter that read uses
            // for that field.
            writer.write("result")
            Adapters.adapter(Adapters.build(AlwaysVisibleTopicSetAdapter)).write(writer, previous, value.result)
        }
    }

    object SuggestionsAdapter : Adapter<SuggestionsQuery.Suggestions> {
        @JvmField
        var names: List<String> = listOf("listCollection")

        @Throws(IOException::class)
        override fun read(reader: JsonReader, previous: AdapterContext): SuggestionsQuery.Suggestions {
            // Stays null when "listCollection" is absent; Suggestions accepts that null.
            var listCollection: SuggestionsQuery.Anchor? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> listCollection = Adapters.adapter(Adapters.build(AnchorAdapter)).read(reader, previous)
                    else -> return SuggestionsQuery.Suggestions(listCollection)
                }
            }
        }

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, previous: AdapterContext, value: SuggestionsQuery.Suggestions) {
            writer.write("listCollection")
            Adapters.adapter(Adapters.build(AnchorAdapter)).write(writer, previous, value.listCollection)
        }
    }

    object SuggestionRowAdapter : Adapter<SuggestionsQuery.SuggestionRow> {
        @JvmField
        var names: List<String> = listOf("screenName", "displayedTutorial")

        @Throws(IOException::class)
        override fun read(reader: JsonReader, previous: AdapterContext): SuggestionsQuery.SuggestionRow {
            // Both fields start null and only the keys present are filled, so an object with only
            // "screenName" yields SuggestionRow(screenName, null).
            var screenName: String? = null
            var displayedTutorial: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> screenName = Adapters.NullableStringAdapter.read(reader, previous)
                    // Index 1 is "displayedTutorial", the second entry in names.
                    1 -> displayedTutorial = Adapters.NullableStringAdapter.read(reader, previous)
                    else -> return SuggestionsQuery.SuggestionRow(screenName, displayedTutorial)
                }
            }
        }

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, previous: AdapterContext, value: SuggestionsQuery.SuggestionRow) {
            // Keys are written in the same order as names, even when a value is null.
            writer.write("screenName")
            Adapters.NullableStringAdapter.write(writer, previous, value.screenName)
            writer.write("displayedTutorial")
            Adapters.NullableStringAdapter.write(writer, previous, value.displayedTutorial)
        }
    }

    object AnchorAdapter : Adapter<SuggestionsQuery.Anchor> {
        @JvmField
        var names: List<String> = listOf("items")

        @Throws(IOException::class)
        override fun read(reader: JsonReader, previous: AdapterContext): SuggestionsQuery.Anchor {
            // Unlike the nullable fields elsewhere in this object, items must be read before the
            // loop ends, because the constructor call uses items!!, which throws
            // NullPointerException when the key is missing.
            var items: List<SuggestionsQuery.SuggestionRow?>? = null
            while (true) {
                when (reader.selectName(names)) {
                    // Each list element is read with SuggestionRowAdapter, so every row goes
                    // through the two-field loop above.
                    0 -> items = Adapters.list(Adapters.adapter(Adapters.build(SuggestionRowAdapter))).read(reader, previous)
                    else -> return SuggestionsQuery.Anchor(items!!)
                }
            }
        }

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, previous: AdapterContext, value: SuggestionsQuery.Anchor) {
            writer.write("items")
            Adapters.list(Adapters.adapter(Adapters.build(SuggestionRowAdapter))).write(writer, previous, value.items)
        }
    }

    object AlwaysVisibleTopicSetAdapter : Adapter<SuggestionsQuery.AlwaysVisibleTopicSet> {
        @JvmField
        var names: List<String> = listOf("items")

        @Throws(IOException::class)
        override fun read(reader: JsonReader, previous: AdapterContext): SuggestionsQuery.AlwaysVisibleTopicSet {
            // Same rule as Anchor: a response without "items" makes items!! throw instead of
            // building a set.
            var items: List<SuggestionsQuery.Suggestions?>? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> items = Adapters.list(Adapters.adapter(Adapters.build(SuggestionsAdapter))).read(reader, previous)
                    else -> return SuggestionsQuery.AlwaysVisibleTopicSet(items!!)
                }
            }
        }

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, previous: AdapterContext, value: SuggestionsQuery.AlwaysVisibleTopicSet) {
            writer.write("items")
            Adapters.list(Adapters.adapter(Adapters.build(SuggestionsAdapter))).write(writer, previous, value.items)
        }
    }

    object VariablesAdapter : Adapter<SuggestionsQuery> {
        override fun read(reader: JsonReader, previous: AdapterContext): SuggestionsQuery {
            // The query's variables are only ever sent, so reading them is rejected outright.
            throw IllegalStateException("Input type used in output position")
        }

        @Throws(IOException::class)
        override fun write(writer: JsonWriter, previous: AdapterContext, value: SuggestionsQuery) {
            writeFields(writer, previous, value)
        }

        @JvmStatic @Throws(IOException::class)
        fun writeFields(writer: JsonWriter, previous: AdapterContext, value: SuggestionsQuery) {
            writer.write("locale")
            Adapters.StringAdapter.write(writer, previous, value.locale)
            writer.write("tag")
            Adapters.StringAdapter.write(writer, previous, value.tag)
            writer.write("preview")
            Adapters.BooleanAdapter.write(writer, previous, value.preview)
        }
    }
}

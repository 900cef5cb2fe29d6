/*
 * Serializes the getAppScreens query for Apollo: its variables, the compiled selection tree of the
 * requested fields, and adapters that read and write the response. The variables feed the
 * selection's arguments by name (locale, tag, preview). Reading goes Data, then Result, Item,
 * ListCollection and Item1. Each nested level is wrapped by obj(), which opens and closes its JSON
 * object, while list() and nullable() handle arrays and nulls. Writing mirrors reading, with each
 * key in a fixed order.
 */
package o

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/** Writes getAppScreens' variables in the order the document declares them. */
object GetAppScreensVariablesAdapter {
    /**
     * Writes only the three keys and their values, so the caller must already have opened the
     * variables object. All three use adapters for non-null values.
     */
    @JvmStatic
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAppScreensQuery) {
        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)
        writer.name("tag")
        StringAdapter.toJson(writer, customScalarAdapters, value.tag)
        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
    }
}

/**
 * getAppScreens' selections, as its document names them. The tree holds the same list as app.QuerySelections.root
 * (brought in by part-apollo): once both are in one build, cpus() returns that one and this copy goes.
 */
object GetAppScreensSelections {
    /**
     * Asks for one container (limit 1) whose contentfulMetadata has tags and includes the tag
     * variable. It is aliased to result so the response key matches RESULT in the response
     * adapter. Each container's listCollection items carry a screenName and a displayedTutorial.
     */
    private val selections: List<CompiledSelection> = listOf(
        CompiledField.Builder("appScreensContainerCollection", ObjectType.Builder("AppScreensContainerCollection").build())
            .alias("result")
            .arguments(listOf(
                CompiledArgument.Builder("limit", 1).build(),
                CompiledArgument.Builder("locale", CompiledVariable("locale")).build(),
                CompiledArgument.Builder("preview", CompiledVariable("preview")).build(),
                CompiledArgument.Builder("where", mapOf("contentfulMetadata" to mapOf("tags_exists" to true,
                    "tags" to mapOf("id_contains_some" to listOf(CompiledVariable("tag")))))).build()))
            .selections(listOf(CompiledField.Builder("items", ObjectType.Builder("AppScreensContainer").build().list().notNull())
                .selections(listOf(CompiledField.Builder("listCollection", app.AppScreensContainerFields.listCollectionField())
                    .selections(listOf(CompiledField.Builder("items", ObjectType.Builder("AppScreen").build().list().notNull())
                        .selections(listOf(CompiledField.Builder("screenName", StringScalar.type).build(),
                            CompiledField.Builder("displayedTutorial", StringScalar.type).build()))
                        .build()))
                    .build()))
                .build()))
            .build())

    /**
     * Returns the same list instance on every call; it is built once, when the object is first
     * used.
     */
    @JvmStatic
    fun cpus(): List<CompiledSelection> = selections
}

/** Reads and writes getAppScreens' answer: data { result { items [ { listCollection { items [...] } } ] } }. */
object GetAppScreensResponseAdapter {
    @JvmField
    val Data: Adapter<GetAppScreensQuery.Data> = object : Adapter<GetAppScreensQuery.Data> {
        // Reads fields until selectName returns anything but 0. A repeated result key overwrites
        // the earlier value, and a missing one leaves result null.
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAppScreensQuery.Data {
            var result: GetAppScreensQuery.Result? = null
            while (reader.selectName(RESULT) == 0) result = Result.obj().nullable().fromJson(reader, customScalarAdapters)
            return GetAppScreensQuery.Data(result)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAppScreensQuery.Data) {
            writer.name("result")
            Result.obj().nullable().toJson(writer, customScalarAdapters, value.result)
        }
    }

    /**
     * Each list's order sets the indices selectName returns: in SCREEN, index 0 is screenName and
     * 1 is displayedTutorial, as Item1's when branches expect. Reordering a list changes which
     * field gets which value.
     */
    private val RESULT = listOf("result")
    private val ITEMS = listOf("items")
    private val LIST_COLLECTION = listOf("listCollection")
    private val SCREEN = listOf("screenName", "displayedTutorial")

    /**
     * Shared by Result and ListCollection, whose only field is items. The last items value read
     * wins, and an object without items throws IllegalStateException with the message "items is
     * missing" instead of returning an empty list.
     */
    private fun <T : Any> readItems(reader: JsonReader, adapter: Adapter<List<T>>, context: CustomScalarAdapters): List<T> {
        var items: List<T>? = null
        while (reader.selectName(ITEMS) == 0) items = adapter.fromJson(reader, context)
        return checkNotNull(items) { "items is missing" }
    }

    object Result : Adapter<GetAppScreensQuery.Result> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            GetAppScreensQuery.Result(readItems(reader, Item.obj().list(), customScalarAdapters))

        /**
         * Writes only the items key; the surrounding braces come from the obj() wrapper the caller
         * adds.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAppScreensQuery.Result) {
            writer.name("items")
            Item.obj().list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    /**
     * listCollection is optional: an item without it, or with a null value, yields an Item whose
     * listCollection is null.
     */
    object Item : Adapter<GetAppScreensQuery.Item> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAppScreensQuery.Item {
            var listCollection: GetAppScreensQuery.ListCollection? = null
            while (reader.selectName(LIST_COLLECTION) == 0) {
                listCollection = ListCollection.obj().nullable().fromJson(reader, customScalarAdapters)
            }
            return GetAppScreensQuery.Item(listCollection)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAppScreensQuery.Item) {
            writer.name("listCollection")
            ListCollection.obj().nullable().toJson(writer, customScalarAdapters, value.listCollection)
        }
    }

    object ListCollection : Adapter<GetAppScreensQuery.ListCollection> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) =
            GetAppScreensQuery.ListCollection(readItems(reader, Item1.obj().list(), customScalarAdapters))

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAppScreensQuery.ListCollection) {
            writer.name("items")
            Item1.obj().list().toJson(writer, customScalarAdapters, value.items)
        }
    }

    /**
     * Loops until selectName gives an index other than 0 or 1, then builds the item from whatever
     * was read. Either string stays null when its key is absent or null.
     */
    object Item1 : Adapter<GetAppScreensQuery.Item1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAppScreensQuery.Item1 {
            var screenName: String? = null
            var displayedTutorial: String? = null
            while (true) {
                when (reader.selectName(SCREEN)) {
                    0 -> screenName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> displayedTutorial = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> return GetAppScreensQuery.Item1(screenName, displayedTutorial)
                }
            }
        }

        /**
         * Always writes both keys, as null when unset, so a written item carries the same keys
         * that fromJson reads.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetAppScreensQuery.Item1) {
            writer.name("screenName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.screenName)
            writer.name("displayedTutorial")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayedTutorial)
        }
    }
}

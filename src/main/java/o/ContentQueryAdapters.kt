/*
 * Converts the JSON answers of getImageBanner and getTilesContainer into their models and back,
 * and describes getTilesContainer to Apollo. Each answer adapter extends FieldMapAdapter, so
 * fromMap receives the fields as nested maps and lists and reads them with the obj, list, string
 * and int casts, and toMap builds maps with the same keys for writing. The selections alias the
 * collection to "result" and the tile list to "tiles", which are the keys DataAdapter reads. Their
 * three fragments ask for the same fields that tile() and tileMap() handle.
 */
package o

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledBooleanType
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import o.FieldMapAdapter.Companion.int
import o.FieldMapAdapter.Companion.list
import o.FieldMapAdapter.Companion.obj
import o.FieldMapAdapter.Companion.string

/** getImageBanner's answer (ScreenData.Data). */
object ImageBannerAdapters {
    @JvmField
    val ScreenDataAdapter = object : FieldMapAdapter<ScreenData.Data>() {
        // A missing or null "result" gives Data(null). Once "result" is present, its "items" must
        // be a list or checkNotNull throws IllegalStateException "items is missing", and a null
        // element fails at !!.
        override fun fromMap(fields: Map<String, Any?>) = ScreenData.Data(obj(fields["result"])?.let { result ->
            ScreenData.Result(checkNotNull(list(result["items"])) { "items is missing" }.map { item(obj(it)!!) })
        })

        // Every item field may be absent and then reads as null. image and the greeting collection
        // are built only when their object is present, but a present greeting collection still
        // needs its "items" list.
        private fun item(item: Map<String, Any?>) = ScreenData.Item(
            string(item["screenName"]),
            string(item["textColorCode"]),
            obj(item["image"])?.let { ScreenData.Image(string(it["url"])) },
            obj(item["greetingMessagesListCollection"])?.let { messages ->
                ScreenData.GreetingMessagesListCollection(checkNotNull(list(messages["items"])) { "items is missing" }.map {
                    val message = obj(it)!!
                    // startTime and endTime go through int(), so a Number is truncated to Int
                    // (90.0 becomes 90) and a missing time stays null.
                    ScreenData.GreetingMessage(string(message["text"]), int(message["startTime"]), int(message["endTime"]))
                })
            })

        // Mirrors fromMap key for key, so fromMap reads the result back to the same values. Null
        // optional objects are kept as keys mapped to null, not left out.
        override fun toMap(value: ScreenData.Data) = mapOf("result" to value.result?.let { result ->
            mapOf("items" to result.items.map { item ->
                mapOf(
                    "screenName" to item.screenName,
                    "textColorCode" to item.textColorCode,
                    "image" to item.image?.let { mapOf("url" to it.url) },
                    "greetingMessagesListCollection" to item.greetingMessagesListCollection?.let { messages ->
                        mapOf("items" to messages.items.map {
                            mapOf("text" to it.text, "startTime" to it.startTime, "endTime" to it.endTime)
                        })
                    })
            })
        })
    }
}

/** Writes getTilesContainer's variables. */
object TilesContainerQueryVariablesAdapter {
    /**
     * Writes only name and value pairs, without the enclosing braces, so the caller must already
     * have opened the variables object.
     */
    @JvmStatic
    fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TilesContainerQuery) {
        // These four names match the CompiledVariable names in TilesContainerQuerySelections.root,
        // so renaming a variable there needs the same name here.
        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, value.locale)
        writer.name("tag")
        StringAdapter.toJson(writer, customScalarAdapters, value.tag)
        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.preview)
        writer.name("screenName")
        StringAdapter.toJson(writer, customScalarAdapters, value.screenName)
    }
}

/** getTilesContainer's answer: the container's page title and its tiles (Header, LargeTile, SmallTile). */
object TilesContainerQueryResponseAdapter {
    @JvmField
    val DataAdapter = object : FieldMapAdapter<TilesContainerQuery.Data>() {
        // Follows root's aliases: the collection is under "result" and each container's tile list
        // is under "tiles". A missing "items" or "tiles" list throws IllegalStateException, and a
        // null list element fails at !!.
        override fun fromMap(fields: Map<String, Any?>) = TilesContainerQuery.Data(obj(fields["result"])?.let { result ->
            TilesContainerQuery.Result(checkNotNull(list(result["items"])) { "items is missing" }.map {
                val item = obj(it)!!
                TilesContainerQuery.Item(obj(item["tilesCollection"])?.let { tiles ->
                    TilesContainerQuery.TilesCollection(checkNotNull(list(tiles["tiles"])) { "tiles is missing" }.map { tile(obj(it)!!) })
                }, string(item["pageTitle"]))
            })
        })

        // Sets at most one of the three as-fields, picked by __typename. "Header" fills only
        // AsHeader, "LargeTile" only AsLargeTile and "SmallTile" only AsSmallTile. Any other name
        // leaves all three null but keeps the name.
        private fun tile(tile: Map<String, Any?>): TilesContainerQuery.Tile {
            // A tile without a string __typename fails here, because that name alone decides which
            // fragment's fields are read.
            val typename = checkNotNull(string(tile["__typename"])) { "__typename is missing" }
            // enableChevron is cast straight to Boolean?, so a non-boolean value throws
            // ClassCastException. The version fields are truncated to Int by int().
            return TilesContainerQuery.Tile(
                typename,
                if (typename == "Header") TilesContainerQuery.AsHeader(typename, string(tile["text"])) else null,
                if (typename == "LargeTile") TilesContainerQuery.AsLargeTile(typename, string(tile["title"]),
                    tile["enableChevron"] as Boolean?, string(tile["description"]), string(tile["backgroundColor"]),
                    string(tile["primaryColor"]), string(tile["descriptionTextColor"]), string(tile["redirectUrl"]),
                    string(tile["clickAnalyticsEventName"]), string(tile["appsFlyerEventName"]),
                    obj(tile["image"])?.let { TilesContainerQuery.Image(string(it["url"])) },
                    int(tile["minVersion"]), int(tile["maxVersion"])) else null,
                if (typename == "SmallTile") TilesContainerQuery.AsSmallTile(typename, string(tile["title"]),
                    string(tile["description"]), string(tile["backgroundColor"]), string(tile["primaryColor"]),
                    string(tile["descriptionTextColor"]), string(tile["redirectUrl"]), string(tile["clickAnalyticsEventName"]),
                    string(tile["appsFlyerEventName"]), obj(tile["image"])?.let { TilesContainerQuery.Image1(string(it["url"])) },
                    int(tile["minVersion"]), int(tile["maxVersion"]),
                    obj(tile["actionIcon"])?.let { TilesContainerQuery.ActionIcon(string(it["url"])) }) else null)
        }

        // Writes each tile list back under the "tiles" key that fromMap reads, with pageTitle
        // after it.
        override fun toMap(value: TilesContainerQuery.Data) = mapOf("result" to value.result?.let { result ->
            mapOf("items" to result.items.map { item ->
                mapOf("tilesCollection" to item.tilesCollection?.let { tiles -> mapOf("tiles" to tiles.tiles.map { tileMap(it) }) },
                    "pageTitle" to item.pageTitle)
            })
        })

        // Starts from __typename and adds the keys of whichever as-field is set. A LargeTile or a
        // SmallTile each add 12 keys, a Header adds text, and a tile with no as-field writes only
        // __typename.
        private fun tileMap(tile: TilesContainerQuery.Tile): Map<String, Any?> {
            val large = tile.asLargeTile
            val small = tile.asSmallTile
            return linkedMapOf<String, Any?>("__typename" to tile.__typename).apply {
                tile.asHeader?.let { put("text", it.text) }
                if (large != null) putAll(mapOf("title" to large.title, "enableChevron" to large.enableChevron,
                    "description" to large.description, "backgroundColor" to large.backgroundColor,
                    "primaryColor" to large.primaryColor, "descriptionTextColor" to large.descriptionTextColor,
                    "redirectUrl" to large.redirectUrl, "clickAnalyticsEventName" to large.clickAnalyticsEventName,
                    "appsFlyerEventName" to large.appsFlyerEventName, "image" to large.image?.let { mapOf("url" to it.url) },
                    "minVersion" to large.minVersion, "maxVersion" to large.maxVersion))
                if (small != null) putAll(mapOf("title" to small.title, "description" to small.description,
                    "backgroundColor" to small.backgroundColor, "primaryColor" to small.primaryColor,
                    "descriptionTextColor" to small.descriptionTextColor, "redirectUrl" to small.redirectUrl,
                    "clickAnalyticsEventName" to small.clickAnalyticsEventName, "appsFlyerEventName" to small.appsFlyerEventName,
                    "image" to small.image?.let { mapOf("url" to it.url) }, "minVersion" to small.minVersion,
                    "maxVersion" to small.maxVersion, "actionIcon" to small.actionIcon?.let { mapOf("url" to it.url) }))
            }
        }
    }
}

/** getTilesContainer's selections, as its document names them. */
object TilesContainerQuerySelections {
    private fun fields(vararg names: String): List<CompiledSelection> =
        names.map { CompiledField.Builder(it, CompiledStringType).build() }

    private fun withUrl(name: String) = CompiledField.Builder(name, ImageAsset.type).selections(fields("url")).build()

    /**
     * An inline fragment whose type condition and only possible type are the given name, so it
     * applies only to tiles with that __typename.
     */
    private fun fragment(type: String, selections: List<CompiledSelection>) =
        CompiledFragment.Builder(type, listOf(type)).selections(selections).build()

    /**
     * The eight string fields shared by both tile fragments. LargeTile adds enableChevron, and
     * SmallTile adds actionIcon.
     */
    private val tileFields = listOf("title", "description", "backgroundColor", "primaryColor", "descriptionTextColor",
        "redirectUrl", "clickAnalyticsEventName", "appsFlyerEventName")

    private val versions = listOf("minVersion", "maxVersion").map { CompiledField.Builder(it, NumberScalar.type).build() }

    /**
     * Asks for at most one container (limit 1) in the given locale and preview mode, filtered to
     * the screenName variable and to metadata tags that exist and include the tag variable. The
     * two aliases and __typename are what DataAdapter reads.
     */
    @JvmStatic
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("tilesContainerCollection", ObjectType.Builder("TilesContainerCollection").build())
            .alias("result")
            .arguments(listOf(
                CompiledArgument.Builder("limit", 1).build(),
                CompiledArgument.Builder("locale", CompiledVariable("locale")).build(),
                CompiledArgument.Builder("preview", CompiledVariable("preview")).build(),
                CompiledArgument.Builder("where", mapOf(
                    "contentfulMetadata" to mapOf("tags_exists" to true,
                        "tags" to mapOf("id_contains_some" to listOf(CompiledVariable("tag")))),
                    "screenName" to CompiledVariable("screenName"))).build()))
            .selections(listOf(CompiledField.Builder("items", ObjectType.Builder("TilesContainer").build().list().notNull())
                .selections(listOf(
                    CompiledField.Builder("tilesCollection", PurchaseHandler.contentTitle)
                        .selections(listOf(CompiledField.Builder("items", ObjectType.Builder("TilesContainerTilesItem").build().list().notNull())
                            .alias("tiles")
                            .selections(listOf(CompiledField.Builder("__typename", CompiledStringType.notNull()).build(),
                                fragment("Header", fields("text")),
                                fragment("LargeTile", fields(*tileFields.toTypedArray()) +
                                    CompiledField.Builder("enableChevron", CompiledBooleanType).build() +
                                    withUrl("image") + versions),
                                fragment("SmallTile", fields(*tileFields.toTypedArray()) + withUrl("image") + versions +
                                    withUrl("actionIcon"))))
                            .build()))
                        .build(),
                    CompiledField.Builder("pageTitle", CompiledStringType).build()))
                .build()))
            .build())
}

/*
 * Defines a GraphQL query that fetches a tiles container for a locale, tag, preview flag and
 * screen name, together with the typed result tree its response is read into. The server receives
 * the text held in the companion's document. serialize writes the four constructor values as that
 * text's variables. adapter() supplies the DataAdapter that parses the reply into Data, and
 * rootField() pairs the root selections with the root type. Each Tile keeps its __typename and has
 * one nullable slot for each inline fragment in the query: Header, LargeTile and SmallTile.
 */
package o

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField as Field
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter as ResponseWriter
import o.CmsQuery as Query
import com.apollographql.apollo3.api.obj
import java.io.IOException

data class TilesContainerQuery(
    val locale: String,
    val tag: String,
    val preview: Boolean,
    val screenName: String
) : Query<TilesContainerQuery.Data> {
    /** The answer's type, as the content repository names it. */
    typealias Response = Data
    override fun document(): String = document
    override fun name(): String = "getTilesContainer"
    /**
     * Fixed string that does not depend on the variables, so every instance reports the same id.
     */
    override fun id(): String = "807acffc1a49d63649e9c54c11c28ff21b0f2a8233af67b5fac4f40015790e18"
    override fun adapter(): Adapter<Data> = TilesContainerQueryResponseAdapter.DataAdapter.obj()
    override fun rootField(): Field {
        // The root field is named "data" and takes its type from ResponseFieldReaders.rootType().
        // The shared root selections are attached to it before it is built.
        val builder = Field.Builder("data", ResponseFieldReaders.rootType())
        builder.selections = TilesContainerQuerySelections.root
        return builder.build()
    }
    @Throws(IOException::class)
    override fun serialize(writer: ResponseWriter, customScalarAdapters: CustomScalarAdapters) {
        // Only the variables are written here, and the query text is not. The variables adapter
        // reads them from this instance.
        TilesContainerQueryVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    // The string form keeps the labels the shipped class prints.
    override fun toString(): String =
        "AdobeCallbackWithError(IconCompatParcelizer=$locale, read=$tag, MediaBrowserCompat\$CustomActionResultReceiver=$preview, write=$screenName)"

    /**
     * result is the alias the query gives to tilesContainerCollection, and it is null when the
     * reply carries no collection.
     */
    data class Data(val result: Result?) : Query.Data

    /**
     * The query passes limit: 1, so this list is requested to hold a single container at most.
     */
    data class Result(val items: List<Item>)

    data class Item(val tilesCollection: TilesCollection?, val pageTitle: String?)

    data class TilesCollection(val tiles: List<Tile>)

    /**
     * The asX field that matches __typename carries the data selected for that fragment.
     */
    data class Tile(
        val __typename: String,
        val asHeader: AsHeader?,
        val asLargeTile: AsLargeTile?,
        val asSmallTile: AsSmallTile?
    )

    data class AsHeader(
        val __typename: String,
        val text: String?
    )

    data class AsLargeTile(
        val __typename: String,
        val title: String?,
        val enableChevron: Boolean?,
        val description: String?,
        val backgroundColor: String?,
        val primaryColor: String?,
        val descriptionTextColor: String?,
        val redirectUrl: String?,
        val clickAnalyticsEventName: String?,
        val appsFlyerEventName: String?,
        val image: Image?,
        val minVersion: Int?,
        val maxVersion: Int?
    )

    /**
     * Image1 has the same shape as this class but is kept separate, because the LargeTile and
     * SmallTile selections each have their own image type.
     */
    data class Image(val url: String?)

    data class AsSmallTile(
        val __typename: String,
        val title: String?,
        val description: String?,
        val backgroundColor: String?,
        val primaryColor: String?,
        val descriptionTextColor: String?,
        val redirectUrl: String?,
        val clickAnalyticsEventName: String?,
        val appsFlyerEventName: String?,
        val image: Image1?,
        val minVersion: Int?,
        val maxVersion: Int?,
        val actionIcon: ActionIcon?
    )

    data class Image1(val url: String?)

    data class ActionIcon(val url: String?)
    companion object {
        // The where clause requires the entry to have tags, one of which has the id $tag, and a
        // screenName equal to $screenName.
        val document: String =
            "query getTilesContainer(\$locale: String!, \$tag: String!, \$preview: Boolean!, \$screenName: String!) { result: tilesContainerCollection(limit: 1, preview: \$preview, locale: \$locale, where: { contentfulMetadata: { tags_exists: true tags: { id_contains_some: [\$tag] }  }  screenName: \$screenName } ) { items { tilesCollection { tiles: items { __typename ... on Header { text } ... on LargeTile { title enableChevron description backgroundColor primaryColor descriptionTextColor redirectUrl clickAnalyticsEventName appsFlyerEventName image { url } minVersion maxVersion } ... on SmallTile { title description backgroundColor primaryColor descriptionTextColor redirectUrl clickAnalyticsEventName appsFlyerEventName image { url } minVersion maxVersion actionIcon { url } } } } pageTitle } } }"
    }
}

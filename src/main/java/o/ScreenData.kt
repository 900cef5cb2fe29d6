/*
 * Defines a GraphQL query that asks for at most one image banner for a given locale, preview flag,
 * tag and screen name, with its text colour, image URL and timed greeting messages. The
 * companion's query() supplies the query text. ImageBannerAdapters.ScreenDataAdapter parses the
 * reply into the nested Data, Result, Item, Image and GreetingMessage classes. Writing the request
 * is handed to QueryExecutor. Two instances are equal exactly when all four constructor values
 * match.
 */
package o

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import o.CmsOperation as Operation
import o.CompiledRoot as Variables
import java.io.IOException

class ScreenData(
    val locale: String,
    val tag: String,
    val preview: Boolean,
    val screenName: String
) : Operation<ScreenData.Data> {
    /** The answer's type, as the content repository names it. */
    typealias Response = Data

    /**
     * Holds the aliased result field, which is null when the reply carries no collection.
     */
    data class Data(
        val result: Result?
    ) : Operation.Data

    /**
     * The query sends limit: 1, so the server returns at most one entry here.
     */
    data class Result(
        val items: List<Item>
    )

    data class Item(
        val screenName: String?,
        val textColorCode: String?,
        val image: Image?,
        val greetingMessagesListCollection: GreetingMessagesListCollection?
    )

    data class Image(
        val url: String?
    )

    data class GreetingMessagesListCollection(
        val items: List<GreetingMessage>
    )

    /**
     * Start and end times are kept as nullable Ints, exactly as read from the reply.
     */
    data class GreetingMessage(
        val text: String?,
        val startTime: Int?,
        val endTime: Int?
    ) {
        override fun toString(): String =
            "Item1(text=$text, startTime=$startTime, endTime=$endTime)"
    }

    override fun document(): String = query()

    @Throws(IOException::class)
    override fun execute(cpus: JsonWriter, deviceInfo: CustomScalarAdapters) {
        // Passes this operation to QueryExecutor, which writes it to the given JSON writer.
        QueryExecutor.execute(cpus, deviceInfo, this)
    }

    override fun responseType(): Adapter<Data> =
        ImageBannerAdapters.ScreenDataAdapter.obj()

    /**
     * Builds the variables from an entry keyed "data" with the device info, then sets its cpus
     * value before building.
     */
    override fun variables(): Variables {
        val builder = Variables.Entry(
            "data",
            ServerInfo.deviceInfo()
        )
        val cpus = ImageBannerQuery.cpus()
        return builder.also {
            it.cpus = cpus
        }.build()
    }

    override fun operationName(): String = "getImageBanner"

    /**
     * Unique id of this query's document.
     */
    override fun operationId(): String =
        "b2c3dee3088f3ccf17bf17721a6b0ea3c3c00d3f11241cbce2e99e8a081109be"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenData) return false

        if (locale != other.locale) return false
        if (tag != other.tag) return false
        if (preview != other.preview) return false
        if (screenName != other.screenName) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, so equal instances always share a hash;
     * preview adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = locale.hashCode()
        result = 31 * result + tag.hashCode()
        result = 31 * result + (if (preview) 1 else 0)
        result = 31 * result + screenName.hashCode()
        return result
    }

    override fun toString(): String =
        "1(write=$locale, MediaBrowserCompat\$CustomActionResultReceiver=$tag, read=$preview, RemoteActionCompatParcelizer=$screenName)"

    companion object {
        /**
         * The escaped dollar signs put literal $locale and similar placeholders into the text; the
         * filter keeps items carrying the tag and the given screen name.
         */
        fun query(): String =
            "query getImageBanner(\$locale: String!, \$tag: String!, \$preview: Boolean!, \$screenName: String!) { result: imageBannerCollection(limit: 1, locale: \$locale, preview: \$preview, where: { contentfulMetadata: { tags: { id_contains_all: [\$tag] }  }  screenName_in: [\$screenName] } ) { items { screenName textColorCode image { url } greetingMessagesListCollection { items { text startTime endTime } } } } }"
    }
}

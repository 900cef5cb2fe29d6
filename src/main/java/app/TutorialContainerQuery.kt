/*
 * Describes a GraphQL query that fetches tutorial pages for one screen, filtered by locale, tag,
 * preview flag and screen name. fetch writes the four constructor values out as variables,
 * queryText supplies the query text, and resultType returns an adapter that reads the response
 * into the nested Data, Result, Item, Tutorial, Item1 and Image classes. equals and hashCode use
 * only those four values.
 */
package app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import java.io.IOException

class TutorialContainerQuery(
    @JvmField val locale: String,
    @JvmField val tag: String,
    @JvmField val preview: Boolean,
    @JvmField val screenName: String
) : Queryable<TutorialContainerQuery.Data> {
    // Root "data" field with the query's selections
    override fun build(): DeviceBrand {
        val builder = DeviceBrand.Read("data", QueryRootType.type())
        builder.selections = TutorialContainerSelections.root()
        return builder.build()
    }

    @Throws(IOException::class)
    override fun fetch(criteria: JsonWriter, deviceLocale: CustomScalarAdapters) {
        // The variables adapter receives this query itself, so it can read all four fields when
        // writing them.
        TutorialContainerVariablesAdapter.write(criteria, deviceLocale, this)
    }

    override fun query(): String = queryText()

    override fun resultType(): Adapter<Data> = CodePointTotal.obj(TutorialContainerAdapters.DataAdapter)

    /**
     * Matches the operation name declared at the start of queryText.
     */
    override fun containerName(): String = "getTutorialContainer"

    // Operation id of the query document
    override fun hash(): String = "87c87d17e4bde8b46ba4c49952f5a0b8c1bde3cface6332f66b8f4c1a5e7e939"

    /**
     * Every field in these classes is nullable except the two items lists, and the entries of
     * those lists may themselves be null, so readers check each level.
     */
    data class Data(@JvmField val result: Result?) : Queryable.Payload
    data class Result(@JvmField val items: List<Item?>)
    data class Item(@JvmField val tutorial: Tutorial?, @JvmField val primaryColor: String?)
    data class Tutorial(@JvmField val items: List<Item1?>)
    data class Item1(@JvmField val name: String?,
                     @JvmField val title: String?,
                     @JvmField val subtitle: String?,
                     @JvmField val image: Image?,
                     @JvmField val minVersion: Int?,
                     @JvmField val maxVersion: Int?,
                     @JvmField val note: String?)
    data class Image(@JvmField val url: String?)

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true

        if (other !is TutorialContainerQuery)
            return false

        val callback = other

        if (locale != callback.locale)
            return false

        if (tag != callback.tag)
            return false

        if (preview != callback.preview)
            return false

        if (screenName != callback.screenName)
            return false

        return true
    }

    override fun hashCode(): Int {
        val hashCode = locale.hashCode()
        val hashCode1 = tag.hashCode()
        // preview counts as 1 when true and 0 when false.
        val preview = if (preview) 1 else 0
        val hashCode2 = screenName.hashCode()
        val result = hashCode
        // Fields are folded with multiplier 31 in declaration order; with hashes 1 and 2, preview
        // true and hash 3, the result is ((31*1+2)*31+1)*31+3 = 31747.
        return (((31 * result + hashCode1) * 31 + preview) * 31) + hashCode2
    }

    override fun toString(): String {
        val locale = locale
        val tag = tag
        val preview = preview
        val screenName = screenName
        // The output uses the labels written in this string rather than the property names, in the
        // order locale, tag, preview, screenName.
        return "AdobeCallback(MediaBrowserCompat${'$'}CustomActionResultReceiver=" + locale + ", IconCompatParcelizer=" + tag + ", write=" + preview + ", RemoteActionCompatParcelizer=" + screenName + ")"
    }

    companion object {
        /**
         * At most one container is requested (limit: 1). It must carry $tag among its tags and
         * have $screenName as its screen name, and the aliases result and tutorial match the Data
         * and Item field names.
         */
        fun queryText(): String = "query getTutorialContainer(\$locale: String!, \$tag: String!, \$preview: Boolean!, " +
                                  "\$screenName: String!) { result: tutorialsContainerCollection(limit: 1, locale: \$locale, preview: \$preview, " +
                "where: { contentfulMetadata: { tags: { id_contains_all: [\$tag] }  }  screenName_in: [\$screenName] } ) { items { tutorial: pagesCollection { items { name title subtitle image { url } minVersion " +
                                  "maxVersion note } } primaryColor } } }"
    }
}

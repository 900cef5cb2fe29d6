/*
 * Describes the getAppScreens GraphQL operation for Apollo. The three constructor values are
 * written as variables by GetAppScreensVariablesAdapter, and body is sent as the document. The
 * JSON answer is read through GetAppScreensResponseAdapter into the nested Data, Result, Item,
 * ListCollection and Item1 classes. rootField ties the selections from GetAppScreensSelections to
 * the query root type.
 */
package o

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField as QueryField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import java.io.IOException

data class GetAppScreensQuery(
    @JvmField val locale: String,
    @JvmField val tag: String,
    @JvmField val preview: Boolean
) : GraphQlQuery<GetAppScreensQuery.Data> {
    /** The answer's type, as the content repository names it. */
    typealias Response = Data

    /**
     * The query declares $locale, $tag and $preview, matching the three properties handed to the
     * variables adapter.
     */
    override fun document(): String = body

    @Throws(IOException::class)
    override fun serializeVariables(performanceOf: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetAppScreensVariablesAdapter.serializeVariables(performanceOf, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> = GetAppScreensResponseAdapter.Data.obj()

    override fun rootField(): QueryField = QueryField.Builder("data", QueryRootType.type())
        .apply { selections = GetAppScreensSelections.cpus() }
        .build()

    companion object {
        // A getter, so the string is built on each access; limit: 1 asks for at most one container
        // whose metadata tags include tag.
        val body: String
            get() = "query getAppScreens(\$locale: String!, \$tag: String!, \$preview: Boolean!) { result: appScreensContainerCollection(limit: 1, preview: \$preview, locale: \$locale, where: { contentfulMetadata: { tags_exists: true tags: { id_contains_some: [\$tag] }  }  } ) { items { listCollection { items { screenName displayedTutorial } } } } }"
    }

    /**
     * result, listCollection and both Item1 fields are nullable, so readers must handle a missing
     * container, list or value.
     */
    data class Data(@JvmField val result: Result?) : GraphQlQuery.Data

    data class Result(@JvmField val items: List<Item>)

    data class Item(@JvmField val listCollection: ListCollection?)

    data class ListCollection(@JvmField val items: List<Item1>)

    data class Item1(@JvmField val screenName: String?, @JvmField val displayedTutorial: String?)

    override fun toString(): String =
        "ADBAndroidDataStore(MediaBrowserCompat\$CustomActionResultReceiver=$locale, RemoteActionCompatParcelizer=$tag, write=$preview)"

    override fun operationName(): String = "getAppScreens"

    override fun queryHash(): String = "8fe7c8a356804e1dee30cc4dc98c30d86a8a687f31a4f52661adb399539fcea0"
}

/*
 * Defines a GraphQL query that asks the content service for at most one dialogue item matching a
 * tag, a name and the running app version, and skips names the caller has already shown. Apollo
 * builds the request from the document text, its id and the variables written from this class's
 * constructor values. It then decodes the answer through the response adapter into the nested
 * Data, Result and Item classes. Every field of an Item is nullable, so callers must handle
 * missing text, colours, image or button.
 */
package o

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetGenericDialogueQuery(
    val locale: String,
    val tag: String,
    val preview: Boolean,
    val appVersion: Int,
    val name: String,
    val alreadyViewedList: Optional<List<String>>
) : Query<GetGenericDialogueQuery.Data> {
    /** The answer's type, as the content repository names it. */
    typealias Response = Data

    /**
     * Operation id Apollo can use to identify this document, for example for persisted queries;
     * keep it in step with QUERY_DOCUMENT.
     */
    override fun id(): String {
        return "9e73ab637bc0bd588a7423ae9bee003567579efc54473e15d0d356c15a611004"
    }

    override fun document(): String {
        return QUERY_DOCUMENT
    }

    // Variables are written by the generated variables adapter
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetGenericDialogueQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun adapter(): Adapter<Data> {
        return GetGenericDialogueQueryResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        // Describes the root "data" field and its selections so Apollo can map the answer, such as
        // when reading or writing its normalized cache.
        return CompiledField.Builder("data", QueryType.type)
            .selections(GetGenericDialogueQuerySelections.root)
            .build()
    }

    override fun name(): String {
        return "getGenericDialogue"
    }

    data class Data(
        val result: Result?
    ) : Query.Data

    data class Result(
        val items: List<Item>
    )

    data class Item(
        val name: String?,
        val image: Image?,
        val title: String?,
        val body: String?,
        val textColor: String?,
        val textGravity: String?,
        val hyperlink: String?,
        val button: Button?,
        val closeButtonColor: String?,
        val minVersion: Int?,
        val maxVersion: Int?
    )

    data class Image(
        val url: String?
    )

    data class Button(
        val text: String?,
        val textColor: String?,
        val backgroundColor: String?
    )

    companion object {
        /**
         * Filter: the tag must be among the item's tags, name must match, and minVersion <=
         * appVersion < maxVersion. For example, appVersion 120 matches an item with minVersion 100
         * and maxVersion 130, but not one with maxVersion 120.
         */
        val QUERY_DOCUMENT: String
            get() = "query getGenericDialogue(\$locale: String!, \$tag: String!, \$preview: Boolean!, \$appVersion: Int!, \$name: String!, \$alreadyViewedList: [String]) { result: genericDialogueCollection(limit: 1, locale: \$locale, preview: \$preview, where: { contentfulMetadata: { tags: { id_contains_all: [\$tag] }  }  minVersion_lte: \$appVersion maxVersion_gt: \$appVersion name_not_in: \$alreadyViewedList name_in: [\$name] } ) { items { name image { url } title body textColor textGravity hyperlink button { text textColor backgroundColor } closeButtonColor minVersion maxVersion } } }"
    }
}

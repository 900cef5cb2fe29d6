/*
 * Builds the CMS's two dialog GraphQL queries by hand, each as an Apollo Query: the new-feature
 * dialog for this app version and the named generic messages. Both share one item selection set
 * and read their result with the same response adapter. Each query's id is the hash of its own
 * document text.
 */
package app

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import o.AndroidFullscreenMessageAlt
import o.GenericSource
import o.NewFeatureDialogQuery
import o.QueryType

/** A document's id: the SHA-256 of its text, in hex (as Apollo's generated queries have it). */
private fun documentId(document: String): String =
    java.security.MessageDigest.getInstance("SHA-256").digest(document.toByteArray()).joinToString("") { "%02x".format(it) }

/**
 * Both documents embed these fields, so any edit here changes both queries' text and therefore
 * both ids.
 */
private const val DIALOG_FIELDS =
    "items { name image { url } title body textColor textGravity hyperlink button { text textColor backgroundColor } closeButtonColor minVersion maxVersion }"

/** The new-feature dialog for this version that the user has not seen yet (at most one). */
class NewFeatureDialogRequest(
    val locale: String,
    val tag: String,
    val preview: Boolean,
    val appVersion: Int,
    val alreadyViewedList: Optional<List<String>>
) : Query<MessagesResponse.Result> {
    typealias Response = MessagesResponse.Result

    /**
     * The version window is inclusive below and exclusive above: with appVersion 53911, an item
     * with minVersion 53900 and maxVersion 54000 matches, but one with maxVersion 53911 does not.
     * Names in alreadyViewedList are left out, and limit 1 keeps at most one item.
     */
    override fun document(): String =
        "query getNewFeatureDialog(\$locale: String!, \$tag: String!, \$preview: Boolean!, \$appVersion: Int!, \$alreadyViewedList: [String]) " +
            "{ result: newFeatureDialogCollection(limit: 1, locale: \$locale, preview: \$preview, where: { contentfulMetadata: { tags: { id_contains_all: [\$tag] }  }  " +
            "minVersion_lte: \$appVersion maxVersion_gt: \$appVersion name_not_in: \$alreadyViewedList } ) { $DIALOG_FIELDS } }"

    override fun name(): String = "getNewFeatureDialog"

    /**
     * The id is computed again on each call, so it always matches the document's current text.
     */
    override fun id(): String = documentId(document())

    override fun adapter(): Adapter<MessagesResponse.Result> = MessagesResponseAdapter.ResultAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, locale)
        writer.name("tag")
        StringAdapter.toJson(writer, customScalarAdapters, tag)
        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, preview)
        writer.name("appVersion")
        IntAdapter.toJson(writer, customScalarAdapters, appVersion)
        // An absent list writes no key at all, so the server never receives the variable and
        // filters out no names.
        if (alreadyViewedList is Optional.Present) {
            writer.name("alreadyViewedList")
            StringAdapter.list().present().toJson(writer, customScalarAdapters, alreadyViewedList)
        }
    }

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type).selections(NewFeatureDialogQuery.read()).build()
}

/** The messages (dialogs) named in msgIds, a comma-separated list of names. */
class MessagesRequest(val locale: String, val tag: String, val preview: Boolean, val msgIds: String) : Query<MessagesResponse.Result> {
    /**
     * msgIds " a, ,b" gives names ["a", "b"]; an empty or comma-only msgIds gives an empty list.
     */
    typealias Response = MessagesResponse.Result

    /** The names asked for. */
    val names: List<String>
        get() = msgIds.split(',').map { it.trim() }.filter { it.isNotEmpty() }

    override fun document(): String =
        "query getMessages(\$locale: String!, \$tag: String!, \$preview: Boolean!, \$names: [String]) " +
            "{ result: genericDialogueCollection(locale: \$locale, preview: \$preview, where: { contentfulMetadata: { tags: { id_contains_all: [\$tag] }  }  " +
            "name_in: \$names } ) { $DIALOG_FIELDS } }"

    override fun name(): String = "getMessages"

    override fun id(): String = documentId(document())

    override fun adapter(): Adapter<MessagesResponse.Result> = MessagesResponseAdapter.ResultAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("locale")
        StringAdapter.toJson(writer, customScalarAdapters, locale)
        writer.name("tag")
        StringAdapter.toJson(writer, customScalarAdapters, tag)
        writer.name("preview")
        BooleanAdapter.toJson(writer, customScalarAdapters, preview)
        // Names is always written, even when it is empty, because the document declares the
        // variable.
        writer.name("names")
        StringAdapter.list().toJson(writer, customScalarAdapters, names)
    }

    /** The generic dialogues' item selections, under the names argument. */
    override fun rootField(): CompiledField {
        // The first of AndroidFullscreenMessageAlt's root selections must be a CompiledField, or
        // this cast throws; its selections become the items read under the collection.
        val items = (AndroidFullscreenMessageAlt.rootSelections[0] as CompiledField).selections
        // The alias and arguments repeat the document's where clause (tag in id_contains_all,
        // names in name_in), so the compiled field matches the "result" field of the response.
        val collection = CompiledField.Builder("genericDialogueCollection", GenericSource.device()).alias("result")
            .arguments(listOf(
                CompiledArgument.Builder("locale", CompiledVariable("locale")).build(),
                CompiledArgument.Builder("preview", CompiledVariable("preview")).build(),
                CompiledArgument.Builder("where", mapOf(
                    "contentfulMetadata" to mapOf("tags" to mapOf("id_contains_all" to listOf(CompiledVariable("tag")))),
                    "name_in" to CompiledVariable("names"))).build()))
            .selections(items).build()
        return CompiledField.Builder("data", QueryType.type).selections(listOf(collection)).build()
    }
}

/*
 * Describes the container query as a fixed tree of compiled fields. It asks for at most one
 * container (limit 1), filtered to entries that have metadata tags and whose tag ids include the
 * "tag" variable, and resolved with the "locale" and "preview" variables. From that container it
 * requests each screen's listCollection items with screenName and displayedTutorial.
 */
package app

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable

object QuerySelections {
    // Selection tree of the query; the container collection is returned under the alias "result".
    @get:JvmStatic
    @get:JvmName("root")
    val root: List<Selection> = listOf(CompiledField.Builder("appScreensContainerCollection", AppScreensContainerCollectionType.type()).alias("result").arguments(listOf(CompiledArgument.Builder("limit", 1).build(), CompiledArgument.Builder("locale", CompiledVariable("locale")).build(), CompiledArgument.Builder("preview", CompiledVariable("preview")).build(), CompiledArgument.Builder("where", mapOf("contentfulMetadata" to mapOf("tags_exists" to true, "tags" to mapOf("id_contains_some" to listOf(CompiledVariable("tag")))))).build())).selections(listOf(CompiledField.Builder("items", FieldTypes.notNull(FieldTypes.list(AppScreenType.type()))).selections(listOf(CompiledField.Builder("listCollection", ListCollectionType.type()).selections(listOf(CompiledField.Builder("items", FieldTypes.notNull(FieldTypes.list(ListItemType.type()))).selections(listOf(CompiledField.Builder("screenName", StringType.type()).build(), CompiledField.Builder("displayedTutorial", StringType.type()).build())).build())).build())).build())).build())
}

package app

import com.apollographql.apollo3.api.CompiledSelection as Selection

/**
 * The request asks for at most one container (limit 1). The where filter keeps entries that have
 * tags and whose tag ids include the "tag" variable; locale and preview come from variables.
 */
object QuerySelections {
    // Selection tree of the query; the container collection is returned under the alias "result".
    @get:JvmStatic
    @get:JvmName("root")
    val root: List<Selection> = listOf(FieldSelection.Builder("appScreensContainerCollection", AppScreensContainerCollectionType.type()).alias("result").arguments(listOf(Argument.Builder("limit", 1).build(), Argument.Builder("locale", Variable("locale")).build(), Argument.Builder("preview", Variable("preview")).build(), Argument.Builder("where", mapOf("contentfulMetadata" to mapOf("tags_exists" to true, "tags" to mapOf("id_contains_some" to listOf(Variable("tag")))))).build())).selections(listOf(FieldSelection.Builder("items", FieldTypes.notNull(FieldTypes.list(AppScreenType.type()))).selections(listOf(FieldSelection.Builder("listCollection", ListCollectionType.type()).selections(listOf(FieldSelection.Builder("items", FieldTypes.notNull(FieldTypes.list(ListItemType.type()))).selections(listOf(FieldSelection.Builder("screenName", StringType.type()).build(), FieldSelection.Builder("displayedTutorial", StringType.type()).build())).build())).build())).build())).build())
}

/*
 * Builds the compiled selection tree for the tutorials query bottom-up, inside one init block.
 * Each inner list must exist before the builder that nests it: image fields, then page fields, the
 * page collection, the container, the container collection, and finally the root field. The root
 * field also takes the filter arguments.
 */
package app

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable

/** Selection set of the query that loads the tutorials container and its pages. */
object TutorialQuerySelections {
    @JvmStatic
    val root: List<Selection>

    init {
        // From each image, only its url is requested.
        val imageSelections = listOf(QueryField.Builder("url", StringType.type).build())
        val pageSelections = listOf(
            QueryField.Builder("name", StringType.type).build(),
            QueryField.Builder("title", StringType.type).build(),
            QueryField.Builder("subtitle", StringType.type).build(),
            QueryField.Builder("image", ImageAsset.type).apply { selections = imageSelections }.build(),
            QueryField.Builder("minVersion", VersionType.type).build(),
            QueryField.Builder("maxVersion", VersionType.type).build(),
            QueryField.Builder("note", StringType.type).build()
        )
        val pageCollectionSelections = listOf(
            QueryField.Builder("items", FieldTypes.list(FieldTypes.notNull(TutorialPage.type)))
                .apply { selections = pageSelections }
                .build()
        )
        val containerSelections = listOf(
            QueryField.Builder("pagesCollection", TutorialPageCollection.type)
                .apply {
                    // A GraphQL alias, so the response carries this collection under the key
                    // tutorial, not pagesCollection.
                    alias = "tutorial"
                    selections = pageCollectionSelections
                }
                .build(),
            QueryField.Builder("primaryColor", StringType.type).build()
        )
        val containerCollectionSelections = listOf(
            QueryField.Builder("items", FieldTypes.list(FieldTypes.notNull(TutorialContainer.type)))
                .apply { selections = containerSelections }
                .build()
        )
        // limit 1 keeps only the first matching container. locale, preview, tag and screenName are
        // bound from query variables at execution. The where filter requires that the container's
        // tags include the tag and that its screenName equals the single listed value.
        val containerArguments = listOf(
            CompiledArgument.Builder("limit", 1).build(),
            CompiledArgument.Builder("locale", CompiledVariable("locale")).build(),
            CompiledArgument.Builder("preview", CompiledVariable("preview")).build(),
            CompiledArgument.Builder(
                "where",
                mapOf(
                    "contentfulMetadata" to mapOf(
                        "tags" to mapOf("id_contains_all" to listOf(CompiledVariable("tag")))
                    ),
                    "screenName_in" to listOf(CompiledVariable("screenName"))
                )
            ).build()
        )
        root = listOf(
            QueryField.Builder("tutorialsContainerCollection", TutorialContainerCollection.type)
                .apply {
                    // The root collection appears in the response under the key result.
                    alias = "result"
                    arguments = containerArguments
                    selections = containerCollectionSelections
                }
                .build()
        )
    }
}

/*
 * Holds a fixed Apollo selection set that asks for at most one image banner matching a locale, a
 * preview flag, a content tag and a screen name, and hands that set out through write(). The
 * arguments refer to the variables locale, preview, tag and screenName. These are the same four
 * names ImageBannerVariablesAdapter writes, so renaming one means renaming it in both places.
 */
package o

import com.apollographql.apollo3.api.CompiledArgument as Argument
import com.apollographql.apollo3.api.CompiledField as SelectedField
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable
import o.GreetingMessageType as GreetingMessage
import o.GreetingMessagesListCollectionType as GreetingMessagesListCollection
import o.ImageBannerCollectionType as ImageBannerCollection
import o.ImageBannerType as ImageBanner

/**
 * Because this is an object, the list below is built once on first access, and write() returns
 * that same instance on every call.
 */
object ImageBannerQuery {
    // Selection set of the imageBannerCollection query, returned under the alias "result"
    private val selections = listOf(
        SelectedField.Builder("imageBannerCollection", ImageBannerCollection.type).apply { alias = "result" }.arguments(listOf(
            Argument.Builder("limit", 1).build(),
            Argument.Builder("locale", Variable("locale")).build(),
            Argument.Builder("preview", Variable("preview")).build(),
            Argument.Builder("where", mapOf(
                "contentfulMetadata" to mapOf(
                    "tags" to mapOf(
                        "id_contains_all" to listOf(Variable("tag"))
                    )
                ),
                "screenName_in" to listOf(Variable("screenName"))
            )).build()
        )).selections(listOf(
            SelectedField.Builder("items", SchemaTypes.notNull(SchemaTypes.list(ImageBanner.type)))
                .selections(listOf(
                    SelectedField.Builder("screenName", StringScalar.type)
                        .build(),
                    SelectedField.Builder("textColorCode", StringScalar.type)
                        .build(),
                    SelectedField.Builder("image", ImageAsset.type)
                        .selections(listOf(SelectedField.Builder("url", StringScalar.type)
                            .build()))
                        .build(),
                    SelectedField.Builder("greetingMessagesListCollection", GreetingMessagesListCollection.type)
                        .selections(listOf(SelectedField.Builder("items", SchemaTypes.notNull(SchemaTypes.list(GreetingMessage.type)))
                            .selections(listOf(
                                SelectedField.Builder("text", StringScalar.type).build(),
                                SelectedField.Builder("startTime", NumberScalar.type).build(),
                                SelectedField.Builder("endTime", NumberScalar.type).build()
                            )).build()))
                        .build()
                ))
                .build()
        )).build()
    )

    /**
     * In the filter, id_contains_all gets the one-element list [tag], so only entries carrying
     * that tag match. screenName_in gets [screenName], which narrows the results to that one
     * screen. With limit 1, items holds at most one banner, with its screenName, textColorCode,
     * image url and each greeting's text, startTime and endTime.
     */
    fun write(): List<Selection> = selections
}

/*
 * Holds a fixed Apollo selection set, returned by read(), that fetches at most one new-feature
 * dialog for a locale, a preview flag and a content tag. Besides the tag, the filter keeps only
 * dialogs whose version window contains the appVersion variable and whose name is not in the
 * alreadyViewedList variable. Each returned item carries the dialog's name, title, body, text
 * colour and gravity, image url, hyperlink, button styling, close-button colour, and its own
 * minVersion and maxVersion. The list is built once, when the object is first used.
 */
package o

import com.apollographql.apollo3.api.CompiledArgument as Argument
import com.apollographql.apollo3.api.CompiledField as SelectedField
import com.apollographql.apollo3.api.CompiledSelection as Selection
import com.apollographql.apollo3.api.CompiledVariable as Variable

/**
 * Version window example: with appVersion 5, a dialog with minVersion 3 and maxVersion 6 matches,
 * because 3 ≤ 5 and 6 > 5. A dialog with maxVersion 5 is excluded, since the upper bound is
 * exclusive. Unlike tag, which is wrapped in listOf, alreadyViewedList is passed unwrapped, so
 * that variable must itself hold a list of names. Any name in that list drops the dialog with that
 * name.
 */
object NewFeatureDialogQuery {
    // Selection set of the newFeatureDialogCollection query, returned under the alias "result"
    private val selections = listOf(
        SelectedField.Builder("newFeatureDialogCollection", NewFeatureDialogCollection.type).apply { alias = "result" }.arguments(
            listOf(
                Argument.Builder(
                    "limit",
                    1
                ).build(),
                Argument.Builder(
                    "locale",
                    Variable("locale")
                ).build(),
                Argument.Builder(
                    "preview",
                    Variable("preview")
                ).build(),
                Argument.Builder(
                    "where",
                    mapOf(
                        "contentfulMetadata" to mapOf(
                            "tags" to mapOf(
                                "id_contains_all" to listOf(
                                    Variable(
                                        "tag"
                                    )
                                )
                            )
                        ),
                        "minVersion_lte" to Variable("appVersion"),
                        "maxVersion_gt" to Variable(
                            "appVersion"
                        ),
                        "name_not_in" to Variable(
                            "alreadyViewedList"
                        )
                    )
                ).build()
            )
        ).selections(
            listOf(
                SelectedField.Builder("items", SchemaTypes.notNull(SchemaTypes.list(NewFeatureDialog.type)))
                    .selections(
                        listOf(
                            SelectedField.Builder("name", StringScalar.type)
                                .build(),
                            SelectedField.Builder("image", ImageAsset.type)
                                .selections(
                                    listOf(
                                        SelectedField.Builder("url", StringScalar.type)
                                            .build()
                                    )
                                )
                                .build(),
                            SelectedField.Builder("title", StringScalar.type)
                                .build(),
                            SelectedField.Builder("body", StringScalar.type)
                                .build(),
                            SelectedField.Builder("textColor", StringScalar.type)
                                .build(),
                            SelectedField.Builder("textGravity", StringScalar.type)
                                .build(),
                            SelectedField.Builder("hyperlink", StringScalar.type)
                                .build(),
                            SelectedField.Builder("button", DialogButton.type)
                                .selections(
                                    listOf(
                                        SelectedField.Builder("text", StringScalar.type)
                                            .build(),
                                        SelectedField.Builder("textColor", StringScalar.type)
                                            .build(),
                                        SelectedField.Builder("backgroundColor", StringScalar.type)
                                            .build()
                                    )
                                )
                                .build(),
                            SelectedField.Builder("closeButtonColor", StringScalar.type)
                                .build(),
                            SelectedField.Builder("minVersion", NumberScalar.type)
                                .build(),
                            SelectedField.Builder("maxVersion", NumberScalar.type)
                                .build()
                        )
                    )
                    .build()
            )
        ).build()
    )

    /**
     * Returns the shared list built at initialization. It references the variables locale,
     * preview, tag, appVersion and alreadyViewedList, so whatever writes this query's variables
     * has to use exactly these names.
     */
    fun read(): List<Selection> = selections
}

/*
 * Builds, once, the Apollo compiled selection tree that fetches one dialogue entry and publishes
 * it as rootSelections. Image and button leaf lists are built first and passed into the item
 * fields. The items sit under genericDialogueCollection, which is aliased to result.
 */
package o

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import o.AssetSource as ImageSource
import java.util.Arrays
import java.util.Collections
import kotlin.Pair

object AndroidFullscreenMessageAlt {

    @JvmStatic
    val rootSelections: List<CompiledSelection>

    init {
        val imageSelections = listOf(
                CompiledField.Builder("url", DeviceSource.device()).build())
        val buttonSelections = Arrays.asList(
                CompiledField.Builder("text", DeviceSource.device()).build(), CompiledField.Builder("textColor", DeviceSource.device()).build(), CompiledField.Builder("backgroundColor", DeviceSource.device()).build())

        // Each dialogue item carries content, styling and a version window; image and button are
        // objects whose sub-fields come from the lists above.
        val items = Arrays.asList(
                CompiledField.Builder("name", DeviceSource.device()).build(),
                CompiledField.Builder("image", ImageSource.device()).apply { selections = imageSelections }.build(),
                CompiledField.Builder("title", DeviceSource.device()).build(),
                CompiledField.Builder("body", DeviceSource.device()).build(),
                CompiledField.Builder("textColor", DeviceSource.device()).build(),
                CompiledField.Builder("textGravity", DeviceSource.device()).build(),
                CompiledField.Builder("hyperlink", DeviceSource.device()).build(),
                CompiledField.Builder("button", ButtonSource.device()).apply { selections = buttonSelections }.build(),
                CompiledField.Builder("closeButtonColor", DeviceSource.device()).build(),
                CompiledField.Builder("minVersion", VersionSource.device()).build(),
                CompiledField.Builder("maxVersion", VersionSource.device()).build())
        val collectionSelections = listOf(
                CompiledField.Builder("items", CurrentCarrierField.build(CurrentCarrierField.wrap(GenericDialogueSource.device()))).apply { selections = items }.build())
        rootSelections = listOf(
                CompiledField.Builder("genericDialogueCollection", GenericSource.device()).apply {
                    alias = "result"
                    // All five array slots are filled below. The metadata condition is written as
                    // plain nested maps rather than through WhereBuilder, and id_contains_all with
                    // one tag means that tag must be present.
                    arguments = listOf(CompiledArgument.Builder("limit", 1).build(), CompiledArgument.Builder("locale", CompiledVariable("locale")).build(), CompiledArgument.Builder("preview", CompiledVariable("preview")).build(), CompiledArgument.Builder("where", WhereBuilder.build(arrayOfNulls<Pair<*,*>>(5).apply {
                        val pairs = this
                        pairs[0] = Pair("contentfulMetadata", Collections.singletonMap("tags", Collections.singletonMap(
                                "id_contains_all", Collections.singletonList(CompiledVariable("tag")))))
                        // Together these keep dialogues whose minVersion is at most appVersion and
                        // whose maxVersion is greater, so a maxVersion equal to appVersion
                        // excludes the dialogue.
                        pairs[1] = Pair("minVersion_lte", CompiledVariable("appVersion"))
                        pairs[2] = Pair("maxVersion_gt", CompiledVariable("appVersion"))
                        // Names found in alreadyViewedList are dropped, and name_in wraps the
                        // single name variable in a one-element list.
                        pairs[3] = Pair("name_not_in", CompiledVariable("alreadyViewedList"))
                        pairs[4] = Pair("name_in", Collections.singletonList(CompiledVariable("name")))
                    })).build())
                    selections = collectionSelections
                }.build())
    }
}

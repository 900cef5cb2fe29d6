package o

import com.apollographql.apollo3.api.CompiledArgument as BuildIdField
import com.apollographql.apollo3.api.CompiledField as DeviceBrandField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import o.AssetSource as ImageSource
import java.util.Arrays
import java.util.Collections
import kotlin.Pair

/**
 * Field tree for the generic dialogue query. It uses the same "result" alias and limit of 1 as
 * AndroidFullscreenMessage.
 */
object AndroidFullscreenMessageAlt {

    @JvmStatic
    val rootSelections: List<CompiledSelection>

    init {
        val imageSelections = listOf(
                DeviceBrandField.Builder("url", DeviceSource.device()).build())
        val buttonSelections = Arrays.asList(
                DeviceBrandField.Builder("text", DeviceSource.device()).build(), DeviceBrandField.Builder("textColor", DeviceSource.device()).build(), DeviceBrandField.Builder("backgroundColor", DeviceSource.device()).build())

        val items = Arrays.asList(
                DeviceBrandField.Builder("name", DeviceSource.device()).build(),
                DeviceBrandField.Builder("image", ImageSource.device()).apply { selections = imageSelections }.build(),
                DeviceBrandField.Builder("title", DeviceSource.device()).build(),
                DeviceBrandField.Builder("body", DeviceSource.device()).build(),
                DeviceBrandField.Builder("textColor", DeviceSource.device()).build(),
                DeviceBrandField.Builder("textGravity", DeviceSource.device()).build(),
                DeviceBrandField.Builder("hyperlink", DeviceSource.device()).build(),
                DeviceBrandField.Builder("button", ButtonSource.device()).apply { selections = buttonSelections }.build(),
                DeviceBrandField.Builder("closeButtonColor", DeviceSource.device()).build(),
                DeviceBrandField.Builder("minVersion", VersionSource.device()).build(),
                DeviceBrandField.Builder("maxVersion", VersionSource.device()).build())
        val collectionSelections = listOf(
                DeviceBrandField.Builder("items", CurrentCarrierField.build(CurrentCarrierField.wrap(GenericDialogueSource.device()))).apply { selections = items }.build())
        rootSelections = listOf(
                DeviceBrandField.Builder("genericDialogueCollection", GenericSource.device()).apply {
                    alias = "result"
                    // All five where conditions apply together. The version pair forms a half-open
                    // range: with minVersion 5 and maxVersion 7, an entry matches appVersion 5 or
                    // 6 but not 7.
                    arguments = listOf(BuildIdField.Builder("limit", 1).build(), BuildIdField.Builder("locale", CompiledVariable("locale")).build(), BuildIdField.Builder("preview", CompiledVariable("preview")).build(), BuildIdField.Builder("where", WhereBuilder.build(arrayOfNulls<Pair<*,*>>(5).apply {
                        val pairs = this
                        // id_contains_all is given a one-element list here, so an entry's tags
                        // must include that one id.
                        pairs[0] = Pair("contentfulMetadata", Collections.singletonMap("tags", Collections.singletonMap(
                                "id_contains_all", Collections.singletonList(CompiledVariable("tag")))))
                        pairs[1] = Pair("minVersion_lte", CompiledVariable("appVersion"))
                        pairs[2] = Pair("maxVersion_gt", CompiledVariable("appVersion"))
                        // Entries named in alreadyViewedList are dropped, and name_in limits the
                        // result to the requested name.
                        pairs[3] = Pair("name_not_in", CompiledVariable("alreadyViewedList"))
                        pairs[4] = Pair("name_in", Collections.singletonList(CompiledVariable("name")))
                    })).build())
                    selections = collectionSelections
                }.build())
    }
}

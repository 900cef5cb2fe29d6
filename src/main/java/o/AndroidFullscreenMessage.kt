/*
 * Builds, once, a fixed nested tree of field selections for one tiles container, and also holds an
 * attribute-index table and a callback. The init block creates leaf lists first and passes each
 * finished list to its parent field's builder, ending in rootSelections. That root requests at
 * most one container, filtered by the locale, preview, tag and screenName variables. Each
 * container yields a page title and tiles of three kinds, Header, LargeTile and SmallTile, told
 * apart by __typename.
 */
package o

import android.webkit.ValueCallback
import java.util.Arrays
import java.util.Collections
import kotlin.Pair

object AndroidFullscreenMessage {

    /**
     * Assigned once at the end of init, so the whole tree is built when the object is first
     * initialized; the JVM-static getter exposes it to Java as a static member.
     */
    @JvmStatic
    val rootSelections: List<DeviceCpuField>

    init {
        // Leaf lists come first because each parent builder below receives an already built child
        // list through selections; the three one-field url lists are separate objects with the
        // same content.
        val headerSelections = listOf(
                DeviceBrandField.Builder("text", DeviceSource.device()).build())
        val largeTileImageSelections = listOf(
                DeviceBrandField.Builder("url", DeviceSource.device()).build())
        // Unlike SmallTile, LargeTile selects enableChevron and has no actionIcon; both carry
        // minVersion and maxVersion as version-typed values.
        val largeTileSelections = Arrays.asList(
                DeviceBrandField.Builder("title", DeviceSource.device()).build(),
                DeviceBrandField.Builder("enableChevron", BooleanSource.device()).build(),
                DeviceBrandField.Builder("description", DeviceSource.device()).build(),
                DeviceBrandField.Builder("backgroundColor", DeviceSource.device()).build(),
                DeviceBrandField.Builder("primaryColor", DeviceSource.device()).build(),
                DeviceBrandField.Builder("descriptionTextColor", DeviceSource.device()).build(),
                DeviceBrandField.Builder("redirectUrl", DeviceSource.device()).build(),
                DeviceBrandField.Builder("clickAnalyticsEventName", DeviceSource.device()).build(),
                DeviceBrandField.Builder("appsFlyerEventName", DeviceSource.device()).build(),
                DeviceBrandField.Builder("image", ImageSource.device()).apply { selections = largeTileImageSelections }.build(),
                DeviceBrandField.Builder("minVersion", VersionSource.device()).build(),
                DeviceBrandField.Builder("maxVersion", VersionSource.device()).build())
        val smallTileImageSelections = listOf(
                DeviceBrandField.Builder("url", DeviceSource.device()).build())
        val actionIconSelections = listOf(
                DeviceBrandField.Builder("url", DeviceSource.device()).build())
        val smallTileSelections = Arrays.asList(
                DeviceBrandField.Builder("title", DeviceSource.device()).build(),
                DeviceBrandField.Builder("description", DeviceSource.device()).build(),
                DeviceBrandField.Builder("backgroundColor", DeviceSource.device()).build(),
                DeviceBrandField.Builder("primaryColor", DeviceSource.device()).build(),
                DeviceBrandField.Builder("descriptionTextColor", DeviceSource.device()).build(),
                DeviceBrandField.Builder("redirectUrl", DeviceSource.device()).build(),
                DeviceBrandField.Builder("clickAnalyticsEventName", DeviceSource.device()).build(),
                DeviceBrandField.Builder("appsFlyerEventName", DeviceSource.device()).build(),
                DeviceBrandField.Builder("image", ImageSource.device()).apply { selections = smallTileImageSelections }.build(),
                DeviceBrandField.Builder("minVersion", VersionSource.device()).build(),
                DeviceBrandField.Builder("maxVersion", VersionSource.device()).build(),
                DeviceBrandField.Builder("actionIcon", ImageSource.device()).apply { selections = actionIconSelections }.build())
        // Selecting __typename next to the three type-conditioned blocks lets each tile report its
        // concrete type, so only the block whose possibleTypes lists that type supplies its
        // fields.
        val tileSelections = Arrays.asList<DeviceCpuField>(
                DeviceBrandField.Builder("__typename", CurrentCarrierField.build(DeviceSource.device())).build(),
                BootloaderVersionField.Builder("Header", listOf("Header")).apply { selections = headerSelections }.let {
                    // Built directly from the builder's four properties instead of through build,
                    // so the builder's default condition passes through as is.
                    BootloaderVersionField(it.typeCondition, it.possibleTypes, it.condition, it.selections)
                },
                BootloaderVersionField.Builder("LargeTile", listOf("LargeTile")).apply { selections = largeTileSelections }.let {
                    BootloaderVersionField(it.typeCondition, it.possibleTypes, it.condition, it.selections)
                },
                BootloaderVersionField.Builder("SmallTile", listOf("SmallTile")).apply { selections = smallTileSelections }.let {
                    BootloaderVersionField(it.typeCondition, it.possibleTypes, it.condition, it.selections)
                })
        val tilesCollectionSelections = listOf(
                DeviceBrandField.Builder("items", CurrentCarrierField.build(CurrentCarrierField.wrap(AppsFlyerSource.device()))).apply {
                    alias = "tiles"
                    selections = tileSelections
                }.build())
        val containerItemSelections = Arrays.asList(
                DeviceBrandField.Builder("tilesCollection", TilesSource.device()).apply { selections = tilesCollectionSelections }.build(),
                DeviceBrandField.Builder("pageTitle", DeviceSource.device()).build())
        val containerCollectionSelections = listOf(
                DeviceBrandField.Builder("items", CurrentCarrierField.build(CurrentCarrierField.wrap(ItemsSource.device()))).apply { selections = containerItemSelections }.build())
        // The top-level field is aliased to result; limit 1 keeps at most one matching container,
        // and locale and preview are bound to query variables of the same names.
        rootSelections = listOf(
                DeviceBrandField.Builder("tilesContainerCollection", ContainerSource.build()).apply {
                    alias = "result"
                    // The where filter has exactly two entries, matching the array size, so no
                    // slot reaches WhereBuilder.build as null; a container must meet both the
                    // metadata condition and the screenName match.
                    arguments = Arrays.asList(BuildIdField.Builder("limit", 1).build(), BuildIdField.Builder("locale", QueryVariable("locale")).build(), BuildIdField.Builder("preview", QueryVariable("preview")).build(), BuildIdField.Builder("where", WhereBuilder.build(arrayOfNulls<Pair<*,*>>(2).apply {
                        val pairs = this
                        pairs[0] = Pair("contentfulMetadata", WhereBuilder.build(arrayOfNulls<Pair<*,*>>(2).apply {
                            val pairs = this
                            // A container qualifies only if it has tags and some tag id matches
                            // the tag variable; the list holds one element, so that single id must
                            // be present.
                            pairs[0] = Pair("tags_exists", true)
                            pairs[1] = Pair("tags", Collections.singletonMap(
                                    "id_contains_some", listOf(QueryVariable("tag"))))
                        }))
                        pairs[1] = Pair("screenName", QueryVariable("screenName"))
                    })).build())
                    selections = containerCollectionSelections
                }.build())
    }

    class MessageFullScreenRunner {

        object Styleable {
            /**
             * Each index is a position in attrs, which has 13 entries (0 to 12), so every index
             * listed here, the largest being 12, is in range.
             */
            @JvmField val attrIndex4 = 4
            @JvmField val attrIndex2 = 2
            @JvmField val attrIndex9 = 9
            @JvmField val attrIndex12 = 12
            @JvmField val attrIndex8 = 8
            @JvmField val attrIndex3 = 3
            @JvmField val attrIndex6 = 6
            @JvmField val attrs = intArrayOf(2130969290, 2130969573, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686, 2130969687, 2130969688)
        }
    }

    object MessageFullScreenWebViewClient : ValueCallback<Boolean> {

        /**
         * The Boolean result, even when null, is ignored; every callback just runs
         * JsonSource.handleResult.
         */
        override fun onReceiveValue(jsonData: Boolean?) {
            JsonSource.handleResult()
        }
    }
}

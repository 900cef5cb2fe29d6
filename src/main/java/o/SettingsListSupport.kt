package o

import com.launchdarkly.sdk.android.LDClient
import com.launchdarkly.sdk.android.LaunchDarklyException

// o/SettingsListFragment.kt is another version of the station finder's filter screen (app/BaseStationFilterFragment.java,
// app/StationFilterSupport.kt); these are its names for that screen's parts.

/** The filter screen, under the names this version overrides (app/StationFilterListFragment.java). */
typealias BaseSettingsListFragment = app.StationFilterListFragment

/** A row of the filter list. */
typealias SettingsItem = app.FilterListItem

/** A section's title. */
typealias SettingsHeader = app.FilterHeaderItem

/** A product or facility with its icon: its name and its code. */
typealias DrawableSettingsItem = app.FilterOptionItem

/** The filter list's adapter. */
typealias SettingsAdapter = app.FilterAdapter

/** The option rows' tap handler. */
typealias DefaultSettingsOptions = app.FilterItemClickListener

/** Told which option was tapped (the screen). */
typealias SettingsItemClickListener = app.FilterActionListener

/** A product or facility whose icon is a drawable resource ([iconRes], -1 for none): its name and its code. */
class ResourceSettingsItem(name: String, code: String, val iconRes: Int) : app.FilterOptionItem(null, name, code)

/**
 * The filter screen's extra section (this version's own arrays), shown while the LaunchDarkly flag
 * `station-filter-extra-section` is on (off by default). [prepare] reads the flag, [isEnabled] answers what it read.
 */
object FeatureToggle {
    private var enabled = false

    @JvmStatic
    fun prepare() {
        enabled = try {
            LDClient.get().boolVariation("station-filter-extra-section", false)
        } catch (e: LaunchDarklyException) {
            false
        }
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}

/**
 * Which facility set the filter screen offers: its second set while the LaunchDarkly flag
 * `station-filter-alternate-facilities` is on (off by default). Created on first use through [instance].
 */
class AppSettingsManager {
    val config: Config? = Config()

    class Config {
        fun isEnabled(): Boolean? = try {
            LDClient.get().boolVariation("station-filter-alternate-facilities", false)
        } catch (e: LaunchDarklyException) {
            false
        }
    }

    companion object {
        @JvmField
        var instance: AppSettingsManager? = null
    }
}

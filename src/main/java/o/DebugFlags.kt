package o

import app.FeatureFlagManager
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/**
 * The debug menu's feature flags: the flags screen (o/FlagsFragment.kt) lists them with
 * DebugFlagsAdapter and DebugFlagsAdapter.FlagsPresenter (o/BasicAsyncNetwork.kt); the flags and their
 * local overrides are app/FeatureFlagManager.kt's.
 */

/** One flag: its readable name, its LaunchDarkly key and whether it is on. */
data class FlagItem(var name: String, val key: String, var enabled: Boolean) {

    /** The name, as FeatureFlagManager calls it. */
    var label: String
        get() = name
        set(value) {
            name = value
        }

    /** The key, as FeatureFlagManager calls it. */
    val flagKey: String
        get() = key
}

/** The flags screen and FeatureFlagManager name a flag item FeatureFlag. */
typealias FeatureFlag = FlagItem

/** Where the flags screen's presenter reads the flags and sends a switch's change. */
interface FlagsRepository {
    fun getFlags(): ArrayList<FlagItem>

    fun updateFlag(item: FlagItem, position: Int)
}

/** The flags of FeatureFlagManager: its live list, in which a change overrides the flag. */
class FlagsInteractorImpl : FlagsRepository {
    override fun getFlags(): ArrayList<FlagItem> = FeatureFlagManager.getFeatureFlags()

    override fun updateFlag(item: FlagItem, position: Int) = FeatureFlagManager.updateFeatureFlag(item, position)
}

/** The flags screen's presenter, as the screen (FlagsFragment) and its implementation name its calls. */
interface FlagsPresenter : BasePresenter {
    fun loadFlags()

    fun updateFlag(item: FlagItem, position: Int)

    /** A switch the user turned: the flag takes its new value. */
    fun onFlagSelected(flag: FlagItem, position: Int) = updateFlag(flag, position)
}

typealias FlagsPresenterContract = FlagsPresenter

typealias FlagsPresenterImpl = DebugFlagsAdapter.FlagsPresenter

typealias FlagsAdapter = DebugFlagsAdapter

/** Told of a flag's switch turned, with the flag's new value and its position. */
interface OnFlagChangeListener {
    fun onFlagClicked(flag: FlagItem, position: Int)

    /** The adapter's name for the same call. */
    fun onFlagChanged(item: FlagItem, position: Int) = onFlagClicked(item, position)
}

typealias OnFlagClickListener = OnFlagChangeListener

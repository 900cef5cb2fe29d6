package o

import android.content.Context
import app.PreferenceUtils

/**
 * Whether the member's card is switched on (app/LinkedCardsPresenter.java flips it once the rewards service switched
 * the card; the pre-order page, o/GenericViewTarget.kt, is told it), kept in the app's preferences.
 */
object ToggleState {
    private const val KEY = "linked_card_enabled"
    private var loaded = false
    private var enabled = false

    /** The state as last loaded (null until loaded). */
    @JvmField
    var details: ToggleDetails? = null

    private fun context(): Context? =
        core.AppContextHolder.instance?.provider?.getContext() ?: ActivityHolder.instance?.activityRef?.get()

    /** Reads the stored state once. */
    @JvmStatic
    fun ensureLoaded() {
        if (loaded) return
        val context = context() ?: return
        enabled = PreferenceUtils.getBoolean(context, KEY)
        details = ToggleDetails(enabled)
        loaded = true
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        details = ToggleDetails(enabled)
        PreferenceUtils.putBoolean(context(), KEY, enabled)
    }
}

/** The card's switch as stored. */
class ToggleDetails(@JvmField val enabled: Boolean)

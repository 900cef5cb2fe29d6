package o

import core.AppContextHolder
import core.AppContextProvider

/** Gives access to the application (its context), for code that holds no context of its own. Created lazily through [instance]. */
class PreferenceManager {

    /** The application's context provider, set by the application when it starts. */
    val application: AppContextProvider
        get() = AppContextHolder.instance!!.provider!!

    companion object {
        @JvmField
        var instance: PreferenceManager? = null
    }
}

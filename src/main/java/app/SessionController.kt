package app

import core.AppContextHolder
import core.AppContextProvider

/**
 * The current session's access to the app context (the application's context provider, null
 * before the application has set it).
 */
class SessionController {

    val contextProvider: AppContextProvider?
        get() = AppContextHolder.instance?.contextProvider

    companion object {
        @JvmField
        var instance: SessionController? = null
    }
}

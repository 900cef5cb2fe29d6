package core

/** Holds the process's context provider; BPApplication sets it in attachBaseContext. */
class AppContextHolder {
    @JvmField
    var provider: AppContextProvider? = null

    val contextProvider: AppContextProvider?
        get() = provider

    companion object {
        @JvmField
        var instance: AppContextHolder? = null
    }
}

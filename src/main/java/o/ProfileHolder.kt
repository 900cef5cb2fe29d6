package o

/**
 * The app's lazily created holder (`ProfileHolder.instance`, created by its callers on first use); what each area
 * reads from it is declared beside that area (the co-brand application's parts: o/CoBrandApplication.kt).
 */
class ProfileHolder {
    companion object {
        @JvmField
        var instance: ProfileHolder? = null
    }
}

package o

/**
 * The "new version available" message, read with Gson from AppInfo's new-version JSON.
 */
data class NewVersionMessage(
    val title: String? = null,
    val message: String? = null
)

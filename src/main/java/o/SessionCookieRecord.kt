/*
 * An immutable record of a cookie's host, path, max age, name and timestamp, with defaults for all
 * fields except host and path.
 */
package o

data class SessionCookieRecord(
    val host: String,
    val path: String,
    val maxAge: Int = 30,
    val name: String = "iPlanetDirectoryPro",
    val timestamp: Long = 0L) {

    /**
     * Each field is printed under a label that differs from its property name.
     */
    override fun toString(): String = "freezeAndClose(write=" + host +
            ", RemoteActionCompatParcelizer=" + path +
            ", MediaBrowserCompat\$CustomActionResultReceiver=" + maxAge +
            ", IconCompatParcelizer=" + name +
            ", read=" + timestamp + ")"
}

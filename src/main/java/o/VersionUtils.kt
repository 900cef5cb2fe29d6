package o

/**
 * Compares dotted version names ("5.39.11") part by part as numbers.
 */
object VersionUtils {

    /** True when version is lower than minimumVersion; false when either is missing. */
    @JvmStatic
    fun isOutdated(version: String?, minimumVersion: String?): Boolean {
        if (version.isNullOrEmpty() || minimumVersion.isNullOrEmpty()) {
            return false
        }
        val current = version.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val minimum = minimumVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(current.size, minimum.size)) {
            val a = current.getOrElse(i) { 0 }
            val b = minimum.getOrElse(i) { 0 }
            if (a != b) {
                return a < b
            }
        }
        return false
    }
}

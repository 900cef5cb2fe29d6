package o

object Sender {
    /**
     * Takes the part after the first "-" (or the whole string if there is none),
     * splits it on ".", pads single-character parts with a leading "0",
     * joins them and parses the result as an integer (0 if not numeric).
     */
    @JvmStatic
    fun parseVersionCode(version: String): Int {
        val clean = version.substringAfter("-", version)
        // "2.17.86" joins to "021786", which parses as 21786.
        val parts = clean.split(".").map { 
            if (it.length == 1) "0$it" else it
        }.joinToString("")
        // Digits beyond the Int range also give 0.
        return parts.toIntOrNull() ?: 0
    }

    /**
     * e.g. 21786 >= 21530 && 21786 < 21788
     */
    @JvmStatic
    fun isInRange(value: Int, min: Int, max: Int): Boolean {
        // Min is inclusive and max is exclusive.
        return value >= min && value < max
    }

}

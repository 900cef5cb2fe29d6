/*
 * Turns a string into a lowercase hex digest with the named MessageDigest algorithm, encoding the
 * input as UTF-8.
 */
package o

import java.nio.charset.Charset
import java.security.MessageDigest

object HashUtil {

    /**
     * Hash digester function
     */
    @JvmStatic
    fun hash(input: String, algorithm: String): String {
        // Stays empty if the algorithm is unknown or hashing throws, so callers get an empty
        // string rather than an exception.
        var output = ""
        try {
            val md = MessageDigest.getInstance(algorithm)
            val digest = md.digest(input.toByteArray(Charset.forName("UTF-8")))
            val sb = StringBuffer()
            var i = 0
            while (i < digest.size) {
                // Masking makes each byte unsigned, so -1 gives ff; a value like 10 gives "a",
                // which the next step pads to "0a".
                val hex = Integer.toHexString(0xff and digest[i].toInt())
                if (hex.length == 1) sb.append('0')
                sb.append(hex)
                ++i
            }

            output = sb.toString()
        } catch (e: Exception) {
            //             Do nothing
        }

        return output
    }
}

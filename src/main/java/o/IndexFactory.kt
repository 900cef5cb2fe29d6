/*
 * Koin definition that builds an Index from a Context found in the scope under a key computed on
 * each call. The nested decoder turns the byte table into a 23-character class name, which
 * Class.forName loads and which becomes the type passed to scope.get.
 */
package o

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object IndexFactory : Lambda<Index>(2), Function2<Scope, ParametersHolder, Index> {
    /**
     * The decoder reads only indexes 4 through 25, one byte for each of the 22 characters after
     * the first.
     */
    private val encodedIndex = byteArrayOf(5, 10, 38, 109, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7, 27, 4)

    const val SEED = 113

    override fun invoke(scope: Scope, parameters: ParametersHolder): Index {
    val decodedKey = arrayOfNulls<Any>(1)
        // Decodes the obfuscated string held in encodedIndex into out[0]
        fun decodeName(out: Array<Any?>) {
            val encoded = encodedIndex
            val result = ByteArray(23)
            var offset = if (encoded != null) {
                4
            }
            else {
                4 + 1
            }
            val sum = if (encoded != null) {
                97
            }
            else {
                22 + 4 - 8
            }
            var index = 0
            var q = sum
            while (true) {
                result[index] = q.toByte()
                if (index == 22) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // Each character after the first is the previous value plus the table byte minus
                // 8, truncated to 8 bits when stored by toByte.
                q = q + encoded[offset] - 8
                offset++
                index++
            }
        }

    decodeName(decodedKey)
    val context = scope.get<Context>(Class.forName(decodedKey[0] as String).kotlin)
    return Index(context)
    }
}

/*
 * Koin definition that builds ReadPayloads from a Context looked up in the scope. The lookup is
 * keyed by a class that Class.forName loads from a 23-character name decoded out of the byte table
 * on every call.
 */
package o

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object ReadPayloadsFactory : Lambda<ReadPayloads>(2), Function2<Scope, ParametersHolder, ReadPayloads> {
    private val encodedContext = byteArrayOf(65, -14, 112, -120, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7, 27, 4)

    const val SEED = 239

    override fun invoke(scope: Scope, parameters: ParametersHolder): ReadPayloads {
    val decodedKey = arrayOfNulls<Any>(1)
        // Decodes the obfuscated string held in encodedContext into out[0]
        fun decodeName(out: Array<Any?>) {
            val encoded = encodedContext
            val result = ByteArray(23)
            var offset = 3
            val sum = if (encoded != null) {
                97
            }
            else {
                22 + 97 - 8
            }
            var index = 0
            var q = sum
            while (true) {
                result[index] = q.toByte()
                if (index == 22) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                // offset starts at 3 and is advanced before each read, so the reads still cover
                // table indexes 4 through 25, the same span as the decoders that start at 4 and
                // advance after reading.
                offset++
                index++
                q = q + encoded[offset] - 8
            }
        }

    decodeName(decodedKey)
    val context = scope.get<Context>(Class.forName(decodedKey[0] as String).kotlin)
    return ReadPayloads(context)
    }
}

/*
 * Koin definition that builds a SubType from a Context found in the scope and its own new
 * LastReceivedMessageIdFromEntries, which is not taken from the scope.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.content.Context

internal object SubTypeFactory : Function2<Scope, ParametersHolder, SubType> {
    private val classNameBytes = byteArrayOf(45, 33, 23, 18, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52, -7, -14, 7, -27, -4)

    override fun invoke(p1: Scope, p2: ParametersHolder): SubType {
        return create(p1, p2)
    }

    fun create(scope: Scope, parameters: ParametersHolder): SubType {
        // builds the class name from the encoded bytes
        val data = classNameBytes
        val nameBytes = ByteArray(23)
        // Starting at index 3 with a pre-increment, the loop reads data[4] to data[25] and
        // subtracts each byte and 8 from the running value.
        var index = 3
        var value = 97
        for (k in nameBytes.indices) {
            if (k > 0) {
                index++
                value = value - data[index] - 8
            }
            nameBytes[k] = value.toByte()
        }
        // ISO_8859_1 turns each byte into exactly one character, so the name has 23 characters.
        val context: Context = scope.get(Class.forName(String(nameBytes, Charsets.ISO_8859_1)).kotlin, null, null)
        return SubType(context, LastReceivedMessageIdFromEntries())
    }
}

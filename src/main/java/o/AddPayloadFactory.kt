/*
 * Koin definition that builds an AddPayload around a Context. The Context's class name is rebuilt
 * at run time from classNameBytes, loaded by Class.forName and then fetched from the scope.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.content.Context

internal object AddPayloadFactory : Function2<Scope, ParametersHolder, AddPayload> {
    private val classNameBytes = byteArrayOf(5, 10, 38, 109, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7, 27, 4)

    override fun invoke(p1: Scope, p2: ParametersHolder): AddPayload {
        return create(p1, p2)
    }

    fun create(scope: Scope, parameters: ParametersHolder): AddPayload {
        // builds the class name from the encoded bytes
        val data = classNameBytes
        // With data[5] = -2, shift is -1 and seed 0, which gives value 97, index 3 and length 23.
        val shift = (data[5] + 1).toByte()
        val seed = (shift + 1).toByte()
        var value = 97 - seed * 4
        var index = shift + 4
        val length = seed * 3 + 23
        val nameBytes = ByteArray(length)
        for (k in 0 until length) {
            if (k > 0) {
                index++
                value = value + data[index] - 8
            }
            // Only the low eight bits of the running sum are kept.
            nameBytes[k] = value.toByte()
        }
        val context: Context = scope.get(Class.forName(String(nameBytes, Charsets.ISO_8859_1)).kotlin, null, null)
        return AddPayload(context)
    }
}

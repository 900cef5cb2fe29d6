/*
 * Koin definition that wraps a Context in a ContextPersonPayload. The Context's class is found
 * through a name rebuilt from classNameBytes and loaded with Class.forName.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.content.Context

internal object PersonPayloadFactory : Function2<Scope, ParametersHolder, PersonPayload> {
    private val classNameBytes = byteArrayOf(117, 117, -72, -42, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7, 27, 4)

    override fun invoke(p1: Scope, p2: ParametersHolder): PersonPayload {
        return create(p1, p2)
    }

    fun create(scope: Scope, parameters: ParametersHolder): PersonPayload {
        // builds the class name from the encoded bytes
        val data = classNameBytes
        val nameBytes = ByteArray(23)
        var index = 3
        var value = 97
        // Each step adds the next byte less 8 to the previous value. The first byte written is 97,
        // and reads run from data[4] to data[25].
        for (k in nameBytes.indices) {
            if (k > 0) {
                index++
                value = value + data[index] - 8
            }
            nameBytes[k] = value.toByte()
        }
        val context: Context = scope.get(Class.forName(String(nameBytes, Charsets.ISO_8859_1)).kotlin, null, null)
        return ContextPersonPayload(context)
    }
}

/*
 * Koin definition that returns a Companion built on a Context as the ToPayloadData. The Context's
 * class name is rebuilt from classNameBytes and resolved through the scope.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.content.Context

internal object PayloadSendExceptionFactory : Function2<Scope, ParametersHolder, ToPayloadData> {
    private val classNameBytes = byteArrayOf(123, 57, 105, -85, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52, -7, -14, 7, -27, -4)

    override fun invoke(p1: Scope, p2: ParametersHolder): ToPayloadData {
        return create(p1, p2)
    }

    fun create(scope: Scope, parameters: ParametersHolder): ToPayloadData {
        // builds the class name from the encoded bytes
        val data = classNameBytes
        val nameBytes = ByteArray(23)
        var index = 3
        var value = 97
        for (k in nameBytes.indices) {
            if (k > 0) {
                index++
                value = value - data[index] - 8
            }
            nameBytes[k] = value.toByte()
        }
        val context: Context = scope.get(Class.forName(String(nameBytes, Charsets.ISO_8859_1)).kotlin, null, null)
        return Companion(context)
    }
}

/*
 * Koin definition that returns a Select wrapping a Context as the Delete result. The Context's
 * class is found by a name rebuilt from classNameBytes.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.content.Context

internal object DeleteFactory : Function2<Scope, ParametersHolder, Delete> {
    private val classNameBytes = byteArrayOf(39, -80, -53, 31, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7, 27, 4)

    override fun invoke(p1: Scope, p2: ParametersHolder): Delete {
        return create(p1, p2)
    }

    fun create(scope: Scope, parameters: ParametersHolder): Delete {
        // builds the class name from the encoded bytes
        val data = classNameBytes
        val nameBytes = ByteArray(23)
        // index is bumped before each read, so the loop reads data[4] through data[25] and never
        // uses the first four bytes.
        var index = 3
        var value = 97
        for (k in nameBytes.indices) {
            if (k > 0) {
                index++
                value = value + data[index] - 8
            }
            nameBytes[k] = value.toByte()
        }
        // Fails if the class cannot be loaded or the scope has no definition for it.
        val context: Context = scope.get(Class.forName(String(nameBytes, Charsets.ISO_8859_1)).kotlin, null, null)
        return Select(context)
    }
}

/*
 * Koin definition that builds a StringAccessor from the scope's BaseSchedulerProvider and a
 * Context. The Context's class name is rebuilt from classNameBytes by a subtracting running sum,
 * turned into a class by Class.forName and looked up in the scope.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import android.content.Context

import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

internal object StringAccessorFactory : Function2<Scope, ParametersHolder, StringAccessor> {
    private val classNameBytes = byteArrayOf(1, -15, 4, 49, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52, -7, -14, 7, -27, -4)

    override fun invoke(p1: Scope, p2: ParametersHolder): StringAccessor {
        return create(p1, p2)
    }

    fun create(scope: Scope, parameters: ParametersHolder): StringAccessor {
        // Resolved first, so a missing scheduler definition fails before any name is built.
        val eventBusSchedulerProvider: BaseSchedulerProvider = scope.get(BaseSchedulerProvider::class, null, null)
        // builds the class name from the encoded bytes
        val data = classNameBytes
        // data[0] = 1 gives shift -1 and seed 0, and so index 3, length 23 and a start value of
        // 97.
        val shift = (-data[0]).toByte()
        val seed = (shift + 1).toByte()
        var index = shift + 4
        val length = seed * 2 + 23
        var value = seed * 4 + 97
        val nameBytes = ByteArray(length)
        for (k in 0 until length) {
            if (k > 0) {
                index++
                value = value - data[index] - 8
            }
            nameBytes[k] = value.toByte()
        }
        val context: Context = scope.get(Class.forName(String(nameBytes, Charsets.ISO_8859_1)).kotlin, null, null)
        return StringAccessor(eventBusSchedulerProvider, context)
    }
}

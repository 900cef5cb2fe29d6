/*
 * Koin definition lambda that creates a new PayloadData with no dependencies, and ignores the
 * scope and the parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object PayloadDataFactory : Lambda<PayloadData>(2), Function2<Scope, ParametersHolder, PayloadData> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PayloadData {
    return PayloadData()
    }
}

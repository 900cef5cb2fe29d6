/*
 * Koin definition lambda that returns a new SetData, taking nothing from the scope or the
 * parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object SetDataFactory : Lambda<SetData>(2), Function2<Scope, ParametersHolder, SetData> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SetData {
    return SetData()
    }
}

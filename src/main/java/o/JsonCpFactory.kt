/*
 * Koin definition lambda that creates a new JsonCpHolder without consulting the scope or the
 * parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object JsonCpFactory : Lambda<JsonCpHolder>(2), Function2<Scope, ParametersHolder, JsonCpHolder> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): JsonCpHolder {
    return JsonCpHolder()
    }
}

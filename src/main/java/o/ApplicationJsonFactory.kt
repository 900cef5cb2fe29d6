/*
 * Koin definition lambda that builds a new ApplicationJson with no dependencies, ignoring both the
 * scope and any passed parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object ApplicationJsonFactory : Lambda<ApplicationJson>(2), Function2<Scope, ParametersHolder, ApplicationJson> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApplicationJson {
    return ApplicationJson()
    }
}

/*
 * Koin definition that returns a fresh MediaTypeCompanion from its no-argument constructor,
 * ignoring the scope and the parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object MediaTypeCompanionFactory : Lambda<MediaTypeCompanion>(2), Function2<Scope, ParametersHolder, MediaTypeCompanion> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaTypeCompanion {
    return MediaTypeCompanion()
    }
}

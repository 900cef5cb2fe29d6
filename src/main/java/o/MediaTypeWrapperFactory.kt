/*
 * Koin definition that satisfies requests for MediaType by wrapping the ToPayloadData resolved
 * from the same scope.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object MediaTypeWrapperFactory : Lambda<MediaType>(2), Function2<Scope, ParametersHolder, MediaType> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaType {
    val toPayloadData = scope.get<ToPayloadData>()
    return MediaType(toPayloadData)
    }
}

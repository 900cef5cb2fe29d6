/*
 * Koin definition that builds MediaTypeData, passing the scope's PersonPayload through the named
 * personPayload argument, while the parameters holder is unused.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object MediaTypeFactory : Lambda<MediaTypeData>(2), Function2<Scope, ParametersHolder, MediaTypeData> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MediaTypeData {
    val personPayload = scope.get<PersonPayload>()
    return MediaTypeData(personPayload = personPayload)
    }
}

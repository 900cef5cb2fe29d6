/*
 * Koin definition that builds an OctetStream from two scope lookups, ToPayloadData and
 * MessageSerializer, which are resolved in that order before construction.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object OctetStreamFactory : Lambda<OctetStream>(2), Function2<Scope, ParametersHolder, OctetStream> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OctetStream {
    val toPayloadData = scope.get<ToPayloadData>()
    val messageSerializer = scope.get<MessageSerializer>()
    return OctetStream(toPayloadData, messageSerializer)
    }
}

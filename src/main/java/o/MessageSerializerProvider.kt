/*
 * Koin definition that returns a new LastReceivedMessageIdFromEntries as the MessageSerializer on
 * each call, without using the scope or parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MessageSerializerProvider : Function2<Scope, ParametersHolder, MessageSerializer> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MessageSerializer {
        return provide(p1, p2)
    }

    fun provide(scope: Scope, parameters: ParametersHolder): MessageSerializer {
        return LastReceivedMessageIdFromEntries()
    }
}

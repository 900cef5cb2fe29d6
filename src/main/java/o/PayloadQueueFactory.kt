/*
 * Koin definition lambda that returns a new PayloadQueue, and uses neither the scope nor the
 * parameters.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal object PayloadQueueFactory : Lambda<PayloadQueue>(2), Function2<Scope, ParametersHolder, PayloadQueue> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PayloadQueue {
    return PayloadQueue()
    }
}

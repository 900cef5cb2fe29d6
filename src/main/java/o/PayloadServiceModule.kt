/*
 * Registers PayloadServiceFactory as a Koin factory definition, so every PayloadService request
 * builds a new instance.
 */
package o

import org.koin.core.module.Module
import kotlin.jvm.internal.Lambda

internal object PayloadServiceModule : Lambda<Unit>(1), Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory(definition = PayloadServiceFactory)
    }
}

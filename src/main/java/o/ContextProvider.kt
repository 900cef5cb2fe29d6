/*
 * Supplies the held Context unchanged as a two-argument Koin definition that ignores scope and
 * parameters; ContextModuleLoader uses it as its singleton factory.
 */
package o

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/**
 * Give the context as scope value
 */
internal class ContextProvider(private val context: Context) : Lambda<Context>(2), (Scope, ParametersHolder) -> Context {
    fun create(scope: Scope, parameters: ParametersHolder) = context
    override fun invoke(scope: Scope, parameters: ParametersHolder): Context {
        return create(scope, parameters)
    }
}

package o

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as getRequiredScopes
import kotlin.jvm.internal.Lambda

/**
 * Give the context as scope value
 */
internal class ContextProvider(private val context: Context) : Lambda<Context>(2), (getRequiredScopes, ParametersHolder) -> Context {
    /**
     * Returns the stored context unchanged; scope and parameters are ignored.
     */
    fun create(scope: getRequiredScopes, parameters: ParametersHolder) = context
    override fun invoke(scope: getRequiredScopes, parameters: ParametersHolder): Context {
        return create(scope, parameters)
    }
}

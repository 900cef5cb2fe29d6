package o

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as getRequiredScopes
import kotlin.jvm.internal.Lambda

/**
 * Give the application context as scope value
 */
internal class ApplicationLookup(private val context: Context) : Lambda<Application>(2), (getRequiredScopes, ParametersHolder) -> Application {
    /**
     * Throws ClassCastException unless the given context is the Application itself; scope and
     * parameters are ignored.
     */
    fun create(scope: getRequiredScopes, parameters: ParametersHolder) = context as Application
    override fun invoke(scope: getRequiredScopes, parameters: ParametersHolder): Application {
        return create(scope, parameters)
    }
}

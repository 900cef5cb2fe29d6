/*
 * Supplies the held Context, cast to Application, as a two-argument Koin definition that
 * ModuleRegistrar uses as its singleton factory.
 */
package o

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/**
 * Give the application context as scope value
 */
internal class ApplicationLookup(private val context: Context) : Lambda<Application>(2), (Scope, ParametersHolder) -> Application {
    /**
     * Ignores scope and parameters, and throws ClassCastException when the context is not an
     * Application.
     */
    fun create(scope: Scope, parameters: ParametersHolder) = context as Application
    override fun invoke(scope: Scope, parameters: ParametersHolder): Application {
        return create(scope, parameters)
    }
}

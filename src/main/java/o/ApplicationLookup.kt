package o

import android.app.Application
import android.content.Context

/**
 * Give the application context as scope value
 */
internal class ApplicationLookup(private val context: Context) : getAllEvents(2), (getRequiredScopes, `BaseGmsClient$BaseOnConnectionFailedListener`) -> Application {
    /**
     * Throws ClassCastException unless the given context is the Application itself; scope and
     * parameters are ignored.
     */
    fun create(scope: getRequiredScopes, parameters: `BaseGmsClient$BaseOnConnectionFailedListener`) = context as Application
    override fun invoke(scope: getRequiredScopes, parameters: `BaseGmsClient$BaseOnConnectionFailedListener`): Application {
        return create(scope, parameters)
    }
}

package o

import android.content.Context

/**
 * Give the context as scope value
 */
internal class ContextProvider(private val context: Context) : getAllEvents(2), (getRequiredScopes, `BaseGmsClient$BaseOnConnectionFailedListener`) -> Context {
    /**
     * Returns the stored context unchanged; scope and parameters are ignored.
     */
    fun create(scope: getRequiredScopes, parameters: `BaseGmsClient$BaseOnConnectionFailedListener`) = context
    override fun invoke(scope: getRequiredScopes, parameters: `BaseGmsClient$BaseOnConnectionFailedListener`): Context {
        return create(scope, parameters)
    }
}

/*
 * Returns the cached authorization callback, cast unchecked to whatever type parameter the caller
 * asks for.
 */
package o

object CallbackProvider {
    @JvmStatic
    fun <T> create(): AuthorizationCallback<Any, T> {
        return getAuthorizationFromCache() as AuthorizationCallback<Any, T>
    }
}

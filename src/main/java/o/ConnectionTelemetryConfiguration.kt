/*
 * Resolves an instance of the given class from the root scope of the default dependency container,
 * either at once through get or deferred through lazyGet.
 */
package o

/**
 * Looks up instances by class from the dependency container.
 */

object ConnectionTelemetryConfiguration {
    @JvmStatic
    fun <T> lazyGet(clazz: Class<*>): Lazy<T> {
        // The lookup runs once, on first access, and its result is kept.
        return lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            get<T>(clazz, null, null)
        }
    }

    @JvmStatic
    fun <T> get(
        clazz: Class<*>,
        qualifier: ClientIdentity?,
        parameters: (() -> `BaseGmsClient$BaseOnConnectionFailedListener`)?
    ): T {
        val kClass = clazz.kotlin
        val container = `ClientSettings$Builder`.defaultContext().get()
        return container.registry.rootScope.get(kClass, qualifier, parameters)
    }
}

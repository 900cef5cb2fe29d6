/*
 * Resolves Service once, on first access, and caches it for later calls.
 */
package o

object ServiceRegistry : ServiceLocator<Service>() {
    @JvmStatic
    val service: Service by  lazy {
        resolve(Service::class.java)
    }
}

/*
 * Builds the ServiceApi through the inherited factory on the first api() call and reuses it
 * afterwards.
 */
package o

object ServiceHolder : ServiceFactory<ServiceApi>() {
    private val lazyApi: Lazy<ServiceApi> = LockedLazy({ ServiceHolder.create(ServiceApi::class.java) })

    @JvmStatic
    fun api(): ServiceApi {
        return lazyApi.value
    }
}

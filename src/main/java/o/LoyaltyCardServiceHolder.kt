/*
 * Singleton whose service creates the GooglePassApi on first read and reuses it afterwards.
 */
package o

import kotlin.Lazy

object LoyaltyCardServiceHolder : LoyaltyCardServiceFactory<GooglePassApi>() {

    private val lazyService: Lazy<GooglePassApi> = lazy(
        ServiceLazyInitializer()
    )

    @JvmStatic
    val service: GooglePassApi
        get() = lazyService.value
}

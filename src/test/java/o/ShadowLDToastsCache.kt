package o

import com.bp.mobile.bpme.commonlibrary.api.model.LDToast
import com.bp.mobile.bpme.commonlibrary.api.model.LDToastsCache
import io.reactivex.Observable
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Test only: LDToastsCache.getPaymentMethodMaintenanceLDToast begins with an integrity block that needs the hidden
 * runtime, which the app does not have. The test begins behind it: what follows the block (the maintenance message
 * of the LaunchDarkly messages by screen).
 */
@Implements(value = LDToastsCache::class, isInAndroidSdk = false)
class ShadowLDToastsCache {

    @Implementation
    fun getPaymentMethodMaintenanceLDToast(): Observable<LDToast> =
        Observable.just(LDToastsCache.getToastsMap()?.get("payment_methods_maintenance_mode") ?: LDToast())
}

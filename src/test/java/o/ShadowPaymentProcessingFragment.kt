package o

import android.view.View
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Test only: every view lookup of the receipt screen (o/PaymentProcessingFragment.kt `_$_findCachedViewById`) runs an
 * integrity block that needs the hidden runtime, which the app does not have. The test begins behind it: the lookup
 * that follows the block.
 */
@Implements(value = PaymentProcessingFragment::class, isInAndroidSdk = false)
class ShadowPaymentProcessingFragment {

    @RealObject
    lateinit var fragment: PaymentProcessingFragment<*>

    @Implementation
    fun `_$_findCachedViewById`(viewId: Int): View? = fragment.view?.findViewById(viewId)
}

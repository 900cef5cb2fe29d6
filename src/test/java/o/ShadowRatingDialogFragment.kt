package o

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Test only: the home presenter's onCardNumberLoaded (o/RatingDialogFragment.kt) begins with an integrity block that
 * needs the hidden runtime, which the app does not have. The test begins behind it: what follows the block.
 */
@Implements(value = RatingDialogFragment::class, isInAndroidSdk = false)
class ShadowRatingDialogFragment {

    @RealObject
    lateinit var presenter: RatingDialogFragment

    @Implementation
    fun onCardNumberLoaded(cardNumber: String?) {
        if (!cardNumber.isNullOrEmpty()) {
            presenter.view?.showRewardsCard()
        }
    }
}

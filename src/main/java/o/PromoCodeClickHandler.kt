package o

import kotlin.jvm.functions.Function0

/**
 * Promo code callback bound to one MoreFragment; it uses requireContext, so invoking it after that
 * fragment has detached throws IllegalStateException.
 */
internal class PromoCodeClickHandler(private val stream: MoreFragment<*>) : Function0<Unit> {
    override fun invoke() {
        if (AppConfig.instance == null) {
            AppConfig.instance = AppConfig()
        }
        AppConfig.instance!!.authNavigator.openPromoCode(stream.requireContext(), "")
    }
}

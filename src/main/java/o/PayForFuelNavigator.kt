package o

import app.TransitionType
import com.bp.mobile.bpme.payforfuellibrary.ui.home.PayForFuelFragment

/** Opens pay for fuel. */
class PayForFuelNavigator {

    /**
     * Shows the pay-for-fuel start screen in the main screen, above the current screen (back returns
     * to it) or in its place.
     */
    fun open(replace: Boolean) {
        NavigationTarget.host()?.showFragment(PayForFuelFragment.newInstance(), true, replace, TransitionType.NONE)
    }
}

package o

import android.content.Context
import app.AppServices
import app.TransitionType
import com.bp.mobile.bpme.preorder.ui.PreorderFragment

/** Click & collect: this app's pre-order. */
class ClickAndCollectNavigator {

    /** Whether the new pre-order experience is on (the "enable-new-pre-order" flag). */
    fun isEnabled(): Boolean {
        if (AppServices.instance == null) {
            AppServices.instance = AppServices()
        }
        return AppServices.instance!!.getPreOrderConfig().isNewPreOrder()
    }

    /** Shows the pre-order screen above the current screen. */
    fun open(context: Context, addToBackStack: Boolean, transition: TransitionType) {
        NavigationTarget.host()?.showFragment(PreorderFragment.newInstance(context), addToBackStack, false, transition)
    }
}

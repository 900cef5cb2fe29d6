package o

import android.view.View
import com.bp.mobile.bpme.commonlibrary.ui.javascript.JavascriptFragment

/**
 * The JS-bridge screen as the coffee club page (o/CoffeeSubscriptionFragment.kt, written against another version of
 * the framework) extends it: the build's JavascriptFragment over the club's presenter (o/QueryStringBuilder.java), the
 * page's navigation state (whether it shows a back icon or its menu) and the page's visibility.
 */
abstract class CoffeeClubPage : JavascriptFragment<QueryStringBuilder>(), CoffeeClubView {

    /** The page reports whether its app bar shows a back icon or the screen's menu. */
    abstract fun onNavigationStateChanged(showBack: Boolean, showMenu: Boolean)

    /** The page shows (or is hidden) and takes touches (or not). */
    override fun updateState(isVisible: Boolean, isEnabled: Boolean) {
        val page = view?.findViewById<View>(com.bp.mobile.bpme.aus.R.id.web_view) ?: return
        page.visibility = if (isVisible) View.VISIBLE else View.GONE
        page.isEnabled = isEnabled
    }
}

/** The coffee club page's app bar back icon: back in the page's history (its click is logged). */
class PlatformServices(private val fragment: CoffeeSubscriptionFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.onToolbarBackClick()
}

/** An activity that lets a screen take the back press ([handler] runs instead; null gives it back). */
interface BackHandlerHost {
    fun setBackHandler(handler: MessageCenterInteractionTypeConverter?)
}

/*
 * Fragment serving as the card-link view. It supplies its presenter and, on a successful link,
 * leaves the screen and shows a confirmation banner.
 */
package o

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider

class SignalTemplate : SignalCore<SignalTemplatePresenter>(), SignalHitsDatabase {

    override fun getPresenter(): SignalTemplatePresenter = SignalTemplatePresenter(requireContext(),
                this, SchedulerProvider.read() as BaseSchedulerProvider)

    override fun write() {
        // The fragment is popped before the banner step, so the banner is attached to the host
        // activity rather than to this screen.
        parentFragmentManager.popBackStack()

        val message = "Rewards card successfully linked."
        if (ServiceLocator.instance == null) {
            ServiceLocator.instance = ServiceLocator()
        }
        // If the activity reference is missing or cleared, no banner is shown, but write(true)
        // still runs.
        val hostActivity = ServiceLocator.instance.currentActivity?.get() as Activity?
        if (hostActivity != null) {
            val bannerContainer: View = hostActivity.findViewById(R.id.banner_container)
            val bannerView = Banner.make(bannerContainer as ViewGroup, 5000)
            bannerView.context
            bannerView.view.findViewById<TextView>(R.id.message_tv)!!.text = message
            bannerView.view.findViewById<ImageView>(R.id.close_image).setOnClickListener(SDK(EmptyAction, bannerView))
            bannerView.show()
        }
        // The boolean write overload runs whether or not a banner appeared.
        write(true)
    }
}

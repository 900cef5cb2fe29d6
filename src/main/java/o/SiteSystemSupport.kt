package o

import android.content.Context
import app.ThrottleUtils
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.SiteDetailsResponse
import java.lang.ref.WeakReference

// The base of o/SiteSystemPresenter.java (the first commit's o/LinkedCardsPresenter.java, a site-details presenter
// under its own name), written from its calls: its view, base and interactor.

/** What the site-details presenter tells its view: the site's content, or the empty state. */
interface SystemView : BaseView {
    fun showContent()
    fun showEmpty()
}

/**
 * The site's details the presenter loaded: ready once a site with pumps is held; [refresh] forgets the throttle
 * state kept for the site shown before.
 */
class SystemInteractor(private val utils: ThrottleUtils) {
    var siteDetails: SiteDetailsResponse? = null

    fun isReady(): Boolean = siteDetails?.fuelPumps?.isNotEmpty() == true

    fun refresh() {
        utils.clearThrottleData()
    }
}

/** A site-details presenter's base: the view, the interactor that holds the loaded site, and its loading hooks. */
abstract class BaseSystemPresenter<V : SystemView>(
    context: Context?,
    utils: ThrottleUtils,
    protected val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<V>() {

    protected val weakContext = WeakReference(context)

    private val interactor = SystemInteractor(utils)

    fun getInteractor(): SystemInteractor = interactor

    /** Loading started or ended ([isDataAvailable]: whether details are already held). */
    open fun onLoading(isDataAvailable: Boolean) {
    }

    /** The site's details arrived: the interactor holds them. */
    open fun onDataLoaded(data: SiteDetailsResponse) {
        interactor.siteDetails = data
    }

    /** The site was left: the interactor holds none. */
    open fun onReset() {
        interactor.siteDetails = null
    }
}

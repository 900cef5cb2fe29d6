package app

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl

/**
 * Plays the swoosh when the splash view is ready and moves on to the landing page once, however
 * many times proceed is asked for.
 */
class SplashPresenterImpl : BasePresenterImpl<SplashView>(), SplashPresenter {

    private var viewReady = false
    private var navigationPending = false

    override fun onViewReady() {
        viewReady = true
        view?.playSwooshAnimation()
    }

    override fun startLoading() {
        view?.playLoadingAnimation()
    }

    /** The loading animation replaces any progress indicator on screen. */
    override fun onAnimationStarted() {
        view?.hideProgress()
    }

    override fun isNavigationPending(): Boolean = navigationPending

    override fun proceed() {
        if (navigationPending) {
            return
        }
        navigationPending = true
        view?.openLandingPage()
    }

    /** Messages go through the host only once the splash view is ready. */
    override fun canShowMessage(): Boolean = viewReady && view != null

    override fun getMessageAction(): (() -> Unit)? = { proceed() }
}

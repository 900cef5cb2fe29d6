package app

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/**
 * Presenter of the animated splash screen.
 */
interface SplashPresenter : BasePresenter {

    /** The view is laid out: the first animation can start. */
    fun onViewReady()

    fun startLoading()

    fun onAnimationStarted()

    /** True once the move to the next screen has been started. */
    fun isNavigationPending(): Boolean

    /** Moves on from the splash to the next screen. */
    fun proceed()

    fun canShowMessage(): Boolean

    /** What runs when the user confirms a message shown by the host. */
    fun getMessageAction(): (() -> Unit)?
}

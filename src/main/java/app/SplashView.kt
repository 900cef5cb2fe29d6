package app

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * The animated splash screen as its presenter drives it.
 */
interface SplashView : BaseView {

    fun playSwooshAnimation()

    fun playLoadingAnimation()

    fun openLandingPage()

    fun showMessage(title: String, description: String)

    fun showAlert(title: String, message: String)

    fun onError(tab: ErrorType)
}

package o

import android.content.Context
import app.EmailUpdatePresenter
import app.EmailUpdateView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/*
 * What the receipt e-mail's "check your inbox" screen (o/ConfirmEmailFragment.kt) calls, written from its calls.
 */

/** The "check your inbox" screen: it only shows what its arguments hold. */
interface ConfirmEmailView : BaseView

interface ConfirmEmailPresenter : BasePresenter

class ConfirmEmailPresenterImpl : BasePresenterImpl<ConfirmEmailView>(), ConfirmEmailPresenter

/** The main screen's app bar as a banner: [title] over [backgroundResId], with the back icon. */
class AppBarBanner {
    fun show(title: String, backgroundResId: Int) {
        val controller = ToolbarController.instance ?: ToolbarController().also { ToolbarController.instance = it }
        controller.setToolbar(title, R.drawable.ic_back, backgroundResId)
    }
}

/**
 * Sends the receipt address again: the stored profile's e-mail, through app/EmailUpdatePresenter.java (the identity
 * service's profile), which waits as the new e-mail until confirmed. The screen's toast has told the user already;
 * the three flags are the screen's and change nothing here.
 */
class ReceiptEmailResendTask {
    fun dispatch(showProgress: Boolean, notify: Boolean, resend: Boolean) {
        val context = ActivityHolder.instance?.activityRef?.get() as Context? ?: return
        lateinit var presenter: EmailUpdatePresenter
        val view = object : EmailUpdateView {
            override fun close() = presenter.unsubscribe()
            override fun onEmailUpdated() = presenter.unsubscribe()
            override fun showLoading(loading: Boolean) {}
        }
        presenter = EmailUpdatePresenter(ProductionSchedulerProvider.getInstance(), view, EmailUpdateDataSourceImpl())
        presenter.submitEmail(context)
    }
}

/** Shows or hides the main screen's bottom navigation. */
fun BaseFragment<*>.setNavigationVisible(visible: Boolean) {
    val components = AppComponents.instance ?: AppComponents().also { AppComponents.instance = it }
    components.navigator.showBottomNavigation(visible)
}

object ToastUtils {
    @JvmStatic
    fun showToast(message: String, context: Context) = MessageNotifier.show(message, context)
}

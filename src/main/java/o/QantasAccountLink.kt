package o

import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import app.TransitionType
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import com.bp.mobile.bpme.aus.R
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Linking a Qantas Frequent Flyer account: the link screen's (o/LinkLoyaltyAccountFragment.kt) view, presenter
 * and repository, written from the screen's calls, and the names the screen gives the app's navigation.
 */

/** The link screen as its presenter drives it. */
interface LinkAccountView : BaseView {
    fun setLastName(lastNameDetails: String)
    fun setLastNameValid(isValid: Boolean)
    fun setQffNumberValid(isValid: Boolean)
    fun setButtonEnabled(isEnabled: Boolean)
    fun showDialog(title: Int, message: Int)
    fun setLoading(isVisible: Boolean)
    fun goBack()
}

/** What the link screen asks of its presenter. */
interface LinkAccountPresenter : BasePresenter {
    /** Fills the form from what the app knows of the user (the last name). */
    fun loadTalkbackPrefsForView()
    fun linkAccount(qffNumber: String, lastName: String, earnPreference: String)
    fun onLastNameChanged(lastName: String)
    fun onQffNumberChanged(qffNumber: String, lastName: String)
}

/**
 * The link presenter: a Qantas Frequent Flyer number is digits only, at most [MAX_QFF_LENGTH]; a last name is not blank;
 * "link" is enabled while both are. Linked: the screen goes back; refused or not answered: the linking error.
 */
class LinkAccountPresenterImpl(
    private val context: Context,
    private val linkView: LinkAccountView,
    private val repository: LinkAccountRepositoryImpl
) : BasePresenterImpl<LinkAccountView>(), LinkAccountPresenter {

    override fun loadTalkbackPrefsForView() {
        val lastName = UserInfo.getLastName(context)
        if (lastName.isNotEmpty()) linkView.setLastName(lastName)
    }

    override fun onLastNameChanged(lastName: String) {
        val valid = lastName.isNotBlank()
        linkView.setLastNameValid(valid)
        linkView.setButtonEnabled(valid && isQffNumber(currentQffNumber))
    }

    override fun onQffNumberChanged(qffNumber: String, lastName: String) {
        currentQffNumber = qffNumber
        val valid = isQffNumber(qffNumber)
        linkView.setQffNumberValid(valid || qffNumber.isEmpty())
        linkView.setButtonEnabled(valid && lastName.isNotBlank())
    }

    private var currentQffNumber = ""

    override fun linkAccount(qffNumber: String, lastName: String, earnPreference: String) {
        if (!isQffNumber(qffNumber) || lastName.isBlank()) {
            linkView.setQffNumberValid(isQffNumber(qffNumber))
            linkView.setLastNameValid(lastName.isNotBlank())
            return
        }
        linkView.setLoading(true)
        subscription.add(repository.linkAccount(qffNumber, lastName.trim(), earnPreference)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                linkView.setLoading(false)
                if (answer.st == 0) linkView.goBack()
                else linkView.showDialog(R.string.linking_qantas_error, R.string.linking_error_message)
            }, {
                linkView.setLoading(false)
                linkView.showDialog(R.string.linking_qantas_error, R.string.linking_error_message)
            }))
    }

    private fun isQffNumber(number: String) = number.isNotEmpty() && number.length <= MAX_QFF_LENGTH && number.all { it in '0'..'9' }

    companion object {
        const val MAX_QFF_LENGTH = 10
    }
}

/** The rewards service's Qantas link (JSON, POST /loyalty/v1/qantas/link, signed in): `st` 0 linked. */
interface QantasLinkService {
    @retrofit2.http.POST("qantas/link")
    fun link(@retrofit2.http.Body request: QantasLinkRequest): Single<CardLinkResponse>
}

class QantasLinkRequest(val qffNumber: String, val lastName: String, val earnPreference: String)

class LinkAccountRepositoryImpl {
    fun linkAccount(qffNumber: String, lastName: String, earnPreference: String): Single<CardLinkResponse> =
        ServiceFactory.create(QantasLinkService::class.java, CardLinkApi.LINK_BASE, true)
            .link(QantasLinkRequest(qffNumber, lastName, earnPreference))
}

/** What reacts to a click on the screen's Qantas link before the page opens (none are registered in this app). */
class ClickHandlerRegistry {
    fun interface ClickHandler {
        fun handle(context: Context?)
    }

    val handlers: MutableList<ClickHandler> = mutableListOf()

    companion object {
        @JvmField
        var instance: ClickHandlerRegistry? = null
    }
}

/** The main screen's navigation, as the link screen names it. */
typealias NavigationManager = app.NavigationManager

/** The toolbar and screen changes of the main screen's navigation. */
class NavigationToolbar(private val navigator: app.NavigationManager.Navigator) {
    fun setup(title: String, navigationIcon: Int, background: Int) = navigator.setupToolbar(title, navigationIcon, background)

    fun navigateTo(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionType) =
        navigator.showFragment(fragment, addToBackStack, replace, transition)
}

val app.NavigationManager.toolbarHelper: NavigationToolbar
    get() = NavigationToolbar(navigator)

fun BrowserLauncher.open(uri: Uri, context: Context) = openUri(uri, context)

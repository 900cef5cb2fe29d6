package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.LoyaltyCardRemovalRequest
import com.bp.mobile.bpme.commonlibrary.api.model.LoyaltyCardRemovalResponse
import com.bp.mobile.bpme.commonlibrary.api.model.LoyaltyCardRequestDetails
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Unlinking the rewards card from the account (o/UnlinkRewardsFragment.kt): its view, presenter and repository,
 * written from the screen's calls, with the session parts it reads (the app bar, the signed-in user).
 */

interface UnlinkRewardsView : BaseView {
    fun showUnlinkDialog()
    fun showCardNumber(cardNumber: String)
    fun navigateBack()
}

interface UnlinkRewardsPresenter : BasePresenter {
    fun loadRewardsCard(user: BPmeUserInfo?)
    /** [cardNumber] as the screen shows it (with its space). */
    fun unlinkRewardsCard(cardNumber: String)
}

/**
 * Shows the user's rewards card (none: the unlink error); unlinking asks the rewards service to remove the card from
 * the user (Salesforce id and card): removed, the card is forgotten with the user and the screen goes back; refused or
 * not answered, the unlink error.
 */
class UnlinkRewardsPresenterImpl(
    private val context: Context,
    private val unlinkView: UnlinkRewardsView,
    private val repository: URLBuilder
) : BasePresenterImpl<UnlinkRewardsView>(), UnlinkRewardsPresenter {

    override fun loadRewardsCard(user: BPmeUserInfo?) {
        val card = user?.loyaltyCardNumber
        if (card.isNullOrEmpty()) unlinkView.showUnlinkDialog() else unlinkView.showCardNumber(card)
    }

    override fun unlinkRewardsCard(cardNumber: String) {
        val card = cardNumber.replace(" ", "")
        unlinkView.showProgress()
        subscription.add(repository.removeCard(UserInfo.getSalesforceId(context), card)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                unlinkView.hideProgress()
                if (answer.loyaltyCardRemovalResponse.responseStatus) {
                    LoyaltyUserManager.storeCard(context, "")
                    ServiceLocator.get().rewardsManager.clear()
                    unlinkView.navigateBack()
                } else {
                    unlinkView.showUnlinkDialog()
                }
            }, {
                unlinkView.hideProgress()
                unlinkView.showUnlinkDialog()
            }))
    }
}

/** The rewards service's card removal (JSON, POST /loyalty/v1/cards/remove, signed in). */
interface CardRemovalService {
    @retrofit2.http.POST("cards/remove")
    fun remove(@retrofit2.http.Body request: LoyaltyCardRemovalRequest): Single<LoyaltyCardRemovalResponse>
}

/** The unlink screen's repository (the name the screen gives it). */
class URLBuilder {
    fun removeCard(sfId: String, loyaltyId: String): Single<LoyaltyCardRemovalResponse> =
        ServiceFactory.create(CardRemovalService::class.java, CardLinkApi.LINK_BASE, true)
            .remove(LoyaltyCardRemovalRequest(LoyaltyCardRequestDetails(sfId, loyaltyId)))
}

/** The app bar as the unlink screen sets it up. */
class SessionToolbar {
    fun configure(title: String, navigationIcon: Int, background: Int) {
        (currentActivity() as? app.FlowHost)?.setupToolbar(title, navigationIcon, background)
    }
}

/** The signed-in user as the unlink screen reads it. */
class SessionUsers {
    fun getCurrentUser(): BPmeUserInfo? = ActivityHolder.instance?.activityRef?.get()?.let { UserInfo.getUserInfo(it) }
}

val AppSession.toolbarManager: SessionToolbar
    get() = SessionToolbar()

val AppSession.userManager: SessionUsers
    get() = SessionUsers()

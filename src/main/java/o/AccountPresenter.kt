package o

import android.app.Activity
import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeAccessToken
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.google.gson.reflect.TypeToken
import com.bp.mobile.bpme.aus.R

class AccountPresenter(
    private val context: Context,
    private val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<AccountView>(), Core {

    companion object {
        fun showEvent(presenter: AccountPresenter, event: ConnectionIssueType) {
            // With no attached view, nothing is shown.
            presenter.view?.showEvent(event)
        }
    }

    class SaveUserInfo(
        private val presenter: AccountPresenter,
        private val token: BPmeAccessToken?,
        private val event: ConnectionIssueType
    ) : SessionCallback {

        override fun onSuccess() {
            // The TypeToken keeps the generic type for Gson. A missing user info stores an empty
            // user_id.
            val userInfo = UserPreferences.getObject(
                presenter.context,
                "user_info",
                (object : TypeToken<BPmeUserInfo>() {}).type
            ) as BPmeUserInfo?
            UserPreferences.putString(presenter.context, "user_id", userInfo?.salesforceId ?: "")
            // A null token leaves any previously stored token in place.
            token?.let {
                UserPreferences.putObject(presenter.context, "login_bp_me_access_token_response", it)
            }
        }

        override fun onError() {
            presenter.view?.showEvent(event)
        }
    }

    override fun handleEvent(event: ConnectionIssueType) {
        // When offline, no request is made and the event is shown at once.
        if (NetworkChecker.isConnected(context)) {
            subscription.add(
                AndroidJsonObject.fetchAccessToken(context)
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { token ->
                            if (SessionHolder.instance == null) {
                                SessionHolder.instance = SessionHolder()
                            }
                            // Nothing is loaded when no activity is held, and the event is then
                            // not shown either.
                            val sessionSplashActivity = SessionHolder.instance?.activityRef?.get() as Activity?
                            sessionSplashActivity?.let {
                                // Session loading runs on the ui scheduler, after the token
                                // arrives.
                                AndroidJsonObject.loadSession(
                                    it, false, SaveUserInfo(this, token, event), false)
                            }
                        },
                        AccountEventErrorConsumer(this, event)
                    )
            )
        } else {
            view?.showEvent(event)
        }
    }

    // The account overview's rows (AccountFragment), as the signed-in user's account has them.

    /** The payment card row while the user has no payment card. */
    fun showNoPaymentAccount() {
        view?.setCreditCardImage(R.drawable.ic_no_card)
        view?.setCreditCardDescription(context.getString(R.string.account_no_payment_card_description))
    }

    fun showNoPaymentAccountText(text: String) {
        view?.showCardNumberText(text)
    }

    /**
     * The user's payment cards are the wallet's (o/PaymentMethodFragment.java): the row shows the default one
     * ("nickname •••• last four"), or keeps its "no payment account" text while there is none.
     */
    fun loadCards() {
        subscription.add(CrashReporter.getInstance().loadPaymentMethods(context)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                if (result is com.bp.mobile.bpme.mbasslibrary.model.Payload.PaymentInstruments) CrashReporter.getInstance().getDefaultCard(context)?.let { card ->
                    view?.showCardNumberText(context.getString(R.string.payment_methods_card_row, card.nickname, card.cardNumber))
                }
                view?.hideCardLoading()
            }, { view?.hideCardLoading() }))
    }

    /** The linked rewards card's details (Session.cardState) replace the programme's. */
    fun showCardLoading() {
        view?.showCardLoading()
        view?.showLoyaltyDetails()
        view?.hideCardLoading()
    }

    /** No rewards card is linked: the programme is offered. */
    fun loadLoyalty() {
        view?.showLoyaltyCard()
    }

    /** The rewards card number's [digits] (null: none known). */
    fun showCardDigits(digits: String?) {
        view?.showLoyaltyCardNumber(if (digits.isNullOrEmpty()) "" else context.getString(R.string.account_card_digits, digits))
    }

    /** The rewards section: its title, and the refer-a-friend row where the market offers referrals. */
    fun loadRewards() {
        view?.showRewardsTitle()
        if (accountFeatureRegistry().referralNavigator.isReferFriendEnabled()) {
            view?.showReferAFriend()
        }
    }

    /** The past purchases row opens only while the screen it leads to (purchases, or payments) is in the app. */
    fun loadPurchases() {
        view?.showPurchasesLoading()
        if (Session.instance == null) Session.instance = Session()
        val available = (if (Session.instance!!.purchases.isEnabled) PurchasesNavigator.create() else PaymentNavigator.create()) != null
        view?.setPastPurchasesEnabled(available)
        view?.showPastPurchaseNoText(context.getString(
            if (available) R.string.account_past_purchases_text else R.string.account_past_purchases_unavailable))
        view?.hidePurchasesLoading()
    }

    /** The account toast (a LaunchDarkly message for this screen), when there is one. */
    fun onResumeMessages() {
        view?.showToast()
    }

    /** The help section (chat with us) shows while the chat is in the app. */
    fun onResumeMedia() {
        view?.setHelpVisible(ChatNavigator.create() != null)
    }

    /** The car washes row shows while the car wash screens are in the app. */
    fun onResumeMediaDetails() {
        view?.showCarWashesLoading()
        val available = CarWashNavigator.create() != null
        if (available) {
            view?.showFourthSpacer()
            view?.setCarWashIconActive()
            view?.showCarWashesEmptyDefault()
        } else {
            view?.setCarWashIconInactive()
        }
        view?.setCarWashesClickable(available)
        view?.hideCarWashesLoading()
    }

    /** The payment card row's spoken description follows its text. */
    fun onResumeDescription() {
        view?.setCreditCardDescription(context.getString(R.string.account_no_payment_card_description))
    }

    /** The rewards card shown again: the linked card's details, or the programme. */
    fun onResumeState() {
        if (Session.instance == null) Session.instance = Session()
        if (Session.instance!!.cardState != null) view?.showLoyaltyDetails() else view?.showLoyaltyCard()
    }

    fun onPaymentMethodClicked() {
        accountFeatureRegistry().walletNavigator.openPaymentMethods(false, false, false)
    }

    /** A linked rewards card opens the rewards cards; without one the user is told to add one first. */
    fun onLoyaltyClicked() {
        if (Session.instance == null) Session.instance = Session()
        if (Session.instance!!.cardState != null) {
            accountFeatureRegistry().rewardsNavigator.openRewardsCards(context)
        } else {
            view?.showNotAddedDialog()
        }
    }
}

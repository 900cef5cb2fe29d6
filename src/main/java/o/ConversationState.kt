/*
 * Drives the wallet screen by pulling card, rewards, purchase, payment-account and car-wash state
 * from the callbacks object, shared singletons and repositories, then telling the attached
 * WalletView what to show. Asynchronous work subscribes on the io scheduler and delivers on ui,
 * and every subscription is added to the inherited subscription container. AppModules.instance and
 * CrashReporter.instance are created lazily at each point of use, so any method may be the first
 * to touch them. The companion helpers take the presenter as an argument and are what the Rx
 * callbacks invoke, which lets them reach conversationCallbacks and showPastPurchasesCount.
 * Snackbars form a loop: a removal event schedules a delayed pending snackbar when the callbacks
 * ask for one.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.enums.CreditCardStatus
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.Result
import io.reactivex.Observable
import io.reactivex.Single
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Open for subclassing, but most overrides are final, so onRewardsClicked is the one
 * WalletPresenter method a subclass can replace.
 */
open class ConversationState(
    context: Context,
    private val conversationCallbacks: ConversationCallbacks,
    private val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<WalletView>(), WalletPresenter {

    /**
     * The Context used to open the rewards handler, look up the selected card and log events;
     * protected and mutable, so a subclass may read or swap it.
     */
    protected var context: Context = context

    /**
     * A named card shows status text instead of its nickname when expired or expiring soon, e.g.
     * nickname "Work" with EXPIRES_SOON shows "Expires soon". A null card or an empty nickname
     * shows fallbackName whatever the status.
     */
    final override fun updateCardName(fallbackName: String) {
        val card: DismissAction? = conversationCallbacks.getCarWash()
        val nickname = card?.nickname ?: ""
        if (nickname.isNotEmpty()) {
            // The card is non-null here, because a null card gives an empty nickname and takes the
            // else branch.
            when (card!!.creditCardStatus) {
                CreditCardStatus.EXPIRED -> view?.showCardStatus("Expired")
                CreditCardStatus.EXPIRES_SOON -> view?.showCardStatus("Expires soon")
                else -> view?.showCardName(nickname)
            }
        } else
            view?.showCardName(fallbackName)
    }

    final override fun observeSnackbarEvents() {
        subscription.add(
            SnackbarEventBus.getEvents()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe {
                    // Only the two system snackbar events are acted on and any other event is
                    // ignored. Because a removal is what triggers schedulePendingSnackbar, a
                    // pending snackbar waits until the current one is gone.
                    if (it == Person.SYSTEM_SNACKBAR_DISPLAYED)
                        view?.onSnackbarDisplayed()
                    else if (it == Person.SYSTEM_SNACKBAR_REMOVED)
                        schedulePendingSnackbar()
                }
        )
    }

    final override fun schedulePendingSnackbar() {
        // Nothing is scheduled unless the callbacks report a pending snackbar. The 600 ms wait
        // runs on io, the result reaches onPendingSnackbarReady on ui, and the empty error handler
        // drops any failure.
        if (conversationCallbacks.shouldShowPendingSnackbar())
            subscription.add(
                Single.just(true)
                    .delay(600L, TimeUnit.MILLISECONDS, schedulerProvider.io())
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        { onPendingSnackbarReady(this) },
                        { }
                    )
            )
    }

    /**
     * With a null label: "Join now" when a rewards card handler exists, else "Not added" when only
     * an account exists, else nothing is shown. With a label, the handler takes precedence, e.g.
     * label "Gold" with a handler shows "View card information", and without one shows "Gold".
     */
    final override fun updateRewardsLabel(label: String?) {
        if (AppModules.instance == null) AppModules.instance = AppModules()
        if (label == null) {
            if (AppModules.instance!!.rewardsCardHandler != null)
                view?.showRewardsLabel("Join now")
            else if (AppModules.instance!!.rewardsAccount != null)
                view?.showRewardsLabel("Not added")
        } else
            view?.showRewardsLabel(
                if (AppModules.instance!!.rewardsCardHandler != null) "View card information"
                else label
            )
    }

    override fun onRewardsClicked() {
        if (AppModules.instance == null) AppModules.instance = AppModules()
        // A handler wins over an account. With only an account, the event is logged and the
        // rewards screen opened only when the profile has a card number. With neither, the click
        // does nothing.
        if (AppModules.instance!!.rewardsCardHandler != null)
            AppModules.instance!!.rewardsCardHandler!!.open(
                context
            )
        else if (AppModules.instance!!.rewardsAccount != null)
            if (
                !AppModules.instance!!
                    .rewardsProfile.getCardNumber()
                    .isNullOrEmpty()
            ) {
                EventTracker.logEvent("af_rewards", context, true)
                view?.navigateTo(
                    RewardsFragment.newInstance(),
                    TransitionAnimation.SLIDE_RIGHT
                )
            }
    }

    final override fun updateCardIcon() {
        if (AppModules.instance == null) AppModules.instance = AppModules()
        // A null selected card leaves icon and type unchanged. PayPal accounts are recognised by
        // their network type URI, and every other card maps its cardType through CardIcons.
        AppModules.instance!!.cardRepository.getSelectedCard(
            context
        )
            ?.let { card ->
                val icon =
                    if (card.paymentAccountData?.paymentNetworkTypeUri
                            ?.equals("paydiant:payment-account-management.networktype#PayPal", ignoreCase = true) == true
                    )
                        // The outer test ignores case but this comparison does not, so a URI
                        // differing only in letter case yields -1.
                        if ("paydiant:payment-account-management.networktype#PayPal" == card.paymentAccountData.paymentNetworkTypeUri)
                            R.drawable.ic_card_paypal
                        else
                            -1
                    else
                        CardIcons.getIconRes(card.cardType)
                // A negative value means no icon, and then the card type is not shown either.
                if (icon >= 0) {
                    view?.showCardIcon(icon)
                    view?.showCardType(card.cardType)
                }
            }
    }

    final override fun onCardDetailsClicked() {
        view?.openCardDetails()
    }

    final override fun onPaymentSettingsClicked() {
        view?.openPaymentSettings()
    }

    final override fun checkRewardsCard() {
        if (AppModules.instance == null) AppModules.instance = AppModules()
        if (AppModules.instance!!.rewardsCardHandler == null)
            view?.showAddRewardsCard()
    }

    /**
     * The prompt appears only when the toggle is on, a card exists, it is not EXPIRED, it has no
     * Fuel account type, it is supported and it is not yet linked. An EXPIRES_SOON card still
     * qualifies.
     */
    final override fun checkCardPrompt() {
        if (AppModules.instance == null) AppModules.instance = AppModules()
        if (AppModules.instance!!.featureToggles.isCardPromptEnabled())
            conversationCallbacks.getCarWash().let {
                if (it != null)
                    if (
                        it.creditCardStatus != CreditCardStatus.EXPIRED &&
                        !CardStatusHelper.hasAccountType(it, "paydiant:payment-account-management.accounttype#Fuel") &&
                        !CardStatusHelper.isUnsupported(it)
                    ) {
                        if (AppModules.instance == null) AppModules.instance = AppModules()
                        if (!AppModules.instance!!.cardRepository.isCardLinked(it))
                            view?.showCardPrompt()
                    }
            }
    }

    /**
     * The control is disabled first, so only a positive count leaves it enabled. -1 is the error
     * sentinel. Zero and any other negative show "No purchases yet", e.g. 3 enables it with "View
     * past transactions".
     */
    private fun showPastPurchasesCount(count: Int) {
        view?.setPastPurchasesEnabled(false)
        val text = when {
            count == -1 -> "Error loading past purchases"

            count > 0 -> {
                view?.setPastPurchasesEnabled(true)
                "View past transactions"
            }

            else -> "No purchases yet"
        }
        view?.showPastPurchasesText(text)
    }

    final override fun loadPastPurchases() {
        if (CrashReporter.instance == null) CrashReporter.instance = CrashReporter()
        // When the cached list holds any null entry, its last element is removed before the cached
        // size is read below.
        CrashReporter.instance!!.purchases?.apply {
            if (contains(null)) {
                this.removeAt(this.size - 1)
            }
        }
        // On reload, the view shows a loading state and waits on purchasesSubject. Otherwise the
        // cached size is shown at once, and a missing list counts as -1.
        if (conversationCallbacks.shouldReloadPurchases()) {
            view?.showPastPurchasesText("Loading past purchases")
            view?.showPastPurchasesLoading()
            view?.setPastPurchasesEnabled(false)
            if (CrashReporter.instance == null) CrashReporter.instance = CrashReporter()
            subscription.add(
                CrashReporter.instance!!.purchasesSubject
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe(
                        {
                            // A result with null data is shown like a stream error, through the -1
                            // error text.
                            if (it.data != null) {
                                view?.hidePastPurchasesLoading()
                                showPastPurchasesCount(it.data!!.size)
                            } else {
                                view?.hidePastPurchasesLoading()
                                showPastPurchasesCount(-1)
                            }
                        },
                        { onPastPurchasesError(this) }
                    )
            )
        } else {
            view?.hidePastPurchasesLoading()
            if (CrashReporter.instance == null) CrashReporter.instance = CrashReporter()
            showPastPurchasesCount(CrashReporter.instance!!.purchases?.size ?: -1)
        }
    }

    final override fun loadPaymentAccount() {
        // Runs only until CardCache marks the account loaded. The placement of subscribeOn after
        // observeOn does not matter: the fetch still runs on io and results arrive on ui.
        if (CardCache.getInstance().isPaymentAccountLoaded.not()) {
            view?.showPaymentLoading()
            subscription.add(
                conversationCallbacks.fetchPaymentAccount()
                    .observeOn(schedulerProvider.ui())
                    .subscribeOn(schedulerProvider.io())
                    .subscribe(
                        { handlePaymentResult(this, it) },
                        {
                            // On failure the loading state is cleared and the payment section
                            // shown anyway, without updating the card name.
                            view?.hidePaymentLoading()
                            view?.showPaymentAccount()
                            it.message
                        }
                    )
            )
        }
    }

    final override fun loadCarWashes() {
        // The whole method is a no-op when car washes are disabled. Otherwise: fetch, drop expired
        // entries, save the survivors, keep those owned by the user, then update the view.
        if (ViewModelHolder.getInstance().isCarWashEnabled) {
            view?.showCarWashSection()
            view?.showCarWashLoading()
            if (AppModules.instance == null) AppModules.instance = AppModules()
            // A missing repository falls to the run block below instead of subscribing.
            AppModules.instance!!.carWashRepository?.let { repository ->
                subscription.add(
                    repository.getCarWashes()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .map { list ->
                            // Keep only car washes whose expiry date is today or later
                            val validCarWashes = ArrayList<CarWashInfo>()
                            for (carWash in list) {
                                // The expiration string is reformatted from "EEE MMM dd HH:mm:ss
                                // zzz yyyy" to dd/MM/yyyy before conversion, so only the date part
                                // takes part in the comparison with today.
                                val expiryDate = DateFormatter.toTimestamp(
                                    DateFormatter.convertFormat(
                                        carWash.carWashExpirationDate,
                                        "EEE MMM dd HH:mm:ss zzz yyyy", "dd/MM/yyyy"
                                    ), "dd/MM/yyyy"
                                )
                                val currentTimeStamp = DateFormatter.getTodayTimestamp().toLong()
                                // An entry whose date cannot be converted gives a null expiry and
                                // is dropped.
                                if (expiryDate?.toLong()
                                        ?.let { expiry -> expiry >= currentTimeStamp } == true
                                )
                                    validCarWashes.add(carWash)
                            }
                            if (AppModules.instance == null) AppModules.instance = AppModules()
                            // The save happens inside map, before the ownership filter, so the
                            // stored list still includes other users' car washes. Its errors are
                            // ignored.
                            subscription.add(
                                AppModules.instance!!.carWashRepository.saveCarWashes(validCarWashes)
                                    .subscribeOn(schedulerProvider.io())
                                    .subscribe({ }, { })
                            )
                            validCarWashes
                        }
                        .flatMap { Observable.fromIterable(it) }
                        .filter { isOwnedByUser(this, it) }
                        .toList()
                        .subscribe(
                            { registeredCarWashes ->
                                view?.hideCarWashLoading()

                                // The callbacks receive the owned list before the view toggles,
                                // and receive an empty list when none match.
                                conversationCallbacks.setCarWashes(registeredCarWashes)

                                // An empty result shows the empty state; otherwise the list is
                                // shown. setHasCarWashes mirrors the choice.
                                if (registeredCarWashes.isEmpty())
                                    view?.apply {
                                        showNoCarWashes()
                                        hideCarWashList()
                                        setHasCarWashes(false)
                                    }
                                else
                                    view?.apply {
                                        hideNoCarWashes()
                                        showCarWashList()
                                        setHasCarWashes(true)
                                    }
                            },
                            { onCarWashesError(this) }
                        )
                )
            } ?: kotlin.run {
                // Without a repository the callbacks get null rather than an empty list, and the
                // view shows the empty state.
                conversationCallbacks.setCarWashes(null)
                view?.apply {
                    setHasCarWashes(false)
                    hideCarWashList()
                    hideCarWashLoading()
                    showNoCarWashes()
                }
            }
        }
    }

    final override fun openCarWashStore() {
        view?.navigateTo(
            CarWashStoreNavigator.createFragment(false, false, false, false),
            TransitionAnimation.SLIDE_RIGHT
        )
    }

    final override fun showPurchasesSummary() {
        view?.showPastPurchasesText(conversationCallbacks.getPurchasesSummary())
    }

    final override fun checkPendingNotice() {
        if (conversationCallbacks.hasPendingNotice())
            view?.showPendingNotice()
    }

    companion object {
        /**
         * Only PaymentInstruments refreshes the card name, with "No payment account added" as
         * fallback. An HttpError only clears loading, and any other Result type leaves the loading
         * indicator shown.
         */
        fun handlePaymentResult(state: ConversationState, result: Result) {
            if (result is Payload.PaymentInstruments) {
                state.view?.hidePaymentLoading()
                state.view?.showPaymentAccount()
                state.updateCardName("No payment account added")
            } else if (result is ResponseError.HttpError) {
                state.view?.hidePaymentLoading()
                state.view?.showPaymentAccount()
                result.message
            }
        }

        /**
         * Ownership is the car wash's salesforceUserId equalling the user id from the callbacks.
         */
        fun isOwnedByUser(state: ConversationState, carWash: CarWashInfo): Boolean =
            carWash.salesforceUserId == state.conversationCallbacks.getUserId()

        /**
         * Gives the same display as a result with null data: loading hidden and the error text
         * shown.
         */
        fun onPastPurchasesError(state: ConversationState) {
            state.view?.hidePastPurchasesLoading()
            state.showPastPurchasesCount(-1)
        }

        fun onPendingSnackbarReady(state: ConversationState) {
            state.view?.showPendingSnackbar()
        }

        fun onCarWashesError(state: ConversationState) {
            // Unlike the empty state, the error path clears the callbacks' list with null and
            // shows the car-wash error view.
            state.conversationCallbacks.setCarWashes(null)
            state.view?.apply {
                hideCarWashLoading()
                hideCarWashList()
                showCarWashError()
                setHasCarWashes(false)
            }
        }
    }
}

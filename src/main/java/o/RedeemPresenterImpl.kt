/*
 * Runs the payment step with points. It loads the account's payment instruments and the member's
 * points, then uses two feature flags and the redeemable dollar amount to decide what the screen
 * shows. The last points answer is cached in `points`, and redeemableDollars derives every amount
 * from it, so the redeem actions offer zero until loadRewardPoints has succeeded. A completed
 * redeem reloads the points, and making a card default reloads the payment method. Failed requests
 * are mapped by HTTP status to specific screen errors.
 */
package o

import android.content.Context
import app.FeatureFlag
import app.QantasPoints
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.model.PaymentInstrumentsDetails
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.utils.schedulers.BaseSchedulerProvider
import com.bp.mobile.bpme.mbasslibrary.model.PaymentCardDetail
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.UpdatePaymentCardRequest
import com.launchdarkly.sdk.android.LDClient
import retrofit2.HttpException
import java.util.Calendar

/**
 * The payment step with points (o/RedeemPointsFragment.kt): the account's default payment method, the member's
 * points at the rewards service and what they take off (LD `pay-with-points`: the redeem switch; LD
 * `pay-with-qantas-points`: the Qantas slices, which open the redeem page). The step's button redeems the chosen
 * amount after the member confirms it.
 */
class RedeemPresenterImpl(
    private val context: Context,
    private val screen: RedeemView,
    private val repository: RewardsRepository,
    private val schedulerProvider: BaseSchedulerProvider
) : BasePresenterImpl<RedeemView>(), RedeemPresenter {

    /**
     * The last successful points answer. It is null before the first load and after a failed one,
     * and redeemableDollars then returns 0.
     */
    private var points: QantasPoints? = null
    /**
     * Instruments from the last successful readAll. defaultAccount reads only this list, so
     * onSetCardDefaultChanged does nothing until loadPaymentMethod has filled it.
     */
    private var accounts: List<PaymentInstrumentsDetails> = emptyList()
    /**
     * Follows the redeem switch, and onViewResumed reports a payment event only while it is on.
     */
    private var redeemOn = false

    override val view: RedeemView
        get() = screen

    /**
     * A flag counts as on only when the client answers true: the default and any exception both
     * give false.
     */
    private fun flag(flag: FeatureFlag): Boolean = try {
        LDClient.get().boolVariation(flag.key, false)
    } catch (e: Exception) {
        false
    }

    /** Dollars the points may take off now: their worth, within the transaction's and the day's limits. */
    private fun redeemableDollars(): Int {
        val p = points ?: return 0
        // Whole dollars the points are worth, with pointsPerDollar below 1 treated as 1 so the
        // division never divides by zero. For example, 2500 points at 100 per dollar gives 25.
        val worth = (p.points / p.pointsPerDollar.coerceAtLeast(1)).toInt()
        // Takes the smallest of the worth, the per-transaction cap and what is left of the daily
        // cap, never below 0. For example, worth 25, cap 20, and 40 of a 50 daily limit used gives
        // min(25, 20, 10) = 10.
        return minOf(worth, p.maxPerTransaction, (p.maxPerDay - p.redeemedToday).coerceAtLeast(0))
    }

    override fun loadPaymentMethod() {
        subscription.add(PaymentApiCalls.readAll()
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                if (result is Payload.PaymentInstruments) {
                    accounts = result.response.map { it.mapToPaymentInstrumentsDetails() }
                    val account = defaultAccount()
                    screen.showPaymentMethod(account?.let { describe(it) } ?: "")
                    // The shown account is not flagged default only when no account is, because
                    // then defaultAccount falls back to the first one.
                    screen.setSetDefaultVisible(account != null && !isDefault(account))
                } else {
                    screen.showPaymentMethod("")
                }
            }, { screen.showPaymentMethod("") }))
    }

    override fun loadPaymentCards() = loadPaymentMethod()

    private fun data(account: PaymentInstrumentsDetails, key: String): String? =
        account.additionalData?.firstOrNull { it.key == key }?.value

    private fun isDefault(account: PaymentInstrumentsDetails) = data(account, "DEFAULT") == "true"

    /**
     * Returns null only for an empty list.
     */
    private fun defaultAccount(): PaymentInstrumentsDetails? = accounts.firstOrNull { isDefault(it) } ?: accounts.firstOrNull()

    /** "Expired" after the card's month, "Expires soon" in it, else the card's last four digits. */
    private fun describe(account: PaymentInstrumentsDetails): String {
        val expiry = data(account, "EXPIRY_DATE")?.split("/")
        if (expiry != null && expiry.size == 2) {
            val month = expiry[0].toIntOrNull()
            // Accepts "MM/YY" or "MM/YYYY"; a two-digit year becomes 20YY.
            val year = expiry[1].toIntOrNull()?.let { if (it < 100) 2000 + it else it }
            if (month != null && year != null) {
                val now = Calendar.getInstance()
                // Calendar.MONTH is 0-based, hence the +1, so both dates count months the same
                // way. A card dated 03/25 gives 2025*12+3 = 24303, and in April 2025 the current
                // count is 24304, so the card reads "Expired".
                val current = now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH) + 1
                val last = year * 12 + month
                if (last < current) return "Expired"
                if (last == current) return "Expires soon"
            }
        }
        // A malformed expiry falls through to here. Without LAST_FOUR, only the dots are shown.
        return "•••• " + (data(account, "LAST_FOUR") ?: "")
    }

    override fun loadRewardPoints() {
        screen.showLoading(true)
        subscription.add(repository.points()
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ answer ->
                screen.showLoading(false)
                points = answer
                screen.resetPaymentState()
                screen.setDisclaimerVisible(flag(FeatureFlag.BpRewardsFlag))
                // With the Qantas flag on, the slices replace the redeem switch, and they are
                // shown only when at least one dollar is redeemable.
                if (flag(FeatureFlag.PayWithQantasPoints)) {
                    if (redeemableDollars() < 1) screen.showQantasUnavailable() else screen.showQantasSlices()
                } else {
                    // The switch layout needs the rewards flag and a positive amount. The value
                    // reads like "$10".
                    screen.showPointsLayout(flag(FeatureFlag.BpRewardsFlag) && redeemableDollars() > 0)
                    screen.setRedeemValue("$" + redeemableDollars())
                }
            }, { error ->
                screen.showLoading(false)
                points = null
                // Only an HttpException carries a code. Any other error, like any unlisted status,
                // gets the generic error.
                when ((error as? HttpException)?.code()) {
                    403 -> screen.showRegionUnavailableError()
                    404 -> screen.showNoPointsError()
                    else -> screen.showGenericError()
                }
            }))
    }

    override fun reload() {
        loadPaymentMethod()
        loadRewardPoints()
    }

    /**
     * The raw point count, or "0" without an answer.
     */
    override fun getAvailablePoints(): String = (points?.points ?: 0L).toString()

    override fun onRedeemSwitchChanged(isChecked: Boolean) {
        redeemOn = isChecked
    }

    /** The step's button with points chosen: the member confirms the amount first. */
    override fun redeemQantasPoints() {
        val amount = redeemableDollars()
        if (amount < 1) {
            screen.showQantasUnavailable()
            return
        }
        // Without points the total falls back to the amount, but amount is then 0 and this line is
        // not reached.
        screen.showRedeemConfirmation(points?.maxPerTransaction ?: amount, amount)
    }

    override fun confirmRedeem() {
        // Recomputed from the cached points at confirm time rather than taken from the
        // confirmation.
        val amount = redeemableDollars()
        screen.showLoading(true)
        // The close button stays disabled while the request runs and is re-enabled on both
        // outcomes.
        screen.setCloseButtonEnabled(false)
        subscription.add(repository.redeem(amount)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({
                screen.showLoading(false)
                screen.setCloseButtonEnabled(true)
                screen.trackRedeemEvent(context)
                screen.showAlert(R.string.redeem_complete, R.string.redeem_explanation)
                // Reloads so that the new balance and daily total feed redeemableDollars.
                loadRewardPoints()
            }, { error ->
                screen.showLoading(false)
                screen.setCloseButtonEnabled(true)
                // A 409 status shows the not-enough-points alert; every other failure shows a
                // toast.
                if ((error as? HttpException)?.code() == 409) {
                    screen.showAlert(R.string.redeem_confirm, R.string.redeem_not_enough_points)
                } else {
                    screen.showErrorToast()
                }
            }))
    }

    override fun onQantasPointsClicked() = CashbackFlow().start()

    override fun onPaymentMethodClicked() = screen.openCardConfirmation()

    /** Makes the shown card the account's default at the wallet service. */
    override fun onSetCardDefaultChanged(isChecked: Boolean) {
        // Nothing is sent without a loaded account or when the box is unchecked.
        val account = defaultAccount() ?: return
        if (!isChecked) return
        val request = UpdatePaymentCardRequest().apply {
            cardDetails = listOf(PaymentCardDetail().apply { key = "DEFAULT"; value = "true" })
        }
        // The card id is the last path segment of the account's URI. On success the reload finds
        // this card as default and hides the set-default option.
        subscription.add(PaymentApiCalls.updatePaymentCard(account.accountUri.substringAfterLast('/'), request)
            .subscribeOn(schedulerProvider.io()).observeOn(schedulerProvider.ui())
            .subscribe({ result ->
                if (result is Payload.PaymentCardUpdated) loadPaymentMethod() else screen.showErrorToast()
            }, { screen.showErrorToast() }))
    }

    override fun onViewResumed() {
        screen.initTaskDispatcher()
        if (redeemOn) screen.trackPaymentEvent(context)
    }

    /** The points info's other button: help. */
    override fun onPointsInfoDismissed() = screen.openContactUs()
}

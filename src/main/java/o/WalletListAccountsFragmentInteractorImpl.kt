/*
 * Account interactor that extends the account-details base with card-token saving, wallet saving
 * and account fetching. Each of these calls creates the shared WalletTokenStore or
 * AccountsApiClient instance if there is none yet, then delegates to it. Convergence is reported
 * by checking a feature flag on every read.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.mbasslibrary.model.Result
import io.reactivex.Single

class WalletListAccountsFragmentInteractorImpl(context: Context) :
    AccountDetailsFragmentInteractorImpl(context), AccountListFragmentInteractor {
    /**
     * Not cached, so a change to the flag shows on the next read.
     */
    override val isConvergenceEnabled: Boolean
        get() = FeatureFlags.instance
            .isEnabled(context, "bpplus-bpme-convergence")

    override fun saveCardToken(context: Context, cardToken: String) {
        // Creates the store on first use; later calls reuse the same instance.
        if (WalletTokenStore.instance == null) {
            WalletTokenStore.instance = WalletTokenStore()
        }
        WalletTokenStore.instance
            .saveCardToken(context, cardToken)
    }

    override fun saveToWallet(context: Context, sensitiveDataToken: String, cvvToken: String?) {
        if (WalletTokenStore.instance == null) {
            WalletTokenStore.instance = WalletTokenStore()
        }
        // Wallet and profile parameters are fetched fresh on each save, and a null cvvToken is
        // passed through unchanged.
        WalletTokenStore.instance.save(
            context,
            sensitiveDataToken, WalletParams.forContext(
                context
            ),
            ProfileParams.current(),
            cvvToken
        )
    }

    override fun fetchAccounts(
        paymentToken: String,
        cardId: String,
        cardType: String?
    ): Single<Result> {
        // Creates the API client on first use, then reuses it for later fetches.
        if (AccountsApiClient.instance == null) {
            AccountsApiClient.instance = AccountsApiClient()
        }
        // The API's Single is returned with no operators added, so scheduling and error handling
        // are up to the caller.
        return AccountsApiClient.instance
            .api.fetchAccounts(paymentToken, cardId, cardType)
    }

    companion object {
        val TAG = WalletListAccountsFragmentInteractorImpl::class.java.simpleName
    }
}

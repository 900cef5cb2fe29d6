package o

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.cmslibrary.ui.imagebanner.ImageBannerLayout
import java.util.Locale

/**
 * The classic home screen (o/HomeScreenFragment.kt) as the app shows it: its base draws the tiles; here the
 * presenter's store, account and rewards card calls (o/RatingDialogFragment.kt's view) become those tiles, and the
 * rewards tile gets its barcode button.
 */
class DefaultHomeScreenFragment : HomeScreenFragment() {

    private val presenter: HomeScreenPresenter
        get() = basePresenter as HomeScreenPresenter

    /** The greeting takes the text colour of the CMS's home banner behind it (ImageBannerLayout). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val greeting = view.findViewById<TextView>(R.id.greeting_text_view)
        view.findViewById<ImageBannerLayout>(R.id.home_image_banner).setOnTextColorChange { color ->
            runCatching { Color.parseColor(color) }.onSuccess { greeting.setTextColor(it) }
        }
    }

    /** A connectivity change (ConnectivityReceiver's name for it) is the base's onNetworkConnectionChanged. */
    override fun onConnectivityChanged(connected: Boolean) = onNetworkConnectionChanged(connected)

    /** The member's rewards tile, with the barcode button that showRewardsCard reveals once the card is known. */
    override fun showRewardsPointsTile() {
        super.showRewardsPointsTile()
        rewardsAdapter.getTile(4)?.view?.findViewById<ImageButton>(R.id.rewards_barcode_button)?.setOnClickListener {
            onRewardsBarcodeClick(this)
            presenter.trackBarcodeShown(System.currentTimeMillis())
        }
    }

    override fun showRewardsCard() {
        rewardsAdapter.getTile(4)?.view?.findViewById<View>(R.id.rewards_barcode_button)?.visibility = View.VISIBLE
    }

    // The store near the device: the station tile (id 0) shows pay for fuel, maps, or the site's state.

    override fun showLocationUnavailable() {
        hideStationTileLoading()
        showMapsTile()
    }

    override fun showStoreLoading() = showStationTileLoading()

    override fun hideStoreLoading() = hideStationTileLoading()

    override fun hideStoreDetails() = hidePayForFuelUnavailableTile()

    override fun showStoreNotFound() = showMapsTile()

    override fun hidePayButton() = hideStationTile()

    override fun showSiteUnavailable(offline: Boolean) = showSiteOfflineTile(offline)

    override fun hidePaymentPanel() = hidePayForFuelUnavailableTile()

    override fun showMobilePayment(pilotSite: Boolean) = showPayForFuelTile()

    override fun showMobilePaymentDisabled() = showPayForFuelUnavailableTile()

    override fun showPaymentUnavailable(messageId: Int) = setPaymentViewText(messageId)

    // The account.

    override fun showLastTransaction(transactionNumber: String, itemDescription: String?) =
        showOrderAgainTile(transactionNumber, itemDescription)

    override fun showNoRewards() = showRewardsNotEnabled()

    override fun showSignIn() = showSignInTile()

    override fun showSignedOut() = showSignInTile()

    override fun showRewardsPrompt() = showRewardsNotEnabled()

    override fun showAccountSetup() = showAddPaymentMethodTile()

    override fun hideAccountBanner() = dismissActivityBanner()

    override fun showActionRestricted() = showAlertDialog()

    override fun openAction(action: String?) = handleLink(action)

    override fun showBiometricsPrompt() = registerBiometricsWithStoredKey(this)

    // Shown on other screens of the account and region; the classic home has no place for them.

    override fun hideRegionLoading() {}

    override fun showRegion(region: Locale, name: String) {}

    override fun showConfig(config: String, externalId: String?) {}

    override fun showFeaturePrompt() {}

    override fun showAccountDetails() {}

    override fun hideAccountSetup() {}

    override fun showAccountActions() {}

    override fun showPasswordlessPrompt() {}

    override fun onPreferenceUpdated() {}

    override fun showBiometricsDetails(details: DeviceDetails) {}

    companion object {
        @JvmStatic
        fun newInstance(): DefaultHomeScreenFragment = DefaultHomeScreenFragment()
    }
}

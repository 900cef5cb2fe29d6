/*
 * Maps app deeplink URLs to actions that open the matching screen, using navigators from one
 * lazily created shared FeatureRegistry. Each enum constant pairs a url with a lambda that
 * receives a Context and the raw deeplink string. Several rewards and referral entries route
 * through runIfValid, which runs the action only when a session token exists and an optional
 * feature check passes, and otherwise opens the rewards sign-in screen. The DEEPLINK entry
 * resolves the incoming link against its own url and hands the result to LinkOpener.
 */
package o

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * The action lambda gets both the Context and the full incoming link string, but only LOYALTY,
 * HOME, UK_REWARDS_CARDS, UK_CLICK_AND_COLLECT and DEEPLINK read the context, and only DEEPLINK
 * reads the link.
 */
enum class DeeplinkDestination(
    val url: String,
    val action: ((context: Context, deeplink: String) -> Unit)
) {
    STATION_FINDER(
        url = "https://app.links.example/station-finder",
        action = { context, deeplink ->
            val stationFinderNavigator = featureRegistry().stationFinderNavigator
            with(StationFinderNavigator) {
                // The with block puts StationFinderNavigator's members in scope for this call,
                // which passes fromDeeplink = true alongside the false flag.
                stationFinderNavigator.open(false, fromDeeplink = true)
            }
        }
    ),
    ACCOUNT(
        url = "https://app.links.example/account",
        action = { context, deeplink ->
            featureRegistry().accountNavigator.openAccount(TransitionAnimation.SLIDE_RIGHT)
        }
    ),
    PAY_FOR_FUEL(
        url = "https://app.links.example/pay-for-fuel",
        action = { context, deeplink ->
            featureRegistry().payForFuelNavigator.open(false)
        }
    ),
    LOYALTY(
        url = "https://app.links.example/loyalty",
        action = { context, deeplink ->
            openLoyalty(context)
        }
    ),
    US_LOYALTY_OFFERS(
        url = "https://app.links.example/loyalty-offers",
        action = { context, deeplink ->
            if (featureRegistry().usLoyaltyNavigator != null) {
                val usLoyaltyNavigator = featureRegistry().usLoyaltyNavigator
                val animation = TransitionAnimation.NONE
            }
        }
    ),
    US_LOYALTY_HISTORY(
        url = "https://app.links.example/loyalty-history",
        action = { context, deeplink ->
            if (featureRegistry().usLoyaltyNavigator != null) {
                val usLoyaltyNavigator = featureRegistry().usLoyaltyNavigator
                val animation = TransitionAnimation.NONE
            }
        }
    ),
    HOME(
        url = "https://app.links.example/home",
        action = { context, deeplink ->
            featureRegistry().homeNavigator().openHome(context)
        }
    ),
    SETTINGS(
        url = "https://app.links.example/settings",
        action = { context, deeplink ->
            featureRegistry().accountNavigator.openSettings()
        }
    ),
    PAYMENT_METHODS(
        url = "https://app.links.example/payment-methods",
        action = { context, deeplink ->
            featureRegistry().walletNavigator.openPaymentMethods(true, false, false)
        }
    ),
    TRANSACTION_HISTORY(
        url = "https://app.links.example/transaction_history",
        action = { context, deeplink ->
            featureRegistry().walletNavigator.openTransactionHistory()
        }
    ),
    // UK specific
    UK_REWARDS_BARCODE(
        url = "https://app.links.example/rewards-barcode",
        action = { context, deeplink ->
            runIfValid(action = {
                val fragment = featureRegistry().rewardsNavigator.createRewardsBarcodeDialog()
                val dialogPresenter = featureRegistry().dialogPresenter
                val tag = fragment.javaClass.simpleName
                dialogPresenter.show(fragment, tag)
            })
        }
    ),
    /**
     * Unlike the other rewards entries, this one skips runIfValid, so it needs no session token;
     * the safe call makes it do nothing when rewardsNavigator is null.
     */
    UK_REWARDS_CARDS(
        url = "https://app.links.example/rewards-cards",
        action = { context, deeplink ->
            featureRegistry().rewardsNavigator?.openRewardsCards(context)
        }
    ),
    UK_LINK_REWARD_CARD(
        url = "https://app.links.example/link-reward-card",
        action = { context, deeplink ->
            runIfValid(action = {
                featureRegistry().rewardsNavigator.openLinkRewardCard()
            })
        }
    ),
    /**
     * The checkValue argument is evaluated before runIfValid is entered, so isReferFriendEnabled
     * is called even when there is no session token.
     */
    UK_REFER_FRIEND(
        url = "https://app.links.example/refer-friend",
        action = { context, deeplink ->
            runIfValid(
                action = {
                    val referralNavigator = featureRegistry().referralNavigator
                    val animation = TransitionAnimation.SLIDE_RIGHT
                },
                checkValue = featureRegistry().referralNavigator.isReferFriendEnabled()
            )
        }
    ),
    UK_SHARE_YOUR_POINTS(
        url = "https://app.links.example/share-your-points",
        action = { context, deeplink ->
            runIfValid(
                action = {
                    val referralNavigator = featureRegistry().referralNavigator
                    val animation = TransitionAnimation.SLIDE_RIGHT
                },
                checkValue = featureRegistry().referralNavigator.isSharePointsEnabled()
            )
        }
    ),
    UK_CLICK_AND_COLLECT(
        url = "https://app.links.example/click-and-collect",
        action = { context, deeplink ->
            showFeatureUnavailable(context)
        }
    ),
    /**
     * The trailing slash matters because this url is the base that openDeeplink resolves incoming
     * links against.
     */
    DEEPLINK(
        url = "https://app.links.example/deeplink/",
        action = { context, deeplink ->
            openDeeplink(context, deeplink)
        }
    );

    companion object {
        /**
         * Each MarketActions block is registered in turn; UK and other rewards markets both open
         * loyalty through rewardsNavigator with no transition animation.
         */
        fun openLoyalty(context: Context) {
            MarketActions.onUk {
                featureRegistry().rewardsNavigator.openLoyalty(context, TransitionAnimation.NONE)
            }
            MarketActions.onUs {
                val usLoyaltyNavigator = featureRegistry().usLoyaltyNavigator
                val animation = TransitionAnimation.NONE
            }
            MarketActions.onOtherRewardsMarket {
                featureRegistry().rewardsNavigator.openLoyalty(context, TransitionAnimation.NONE)
            }
            MarketActions.onOtherMarkets {
                val otherLoyaltyNavigator = featureRegistry().otherLoyaltyNavigator
                val animation = TransitionAnimation.NONE
            }
        }

        /**
         * Returns whatever open returns, or the AlertDialog that builder.show() creates when the
         * feature is disabled; when clickAndCollectNavigator is null the safe call skips
         * everything and returns null without showing any dialog.
         */
        fun showFeatureUnavailable(context: Context): Any? {
            return featureRegistry().clickAndCollectNavigator?.run {
                when {
                    isEnabled() -> open(context, false, TransitionAnimation.NONE)
                    else -> {
                        val builder = AlertDialog.Builder(context)
                        builder.setMessage("We're sorry! You currently don't have access to this feature. Please check back soon.")
                        // With cancelling off, back presses and outside taps leave the dialog
                        // open, so the OK button's dismissDialog listener is the only way to close
                        // it.
                        builder.setCancelable(false)
                        builder.setPositiveButton(context.getString(android.R.string.ok), dismissDialog)
                        builder.show()
                    }
                }
            }
        }

        /**
         * Runs [action] when a session token is present and [checkValue] holds,
         * otherwise sends the user to sign in.
         */
        fun runIfValid(
            action: () -> Unit,
            checkValue: Boolean = true
        ) {
            featureRegistry().run {
                when {
                    // The token is read twice. For example, token "abc" with checkValue false
                    // opens sign-in with true, while a null or empty token opens sign-in with
                    // false whatever checkValue is.
                    !session.getToken().isNullOrEmpty() && checkValue -> action.invoke()
                    else -> rewardsNavigator.openSignIn(!session.getToken().isNullOrEmpty())
                }
            }
        }

        fun openDeeplink(context: Context, deeplink: String) {
            // The raw deeplink is resolved with DEEPLINK.url as the base before being handed to
            // LinkOpener.
            LinkOpener.open(context, UrlHelper.resolve(deeplink, DEEPLINK.url))
        }

        /**
         * One listener instance is shared by every dialog built here; it dismisses the dialog
         * whichever button index it receives.
         */
        private val dismissDialog: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        }
    }
}

// Lazily creates the shared registry on first use.
private fun featureRegistry(): FeatureRegistry {
    // The check runs on every call; only the first call creates a FeatureRegistry, and later calls
    // return that same stored instance and its navigators.
    if (FeatureRegistry.instance == null) {
        FeatureRegistry.instance = FeatureRegistry()
    }
    return FeatureRegistry.instance!!
}

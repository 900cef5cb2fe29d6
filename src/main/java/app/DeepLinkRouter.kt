package app

import android.content.Intent
import android.net.Uri
import com.bp.mobile.bpme.aus.R
import o.ApplicationCompleteAction
import o.AssistantNavigator
import o.CoBrandPollHost
import o.DeeplinkDestination
import o.FeatureRegistry
import o.Message.Attachment
import o.Message.Attachment.Screen
import o.coBrandHolder
import o.pollingTask
import o.RegistrationLogAction
import o.TimedPollingAction
import o.TutorialDialogFragment

/**
 * Opens the screen of the link the app was opened with (DeepLinkForwardingActivity keeps it), once
 * the main screen shows a screen past the splash: the Assistant's page, the app link's
 * DeeplinkDestination, or the custom-scheme link's Screen. The screens that the main screen does not
 * open stay pending for the screen that opens them (their own Attachment.dispatch, as the account
 * screen does for ADD_CARD and CHATBOT).
 */
object DeepLinkRouter {

    private const val DEEP_LINK_SUB1 = "deepLinkSub1"

    /** The app link (https) waiting for the main screen. */
    private var appLink: Uri? = null

    /** The last custom-scheme link: its Screen waits in Message.Attachment, its query here. */
    private var customLink: Uri? = null

    @JvmStatic
    fun keep(link: Uri?) {
        when (link?.scheme) {
            null -> return
            "https", "http" -> appLink = link
            else -> customLink = link
        }
    }

    /** The app link's destination: its url, or the start of it for a url ending in "/"; null for an unknown link. */
    @JvmStatic
    fun destinationOf(link: String): DeeplinkDestination? {
        val path = link.substringBefore('?').substringBefore('#').trimEnd('/')
        return DeeplinkDestination.values().firstOrNull {
            if (it.url.endsWith("/")) link.startsWith(it.url) else path == it.url
        }
    }

    @JvmStatic
    fun route(activity: BaseNavigationActivity) {
        val shown = activity.supportFragmentManager.findFragmentById(R.id.nav_fragment_container)
        if (shown == null || shown is BaseSplashFragment) {
            // The start screens come first; the link opens once a screen past the splash shows.
            return
        }
        AssistantNavigator.openPending(activity)
        appLink?.let { link ->
            appLink = null
            destinationOf(link.toString())?.action?.invoke(activity, link.toString())
        }
        Attachment.dispatch(*actions(activity))
    }

    private fun actions(activity: BaseNavigationActivity): Array<Attachment.Action> {
        val link = customLink?.toString() ?: ""
        fun destination(screen: Screen, destination: DeeplinkDestination) =
            open(screen) { destination.action(activity, link) }
        return arrayOf(
            destination(Screen.HOME_SCREEN, DeeplinkDestination.HOME),
            destination(Screen.STATION_FINDER, DeeplinkDestination.STATION_FINDER),
            destination(Screen.REWARDS, DeeplinkDestination.LOYALTY),
            destination(Screen.ACCOUNT, DeeplinkDestination.ACCOUNT),
            destination(Screen.TRANSACTION_HISTORY, DeeplinkDestination.TRANSACTION_HISTORY),
            destination(Screen.REWARDS_CARDS, DeeplinkDestination.UK_REWARDS_CARDS),
            destination(Screen.REFER_A_FRIEND, DeeplinkDestination.UK_REFER_FRIEND),
            open(Screen.REGISTRATION) {
                RegistrationLogAction.invoke()
                registry().registrationNavigator.openRegistration()
            },
            open(Screen.PRE_ORDER) {
                activity.navigationView.selectedItemId = R.id.navigation_pre_order_or_station_finder
            },
            open(Screen.MORE_SECTION_SCREEN) { activity.navigationView.selectedItemId = R.id.navigation_more },
            // the rewards tab's hub holds the offers list
            open(Screen.OFFERS) { activity.navigationView.selectedItemId = R.id.navigation_rewards },
            open(Screen.STAMP_CARD) {
                if (FeatureToggles.instance.isEnabled(activity, "enable-coffee-stampcard")) {
                    BaseActivity.showFragment(
                        activity, StampCardFragment.newInstance(link), true, false, TransitionType.NONE, null
                    )
                }
            },
            open(Screen.BPRU_ENROLMENT) {
                if (!LoyaltyStatus.isEnrolled()) {
                    BaseActivity.showFragment(
                        activity, RewardsEnrolmentFragment.newInstance(), false, true, TransitionType.NONE, null
                    )
                }
            },
            open(Screen.TUTORIAL_DIALOG) {
                // The tutorial named by the link (Message.showTutorialIfNeeded sends it once per screen and user).
                TutorialDialogFragment.newInstance(customLink?.getQueryParameter(DEEP_LINK_SUB1) ?: "")
                    .show(activity.supportFragmentManager, TutorialDialogFragment.TAG)
            },
            open(Screen.FNBO_SCREEN) {
                // The co-brand card: its offer, or its decision; while the bank reviews an application, its status read each second until the decision.
                TimedPollingAction.showDialog(CoBrandPollHost(activity))
            },
            open(Screen.FNBO_APPLICATION_COMPLETE) {
                // The bank's application page returned: the application waits for the decision, read each second.
                ApplicationCompleteAction.invoke()
                coBrandHolder().pollingTask.complete()
                TimedPollingAction(CoBrandPollHost(activity)).invoke()
            },
            open(Screen.PLAY_VIDEO) {
                // The video player (o/VideoPlayerActivity.kt) plays the url the link carries; as the landing's
                // play-video action, a link without one starts nothing.
                val url = customLink?.getQueryParameter(DEEP_LINK_SUB1) ?: ""
                val video = Intent().setClassName(activity, "o.VideoPlayerActivity").putExtra("VIDEO_URL", url)
                if (url.isNotEmpty() && video.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(video)
                }
            }
        )
    }

    /** The action for [screen]: the link is taken (no longer pending), then [block] opens its screen. */
    private fun open(screen: Screen, block: () -> Unit) = Attachment.Action(screen) {
        Attachment.clearPending(screen)
        block()
    }

    private fun registry(): FeatureRegistry {
        if (FeatureRegistry.instance == null) {
            FeatureRegistry.instance = FeatureRegistry()
        }
        return FeatureRegistry.instance!!
    }
}

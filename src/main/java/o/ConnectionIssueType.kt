package o

import androidx.fragment.app.Fragment
import app.TransitionType
import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi

/**
 * What kept the signed-in session from being refreshed, as the account presenter's screens show it (the
 * connection-issue notice o/ConsentStatus.kt, the account overview's dialog): the notice's title, message and buttons.
 * An expired session can only be left; the others can be tried again (AccountPresenter.handleEvent).
 */
enum class ConnectionIssueType(
    val title: String,
    val message: String,
    val positiveButton: String,
    val negativeButton: String
) {
    TOKEN_EXPIRY("Session expired", "Your session has expired. Please sign in again.", "Sign in", "Cancel"),
    INTERNET_DOWN("No internet connection",
        "It appears you are not connected to the internet. Please make sure you are connected and try again.",
        "Try again", "Leave"),
    OTHER_SERVER_ISSUES("We're sorry", "Something went wrong. Please try again later", "Try again", "Leave"),
    GENERIC_ERROR("Error", "Sorry, something went wrong. Please try again.", "Try again", "Leave")
}

/** The notice's "try again": the presenter refreshes the session for that issue (its handleEvent). */
fun Core.onConnectionIssueAction(connectionIssueType: ConnectionIssueType) = handleEvent(connectionIssueType)

/** Shows [fragment] in the host activity, as the notice names it (BaseCommunicationApi.attachFragment). */
fun BaseCommunicationApi.changeScreen(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionType) =
    attachFragment(fragment, addToBackStack, replace, transition)

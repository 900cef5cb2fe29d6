package o

import android.view.ViewGroup
import app.CustomSnackbar
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.utils.animation.ShimmerFrameLayout
import com.bp.mobile.bpme.settingslibrary.ui.customviews.MoreItemView

/** How a screen enters (app.TransitionType), as the files of this package name it. */
typealias TransitionType = app.TransitionType

/** The main activity that shows the screens (app.BaseNavigationActivity), as the More tab names it. */
typealias HostActivity = app.BaseNavigationActivity

/** The app's message bar (app.CustomSnackbar), as the More tab names it. */
typealias BannerMessage = CustomSnackbar

/** A message bar in [parent], shown for [duration] ms, with a close icon when [showCloseIcon]; [style] is the caller's kind of message. */
@Suppress("UNUSED_PARAMETER")
fun CustomSnackbar.Companion.make(parent: ViewGroup, duration: Int, showCloseIcon: Boolean, style: Int): CustomSnackbar =
    create(parent, duration, showCloseIcon)

/** The screen name analytics reports for this screen (BaseFragment.screenName), set the way Java sets it. */
fun BaseFragment<*>.setScreenName(name: String?) {
    screenName = name
}

/** MoreItemView's properties, set the way its callers set them. */
fun MoreItemView.setOnMenuItemClick(action: (() -> Unit)?) {
    onMenuItemClick = action
}

/** The row's tap handler, given as one of the app's handler objects (kotlin.jvm.functions.Function0). */
@JvmName("setOnMenuItemHandler")
fun MoreItemView.setOnMenuItemClick(action: kotlin.jvm.functions.Function0<Unit>) {
    onMenuItemClick = { action.invoke() }
}

fun MoreItemView.setSeparatorVisible(visible: Boolean) {
    separatorVisible = visible
}

fun MoreItemView.setText(label: String) {
    text = label
}

/** Whether the owner started the shimmer (ShimmerFrameLayout.isShimmerStarted). */
var ShimmerFrameLayout.shimmerStarted: Boolean
    get() = isShimmerStarted
    set(value) {
        isShimmerStarted = value
    }


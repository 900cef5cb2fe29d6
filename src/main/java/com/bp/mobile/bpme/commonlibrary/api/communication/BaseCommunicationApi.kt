/*
 * Declares what an implementer must provide: toolbar setup, attaching fragments, progress
 * indicators, snackbar and banner state, and reactions to media item, playback, rating, queue and
 * result events. Every member is abstract except getActiveBanner, whose default reads TopBanner
 * directly, so implementers need not override it. Callers use only this interface and never a
 * concrete host.
 */
package com.bp.mobile.bpme.commonlibrary.api.communication

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.bp.mobile.bpme.aus.R
import app.TransitionType
import shared.DescriptionProvider
import shared.ItemCallback
import o.MessageCenterInteractionTypeConverter

interface BaseCommunicationApi {
    /**
     * Every parameter has a default, so it can be called with no arguments; the icon then falls
     * back to the grey menu drawable and comLayout to 0.
     */
    fun setupCustomToolbar(
        title: String? = null,
        iconResId: Int = R.drawable.ic_menu_grey,
        comLayout: Int = 0
    )

    fun onCustomActionResult(result: String)

    fun getItemTag(): String

    fun onMediaItemChanged()

    fun getMediaItemCallback(): ItemCallback

    fun getSearchResultTag(): String

    fun getDescriptionProvider(): DescriptionProvider

    fun onQueueItemUpdated()

    fun onResultReceived()

    fun onResultReceivedCallback()

    fun onVolumeInfoChanged()

    fun onPlaybackStateChanged()

    fun onPlaybackStateUpdated()

    fun onPlaybackCustomAction()

    fun onPlaybackCustomActionUpdated()

    fun onRatingChanged()

    fun onRatingUpdated()

    fun onRemoteActionTriggered()

    /**
     * Here isRerouted is typed as a TransitionType, not a Boolean; only the four-argument overload
     * takes a Boolean isRerouted.
     */
    fun attachFragment(fragment: Fragment, isRerouted: TransitionType)

    /**
     * The TransitionType comes last in this overload but second in the shorter one, so argument
     * order differs between the two.
     */
    fun attachFragment(fragment: Fragment, isRerouted: Boolean, streamAnnouncement: Boolean, currentTab: TransitionType)

    fun isFragmentAttached(fragment: Fragment): Boolean

    fun onResultReceiverReady()

    fun addOnConfigurationChangedListener()

    /**
     * The action is nullable, so an implementer must handle a button that has no click listener.
     */
    fun addActionButton(label: String, playPauseItemId: Int, iconResId: Int, action: View.OnClickListener?, styleResource: Int)

    fun handleInteraction(interactionType: MessageCenterInteractionTypeConverter)

    fun setActive(active: Boolean)

    fun isReady(): Boolean

    fun isAvailable(scheme: String): Boolean

    fun createIntent(s: String): Intent

    fun showProgress()

    fun showProgressWithGreyBackground()

    fun showProgressOnTop()

    fun showProgressOnTopWithBackground()

    fun showProgressWithBackground()

    fun showProgressWithText(text: String)

    /**
     * This is the only hide declared for the showProgress variants; the top margin has its own
     * hideProgressTopMargin.
     */
    fun hideProgress()

    fun showProgressTopMargin()

    fun hideProgressTopMargin()

    fun setSnackbarVisibility(visible: Boolean)

    /** The screen on show changed; null when a screen leaves without naming the next. */
    fun onScreenChanged(screenName: String?)

    /** The message bar the host is showing (o.TopBanner), or null. */
    fun getActiveBanner(): app.CustomSnackbar? = o.TopBanner.active
}

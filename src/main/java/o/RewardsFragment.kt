/*
 * Abstract rewards screen that shows points, a reward value and an embedded offers child fragment,
 * driven by a presenter of type P reached through basePresenter. onViewCreated binds the presenter
 * to this view and configures the shared toolbar. showContent then reveals the details and scroll
 * views, wires click handlers, starts the presenter's loads and update subscription, and places
 * the offers fragment in content_frame. The presenter calls back through RewardsScreenView methods
 * to fill in text or to replace the screen with downtime, timeout, an error dialog or navigation
 * elsewhere. Every access to AppServices.INSTANCE first creates it if it is null.
 */
package o

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.model.RewardsSectionDowntime
import com.bp.mobile.bpme.commonlibrary.utils.ScrollViewForTransparentToolbar
import o.RewardsScreenPresenter as RewardsPresenter

abstract class RewardsFragment<P : RewardsPresenter> :
    BaseDowntimeFragment<P>(), RewardsScreenView,
    View.OnClickListener {

    /**
     * Holds the fragment returned by OffersFragment.deviceType(), assigned in showContent and on
     * timeout reload; reading it before either runs throws UninitializedPropertyAccessException.
     */
    protected lateinit var deviceType: AllOffersFragment
    /**
     * Keeps showError from stacking dialogs; it is cleared only when that dialog's OK button is
     * pressed.
     */
    private var dialogShown = false

    override fun showContent() {
        super.showContent()

        requireView().findViewById<ConstraintLayout>(R.id.details_constraint_layout).visibility =
            View.VISIBLE
        requireView().findViewById<ScrollViewForTransparentToolbar>(R.id.scrollView).visibility =
            View.VISIBLE
        // Makes onPrepareOptionsMenu run again so the add and info items match the current
        // downtime setting.
        requireActivity().invalidateOptionsMenu()

        // Safe calls leave a missing view unwired; onClick reacts only to the two scan ids, so
        // clicks on card do nothing there.
        requireView().findViewById<ConstraintLayout>(R.id.card)?.setOnClickListener(this)
        requireView().findViewById<AppCompatButton>(R.id.scan_in_store)?.setOnClickListener(this)
        requireView().findViewById<AppCompatImageView>(R.id.scan_button)?.setOnClickListener(this)

        requireView().findViewById<ScrollViewForTransparentToolbar>(R.id.scrollView)?.apply {
            // Scroll distance over which the details header fades in; applyDetailsAlpha divides
            // the reported value by 255, so 255 gives full opacity.
            alphaScrollRange =
                resources.getDimensionPixelSize(R.dimen.y32dp)
            onAlphaChanged = { alpha: Int -> applyDetailsAlpha(alpha) }
        }

        // Starts unscrolled, with details hidden and the toolbar shadow shown.
        applyDetailsAlpha(0)

        basePresenter.loadRewards()
        basePresenter.loadPoints()

        if (AppServices.INSTANCE == null) AppServices.INSTANCE =
            AppServices()
        // Member data is requested only when the media session title is non-empty.
        if (AppServices.INSTANCE!!.mediaSessionState.getMediaTitle()
                .isNotEmpty()
        ) {
            basePresenter.loadMemberData()
        }

        deviceType = OffersFragment.deviceType()
        showFragment(deviceType)

        // Posted so the reset to the top runs after layout; view?. skips it if the view is
        // destroyed before the runnable executes.
        requireView().findViewById<ScrollViewForTransparentToolbar>(R.id.scrollView)
            .post {
                view?.findViewById<ScrollViewForTransparentToolbar>(R.id.scrollView)
                    ?.scrollTo(0, 0)
            }

        basePresenter.subscribeToUpdates()
        basePresenter.checkAccountStatus()
    }

    override fun showTimeout() {
        // Empties content_frame so the timeout layout becomes its only child.
        requireView().findViewById<FrameLayout>(R.id.content_frame).removeAllViews()
        val timeOutView =
            LayoutInflater.from(activity).inflate(R.layout.timeout_loading, null, false)
        timeOutView.findViewById<View>(R.id.reload_button)
            ?.setOnClickListener {
                requireView().findViewById<FrameLayout>(R.id.content_frame).removeAllViews()
                if (AppServices.INSTANCE == null) AppServices.INSTANCE =
                    AppServices()
                if (AppServices.INSTANCE!!.mediaSessionState.getMediaTitle()
                        .isNotEmpty()
                ) {
                    basePresenter.loadMemberData()
                }
                deviceType = OffersFragment.deviceType()
                showFragment(deviceType)
            }
        requireView().findViewById<FrameLayout>(R.id.content_frame).addView(timeOutView)
    }

    override fun hideDetails() {

        requireView().findViewById<ConstraintLayout>(R.id.details_constraint_layout).visibility =
            View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setScreenName("rewards_screen")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_rewards, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Required for onCreateOptionsMenu and onPrepareOptionsMenu to be called for this
        // fragment.
        setHasOptionsMenu(true)

        // Binds the presenter to this view before any of its callbacks can reach the fragment.
        basePresenter.initView(this)

        if (AppServices.INSTANCE == null) AppServices.INSTANCE =
            AppServices()
        // Resets the shared toolbar first so earlier screens' settings do not carry over, then
        // sets the menu icon and rewards logo.
        AppServices.INSTANCE!!.navigator.apply {
            resetToolbar()
            setToolbar(
                null,
                R.drawable.ic_menu_grey,
                0,
                null,
                R.drawable.ic_logo_bp_me_rewards_horizontal
            )
        }
    }

    override fun onResume() {
        super.onResume()
        if (AppServices.INSTANCE == null) AppServices.INSTANCE =
            AppServices()
        AppServices.INSTANCE!!.navigator.apply {
            setBottomNavigationVisible(true)
            selectNavigationItem(R.id.navigation_rewards)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (AppServices.INSTANCE == null) AppServices.INSTANCE =
            AppServices()
        // Both actions are hidden while downtime is enabled; enableDownTime true gives isEnabled
        // false.
        val isEnabled = !AppServices.INSTANCE!!.settings.currentConfig().enableDownTime
        menu.findItem(R.id.add_menu_item).isVisible = isEnabled
        menu.findItem(R.id.info_menu_item).isVisible = isEnabled
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.rewards_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.info_menu_item -> {
                // Records analytics for the website screens before the link is opened.
                showRewardsWebsite()
                ExternalLinks.open(
                    Uri.parse("https://loyalty.example/"), requireContext())
            }
            R.id.add_menu_item -> {
                AnalyticsTracker.logEvent(getString(R.string.analytics_add_offer_button), requireContext())
                // Sets the flag on ViewModelHolder, which is separate from this fragment's
                // dialogShown field.
                ViewModelHolder.getInstance().dialogShown = true
                if (AppServices.INSTANCE == null) AppServices.INSTANCE =
                    AppServices()
                AppServices.INSTANCE!!.navigator.navigateTo(
                    AddOfferFragment.newInstance(), true, false, TransitionAnimation.SLIDE_RIGHT
                )
            }
        }
        // Every item, including the two handled above, is also passed to the superclass, whose
        // result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the toolbar shadow and clears progress, since applyDetailsAlpha may have hidden
        // the shadow while scrolled.
        showToolbarShadow()
        hideProgress()
    }

    override fun showPoints(text: String) {
        // Skips presenter callbacks that arrive while the fragment is not added, when requireView
        // could throw.
        if (isAdded) {
            requireView().findViewById<TextView>(R.id.points_value).text = text
            requireView().findViewById<TextView>(R.id.points_value_detail).text = text
        }
    }

    override fun showValue(text: String) {
        if (isAdded) {
            // bar_value becomes visible here and is hidden again only by hideBarValue.
            requireView().findViewById<TextView>(R.id.bar_value).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.value).text = text
            requireView().findViewById<TextView>(R.id.bar_value).text = text
        }
    }

    override fun hideBarValue() {
        if (isAdded) {
            requireView().findViewById<TextView>(R.id.bar_value).visibility = View.GONE
        }
    }

    override fun showDowntime(downtime: RewardsSectionDowntime) {
        super.showDowntime(downtime)
        // Clears the offers area and destroys the presenter, hides details and scroll, then
        // refreshes the menu so onPrepareOptionsMenu can hide its actions.
        requireView().findViewById<FrameLayout>(R.id.content_frame).removeAllViews()
        basePresenter.destroy()

        requireView().findViewById<ConstraintLayout>(R.id.details_constraint_layout).visibility =
            View.GONE
        requireView().findViewById<ScrollViewForTransparentToolbar>(R.id.scrollView).visibility =
            View.GONE
        requireActivity().invalidateOptionsMenu()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.scan_button, R.id.scan_in_store -> {
                AnalyticsTracker.logEvent(
                    getString(R.string.analytics_rewards_scan_button), requireContext()
                )
                basePresenter.onScanClicked()
            }
        }
    }

    override fun showError() {
        // Not cancelable, so the dialog closes only through OK, which is the only path that resets
        // dialogShown.
        val builder =
            AlertDialog.Builder(requireActivity())
                .setMessage(getString(R.string.something_went_wrong))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    dialogShown = false
                }
        // The builder is made on every call but shown only when no dialog is open; progress is
        // hidden either way.
        if (!dialogShown) {
            dialogShown = true
            builder.show()
        }
        hideProgress()
    }

    override fun showRewardsSetup() {
        hideProgress()
        // The presenter is destroyed before leaving for the setup screen so it stops calling this
        // view.
        basePresenter.destroy()
        if (AppServices.INSTANCE == null) AppServices.INSTANCE =
            AppServices()
        AppServices.INSTANCE!!.navigator.navigateTo(
            RewardsSetupFragment.newInstance(), true, false, TransitionAnimation.SLIDE_UP
        )
    }

    override fun showAboutYou() {
        hideProgress()
        basePresenter.destroy()
        if (AppServices.INSTANCE == null) AppServices.INSTANCE =
            AppServices()
        AppServices.INSTANCE!!.navigator.navigateTo(
            AboutYouFragment.newInstance(), true, false, TransitionAnimation.SLIDE_UP
        )
    }

    override fun showRewardsDialog() {
        // The tag lookup keeps repeated requests from adding a second dialog while one is
        // attached.
        if (childFragmentManager.findFragmentByTag(
                RewardsDialogs.TAG
            ) == null) {
            val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
            RewardsDialogs.create().show(transaction,
                RewardsDialogs.TAG
            )
        }
    }

    /**
     * Throws when the fragment has no view or the layout lacks rewards_downtime.
     */
    override fun downtimeView(): View = view?.findViewById<View>(R.id.rewards_downtime)!!

    /**
     * Acts only when content_frame currently holds an OffersFragment; otherwise nothing changes.
     */
    override fun clearOffers() {
        (childFragmentManager.findFragmentById(R.id.content_frame) as? OffersFragment)?.setOffers(ArrayList())
    }

    protected fun showRewardsWebsite() {
        AnalyticsTracker.logEvent(getString(R.string.points_and_rewards), requireContext())
        // Tracks two screen views in turn, one for each screen name set just before it.
        AnalyticsTracker.setCurrentScreen("rewards_website_screen")
        AnalyticsTracker.trackScreen(requireContext())
        AnalyticsTracker.setCurrentScreen("rewards_webview_screen")
        AnalyticsTracker.trackScreen(requireContext())

    }

    private fun showFragment(fragment: Fragment) {
        val transaction: FragmentTransaction = childFragmentManager.beginTransaction()
        // Passes content_frame, the fragment, a fixed tag and 2 to read on the transaction, then
        // commits it.
        transaction.read(
            R.id.content_frame,
            fragment,
            "AllOffersFragment",
            2
        )
        transaction.commit()
    }

    private fun applyDetailsAlpha(progress: Int) {
        // Zero means unscrolled, which hides details and shows the shadow; any other value, for
        // example 128, shows details at alpha 128 / 255 ≈ 0.50 with the shadow hidden.
        when (progress) {
            0 -> {
                showToolbarShadow()
                requireView().findViewById<ConstraintLayout>(R.id.details_constraint_layout).visibility =
                    View.GONE
            }
            else -> {
                hideToolbarShadow()
                requireView().findViewById<ConstraintLayout>(R.id.details_constraint_layout).also {
                    it.visibility = View.VISIBLE
                    it.alpha = progress / 255f
                }
            }
        }
    }

    companion object {
        /**
         * Returns a RewardsScreenFragment rather than this abstract type.
         */
        @JvmStatic
        fun newInstance(): RewardsScreenFragment = RewardsScreenFragment()
    }

}

package app

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.commonlibrary.api.communication.BaseCommunicationApi
import com.bp.mobile.bpme.commonlibrary.push.PushMessagingService
import com.bp.mobile.bpme.commonlibrary.core.registry.ComponentRegistry
import com.google.android.material.bottomnavigation.BottomNavigationView
import o.ConsentSender
import o.MessageManagerFactory
import o.MoreFragment
import o.PollingScheduler
import o.ActivityHolder
import o.MessageCenterInteractionTypeConverter
import shared.DescriptionProvider
import shared.ItemCallback
import java.lang.ref.WeakReference

/**
 * The app shell: a fragment container above the bottom navigation. It is the host the screens
 * cast their activity to, holds itself as the shared current activity, and hands bottom
 * navigation selections to the registered library plug-ins.
 */
abstract class BaseNavigationActivity : BaseActivity(), NavigationHost, HostActivity, BaseCommunicationApi, Navigator, FlowHost, o.RegistrationHost,
    MessageManagerFactory, o.ToolbarHost, com.bp.mobile.bpme.commonlibrary.core.ServiceLocator.NavigationManager,
    o.NavigationHost, o.ComposerActivity, o.BackHandlerHost, RewardsEnrollmentHost {

    lateinit var navigationView: BottomNavigationView
        private set

    private lateinit var progressOverlay: View

    /** The item of the latest bottom navigation selection. */
    private var selectedMenuItem: MenuItem? = null

    private val mediaItemCallback = object : ItemCallback {}

    private val descriptionProvider = object : DescriptionProvider {}

    private var active = false

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        holdAsCurrentActivity()
        setContentView(R.layout.activity_base_navigation)
        progressOverlay = findViewById<View>(R.id.nav_progress_overlay)!!
        navigationView = findViewById<BottomNavigationView>(R.id.navigationView)!!
        setupPreOrderMenuItem(navigationView.menu.findItem(R.id.navigation_pre_order_or_station_finder))
        navigationView.setOnItemSelectedListener { item ->
            selectedMenuItem = item
            onMenuItemSelected()
            true
        }
        setupDeepLinkHandlers()
        if (savedInstanceState == null) {
            showFragment(newSplashFragment(), false, true)
            // Opened from a push notification: its deep link is taken on resume.
            PushMessagingService.onNotificationOpened(intent)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        PushMessagingService.onNotificationOpened(intent)
    }

    override fun onResume() {
        super.onResume()
        holdAsCurrentActivity()
        active = true
        PendingDeepLinks.handlePending(this)
        DeepLinkRouter.route(this)
    }

    override fun onPause() {
        active = false
        super.onPause()
    }

    private fun holdAsCurrentActivity() {
        if (ActivityHolder.instance == null) {
            ActivityHolder.instance = ActivityHolder()
        }
        ActivityHolder.instance!!.activityRef = WeakReference(this)
        o.AppComponents.getInstance().activityRef = WeakReference(this)
        o.ServiceLocator.get().currentActivity = WeakReference(this)
    }

    /** The first screen: the animated splash. */
    private fun newSplashFragment(): Fragment = BaseSplashFragment.newInstance()

    /** Hands the selected bottom navigation item to the library plug-ins until one takes it; else opens its tab. */
    open fun onMenuItemSelected() {
        val item = selectedMenuItem ?: navigationView.menu.findItem(navigationView.selectedItemId) ?: return
        for (handler in ComponentRegistry.getInstance().menuActionHandlers) {
            if (handler.onMenuItemSelected(this, item)) {
                return
            }
        }
        showTab(item.itemId)
    }

    /** The bottom navigation's own tabs: the tab's first screen on a fresh stack. */
    private fun showTab(itemId: Int) {
        val screen = when (itemId) {
            R.id.navigation_more -> MoreFragment.newInstance()
            R.id.navigation_home -> o.HomeScreens.create(this)
            R.id.navigation_pay_for_fuel -> com.bp.mobile.bpme.payforfuellibrary.ui.home.PayForFuelFragment.newInstance()
            R.id.navigation_rewards -> o.RewardsFragment.newInstance()
            // The pre-order or station finder tab: the station finder while pre-order is off (flag "enable-pre-order").
            R.id.navigation_pre_order_or_station_finder ->
                if (PreOrderConfig().isPreOrderEnabled()) return PreOrderLauncher.launch(this, navigationView.menu.findItem(itemId))
                else StationFinderFragment.newInstance()
            else -> return
        }
        resetNavigation()
        showFragment(screen, false, true)
    }

    /** Sets up the pre-order / station finder item; subclasses choose its icon. */
    open fun setupPreOrderMenuItem(widget: MenuItem) {
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onConfigurationChanged()
    }

    /** Called after the configuration changed, to lay the current screen out again. */
    open fun onConfigurationChanged() {
    }

    /** Registers what pending deep links open; subclasses add their destinations after this. */
    open fun setupDeepLinkHandlers() {
        PendingDeepLinks.clear()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return onCreatePanelMenu()
    }

    /** Whether the activity shows its options menu. */
    open fun onCreatePanelMenu(): Boolean {
        return false
    }

    // NavigationHost / HostActivity

    override fun setupForSplash() {
        navigationView.visibility = View.GONE
    }

    override fun onLoadingStarted() {
        // The splash animation is the loading indicator from here on.
        hideProgressIndicator()
    }

    /** A reset waits to run with the fragment manager's pending transactions (see [resetNavigation]). */
    private var resetPending = false

    /**
     * Clears the back stack. A screen that the reset itself closes may ask for a reset again as it goes (the landing
     * page does, in onDestroyView): that is the same reset, not one more that would also close the screen shown right
     * after it (the landing's Register resets, then shows the registration). Once the state is saved (the activity
     * going, the landing's view with it), there is nothing to reset.
     */
    override fun resetNavigation() {
        if (supportFragmentManager.isStateSaved) return
        if (resetPending) return
        resetPending = true
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Posted after the fragment manager's own run of the pending transactions: the reset is done by then.
        android.os.Handler(mainLooper).post { resetPending = false }
    }

    override fun showFragmentWithAnimation(
        fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionAnimation
    ) {
        showFragment(fragment, addToBackStack, replace, transition)
    }

    override fun showFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean) {
        showFragment(fragment, addToBackStack, replace, TransitionType.NONE)
    }

    override fun showFragment(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, transition: TransitionAnimation) {
        BaseActivity.showFragment(this, fragment, addToBackStack, replace, transition, null)
    }

    /** A feature library's screen (ServiceLocator's navigation manager): in place of the current one, on this background. */
    override fun showFragment(fragment: Fragment, addToBackStack: Boolean, backgroundRes: Int) {
        window.setBackgroundDrawableResource(backgroundRes)
        showFragment(fragment, addToBackStack, true)
    }

    override fun showBackgroundProgress() {
        showProgressWithBackground()
    }

    override fun hideProgressIndicator() {
        hideProgress()
    }

    override fun showMessage(title: String, description: String, action: (() -> Unit)?) {
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(description)
            .setCancelable(false)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                action?.invoke()
            }
            .show()
    }

    /** The start failed and the user closed the error: the app cannot go on. */
    override fun onErrorDialogDismissed() {
        finish()
    }

    /** A regular screen is showing again: bring back the bottom navigation the splash hid. */
    override fun onScreenResumed() {
        navigationView.visibility = View.VISIBLE
        // A link that came in while the splash showed opens now.
        DeepLinkRouter.route(this)
    }

    // Navigator (the sign-in screen's host)

    /** The sign-in screen's logout hook: it reports the logout's session events and restarts its flow. */
    var logoutListener: (() -> Unit)? = null
        private set

    override fun setOnLogoutListener(listener: (() -> Unit)?) {
        logoutListener = listener
    }

    /** The sign-in screen is in front again: no progress from an earlier step stays over it. */
    override fun resume() {
        hideProgressIndicator()
    }

    /**
     * The sign-in's next screen (LoginWebViewFragment's result or settings). One that does not go on the back stack starts
     * a fresh stack, as [replaceFragment] does: otherwise the landing under the login page, closed by it, resets the
     * navigation and takes the new screen with it.
     */
    override fun navigateTo(fragment: Fragment, addToBackStack: Boolean, replace: Boolean, animation: FragmentAnimation) {
        if (!addToBackStack) resetNavigation()
        showFragment(fragment, addToBackStack, replace, animation)
    }

    /** The signed-in screens show under the bottom navigation. */
    override fun prepare() {
        navigationView.visibility = View.VISIBLE
    }

    /**
     * The signed-in screen starts a fresh stack: the earlier screens go in the same step as it comes, so none of them
     * shows on the way.
     */
    override fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean) {
        resetNavigation()
        showFragment(fragment, addToBackStack, true, if (animate) TransitionType.SLIDE_RIGHT else TransitionType.NONE)
    }

    override fun onLoginViewDestroyed() {
        hideProgressIndicator()
    }

    override fun setToolbar(title: String, background: Int) {
        setTitle(title)
        supportActionBar?.setBackgroundDrawable(androidx.core.content.ContextCompat.getDrawable(this, background))
    }

    override fun refresh() {
        invalidateOptionsMenu()
    }

    // RewardsEnrollmentHost: the BPRU enrolment's success screen (app/RewardsSuccessFragment.kt) names the app bar, and
    // its OK leaves for the home screen.
    override fun showImage(title: String, image: Int) = setToolbar(title, image)

    override fun onCreate() = replaceFragment(o.HomeScreens.create(this), false, false)

    // o.NavigationHost (the receipt e-mail screen, o/EmailUpdateFragment.kt)

    override fun resetToolbar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        onNavigationClicked = null
    }

    override fun setToolbar(title: String, iconResId: Int, backgroundResId: Int) {
        setupToolbar(title, iconResId, backgroundResId)
    }

    /** The account's e-mail changed: the menu and what it shows for the user are read again. */
    override fun onEmailUpdated() {
        refresh()
    }

    override fun navigateTo(fragment: Fragment?, addToBackStack: Boolean, replace: Boolean) {
        if (fragment != null) showFragment(fragment, addToBackStack, replace)
    }

    override fun restartFlow() {
        onMenuItemSelected()
    }

    override fun onNewIntent() {
        PushMessagingService.onNotificationOpened(intent)
        PendingDeepLinks.handlePending(this)
    }

    // FlowHost (the sign-in and registration steps shown here)

    private var onNavigationClicked: (() -> Unit)? = null

    override fun showToolbar() {
        supportActionBar?.show()
    }

    override fun setupToolbar(title: String, navigationIcon: Int, background: Int) {
        setToolbar(title, background)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(navigationIcon)
        onNavigationClicked = null
    }

    override fun setOnNavigationClicked(onClick: () -> Unit) {
        onNavigationClicked = onClick
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onNavigationClicked?.invoke() ?: supportFragmentManager.popBackStack()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun hideLoading() {
        hideProgress()
    }

    override fun onEmailConfirmed() {
        supportFragmentManager.popBackStack()
    }

    // MessageManagerFactory (the settings screen's consent changes)

    override fun attach(pollingScheduler: PollingScheduler) {
        ConsentSender.send(this, pollingScheduler)
    }

    // BaseCommunicationApi

    override fun showProgress() {
        showProgressOverlay(0)
    }

    override fun showProgressWithGreyBackground() {
        showProgressOverlay(getColor(R.color.nav_progress_grey_background))
    }

    override fun showProgressOnTop() {
        showProgressOverlay(0)
        progressOverlay.bringToFront()
    }

    override fun showProgressOnTopWithBackground() {
        showProgressOverlay(getColor(R.color.nav_progress_background))
        progressOverlay.bringToFront()
    }

    override fun showProgressWithBackground() {
        showProgressOverlay(getColor(R.color.nav_progress_background))
    }

    override fun showProgressWithText(text: String) {
        showProgressOverlay(getColor(R.color.nav_progress_background))
        findViewById<View>(R.id.nav_progress)?.contentDescription = text
    }

    override fun hideProgress() {
        progressOverlay.visibility = View.GONE
    }

    override fun showProgressTopMargin() {
        setProgressTopMargin(resources.getDimensionPixelSize(R.dimen.nav_progress_top_margin))
        showProgress()
    }

    override fun hideProgressTopMargin() {
        hideProgress()
        setProgressTopMargin(0)
    }

    private fun showProgressOverlay(backgroundColor: Int) {
        progressOverlay.setBackgroundColor(backgroundColor)
        progressOverlay.visibility = View.VISIBLE
    }

    private fun setProgressTopMargin(margin: Int) {
        val params = progressOverlay.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = margin
        progressOverlay.layoutParams = params
    }

    /** The screen name analytics reports as current. */
    override fun onScreenChanged(screenName: String?) {
        AnalyticsTracker.updateCurrentScreen(screenName)
    }

    override fun setSnackbarVisibility(visible: Boolean) {
        // The shell shows no snackbar of its own.
    }

    override fun setupCustomToolbar(title: String?, iconResId: Int, comLayout: Int) {
        setTitle(title)
    }

    /** The web screens' app bar: the title and background, the navigation icon with its click (o.ToolbarHost). */
    override fun setupToolbar(title: String?, iconResId: Int, backgroundResId: Int, navigationClick: View.OnClickListener?, layoutResId: Int) {
        setupCustomToolbar(title, iconResId, layoutResId)
        findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbar)?.run {
            setBackgroundResource(backgroundResId)
            setNavigationIcon(iconResId)
            setNavigationOnClickListener(navigationClick)
        }
    }

    override fun onCustomActionResult(result: String) {
    }

    override fun getItemTag(): String {
        return supportFragmentManager.findFragmentById(R.id.nav_fragment_container)?.tag ?: ""
    }

    override fun onMediaItemChanged() {
    }

    override fun getMediaItemCallback(): ItemCallback {
        return mediaItemCallback
    }

    override fun getSearchResultTag(): String {
        return getItemTag()
    }

    override fun getDescriptionProvider(): DescriptionProvider {
        return descriptionProvider
    }

    override fun onQueueItemUpdated() {
    }

    override fun onResultReceived() {
    }

    override fun onResultReceivedCallback() {
    }

    override fun onVolumeInfoChanged() {
    }

    override fun onPlaybackStateChanged() {
    }

    override fun onPlaybackStateUpdated() {
    }

    override fun onPlaybackCustomAction() {
    }

    override fun onPlaybackCustomActionUpdated() {
    }

    override fun onRatingChanged() {
    }

    override fun onRatingUpdated() {
    }

    override fun onRemoteActionTriggered() {
    }

    override fun attachFragment(fragment: Fragment, isRerouted: TransitionType) {
        showFragment(fragment, true, true, isRerouted)
    }

    override fun attachFragment(fragment: Fragment, isRerouted: Boolean, streamAnnouncement: Boolean, currentTab: TransitionType) {
        showFragment(fragment, isRerouted, streamAnnouncement, currentTab)
    }

    override fun isFragmentAttached(fragment: Fragment): Boolean {
        return fragment.isAdded
    }

    override fun onResultReceiverReady() {
    }

    override fun addOnConfigurationChangedListener() {
    }

    override fun addActionButton(label: String, playPauseItemId: Int, iconResId: Int, action: View.OnClickListener?, styleResource: Int) {
        // The shell has no toolbar to hold action buttons.
    }

    override fun handleInteraction(interactionType: MessageCenterInteractionTypeConverter) {
        interactionType.execute()
    }

    private var screenBackCallback: androidx.activity.OnBackPressedCallback? = null

    /** A screen takes the back press (the coffee club page): [handler] runs until the screen gives it back (null). */
    override fun setBackHandler(handler: MessageCenterInteractionTypeConverter?) {
        screenBackCallback?.remove()
        screenBackCallback = handler?.let {
            object : androidx.activity.OnBackPressedCallback(true) {
                override fun handleOnBackPressed() = it.execute()
            }.also { callback -> onBackPressedDispatcher.addCallback(this, callback) }
        }
    }

    override fun setActive(active: Boolean) {
        this.active = active
    }

    override fun isReady(): Boolean {
        return active
    }

    override fun isAvailable(scheme: String): Boolean {
        return createIntent(scheme).resolveActivity(packageManager) != null
    }

    override fun createIntent(s: String): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse(s))
    }
}

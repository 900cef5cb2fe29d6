/*
 * Builds startup tasks and the landing screen. ContextStartupTaskFactory hands out a
 * ContextStartupTask that initializes RuntimeSupport with the stored context, while
 * NoOpStartupTask reports success without doing any work. BaseLandingFragment binds its buttons to
 * small listener classes that call companion functions, which wrap each action in
 * doIfHasInternetConnectivity and then call the fragment's private navigation methods. The sign-in
 * and URL paths first clear session cookies and open the URL from OpenUrlCallback once removal
 * finishes. The social-login flag listener is added in onStart, removed in onStop and fired once
 * more in every onResume.
 */
package app

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.cmslibrary.ui.tutorial.TutorialLayout
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventButton
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeUtils
import com.bp.mobile.bpme.commonlibrary.utils.adobe.CommonAdobeUtils
import o.PendingText

/**
 * Each create call returns a new task bound to the same context given to the factory.
 */
class ContextStartupTaskFactory(private val context: Context) : StartupTaskFactory {

    override fun create(): StartupTask {
        return ContextStartupTask(context)
    }
}

class NoOpStartupTask : StartupTask {

    /**
     * Reports success straight away with no side effects.
     */
    override fun run(): Boolean {
        return true
    }
}

class ContextStartupTask(private val context: Context) : StartupTask {

    /**
     * Initializes RuntimeSupport with the context and always reports true, so a failure can only
     * surface as an exception from initialize.
     */
    override fun run(): Boolean {
        RuntimeSupport.initialize(context)
        return true
    }
}

/**
 * Landing screen offering sign in, registration, station finder and social login entry points
 */
abstract class BaseLandingFragment :
    BaseFragment<BasePresenter>(),
    LandingView {
    /**
     * Set in onAttach from the host activity, so reading it, or currentComposer, before attachment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var composer: HostActivity
    /**
     * Registered as a field initializer so the launcher exists before the fragment is created, as
     * AndroidX requires; the result goes to onPermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        PermissionContracts.SinglePermissionRequest()
    ) { isGranted: Boolean -> onPermissionResult(isGranted) }

    /**
     * Returns a new presenter, with its own repository and the shared scheduler provider, on every
     * call.
     */
    override fun getPresenter(): BasePresenter {
        return LandingPresenterImpl(
            requireContext(),
            LandingRepositoryImpl(requireContext()),
            SchedulerProvider.getInstance()
        )
    }

    protected val currentComposer: HostActivity
        get() = composer

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.landing_page_fragment, container, false)
    }

    /**
     * Method used for on attach
     *
     * @param context Context object
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the hosting activity does not implement
        // HostActivity.
        composer = context as HostActivity
        screenName = "landing_screen"
        // Actions run when the matching button scheme is triggered
        ButtonSchemes.setSchemes(
            ButtonSchemes.ButtonScheme(ButtonSchemes.ButtonSchemeType.STATION_FINDER, {
                ButtonSchemes.trackSchemeTriggered(ButtonSchemes.ButtonSchemeType.STATION_FINDER)
                openStationFinderWhenOnline()
            }),
            ButtonSchemes.ButtonScheme(ButtonSchemes.ButtonSchemeType.REGISTRATION, {
                ButtonSchemes.trackSchemeTriggered(ButtonSchemes.ButtonSchemeType.REGISTRATION)
                doIfHasInternetConnectivity {
                    showRegistration()
                }
            }),
            ButtonSchemes.ButtonScheme(ButtonSchemes.ButtonSchemeType.ADD_CARD, {
                if (!ButtonSchemes.isHomePageSelected()) {
                    doIfHasInternetConnectivity {
                        openSignInPage()
                    }
                }
            }),
            ButtonSchemes.ButtonScheme(ButtonSchemes.ButtonSchemeType.HOME_SCREEN, {
                if (!ButtonSchemes.isHomePageSelected()) {
                    doIfHasInternetConnectivity {
                        openSignInPage()
                    }
                }
            }),
            ButtonSchemes.ButtonScheme(ButtonSchemes.ButtonSchemeType.PLAY_VIDEO, {
                // The factory is shared through a static field and created on first use. The same
                // null check appears in updateMenu and onViewCreated.
                if (ActionButtonsFactory.sActionButtonsFactory == null) {
                    ActionButtonsFactory.sActionButtonsFactory = ActionButtonsFactory()
                }
                val factory = ActionButtonsFactory.sActionButtonsFactory!!
                // Read before trackSchemeTriggered runs; an empty value starts no activity.
                val videoUrl = PendingText.take()
                ButtonSchemes.trackSchemeTriggered(ButtonSchemes.ButtonSchemeType.PLAY_VIDEO)
                if (videoUrl.isNotEmpty()) {
                    // The factory's intent factory builds the intent from the taken URL, and this
                    // fragment starts it.
                    val intentFactory = factory.intentFactory
                    val context = requireContext()
                    startActivity(intentFactory.createIntent(context, videoUrl))
                }
            }),
            ButtonSchemes.ButtonScheme(ButtonSchemes.ButtonSchemeType.CLOSEST_STATION, {
                ButtonSchemes.trackSchemeTriggered(ButtonSchemes.ButtonSchemeType.CLOSEST_STATION)
                // The mode is set before connectivity is checked, so it stays set even when the
                // station finder does not open.
                StationSearch.setMode(StationSearch.Mode.Closest)
                openStationFinderWhenOnline()
            })
        )
    }

    /**
     * Resets the host navigation, then shows the shared factory's menu with a slide-right
     * transition. It is reached from the permission result and from showStationFinder.
     */
    private fun updateMenu() {
        composer.resetNavigation()
        if (ActionButtonsFactory.sActionButtonsFactory == null) {
            ActionButtonsFactory.sActionButtonsFactory = ActionButtonsFactory()
        }
        ActionButtonsFactory.sActionButtonsFactory!!.menu.show(false, TransitionAnimation.SLIDE_RIGHT)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 11 with a granted first result goes on. An interrupted request gives
        // empty arrays, and the isNotEmpty check covers that case.
        if (requestCode == 11 && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            updateMenu()
            // The tracker singleton is created on first use and then started with the current
            // activity.
            if (null == LocationTracker.instance) {
                LocationTracker.instance = LocationTracker()
            }
            LocationTracker.instance!!.start(activity)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (basePresenter as LandingPresenter).initView(this)
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older versions this
        // method neither requests it nor registers the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When the system says a rationale should be shown, nothing is launched and the
                // device is not registered here.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS, null)
                }
            } else {
                // The permission is already granted, so the device is registered directly, without
                // the launcher.
                val adobeUtils: CommonAdobeUtils = AdobeUtils()
                adobeUtils.registerDevice(requireContext())
            }
        }
        val tutorialLayout = requireView().findViewById<TutorialLayout>(R.id.tutorial_layout)
        val arguments = arguments
        // getBoolean defaults to false, so a missing bundle or key turns the tutorial animation
        // off.
        val shouldRunAnimations = arguments != null && arguments.getBoolean(
            "LANDING_PAGE_ANIMATION_KEY_2"
        )
        tutorialLayout.withAnimation = shouldRunAnimations
        // The tutorial layout gets this fragment's child fragment manager rather than the
        // activity's.
        requireView().findViewById<TutorialLayout>(R.id.tutorial_layout)
            .fragmentManager = childFragmentManager
        requireView().findViewById<AppCenterEventButton>(R.id.btn_register).setOnClickListener(
            RegisterClick(this)
        )
        requireView().findViewById<AppCenterEventButton>(R.id.btn_sign_in).setOnClickListener(
            SignInClick(this)
        )
        val stationFinderEventButton =
            requireView().findViewById<AppCenterEventButton>(R.id.btn_station_finder)
        stationFinderEventButton.setOnClickListener(StationFinderClick(this))
        if (ActionButtonsFactory.sActionButtonsFactory == null) {
            ActionButtonsFactory.sActionButtonsFactory = ActionButtonsFactory()
        }
        // The label depends on whether the shared menu reports itself registered.
        stationFinderEventButton.setText(
            getString(
                if (ActionButtonsFactory.sActionButtonsFactory!!.menu.isRegistered()) R.string.landing_station_finder_button_registered else R.string.landing_station_finder_button_unregistered
            )
        )
        val arguments1 = arguments
        if (arguments1 != null && arguments1.getBoolean(
                "LANDING_PAGE_ANIMATION_KEY_1",
                false
            )
        ) {
            // Fades the bottom frame from transparent to opaque over 2000 ms.
            val alphaAnimation = AlphaAnimation(0f, 1f)
            alphaAnimation.duration = 2000
            val linearLayout = requireView().findViewById<LinearLayout>(R.id.bottom_frame_content)
            linearLayout.animation = alphaAnimation
            // Removing the key makes the fade run once per arguments bundle; a later view
            // recreation finds the key gone and skips it.
            requireArguments().remove("LANDING_PAGE_ANIMATION_KEY_1")
        }
        requireView().findViewById<AppCenterEventButton>(R.id.imgview_google).setOnClickListener(
            GoogleSignInClick(this)
        )
        requireView().findViewById<AppCenterEventButton>(R.id.imgview_facebook)
            .setOnClickListener(FacebookSignInClick(this))
    }

    override fun onStop() {
        super.onStop()
        // Tells the screen-change listener, if one is set, that no screen is current.
        screenChangeListener?.onScreenChanged(null)
        // Removes the presenter's listener under the same key that onStart used, so the listener
        // is registered only while the fragment is started.
        val listener = (basePresenter as LandingPresenter).getSocialLoginsListener()
        FeatureFlagClient.getInstance()
            .flags
            .removeListener("enable-social-logins", listener)
    }

    override fun onStart() {
        super.onStart()
        val listener = (basePresenter as LandingPresenter).getSocialLoginsListener()
        FeatureFlagClient.getInstance()
            .flags
            .addListener("enable-social-logins", listener)
    }

    override fun onResume() {
        super.onResume()
        composer.onScreenResumed()
        hideKeyboard()
        (basePresenter as LandingPresenter).getSocialLoginsListener()
            .onFlagUpdated("enable-social-logins")
        // Tracks the screen after 1000 ms, and only if the fragment is still visible then, so a
        // screen left within that second is not recorded.
        Handler().postDelayed({
            if (this.isVisible) {
                ScreenTracker.track("landing_screen", requireContext())
            }
        }, 1000)
    }

    override fun showFacebookButton(isVisible: Boolean) {
        // GONE removes the button from the layout, and disabling it keeps a hidden button from
        // taking clicks.
        requireView().findViewById<AppCenterEventButton>(R.id.imgview_facebook)
            .setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        requireView().findViewById<AppCenterEventButton>(R.id.imgview_facebook)
            .setEnabled(isVisible)
    }

    override fun showGoogleButton(isVisible: Boolean) {
        requireView().findViewById<AppCenterEventButton>(R.id.imgview_google)
            .setVisibility(if (isVisible) View.VISIBLE else View.GONE)
        requireView().findViewById<AppCenterEventButton>(R.id.imgview_google)
            .setEnabled(isVisible)
    }

    override fun showContinueButton(isVisible: Boolean) {
        // INVISIBLE, unlike the social buttons' GONE, keeps the continue text's space in the
        // layout.
        requireView().findViewById<TextView>(R.id.txtview_continue)
            .setVisibility(if (isVisible) View.VISIBLE else View.INVISIBLE)
    }

    override fun sendAppCenterEvent() {}

    override fun onDestroyView() {
        super.onDestroyView()
        composer.resetNavigation()
    }

    /**
     * Clears the session cookies and opens the given url afterwards
     */
    override fun clearCookies(url: String) {
        // Cookie removal is asynchronous. The URL opens from the callback after removal finishes,
        // whatever its Boolean result.
        val cookies = CookieManager.getInstance()
        val callback = OpenUrlCallback(url, this)
        cookies.removeSessionCookies(callback)
    }

    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            val adobeUtils: CommonAdobeUtils = AdobeUtils()
            adobeUtils.registerDevice(requireContext())
        }
    }

    /**
     * Clears the session cookies and opens the sign in page
     */
    private fun openSignInPage() {
        // LandingNavigation is told only when the fragment is attached to an activity; the cookie
        // clearing and URL opening happen either way.
        val activity = activity
        if (null != activity) {
            LandingNavigation.onNavigate(activity)
        }
        val configurationUrl = SignInUrlProvider.getSignInUrl()
        val cookies = CookieManager.getInstance()
        cookies.removeSessionCookies(
            OpenUrlCallback(
                configurationUrl,
                this
            )
        )
    }

    /**
     * Updates the menu once the location permission check allows it
     */
    private fun showStationFinder() {
        val activity = activity
        if (null != activity) {
            LandingNavigation.onNavigate(activity)
        }
        // prepare runs before isReady is checked. When isReady is false, this method does nothing
        // more.
        LocationPermission.prepare()
        if (LocationPermission.isReady(this)) {
            updateMenu()
        }
    }

    private fun showRegistration() {
        val activity = activity
        if (null != activity) {
            LandingNavigation.onNavigate(activity)
        }
        // The as? cast means a missing or non-HostActivity activity skips the transaction instead
        // of throwing.
        val composer = this.activity as? HostActivity
        if (null != composer) {
            composer.resetNavigation()
            composer.showFragment(
                LandingNavigation.createRegistrationFragment(),
                true,
                false,
                TransitionAnimation.SLIDE_RIGHT
            )
        }
    }

    /**
     * Same path as the companion's openStationFinder, used by the scheme actions inside the
     * fragment.
     */
    private fun openStationFinderWhenOnline() {
        doIfHasInternetConnectivity {
            showStationFinder()
        }
    }

    companion object {
        private val TAG: String = javaClass.simpleName

        fun newInstance(): LandingFragment {
            return LandingFragment()
        }

        /**
         * Method used to handle the station finder button
         */
        @JvmStatic
        fun openStationFinder(analytics: BaseLandingFragment) {
            // Companion functions can reach the fragment's private methods, which lets the
            // standalone click listener classes start these flows.
            analytics.doIfHasInternetConnectivity {
                analytics.showStationFinder()
            }
        }

        /**
         * Method used to start the Google login
         */
        @JvmStatic
        fun startGoogleLogin(analytics: BaseLandingFragment) {
            // The social-login flag is set to true only after connectivity passes. Registration
            // and sign-in reset it to false before the check, even when offline.
            analytics.doIfHasInternetConnectivity {
                (analytics.basePresenter as LandingPresenter).setSocialLogin(true)
                (analytics.basePresenter as LandingPresenter).loginWith(SocialLogin.Google)
            }
        }

        /**
         * Method used to start the registration flow
         */
        @JvmStatic
        fun startRegistration(analytics: BaseLandingFragment) {
            (analytics.basePresenter as LandingPresenter).setSocialLogin(false)
            // The flag is already false at this point even if the connectivity check stops the
            // registration.
            analytics.doIfHasInternetConnectivity {
                analytics.showRegistration()
            }
        }

        /**
         * Method used to start the regular sign in
         */
        @JvmStatic
        fun startSignIn(analytics: BaseLandingFragment) {
            (analytics.basePresenter as LandingPresenter).setSocialLogin(false)
            // Sign-in opens through openSignInPage, which clears session cookies before loading
            // the URL.
            analytics.doIfHasInternetConnectivity {
                analytics.openSignInPage()
            }
        }

        @JvmStatic
        fun openUri(uri: String, analytics: BaseLandingFragment) {
            // requireContext throws IllegalStateException if the fragment is detached when the
            // asynchronous cookie callback calls this.
            val myUri = Uri.parse(uri)
            UriOpener.open(myUri, analytics.requireContext())
        }

        /**
         * Method used to start the Facebook login
         */
        @JvmStatic
        fun startFacebookLogin(analytics: BaseLandingFragment) {
            analytics.doIfHasInternetConnectivity {
                (analytics.basePresenter as LandingPresenter).setSocialLogin(true)
                (analytics.basePresenter as LandingPresenter).loginWith(SocialLogin.Facebook)
            }
        }
    }
}

/**
 * Each listener keeps the fragment and forwards clicks to a companion function; the clicked view
 * is ignored.
 */
class SignInClick(private val analytics: BaseLandingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        BaseLandingFragment.startSignIn(analytics)
    }
}

class StationFinderClick(private val analytics: BaseLandingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Connectivity checking and navigation happen inside openStationFinder, not here.
        BaseLandingFragment.openStationFinder(analytics)
    }
}

class FacebookSignInClick(private val analytics: BaseLandingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The Facebook flow sets the social flag and starts the login only after connectivity
        // passes.
        BaseLandingFragment.startFacebookLogin(analytics)
    }
}

class OpenUrlCallback(
    private val configurationUrl: String,
    private val analytics: BaseLandingFragment
) : ValueCallback<Boolean> {
    /**
     * The Boolean from cookie removal is ignored; the URL opens whether or not any cookies were
     * removed.
     */
    override fun onReceiveValue(aBoolean: Boolean?) {
        BaseLandingFragment.openUri(configurationUrl, analytics)
    }
}

internal class ComposerStartAction(
    private val analytics: BaseLandingFragment
) : () -> Unit {
    /**
     * Calling the object as a function runs openRegistration.
     */
    override fun invoke() {
        openRegistration()
    }

    fun openRegistration() {
        // The nullable cast skips the transaction when the fragment is detached, but throws
        // ClassCastException if the activity is not a HostActivity.
        val composerInterface = analytics.activity as HostActivity?
        if (null != composerInterface) {
            composerInterface.showFragment(
                DestinationFragment.newInstance(),
                true,
                false,
                TransitionAnimation.SLIDE_RIGHT
            )
        }
    }
}

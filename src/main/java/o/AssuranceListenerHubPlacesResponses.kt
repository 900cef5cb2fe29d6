/*
 * Abstract landing fragment that inflates the landing layout and wires its get-started and
 * store-finder buttons, plus a set of action-menu entries, to either a login flow or a location
 * flow, each wrapped in an internet check. onAttach must run first: it casts the host context to
 * LandingListener and registers the menu actions, so every later callback can use landingListener.
 * The login path puts the get-started button into its loading state, clears session data and
 * cookies, then starts login with a LoginCallback that holds this fragment. The location path
 * resets the session and asks for location permissions through one result launcher, which also
 * handles the notification request made in onViewCreated; granting fine location opens the station
 * finder and starts location updates. The status bar is grey while resumed and white again once
 * the view is destroyed or the finder opens.
 */
package o

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.webkit.CookieManager
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat.checkSelfPermission
import app.LandingRepositoryImpl
import com.bp.mobile.bpme.aus.R
import com.bp.mobile.bpme.cmslibrary.ui.tutorial.TutorialLayout
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.custom.CustomLoadingButton
import com.bp.mobile.bpme.commonlibrary.ui.widget.AppCenterEventMaterialButton
import com.bp.mobile.bpme.commonlibrary.utils.adobe.AdobeUtils

abstract class AssuranceListenerHubPlacesResponses: BaseFragment<BasePresenter>(), AssurancePluginFakeEventGenerator {
    /**
     * Builds a new presenter from the attached context, which requireContext() demands, a
     * LandingRepositoryImpl and the shared scheduler; onViewCreated later casts basePresenter to
     * AssurancePluginManager, which throws at runtime if the presenter is not of that type.
     */
    override fun getPresenter(): BasePresenter {
        return AssurancePluginScreenshot(
            requireContext(),
            LandingRepositoryImpl(requireContext()),
            SchedulerProvider.getInstance()
        )
    }

    /**
     * Assigned in onAttach from the host context, so reading it before attach throws
     * UninitializedPropertyAccessException; the protected setter lets subclasses replace it.
     */
    lateinit var landingListener: LandingListener
        protected set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_landing, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement LandingListener, otherwise this cast throws
        // ClassCastException during attach.
        landingListener = context as LandingListener

        screenName = "landing_screen"

        // The menu actions are registered at attach time and capture this fragment, but their
        // lambdas reach requireView() through the login path, which throws if no view exists yet.
        buildActions()

        landingListener.onLandingShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (basePresenter as AssurancePluginManager).initView(this)


        // The notification permission is only requested at runtime on Android 13 and above; on
        // older versions this block neither requests it nor registers the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // When a rationale is due, nothing is requested and the device is not registered
                // until a later grant.
                if (!shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                    // The result arrives in the shared requestPermissions callback, where a
                    // granted POST_NOTIFICATIONS leads to device registration.
                    requestPermissions.launch(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
                }
            } else {
                AdobeUtils().registerDevice(requireContext())
            }
        }

        val tutorialLayout = requireView().findViewById<TutorialLayout>(R.id.tutorial_layout)
        // The tutorial animates only when the argument is exactly true; missing arguments or a
        // missing key both give false.
        tutorialLayout.setWithAnimation(
            arguments?.getBoolean("LANDING_PAGE_ANIMATION_KEY_2") == true
        )
        requireView().findViewById<TutorialLayout>(R.id.tutorial_layout).setFragmentManager(
            childFragmentManager
        )
        requireView().findViewById<CustomLoadingButton>(R.id.button_get_started)
            .setOnClickListener { doIfHasInternetConnectivity { runLoginAction() } }
        requireView().findViewById<AppCenterEventMaterialButton>(R.id.button_store_finder)
            .setOnClickListener { doIfHasInternetConnectivity { runLocationAction() } }

        // FeatureProvider is created lazily with this same null check in every place that uses it.
        if (FeatureProvider.instance == null) {
            FeatureProvider.instance = FeatureProvider()
        }
        // The label depends on the station finder flag: enabled gives
        // landing_page_find_a_station_2, disabled gives landing_page_find_a_station.
        requireView().findViewById<AppCenterEventMaterialButton>(R.id.button_store_finder).setText(
            getString(
                if (FeatureProvider.instance!!.stationFinder.isEnabled())
                    R.string.landing_page_find_a_station_2
                else
                    R.string.landing_page_find_a_station
            )
        )

        val animate = arguments?.getBoolean("LANDING_PAGE_ANIMATION_KEY_1", false) ?: false

        if (animate) {
            // Fades the bottom frame from fully transparent to opaque over 2000 ms.
            val mAnimation = AlphaAnimation(0f, 1f)
            mAnimation.setDuration(2000)
            requireView().findViewById<LinearLayout>(R.id.bottom_frame_content)
                .setAnimation(mAnimation)
            // Removing the key makes the fade run once; if the view is created again with the same
            // arguments, the key now reads false.
            requireArguments().remove("LANDING_PAGE_ANIMATION_KEY_1")
        }



    }

    /**
     * Replaces the menu items with six actions. Station finder and closest station go to the
     * location flow, and registration, add card and home screen go to the login flow. Add card and
     * home screen are not tracked and do nothing while ActionMenu.isDisabled() is true.
     */
    fun buildActions() {
        ActionMenu.setItems(
            arrayOf(
                ActionMenu.Action(ActionType.STATION_FINDER) {
                    ActionMenu.trackAction(ActionType.STATION_FINDER)
                    doIfHasInternetConnectivity {
                        runLocationAction()
                    }
                },
                ActionMenu.Action(ActionType.REGISTRATION) {
                    ActionMenu.trackAction(ActionType.REGISTRATION)
                    doIfHasInternetConnectivity {
                        runLoginAction()
                    }
                },
                ActionMenu.Action(ActionType.ADD_CARD){
                    if(!ActionMenu.isDisabled()){
                        doIfHasInternetConnectivity { runLoginAction() }
                    }
                },
                ActionMenu.Action(ActionType.HOME_SCREEN){
                    if(!ActionMenu.isDisabled()){
                        doIfHasInternetConnectivity { runLoginAction() }
                    }
                },
                ActionMenu.Action(ActionType.PLAY_VIDEO){
                    if (FeatureProvider.instance == null) {
                        FeatureProvider.instance = FeatureProvider()
                    }
                    val featureProvider = FeatureProvider.instance!!
                    // An empty URL is still tracked but opens nothing; only a non-empty one starts
                    // the video intent.
                    val videoUrl = VideoConfig.getVideoUrl()
                    ActionMenu.trackAction(ActionType.PLAY_VIDEO)
                    if (videoUrl.isNotEmpty()) {
                        startActivity(
                            featureProvider.messageRepository.createVideoIntent(
                                requireContext(),
                                videoUrl
                            )
                        )
                    }
                },
                ActionMenu.Action(ActionType.CLOSEST_STATION) {
                    ActionMenu.trackAction(ActionType.CLOSEST_STATION)
                    // The entry point is set before the connectivity check, so it stays set even
                    // when no location flow follows.
                    IntegrationConfig.setEntryPoint(IntegrationConfig.EntryPoint.ClosestStation)
                    doIfHasInternetConnectivity {
                        runLocationAction()
                    }
                })
        )
    }

    /**
     * Starts the loading indicator on the get-started button; LoginCallback.onSuccess turns it off
     * again.
     */
    private fun runLoginAction() {
        requireView().findViewById<CustomLoadingButton>(R.id.button_get_started)
            .setLoading(true)

        // Session, cookies and local data are cleared before login so the attempt starts without
        // earlier state.
        clearSessionState()

        AndroidJsonObject.startLogin(
            this,
            LoginCallback(this),
            requireContext()
        )
    }

    private fun runLocationAction() {
        // The session reset is skipped when the fragment has no activity, but the permission
        // request still runs.
        activity?.let {
            AndroidJsonObject.resetSession(it)
        }
        requestPermissions()
    }

    /**
     * If either location permission has a rationale pending, the user is sent to the app settings
     * instead of the system dialog; otherwise fine and coarse are requested together.
     */
    private fun requestPermissions() {
        if (shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION) ||
            shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            openAppSettings()
        } else {
            requestPermissions.launch(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        }
    }

    /**
     * One launcher serves both the notification and the location requests, and it is created as a
     * property initializer, before the fragment is created, as registerForActivityResult requires.
     * A granted POST_NOTIFICATIONS only registers the device. Otherwise a fine-location grant
     * opens the station finder. For example, if only approximate location is granted (fine false,
     * coarse true), neither branch runs.
     */
    private val requestPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.getOrDefault(Manifest.permission.POST_NOTIFICATIONS, false)) {
                AdobeUtils().registerDevice(requireContext())
            } else {
                if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                    onPermissionGranted()

                } else if (
                    // Location denied without a rationale left to show: only the settings screen can grant it
                    permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false).not() &&
                    checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_DENIED &&
                    checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_DENIED &&
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                        .not() &&
                    shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                        .not()
                ) {
                    openAppSettings()
                }
            }
        }

    /**
     * Opens this app's details page in the system settings, using a package URI; it does nothing
     * when the fragment has no context.
     */
    private fun openAppSettings() {
        context?.let {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", requireActivity().packageName, null)
            }
            it.startActivity(intent)
        }
    }

    /**
     * Tells the listener, restores the white status bar, opens the station finder with a
     * slide-right transition, then starts location updates with the current activity, which may be
     * null.
     */
    private fun onPermissionGranted() {
        landingListener.onLocationGranted()
        resetStatusBar()
        if (FeatureProvider.instance == null) {
            FeatureProvider.instance = FeatureProvider()
        }
        FeatureProvider.instance!!.stationFinder.open(false, TransitionType.SLIDE_RIGHT)
        if (SensitiveDataKey.instance == null) {
            SensitiveDataKey.instance = SensitiveDataKey()
        }
        SensitiveDataKey.instance!!.startLocationUpdates(activity)
    }

    /**
     * resetSession uses requireContext() and throws when detached, whereas clearLocalData is
     * skipped when there is no context; the null callback means cookie removal is not waited for.
     */
    private fun clearSessionState() {
        AndroidJsonObject.resetSession(requireContext())
        CookieManager.getInstance().removeAllCookies(null)
        context?.let {
            AndroidJsonObject.clearLocalData(it)
        }
    }

    /**
     * Protected for subclasses: it clears the session state first, then shows the generic dialog.
     */
    protected fun handleError(errorMessage: String = "") {
        clearSessionState()

        showErrorDialog()
    }


    fun showErrorDialog() {
        // The dialog is only built while the fragment is added; it cannot be cancelled, so the
        // user has to press OK.
        if (isAdded) {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(activity)

            alertDialog.setTitle("Error")
            alertDialog.setMessage("Sorry, something went wrong. Please try again.")
            alertDialog.setPositiveButton(requireContext().getString(android.R.string.ok), null)
            alertDialog.setCancelable(false)
            alertDialog.show()
        }
    }

    override fun onResume() {
        super.onResume()

        // The grey status bar lasts while the fragment is shown; onDestroyView and
        // onPermissionGranted set it back to white.
        activity?.let { activity ->
            activity.window?.statusBarColor = resources.getColor(R.color.grey96, null)
        }

        landingListener.onResumed()

        hideKeyboard()

        // The screen is tracked 1000 ms later and only if the fragment is still visible then, so a
        // brief resume is not counted.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (isVisible) {
                    ScreenTracker.trackScreen(
                        "landing_screen",
                        requireContext()
                    )
                }
            },
            1000
        )
    }

    override fun onStop() {
        super.onStop()
        // Passes null to any screen-change listener once the fragment is no longer visible.
        screenChangeListener?.onScreenChanged(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        resetStatusBar()
    }

    protected fun resetStatusBar() {
        activity?.let { activity ->
            activity.window?.statusBarColor = resources.getColor(R.color.white, null)
        }
    }
    override fun sendAppCenterEvent() {
    }

    companion object {
        val TAG: String = javaClass.simpleName

        fun newInstance(): LandingFragment {
            return LandingFragment()
        }
    }
}

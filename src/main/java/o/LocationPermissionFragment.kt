/*
 * Asks for fine and coarse location permission through an Activity Result launcher and passes the
 * outcome to a Koin-supplied HomeViewModel, which is built with the host activity as its
 * parameter. If fine location is granted, the view model is told. If coarse is refused too and
 * neither permission can show a rationale, a permanent-denial handler runs. Whatever the outcome,
 * search results are then reloaded and a refresh runs in the view model's coroutine scope.
 */
package o

import android.Manifest
import android.content.ClipData
import android.content.pm.PackageManager
import android.os.Handler
import app.BaseViewModel
import app.HomeViewModel
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import o.ViewBindingFragment as BaseFragment

// Home screen fragment. It holds the screen's view model and the launcher that asks for
// location permission and passes the result on to the view model.
class LocationPermissionFragment : BaseFragment(FragmentHomeBinding::inflate), AnalyticsTrackable,
    ConnectivityReceiver.ConnectivityListener {

    /**
     * Analytics reads screenName, so reassigning that var changes the reported screen.
     */
    override val trackerScreenAction: String
        get() = screenName


    /**
     * The cast succeeds only if HomeViewModel implements AnalyticsTrackerRegister; otherwise it
     * throws ClassCastException.
     */
    override fun getAnalyticsTrackerRegister() = viewModel.value as AnalyticsTrackerRegister
    @JvmField
    var logTag: String = javaClass.simpleName
    private val requestCode = 140
    private var handler: Handler = Handler()
    /**
     * Built on first access to value, which calls requireActivity, so it must only be read while
     * the fragment is attached.
     */
    private val viewModel: Lazy<HomeViewModel> = viewModel {
        parametersOf(requireActivity())
    }
    private var screenName = "home_screen"
    private val barcodeDialog: BarcodeDialogFragment<*> = BarcodeDialogFragment.newInstance()
    private val barcodeDialogTag = "BarcodeDialogFragment"
    private var delayedRunnable = Runnable { runDelayedTask() }
    private var disposables = CompositeDisposable()
    private var isReady = false
    private var androidXClipboardData: ClipData? = null
    private var lastUpdate = false
    /**
     * registerForActivityResult must run before the fragment is created; as a property initializer
     * it runs during construction, which meets that rule.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
                // Fine takes precedence; a coarse-only grant reaches neither branch and falls
                // straight through to the reload below.
                viewModel.value.onLocationPermissionGranted()
            } else if (!permissions.getOrDefault(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    false
                )
            ) {
                // Both permissions denied and no rationale to show: the user declined for good.
                if ((ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                            == PackageManager.PERMISSION_DENIED
                            && ContextCompat.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                            == PackageManager.PERMISSION_DENIED)
                    && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                    && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_COARSE_LOCATION)
                ) {
                    onLocationPermissionPermanentlyDenied()
                }
            }
            // Runs for every result, whether granted or denied.
            val homeViewModel: BaseViewModel = viewModel.value
            homeViewModel.loadSearchResults()
            // Launched in viewModelScope, so the refresh is cancelled when the view model is
            // cleared.
            homeViewModel.viewModelScope.launch {
                homeViewModel.refresh()
            }
        }

}

package app

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import com.bp.mobile.bpme.stationfinderlibrary.ui.details.BottomSheetBehavior
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import io.reactivex.functions.Action

// The station finder's (StationFinderFragment.java) listeners.

/** The location permission's answer: granted, the position is asked for; refused, the finder says it has none. */
class LocationPermissionCallback(private val fragment: StationFinderFragment<*>) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        if (!fragment.isAdded) return
        if (result.values.any { it }) {
            fragment.basePresenter.requestUserLocation()
        } else {
            fragment.showLocationNotFound()
        }
    }
}

/** The details sheet's state: no station (6) brings back the filter button and the map's accessibility. */
class BottomSheetStateCallback(private val fragment: StationFinderFragment<*>) : BottomSheetBehavior.StateCallback() {
    override fun onStateChanged(sheet: View, state: Int) {
        if (!fragment.isAdded || fragment.filterFab == null) return
        fragment.setHeaderTextHighlighted(state == BottomSheetBehavior.STATE_EXPANDED)
        StationFinderFragment.setMapLayoutAccessibility(fragment, state == BottomSheetBehavior.STATE_NONE)
        if (state == BottomSheetBehavior.STATE_NONE) {
            fragment.showFilterFab()
        }
    }
}

/** A tap on the map beside the stations closes the station's details. */
class MapClickListener(private val fragment: StationFinderFragment<*>) : GoogleMap.OnMapClickListener {
    override fun onMapClick(position: LatLng) {
        fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_NONE)
    }
}

/** The map has drawn: stations can be picked from now on. */
class MapLoadedCallback(private val fragment: StationFinderFragment<*>) : GoogleMap.OnMapLoadedCallback {
    override fun onMapLoaded() {
        fragment.stationsReady = true
    }
}

/** The details sheet's small map: the station alone, close up. */
class DetailsMapCallback(private val fragment: StationFinderFragment<*>, private val position: LatLng) : OnMapReadyCallback {
    override fun onMapReady(map: GoogleMap) {
        if (!fragment.isAdded) return
        map.clear()
        map.addMarker(MarkerOptions().position(position))
        map.moveCamera(CameraUpdateFactory.newCameraPosition(CameraPosition.fromLatLngZoom(position, 16f)))
    }
}

/** The app bar's back: the screen before the station finder. */
class StationFinderBackListener(private val fragment: StationFinderFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.supportFragmentManager?.popBackStack()
    }
}

/** The app bar's back on a station's details: the map again, with the finder's own title. */
class StationDetailsBackListener(private val fragment: StationFinderFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_NONE)
        fragment.loadNearbyStations()
    }
}

/** The app bar's search action: the search box takes the focus. */
class SearchToolbarListener(private val fragment: StationFinderFragment<*>) : View.OnClickListener {
    override fun onClick(v: View?) {
        val search = fragment.childFragmentManager.findFragmentById(com.bp.mobile.bpme.aus.R.id.fragment_search) as? StationSearchFragment
        search?.focus()
    }
}

/** The chosen navigation app (the chooser lists Google Maps first where it is installed). */
class NavigationAppClickListener(private val fragment: StationFinderFragment<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val hasGoogleMaps = fragment.basePresenter.isNavigationAppInstalled(fragment.activity, false)
        if (hasGoogleMaps && which == 0) fragment.openGoogleMaps() else fragment.openWaze()
        dialog.dismiss()
    }
}

object NavigationChooserDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

object NoNavigationDialogDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()
}

/** No navigation app: the store's page of Google Maps. */
class InstallNavigationAppListener(private val fragment: StationFinderFragment<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps")))
    }
}

/** The location and connection dialogs' retry: the stations again around the position shown. */
class ConfirmDialogPositiveListener(private val fragment: StationFinderFragment<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = fragment.onLocationDialogPositive(dialog)
}

class ConfirmDialogNegativeListener(private val fragment: StationFinderFragment<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        fragment.hideProgress()
    }
}

/** The dialog's buttons in the screen's text colour. */
class ConfirmDialogShowListener(private val fragment: StationFinderFragment<*>, private val dialog: AlertDialog) : DialogInterface.OnShowListener {
    override fun onShow(shown: DialogInterface?) {
        val color = ThemeUtils.getColorFromAttr(android.R.attr.textColorPrimary, fragment.activity)
        dialog.getButton(Dialog.BUTTON_POSITIVE)?.setTextColor(color)
        dialog.getButton(Dialog.BUTTON_NEGATIVE)?.setTextColor(color)
    }
}

/** The stations' request ended: no progress stays over the map. */
class StationsLoadedAction(private val fragment: StationFinderFragment<*>) : Action {
    override fun run() {
        if (fragment.isAdded) fragment.hideProgress()
    }
}

/** The filter screen for the filters chosen now (BaseStationFilterFragment.newInstance). */
object StationFilterScreens {
    @JvmStatic
    fun create(filters: ArrayList<String>): StationFilterFragment = BaseStationFilterFragment.newInstance(filters)
}

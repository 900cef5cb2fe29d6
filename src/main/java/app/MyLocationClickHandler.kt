/*
 * Forwards my-location button clicks to the lambda stored in the holder's listeners and returns
 * its result, where true stops the map's default camera move.
 */
package app

import com.google.android.gms.maps.GoogleMap

class MyLocationClickHandler(
    private val exception: MapEventHolder
) : GoogleMap.OnMyLocationButtonClickListener {

    override fun onMyLocationButtonClick(): Boolean {
        return (exception.listeners.myLocationButtonClick as LambdaState).value().invoke()
    }

}

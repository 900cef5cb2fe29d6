package com.bp.mobile.bpme.payforfuellibrary.ui.home

import android.content.Context
import android.location.Location
import app.BaseThrottlePresenter
import app.PayForFuelSession
import app.PayForFuelUtils
import app.getView
import com.bp.mobile.bpme.mbasslibrary.model.store.NoStoresFoundException
import com.bp.mobile.bpme.mbasslibrary.model.store.StoreResponse
import o.ProductionSchedulerProvider

/**
 * The start screen's presenter: the position, then the nearest site (site check-in), then, for a site that takes
 * mobile payments now, its details and pumps (BaseThrottlePresenter.loadSiteDetails). With the flag
 * enable-site-online-validation, a site that is offline is not paid at in the app.
 */
class PayForFuelPresenter(context: Context, private val payForFuel: PayForFuelUtils) :
    BaseThrottlePresenter<PayForFuelView>(context, payForFuel, ProductionSchedulerProvider.getInstance()) {

    /** A new purchase: looks for the site, the device position first. */
    fun start() {
        PayForFuelSession.clear()
        getView()?.showSearching()
        requestLocation()
    }

    override fun onLocationUpdate(location: Location?) {
        super.onLocationUpdate(location)
        stopLocationUpdates()
        if (location == null) {
            onLocationUnavailable()
            return
        }
        subscription.add(payForFuel.findNearestStore(location)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(::onStore) { error ->
                if (error is NoStoresFoundException) getView()?.showNoSiteNearby() else onLocationError()
            })
    }

    override fun onLocationUnavailable() {
        super.onLocationUnavailable()
        getView()?.showLocationUnavailable()
    }

    private fun onStore(store: StoreResponse) {
        payForFuel.saveStore(store)
        if (payForFuel.isSiteOnlineValidationEnabled() && !store.isSiteOnline) {
            getView()?.showSiteOffline()
            return
        }
        PayForFuelSession.setSiteId(store.externalId)
        PayForFuelSession.setSiteName(store.name ?: "")
        loadSiteDetails()
    }
}

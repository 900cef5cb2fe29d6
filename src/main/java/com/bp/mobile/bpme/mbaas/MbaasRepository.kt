package com.bp.mobile.bpme.mbaas

import com.bp.mobile.bpme.mbaas.model.MbaasResult
import io.reactivex.Observable

/** The payments backend as the pay-for-fuel service reads it. */
object MbaasRepository {
    /**
     * Reads a transaction's events: the payments facade's `PaymentApiCalls.rtmd` (GET
     * v1/mobile-fuel-transactions/{id}/events). Until the facade (o/PaymentApiCalls.kt, helper pfacade) is in the
     * build, every read fails as a call the app cannot make.
     */
    @JvmStatic
    var eventsReader: (String) -> Observable<MbaasResult> =
        { Observable.error(IllegalStateException("the payments facade is not in the build")) }

    /** One read of a mobile fuel transaction's metadata and events. */
    fun getEvents(paydiantReferenceId: String): Observable<MbaasResult> = eventsReader(paydiantReferenceId)
}

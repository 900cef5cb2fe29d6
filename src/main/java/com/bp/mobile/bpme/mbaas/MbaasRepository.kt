package com.bp.mobile.bpme.mbaas

import com.bp.mobile.bpme.mbaas.model.MbaasResult
import io.reactivex.Observable
import o.PaymentApiCalls

/** The payments backend as the pay-for-fuel service reads it. */
object MbaasRepository {
    /** One read of a mobile fuel transaction's metadata and events (the facade's GET v1/mobile-fuel-transactions/{id}/events). */
    fun getEvents(paydiantReferenceId: String): Observable<MbaasResult> = PaymentApiCalls.rtmd(paydiantReferenceId).cast(Any::class.java)
}

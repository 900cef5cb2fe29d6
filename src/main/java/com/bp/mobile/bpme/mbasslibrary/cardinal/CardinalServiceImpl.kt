package com.bp.mobile.bpme.mbasslibrary.cardinal

import android.app.Activity
import android.content.Context
import com.bp.mobile.bpme.mbasslibrary.model.ActionCode3DS
import com.bp.mobile.bpme.mbasslibrary.model.CcaContinueResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.Result
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService
import io.reactivex.Single

/**
 * The service over Cardinal's SDK: verify sets a session up with the merchant's JWT (its consumer session id, or
 * the SDK's error), authenticate runs the issuer's challenge for a pre-authorised transaction (its outcome and the
 * JWT that Cardinal signs for the server; an SDK error without an outcome is a CCAContinueError).
 */
internal class CardinalServiceImpl : CardinalService {

    override fun verify(context: Context, jwt: String): Single<Result> = Single.create { emitter ->
        Cardinal.getInstance().init(jwt, object : CardinalInitService {
            override fun onSetupCompleted(consumerSessionId: String) {
                emitter.onSuccess(Payload.CardinalInitialised(consumerSessionId))
            }

            override fun onValidated(response: ValidateResponse, serverJwt: String?) {
                emitter.onSuccess(ResponseError.CardinalInitialisedError(response.errorNumber, response.errorDescription))
            }
        })
    }

    override fun authenticate(activity: Activity, jwt: String, transactionId: String): Single<Result> = Single.create { emitter ->
        Cardinal.getInstance().cca_continue(transactionId, jwt, activity) { _, response, serverJwt ->
            val result: Result = if (response.actionCode == CardinalActionCode.ERROR && serverJwt == null) {
                ResponseError.CCAContinueError(response.errorNumber, response.errorDescription)
            } else {
                Payload.CcaContinue(CcaContinueResponse(ActionCode3DS.valueOf(response.actionCode.name), serverJwt))
            }
            emitter.onSuccess(result)
        }
    }
}

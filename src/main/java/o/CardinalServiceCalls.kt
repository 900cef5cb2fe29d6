package o

import android.app.Activity
import android.content.Context
import com.bp.mobile.bpme.mbasslibrary.cardinal.CardinalService
import com.bp.mobile.bpme.mbasslibrary.cardinal.CardinalServiceGenerator
import io.reactivex.Single
import com.bp.mobile.bpme.mbasslibrary.model.Result

/**
 * The names PaymentApiCalls gives the Cardinal service: the generator's shared service, its set-up with the
 * merchant's JWT (lookup: verify) and its challenge for a transaction (setup(token, jwtToken): authenticate with the
 * ACS payload jwtToken for transaction token).
 */
internal fun CardinalServiceGenerator.getCardinalService(): CardinalService = cardinalService

internal fun CardinalService.lookup(context: Context, jwtToken: String): Single<Result> = verify(context, jwtToken)

internal fun CardinalService.setup(activity: Activity, token: String, jwtToken: String): Single<Result> =
    authenticate(activity, jwtToken, token)

package com.bp.mobile.bpme.mbasslibrary.cardinal

import android.app.Activity
import android.content.Context
import android.util.Base64
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import com.bp.mobile.bpme.mbasslibrary.model.Result
import io.reactivex.Single
import org.json.JSONObject

/**
 * The Cardinal (3-D Secure) service that CardinalServiceGenerator hands out. Cardinal's SDK is not in the build, so
 * verify starts the session from the server JWT alone (its ConsumerSessionId claim), and authenticate, the SDK's own
 * challenge screen, is refused: the app's challenge runs in o/CardinalWebFragment.java.
 */
internal class CardinalServiceImpl : CardinalService {

    override fun verify(context: Context, jwt: String): Single<Result> = Single.fromCallable {
        val session = try {
            val claims = JSONObject(String(Base64.decode(jwt.split(".")[1], Base64.URL_SAFE), Charsets.UTF_8))
            claims.optString("ConsumerSessionId")
        } catch (e: Exception) {
            ""
        }
        if (session.isEmpty()) ResponseError.CardinalInitialisedError(1000, "The server JWT names no Cardinal session")
        else Payload.CardinalInitialised(session)
    }

    override fun authenticate(activity: Activity, jwt: String, transactionId: String): Single<Result> =
        Single.just(ResponseError.CCAContinueError(1001, "Cardinal's SDK challenge is not available"))
}

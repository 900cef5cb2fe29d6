/*
 * Declares two calls, verify and authenticate, each returning a Single that emits one Result.
 */
package com.bp.mobile.bpme.mbasslibrary.cardinal

import android.app.Activity
import android.content.Context
import com.bp.mobile.bpme.mbasslibrary.model.Result
import io.reactivex.Single

interface CardinalService {
    fun verify(context: Context, jwt: String): Single<Result>
    fun authenticate(activity: Activity, jwt: String, transactionId: String): Single<Result>
}

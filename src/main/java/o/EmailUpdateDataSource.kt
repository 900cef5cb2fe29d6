/*
 * Operations the email presenter needs: sending the update, checking connectivity and deciding
 * whether a failure is an email conflict.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import io.reactivex.Completable

interface EmailUpdateDataSource {
    fun updateUserInfo(context: Context, request: BPmeUserInfoUpdateRequest): Completable
    fun isNetworkAvailable(): Boolean
    fun isEmailConflict(error: Throwable): Boolean
}

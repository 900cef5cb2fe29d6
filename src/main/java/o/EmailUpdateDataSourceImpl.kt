/*
 * Supplies the email screen's network operations. The update call goes to UserProfileApi and
 * connectivity comes from ConnectivityReceiver. Only HttpException errors are passed to
 * ConflictChecker; any other error counts as no conflict.
 */
package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.ui.ConnectivityReceiver
import io.reactivex.Completable
import retrofit2.HttpException

class EmailUpdateDataSourceImpl : EmailUpdateDataSource, app.UserProfileRepository {
    override fun updateUserInfo(context: Context, request: BPmeUserInfoUpdateRequest): Completable {
        return UserProfileApi.updateUserInfo(context, request, null)
    }

    override fun isNetworkAvailable(): Boolean {
        ConnectivityReceiver.init()
        return ConnectivityReceiver.isConnected()
    }

    override fun isEmailConflict(error: Throwable) = if (error is HttpException) {
        ConflictChecker.isConflict(error)
    } else {
        false
    }
}

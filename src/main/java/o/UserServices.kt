package o

import com.bp.mobile.bpme.mbasslibrary.model.user.DeleteAccountResponse
import io.reactivex.Single
import retrofit2.http.POST

/**
 * The payments backend's user service, as o/PaymentApiCalls.kt calls it (UserServices.api().deleteUserAccount()).
 * The endpoint is the one o/MultiChoiceQuestionListItem.kt declares (CachedViews, with the tree's renamed HTTP
 * annotations); the tree names no host for the payments backend, so it is https://mbass.example/ (the local server).
 */
interface UserApi {

    /** Asks for the signed-in user's account to be deleted (right to forget); the Bearer token names the user. */
    @POST("v1/user/right-to-forget")
    fun deleteUserAccount(): Single<MbassResponse<DeleteAccountResponse>>
}

object UserServices : MbassServices<UserApi>(UserApi::class.java) {
    const val BASE_URL = Mbass.BASE_URL
}

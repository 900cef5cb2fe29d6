package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.AddUserConsentRequest
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.ResponseGetUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.UpdateUserConsentRequest
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import shared.IdpApiClient

/**
 * The signed-in user's consents at the identity service, for the user of the stored session (its access token as
 * the Bearer header, its "user_id"). Without a stored session every call fails with [NotSignedInException].
 */
class UserConsentService {

    /** The user's consent records as the service keeps them (with their versions). */
    fun getConsentRecords(context: Context): Single<ResponseGetUserConsents> = Single.defer {
        IdpApiClient.get().consentsApi.getUserConsents(bearer(context), userId(context))
    }

    fun getUserConsents(context: Context): Observable<BPmeUserConsents> =
        getConsentRecords(context).map { it.convertConsentsProviderResponseToInternalClass() }.toObservable()

    fun addUserConsents(context: Context, request: AddUserConsentRequest): Completable = Completable.defer {
        IdpApiClient.get().consentsApi.createUserConsents(bearer(context), request)
    }

    fun updateUserConsents(context: Context, request: UpdateUserConsentRequest): Completable = Completable.defer {
        IdpApiClient.get().consentsApi.updateUserConsents(bearer(context), request)
    }

    private fun bearer(context: Context): String =
        String.format("Bearer %s", AccessTokenReader.read(context)?.accessToken ?: throw NotSignedInException())

    private fun userId(context: Context): String = context.getAppPreferences().getString("user_id", null) ?: ""

    /** No usable session is stored, so there is no user whose consents could be read or written. */
    class NotSignedInException : IllegalStateException("nobody is signed in")
}

/** The consent service that the consent list builder sends through; created on first use. */
class ConsentRepositoryHolder {
    @JvmField
    val consentService = UserConsentService()

    companion object {
        @JvmField
        var instance: ConsentRepositoryHolder? = null
    }
}

/** The consent service that the consent settings read from; created on first use. */
class ConsentApiHolder {
    @JvmField
    val api = UserConsentService()

    companion object {
        @JvmField
        var instance: ConsentApiHolder? = null

        @JvmStatic
        fun get(): ConsentApiHolder {
            if (instance == null) instance = ConsentApiHolder()
            return instance!!
        }
    }
}

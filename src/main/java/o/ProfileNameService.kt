package o

import android.content.Context
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * The name edit's services ([ProfileNamePresenter]; the tree names the type `MessagePollingScheduler`, the chat's
 * scheduler here): the names saved at the identity service, the card's earn preference and the member's data at the
 * loyalty service (with a fresh loyalty token, `nvcip`).
 */
class ProfileNameService {

    private var retried = false

    /** Saves [lastName] and [firstName] and reads the record back; a refused save passes its HTTP status. */
    fun updateName(context: Context, disposables: CompositeDisposable, lastName: String, firstName: String,
                   callback: UpdateProfileCallback) {
        val useCase = UserProfileUseCase(context)
        disposables.add(useCase.updateProfile(BPmeUserInfoUpdateRequest(firstName = firstName, lastName = lastName))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val user = useCase.userInfo()
                if (user != null) callback.onSuccess(UpdateNameResult(user)) else callback.onFailure(IllegalStateException("No stored user"))
            }, { error ->
                if (error is HttpException) callback.onErrorCode(error.code()) else callback.onFailure(error)
            }))
    }

    /** Switches the user's card to [preference] ("FF", "BP"); the service's status other than 0 is passed on. */
    fun savePreference(context: Context, disposables: CompositeDisposable, userId: String, preference: String,
                       callback: SavePreferenceCallback) {
        val card = LoyaltyUserManager.storedCard(context).orEmpty()
        disposables.add(LoyaltyRewardsManager().switchEarnPreference(context, card, preference)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ answer ->
                if (answer.status == 0) callback.onSuccess(answer) else callback.onErrorCode(answer.status)
            }, { callback.onFailure(it) }))
    }

    /** The member's data (XML `gud`); a refused loyalty token ends in [GetUserDataCallback.onError]. */
    fun getUserData(context: Context, disposables: CompositeDisposable, userId: String, callback: GetUserDataCallback) {
        val card = LoyaltyUserManager.storedCard(context).orEmpty()
        disposables.add(LoyaltyRewardsManager().fetchAccessToken(context)
            .flatMap { token ->
                ServiceFactory.create(UserDataApi::class.java, LoyaltyRewardsManager.LOYALTY_BASE)
                    .fetch(CardTokenInfo(token, card))
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback.onSuccess(it) }, { error ->
                if (error is IllegalStateException) callback.onError() else callback.onFailure(error)
            }))
    }

    /** Gets a fresh loyalty token and runs [retry] with it, once per run; a refused refresh runs nothing. */
    fun refreshAndRetry(context: Context, disposables: CompositeDisposable, retry: Runnable) {
        if (retried) return
        retried = true
        disposables.add(LoyaltyRewardsManager().fetchAccessToken(context)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ retry.run() }, { retried = false }))
    }
}

package o

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/** The name edit screen as [ProfileNamePresenter] drives it (the tree names it `ModuleEventDispatcher`, an Adobe type here). */
interface ProfileNameView : BaseView {
    fun showLastName(lastName: String)
    fun showNameValid(valid: Boolean)
    fun showLastNameValid(valid: Boolean)
    fun setSaveEnabled(enabled: Boolean)
    fun showLoading(loading: Boolean)
    fun showError(title: Int, message: Int)
    fun onProfileUpdated()
}

/** The name rules [ProfileNamePresenter] checks with (`o/NameValidator.java`; the tree names it `ModuleDetails`, an Adobe type here). */
interface NameRules {
    fun isValidName(name: String): Boolean
    fun isValidLastName(lastName: String): Boolean
}

/** The name update's answer: the user's record as read back after the save. */
class UpdateNameResult(val user: BPmeUserInfo)

/** The loyalty earn preferences ("FF" Qantas, "BP") under the name edit's name, for Java (a typealias it can't see). */
object PreferenceFlag {
    @JvmField
    val QANTAS_FLAG = BrandFlag.QANTAS_FLAG
}

interface UpdateProfileCallback {
    fun onSuccess(result: UpdateNameResult)
    fun onErrorCode(code: Int)
    fun onFailure(throwable: Throwable)
}

interface SavePreferenceCallback {
    fun onSuccess(answer: ListItemType)
    fun onErrorCode(code: Int)
    fun onFailure(throwable: Throwable)
}

interface GetUserDataCallback {
    fun onSuccess(response: GetUserDataResponse)
    fun onError()
    fun onFailure(throwable: Throwable)
}

/** The loyalty service's answer to `cep` (switch the card's earn preference): its status, 0 when switched. */
@Root(name = "cep", strict = false)
class ListItemType {
    @field:Element(name = "st", required = false)
    var status: Int = 0
}

/** The earn preference save again after a refreshed loyalty token (codes 31 and 35 of the save). */
class NetworkConnectionUtil(private val presenter: ProfileNamePresenter, private val userId: String,
                            private val preference: String) : Runnable {
    override fun run() = ProfileNamePresenter.savePreference(presenter, userId, preference)
}

/** The profile's run state the name save leaves: the member data read again, a failed Qantas preference save. */
object ProfileSaveState {
    var userDataRefreshed = false
    var preferenceSaveFailed = false
}

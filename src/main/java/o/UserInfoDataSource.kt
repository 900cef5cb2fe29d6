/*
 * Declares the user profile operations: recording field changes, reading and reformatting cached
 * user info, loading, setting and fetching consents, sending updates, parsing and formatting
 * dates, and running a lookup. Network-backed calls return RxJava Observables.
 */
package o

import android.content.Context
import java.util.Calendar
import java.util.Date

interface UserInfoDataSource {
    /**
     * persist and persistLocal take the same arguments; the repository sends them to
     * ProfileChanges.save and saveLocal respectively.
     */
    fun persist(key: String, value: String, type: ProfileField)
    fun persistLocal(key: String, value: String, type: ProfileField)
    fun fetchUserInfo()
    fun getUserInfo(): com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo?
    fun toInternationalNumber(phoneN: String?): String?
    fun getDisplayPhoneNumber(): String?
    fun getDateOfBirth(): String?
    fun loadConsents(context: Context, skipCache: Boolean): io.reactivex.Observable<*>?
    fun updateUserInfo(
        context: Context,
        request: com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
    ): io.reactivex.Observable<*>
    fun resetPhoneNumberCount()
    fun setUserConsents(consents: com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents?)
    fun fetchUserConsents(context: Context): io.reactivex.Observable<com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents>
    fun parseDate(date: String): Date?
    fun formatTimestamp(calendar: Calendar): String
    fun lookup(request: LookupRequest): io.reactivex.Observable<*>
}

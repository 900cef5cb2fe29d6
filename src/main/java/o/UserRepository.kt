/*
 * Contract for user profile, consent and phone or email calls, expressed in RxJava types. Single
 * is used where a value comes back, Completable where only completion matters, and
 * Observable<Unit> for phone verification. Most methods take a caller-supplied bearer token
 * string, while verifyPhone and updatePhoneOrEmail take no token parameter.
 */
package o

import com.bp.mobile.bpme.commonlibrary.api.model.AddUserConsentRequest
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeCreateOrUpdateUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.api.model.UpdateUserConsentRequest
import com.bp.mobile.bpme.commonlibrary.api.model.VerifyOTPRequest
import com.bp.mobile.bpme.registrationlibrary.data.useridentity.UpdateEmailOrMobileNumberDataSealed
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface UserRepository {


    /**
     * Takes a user id as well as a token, whereas getUserInfo returns the same type from a token
     * alone.
     */
    fun getUserProfile(userId: String, bearerToken: String): Single<BPmeUserInfo>

    fun updateUserInfo(userId: String, bearerToken: String, bpMeUserInfoUpdateRequest: BPmeUserInfoUpdateRequest): Completable

    /**
     * This variant emits the resulting consents, while createUserConsents below reports only
     * completion or error.
     */
    fun createUserConsentsSingle(bearerToken: String, addUserConsentRequest: AddUserConsentRequest): Single<BPmeCreateOrUpdateUserConsents>
    fun createUserConsents(bearerToken: String, addUserConsentRequest: AddUserConsentRequest): Completable
    fun updateUserConsents(bearerToken: String, updateUserConsentRequest: UpdateUserConsentRequest): Completable

    fun getUserInfo(bearerToken: String): Single<BPmeUserInfo>

    fun getUserConsents(it: String, deviceId: String): Single<BPmeUserConsents>

    fun verifyPhone(verifyOTPRequest: VerifyOTPRequest): Observable<Unit>
    
    /**
     * Takes the sealed update data and reports only completion or error.
     */
    fun updatePhoneOrEmail(data: UpdateEmailOrMobileNumberDataSealed) : Completable
}

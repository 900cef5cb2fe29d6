/*
 * Adapts the customer identity platform's endpoints to UserIdentityRepository. Each method builds
 * a Bearer authorization header from an id token, calls a service from CIPServiceGenerator and
 * converts the reply into the library's BPme model types. Profile reads zip the remote profile
 * with the current session's UserInfo and reconcile a loyalty card number kept in SdkPreferences.
 * Phone updates and OTP verification share PhoneVerificationSession: an accepted phone update
 * stores its session id there, and a retryable verification failure overwrites it. The
 * AppContextHolder and PhoneVerificationSession singletons are created on first use wherever they
 * are read.
 */
package com.bp.mobile.bpme.registrationlibrary.data.useridentity

import com.bp.mobile.bpme.commonlibrary.api.model.AddUserConsentRequest
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeCreateOrUpdateUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.api.model.UpdateUserConsentRequest
import com.bp.mobile.bpme.commonlibrary.api.model.VerifyOTPRequest
import com.bp.mobile.bpme.commonlibrary.api.model.VerifyOTPResponse
import com.bp.mobile.bpme.commonlibrary.api.model.cip.CIPCustomerIdentityResponse
import com.bp.mobile.bpme.commonlibrary.api.model.cip.CIPUserInfoRequest
import com.bp.mobile.bpme.commonlibrary.api.model.cip.CIPUserInfoUpdateRequest
import com.bp.mobile.bpme.registrationlibrary.retrofit.cip.CIPServiceGenerator
import com.google.gson.Gson
import common.AppContextHolder
import common.HttpErrorUtils
import common.PhoneVerificationSession
import common.SdkPreferences
import common.UserIdentityRepository
import common.UserSessionManager
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import org.forgerock.android.auth.FRUser
import org.forgerock.android.auth.UserInfo
import retrofit2.HttpException

object CipUserIdentityRepository : UserIdentityRepository {

    /**
     * Sent as the deeplink argument only when an email change is requested; phone-only updates
     * send null.
     */
    const val DEEPLINK_ACCOUNT = "exampleapp://account"
    /**
     * Filled by String.format with the id token, so a token "abc" becomes the header value "Bearer
     * abc".
     */
    const val HEADER_AUTHORIZATION_FORMAT = "Bearer %s"

    /**
     * Fetches the remote profile and the session UserInfo together; zipWith emits only after both
     * Singles succeed, and an error from the remote call fails the whole result.
     */
    override fun getUserInfo(idToken: String): Single<BPmeUserInfo> {
        return CIPServiceGenerator.getUserContactService()
            .getUserInfo(String.format(HEADER_AUTHORIZATION_FORMAT, idToken))
            .map {
                it.convertIdentityProviderResponseToInternalClass()
            }.zipWith(getUserInfoFromLibrary()) { bpMeUserInfo, userInfo ->
                bpMeUserInfo.isPhoneVerified = userInfo.write
                // phoneNumber is always set, falling back to an empty string, while mobileNumber
                // stays null unless the phone is verified.
                bpMeUserInfo.phoneNumber = userInfo.IconCompatParcelizer ?: ""
                bpMeUserInfo.mobileNumber = if (userInfo.write) {
                    userInfo.IconCompatParcelizer ?: ""
                } else null
                // Reads the "passwordless" entry from userInfo.read; hasOTPSet reflects that flag
                // rather than anything in the remote profile.
                bpMeUserInfo.hasOTPSet = userInfo.read.getBoolean("passwordless")
                bpMeUserInfo.emailVerified = userInfo.RemoteActionCompatParcelizer
                // Restore a locally stored loyalty card number, or drop it once the profile has one
                if(bpMeUserInfo.loyaltyCardNumber.isNullOrEmpty()) {
                    if (AppContextHolder.instance == null) {
                        AppContextHolder.instance = AppContextHolder()
                    }
                    // The "loyalty_card" preference is only read when the profile lacks a card
                    // number, so a profile value always wins over the stored one.
                    val isLoyaltyCardAutoAdded = SdkPreferences.getValue(AppContextHolder.instance.contextProvider.getContext(), "loyalty_card")
                    if (!isLoyaltyCardAutoAdded.isNullOrEmpty())
                        bpMeUserInfo.loyaltyCardNumber = isLoyaltyCardAutoAdded
                }else{
                    if (AppContextHolder.instance == null) {
                        AppContextHolder.instance = AppContextHolder()
                    }
                    // Once the profile carries its own card number, the locally stored copy is
                    // removed so later reads do not fall back to it.
                    SdkPreferences.removeValue(AppContextHolder.instance.contextProvider.getContext(), "loyalty_card")
                }
                bpMeUserInfo
            }
    }

    /**
     * Wraps the callback-based UserSessionManager lookup in a Single that succeeds in both
     * branches, so the zip in getUserInfo is not failed by this source.
     */
    private fun getUserInfoFromLibrary(): Single<UserInfo> {
        return Single.create { emitter ->
            UserSessionManager.getCurrentUserInfo { userInfo: UserInfo? ->
                if (userInfo != null) {
                    emitter.onSuccess(userInfo)
                } else {
                    // With no current user info, a fallback UserInfo from
                    // UserInfo.RemoteActionCompatParcelizer().IconCompatParcelizer() is emitted in
                    // its place.
                    emitter.onSuccess(UserInfo.RemoteActionCompatParcelizer().IconCompatParcelizer())
                }
            }
        }
    }

    /**
     * username is not used; only non-null fields of the update request are copied, so unset fields
     * stay at CIPUserInfoRequest's defaults.
     */
    override fun updateUserInfo(
        username: String?,
        idToken: String,
        bpMeUserInfoUpdateRequest: BPmeUserInfoUpdateRequest
    ): Completable {
        val cipUserInfoRequest = CIPUserInfoRequest()
        bpMeUserInfoUpdateRequest.apply {
            title?.let { cipUserInfoRequest.title = it }
            firstName?.let { cipUserInfoRequest.firstName = it }
            lastName?.let { cipUserInfoRequest.lastName = it }
            dateOfBirth?.let { cipUserInfoRequest.dateOfBirth = it }
            mobileNumber?.let { cipUserInfoRequest.phoneNumber = it }
            streetName?.let { cipUserInfoRequest.streetName = it }
            addressAdditionalDetails?.let { cipUserInfoRequest.addressAdditionalDetails = it }
            city?.let { cipUserInfoRequest.city = it }
            postalCode?.let { cipUserInfoRequest.postalCode = it }
            state?.let { cipUserInfoRequest.state = it }
            country?.let { cipUserInfoRequest.country = it }
            // The card number is converted with toLong here, before the Completable is built, so a
            // non-numeric value throws NumberFormatException from this call itself rather than
            // through the returned Completable.
            loyaltyCardNumber?.let { cipUserInfoRequest.loyaltyCardNumber = it.toLong() }
            isMobileWalletActivated?.let { cipUserInfoRequest.setMobileWalletActivated(it) }
            countryOfAppPrefix?.let { cipUserInfoRequest.countryOfAppPrefix = it }

        }
        // Nothing is sent until the returned Completable is subscribed.
        return CIPServiceGenerator.getUserContactService().updateUserInfo(
            String.format(HEADER_AUTHORIZATION_FORMAT, idToken),
            CIPUserInfoUpdateRequest(cipUserInfoRequest)
        )
    }

    /**
     * username is not used; consents are looked up by the token alone.
     */
    override fun getUserConsents(idToken: String, username: String): Single<BPmeUserConsents> {
        return CIPServiceGenerator.getUserConsentsService()
            .getUserConsents(String.format(HEADER_AUTHORIZATION_FORMAT, idToken))
            .map {
                it.convertConsentsProviderResponseToInternalClass()
            }
    }


    /**
     * timeout sits above retry, so each attempt gets its own 60 seconds: a first attempt that
     * times out is retried once, giving up after about 120 seconds in total.
     */
    override fun createUserConsents(idToken: String, addUserConsentRequest: AddUserConsentRequest): Completable {
        return CIPServiceGenerator.getUserConsentsService()
            .createUserConsents(String.format(HEADER_AUTHORIZATION_FORMAT, idToken), addUserConsentRequest)
            .timeout(60, TimeUnit.SECONDS)
            .retry(1)
    }

    override fun createUserConsentsSingle(idToken: String, addUserConsentRequest: AddUserConsentRequest): Single<BPmeCreateOrUpdateUserConsents> {
        return CIPServiceGenerator.getUserConsentsService()
            .createUserConsentsSingle(String.format(HEADER_AUTHORIZATION_FORMAT, idToken), addUserConsentRequest)
            .timeout(60, TimeUnit.SECONDS)
            .retry(1)
            .map { CipUserConsentsResponse -> CipUserConsentsResponse.first().convertCreateOrUpdateUserConsentsProviderResponseToInternalClass() }
    }

    /**
     * Same one-retry, 60-second-per-attempt policy as createUserConsents.
     */
    override fun updateUserConsents(idToken: String, updateUserConsentRequest: UpdateUserConsentRequest): Completable {
        return CIPServiceGenerator.getUserConsentsService()
            .updateUserConsents(String.format(HEADER_AUTHORIZATION_FORMAT, idToken), updateUserConsentRequest)
            .timeout(60, TimeUnit.SECONDS)
            .retry(1)
    }

    /**
     * Only the CIP request subtype is handled; any other subtype yields an
     * IllegalArgumentException error without a network call.
     */
    override fun updatePhoneOrEmail(
        updateEmailOrMobileNumberDataSealed: UpdateEmailOrMobileNumberDataSealed
    ): Completable {
        return if (updateEmailOrMobileNumberDataSealed is UpdateEmailOrMobileNumberDataSealed.UpdateEmailOrMobileNumberRequestCIP) {
            // The token comes from the current FRUser session rather than a parameter, unlike the
            // profile and consent methods.
            val idToken = FRUser.getCurrentUser()?.read?.write()?.value
            val deeplink = if (updateEmailOrMobileNumberDataSealed.email.isNullOrEmpty()) null else DEEPLINK_ACCOUNT
            CIPServiceGenerator.getCustomerIdentityService()
                .updatePhoneAndEmail(
                    String.format(HEADER_AUTHORIZATION_FORMAT, idToken),
                    deeplink,
                    updateEmailOrMobileNumberDataSealed,
                ).flatMapCompletable {
                    handlePhoneAndEmailUpdate(updateEmailOrMobileNumberDataSealed, it)
                }
        } else {
            return Completable.error(IllegalArgumentException())
        }
    }

    /**
     * Exceptions thrown here surface as the Completable's error through flatMapCompletable; only
     * the first list element is examined, and an empty list throws IndexOutOfBoundsException.
     */
    private fun handlePhoneAndEmailUpdate(
        updateEmailOrMobileNumberDataSealed: UpdateEmailOrMobileNumberDataSealed,
        cipCustomerIdentityResponse: List<CIPCustomerIdentityResponse>
    ): Completable {
        cipCustomerIdentityResponse[0].let {
            // The phone result is checked before the email result, so a non-200 phone status
            // throws before the email is saved locally.
            it.phoneNumberUpdate?.let { phoneUpdate ->
                if (phoneUpdate.statusCode == 200) {
                    if (PhoneVerificationSession.instance == null) {
                        PhoneVerificationSession.instance = PhoneVerificationSession()
                    }
                    // The stored session id is the one returned by the update endpoint for this
                    // phone change.
                    PhoneVerificationSession.instance.sessionId = phoneUpdate.sessionId
                } else {
                    throw Exception(cipCustomerIdentityResponse[0].phoneNumberUpdate?.message)
                }

            }
            it.emailUpdate?.let { emailUpdate ->
                if (emailUpdate.statusCode == 200) {
                    if (AppContextHolder.instance == null) {
                        AppContextHolder.instance = AppContextHolder()
                    }
                    val context = AppContextHolder.instance.contextProvider.getContext()
                    (updateEmailOrMobileNumberDataSealed as UpdateEmailOrMobileNumberDataSealed.UpdateEmailOrMobileNumberRequestCIP).email?.let {savedEmail->
                        UserSessionManager.setEmail(context, savedEmail)
                    }

                } else {
                    // An email result with any status other than 200 fails the update with the
                    // server's message.
                    throw Exception(emailUpdate.message)
                }
            }
        }
        return Completable.complete()
    }

    /**
     * Callers tell the two outcomes apart by exception message: "RETRY_REQUEST" for failures
     * HttpErrorUtils deems retryable and "GENERAL_ERROR" for everything else.
     */
    override fun verifyPhone(verifyOtpRequest: VerifyOTPRequest): Observable<Unit> {
        val idToken = FRUser.getCurrentUser()?.read?.write()?.value
        return CIPServiceGenerator.getCustomerIdentityService()
            .verifyPhone(String.format(HEADER_AUTHORIZATION_FORMAT, idToken), verifyOtpRequest)
            .onErrorResumeNext(Function<Throwable, ObservableSource<Unit>> {
                if (it is HttpException && HttpErrorUtils.isRetryable(it)) {
                    val gson = Gson()
                    val verifyOTPResponse: VerifyOTPResponse? =
                        it.response()?.errorBody()?.string()?.let {
                            gson.fromJson(it, VerifyOTPResponse::class.java)
                        }
                    if (PhoneVerificationSession.instance == null) {
                        PhoneVerificationSession.instance = PhoneVerificationSession()
                    }
                    // A null response stores a null session id, replacing any earlier one.
                    PhoneVerificationSession.instance.sessionId = verifyOTPResponse?.sessionId
                    return@Function Observable.error<Unit>(Exception("RETRY_REQUEST"))
                }
                return@Function Observable.error(Exception("GENERAL_ERROR"))
            })

    }

    /**
     * username is not used; this returns exactly what getUserInfo returns for the same token.
     */
    override fun getUserProfile(username: String?, idToken: String): Single<BPmeUserInfo> {
        return getUserInfo(idToken)
    }

}

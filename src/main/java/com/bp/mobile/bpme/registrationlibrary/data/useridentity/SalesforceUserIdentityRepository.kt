/*
 * Implements the user identity repository as a singleton that turns profile, consent and phone
 * verification operations into RxJava requests against an identity-provider REST service. Before
 * each network call the method makes sure the shared IdpApiClient singleton exists, and that the
 * Retrofit service interface it needs has been created and cached on that client. Access tokens
 * are sent as a bearer header value, and responses are mapped into the app's own models. Consent
 * writes add a timeout and one retry, and requests that cannot be built fail with
 * IllegalArgumentException without any network call.
 */
package com.bp.mobile.bpme.registrationlibrary.data.useridentity

import com.bp.mobile.bpme.commonlibrary.api.model.AddUserConsentRequest
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeCreateOrUpdateUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.bp.mobile.bpme.commonlibrary.api.model.IDPUserProfileUpdateRequest
import com.bp.mobile.bpme.commonlibrary.api.model.UpdatePhoneNumberBody
import com.bp.mobile.bpme.commonlibrary.api.model.UpdatePhoneNumberBodyDetails
import com.bp.mobile.bpme.commonlibrary.api.model.UpdateUserConsentRequest
import com.bp.mobile.bpme.commonlibrary.api.model.VerifyOTPRequest
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.VerifyPhoneNumberBody
import com.bp.mobile.bpme.registrationlibrary.registerservice.registerrequest.VerifyPhoneNumberBodyDetails

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

import shared.IUserIdentityRepository
import shared.IdpApiClient
import o.IdpUserConsentsApi
import o.IdpUserInfoApi
import o.IdpUserProfileApi
import shared.PhoneNumberFormatter
import shared.PhoneVerificationApi
import shared.VerificationChannel

/**
 * Holds no state of its own; the client and its cached service interfaces live on
 * IdpApiClient.instance, so every method here shares them.
 */
internal object SalesforceUserIdentityRepository : IUserIdentityRepository {

    /**
     * Fetches the signed-in user's info with only the access token and converts the provider
     * response into BPmeUserInfo.
     */
    override fun getUserInfo(accessToken: String): Single<BPmeUserInfo> {
        // The shared API client and each of its services are created on first use
        if (IdpApiClient.instance == null) {
            // The base URL is fixed here, and whichever method runs first creates the client that
            // all later calls reuse.
            IdpApiClient.instance = IdpApiClient("https://id.example/")
        }
        val apiClient = IdpApiClient.instance
        if (apiClient.idpUserInfoApi == null) {
            // The generated Retrofit implementation is stored on the client so later calls skip
            // creating it again.
            apiClient.idpUserInfoApi = apiClient.retrofit.create(IdpUserInfoApi::class.java)
        }
        // The token is wrapped into a header value, so a token "abc" is sent as "Bearer abc".
        return apiClient.idpUserInfoApi.getUserInfo(
            String.format("Bearer %s", accessToken)
        ).map {
            it.convertIdentityProviderResponseToInternalClass()
        }
    }

    /**
     * Unlike getUserInfo, this looks up a profile by userId, which may be null and is passed
     * through to the API unchanged.
     */
    override fun getUserProfile(
        userId: String?,
        accessToken: String
    ): Single<BPmeUserInfo> {
        if (IdpApiClient.instance == null) {
            IdpApiClient.instance = IdpApiClient("https://id.example/")
        }
        val apiClient = IdpApiClient.instance
        if (apiClient.idpUserProfileApi == null) {
            apiClient.idpUserProfileApi = apiClient.retrofit.create(IdpUserProfileApi::class.java)
        }
        return apiClient.idpUserProfileApi.getUserProfile(
            userId,
            String.format("Bearer %s", accessToken)
        ).map {
            it.convertIdentityProviderResponseToInternalClass()
        }
    }

    override fun updateUserInfo(
        userId: String?,
        accessToken: String,
        request: BPmeUserInfoUpdateRequest
    ): Completable {
        // Copies only the non-null fields of the app request, so a request with just firstName
        // "Ann" yields a body where only firstName is set and every other field keeps the value
        // IDPUserProfileUpdateRequest() starts with. Several fields change names on the way, such
        // as dateOfBirth to birthdate and mobileNumber to phone.
        val updateRequest = IDPUserProfileUpdateRequest().apply {
            request.isMobileWalletActivated?.let {
                mobileWallet = it
            }
            request.firstName?.let {
                firstName = it
            }
            request.lastName?.let {
                lastName = it
            }
            request.email?.let {
                email = it
            }
            request.title?.let {
                title = it
            }
            request.dateOfBirth?.let {
                birthdate = it
            }
            request.mobileNumber?.let {
                phone = it
            }
            request.streetName?.let {
                street = it
            }
            request.postalCode?.let {
                postalCode = it
            }
            request.city?.let {
                city = it
            }
            request.addressAdditionalDetails?.let {
                addressLine = it
            }
            request.loyaltyCardNumber?.let {
                loyaltyCard = it
            }
            // The unverified email is sent in the marketingEmail field of the provider request.
            request.unVerifiedEmail?.let {
                marketingEmail = it
            }
            request.countryOfAppPrefix?.let {
                countryOfApp = it
            }
        }
        if (IdpApiClient.instance == null) {
            IdpApiClient.instance = IdpApiClient("https://id.example/")
        }
        val apiClient = IdpApiClient.instance
        if (apiClient.idpUserProfileApi == null) {
            apiClient.idpUserProfileApi = apiClient.retrofit.create(IdpUserProfileApi::class.java)
        }
        // Shares the cached profile service with getUserProfile, and unlike the consent writes it
        // has no timeout or retry.
        return apiClient.idpUserProfileApi.updateUserProfile(
            userId,
            String.format("Bearer %s", accessToken),
            updateRequest
        )
    }

    override fun getUserConsents(
        accessToken: String,
        userId: String
    ): Single<BPmeUserConsents> {
        if (IdpApiClient.instance == null) {
            IdpApiClient.instance = IdpApiClient("https://id.example/")
        }
        val apiClient = IdpApiClient.instance
        if (apiClient.idpUserConsentsApi == null) {
            apiClient.idpUserConsentsApi = apiClient.retrofit.create(IdpUserConsentsApi::class.java)
        }
        // The argument order here is header first, then userId, the reverse of getUserProfile.
        return apiClient.idpUserConsentsApi.getUserConsents(
            String.format("Bearer %s", accessToken),
            userId
        ).map {
            it.convertConsentsProviderResponseToInternalClass()
        }
    }

    /**
     * Sends new consents and only reports completion or failure, with no response body.
     */
    override fun createUserConsents(
        accessToken: String,
        request: AddUserConsentRequest
    ): Completable {
        if (IdpApiClient.instance == null) {
            IdpApiClient.instance = IdpApiClient("https://id.example/")
        }
        val apiClient = IdpApiClient.instance
        if (apiClient.idpUserConsentsApi == null) {
            apiClient.idpUserConsentsApi = apiClient.retrofit.create(IdpUserConsentsApi::class.java)
        }
        // Times out after 60 seconds and is retried once on failure
        return apiClient
            .idpUserConsentsApi
            .createUserConsents(String.format("Bearer %s", accessToken), request)
            .timeout(60, TimeUnit.SECONDS)
            .retry(1)
    }

    /**
     * Same request as createUserConsents, but emits the server's result converted into
     * BPmeCreateOrUpdateUserConsents.
     */
    override fun createUserConsentsSingle(
        accessToken: String,
        request: AddUserConsentRequest
    ): Single<BPmeCreateOrUpdateUserConsents> {
        if (IdpApiClient.instance == null) {
            IdpApiClient.instance = IdpApiClient("https://id.example/")
        }
        val apiClient = IdpApiClient.instance
        if (apiClient.idpUserConsentsApi == null) {
            apiClient.idpUserConsentsApi = apiClient.retrofit.create(IdpUserConsentsApi::class.java)
        }
        return apiClient
            .idpUserConsentsApi
            .createUserConsentsSingle(String.format("Bearer %s", accessToken), request)
            .timeout(60, TimeUnit.SECONDS)
            .retry(1)
            .map {
                it.convertCreateOrUpdateUserConsentsProviderResponseToInternalClass()
            }
    }

    /**
     * Sends consent changes with the same timeout and single retry as the create calls.
     */
    override fun updateUserConsents(
        accessToken: String,
        request: UpdateUserConsentRequest
    ): Completable {
        if (IdpApiClient.instance == null) {
            IdpApiClient.instance = IdpApiClient("https://id.example/")
        }
        val apiClient = IdpApiClient.instance
        if (apiClient.idpUserConsentsApi == null) {
            apiClient.idpUserConsentsApi = apiClient.retrofit.create(IdpUserConsentsApi::class.java)
        }
        return apiClient
            .idpUserConsentsApi
            .updateUserConsents(String.format("Bearer %s", accessToken), request)
            .timeout(60, TimeUnit.SECONDS)
            .retry(1)
    }

    /**
     * Only the mobile-number variant is handled; any other subtype fails at once with
     * IllegalArgumentException and sends no request.
     */
    override fun updatePhoneOrEmail(request: UpdateEmailOrMobileNumberDataSealed): Completable {
        return when (request) {
            is UpdateEmailOrMobileNumberDataSealed.UpdateMobileNumberRequestSalesforce -> {
                val methodString = request.method
                val countryCodeString = request.countryCode
                // The number goes through PhoneNumberFormatter, while the method and country code
                // are sent exactly as given.
                val phoneNumberString = PhoneNumberFormatter.format(request.number)
                val phoneNumberFields = UpdatePhoneNumberBodyDetails(
                    methodString,
                    countryCodeString,
                    phoneNumberString
                )
                val body = UpdatePhoneNumberBody(phoneNumberFields)

                if (IdpApiClient.instance == null) {
                    IdpApiClient.instance = IdpApiClient("https://id.example/")
                }
                val apiClient = IdpApiClient.instance
                if (apiClient.phoneApi == null) {
                    apiClient.phoneApi = apiClient.retrofit.create(PhoneVerificationApi::class.java)
                }
                // Wrapping the Observable discards whatever it emits, so the Completable only
                // signals when the server call completes or errors.
                Completable.fromObservable(
                    apiClient.phoneApi.updatePhoneNumber(
                        body
                    )
                )
            }
            else -> Completable.error(IllegalArgumentException())
        }
    }

    override fun verifyPhone(request: VerifyOTPRequest): Observable<Unit> {
        // A null one-time password skips this block and ends in the error below.
        request.onetimePassword?.let {
            // The channel is always SMS here, whatever channel was used to send the code.
            val verificationChannelString = VerificationChannel.SMS.value
            val phoneNumberFields = VerifyPhoneNumberBodyDetails(
                verificationChannelString,
                it
            )
            val body = VerifyPhoneNumberBody(phoneNumberFields)
            if (IdpApiClient.instance == null) {
                IdpApiClient.instance = IdpApiClient("https://id.example/")
            }
            val apiClient = IdpApiClient.instance
            if (apiClient.phoneApi == null) {
                apiClient.phoneApi = apiClient.retrofit.create(PhoneVerificationApi::class.java)
            }
            // This return leaves verifyPhone itself, since let is inline, so the error below is
            // reached only when the password is null.
            return apiClient.phoneApi.verifyPhoneNumber(
                body
            )
        }
        // Reports a missing one-time password as an error without calling the server.
        return Observable.error(IllegalArgumentException())
    }
}

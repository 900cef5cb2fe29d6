/*
 * Implements UserInfoDataSource on a UserInfoSource that holds the context, the cached user info
 * and per-field change counts. Field edits are recorded in those counts through ProfileChanges.
 * User info is read from the object stored under user_info. Consents and updates go through the
 * shared ProfileServices wrapper, and Completable-style results are converted so that callers
 * always receive an Observable. The getters return null or empty values until fetchUserInfo has
 * loaded the stored info.
 */
package o

import android.content.Context
import android.text.format.DateFormat
import com.bp.mobile.bpme.commonlibrary.api.model.UserConsentsCache
import io.reactivex.internal.fuseable.FuseToObservable
import io.reactivex.internal.operators.completable.CompletableToObservable
import io.reactivex.plugins.RxJavaPlugins
import java.util.Calendar
import java.util.Date

class UserInfoRepository(private val source: UserInfoSource) : UserInfoDataSource {
    override fun persist(
        key: String,
        value: String,
        type: ProfileField
    ) = ProfileChanges.save(source.changeCounts, key, value, type)

    override fun persistLocal(
        key: String,
        value: String,
        type: ProfileField
    ) = ProfileChanges.saveLocal(source.changeCounts, key, value, type)

    /**
     * Replaces the in-memory user info with the stored copy; every getter below reads only this
     * copy.
     */
    override fun fetchUserInfo() {
        source.userInfo =
                StoredObjects.load(
                    source.context,
                    "user_info",
                    source.UserInfoTypeToken().type
                )
    }

    override fun getUserInfo(): com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo? {
        return source.userInfo
    }

    /**
     * Only 11-character numbers are converted: the first character is dropped and +44 is put in
     * front, so 07123456789 becomes +447123456789. Any other length, or null, gives an empty
     * string.
     */
    override fun toInternationalNumber(phoneN: String?): String? {
        return phoneN?.run {
            if (length == 11) "+44${substring(1)}"
            else ""
        } ?: ""
    }

    override fun getDisplayPhoneNumber(): String? {
        // Reverses the international form, so +447123456789 becomes 07123456789; numbers without
        // +44 are returned as they are, and the result is null when there is no user info or
        // number.
        return source.userInfo?.mobileNumber?.run {
            if (startsWith("+44")) "0${substring(3).trim()}"
            else this
        }
    }

    override fun getDateOfBirth(): String? {
        // Only a 10-character value, such as 01/02/1990, is kept; any other length, or null,
        // becomes an empty string.
        return source.userInfo?.dateOfBirth?.run {
            if (length == 10) this
            else ""
        } ?: ""
    }

    override fun loadConsents(
        context: Context,
        skipCache: Boolean
    ): io.reactivex.Observable<*>? {
        // Without skipCache nothing is sent, and an empty Observable is returned.
        if (skipCache) {
            return ConsentUpdater(context).apply {
                // Starts from the cached consents response, turns General Marketing on and passes
                // the SMS consents, or null when that list is empty.
                val cachedResponse = UserConsentsCache.getInstance().responseGetUserConsents
                setConsent(
                    "General Marketing",
                    true,
                    null,
                    ConsentUpdater.consentsFor(ContactChannel.SMS.key, cachedResponse).let {
                        if (it.isEmpty()) null else it
                    },
                    cachedResponse
                )
            }.submit(context).run {
                // A result that can fuse is converted directly; otherwise it is wrapped in
                // CompletableToObservable through the RxJava assembly hook.
                if (this is FuseToObservable<*>) {
                    this.fuseToObservable()
                } else {
                    RxJavaPlugins.onAssembly(CompletableToObservable<Any?>(this))
                }
            }
        }

        return io.reactivex.Observable.empty<Any>()
    }

    override fun updateUserInfo(
        context: Context,
        request: com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
    ): io.reactivex.Observable<*> {
        // The request is first combined with the recorded change counts, and the wrapper sends the
        // combined result.
        return ProfileChanges.applyTo(source.changeCounts, request).run {
            (ProfileServices.instance ?: ProfileServices().also { ProfileServices.instance = it })
                .wrapper.updateUserInfo(context, this, null)
        }.run {
            if (this is FuseToObservable<*>) {
                this.fuseToObservable()
            } else {
                RxJavaPlugins.onAssembly(CompletableToObservable<Any?>(this))
            }
        }
    }

    override fun resetPhoneNumberCount() {
        // Sets the phone number change count back to zero; the other fields keep their counts.
        source.changeCounts[ProfileField.PHONE_NUMBER] = 0
    }

    override fun setUserConsents(consents: com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents?) {
        UserConsentsCache.getInstance().responseGetUserConsents = consents
    }

    override fun fetchUserConsents(context: Context): io.reactivex.Observable<com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents> {
        return (ProfileServices.instance ?: ProfileServices().also { ProfileServices.instance = it })
            .wrapper.fetchUserConsents(context)
    }

    override fun parseDate(date: String): Date? {
        return DateParsing.parse(date, "dd/MM/yyyy")
    }

    override fun formatTimestamp(calendar: Calendar): String {
        return DateFormat.format("yyyy-MM-ddTHH:mm:ssZ", calendar).toString()
    }

    override fun lookup(request: LookupRequest): io.reactivex.Observable<*> {
        // The session and REST client are created on first use and kept in ApiClients, so later
        // lookups reuse them.
        if (ApiClients.session == null) {
            ApiClients.session = ApiSession()
        }
        val client = ApiClients.restClient
            ?: RestClient("https://api.service.example/v1/").also { ApiClients.restClient = it }
        // The lookup API is built once from the client's service factory and cached on the client.
        val api = client.lookupApi
            ?: client.serviceFactory.create(LookupApi::class.java).also { client.lookupApi = it }
        return api.lookup(request)
    }
}

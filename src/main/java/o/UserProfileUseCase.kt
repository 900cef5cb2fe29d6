package o

import android.content.Context
import app.NameField
import app.ProfileUseCase
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfo
import com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserInfoUpdateRequest
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.util.Calendar
import java.util.Locale

/** The profile as the profile screen's presenter uses it (its repository, under the screen's name for it). */
typealias UserProfileRepository = ProfileUseCase

/**
 * The signed-in user's profile for the profile screen: the stored user ("user_info"), the fields typed against it (each
 * field's change count, UserInfoRepository), and the identity service's record, which [load] reads and
 * [updateProfile] changes.
 */
open class UserProfileUseCase(private val context: Context, private val api: UserProfileApi = UserProfileApi) : ProfileUseCase {

    private val store = UserInfoSource(context)
    private val repository = UserInfoRepository(store)
    private val typed = HashMap<NameField, String>()
    private var pendingCleared = false

    init {
        repository.fetchUserInfo()
    }

    override fun userInfo(): BPmeUserInfo? = repository.getUserInfo()

    override fun updateField(stored: String?, value: String, field: NameField) {
        typed[field] = value
        repository.persist(stored.orEmpty(), value, field)
    }

    override fun verifiedFlag(): Boolean {
        val namesFilled = listOf(NameField.FIRST_NAME, NameField.LAST_NAME).all { typed[it]?.isNotEmpty() ?: true }
        val emailValid = typed[NameField.EMAIL]?.let { isEmailValid(it) } ?: true
        return namesFilled && emailValid && store.changeCounts.values.any { it > 0 }
    }

    override fun isEmailValid(email: String): Boolean = EMAIL.matches(email.trim())

    override fun refreshFlags() = repository.fetchUserInfo()

    override fun isEmailChanged(email: String): Boolean = email.isNotEmpty() && !email.equals(userInfo()?.email.orEmpty(), true)

    override fun isFirstNameChanged(firstName: String): Boolean = firstName != userInfo()?.firstName.orEmpty()

    override fun isLastNameChanged(lastName: String): Boolean = lastName != userInfo()?.lastName.orEmpty()

    override fun isPostalCodeChanged(postalCode: String): Boolean = postalCode != userInfo()?.postalCode.orEmpty()

    override fun isTitleChanged(title: String): Boolean = title != userInfo()?.title.orEmpty()

    override fun isStreetChanged(streetName: String): Boolean = streetName != userInfo()?.streetName.orEmpty()

    override fun isCityChanged(city: String): Boolean = city != userInfo()?.city.orEmpty()

    override fun isDetailsChanged(addressAdditionalDetails: String): Boolean =
        addressAdditionalDetails != userInfo()?.addressAdditionalDetails.orEmpty()

    override fun isDateChanged(dateOfBirth: String): Boolean = dateOfBirth != userInfo()?.dateOfBirth.orEmpty()

    override fun formatDate(date: Calendar): String = SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date.time)

    /** Sends the changed fields, then reads the profile back as the identity service keeps it. */
    override fun updateProfile(request: BPmeUserInfoUpdateRequest): Completable =
        repository.updateUserInfo(context, request).ignoreElements().andThen(load(context).ignoreElement())
            .doOnComplete { store.changeCounts.clear() }

    override fun currentTimestamp(): String = Instant.now().toString()

    override fun formatTimestamp(timestamp: String?): Boolean = try {
        timestamp != null && Duration.between(Instant.parse(timestamp), Instant.now()) < CONFIRMATION_WINDOW
    } catch (e: RuntimeException) {
        false
    }

    override fun refreshAfterSave() = repository.fetchUserInfo()

    override fun reloadSession() = repository.fetchUserInfo()

    override fun load(context: Context): Single<BPmeUserInfo> =
        api.getUserInfo(context).doOnSuccess { user ->
            PrefsHelper.saveObject(context, "user_info", user)
            repository.fetchUserInfo()
        }

    override fun isNewEmail(user: BPmeUserInfo): Boolean = user.newEmail.isNullOrEmpty()

    override fun storedEmail(): String = context.getAppPreferences().getString(EMAIL_CHANGE_KEY, null).orEmpty()

    override fun clearEmailChange() {
        context.getAppPreferences().edit().remove(EMAIL_CHANGE_KEY).apply()
    }

    override fun isMarketing(email: String?): Boolean = email.isNullOrBlank()

    override fun hasPendingEmail(): Boolean = !pendingCleared && !userInfo()?.newEmail.isNullOrEmpty()

    override fun isVerified(): Boolean = userInfo()?.emailVerified ?: false

    override fun clearPending() {
        pendingCleared = true
    }

    override fun namesPair(): Pair<String?, String?> = userInfo().let { it?.firstName to it?.lastName }

    companion object {
        private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
        private const val EMAIL_CHANGE_KEY = "profile_email_change"
        private val CONFIRMATION_WINDOW: Duration = Duration.ofHours(24)
    }
}

/**
 * The profile's local state for UserInfoRepository: the stored user it reads, and how many times each field was
 * changed since the last save.
 */
class UserInfoSource(val context: Context) {

    var userInfo: BPmeUserInfo? = null

    val changeCounts = HashMap<ProfileField, Int>()

    /** The stored user's type, for reading it back from the preferences. */
    inner class UserInfoTypeToken : TypeToken<BPmeUserInfo>()
}

/** Tracks the profile fields a user changes, and leaves the unchanged ones out of the update sent. */
object ProfileChanges {

    /** [value] typed into [type], against its stored value [stored]: each value that differs counts as a change. */
    @JvmStatic
    fun save(counts: MutableMap<ProfileField, Int>, stored: String, value: String, type: ProfileField) {
        if (value != stored) counts[type] = (counts[type] ?: 0) + 1
    }

    /** A change kept on this device only (not sent): it does not count as a change to send. */
    @JvmStatic
    fun saveLocal(counts: MutableMap<ProfileField, Int>, stored: String, value: String, type: ProfileField) {
        counts.remove(type)
    }

    /** [request] without the names, e-mail and address fields that were not changed. */
    @JvmStatic
    fun applyTo(counts: Map<ProfileField, Int>, request: BPmeUserInfoUpdateRequest): BPmeUserInfoUpdateRequest {
        fun unchanged(field: ProfileField) = (counts[field] ?: 0) == 0
        if (unchanged(ProfileField.FIRST_NAME)) request.firstName = null
        if (unchanged(ProfileField.LAST_NAME)) request.lastName = null
        if (unchanged(ProfileField.EMAIL)) request.email = null
        if (unchanged(ProfileField.ADDRESS)) {
            request.streetName = null
            request.addressAdditionalDetails = null
        }
        if (unchanged(ProfileField.CITY)) request.city = null
        if (unchanged(ProfileField.POSTCODE)) request.postalCode = null
        return request
    }
}

package o

import android.content.Context
import app.HostActivity
import app.TransitionType
import com.bp.mobile.bpme.commonlibrary.api.model.ResponseGetUserConsents
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * After the sign-in: the signed-in user's ID token names the latest terms and privacy versions
 * (bpmeau-tc-latest-version, bpmeau-pp-latest-version); the identity service keeps the versions the user accepted
 * (their consent records of these types). When a latest version is newer than the accepted one, the updated terms
 * screen asks the user to accept it.
 */
object UpdatedTermsCheck {

    const val TERMS = "Terms and Conditions"
    const val PRIVACY = "Privacy Policy"

    /** The versions to accept: the latest version of each document the user has not accepted yet (null: none). */
    data class Outdated(val termsVersion: String?, val privacyVersion: String?) {
        val any: Boolean get() = termsVersion != null || privacyVersion != null
    }

    /** What the last check found, for the updated terms screen; null once accepted. */
    @JvmStatic
    var pending: Outdated? = null

    /** Compares the stored session's ID token with the user's consents at the identity service. */
    @JvmStatic
    fun check(context: Context, consents: ConsentConfig = ConsentRequestHandler()): Single<Outdated> = Single.defer {
        val attributes = IdTokenClaims.customAttributes(context)
            ?: throw UserConsentService.NotSignedInException()
        ConsentApiHolder.get().api.getConsentRecords(context).map { records ->
            // The consents as the app keeps them, for the updates the acceptance sends.
            consents.saveUserConsents(records.convertConsentsProviderResponseToInternalClass())
            val outdated = Outdated(
                outdated(attributes.termsAndConditionsLatestVersion, accepted(records, TERMS)),
                outdated(attributes.privacyPolicyLatestVersion, accepted(records, PRIVACY))
            )
            pending = outdated.takeIf { it.any }
            outdated
        }
    }

    /**
     * The check after the sign-in, in [activity]: with newer versions to accept, the updated terms screen shows over
     * the signed-in screen. A failed check shows nothing.
     */
    @JvmStatic
    fun afterSignIn(activity: HostActivity, context: Context): Disposable {
        val consents = ConsentRequestHandler()
        return check(context, consents)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ outdated ->
                if (outdated.any) {
                    activity.showFragment(DeepLinkService.newInstance(false, false), true, false, TransitionType.SLIDE_UP)
                }
            }, { })
    }

    /** The highest version of [type] the user accepted, or null. */
    private fun accepted(records: ResponseGetUserConsents, type: String): String? =
        records.userConsents.orEmpty()
            .filter { it.isAccepted && it.consentType == type && !it.version.isNullOrEmpty() }
            .map { it.version }
            .maxWithOrNull { a, b -> compareVersions(a, b) }

    /** [latest] when it is newer than [accepted] (or nothing was accepted), else null. */
    private fun outdated(latest: String?, accepted: String?): String? = when {
        latest.isNullOrEmpty() -> null
        accepted == null -> latest
        compareVersions(latest, accepted) > 0 -> latest
        else -> null
    }

    /** Dotted versions compared part by part as numbers ("3.10" is newer than "3.9"; "3.1" equals "3.1.0"). */
    @JvmStatic
    fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.trim().toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }
}

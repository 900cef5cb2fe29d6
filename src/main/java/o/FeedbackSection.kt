package o

import android.content.Context
import android.util.Log
import android.view.View
import androidx.fragment.app.FragmentManager
import com.bp.mobile.bpme.commonlibrary.api.model.FeedbackData
import com.bp.mobile.bpme.commonlibrary.enums.GeneratorLabel
import com.bp.mobile.bpme.commonlibrary.enums.ViewPriority
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

// The rating section of a transaction's screens (o/FeedbackSectionGenerator.java): what it reads of the screen that
// hosts it, the section it gives back, the ratings it remembers and the services it calls.

/** What a screen of a transaction tells the sections it hosts: which screen it is and when it pauses. */
interface GeneratorInfo {
    fun getGenerationLabel(): GeneratorLabel
    fun subscribeToOnPause(): PublishSubject<FragmentManager>
}

/** A section of a transaction's screen: its place ([priority]) and its [view]. */
class SectionView(val priority: ViewPriority, val view: View)

/** The rating the user last picked on a rating section and has not sent yet (null: none). */
class ReferenceCache {
    @JvmField var lastRating: Int? = null

    companion object {
        @JvmField var instance: ReferenceCache? = null
    }
}

/** The ratings sent or loaded in this run, by payments reference id. */
class RatingStore {
    @JvmField val ratings: MutableMap<String?, Int> = HashMap()

    companion object {
        @JvmField var instance: RatingStore? = null
    }
}

/** The rating section's loading events, logged. */
class RatingAnalytics {
    fun onRatingLoadStarted() = Log.d(TAG, "rating load started")
    fun onRatingLoadFinished() = Log.d(TAG, "rating load finished")

    private companion object {
        const val TAG = "RatingAnalytics"
    }
}

/** The feedback service as the rating section reaches it (FeedbackFeature). */
class FeedbackRepository {
    private val feedback: FeedbackFeature get() = FeedbackFeatures.get()

    /** The rating stored for [referenceId] (0: none). */
    fun loadRating(context: Context?, email: String?, referenceId: String?): Single<Int> =
        feedback.fetchRating(context, email, referenceId)

    /** A low rating: the "do it better" prompt asks for more before it is sent. */
    fun submitRating(fragmentManager: FragmentManager, email: String?, rating: Float, referenceId: String?) =
        feedback.showFeedbackDialog(fragmentManager, email, rating, referenceId)

    fun submitFeedback(context: Context?, data: FeedbackData) = feedback.submitFeedback(context, data)
}

/** The signed-in user's e-mail address (their ID token's), as the rating section reads it. */
class UserEmails {
    fun getUserEmail(context: Context?): String? = context?.let { IdTokenClaims.email(it) }

    /** The signed-in user's consents at the identity service (the join rewards screen reads them first). */
    fun getUserConsents(context: Context): io.reactivex.Observable<com.bp.mobile.bpme.commonlibrary.api.model.BPmeUserConsents> =
        UserConsentService().getUserConsents(context)

    /** The rewards card stored with the user, if the user enrolled. */
    fun getStoredId(): String? = com.bp.mobile.bpme.commonlibrary.core.ServiceLocator.getInstance().context?.let {
        LoyaltyUserManager.storedCard(it)
    }
}

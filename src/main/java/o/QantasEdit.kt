package o

import android.content.Context
import app.FlowHost
import app.LoyaltyCardsRepository
import app.LoyaltyStatus
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// The Qantas account's edit screen (o/RequestMetadata.kt), written from its calls: its view and presenter
// contracts, the presenter, its repository, and the profile state, analytics and preferences it reads.

/** What the edit screen's presenter tells it (the screen is its own view). */
interface RuleCondition : BaseView {
    fun openRewardsWebsite()
    fun showErrorDialog()
    fun refreshLoyaltyNumber()
    fun hideEditLayout()
    fun showEditLayout()
    fun navigateBack()
}

/** What the edit screen asks of its presenter. */
interface RuleConditionGroup : BasePresenter {
    /** Back from the rewards website: linking is off again and the membership is read anew. */
    fun setLinkingEnabled(enabled: Boolean)
    fun unlink()
}

/** The member's loyalty data (XML `gud`), as the edit screen reads its Qantas membership. */
class RuleConditionHistorical(private val context: Context) {
    fun memberData(): Single<app.LoyaltyDetails> = LoyaltyCardsRepository().memberData(context)
}

/**
 * The Qantas account is unlinked on the BPme Rewards website: "unlink" opens it; back from it ([setLinkingEnabled]
 * false), the member's data is read again and the screen shows the membership, or goes back when there is none; a
 * refused read shows the linking error.
 */
class RuleConditionMatcher(
    private val context: Context,
    private val repository: RuleConditionHistorical,
    private val conditionView: RuleCondition
) : BasePresenterImpl<RuleCondition>(), RuleConditionGroup {

    override fun setLinkingEnabled(enabled: Boolean) {
        Prefs.putBoolean(context, "is_user_back_from_bp_me_rewards_website", enabled)
        if (enabled) return
        conditionView.hideEditLayout()
        subscription.add(repository.memberData()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ details ->
                LoyaltyStatus.instance.details = details
                if (details.qantasMembership.isNullOrEmpty()) {
                    conditionView.navigateBack()
                    return@subscribe
                }
                conditionView.showEditLayout()
                conditionView.refreshLoyaltyNumber()
            }, {
                conditionView.showEditLayout()
                conditionView.showErrorDialog()
            }))
    }

    override fun unlink() = conditionView.openRewardsWebsite()
}

/** Yes/no flags kept with the app's preferences. */
typealias Prefs = app.AppPreferences

/** The profile's session parts as the edit screen reads them: the app bar and the member's Qantas number. */
fun ProfileToolbar.setup(title: String, iconResId: Int, backgroundResId: Int) {
    (NavigationTarget.activity() as? FlowHost)?.setupToolbar(title, iconResId, backgroundResId)
}

class ProfileWrapper {
    /** The member's Qantas Frequent Flyer number, from the loyalty data last read. */
    fun loyaltyNumber(): String? = LoyaltyStatus.instance.details?.qantasMembership
}

private var profileStateInstance: ProfileState? = null

/** The profile state the edit screen shares. */
var ProfileState.Companion.instance: ProfileState?
    get() = profileStateInstance
    set(value) {
        profileStateInstance = value
    }

/** The signed-in user's profile state. */
fun ProfileState(): ProfileState = ProfileState.current()

val ProfileState.toolbar: ProfileToolbar
    get() = ProfileToolbar()

val ProfileState.wrapper: ProfileWrapper
    get() = ProfileWrapper()

/** Names the screen shown from now on. */
fun Analytics.trackScreen(screenName: String) = trackScreenName(screenName)

/** Logs the view of the screen named last. */
fun Analytics.setup(context: Context) = sendScreenView(context)

/*
 * Drives ProfilePresenter with a recording proxy view and a scripted repository, so each test can
 * compare the exact order of view and repository calls. Every view call and every fetchCards or
 * refreshSession call appends a string to the shared calls list. Each fetchCards consumes the next
 * scripted answer, so the queue must hold one answer per fetch the test triggers. presenter()
 * installs the repository, a stored card number and an activity holder, and reset removes them so
 * later tests start without them.
 */
package o

import android.app.Activity
import io.reactivex.disposables.CompositeDisposable
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.ref.WeakReference

/**
 * The UK card link presenter (o/ProfilePresenter.java, compiled, not created by the app) lists the linked card
 * that matches the stored card's first seven digits, and reads the cards again after a fresh token when the loyalty
 * service answers 31 or 35; other refusals end the progress without another try.
 */
@RunWith(RobolectricTestRunner::class)
class ProfilePresenterTest {

    private val calls = ArrayList<String>()

    /**
     * A dynamic proxy stands in for every ProfileView method: it records the method name, followed
     * by the arguments as (a,b) when there are any, and returns null.
     */
    private val view = java.lang.reflect.Proxy.newProxyInstance(
        ProfileView::class.java.classLoader, arrayOf(ProfileView::class.java)
    ) { _, method, args ->
        calls.add(method.name + (args?.joinToString(",", "(", ")") ?: ""))
        null
    } as ProfileView

    /** The loyalty service's answers to the card list, one a call. */
    private val answers = ArrayDeque<(LoginActions.AuthCallback) -> Unit>()

    private val repository = object : LoyaltyCardRepository {
        override fun fetchCards(context: android.content.Context?, cardNumber: String, subscription: CompositeDisposable, callback: LoginActions.AuthCallback) {
            calls.add("fetchCards($cardNumber)")
            // removeFirst throws on an empty queue, so a fetch the test did not script fails the
            // test instead of waiting.
            answers.removeFirst()(callback)
        }
        override fun refreshSession(context: android.content.Context?, subscription: CompositeDisposable, then: Runnable) {
            calls.add("refreshSession")
            // The continuation runs at once, so the retried fetch happens inside the same
            // loadCards call.
            then.run()
        }
        // The operations these tests do not use throw, so any unexpected call by the presenter
        // surfaces as a failure.
        override fun linkCard(context: android.content.Context?, cardNumber: String, token: String, subscription: CompositeDisposable, callback: CardLinkCallback) = error("not asked")
        override fun unlinkCard(context: android.content.Context?, cardNumber: String, token: String, subscription: CompositeDisposable, callback: CardLinkCallback) = error("not asked")
        override fun fetchUserData(context: android.content.Context?, subscription: CompositeDisposable, cardNumber: String, callback: LoginActions.UserDataCallback) = error("not asked")
        override fun isLinked(context: android.content.Context?) = true
        override fun navigate(context: android.content.Context?, transition: app.TransitionType) = error("not asked")
        override fun isLoadingPending() = false
        override fun isRefreshPending() = false
    }

    private fun cards(vararg numbers: String) = object : LinkedCardsResponse {
        override fun getExtraLinkedCardNumbers(): List<String> = numbers.toList()
    }

    private fun presenter(): ProfilePresenter {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        ActivityHolder.instance = ActivityHolder().apply { activityRef = WeakReference(activity) }
        ServiceLocator.get().cardRepository = repository
        // The first seven digits, 7050001, select the match: of 6280009999999 and 7050001888888,
        // only the second shares them.
        ServiceLocator.get().userSession.setCardNumber("7050001234567")
        return ProfilePresenter(activity, view, object : ProfileInteractor {}, SchedulerProvider.getInstance())
    }

    @After
    fun reset() {
        ServiceLocator.get().cardRepository = null
        ActivityHolder.instance = null
        stopKoin()
    }

    @Test
    fun theStoredCardsMatchIsListedAfterAFreshTokenWhenTheServiceAsksForOne() {
        val presenter = presenter()
        answers.add { it.onError(35) }
        answers.add { it.onSuccess(cards("6280009999999", "7050001888888")) }
        presenter.loadCards("7050001234567")
        // Error 35 ends the first round at hideProgress, then refreshSession starts a second full
        // round whose answer lists only the matching card.
        assertEquals(listOf("showProgress", "fetchCards(7050001234567)", "hideProgress", "refreshSession", "showProgress",
            "fetchCards(7050001234567)", "hideProgress", "showLinkedCards([7050001888888])", "onDataLoaded"), calls)
    }

    @Test
    fun noMatchingCardShowsNoneAndAnotherRefusalIsNotTriedAgain() {
        val presenter = presenter()
        answers.add { it.onSuccess(cards("6280009999999")) }
        answers.add { it.onError(2) }
        presenter.loadCards("7050001234567")
        presenter.loadCards("7050001234567")
        // The first call finds no card starting with 7050001 and shows none. The second gets error
        // 2, which is neither 31 nor 35, so it stops at hideProgress with no refreshSession and no
        // onDataLoaded.
        assertEquals(listOf("showProgress", "fetchCards(7050001234567)", "hideProgress", "showNoLinkedCard", "onDataLoaded",
            "showProgress", "fetchCards(7050001234567)", "hideProgress"), calls)
    }
}

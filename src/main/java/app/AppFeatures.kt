package app

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

/**
 * The app's side of the account and More screens (app/FeatureFlagRepository.kt implements it, which names it
 * MessageRepository): the screens they open, the flags they read and the flags' state updates. o/MessageRepository.java
 * declares the same thirteen members under other names (createIntent, getFragment, getCount, goToComposer,
 * goToMoreFragment, ...); the app's account navigator (o/AccountNavigator.kt) opens its screens through it.
 */
interface AppFeatures {
    /** The "check your inbox" screen for [text] (an e-mail address), coming from [extraText]. */
    fun createFragment(text: String, unusedFlag: Boolean, unusedOption: Boolean, extraText: String): Fragment

    fun getImageLoaderClassName(): String

    /** Shows the settings. */
    fun openMainScreen()

    fun isAppTutorialsEnabled(): Boolean

    fun isDeleteAccountFlowEnabled(): Boolean

    fun getDaysForDeletionProcess(): Int

    /** Shows the More tab's screen. */
    fun openSecondaryScreen(element: Boolean, value: TransitionType)

    /** Shows the account overview. */
    fun openScreenFromFactory(description: TransitionType)

    fun createVideoIntent(context: Context, url: String): Intent

    fun isPhoneNumberUpdatesEnabled(): Boolean

    fun observeStateUpdates(): Observable<StateUpdate>

    fun postStateUpdate(featureFlags: StateUpdate)

    fun resetStateUpdates()
}

/** A change of the feature flags' state, as it is posted to the screens that observe the flags. */
class StateUpdate

/**
 * The events of one [type] on an event stream that keeps its latest event: a subscriber gets the latest event, when it
 * is of that type, and every later one of that type. Sending [EMPTY] leaves the stream without a latest event to give.
 */
class TypedRelay<T : Any> private constructor(private val type: Class<T>) : Observable<T>() {

    val subject = Relay()

    fun post(event: T) = subject.send(event)

    override fun subscribeActual(observer: Observer<in T>) {
        subject.events.ofType(type).subscribe(observer)
    }

    /** The stream itself: it keeps the latest event it was sent. */
    class Relay {
        internal val events: BehaviorSubject<Any> = BehaviorSubject.create()

        fun send(event: Any) = events.onNext(event)
    }

    companion object {
        /** An event of no type: it replaces the latest event. */
        @JvmField
        val EMPTY = Any()

        fun <T : Any> create(type: Class<T>): TypedRelay<T> = TypedRelay(type)
    }
}

/*
 * Implements MessageRepository as one shared object that answers feature questions, builds
 * fragments and intents, and opens screens. Flag getters ask FeatureFlagClient for a remote value
 * and fall back to a fixed default when evaluation throws LaunchDarklyException. Navigation
 * methods create the shared NavigatorHolder instance on first use, then call its navigator. State
 * updates pass through one TypedRelay: postStateUpdate feeds it, observeStateUpdates exposes it,
 * and resetStateUpdates sends its empty value.
 */
package app

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LaunchDarklyException
import app.AppFeatures as MessageRepository
import app.BaseEmailConfirmationFragment as HttpHeaderParser
import app.EmailConfirmationFragment as ImageLoader
import o.AccountOverview as ScreenFactory
import o.HttpStack as MainFragment
import o.MoreFragment as SecondaryFragment
import o.Session as NavigatorHolder
import o.VideoPlayerActivity

object FeatureFlagRepository : MessageRepository {

    /**
     * One relay for the object's lifetime; posting, observing and resetting all go through this
     * same instance.
     */
    private val observable =
        TypedRelay.create<StateUpdate>(StateUpdate::class.java)

    override fun createFragment(text: String, unusedFlag: Boolean, unusedOption: Boolean, extraText: String): Fragment {
        // The two boolean parameters are not used; the fragment always receives true and false in
        // those positions, while text and extraText pass through as given.
        return HttpHeaderParser.newInstance(text, true, false, extraText)
    }

    override fun getImageLoaderClassName(): String {
        val name = ImageLoader::class.java.name
        return name
    }

    override fun openMainScreen() {
        // Creating the holder here means the !! on the next access never meets a null instance.
        if (NavigatorHolder.instance == null) {
            NavigatorHolder.instance = NavigatorHolder()
        }
        val navigator = NavigatorHolder.instance!!.navigator
        val name = MainFragment.newInstance()
        navigator.navigate(name, true, false, TransitionType.NONE)
    }

    override fun isAppTutorialsEnabled(): Boolean {
        // Both the default value and the catch give false, so the flag reads as off until the
        // client returns true.
        return try {
            FeatureFlagClient.getInstance()
                .evaluate("enable-app-tutorials", LDValue.of(false), true).value.booleanValue()
        } catch (e: LaunchDarklyException) { false }
    }

    override fun isDeleteAccountFlowEnabled(): Boolean {
        return try {
            FeatureFlagClient.getInstance()
                .evaluate("enable-delete-account-flow", LDValue.of(false), true).value.booleanValue()
        } catch (e: LaunchDarklyException) { false }
    }

    override fun getDaysForDeletionProcess(): Int {
        return try {
            // The value 30 is used both as the evaluation default and when the client throws, so
            // callers get 30 unless the flag sets another number.
            FeatureFlagClient.getInstance()
                .evaluate("number-of-days-for-deletion-process", LDValue.of(30), true).value.intValue()
        } catch (e: LaunchDarklyException) { 30 }
    }

    override fun openSecondaryScreen(element: Boolean, value: TransitionType) {
        if (NavigatorHolder.instance == null) {
            NavigatorHolder.instance = NavigatorHolder()
        }
        NavigatorHolder.instance!!.navigator.navigate(
            SecondaryFragment.newInstance(), true, element, TransitionType.NONE
        )
    }

    override fun openScreenFromFactory(description: TransitionType) {
        if (NavigatorHolder.instance == null) {
            NavigatorHolder.instance = NavigatorHolder()
        }
        val navigator = NavigatorHolder.instance!!.navigator
        val name = ScreenFactory.createScreen()
        // The caller's transition type is passed through here, where openMainScreen always uses
        // TransitionType.NONE.
        navigator.navigate(name, true, false, description)
    }

    override fun createVideoIntent(context: Context, url: String): Intent {
        return Intent(context, VideoPlayerActivity::class.java).apply {
            // The URL is carried as the intent extra named VIDEO_URL.
            putExtra("VIDEO_URL", url)
        }
    }

    override fun isPhoneNumberUpdatesEnabled(): Boolean {
        return try {
            FeatureFlagClient.getInstance()
                .evaluate("enable-phone-number-updates", LDValue.of(false), true).value.booleanValue()
        } catch (e: LaunchDarklyException) { false }
    }

    override fun observeStateUpdates(): io.reactivex.Observable<StateUpdate> {
        // Returns the relay itself, typed as an Observable, so subscribers attach directly to it.
        return observable
    }

    override fun postStateUpdate(featureFlags: StateUpdate) {
        observable.post(featureFlags)
    }

    // Pushes the relay's empty value into its underlying subject.
    override fun resetStateUpdates() {
        observable.subject.send(TypedRelay.EMPTY)
    }
}

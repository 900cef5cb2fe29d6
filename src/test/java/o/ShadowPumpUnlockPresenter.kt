package o

import androidx.fragment.app.Fragment
import app.TransitionType
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Test only: once fuelling ends, PumpUnlockPresenter.initialise (o/PumpUnlockPresenter.java) runs an integrity block
 * that needs the hidden runtime, which the app does not have. The test begins behind it: what follows the block.
 */
@Implements(value = PumpUnlockPresenter::class, isInAndroidSdk = false)
class ShadowPumpUnlockPresenter {

    @RealObject
    lateinit var presenter: PumpUnlockPresenter

    @Implementation
    fun initialise() {
        val view = PumpUnlockPresenter::class.java.getDeclaredField("view").apply { isAccessible = true }.get(presenter) as PumpUnlockView
        view.showFragment(CompletionFragment.newInstance() as Fragment, true, false, TransitionType.SLIDE_RIGHT)
    }
}

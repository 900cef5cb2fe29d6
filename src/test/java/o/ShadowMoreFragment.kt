package o

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Test only: MoreFragment.onResume begins with an integrity block that needs the hidden runtime, which
 * the app does not have. The test begins behind it: onResume does what Fragment.onResume does.
 */
@Implements(value = MoreFragment::class, isInAndroidSdk = false)
class ShadowMoreFragment {

    @RealObject
    lateinit var fragment: MoreFragment<*>

    @Implementation
    fun onResume() {
        ReflectionHelpers.setField(fragment, "mCalled", true)
    }
}

package app

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Test only: SelectFuelAmountFragment.onResume holds an integrity block that needs the hidden runtime, which the app
 * does not have. The test begins behind it: onResume does what Fragment.onResume does.
 */
@Implements(value = SelectFuelAmountFragment::class, isInAndroidSdk = false)
class ShadowSelectFuelAmountFragment {

    @RealObject
    lateinit var fragment: SelectFuelAmountFragment<*>

    @Implementation
    fun onResume() {
        ReflectionHelpers.setField(fragment, "mCalled", true)
    }
}

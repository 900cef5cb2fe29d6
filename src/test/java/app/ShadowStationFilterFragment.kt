package app

import android.view.View
import com.bp.mobile.bpme.aus.R
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Test only: the station filter screen's onClick begins with an integrity block that needs the hidden runtime, which
 * the app does not have. The test begins behind it: apply and reset go to the screen's presenter as the rest of
 * onClick does.
 */
@Implements(value = BaseStationFilterFragment::class, isInAndroidSdk = false)
class ShadowStationFilterFragment {

    @RealObject
    lateinit var fragment: BaseStationFilterFragment

    @Implementation
    fun onClick(v: View) {
        val presenter = fragment.basePresenter as StationFilterPresenter
        if (v.id == R.id.apply_button) {
            v.isEnabled = false
            presenter.applyFilters()
        }
        if (v.id == R.id.reset_button) {
            presenter.resetFilters()
        }
    }
}

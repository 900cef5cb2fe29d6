package app

import android.os.Bundle
import android.view.View
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseFragment
import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject

/**
 * Test only: the favourites list's onViewCreated begins with an integrity block that needs the hidden runtime, which
 * the app does not have. The test begins behind it: the rest of onViewCreated, its base's onViewCreated.
 */
@Implements(value = StationListFragment::class, isInAndroidSdk = false)
class ShadowStationListFragment {

    @RealObject
    lateinit var fragment: StationListFragment

    @Implementation
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        MethodHandles.privateLookupIn(StationListFragment::class.java, MethodHandles.lookup())
            .findSpecial(BaseFragment::class.java, "onViewCreated",
                MethodType.methodType(Void.TYPE, View::class.java, Bundle::class.java), StationListFragment::class.java)
            .invoke(fragment, view, savedInstanceState)
    }
}

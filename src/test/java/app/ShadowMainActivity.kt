package app

import android.content.Context
import android.os.Bundle
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowActivity
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Test only: MainActivity's attachBaseContext/onCreate/onPause/onResume begin with integrity
 * blocks that need the hidden runtime, which the app does not have. The test begins behind them:
 * these four calls go straight to BaseNavigationActivity's own implementations.
 */
@Implements(value = MainActivity::class, isInAndroidSdk = false)
class ShadowMainActivity : ShadowActivity() {

    @RealObject
    lateinit var mainActivity: MainActivity

    @Implementation
    fun attachBaseContext(base: Context?) {
        reflector(BaseNavigationActivityReflector::class.java, mainActivity).attachBaseContext(base)
    }

    @Implementation
    fun onCreate(savedInstanceState: Bundle?) {
        reflector(BaseNavigationActivityReflector::class.java, mainActivity).onCreate(savedInstanceState)
    }

    @Implementation
    fun onPause() {
        reflector(BaseNavigationActivityReflector::class.java, mainActivity).onPause()
    }

    @Implementation
    fun onResume() {
        reflector(BaseNavigationActivityReflector::class.java, mainActivity).onResume()
    }

    @ForType(BaseNavigationActivity::class)
    interface BaseNavigationActivityReflector {
        @Direct
        fun attachBaseContext(base: Context?)

        @Direct
        fun onCreate(savedInstanceState: Bundle?)

        @Direct
        fun onPause()

        @Direct
        fun onResume()
    }
}

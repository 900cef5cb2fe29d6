package o

import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Test only: the barcode dialog's posted start (o/ViewPostRunnable.java) is an integrity block that needs the hidden
 * runtime, which the app does not have. The test begins behind it: what follows the block (the dialog's loading).
 */
@Implements(value = ViewPostRunnable::class, isInAndroidSdk = false)
class ShadowViewPostRunnable {

    @RealObject
    lateinit var runnable: ViewPostRunnable

    @Implementation
    fun run() {
        ReflectionHelpers.getField<ObjectUtil>(runnable, "objectUtil").onCheckComplete()
    }
}

package o

import android.widget.Button
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Test only: the feedback form's disableSubmitButton (o/DevicePayload.java) begins with an integrity block that needs
 * the hidden runtime, which the app does not have. The test begins behind it: what follows the block.
 */
@Implements(value = DevicePayload::class, isInAndroidSdk = false)
class ShadowDevicePayload {

    @RealObject
    lateinit var form: DevicePayload

    @Implementation
    fun disableSubmitButton() {
        ReflectionHelpers.getField<Button>(form, "submitButton").isEnabled = false
    }
}

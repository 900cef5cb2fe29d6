/*
 * Builds biometric registration data from the device's Build fields and starts biometric handling
 * through a shared BiometricsHelper.
 */
package o

import android.content.Context
import android.os.Build
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody

class DeviceRegistrar
constructor(private val context: Context) : PersonPayload {

    /**
     * Get the device specific details
     */
    override fun read(uniqueId: String): RegisterBiometricsBody {
        val manufacturer = android.os.Build.MANUFACTURER
        val model = android.os.Build.MODEL

        // The first field joins MANUFACTURER and MODEL with one space. For SDK_INT 33, the second
        // field is "33".
        return RegisterBiometricsBody(
            "$manufacturer $model",
            Build.VERSION.SDK_INT.toString(),
            uniqueId
        )

    }

    override fun write(listener: BiometricsCallback) {
        // Creates the shared helper on the first call and reuses it on later calls.
        if (BiometricsHelper.instance == null) {
            BiometricsHelper.instance = BiometricsHelper()
        }
        BiometricsHelper.instance!!.customAction.read(listener, context)
    }
}

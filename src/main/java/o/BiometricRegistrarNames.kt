package o

import android.os.Build
import android.util.Base64
import com.bp.mobile.bpme.mbasslibrary.model.RegisterBiometricsBody
import java.security.PublicKey

/*
 * The names o/BiometricRegistrar.kt (the Compose home's device key registrar) calls.
 */

/** The payments service's registration request: the device's model and OS version and its public key. */
class BiometricApi {
    fun createBody(publicKey: String) =
        RegisterBiometricsBody("${Build.MANUFACTURER} ${Build.MODEL}", Build.VERSION.SDK_INT.toString(), publicKey)
}

/** A key's encoded form as the payments service takes it (X.509, Base64). */
object KeyEncoder {
    @JvmStatic
    fun encode(encoded: ByteArray): String = Base64.encodeToString(encoded, Base64.NO_WRAP)
}

/** The device key as the app state holds it: the payments navigator's key (o/HomeNavigation.kt, made when absent). */
class DeviceKeyHolder {
    fun keys(): PublicKey = AppComponents.getInstance().paymentNavigator.getPublicKey()
}

val AppState.keyHolder: DeviceKeyHolder
    get() = DeviceKeyHolder()

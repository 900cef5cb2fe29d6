/*
 * Registers a public key for biometrics with the payment backend on the given dispatcher, which is
 * IO by default. The supplied key is encoded, or the key held by the app state's key holder when
 * the supplied key or its encoding is null. The API then wraps the encoded form into a body and
 * the call's single result is awaited.
 */
package o

import com.bp.mobile.bpme.mbasslibrary.model.Result
import java.security.PublicKey
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext

class BiometricRegistrar(
    private val dispatcher: CoroutineContext = Dispatchers.IO,
    private val api: BiometricApi
)  {

    suspend fun registerBiometrics(key: PublicKey?): Result {
        return withContext(dispatcher) {
            val publicKey = key?.encoded?.let {
               KeyEncoder.encode(it)
            } ?: run {
                // Falls back to the key held by the app state
                if (AppState.instance == null) {
                    AppState.instance = AppState()
                }
                val publicKeyy = AppState.instance!!.keyHolder.keys().encoded
                KeyEncoder.encode(publicKeyy)
            }
            // await suspends without blocking the thread; an error from the Rx call is rethrown
            // out of this function.
            PaymentApiCalls
                .registerBiometrics(api.createBody(publicKey))
                .await()
        }
    }

}

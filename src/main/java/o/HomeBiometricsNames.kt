package o

import androidx.biometric.BiometricPrompt
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import kotlinx.coroutines.CoroutineScope

/*
 * The names BaseHomeFragment's biometrics dialogs (merged from o/BusySendingController.7.kt) call: the set-up's state
 * in the home's view model (o/HomeViewModel.kt), the prompt, the retry dialog, and the Compose calls under the names
 * the piece gives them.
 */

/** The device key's state for biometric payments, as the Compose home names it (the classic home's AuthenticationState). */
typealias AuthStatus = AuthenticationState

/** The answer of the biometric set-up: the prompt refused, the key made and registered, or the key not made/registered. */
enum class BiometricState { AuthenticationFailed, Authenticated, KeyGenerationFailed }

/**
 * Asks the user to confirm their identity (BiometricAuthHelper's prompt: a strong biometric or the device's credential,
 * the pair the device key takes); a confirmed identity makes and registers the key (the view model's key generation job), a refusal or an error
 * is the failed authentication.
 */
fun promptBiometrics(fragment: BusySendingController) {
    val viewModel = fragment.lazyPresenter.value
    val callback = object : BiometricPrompt.AuthenticationCallback() {
        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) = viewModel.onBiometricsFailed()

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            viewModel.onBiometricsAuthenticated()
        }
    }
    BiometricAuthHelper.showPrompt(fragment, callback)
}

/** The key generation job (a coroutine block the retry launches in the view model's scope). */
@Suppress("FunctionName")
fun `getHasPayloadService$ParcelableVolumeInfo$1`(viewModel: HomeViewModel, unused: Any?, continuation: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.generateBiometricKey()
}

/** composableLambda (a composable block passed as a (Composer, Int) function). */
object createEventForHost {
    fun read(composer: Composer, key: Int, block: Any): Any = ComposableLambdas.composableLambda(composer, key, block)
}

/** The app's typography (the dialogs' title style). */
object getSimOperatorName {
    fun typography(): HomeTypography = HomeTypography
}

val HomeTypography.titleStyle: TextStyle get() = dialogTitle

/** A dialog with a title, a message and two buttons: the first dismisses (it also runs on a dismiss request). */
object AlertDialogs {
    @Suppress("UNCHECKED_CAST")
    fun TwoButtonDialog(
        title: Any, message: String, firstText: String, onFirst: () -> Unit, secondText: String, onSecond: () -> Unit,
        icon: Any?, composer: Composer, changed: Int, defaults: Int
    ) = composer.call {
        AlertDialog(
            onDismissRequest = onFirst,
            dismissButton = { TextButton(onClick = onFirst, modifier = Modifier.testTag("testTag_dialog_dismiss")) { Text(firstText) } },
            confirmButton = { TextButton(onClick = onSecond, modifier = Modifier.testTag("testTag_dialog_confirm")) { Text(secondText) } },
            title = { (title as (Composer, Int) -> Any?).invoke(currentComposer, 0) },
            text = { Text(message) },
        )
    }
}

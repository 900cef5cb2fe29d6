/*
 * Observes error events for a PromptFragment and decides how each one ends the prompt. A code
 * outside the accepted set is first replaced with 8. On API 21 to 28, codes 7 and 9 on a secure
 * device whose authenticators include bit 32768 switch to a credential fallback instead of being
 * reported. Otherwise the error is sent and the fragment is closed, either at once or, when the
 * fingerprint dialog is in use, after the message is shown and the send is posted with a delay.
 * Each handled event ends with errorLiveData reset to null, creating it first if needed.
 */
package app;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import androidx.biometric.BiometricPrompt;

public final class MessageObserver implements androidx.lifecycle.Observer {
    public final PromptFragment fragment;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PromptFragment promptFragment = this.fragment;
        ErrorEvent errorEvent = (ErrorEvent) obj;
        if (errorEvent != null) {
            int i = errorEvent.code;
            CharSequence charSequence = errorEvent.message;
            // Unrecognised codes are reported as code 8.
            if (!(i == 1 || i == 2 || i == 3 || i == 4 || i == 5 || i == 7 || i == 8 || i == 9 || i == 10 || i == 11 || i == 12 || i == 13 || i == 14 || i == 15)) {
                i = 8;
            }
            Context context = promptFragment.getContext();
            if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 29 && (i == 7 || i == 9) && context != null && KeyguardHelper.isDeviceSecure(context)) {
                BiometricPrompt.IconCompatParcelizer promptInfo = promptFragment.viewModel.promptInfo;
                // A null promptInfo gives 0, which fails the bit test and falls through to normal
                // reporting.
                if (((promptInfo != null ? AuthenticatorHelper.getAuthenticators(promptInfo, promptFragment.viewModel.cryptoObject) : 0) & 32768) != 0) {
                    promptFragment.launchCredentialFallback();
                    PromptViewModel viewModel = promptFragment.viewModel;
                    if (viewModel.errorLiveData == null) {
                        viewModel.errorLiveData = new androidx.lifecycle.MutableLiveData<>();
                    }
                    // The early return below skips the reset at the end of the method, so the
                    // error is cleared here as well.
                    PromptViewModel.updateValue(viewModel.errorLiveData, null);
                    return;
                }
            }
            if (!promptFragment.usesFingerprintDialog()) {
                if (charSequence == null) {
                    // With no message, the text is the resource string followed by a space and the
                    // code, so code 7 gives that string plus " 7".
                    charSequence = promptFragment.getString(2131886710) + " " + i;
                }
                promptFragment.sendError(i, charSequence);
                promptFragment.close();
            } else {
                if (charSequence == null) {
                    charSequence = ErrorMessages.forCode(promptFragment.getContext(), i);
                }
                // For code 5 the error is sent only when cancelSource is 0 or 3, but the fragment
                // closes either way.
                if (i == 5) {
                    int cancelSource = promptFragment.viewModel.cancelSource;
                    if (cancelSource == 0 || cancelSource == 3) {
                        promptFragment.sendError(i, charSequence);
                    }
                    promptFragment.close();
                } else {
                    if (promptFragment.viewModel.dismissInstantly) {
                        promptFragment.sendError(i, charSequence);
                        promptFragment.close();
                    } else {
                        // The text is shown now, while SendErrorRunnable reports the error later
                        // through the handler.
                        promptFragment.showErrorMessage(charSequence);
                        Handler handler = promptFragment.handler;
                        SendErrorRunnable sendErrorRunnable = new SendErrorRunnable(promptFragment, i, charSequence);
                        // A null context always gets the 2000 ms delay, because the listed-model
                        // check needs a context.
                        Context context2 = promptFragment.getContext();
                        // Listed device models on API 28 get the error without delay.
                        handler.postDelayed(sendErrorRunnable, (context2 == null || Build.VERSION.SDK_INT != 28 || !DeviceModelList.isListed(context2, Build.MODEL, 2130903067)) ? 2000 : 0);
                    }
                    // Set after either branch, so a later error other than 5 on this prompt is
                    // sent and closed at once instead of being shown first.
                    promptFragment.viewModel.dismissInstantly = true;
                }
            }
            PromptViewModel viewModel2 = promptFragment.viewModel;
            if (viewModel2.errorLiveData == null) {
                viewModel2.errorLiveData = new androidx.lifecycle.MutableLiveData<>();
            }
            PromptViewModel.updateValue(viewModel2.errorLiveData, null);
        }
    }

    public MessageObserver(PromptFragment promptFragment) {
        this.fragment = promptFragment;
    }
}

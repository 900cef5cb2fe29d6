/*
 * Updates the fragment's password field as it gains or loses focus, using a string and a flag
 * fixed at construction. Gaining focus clears the helper text and shows the enabled selector icon.
 * Losing focus with text equal to the string shows helper text: if the flag is set, a dark-gray
 * warning icon and the cannot-be-same-as-current message; otherwise, the fragment's helper hint.
 * Losing focus with different text clears the helper text and restores the selector icon. Every
 * focus change then runs the match-state check and the field validation.
 */
package app;

import android.text.Editable;
import android.view.View;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayout;

import java.util.Objects;

public final class NewPasswordFocusListener implements View.OnFocusChangeListener {
    private MasterPasswordFragment listener;
    private String originalText;
    private boolean showWarning;

    public NewPasswordFocusListener(MasterPasswordFragment fragment, String text, boolean isCancellable) {
        listener = fragment;
        originalText = text;
        showWarning = isCancellable;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MasterPasswordFragment fragment = listener;
        String value = originalText;
        boolean isCancellable = showWarning;
        // The end drawable is reset first, so each branch below starts from an empty slot and only
        // the icon that branch sets remains.
        fragment.passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (hasFocus) {
            fragment.passwordLayout.setHelperText(null);
            fragment.passwordLayout.setHelperTextEnabled(false);
            fragment.passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_text_layout_enabled_selector_icon, 0);
        } else {
            Editable text = fragment.passwordInput.getText();
            Objects.requireNonNull(text);
            if (text.toString().equals(value)) {
                if (isCancellable) {
                    fragment.passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_warning_dark_gray, 0);
                    fragment.passwordLayout.setHelperText(fragment.getString(R.string.master_password_cannot_be_same_as_current_password));
                } else {
                    fragment.showHelperHint();
                }
                // Helper text is enabled in both flag branches, so it is visible whichever path
                // filled it.
                fragment.passwordLayout.setHelperTextEnabled(true);
            } else {
                fragment.passwordLayout.setHelperText(null);
                fragment.passwordLayout.setHelperTextEnabled(false);
                fragment.passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.input_text_layout_enabled_selector_icon, 0);
            }
        }
        MasterPasswordFragment.applyMatchState(fragment.passwordLayout, fragment.passwordInput, fragment.getString(R.string.master_user_confirm_password_error));
        BpTextInputLayout bpTextInputLayout = fragment.passwordLayout;
        Editable text = fragment.passwordInput.getText();
        Objects.requireNonNull(text);
        fragment.validateField(bpTextInputLayout, text.toString(), fragment.getString(R.string.master_user_confirm_password_error));
    }
}

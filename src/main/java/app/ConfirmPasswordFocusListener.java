/*
 * Updates the fragment's password field when its focus changes, comparing the field's text with a
 * string fixed at construction. When focus is lost and the text matches that string exactly, the
 * field shows a green tick and the layout's end icon is hidden. After every focus change, the
 * fragment runs its match-state check and its field validation, both with the confirm-password
 * error message.
 */
package app;

import android.text.Editable;
import android.view.View;

import com.bp.mobile.bpme.aus.R;
import com.bp.mobile.bpme.commonlibrary.ui.custom.BpTextInputLayout;

import java.util.Objects;

public final class ConfirmPasswordFocusListener implements View.OnFocusChangeListener {
    private MasterPasswordFragment fragment;
    private String originalText;

    public ConfirmPasswordFocusListener(MasterPasswordFragment fragment, String text) {
        this.fragment = fragment;
        originalText = text;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        MasterPasswordFragment fragment = this.fragment;
        String value = originalText;
        // The end drawable is cleared first, so a tick from an earlier focus loss does not remain
        // after the text changes or focus returns.
        fragment.passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (!hasFocus) {
            Editable text = fragment.passwordInput.getText();
            Objects.requireNonNull(text);
            if (text.toString().equals(value)) {
                fragment.passwordInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_green_tick, 0);
                fragment.passwordLayout.setEndIconVisible(false);
            }
        }
        MasterPasswordFragment.applyMatchState(fragment.passwordLayout, fragment.passwordInput, fragment.getString(R.string.master_user_confirm_password_error));
        BpTextInputLayout bpTextInputLayout = fragment.passwordLayout;
        Editable text = fragment.passwordInput.getText();
        Objects.requireNonNull(text);
        fragment.validateField(bpTextInputLayout, text.toString(), fragment.getString(R.string.master_user_confirm_password_error));
    }
}

/*
 * Reads the current password text from the fragment and passes it, with the fragment's context, to
 * the presenter's submit. The cast requires the fragment's base presenter to be a master-password
 * presenter.
 */
package app;

import android.text.Editable;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class SubmitPasswordAction implements Function0 {
    private MasterPasswordFragment listener;

    public SubmitPasswordAction(MasterPasswordFragment fragment) {
        listener = fragment;
    }

    @Override
    public final Object invoke() {
        MasterPasswordFragment fragment = listener;
        MasterPasswordPresenter presenter = (MasterPasswordPresenter) fragment.basePresenter;
        Editable text = fragment.passwordInput.getText();
        Objects.requireNonNull(text);
        presenter.submit(text.toString(), fragment.requireContext());
        return null;
    }
}

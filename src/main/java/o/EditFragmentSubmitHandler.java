/*
 * Submit callback for EditFragment: it locks the input, save and cancel controls, shows the
 * loading state and a message, then sends the field's current text to the presenter.
 */
package o;

import android.text.Editable;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class EditFragmentSubmitHandler implements Function1 {
    private EditFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        EditFragment editFragment = this.fragment;
        String str = (String) obj;
        editFragment.inputField.setEnabled(false);
        editFragment.saveButton.setEnabled(false);
        editFragment.cancelButton.setEnabled(false);
        editFragment.setLoading(true);
        Messages.show(editFragment.getString(2131888128), editFragment.requireContext());
        EditContract.Presenter presenter = (EditContract.Presenter) editFragment.basePresenter;
        Editable text = editFragment.inputField.getText();
        // Throws if the field has no Editable, before anything reaches the presenter; by then the
        // controls are already disabled.
        Objects.requireNonNull(text);
        presenter.submit(text.toString());
        return null;
    }

    public EditFragmentSubmitHandler(EditFragment editFragment) {
        this.fragment = editFragment;
    }
}

/*
 * Dialog click handler that dismisses the dialog and then puts a string, fixed at construction,
 * into the fragment's password input, whichever button was pressed.
 */
package app;

import android.content.DialogInterface;

public final class FillTextClickListener implements DialogInterface.OnClickListener {
    private MasterPasswordFragment listener;
    private String text;

    public FillTextClickListener(MasterPasswordFragment fragment, String text) {
        listener = fragment;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MasterPasswordFragment fragment = listener;
        String value = text;
        dialogInterface.dismiss();
        fragment.passwordInput.setText(value);
    }
}

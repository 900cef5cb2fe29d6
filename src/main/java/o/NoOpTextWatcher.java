/*
 * Input filter and text watcher that changes nothing. filter returns null, which keeps the typed
 * text as it is, and the change callbacks are empty. Both boolean checks return true. getText
 * returns a field that this class never assigns, so it stays null.
 */
package o;

import android.text.Editable;
import android.text.Spanned;

public final class NoOpTextWatcher implements UpdatePaymentCardMockData {
    private String text;

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }

    @Override
    public final boolean read() {
        return true;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final String getText() {
        return this.text;
    }

    @Override
    public final boolean write() {
        return true;
    }
}

/*
 * Non-empty text input helper. afterTextChanged stores the trimmed text, filter accepts every
 * edit, and read is true once the stored text is non-null and not empty.
 */
package o;

import android.text.Editable;
import android.text.Spanned;

class MockDataUtils implements UpdatePaymentCardMockData {
    private String text;

    @Override
    public void afterTextChanged(Editable editable) {
        this.text = editable.toString().trim();
    }

    @Override
    public final String RemoteActionCompatParcelizer() {
        return this.text;
    }

    @Override
    public final boolean write() {
        // Delegates to read, so a subclass overriding read changes both checks.
        return read();
    }

    @Override
    public boolean read() {
        String str = this.text;
        return str != null && str.length() > 0;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return null;
    }
}

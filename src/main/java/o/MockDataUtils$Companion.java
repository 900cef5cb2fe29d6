/*
 * Fixed-length text input helper. filter blocks edits that would push the text past maxLength,
 * afterTextChanged stores the raw text, and read and write both report true only when the stored
 * length equals maxLength exactly.
 */
package o;

import android.text.Editable;
import android.text.Spanned;

public final class MockDataUtils$Companion implements UpdatePaymentCardMockData {
    private String text;
    public int maxLength;

    public MockDataUtils$Companion(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.text = editable.toString();
    }

    @Override
    public final String RemoteActionCompatParcelizer() {
        return this.text;
    }

    @Override
    public final boolean read() {
        String str = this.text;
        return str != null && str.length() == this.maxLength;
    }

    @Override
    public final boolean write() {
        String str = this.text;
        return str != null && str.length() == this.maxLength;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Deletions are always accepted; otherwise the length after the edit is checked. With
        // maxLength 4 and 123 in the field, typing 4 gives 4 and is kept, while a fifth digit
        // gives 5 and is dropped by returning an empty string.
        if (end <= 0 || (dest.length() - dend) + dstart + end <= this.maxLength) {
            return null;
        }
        return "";
    }
}

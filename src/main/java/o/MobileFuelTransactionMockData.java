/*
 * Card-number entry helper for a text field. filter puts spaces into typed text at the grouping
 * positions and rejects edits that would exceed the detected card length. afterTextChanged stores
 * the bare digits and re-normalizes spacing, and write and read report length and checksum
 * validity. filter sets cursorPosition when a space is deleted, so the following afterTextChanged
 * also removes the digit before it.
 */
package o;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import io.card.payment.CardType;

import java.text.StringCharacterIterator;

public final class MobileFuelTransactionMockData implements UpdatePaymentCardMockData {
    /**
     * Space positions in the formatted text: 4 and 11 give 4-6-5 grouping, while 4, 9 and 14 give
     * 4-4-4-4.
     */
    private static int[] spacingFifteen = {4, 11};
    private static int[] spacingSixteen = {4, 9, 14};
    private String cardNumber;

    /**
     * Zero when unused; set by filter to the index of a deleted space and reset after use.
     */
    private int cursorPosition;

    public MobileFuelTransactionMockData() {
    }

    public MobileFuelTransactionMockData(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        String digits = SiteCheckinMockData$Companion.write(editable.toString());
        this.cardNumber = digits;
        CardType cardType = CardType.fromCardNumber(digits);
        int position = this.cursorPosition;
        // Removes the digit just before the space the user backspaced over, then clears the
        // marker.
        if (position > 1) {
            int start = position - 1;
            this.cursorPosition = 0;
            if (position > start) {
                editable.delete(start, position);
            }
        }
        for (int index = 0; index < editable.length(); index++) {
            char ch = editable.charAt(index);
            // 15-digit types keep spaces at 4 and 11, and 14 and 16-digit types at 4, 9 and 14;
            // other types lose all spaces. A removal steps index back so the next character is not
            // skipped.
            if ((cardType.numberLength() == 15 && (index == 4 || index == 11)) || (((cardType.numberLength() == 16) || (cardType.numberLength() == 14)) && (index == 4 || index == 9 || index == 14))) {
                if (ch != ' ') {
                    editable.insert(index, " ");
                }
            } else if (ch == ' ') {
                editable.delete(index, index + 1);
                index--;
            }
        }
    }

    @Override
    public final boolean write() {
        if (TextUtils.isEmpty(this.cardNumber)) {
            return false;
        }
        // Complete only when the stored digit count equals the detected type's length.
        return this.cardNumber.length() == CardType.fromCardNumber(this.cardNumber).numberLength();
    }

    @Override
    public final boolean read() {
        if (!write()) {
            return false;
        }
        String number = this.cardNumber;
        // Luhn check: every second digit from the right is doubled (digit sum taken from the table)
        int[][] luhnTable = {new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, new int[]{0, 2, 4, 6, 8, 1, 3, 5, 7, 9}};
        int sum = 0;
        int digitIndex = 0;
        StringCharacterIterator stringCharacterIterator = new StringCharacterIterator(number);
        int last = stringCharacterIterator.last();
        while (true) {
            // 65535 is the iterator's DONE value, reached after the leftmost digit; any non-digit
            // ends the walk with false. For 4111111111111111 the sum is 30, so it passes.
            if (last != 65535) {
                if (Character.isDigit((char) last)) {
                    // Subtracting 48 turns the character into its digit; even positions from the
                    // right use row 0, odd ones row 1.
                    sum += luhnTable[digitIndex & 1][last - 48];
                    last = stringCharacterIterator.previous();
                    digitIndex++;
                    continue;
                }
            } else if (sum % 10 == 0) {
                return true;
            }
            break;
        }
        return false;
    }

    @Override
    public final String RemoteActionCompatParcelizer() {
        return this.cardNumber;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String digits = SiteCheckinMockData$Companion.write(new SpannableStringBuilder(dest).replace(dstart, dend, source, start, end).toString());
        int numberLength = CardType.fromCardNumber(digits).numberLength();
        // Returning an empty string drops the edit when the digits would exceed the card length.
        if (digits.length() > numberLength) {
            return "";
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(source);
        // Every length other than 15 uses the 4, 9, 14 positions.
        int[] spacing = numberLength == 15 ? spacingFifteen : spacingSixteen;
        int replacedLength = dend - dstart;
        for (int index = 0; index < spacing.length; index++) {
            // A deletion landing on an existing space records that position for afterTextChanged.
            if (source.length() == 0 && dstart == spacing[index] && dest.charAt(dstart) == ' ') {
                this.cursorPosition = spacing[index];
            }
            // When the inserted text spans a space position, a space is put into it at the
            // matching offset, and end grows so later positions see the longer text. Typing 1
            // after 4111 gives offset 0 and inserts a space before the 1.
            if ((dstart - replacedLength <= spacing[index]) && (((dstart + end) - replacedLength) >= spacing[index])) {
                int offset = spacing[index] - dstart;
                if (offset == end || ((offset >= 0 && offset < end) && spannableStringBuilder.charAt(offset) != ' ')) {
                    spannableStringBuilder.insert(offset, " ");
                    end++;
                }
            }
        }
        return spannableStringBuilder;
    }
}

/*
 * Reformats a TextView's current text each time an Integer count arrives. The text is read from
 * the view, leading spaces and trailing dots are stripped, it is padded with spaces and then with
 * dots by the count, and the result is written back to the same view. Because the input is
 * whatever the view shows, each call works on the previous call's output.
 */
package o;

import android.widget.TextView;

public final class TextPadder implements DeleteAccountResponse {
    private TextView textView;

    @Override
    public final void accept(Object value) {
        TextView textView = this.textView;
        // The value must be an Integer; any other type fails this cast with ClassCastException.
        Number count = (Integer) value;
        AnalyticsDatabase_Impl.write(textView, "");
        String text = textView.getText().toString();
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(count, "");
        int padding = count.intValue();

        // Drop leading spaces.
        char[] spaces = {' '};
        AnalyticsDatabase_Impl.write(text, "");
        AnalyticsDatabase_Impl.write(spaces, "");
        CharSequence withoutLeading = "";
        for (int start = 0; start < text.length(); start++) {
            char c = text.charAt(start);
            AnalyticsDatabase_Impl.write(spaces, "");
            // Keeps the text from the first index where getOffersRequestBody.write returns a
            // negative value. If no index does, withoutLeading stays "" and the rest of the method
            // works on empty text.
            if (getOffersRequestBody.write(spaces, c) < 0) {
                withoutLeading = text.subSequence(start, text.length());
                break;
            }
        }
        String text2 = withoutLeading.toString();

        // Drop trailing dots.
        char[] dots = {'.'};
        AnalyticsDatabase_Impl.write(text2, "");
        AnalyticsDatabase_Impl.write(dots, "");
        CharSequence trimmed = "";
        for (int end = text2.length() - 1; end >= 0; end--) {
            char c = text2.charAt(end);
            AnalyticsDatabase_Impl.write(dots, "");
            // Same scan from the end, keeping the text up to and including the first qualifying
            // index; if none qualifies, the result is "".
            if (getOffersRequestBody.write(dots, c) < 0) {
                trimmed = text2.subSequence(0, end + 1);
                break;
            }
        }
        String text3 = trimmed.toString();

        // Pad with spaces, then with dots, each by the given count.
        int paddedLength = text3.length() + padding;
        AnalyticsDatabase_Impl.write(text3, "");
        String padded = AccountPicker.MediaBrowserCompat$CustomActionResultReceiver((CharSequence) text3, paddedLength, ' ').toString();
        // The dot step's target is the count plus the padded length. For example, a count of 3 on
        // a padded length of 8 gives 11, so the else branch builds a range from 1 to 3.
        int dottedLength = padding + padded.length();
        AnalyticsDatabase_Impl.write(padded, "");
        CharSequence paddedText = padded;
        AnalyticsDatabase_Impl.write(paddedText, "");
        // If reached, a negative target can come only from a negative count; for example, count
        // -10 with padded length 4 gives -6 and throws.
        if (dottedLength < 0) {
            throw new IllegalArgumentException("Desired length " + dottedLength + " is less than zero.");
        }
        CharSequence result;
        // A count of zero or less lands here and leaves the padded text as it is.
        if (dottedLength <= paddedText.length()) {
            result = paddedText.subSequence(0, paddedText.length());
        } else {
            StringBuilder sb = new StringBuilder(dottedLength);
            sb.append(paddedText);
            getCompany range = new getApiPath(1, dottedLength - paddedText.length());
            setDacCoffeeRedemption iterator = (setDacCoffeeRedemption) new getCardholderName(range.read, range.write, range.MediaBrowserCompat$CustomActionResultReceiver);
            // Appends one '.' for each value the iterator yields, and the value itself is not
            // used.
            while (iterator.hasNext()) {
                iterator.read();
                sb.append('.');
            }
            result = sb;
        }
        textView.setText((CharSequence) result.toString());
    }

    public TextPadder(TextView textView) {
        this.textView = textView;
    }
}

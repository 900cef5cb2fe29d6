/*
 * Formats card numbers into spaced digit groups and parses expiry strings into dates, both first
 * reducing the input with SiteCheckinMockData$Companion.write.
 */
package o;

import io.card.payment.CardType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class MobileFuelTransactionMockData$Companion {
    /**
     * The expected length comes from the given card type, or from the type detected on the reduced
     * digits when none is given. Only 15 and 16 digit numbers whose length matches are grouped;
     * anything else returns the input exactly as passed in, unreduced.
     */
    public static String format(String number, boolean stripFormatting, CardType cardType) {
        String digits = number;
        if (stripFormatting) {
            digits = SiteCheckinMockData$Companion.write(number);
        }
        int numberLength = (cardType == null ? CardType.fromCardNumber(digits) : cardType).numberLength();
        if (digits.length() == numberLength) {
            if (numberLength == 16) {
                return groupSixteen(digits);
            }
            if (numberLength == 15) {
                return groupFifteen(digits);
            }
        }
        return number;
    }

    /**
     * Groups as 4, 6 and 5 digits, so 378282246310005 becomes 3782 822463 10005.
     */
    private static String groupFifteen(String number) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 0;
        while (i < 15) {
            if (i == 4 || i == 10) {
                stringBuilder.append(' ');
            }
            stringBuilder.append(number.charAt(i));
            i++;
        }
        return stringBuilder.toString();
    }

    private static String groupSixteen(String number) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 16; i++) {
            // A space goes before indices 4, 8 and 12, giving four groups of four.
            if (!(i == 0 || i % 4 != 0)) {
                stringBuilder.append(' ');
            }
            stringBuilder.append(number.charAt(i));
        }
        return stringBuilder.toString();
    }

    public static Date parseExpiry(String expiry) {
        String digits = SiteCheckinMockData$Companion.write(expiry);
        int length = digits.length();
        // Four digits parse as MMyy and six as MMyyyy; other lengths give null.
        DateFormat dateFormat = length == 4 ? new SimpleDateFormat("MMyy") : length == 6 ? new SimpleDateFormat("MMyyyy") : null;
        if (dateFormat != null) {
            try {
                // Strict parsing makes a month such as 13 fail, which returns null.
                dateFormat.setLenient(false);
                return dateFormat.parse(digits);
            } catch (java.text.ParseException unused) {
                return null;
            }
        }
        return null;
    }
}

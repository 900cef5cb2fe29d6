/*
 * Builds a US-locale SimpleDateFormat from numeric date and time styles by joining a date pattern
 * and a time pattern with one space. Any style outside 0 to 3 raises IllegalArgumentException.
 */
package app;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class UsDateFormats {
    public static DateFormat dateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder stringBuilder = new StringBuilder();
        String dateFmt;

        // Styles 0 to 3 run from the longest pattern to the shortest; style 2, for example, gives
        // "MMM d, yyyy".
        if (dateStyle == 0) {
            dateFmt = "EEEE, MMMM d, yyyy";
        } else if (dateStyle == 1) {
            dateFmt = "MMMM d, yyyy";
        } else if (dateStyle == 2) {
            dateFmt = "MMM d, yyyy";
        } else if (dateStyle == 3) {
            dateFmt = "M/d/yy";
        } else {
            // The date style is checked first, so when both styles are invalid, only the date
            // style appears in the message.
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append("Unknown DateFormat style: ");
            stringBuilder2.append(dateStyle);
            throw new IllegalArgumentException(stringBuilder2.toString());
        }
        stringBuilder.append(dateFmt);
        stringBuilder.append(" ");

        String timeFmt;

        // Time styles 0 and 1 share the pattern that includes the zone name. Style 2 drops the
        // zone, and style 3 also drops the seconds.
        if (timeStyle != 0 && timeStyle != 1) {
            if (timeStyle == 2) {
                timeFmt = "h:mm:ss a";
            } else if (timeStyle == 3) {
                timeFmt = "h:mm a";
            } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("Unknown DateFormat style: ");
                stringBuilder2.append(timeStyle);
                throw new IllegalArgumentException(stringBuilder2.toString());
            }
        } else {
            timeFmt = "h:mm:ss a z";
        }
        stringBuilder.append(timeFmt);
        // Example: date style 3 with time style 3 gives the pattern "M/d/yy h:mm a".
        return new SimpleDateFormat(stringBuilder.toString(), Locale.US);
    }
}

/*
 * Static helpers that parse and format dates with SimpleDateFormat, building a new formatter on
 * each call and mostly turning failures into null or a fallback instead of throwing. Formatters
 * use the JVM default time zone unless a method sets one, and reformatDateTime chains parse,
 * format and parseDateUtc.
 */
package o;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {
    /**
     * Reads text with milliseconds and a numeric zone such as +0100 and writes it without
     * milliseconds, with the offset shown in colon form for the default time zone rather than the
     * input's; any failure, null input included, gives null.
     */
    public static String toIsoOffset(String str) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'.'SSSZ", Locale.ENGLISH).parse(str));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An invalid pattern throws IllegalArgumentException, which is caught, printed and turned into
     * null.
     */
    public static String format(Date date, String str) {
        try {
            return new SimpleDateFormat(str).format(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The card screens' name for format(date, pattern). */
    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    /**
     * A null string is swapped for a fixed fallback text; if the text fails to parse, the result
     * comes from a Calendar whose date is set to 1970 while its time-of-day fields keep the
     * current values.
     */
    public static Date parseDate(String string, String pattern) {
        String str = string;
        Date date;
        if (str == null) {
            str = "01/01/1970/00/00/UTC";
        }
        DateFormat simpleDateFormat = new SimpleDateFormat(pattern);
        try {
            date = simpleDateFormat.parse(str);
        } catch (ParseException e) {
            Calendar instance = Calendar.getInstance();
            instance.set(1970, 1, 1);
            date = instance.getTime();
        }
        return date;
    }

    /**
     * Returns epoch milliseconds, or null on any exception, including a null string or a bad
     * pattern; parseTimeAlt behaves the same.
     */
    public static Long parseTime(String string, String pattern) {
        Long time;
        try {
            time = new SimpleDateFormat(pattern).parse(string).getTime();
        } catch (Exception e) {
            time = null;
        }
        return time;
    }

    /**
     * Like parseDate, but the text is read as UTC wall-clock time.
     */
    public static Date parseDateUtc(String string, String pattern) {
        String str = string;
        Date date;
        if (str == null) {
            str = "01/01/1970/00/00/UTC";
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date parse = simpleDateFormat.parse(str);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            date = parse;
        } catch (ParseException e) {
            Calendar instance = Calendar.getInstance();
            instance.set(1970, 1, 1);
            date = instance.getTime();
        }
        return date;
    }

    /**
     * The first parse uses the default zone, then the same wall-clock text is reparsed as UTC,
     * which shifts the instant by the default offset before the weekday format runs; with a UTC-5
     * default zone, an input at 01:00 lands at 20:00 local on the previous day, so that day is
     * printed.
     */
    public static String reformatDateTime(String string) {
        Date originalDate = null;
        try {
            originalDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(string);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (originalDate != null) {
            return format(new Date((DateUtils.parseDateUtc(format(originalDate, "yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss")).getTime()), "E dd MMM yyyy");
        }
        return null;
    }

    /**
     * Parses str with pattern str2 in English and rewrites it with pattern str3; gives null if
     * parsing fails.
     */
    public static String reformatDate(String str, String str2, String str3) {
        Date date = null;
        try {
            date = new SimpleDateFormat(str2, Locale.ENGLISH).parse(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date != null) {
            return format(date, str3);
        }
        return null;
    }

    public static Long parseTimeAlt(String str, String str2) {
        Long l;
        try {
            l = Long.valueOf(new SimpleDateFormat(str2).parse(str).getTime());
        } catch (Exception e) {
            l = null;
        }
        return l;
    }

    /**
     * Copies today's year, month and day into a second Calendar and zeroes hour, minute, second
     * and millisecond (Calendar fields 11 to 14), giving local midnight in epoch milliseconds.
     */
    public static Long startOfToday() {
        Calendar instance = Calendar.getInstance();
        Calendar instance2 = Calendar.getInstance();
        instance2.set(1, instance.get(1));
        instance2.set(2, instance.get(2));
        instance2.set(5, instance.get(5));
        instance2.set(11, 0);
        instance2.set(12, 0);
        instance2.set(13, 0);
        instance2.set(14, 0);
        return Long.valueOf(instance2.getTimeInMillis());
    }

    /**
     * Keeps only the text before the first T and reads it as a date at local midnight; a null or
     * unparsable string leaves the Calendar at the current time.
     */
    public static Calendar parseIsoCalendar(String str) {
        Calendar instance = Calendar.getInstance();
        if (str != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                instance.setTime(simpleDateFormat.parse(str.split("T")[0]));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return instance;
    }

    public static String currentDateTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault());
        try {
            return simpleDateFormat.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            return "N/A";
        }
    }

    public static String currentDateTimeUs() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.getDefault());
        try {
            return simpleDateFormat.format(new Date(System.currentTimeMillis()));
        } catch (Exception e) {
            return "N/A";
        }
    }
}

/*
 * Static text helpers for Android: styling a resource string, joining parts with commas, case
 * conversion, three-part version comparison and line sorting. joinTwo and joinThree pass every
 * part but the last through formatPart with a comma, and they capitalize the second part first. No
 * method keeps state between calls.
 */
package o;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

public class StringHelper {
    /**
     * The span covers the whole string with flags 0, and textStyle is the appearance resource
     * handed to TextAppearanceSpan.
     */
    public static SpannableString styledString(Context context, int resid, int textStyle) {
        String text = context.getString(resid);
        SpannableString actionSS = new SpannableString(text);
        actionSS.setSpan(new TextAppearanceSpan(context, textStyle), 0, text.length(), 0);
        return actionSS;
    }

    /**
     * Needs at least two arguments, or it throws ArrayIndexOutOfBoundsException. For example,
     * ("Elm St", "OAK TOWN") gives "Elm St, Oak town", because capitalize lowercases everything
     * before uppercasing only the first character.
     */
    public static String joinTwo(String... ss) {
        int length = ss.length;
        return formatPart(ss[0], true) + formatPart(capitalize(ss[1]), false);
    }

    public static String joinThree(String... ss) {
        int length = ss.length;
        return formatPart(ss[0], true) + formatPart(capitalize(ss[1]), true) + formatPart(ss[2], false);
    }

    /**
     * Null or empty parts give "", so a missing part adds neither text nor a comma.
     */
    public static String formatPart(String s, boolean withComma) {
        if (s == null || s.contentEquals("")) {
            return "";
        }
        if (!withComma) {
            return s;
        }
        // The regex removes each comma followed by at least one non-word character, plus one
        // non-word character before it if there is one, and then one ", " is appended. For
        // example, "Elm St, " stays "Elm St, " and "A , B" becomes "AB, ".
        return s.replaceAll("[^\\w]?,[^\\w]+", "") + ", ";
    }

    private static String capitalize(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        String normalized = text.trim().toLowerCase();
        if (normalized.length() == 0) {
            return "";
        }
        return normalized.substring(0, 1).toUpperCase() + normalized.substring(1);
    }

    public static String titleCase(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        String normalized = text.toLowerCase().trim();
        StringBuffer titleText = new StringBuffer();
        char lastC = ' ';
        for (int i = 0; i < normalized.length(); i++) {
            // A character is uppercased only when the previous one is a space, so "hELLO  wORLD"
            // becomes "Hello  World", and tabs or other whitespace do not start a word.
            if (lastC == ' ' && normalized.charAt(i) != ' ') {
                titleText.append(Character.toUpperCase(normalized.charAt(i)));
            } else {
                titleText.append(normalized.charAt(i));
            }
            // Reads back from the builder, which works because each pass appends exactly one char,
            // so the builder and source indices stay aligned.
            lastC = titleText.charAt(i);
        }
        return titleText.toString();
    }

    public static boolean isVersionNewer(String current, String latest) {
        if (current == null || latest == null) {
            return false;
        }
        String[] currentParts = current.split("\\.");
        String[] latestParts = latest.split("\\.");
        // split drops trailing empty strings, so "1.2." gives two parts and returns false, as does
        // any version without exactly three parts.
        if (currentParts.length != 3 || latestParts.length != 3) {
            return false;
        }
        for (int i = 0; i < 3; i++) {
            try {
                // Parts compare as numbers, so "1.10.0" counts as newer than "1.9.0". Equal
                // versions fall through to false, and a non-numeric part returns false.
                int currentVersion = Integer.valueOf(currentParts[i]).intValue();
                int latestVersion = Integer.valueOf(latestParts[i]).intValue();
                if (latestVersion > currentVersion) {
                    return true;
                }
                if (latestVersion < currentVersion) {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        }
        return false;
    }

    public static String sortLines(String text) {
        // Trims the whole text first, so outer blank lines vanish but inner blank lines sort to
        // the front. Each line gets a trailing "\n", so "b\nA" becomes "A\nb\n" and empty text
        // gives "\n".
        ArrayList<String> linesList = new ArrayList<>(Arrays.asList(text.trim().split("\n")));
        Collections.sort(linesList, String.CASE_INSENSITIVE_ORDER);
        StringBuilder linesBuilder = new StringBuilder();
        Iterator it = linesList.iterator();
        while (it.hasNext()) {
            linesBuilder.append((String) it.next());
            linesBuilder.append("\n");
        }
        return linesBuilder.toString();
    }
}

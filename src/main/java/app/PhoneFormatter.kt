/*
 * Reformats a phone number into spaced digit groups, using matchGroup helpers from
 * MatcherFormatter.
 */
package app

import java.util.regex.Pattern

object PhoneFormatter : MatcherFormatter() {
    fun format(s: String): String {
        // An optional leading zero followed by up to nine single digits, each in its own group
        val p = Pattern.compile("(0)?(\\d)?(\\d)?(\\d)?(\\d)?(\\d)?(\\d)?(\\d)?(\\d)?(\\d)?")
        // Removes every non-digit first, so spaces, dashes or brackets do not block a match; more
        // than ten digits with a leading zero, or more than nine without one, cannot match.
        val m = p.matcher(s.replace("[^0-9]".toRegex(), ""))
        // On no match, the original input is returned rather than the digit-only form.
        return if (!m.matches()) s
        else listOf(
            m.matchGroup(1),
            m.matchGroup(2, { prefix ->
                (if (m.hasMatchedGroup()) " " else "") + prefix
            }),
            m.matchGroup(3),
            m.matchGroup(4),
            m.matchGroup(5, { prefix ->
                " $prefix"
            }),
            m.matchGroup(6),
            m.matchGroup(7),
            m.matchGroup(8, { prefix ->
                " $prefix"
            }),
            m.matchGroup(9),
            m.matchGroup(10)
        ).joinToString("")
    }
}

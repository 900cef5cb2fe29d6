package app

import java.util.regex.Matcher

/**
 * Base of the formatters that rebuild a text from a regex match, group by group
 * ([PhoneFormatter]): a group that did not match gives "", one that did gives its text,
 * optionally passed through a transform (e.g. to put a separator before it).
 */
abstract class MatcherFormatter {

    /** The group's text, or "" when the group took no part in the match. */
    protected fun Matcher.matchGroup(index: Int): String = group(index) ?: ""

    /** The group's text passed through [transform], or "" when the group took no part in the match. */
    protected fun Matcher.matchGroup(index: Int, transform: (String) -> String): String =
        group(index)?.let(transform) ?: ""

    /** Whether the first group (the pattern's optional prefix) took part in the match. */
    protected fun Matcher.hasMatchedGroup(): Boolean = group(1) != null
}

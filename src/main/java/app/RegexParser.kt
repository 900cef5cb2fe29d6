package app

import java.util.regex.Matcher

abstract class RegexParser {
    // Also false when the matcher has not matched anything yet.
    protected fun hasFirstGroup(matcher: Matcher): Boolean {
        return try {
            matcher.group(1) != null
        } catch (e: IllegalStateException) {
            false
        }
    }

    // Uses the fallback when the group is missing or the transform fails.
    protected fun getValueForGroup(
        matcher: Matcher,
        group: Int,
        transform: (String) -> String = { it },
        fallback: () -> String = { "" }
    ): String {
        return try {
            val value = matcher.group(group)
            transform(value)
        } catch (e: Exception) {
            fallback()
        }
    }
}

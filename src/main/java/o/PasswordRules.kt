package o

import java.util.regex.Pattern

/**
 * The older register form's password rule: at least eight characters, with a letter and a digit. The pattern is
 * compiled on the first [Companion.prepare].
 */
class PasswordRules {
    companion object {
        private var pattern: Pattern? = null

        fun prepare() {
            if (pattern == null) pattern = Pattern.compile("^(?=.*[A-Za-z])(?=.*[0-9]).{8,}$")
        }

        @JvmStatic
        fun isValid(password: String): Boolean {
            prepare()
            return pattern!!.matcher(password).matches()
        }
    }
}

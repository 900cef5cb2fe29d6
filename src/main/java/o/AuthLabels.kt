/*
 * Holds login and registration label texts, each with a default value.
 */
package o

data class AuthLabels(
    val login: String = "Login",
    val registration: String = "Registration"
) {
    override fun toString(): String = "empty(IconCompatParcelizer=$login, read=$registration)"
}

/*
 * Account states, each paired with a one-letter code string.
 */
package o

enum class AccountStatus(val code: String) {
    BLOCKED("B"),
    ACTIVE("A"),
    CLOSED("C"),
    CLOSED_BY_FRAUD("F"),
    WAITING_FOR_PRODUCTION("P"),
    GENERATED("G"),
    EXPIRED("E")
}

package app

/**
 * The kinds of error a screen reports.
 */
enum class ErrorType {
    GENERIC_ERROR
}

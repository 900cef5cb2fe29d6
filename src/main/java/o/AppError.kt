/*
 * Sealed Throwable base, so its subclasses form a closed set.
 */
package o

sealed class AppError : Throwable()

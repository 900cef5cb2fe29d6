/*
 * A contract for supplying a string value on demand. Its empty companion object can be a receiver
 * for extension functions.
 */
package app

internal interface ValueProvider {

    fun value(): String

    companion object
}

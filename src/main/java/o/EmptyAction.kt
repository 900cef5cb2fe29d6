/*
 * Singleton callback whose invocation returns Unit and does nothing else.
 */
package o

internal object EmptyAction : () -> Unit {
    override fun invoke() = read()
    fun read() = Unit
}

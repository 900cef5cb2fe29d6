/*
 * Adapts a one-argument callback to a two-argument function, ignoring the Unit argument.
 */
package o

class ConsumerInvoker(private val callback: (Any?) -> Unit) : Function2<Any?, Unit, Unit> {
    override fun invoke(p1: Any?, p2: Unit) {
        this.read(p1, p2)
    }

    fun read(o1: Any?, unit: Unit) {
        this.callback.invoke(o1)
    }
}

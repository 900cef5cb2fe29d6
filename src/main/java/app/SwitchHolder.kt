/*
 * A binding whose setter is a SwitchCall kept behind a lazy holder built in init. The call names
 * the holder as its owner, and each set is routed through the holder's lazy value.
 */
package app

class SwitchHolder<D, E, V>(source: IntegrationSource, descriptor: IntegrationDescriptor) : BaseIntegration<D, E, V>(source, descriptor), Binding<D, E, V> {

    class SwitchCall<D, E, V>(private val holder: SwitchHolder<D, E, V>) : SwitchResult.Setter<V>(), Healthcare<D, E, V> {

        public override fun owner(): SwitchResult<V> {
            return this.holder
        }

        public override fun set(receiver1: D, receiver2: E, value: V) {
            // Each set fetches the setter from the holder's lazyCall and passes both receivers and
            // the value to its call method.
            val setter = this.holder.lazyCall.invoke()
            setter.call(receiver1, receiver2, value)
        }
    }

    private val lazyCall: LazyValues.LazyHolder<SwitchCall<D, E, V>>

    init {
        // The call object is created on first use
        val lazy = LazyValues.LazyHolder<SwitchCall<D, E, V>> { SwitchCall(this) }
        this.lazyCall = lazy
    }
}

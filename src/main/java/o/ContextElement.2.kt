package o

import app.ElementContext.Element
import app.ElementContext.ElementKey

class ContextElement : Element {
    var flag: Boolean = false
    override val key: ElementKey<*> get() = Key

    override fun <E : Element> get(key: ElementKey<E>): E? =
        @Suppress("UNCHECKED_CAST")
        if (this.key == key) this as E else null

    override fun minusKey(key: ElementKey<*>): ElementContext =
        if (this.key == key) EmptyElementContext else this

    override fun plus(context: ElementContext): ElementContext =
        if (context === EmptyElementContext) this else
            context.fold(this, CombineFunction.INSTANCE)

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(initial, this)

    companion object Key : ElementKey<ContextElement>
}

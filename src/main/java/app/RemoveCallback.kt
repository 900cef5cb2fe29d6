/*
 * Runs the wrapped block with the item LayerHost reports at invoke time.
 */
package app

internal class RemoveCallback(private val block: Function1<Item, Unit>) : Function0<Unit> {

    override operator fun invoke() {
        block.invoke(LayerHost.currentItem())
    }
}

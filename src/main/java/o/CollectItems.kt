/*
 * Feeds events to a collector that reports whether any press is still held.
 */
package o

suspend fun EventSource.collectItems(onListEmpty: ValueState<Boolean>) {
    val items: MutableList<PressEvent.Press> = ArrayList()
    events().collect(ItemListCollector(items, onListEmpty))
}

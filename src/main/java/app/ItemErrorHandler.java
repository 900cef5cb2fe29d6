/*
 * Error callback tied to one item index: on any error it discards the throwable and passes the
 * stored controller and index to ItemController.onItemError.
 */
package app;

public final class ItemErrorHandler implements ValueConsumer {
    private ItemController wrapper;
    private int index;

    public ItemErrorHandler(ItemController wrapper, int index) {
        this.wrapper = wrapper;
        this.index = index;
    }

    @Override
    public final void accept(Object throwable) {
        ItemController.onItemError(this.wrapper, this.index);
    }
}

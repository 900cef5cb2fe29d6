/*
 * Runnable that, when run, hands its stored item to the host's itemHandler as read at run time.
 */
package o;

public final class DispatchItemTask implements Runnable {

    public final ItemHost target;

    public final ItemSource.Item item;

    public DispatchItemTask(ItemHost target, ItemSource.Item item) {
        this.target = target;
        this.item = item;
    }

    @Override
    public final void run() {
        this.target.itemHandler.handle(this.item);
    }
}

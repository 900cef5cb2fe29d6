/*
 * A Runnable that holds a feed item and its owner; running it only checks that the owner's
 * callback and the item are non-null, throwing NullPointerException if either is missing.
 */
package app;

import java.util.Objects;

public final class DrawableTask implements Runnable {
    public final ItemFeed.Item item;
    public final ItemFeedOwner owner;

    public DrawableTask(ItemFeedOwner itemFeedOwner, ItemFeed.Item feedItem) {
        this.owner = itemFeedOwner;
        this.item = feedItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Objects.requireNonNull(this.owner.getCallback());
        Objects.requireNonNull(this.item);
    }
}

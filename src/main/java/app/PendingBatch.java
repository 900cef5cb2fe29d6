/*
 * Holds a numbered batch: an integer id, a callback that takes one item, and an item list that
 * starts empty.
 */
package app;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PendingBatch<T> {
    final Function1<T, Unit> callback;
    final int id;
    final List<T> items;

    public PendingBatch(int id, Function1<? super T, Unit> callback) {
        this.id = id;
        this.callback = (Function1<T, Unit>) callback;
        this.items = new ArrayList();
    }
}

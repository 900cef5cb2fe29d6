/*
 * Holds a mutable public list of visible children and serves it as an iterable source. items()
 * iterates that live list, so changing children during iteration fails fast.
 */
package app;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChildCollection implements IterableSource<VisibleChild> {
    public final List<VisibleChild> children = new ArrayList();

    @Override
    public final Iterator<VisibleChild> items() {
        return this.children.iterator();
    }
}

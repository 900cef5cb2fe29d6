/*
 * Stack of nodes with a fixed root. Push saves the current node and makes the given one current,
 * and pop restores the most recently saved node. Clear drops all saved nodes, returns to the root
 * and only then calls the subclass hook onClear.
 */
package o;

import java.util.ArrayList;
import java.util.List;

public abstract class StateHolder<T> implements NodeStack<T> {
    private T current;
    private final List<T> stack;
    private final T root;

    public StateHolder(T root) {
        this.root = root;
        this.stack = new ArrayList();
        this.current = root;
    }

    public final T getRoot() {
        return this.root;
    }

    @Override // o.NodeStack
    public final T getCurrent() {
        return this.current;
    }

    @Override // o.NodeStack
    public final void push(T t) {
        this.stack.add(this.current);
        this.current = t;
    }

    @Override // o.NodeStack
    public final void pop() {
        // Popping with nothing saved, such as right after construction or clear, throws
        // IllegalStateException; the root itself is never popped off.
        if (!this.stack.isEmpty()) {
            List<T> list = this.stack;
            this.current = list.remove(list.size() - 1);
            return;
        }
        throw new IllegalStateException("Check failed.".toString());
    }

    @Override // o.NodeStack
    public final void clear() {
        this.stack.clear();
        this.current = this.root;
        onClear();
    }

    protected abstract void onClear();
}

/*
 * Abstract read-only iterator whose subclass produces elements one at a time in computeNext, which
 * must either hand over a value through setNext or signal the end through done. hasNext calls
 * computeNext lazily and records the outcome in state, and next takes the value and resets state
 * to NotReady. remove always throws.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class LinkedCardRequestBody<T> implements Iterator<T>, IteratorMarker {
    private T value;
    private IteratorState state = IteratorState.NotReady;

    @Override
    public boolean hasNext() {
        boolean result = true;
        boolean notFailed = this.state != IteratorState.Failed;
        if (notFailed) {
            IteratorState current = this.state;
            switch (current) {
                case Done:
                    return false;
                case Ready:
                    return true;
                default:
                    // State is set to Failed before computeNext runs, so a computeNext that
                    // returns without calling setNext or done leaves it Failed; hasNext then
                    // returns false, and the call after that throws IllegalArgumentException.
                    this.state = IteratorState.Failed;
                    computeNext();
                    if (this.state != IteratorState.Ready) {
                        result = false;
                    }
                    break;
            }
            return result;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    @Override
    public T next() {
        if (hasNext()) {
            // Resetting to NotReady makes the following hasNext call computeNext again instead of
            // returning the same value twice.
            this.state = IteratorState.NotReady;
            return this.value;
        }
        throw new NoSuchElementException();
    }

    protected final void setNext(T t) {
        this.value = t;
        this.state = IteratorState.Ready;
    }

    protected final void done() {
        this.state = IteratorState.Done;
    }

    protected abstract void computeNext();

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

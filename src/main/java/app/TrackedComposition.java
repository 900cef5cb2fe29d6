/*
 * Declares what a composition offers beyond CompositionBase: recording reads, writes and sets of
 * changed values, preparing, applying or abandoning changes, invalidating, composing content with
 * a renderer, and running a block on behalf of another composition.
 */
package app;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public interface TrackedComposition extends CompositionBase {
    void applyPairs(List<Pair<StateValue, StateValue>> list);

    void applyChanges();

    void recordChanges(Set<? extends Object> set);

    void prepare(ChangeSet changeSet);

    void abandon();

    boolean hasPending();

    void invalidateAll();

    boolean hasInvalidations();

    <R> R delegateTo(TrackedComposition composition, int i, Function0<? extends R> block);

    void prepareWith(Function0<Unit> block);

    boolean observesAny(Set<? extends Object> set);

    void finish();

    void recordRead(Object obj);

    void compose(Function2<? super Renderer, ? super Integer, Unit> content);

    void recordWrite(Object obj);
}

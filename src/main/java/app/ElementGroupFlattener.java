/*
 * Shared, stateless function used by CompositeElementGroup.iterator. It wraps one child
 * ElementGroup as an ItemSequence over its elements, so that the flat-map step can chain the
 * children's elements into a single iteration.
 */
package app;

import kotlin.jvm.functions.Function1;

final class ElementGroupFlattener extends ArityLambda implements Function1 {
    public static final ElementGroupFlattener INSTANCE = new ElementGroupFlattener();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ElementGroup group = (ElementGroup) obj;
        Checks.notNull(group, "");
        ItemSequence sentTime = new IterableSequence(group);
        Checks.notNull(sentTime, "");
        return (ItemSequence) sentTime;
    }

    ElementGroupFlattener() {
        super(1);
    }
}

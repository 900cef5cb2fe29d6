/*
 * Presents a list of child ElementGroups as one group. isEmpty and has scan the children in list
 * order and stop at the first decisive child. find maps each child through ElementFinder and
 * filters the results into a lazy sequence, then takes the first survivor. iterator flattens every
 * child's elements into one stream in list order, using ElementGroupFlattener to turn each child
 * into a sequence. The list passed in is kept and read on every call, so later changes to that
 * list show up in all four operations.
 */
package app;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CompositeElementGroup implements ElementGroup {
    private final List<ElementGroup> items;

    @Override // app.ElementGroup
    public final boolean isEmpty() {
        Iterable iterable = this.items;
        // An empty collection short-circuits to true without iterating. Otherwise the result is
        // true only when every child reports empty, so a list holding only empty groups also
        // counts as empty.
        if ((iterable instanceof Collection) && ((Collection) iterable).isEmpty()) {
            return true;
        }
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            if (!((ElementGroup) it.next()).isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @Override // app.ElementGroup
    public final boolean has(BraintreeClientHolder braintreeClientHolder) {
        Checks.notNull(braintreeClientHolder, "");
        ItemSequence sentTime = new IterableSequence(this.items);
        Iterator it = sentTime.iterator();
        // Returns at the first child that has the key, so later children are not asked; an empty
        // list gives false.
        while (it.hasNext()) {
            if (((ElementGroup) it.next()).has(braintreeClientHolder)) {
                return true;
            }
        }
        return false;
    }

    @Override // app.ElementGroup
    public final Element find(BraintreeClientHolder braintreeClientHolder) {
        Checks.notNull(braintreeClientHolder, "");
        ItemSequence sentTime = new IterableSequence(this.items);
        Checks.notNull(sentTime, "");
        // The sequences are lazy, so children are only asked to find the key while the iterator
        // below is advanced; children after the first accepted result are never queried.
        ItemSequence sentTime2 = (ItemSequence) new MappingSequence(sentTime, new ElementFinder(braintreeClientHolder));
        Checks.notNull(sentTime2, "");
        ItemSequence sentTime3 = (ItemSequence) new FilterSequence(sentTime2, false, ClassesTransform.INSTANCE);
        Checks.checkPresent(sentTime3);
        Checks.notNull(sentTime3, "");
        Iterator<Element> it = sentTime3.iterator();
        // Null when no child's result passes the filter, including when the list is empty.
        return !it.hasNext() ? null : it.next();
    }

    @Override // app.ElementGroup
    public final Iterator<Element> iterator() {
        Iterable iterable = this.items;
        Checks.notNull(iterable, "");
        ItemSequence sequence = new IterableSequence(iterable);
        Function1 flattener = (Function1) ElementGroupFlattener.INSTANCE;
        Checks.notNull(sequence, "");
        Checks.notNull(flattener, "");
        // Each child group is expanded into its own elements in turn, so iteration yields all
        // elements of the first group, then the second, and so on.
        return new FlatMapSequence(sequence, flattener, (Function1) IteratorOfSequence.INSTANCE).iterator();
    }

    public CompositeElementGroup(List<? extends ElementGroup> list) {
        Checks.notNull(list, "");
        // The list reference is stored as given, not copied.
        this.items = (List<ElementGroup>) list;
    }

    public CompositeElementGroup(ElementGroup... groups) {
        this(ArrayUtil.toList(groups));
    }
}

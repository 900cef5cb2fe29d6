/*
 * An ActionListBase whose layout reference is found by looking up the object fixed at construction
 * in the given LayoutState; the list and int go to the superclass.
 */
package app;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ActionListObserver extends ActionListBase {
    private final Object target;

    public ActionListObserver(Object obj, int i, List<Function1<LayoutState, Unit>> list) {
        super(list, i);
        this.target = obj;
    }

    @Override // app.ActionListBase
    public final LayoutReference resolve(LayoutState layoutState) {
        LayoutReference reference = layoutState.lookup(this.target);
        return reference;
    }
}

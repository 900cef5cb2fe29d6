/*
 * Adapts an ActionController to the Function interface: apply ignores its argument and returns
 * whatever the controller's result() yields.
 */
package app;

public final class ActionResultFunction implements androidx.arch.core.util.Function {
    public final ActionController actions;

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        return this.actions.result();
    }

    public ActionResultFunction(ActionController actions) {
        this.actions = actions;
    }
}

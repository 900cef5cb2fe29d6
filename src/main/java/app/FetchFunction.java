/*
 * Adapts an ActionController to ResultFunction: apply ignores its argument and returns the
 * PendingResult from the controller's source.fetch().
 */
package app;

public final class FetchFunction implements ResultFunction {
    public final ActionController actions;

    @Override // app.ResultFunction
    public final PendingResult apply(Object obj) {
        return this.actions.source.fetch();
    }

    public FetchFunction(ActionController actions) {
        this.actions = actions;
    }
}

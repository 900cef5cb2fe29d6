/*
 * Compares two ProductAction values by casting both to ActionEntry and passing them, with the
 * default ActionScope, to the shared ActionMatcher; the class holds no state beyond its single
 * instance.
 */
package o;

public final class Action {
    public static final Action INSTANCE;

    static {
        Action action = new Action();
        INSTANCE = action;
    }

    private Action() {
    }

    public static boolean isSame(ProductAction productAction, ProductAction productAction2) {
        AnalyticsDatabase_Impl.checkNotNull(productAction, "");
        AnalyticsDatabase_Impl.checkNotNull(productAction2, "");

        ActionMatcher actionMatcher = ActionMatcher.INSTANCE;
        ActionScope actionScope = (ActionScope) ActionScopes.DEFAULT;
        // Both arguments must be ActionEntry instances; any other ProductAction fails here with
        // ClassCastException.
        ActionEntry actionEntry = (ActionEntry) productAction;
        ActionEntry actionEntry2 = (ActionEntry) productAction2;

        AnalyticsDatabase_Impl.checkNotNull(actionScope, "");
        AnalyticsDatabase_Impl.checkNotNull(actionEntry, "");
        AnalyticsDatabase_Impl.checkNotNull(actionEntry2, "");

        return actionMatcher.matches(actionScope, actionEntry, actionEntry2);
    }
}

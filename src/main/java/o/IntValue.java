/*
 * Wraps an int as a TypedValue. resolve asks the scope's factory for an int node, so the result
 * depends only on the type and not on the stored number.
 */
package o;

public final class IntValue extends TypedValue<Integer> {
    @Override
    public final Output resolve(Scope scope) {
        AnalyticsDatabase_Impl.write(scope, "");
        Node element = scope.getFactory().createInt();
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(element, "");
        return (Output) element;
    }

    public IntValue(int i) {
        super(Integer.valueOf(i));
    }
}

/*
 * Maps a Scope to an Output. invoke asks the scope's factory to create a node for the ValueType
 * fixed at construction, and uses that same type on every call whatever scope arrives.
 */
package o;

import kotlin.jvm.functions.Function1;

final class ValueMapper extends getAllEvents implements Function1 {
    private ValueType type;

    @Override
    public final Object invoke(Object obj) {
        Scope scope = (Scope) obj;
        AnalyticsDatabase_Impl.write(scope, "");
        Node element = scope.getFactory().create(this.type);
        AnalyticsDatabase_Impl.MediaBrowserCompat$CustomActionResultReceiver(element, "");
        return (Output) element;
    }

    ValueMapper(ValueType type) {
        super(1);
        this.type = type;
    }
}

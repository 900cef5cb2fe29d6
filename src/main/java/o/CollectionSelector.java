/*
 * Stateless singleton mapper: it casts its argument to setOnSystemUiVisibilityChangeListener and
 * returns that object's no-argument MediaBrowserCompat$CustomActionResultReceiver() result, which
 * collectFromSupertypes adds to a name set.
 */
package o;

import kotlin.jvm.functions.Function1;

final class CollectionSelector extends getAllEvents implements Function1 {
    public static final CollectionSelector INSTANCE = new CollectionSelector();

    CollectionSelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object item) {
        setOnSystemUiVisibilityChangeListener scope = (setOnSystemUiVisibilityChangeListener) item;
        return scope.MediaBrowserCompat$CustomActionResultReceiver();
    }
}

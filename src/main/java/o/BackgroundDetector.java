/*
 * Abstract lookup that maps a throwable class to a throwable-transforming function.
 */
package o;

import kotlin.jvm.functions.Function1;

public abstract class BackgroundDetector {
    public abstract Function1<Throwable, Throwable> read(Class<? extends Throwable> cls);
}

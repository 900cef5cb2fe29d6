/*
 * An abstract Function1 over a Throwable whose subclasses implement handle for the failure.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ThrowableFunction extends ClientKey implements Function1<Throwable, Unit>
{
    public abstract void handle(final Throwable cause);
}

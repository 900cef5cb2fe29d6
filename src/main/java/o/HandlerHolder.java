/*
 * Holds one three-argument handler taking a P, an Event and an Integer; it is null until assigned.
 */
package o;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class HandlerHolder<P> {
     Function3<P, Event, Integer, Unit> handler;
}

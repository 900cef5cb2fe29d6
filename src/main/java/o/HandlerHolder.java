package o;

import kotlin.Unit;

public final class HandlerHolder<P> {
     /**
      * Package-private with no initializer, so it stays null until assigned.
      */
     AnalyticsClient<P, Event, Integer, Unit> handler;
}

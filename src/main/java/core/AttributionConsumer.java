/*
 * Casts each received value to an attribution update and forwards it to the listener of the
 * handler given at construction.
 */
package core;

public final class AttributionConsumer implements ValueConsumer {
    private AttributionHandler attribution;

    public AttributionConsumer(AttributionHandler attribution) {
        this.attribution = attribution;
    }

    @Override
    public final void accept(Object value) {
        final AttributionHandler attribution = this.attribution;
        // A value of any other type throws ClassCastException here, before the listener is
        // reached.
        final AttributionUpdate update = (AttributionUpdate) value;
        attribution.listener.onUpdate(update);
    }
}

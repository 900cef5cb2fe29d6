/*
 * Describes an event to send: transport name, event name, payload encoding, a transformer to the
 * byte form, and the transport context. The abstract Builder's setters return the builder so calls
 * can be chained before build().
 */
package o;

abstract class EventInternal {
    public abstract TransportName transportName();

    public abstract String eventName();

    abstract Encoding<?> encoding();

    abstract Transformer<?, byte[]> transformer();

    public abstract TransportContext transportContext();

    public abstract static class Builder {
        abstract Builder setTransportName(TransportName transportName);

        public abstract Builder setEventName(String eventName);

        abstract Builder setEncoding(Encoding<?> encoding);

        abstract Builder setTransformer(Transformer<?, byte[]> transformer);

        public abstract Builder setTransportContext(TransportContext transportContext);

        public abstract EventInternal build();
    }
}

package o;

/**
 * Abstract value type that pairs a batch of event records with an opaque extras byte array and is
 * built through its Builder.
 */
public abstract class EventBatchRequest {
    public abstract byte[] getExtras();

    public abstract Iterable<EventRecord> getEvents();

    public abstract static class Builder {
        public abstract EventBatchRequest build();

        public abstract Builder setEvents(Iterable<EventRecord> events);

        public abstract Builder setExtras(byte[] extras);
    }
}

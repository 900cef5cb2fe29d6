package o;

/**
 * The base of an event response, named by its type ({@link CommonSchemaEventResponse} is "commonSchemaEvent").
 */
public abstract class EventResponseBase {
    public abstract String getType();
}

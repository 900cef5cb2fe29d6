/*
 * Declares access to event data, integer lookups by one or two keys, string formatting and a size.
 */
package o;

public interface Debuggable {
    EventData getEventData();

    int lookup(int i);

    int lookup(int i, int i2);

    String format(String str);

    int size();

    void setEventData(EventData eventData);
}

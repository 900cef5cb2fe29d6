/*
 * Contract for checking an event against a data map and building named event data.
 */
package app;

import java.util.Map;

import com.adobe.marketing.mobile.Event;

public interface EventDataProvider {
    boolean accepts(Map<String, Object> data, Event event);

    Map<String, Object> getEventData(String name, Event event);
}

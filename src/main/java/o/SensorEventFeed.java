/*
 * Declares a BaseFeed subtype that adds no members of its own.
 */
package o;

public interface SensorEventFeed extends BaseFeed {

}

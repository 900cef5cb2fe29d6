/*
 * Transforms one ObserverSet into another ObserverSet.
 */
package app;

public interface ObserverSetMapper {
    ObserverSet map(ObserverSet activityCollector);
}

/*
 * Joins two parent contracts and adds a time-based subscribe that returns a Subscription.
 */
package o;

public interface DataSource extends LiveDataSource, ObserverRegistry {
    Subscription subscribe(ObserverRequest request, ObserverAdapter adapter, long time);
}

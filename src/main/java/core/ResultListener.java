/*
 * A callback with keyed onResult deliveries and a no-argument onFinished.
 */
package core;

public interface ResultListener {
    void onFinished();

    void onResult(String key, ResultPayload payload);
}

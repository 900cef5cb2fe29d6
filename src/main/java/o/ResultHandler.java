/*
 * Declares resolving an S from an AvailabilityCallback and handling an S.
 */
package o;

public interface ResultHandler<S> extends AvailabilityCallback.Callback {

    S resolve(AvailabilityCallback receiver);

    void handle(S receiver);
}

/*
 * Declares a self-typed contract for throwables that can produce a copy of their own type.
 */
package o;

public interface GooglePlayServicesManifestException<T extends Throwable & GooglePlayServicesManifestException<T>> {
    T copy();
}

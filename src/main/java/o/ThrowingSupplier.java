/*
 * Supplier of an R whose get may throw any Throwable.
 */
package o;

@FunctionalInterface
public interface ThrowingSupplier<T1, T2, R> {
    R get() throws Throwable;
}

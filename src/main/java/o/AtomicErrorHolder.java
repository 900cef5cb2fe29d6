/*
 * Holds one Throwable atomically, as an AtomicReference<Throwable> under its own final type.
 */
package o;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicErrorHolder extends AtomicReference<Throwable> {
}

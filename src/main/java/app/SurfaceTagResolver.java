/*
 * Attaches by storing the given handle in a shared AtomicReference, replacing any earlier one, and
 * returns a label built from the name; for the name "Preview" it returns "Preview-Surface".
 */
package app;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceTagResolver implements FutureAdapter.Attacher {
    public final AtomicReference surfaceReference;
    public final String name;

    public SurfaceTagResolver(AtomicReference atomicReference, String str) {
        this.surfaceReference = atomicReference;
        this.name = str;
    }

    @Override
    public final Object attach(FutureAdapter.Handle handle) {
        this.surfaceReference.set(handle);
        return this.name + "-Surface";
    }
}

/*
 * A Runnable that, when run, sets the holder's reference to null, dropping whatever the holder
 * last pointed at.
 */
package app;

public final class ClearReferenceTask implements Runnable {
    private ReferenceHolder holder;

    @Override // java.lang.Runnable
    public final void run() {
        this.holder.reference.set(null);
    }

    public ClearReferenceTask(ReferenceHolder referenceHolder) {
        this.holder = referenceHolder;
    }
}

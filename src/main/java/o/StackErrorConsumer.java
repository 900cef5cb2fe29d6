/*
 * Reports a failed refresh of the stored view to RefreshErrorHandler whenever a value is accepted.
 */
package o;

public final class StackErrorConsumer implements ValueConsumer {

    private RefreshableView stack;

    public StackErrorConsumer(final RefreshableView stack) {
        this.stack = stack;
    }

    @Override
    public final void accept(final Object o) {
        final RefreshableView stack = this.stack;
        // A non-Throwable argument fails this cast with ClassCastException before the handler
        // runs.
        final Throwable throwable = (Throwable) o;
        RefreshErrorHandler.onRefreshFailed(stack);
    }
}

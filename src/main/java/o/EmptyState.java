/*
 * Immutable state whose only data is an active flag.
 */
package o;

final class EmptyState implements SupportErrorDialogFragment {

    final boolean active;

    public EmptyState(boolean active) {
        super();

        this.active = active;
    }

    @Override
    public final boolean isActive() {
        return active;
    }

    @Override
    public final StateOptions getOptions() {
        // Always null: this state has no options.
        return null;
    }

    @Override
    public final String toString() {
        // Shows Empty{Active} when active and Empty{New} otherwise.
        return "Empty{"
                + (active ? "Active" : "New")
                + '}';
    }
}

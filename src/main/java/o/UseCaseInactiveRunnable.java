/*
 * Runnable that handles a use case becoming inactive: it passes the stored id to the owner's
 * MediaMetadataCompat field and then calls the owner's RatingCompat$1 method, in that order.
 */
package o;

public final class UseCaseInactiveRunnable implements Runnable {
    public final dismiss owner;
    public final String useCaseId;

    @Override // java.lang.Runnable
    public final void run() {
        dismiss owner = this.owner;
        String useCaseId = this.useCaseId;
        // message of a stripped debug log
        new StringBuilder().append("Use case ").append(useCaseId).append(" INACTIVE").toString();
        owner.toString();
        owner.MediaMetadataCompat.RemoteActionCompatParcelizer(useCaseId);
        owner.RatingCompat$1();
    }

    public UseCaseInactiveRunnable(dismiss owner, String useCaseId) {
        this.owner = owner;
        this.useCaseId = useCaseId;
    }
}

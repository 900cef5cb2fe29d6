/*
 * Deletes a session's stored files when getValue runs, but only if the session's status is 4, 5 or
 * 6; any other status throws LoyaltyCardProvisionedRequest with the session id as its code. It
 * looks the session up on the holder, removes the file for its name, index and version, and for
 * status 5 or 6 also removes the version-named entry inside the session's directory, then returns
 * null.
 */
package o;

import java.io.File;

public final class LoyaltyCardRequestDetails implements getPointsBalance {
    private getPointsHoldMin holder;
    private int sessionId;

    public LoyaltyCardRequestDetails(getPointsHoldMin holder, int sessionId) {
        this.holder = holder;
        this.sessionId = sessionId;
    }

    @Override
    public final Object getValue() {
        getPointsHoldMin holder = this.holder;
        int id = this.sessionId;
        setCustomerUri session = holder.getSession(id);
        MobileSessionInfo info = session.info;
        boolean terminal = true;
        int status = info.status;
        // Only states 4, 5 and 6 are terminal
        if (status != 5 && status != 6 && status != 4) {
            terminal = false;
        }
        if (terminal) {
            getPayForFuelLDToastRx storage = holder.storage;
            String name = info.name;
            int index = session.index;
            long version = info.version;
            // Each delete sits behind an exists check, so a file that is already gone is skipped
            // instead of being passed to delete.
            if (storage.getFile(name, index, version).exists()) {
                getPayForFuelLDToastRx.delete(storage.getFile(name, index, version));
            }
            MobileSessionInfo info2 = session.info;
            int status2 = info2.status;
            // Status 4 stops after the first delete; only 5 and 6 also clear the entry under
            // getDirectory.
            if (status2 == 5 || status2 == 6) {
                getPayForFuelLDToastRx storage2 = holder.storage;
                String name2 = info2.name;
                int index2 = session.index;
                long version2 = info2.version;
                if (new File(storage2.getDirectory(name2, index2), String.valueOf(version2)).exists()) {
                    getPayForFuelLDToastRx.delete(new File(storage2.getDirectory(name2, index2), String.valueOf(version2)));
                }
            }
            return null;
        }
        // The id is both the exception code and the %d in the message; id 7 gives "Could not
        // safely delete session 7 because it is not in a terminal state."
        throw new LoyaltyCardProvisionedRequest(String.format("Could not safely delete session %d because it is not in a terminal state.", new Object[]{Integer.valueOf(id)}), id);
    }
}

/*
 * Runs one completion step for a named pack. It looks up the pack's record in the store and logs a
 * message when the record is missing or its status is 4, 5 or 6. When the pack's file for the
 * given state and timestamp exists, it passes that file to
 * getPayForFuelLDToastRx.IconCompatParcelizer. Finally it sets the record's status to 4. The
 * constructor captures the four inputs so that IconCompatParcelizer can run later, and it always
 * returns null.
 */
package o;

import android.util.Log;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class PackCompletion implements getPointsBalance {
    private getPointsHoldMin store;
    private String packName;
    private int state;
    private long timestamp;

    public PackCompletion(getPointsHoldMin store, String packName, int state, long timestamp) {
        this.store = store;
        this.packName = packName;
        this.state = state;
        this.timestamp = timestamp;
    }

    @Override
    public final Object IconCompatParcelizer() {
        getPointsHoldMin store = this.store;
        String packName = this.packName;
        int state = this.state;
        long timestamp = this.timestamp;
        // The lookup takes a list of names, so the single name is wrapped in one, and the returned
        // map is read by that same name.
        List names = Arrays.asList(new String[]{packName});
        setCustomerUri pack = (setCustomerUri) ((Map) store.RemoteActionCompatParcelizer(new getCustomerUri(store, names))).get(packName);
        checkPack: {
            if (pack != null) {
                int status = pack.read.write;
                // The ternary gives 1 for statuses 4, 5 and 6 and 0 otherwise, and a 0 leaves the
                // block. So only a missing pack or one of those three statuses reaches the log:
                // status 2 exits silently, while status 5 logs.
                if ((status != 5 && status != 6 && status != 4 ? 0 : 1) == 0) {
                    break checkPack;
                }
            }
            setModifiedDate logger = getPointsHoldMin.read;
            String message = String.format("Could not find pack %s while trying to complete it", packName);
            Object[] args = new Object[0];
            // Level 6 is Log.ERROR, so the message is written only when this tag allows error
            // logging.
            if (Log.isLoggable("PlayCore", 6)) {
                setModifiedDate.RemoteActionCompatParcelizer(logger.RemoteActionCompatParcelizer, message, args);
            }
        }
        getPayForFuelLDToastRx files = store.write;
        if (files.MediaBrowserCompat$CustomActionResultReceiver(packName, state, timestamp).exists()) {
            getPayForFuelLDToastRx.IconCompatParcelizer(files.MediaBrowserCompat$CustomActionResultReceiver(packName, state, timestamp));
        }
        if (pack != null) {
            // Status 4 is written even after the message is logged, but only when a record exists.
            pack.read.write = 4;
        }
        return null;
    }
}

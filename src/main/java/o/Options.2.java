/*
 * Holds a map from option keys to values. Equality, hash code and toString all come from that map.
 * The digest method walks the entries in stored order and hands each key's cached bytes and its
 * value to that key's own updater together with the MessageDigest.
 */
package o;

import java.security.MessageDigest;

public final class Options implements Util {
    public final values<appendFileToStream<?>, Object> values;

    public Options() {
        values = new getConsentRequestData();
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Options)) {
            return false;
        }
        return values.equals(((Options) other).values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(MessageDigest messageDigest) {
        // Entry i sits at array slots 2i and 2i+1; e.g. entry 2 uses slots 4 and 5.
        for (int i = 0; i < values.size(); i++) {
            // keys and values are stored interleaved in the backing array
            appendFileToStream option = (appendFileToStream) values.read[i << 1];
            Object value = values.read[(i << 1) + 1];
            appendFileToStream.RemoteActionCompatParcelizer updater = option.read;
            // A key's bytes are computed on first use and stored on the key object, so later
            // digests reuse them.
            if (option.IconCompatParcelizer == null) {
                option.IconCompatParcelizer = option.RemoteActionCompatParcelizer.getBytes(Util.MediaBrowserCompat$CustomActionResultReceiver);
            }
            updater.MediaBrowserCompat$CustomActionResultReceiver(option.IconCompatParcelizer, value, messageDigest);
        }
    }

    @Override
    public final String toString() {
        return "Options{values=" + this.values + '}';
    }
}

/*
 * Reports whether asset-only updates are on, reading a value map under the object's own monitor.
 */
package o;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AssetUpdateState {
    private final Map values = new HashMap();
    private final AtomicBoolean initialized = new AtomicBoolean(false);

    public final boolean isAssetOnlyUpdates() {
        synchronized(this) {
            // While initialized is false, the key is set to FALSE before the read.
            if (!this.initialized.get()) {
                // This nested lock is on the same monitor, so it re-enters without blocking.
                synchronized(this) {
                    this.values.put("assetOnlyUpdates", Boolean.FALSE);
                }
            }
            Object obj = this.values.get("assetOnlyUpdates");
            boolean result;
            // A missing or non-Boolean value reads as false.
            if (obj instanceof Boolean) {
                result = ((Boolean) obj).booleanValue();
            } else {
                result = false;
            }
            return result;
        }
    }
}

/*
 * Captures the generic type Map<String, String> for Gson and keeps the bridge passed in at
 * construction.
 */
package o;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

final class BridgeTypeToken extends TypeToken<Map<String, String>> {
    private ScanAndGoFragment.ScanAndGoBridge bridge;

    BridgeTypeToken(ScanAndGoFragment.ScanAndGoBridge bridge) {
        super();
        this.bridge = bridge;
    }
}

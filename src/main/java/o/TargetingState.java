/*
 * Computes a value from device brand, network type, a map and a user.
 */
package o;

import java.util.Map;

public interface TargetingState {
    Object evaluate(DeviceBrand brand, DeviceNetworkType.NetworkType networkType, Map<String, Object> map, String user);
}

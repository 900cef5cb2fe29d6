/*
 * Pairs a device brand with a network type value, passing both arguments to
 * AnalyticsDatabase_Impl.checkNotNull before either field is assigned.
 */
package o;

public final class LogicalOrClause {
    private final DeviceNetworkType.Value networkType;
    final DeviceBrand brand;

    public LogicalOrClause(DeviceBrand brand, DeviceNetworkType.Value networkType) {
        AnalyticsDatabase_Impl.checkNotNull(brand, "");
        AnalyticsDatabase_Impl.checkNotNull(networkType, "");
        this.brand = brand;
        this.networkType = networkType;
    }
}

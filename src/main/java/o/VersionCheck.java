/*
 * Accepts a version only when major is 1 and write is at least 4; major 1 with write 3 fails.
 */
package o;

public final class VersionCheck {

    public static final boolean isSupported(MetadataVersion version) {
        AnalyticsDatabase_Impl.write(version, "");
        AnalyticsDatabase_Impl.write(version, "");
        return version.major == 1 && version.write >= 4;
    }
}

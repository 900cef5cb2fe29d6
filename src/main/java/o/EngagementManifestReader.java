/*
 * Process-wide holder of device and networking collaborators, created once through a nested holder
 * class. The context and activity are kept only through weak references in volatile fields, so the
 * holder does not keep them alive and a replaced reference is seen by other threads.
 */
package o;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

public final class EngagementManifestReader {
    public NetworkStatus networkStatus;
    public com.adobe.marketing.mobile.services.Networking networking;
    public volatile WeakReference<Context> contextRef;
    public volatile WeakReference<Activity> activityRef;
    public EngagementManifestService service = new EngagementManifestService();
    public DeviceManufacturer manufacturer = new DeviceManufacturer();
    public DeviceModel model = new DeviceModel();
    private LocaleLanguage localeLanguage = new OsBuild();
    public AirshipClient airship = new IntegrationConfigRequestData();
    private ApptentiveRef apptentive = null;

    /**
     * The JVM initializes this class only on the first call to getInstance, and only once, which
     * creates the single instance lazily.
     */
    public static final class Holder {
        private static final EngagementManifestReader INSTANCE = new EngagementManifestReader((byte) 0);

        public static EngagementManifestReader getInstance() {
            return INSTANCE;
        }
    }

    /**
     * The byte argument is ignored; it only lets the nested Holder reach the private constructor.
     */
    EngagementManifestReader(byte marker) {
        this();
    }

    private EngagementManifestReader() {
    }
}

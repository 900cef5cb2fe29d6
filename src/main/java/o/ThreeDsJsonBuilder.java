/*
 * Collects device, network, OS, user and SDK details and serialises them into one JSONObject under
 * fixed section names. Callers set most sections on public fields, and location through
 * setLocationData, while the language and OS sections are filled at construction. toJson adds each
 * non-null section through its own toJson and turns char-array fields back into strings. It ends
 * with the SDK3DSSupport array built from ThreeDsSupport.SUPPORTED.
 */
package o;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ThreeDsJsonBuilder implements LocationDataReceiver, Serializable {

    // Control-flow counters; some parities make the methods below throw.
    public static int stateA = 1;
    public static int stateB = 0;

    private LocationData locationData = new LocationData();
    public final ErrorLogger logger = ErrorLogger.getInstance();
    /**
     * The version is held as a char array and turned back into a string only when toJson writes
     * SdkVersion.
     */
    private char[] sdkVersion = loadSdkVersion();
    /**
     * This is the display name of the JVM default locale's language at construction time, for
     * example "English" for an English locale, so a later change of locale is not picked up.
     */
    private char[] language = CharArrays.fromString(Locale.getDefault().getDisplayLanguage());
    private OsData os = new OsData();
    public ConnectionData connectionData;
    public TelephonyData telephony;
    public UserData userData;
    public DeviceData deviceData;
    public SecurityWarnings securityWarnings;
    public JSONObject configurationData;
    public char[] sdkAppId;
    private static char[] loadSdkVersion() {
        stateA = (stateB + 107) % 128;
        char[] l_SDK_VERSION = CharArrays.fromString("2.2.7-3");
        if (stateA % 2 == 0) {
            throw new NullPointerException();
        }
        return l_SDK_VERSION;
    }
    /**
     * Must be true for LocationData to be written, so a location passed to setLocationData alone
     * is left out of the output.
     */
    public boolean hasLocation;

    public final JSONObject toJson() {
        // putOpt skips a null value, so a section whose toJson yields null adds no key rather than
        // a JSON null.
        JSONObject l_json = new JSONObject();
        try {
            if (this.connectionData != null) {
                stateA = (stateB + 99) % 128;
                l_json.putOpt("ConnectionData", this.connectionData.toJson());
                if (stateA % 2 == 0) {
                    throw new NullPointerException();
                }
            }
            if (this.language != null) {
                stateA = (stateB + 115) % 128;
                l_json.putOpt("Language", CharArrays.asString(this.language));
                if (stateA % 2 == 0) {
                    throw new NullPointerException();
                }
                stateB = (stateA + 13) % 128;
            }
            // Location needs both a non-null locationData and hasLocation, so passing null to
            // setLocationData drops the section even when the flag is set.
            if (this.locationData != null) {
                stateA = (stateB + 11) % 128;
                if (this.hasLocation) {
                    stateB = (stateA + 41) % 128;
                    l_json.putOpt("LocationData", this.locationData.toJson());
                    if (stateB % 2 != 0) {
                        throw new ArithmeticException();
                    }
                    stateA = (stateB + 39) % 128;
                }
            }
            if (this.deviceData != null) {
                stateA = (stateB + 11) % 128;
                l_json.putOpt("DeviceData", this.deviceData.toJson());
                if (stateA % 2 == 0) {
                    throw new ArithmeticException();
                }
            }
            if (this.os != null) {
                stateA = (stateB + 53) % 128;
                l_json.putOpt("OS", this.os.toJson());
                if (stateA % 2 == 0) {
                    throw new NullPointerException();
                }
            }
            if (this.telephony != null) {
                stateA = (stateB + 31) % 128;
                l_json.putOpt("TelephonyData", this.telephony.toJson());
                if (stateA % 2 == 0) {
                    throw new NullPointerException();
                }
            }
            if (this.configurationData != null) {
                stateA = (stateB + 23) % 128;
                // This section is already a JSONObject, so it goes in as is rather than through a
                // toJson call.
                l_json.putOpt("ConfigurationData", this.configurationData);
                stateA = (stateB + 105) % 128;
            }
            if (this.userData != null) {
                stateB = (stateA + 79) % 128;
                l_json.putOpt("UserData", this.userData.toJson());
                stateA = (stateB + 101) % 128;
            }
            if (this.securityWarnings != null) {
                stateB = (stateA + 47) % 128;
                l_json.putOpt("SecurityWarnings", this.securityWarnings.toJson());
                if (stateB % 2 != 0) {
                    throw new NullPointerException();
                }
            }
            if (this.sdkVersion != null) {
                stateB = (stateA + 121) % 128;
                l_json.putOpt("SdkVersion", CharArrays.asString(this.sdkVersion));
                stateA = (stateB + 99) % 128;
            }
            if (this.sdkAppId != null) {
                stateB = (stateA + 111) % 128;
                l_json.putOpt("SDKAppId", CharArrays.asString(this.sdkAppId));
                stateB = (stateA + 125) % 128;
            }
            // The support list is written whenever filling gets this far, as an empty array when
            // ThreeDsSupport.SUPPORTED has no items, and in that collection's iteration order.
            JSONArray list = new JSONArray();
            Iterator<String> l_iterator = ThreeDsSupport.SUPPORTED.iterator();
            stateB = (stateA + 87) % 128;
            while (l_iterator.hasNext()) {
                stateB = (stateA + 115) % 128;
                list.put((String) l_iterator.next());
                stateA = (stateB + 67) % 128;
            }
            l_json.putOpt("SDK3DSSupport", list);
            stateB = (stateA + 121) % 128;
        } catch (JSONException ex) {
            // A JSONException stops filling at the failing key, but keys added before it stay in
            // the returned object, and the message goes to the shared logger under a fixed code.
            ErrorLogger.getInstance().log("13101", ex.getLocalizedMessage(), null);
        }
        stateB = (stateA + 21) % 128;
        if (stateB % 2 == 0) {
            return l_json;
        } else {
            throw new ArithmeticException();
        }
    }

    @Override
    public final void setLocationData(LocationData p_location) {
        stateB = (stateA + 108 - 1) % 128;
        // Replaces the current location, which toJson reads only while hasLocation is true.
        this.locationData = p_location;
        stateB = (stateA + 119) % 128;
        if (stateB % 2 != 0) {
            throw new NullPointerException();
        }
    }

}

/*
 * Declares accessors for app and SDK name and version, a payload, and read and write methods that
 * return strings.
 */
package o;

public interface OrderDetailsPayload$OrderDetails {
    String getAppName();
    
    String getAppVersion();
    
    Payload$CancelVerificationBpCard getPayload();
    
    String getSdkName();
    
    String getSdkVersion();

    String read();

    String write();
}

/*
 * Error callback for registering the Consent extension: it writes an error-level log line under
 * the tag "Consent" made of a fixed message and one field of the error.
 */
package o;

import com.adobe.marketing.mobile.ExtensionError;
import com.adobe.marketing.mobile.ExtensionErrorCallback;
import com.adobe.marketing.mobile.LoggingMode;
import com.adobe.marketing.mobile.MobileCore;

public final class ConsentErrorCallback implements ExtensionErrorCallback {

    @Override
    public final void error(Object obj) {
        // Passing anything other than an ExtensionError throws ClassCastException.
        ExtensionError extensionError = (ExtensionError) obj;
        String tag = "Consent";
        StringBuilder sb = new StringBuilder();
        sb.append("Consent - There was an error registering the Consent extension: ");
        sb.append(extensionError.MediaBrowserCompat$CustomActionResultReceiver);
        MobileCore.write(LoggingMode.ERROR, tag, sb.toString());
    }
}

/*
 * Holds one globally shared ConnectionResult in a mutable public static field.
 */
package o;

import com.google.android.gms.common.ConnectionResult;

public final class BlockingServiceConnection {

    public static ConnectionResult connectionResult;
}

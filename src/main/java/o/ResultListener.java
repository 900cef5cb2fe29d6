/*
 * Binder interface with a single callback that hands over a Bundle and may throw RemoteException.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultListener extends IInterface {
	void onResult(Bundle bundle) throws RemoteException;
}

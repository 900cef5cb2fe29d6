/*
 * Declares the requests a remote service accepts. PriceMatchNavigationOrigin$AddCardFragment
 * implements each one by writing its arguments to a parcel and sending a fixed code between 5 and
 * 14. Every request takes a PriceMatchNavigationOrigin$OffersScreen callback as its last argument
 * and sends it as a binder.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface PriceMatchNavigationOrigin$MoreScreen extends IInterface
{
    void IconCompatParcelizer(final String s, final Bundle bundle, final Bundle extras, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException;
    
    void IconCompatParcelizer(final String s, final List list, final Bundle bundle, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException;
    
    void MediaBrowserCompat$CustomActionResultReceiver(final String s, final Bundle bundle, final Bundle extras, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException;
    
    void MediaBrowserCompat$CustomActionResultReceiver(final String s, final Bundle bundle, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException;
    
    void RemoteActionCompatParcelizer(final String s, final Bundle bundle, final Bundle extras, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException;
    
    void RemoteActionCompatParcelizer(final String s, final Bundle bundle, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException;
    
    /**
     * In the implementation, this request runs a state check and may send a report before its
     * parcel goes out with code 7.
     */
    void read(final String s, final Bundle bundle, final Bundle extras, final PriceMatchNavigationOrigin$OffersScreen callback) throws RemoteException;
}

/*
 * Callback methods the remote side can invoke. PriceMatchNavigationOrigin$HomeScreen maps incoming
 * codes to them, such as code 5 to the list overload and codes 2, 3 and 4 to the int overloads.
 */
package o;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface PriceMatchNavigationOrigin$OffersScreen extends IInterface
{
    /**
     * Called for code 15.
     */
    void IconCompatParcelizer() throws RemoteException;
    
    void IconCompatParcelizer(final int value) throws RemoteException;
    
    void IconCompatParcelizer(final Bundle bundle) throws RemoteException;
    
    void IconCompatParcelizer(final Bundle bundle, final Bundle extras) throws RemoteException;
    
    void IconCompatParcelizer(final List list) throws RemoteException;
    
    void MediaBrowserCompat$CustomActionResultReceiver() throws RemoteException;
    
    void MediaBrowserCompat$CustomActionResultReceiver(final int value) throws RemoteException;
    
    void RemoteActionCompatParcelizer(final Bundle bundle) throws RemoteException;
    
    void read(final Bundle bundle) throws RemoteException;
    
    void read(final Bundle bundle, final Bundle extras) throws RemoteException;
    
    /**
     * Called for code 13.
     */
    void write() throws RemoteException;
    
    void write(final int value) throws RemoteException;
    
    void write(final Bundle bundle) throws RemoteException;
}

/*
 * Generic callback that turns an input and a PackageComponent into a result and may fail with
 * NameNotFoundException.
 */
package o;

import android.content.pm.PackageManager;

public interface TextModalModule<T, V> {
    V resolve(T input1, PackageComponent input2) throws PackageManager.NameNotFoundException;
}

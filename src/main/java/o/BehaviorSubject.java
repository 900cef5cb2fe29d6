/*
 * Abstract contract that computes a long from a view group and two ViewValues, lists titles and
 * reads values.
 */
package o;

import android.view.ViewGroup;

public abstract class BehaviorSubject {
    public abstract long measure(ViewGroup viewgroup, AsLiveDataKt asLiveDataKt, ViewValues values1, ViewValues values2);

    public abstract String[] getTitles();

    public abstract void read(ViewValues values);
}

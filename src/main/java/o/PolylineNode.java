/*
 * Holds one Polyline and a callback, and onRemoved is its only lifecycle hook that acts: it
 * removes the polyline from the map.
 */
package o;

import com.google.android.gms.maps.model.Polyline;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PolylineNode implements MapElementNode {
    Function1<? super Polyline, Unit> callback;
    /**
     * No constructor sets this field, so it must be assigned before onRemoved is called.
     */
    Polyline polyline;

    @Override
    public final void onAttached() {
    }

    @Override
    public final void onRemoved() {
        this.polyline.remove();
    }

    @Override
    public final void onCleared() {
    }
}

/*
 * Plain holder grouping a lifecycle, its state, a result holder and a setTranslateX value in
 * public mutable fields.
 */
package o;

import androidx.lifecycle.Lifecycle;

public final class setRootAlpha {
    public Lifecycle lifecycle;
    public Lifecycle.State state;
    public ParcelImpl$1 resultHolder;
    public setTranslateX translate;
}

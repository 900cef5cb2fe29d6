/*
 * Ties one Google Maps Marker to a MarkerHolder and a set of Kotlin callbacks within a tree of map
 * elements. onAttached publishes the marker to the holder. onRemoved and onCleared both clear the
 * holder and take the marker off the map. The callback fields are not final, so they can be
 * swapped after construction, but this class never invokes them itself.
 */
package o;

import com.google.android.gms.maps.model.Marker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MarkerNode implements MapElementNode {
    final MarkerHolder listener;
    final Marker marker;
    /**
     * The Boolean result comes from the supplied function for a click on this marker.
     */
    Function1<? super Marker, Boolean> clickHandler;
    Function1<? super Marker, Unit> onShow;
    Function1<? super Marker, Unit> onHide;
    /**
     * Receives the marker, a RenderContext and an Integer.
     */
    TriFunction<? super Marker, ? super RenderContext, ? super Integer, Unit> onTapStart;
    TriFunction<? super Marker, ? super RenderContext, ? super Integer, Unit> onTapEnd;
    final ParentContext controller;
    Function1<? super Marker, Unit> onRemove;

    public MarkerNode(ParentContext controller, Marker marker, MarkerHolder listener, Function1<? super Marker, Boolean> clickHandler, Function1<? super Marker, Unit> onShow, Function1<? super Marker, Unit> onHide, Function1<? super Marker, Unit> onRemove, TriFunction<? super Marker, ? super RenderContext, ? super Integer, Unit> onTapStart, TriFunction<? super Marker, ? super RenderContext, ? super Integer, Unit> onTapEnd) {
        // Only seven of the nine arguments go through ParameterChecks. onTapStart and onTapEnd are
        // stored without it, so callers of those two must allow for null.
        ParameterChecks.checkNotNull(controller, "");
        ParameterChecks.checkNotNull(marker, "");
        ParameterChecks.checkNotNull(listener, "");
        ParameterChecks.checkNotNull(clickHandler, "");
        ParameterChecks.checkNotNull(onShow, "");
        ParameterChecks.checkNotNull(onHide, "");
        ParameterChecks.checkNotNull(onRemove, "");
        this.controller = controller;
        this.marker = marker;
        this.listener = listener;
        this.clickHandler = clickHandler;
        this.onShow = onShow;
        this.onHide = onHide;
        this.onRemove = onRemove;
        this.onTapStart = onTapStart;
        this.onTapEnd = onTapEnd;
    }

    @Override
    public final void onAttached() {
        this.listener.setMarker(this.marker);
    }

    @Override
    public final void onRemoved() {
        // The holder is cleared before the marker leaves the map, so anything reading the holder
        // afterwards gets null rather than the removed marker.
        this.listener.setMarker(null);
        this.marker.remove();
    }

    @Override
    public final void onCleared() {
        // Same sequence as onRemoved, so either path ends with the holder empty and the marker off
        // the map.
        this.listener.setMarker(null);
        this.marker.remove();
    }

}

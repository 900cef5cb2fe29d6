/*
 * Map listener that passes a polyline click to the matching element of a MapElementHolder.
 */
package o;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;

public final class PolylineClickHandler implements GoogleMap.OnPolylineClickListener {
    public PolylineClickHandler(MapElementHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onPolylineClick(Polyline polyline) {
        MapElementHolder owner = this.owner;
        Iterator iterator = ((Iterable) owner.elements).iterator();

        Object element;
        // Finds the first PolylineElement whose polyline ObjectChecks.areEqual reports equal to
        // the clicked one. Running out of elements leaves element null.
        do {
            if (iterator.hasNext()) {
                element = iterator.next();
                continue;
            }

            element = null;
            break;
        } while (!(element instanceof PolylineElement) || !ObjectChecks.areEqual(((PolylineElement) element).polyline, polyline));

        Object match = element;
        if (!(element instanceof PolylineElement)) {
            match = null;
        }

        PolylineElement clicked = (PolylineElement) match;
        // With no match or no onClick callback the click is ignored. Otherwise the callback
        // receives the clicked polyline.
        if (clicked != null) {
            Function1 onClick = clicked.onClick;
            if (onClick != null) {
                onClick.invoke(polyline);
            }
        }

    }

    private MapElementHolder owner;
}

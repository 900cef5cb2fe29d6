/*
 * Handles map circle clicks by finding the overlay in the controller's overlays that holds the
 * clicked Circle, compared with ParamChecks.equal. It then runs that overlay's click handler with
 * the circle.
 */
package o;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;

import kotlin.jvm.functions.Function1;

public final class CircleClickListener implements GoogleMap.OnCircleClickListener {
    private MapOverlayController facilities;

    public CircleClickListener(MapOverlayController facilities) {
        this.facilities = facilities;
    }

    @Override
    public final void onCircleClick(Circle circle) {
        MapOverlayController controller = this.facilities;
        ParamChecks.notNull(controller, "");
        ParamChecks.notNull(circle, "");
        // The first circle overlay drawn with the clicked circle gets the click.
        CircleOverlay clicked = null;
        for (Object overlay : (Iterable) controller.overlays) {
            if (overlay instanceof CircleOverlay && ParamChecks.equal(((CircleOverlay) overlay).circle, circle)) {
                clicked = (CircleOverlay) overlay;
                break;
            }
        }
        // If no overlay matches, or the match has no clickHandler, the click is dropped; otherwise
        // the handler gets the platform Circle, not the overlay.
        if (clicked != null) {
            Function1 handler = clicked.clickHandler;
            if (handler != null) {
                handler.invoke(circle);
            }
        }
    }
}

package o;

import android.view.View;

/**
 * Hears a sliding panel move, open and close; {@link PanelListenerAdapter} does nothing on each.
 */
public interface PanelListener {
    void onPanelSlide(View panel);

    void onPanelOpened(View panel);

    void onPanelClosed(View panel);
}

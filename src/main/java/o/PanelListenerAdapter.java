/*
 * PanelListener whose three callbacks all do nothing, so a subclass overrides only the ones it
 * needs.
 */
package o;

import android.view.View;

public class PanelListenerAdapter implements PanelListener {
	@Override
	public void onPanelSlide(View panel) {
	}

	@Override
	public void onPanelOpened(View panel) {
	}

	@Override
	public void onPanelClosed(View panel) {
	}
}

/*
 * Declares presenter operations beyond BasePresenter: showing, hiding, loading, refreshing and
 * clearing content, scale, offset and position updates, label binding, back and close handling,
 * and adding or removing layout callbacks.
 */
package o;

import android.widget.TextView;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface MessageCenterContract extends BasePresenter {

    void hideContent();

    void bindLabel(final TextView p0);

    void resetState();

    void updateScale(final float p0, final boolean p1);

    void updateOffset(final float p0);

    void showContent();

    ViewState getViewState();

    void refreshContent();

    void updatePosition(final float p0, final boolean p1);

    void removeLayoutCallback(final LayoutCallback p0);

    void handleBack();

    void loadContent();

    void clearContent();

    void addLayoutCallback(final LayoutCallback p0);

    void handleClose();
}

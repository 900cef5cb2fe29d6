package o;

import android.content.DialogInterface;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface AddFuelCardView extends BaseView {
    void showDialog(String title, String message, DialogInterface.OnClickListener action);

    void setFinishEnabled(boolean enabled);

    void enableTpin();

    void disableTpin();

    // The members the web add-fuel-card base (o/JsProgressFragment.kt) overrides; the native screen keeps its dialog.
    /** A message with one OK button ([onClickListener] on OK). */
    default void showMessageDialog(String title, String message, DialogInterface.OnClickListener onClickListener) {
        showDialog(title, message, onClickListener);
    }

    /** Drops the main screen's action listener that this screen set ([show] is the caller's state). */
    default void clearScreenListener(boolean show) {
    }

    /** The card was added: the web screen reports it to the screen that opened it. */
    default void onCardAdded() {
    }

    /** The card was not added: the web screen goes back. */
    default void notifyCardNotAdded() {
    }
}

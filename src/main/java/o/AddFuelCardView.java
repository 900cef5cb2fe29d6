package o;

import android.content.DialogInterface;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface AddFuelCardView extends BaseView {
    void showDialog(String title, String message, DialogInterface.OnClickListener action);

    void setFinishEnabled(boolean enabled);

    void enableTpin();

    void disableTpin();

    // The third add screen's calls (o/JsProgressFragment.kt, a web form's base): the card forms (J38) get none of them.

    /** A message with OK: the screen's dialog. */
    default void showMessageDialog(String title, String message, DialogInterface.OnClickListener onClickListener) {
        showDialog(title, message, onClickListener);
    }

    /** The screen no longer hears the host's screen actions. */
    default void clearScreenListener(boolean show) {
    }

    /** The card was added. */
    default void onCardAdded() {
    }

    /** The card was not added. */
    default void notifyCardNotAdded() {
    }
}

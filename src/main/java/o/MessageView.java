/*
 * View contract for a message screen: progress, empty and error states, a two-number counter,
 * refresh, close, and showing a message with an action.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface MessageView extends BaseView {
    void showProgress();

    void hideProgress();

    void showEmptyState();

    void hideEmptyState();

    void showError();

    void clearError();

    void updateCounter(int p0, int p1);

    void refresh();

    void close();

    void showMessage(String p0, MessageAction p1, boolean p2);
}

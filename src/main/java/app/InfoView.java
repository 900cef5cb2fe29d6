/*
 * View contract that can refresh itself and show a message with a title and an action label.
 */
package app;

public interface InfoView extends com.bp.mobile.bpme.commonlibrary.ui.base.BaseView {
    void refresh();

    void showInfo(String title, String message, String action);
}

/*
 * View contract for showing or hiding a message, or showing an empty state.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface MessageStateView extends BaseView
{
    void hideMessage();

    void showEmptyState();

    void showMessage(final String message);
}

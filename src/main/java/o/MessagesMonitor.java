/*
 * View contract, extending BaseView, through which callers push message details, a filter, a sort,
 * message lists, single items, a title, error text and actions to a screen; every method is a
 * display call that returns nothing.
 */
package o;

import java.util.List;

public interface MessagesMonitor extends com.bp.mobile.bpme.commonlibrary.ui.base.BaseView {

    public void showDetails(final MessageDetails details);

    public void showFilter(final MessageFilter filter);

    public void showSort(final MessageSort sort);

    public void showMessages(final List<MessageItem> messages);

    public void showMessage(final MessageItem item);

    public void showTitle(final String title);

    public void showError(final String message);

    public void showAction(final MessageAction action);

}

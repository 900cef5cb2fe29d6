/*
 * Presenter contract for retrying, loading list items, and adding or removing a single ListItem.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface ErrorPresenter extends BasePresenter {
	void retry();

	void loadItems();

	void add(ListItem item);

	void remove(ListItem item);
}

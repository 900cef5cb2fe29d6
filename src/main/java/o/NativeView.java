/*
 * View contract for showing a list of ListItem objects, reacting to an item change, and showing an
 * error.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

import java.util.List;

public interface NativeView extends BaseView {
	void showItems(List<ListItem> list);

	void onItemChanged();

	void showError();
}

/*
 * View contract a presenter drives for a list screen: visibility, loading, enabled and busy flags,
 * string items, range and item updates, and completion or failure.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

import java.util.List;

public interface ListScreenView extends BaseView {

    void setVisible(boolean value);

    void setLoading(boolean isLoading);

    void setEnabled(boolean enabled);

    void showItems(List<String> items);

    void onRangeChanged(int position, int count, int payload);

    void onItemUpdated(int position, boolean isUpdateAllowed);

    void setBusy(boolean isBusy);

    void onCompleted();

    void onFailed();
}

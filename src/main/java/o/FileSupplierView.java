/*
 * View contract extending BaseView, with boolean state setters, title and message display,
 * empty-state toggling, clearing and refreshing.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface FileSupplierView extends BaseView {

    void setVisible(boolean visible);

    void setEnabled(boolean enabled);

    void setChecked(boolean checked);

    void setActive(boolean active);

    void clear();

    void showTitle(String title);

    void showMessage(String message);

    void showEmpty();

    void hideEmpty();

    void refresh();

}

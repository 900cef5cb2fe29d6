/*
 * Declares a presenter-based interface with an enabled flag, a count setter and two overloads for
 * showing an item.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface KeyUnwrapView extends BasePresenter {
    boolean isEnabled();

    void setCount(int count);

    void showItem(int first, int second);

    void showItem(String text, int value);
}

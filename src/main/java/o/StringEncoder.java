/*
 * Presenter contract that takes a string value and loads data, either plainly or with a value and
 * a force flag.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface StringEncoder extends BasePresenter {
    void setValue(String value);

    void load();

    void load(String value, boolean force);
}

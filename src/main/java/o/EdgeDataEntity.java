/*
 * Presenter contract with an update that takes five strings, a single-string load, and two save
 * overloads, one of them taking an EdgeEventHandle.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface EdgeDataEntity extends BasePresenter {
    void update(String first, String second, String third, String fourth, String fifth);

    void load(String value);

    void save(String value);

    void save(String first, String second, EdgeEventHandle eventHandle);
}

/*
 * A presenter with a plain load and a load taking LoadParams.
 */
package core;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface LoadPresenter extends BasePresenter {
    void load();

    void load(LoadParams params);
}

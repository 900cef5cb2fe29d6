/*
 * Extends the base presenter contract with one callback, onViewResumed, for the view to invoke
 * when it resumes.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface AddFuelCardPresenter extends BasePresenter {
    void onViewResumed();
}

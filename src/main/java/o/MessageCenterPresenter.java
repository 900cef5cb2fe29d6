/*
 * A BasePresenter with only cancel and confirm actions.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface MessageCenterPresenter extends BasePresenter {
    void cancel();

    void confirm();
}

/*
 * View contract for showing an OtherActionModel and dismissing a loading indicator.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface OtherActionView extends BaseView {
    void showOtherAction(TextModalViewModel$ActionModel$OtherActionModel otherActionModel);
    void dismissLoading();
}

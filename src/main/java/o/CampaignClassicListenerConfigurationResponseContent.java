/*
 * View contract extending BaseView with toggling a button, showing an error message and showing
 * loading.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface CampaignClassicListenerConfigurationResponseContent
extends BaseView {
    public void setButtonEnabled(boolean enabled);

    public void showError(String message);

    public void showLoading();
}

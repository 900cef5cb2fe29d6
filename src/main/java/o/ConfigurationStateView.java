/*
 * Screen contract adding loading show and hide and a mobile wallet enabled flag to BaseView.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface ConfigurationStateView extends BaseView
{
    void showLoading();

    void hideLoading();

    void setMobileWalletEnabled(boolean aBoolean);
}

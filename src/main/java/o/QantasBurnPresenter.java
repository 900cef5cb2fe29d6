/*
 * Presenter contract for a screen that loads data through fetch, shows and hides loading, and
 * handles continue, dismiss, error, retry, skip, success and link-click events.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface QantasBurnPresenter extends BasePresenter {
    LinkResult fetch(CacheState cacheState);

    void hideLoading();

    void onContinue();

    void onDismiss();

    void onError();

    void onLinkClicked();

    void onRetry();

    void onSkip();

    void onSuccess();

    void refresh();

    void refresh(String str);

    void showLoading();

    void submit();
}

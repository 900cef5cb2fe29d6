/*
 * Binds the shared base presenter implementation to screen views.
 */
package app;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;

public class AppBasePresenter<T extends ScreenView> extends BasePresenterImpl<T> implements ScreenPresenter {
}

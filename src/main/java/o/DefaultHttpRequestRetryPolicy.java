/*
 * Presenter contract that adds a check reporting whether a retry should happen.
 */
package o;

public interface DefaultHttpRequestRetryPolicy extends com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter {
    boolean shouldRetry();
}

/*
 * Adds nothing beyond BasePresenter, so it serves only as a distinct type.
 */
package o;

public interface RepeatModePresenter extends com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter {
}

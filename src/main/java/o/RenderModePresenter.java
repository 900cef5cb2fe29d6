/*
 * Declares no members of its own; it only extends BasePresenter.
 */
package o;

public interface RenderModePresenter extends com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter {
}

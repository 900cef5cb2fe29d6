/*
 * Declares an empty interface extending BaseView, adding no members.
 */
package o;

public interface ViewAdapter extends com.bp.mobile.bpme.commonlibrary.ui.base.BaseView {
}

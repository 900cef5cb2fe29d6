/*
 * View type that adds no methods to BaseView.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface StartView extends
		BaseView {
}

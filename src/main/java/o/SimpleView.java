package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

/**
 * Marker view contract that adds nothing to BaseView.
 */
public interface SimpleView extends BaseView {
}

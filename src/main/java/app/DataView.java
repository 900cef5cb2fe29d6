/*
 * Extends BaseView with three operations: refresh, bind a ViewData, and reset.
 */
package app;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface DataView extends BaseView {
    void refresh();

    void bind(ViewData data);

    void reset();
}

/*
 * View interface that declares nothing beyond what it inherits from BaseView.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView;

public interface FuelCardListView extends BaseView {
}

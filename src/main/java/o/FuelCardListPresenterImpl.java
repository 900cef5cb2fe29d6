/*
 * Binds BasePresenterImpl to FuelCardListView and adds no behaviour of its own.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl;

public final class FuelCardListPresenterImpl extends BasePresenterImpl<FuelCardListView> implements FuelCardListPresenter {
}

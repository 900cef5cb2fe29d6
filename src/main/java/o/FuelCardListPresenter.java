/*
 * Declares no methods beyond BasePresenter; it serves only as a distinct presenter type.
 */
package o;

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter;

public interface FuelCardListPresenter extends BasePresenter {
}

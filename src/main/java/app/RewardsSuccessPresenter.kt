/*
 * Presenter for the success screen, adding nothing to BasePresenterImpl.
 */
package app

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenterImpl

class RewardsSuccessPresenter : BasePresenterImpl<RewardsSuccessView>()

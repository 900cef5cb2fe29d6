/*
 * Abstract holder of a context, plus a presenter interface adding nothing to BasePresenter.
 */
package o

import android.content.Context

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

abstract class PresenterContextHolder(
    private val context: Context
) {

    /**
     * Adds no members to BasePresenter.
     */
    interface Presenter : BasePresenter
}

/*
 * Presenter API the terms fragment casts to when it starts confirming the terms.
 */
package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

interface TermsPresenterApi : BasePresenter {
    fun confirmTerms()
}

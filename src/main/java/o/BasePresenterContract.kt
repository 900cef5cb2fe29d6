package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter

/**
 * The presenter contract that o/ProfileActions.java (the UK card link presenter's calls) extends: a screen presenter's
 * view hand-over, release and screen-viewed reporting, under the name that file gives it.
 */
interface BasePresenterContract : BasePresenter

package o

import com.bp.mobile.bpme.commonlibrary.ui.base.BasePresenter
import com.bp.mobile.bpme.commonlibrary.ui.base.BaseView

/**
 * The view and contract of `o/TotalPresenter.java`, written from it: it names only the two types (nothing in the tree
 * calls a member of either), so the view is a plain `BaseView` and the contract the base presenter's calls.
 */
interface TotalView : BaseView

interface TotalContract : BasePresenter

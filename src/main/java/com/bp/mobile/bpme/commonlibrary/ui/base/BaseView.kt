/*
 * Operations a presenter can call on its screen: progress indicators, hiding the keyboard and a
 * dismiss-only alert dialog.
 */
package com.bp.mobile.bpme.commonlibrary.ui.base

interface BaseView {

    fun showProgress()

    fun showProgressOnTop()

    fun showProgressOnTopWithBackground()

    fun showProgressWithBackground()

    fun hideProgress()

    fun hideKeyboard()

    fun showSimpleDialogWithDismissOnPositiveButton(title: String, message: String, positiveButtonText: String)
}

package com.bp.mobile.bpme.commonlibrary.model

// Sealed class to handle monthly saved money
sealed class HomeScreenMonthlySaved<out R> {
    data class ShowMonthlySavedMoney<out T>(val monthlySaved: T) : HomeScreenMonthlySaved<T>()
    /**
     * Nothing with covariant R lets ZeroSaved and Error stand for any HomeScreenMonthlySaved<R>.
     */
    object ZeroSaved : HomeScreenMonthlySaved<Nothing>()
    object Error : HomeScreenMonthlySaved<Nothing>()
}

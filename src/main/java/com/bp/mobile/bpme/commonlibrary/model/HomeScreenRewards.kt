/*
 * Rewards tile result: a cents amount from either of two sources, or an error.
 */
package com.bp.mobile.bpme.commonlibrary.model

// Sealed class to handle rewards tile
sealed class HomeScreenRewards<out R> {
    data class ShowFNBORewards<out T>(val cents: T) : HomeScreenRewards<T>()
    data class ShowBPmeRewards<out T>(val cents: T) : HomeScreenRewards<T>()
    object RewardsError : HomeScreenRewards<Nothing>()
}

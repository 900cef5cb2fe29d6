/*
 * Immutable data holder carrying a single text string.
 */
package com.bp.mobile.bpme.commonlibrary.ui.javascript

data class ReferAFriendCode (

    val text: String

)

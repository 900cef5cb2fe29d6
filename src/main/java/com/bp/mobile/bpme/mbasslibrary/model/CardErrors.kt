/*
 * Immutable value holding a card error's code, title and source, all non-null.
 */
package com.bp.mobile.bpme.mbasslibrary.model

data class CardErrors(val code: String, val title: String, val source: String)

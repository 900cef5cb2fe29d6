/*
 * Exception for an empty tutorial; its message defaults to an empty string.
 */
package com.bp.mobile.bpme.cmslibrary.exceptions

class EmptyTutorialException(
        message: String = ""
) : Exception(message)

package com.bp.mobile.bpme.mbasslibrary.model

/** The 3-D Secure challenge's outcome, as Cardinal's SDK reports it (CardinalActionCode). */
enum class ActionCode3DS {
    SUCCESS,
    NOACTION,
    FAILURE,
    ERROR,
    CANCEL,
    TIMEOUT
}

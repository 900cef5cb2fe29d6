package com.bp.mobile.bpme.mbasslibrary.model.store

/** The site check-in found no store near the position. */
class NoStoresFoundException(message: String) : RuntimeException(message)

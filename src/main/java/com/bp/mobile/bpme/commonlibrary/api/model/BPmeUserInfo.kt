package com.bp.mobile.bpme.commonlibrary.api.model

/** The signed-in user's details as stored by the app. */
class BPmeUserInfo(var salesforceId: String? = null)

package com.bp.mobile.bpme.preorder.model.webAppCommunication

import o.IdTitle

/** A pre-order web app message's payload as `o/PayloadAdapter.kt` reads and writes it: title, message and actions. */
class Payload {
    var title: String? = null
    var message: String? = null
    var actions: List<IdTitle>? = null
}

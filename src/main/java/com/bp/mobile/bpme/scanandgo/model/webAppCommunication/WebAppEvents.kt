package com.bp.mobile.bpme.scanandgo.model.webAppCommunication

import java.math.BigDecimal

/** The Scan & Go web app's analytics event (the bridge's "analytics.event" payload): a name and its parameters. */
class AnalyticsEvent(val eventName: String, var parameters: MutableMap<String, String>? = null)

/** The "showScanner" payload: what the basket holds so far, shown under the scanner. */
class ShowScannerEvent(@JvmField var itemsTotalPrice: BigDecimal? = null, @JvmField var itemsTotalCount: Int? = null)

/** The "apptentive.event" payload: the feedback event to engage, and whether the app then goes back home. */
class ApptentiveEvent(val event: String? = null, val goToHomeScreen: Boolean = false)

package com.bp.mobile.bpme.mbasslibrary.model

/** What happened at the pump during a mobile fuel transaction (o/ExternalEventTypeAdapter.java reads and writes these). */
enum class ExternalEventType {
    FUEL_START,
    FUEL_PUMP_ACTIVATED,
    FUEL_END,
    FUEL_RECEIPT_RECEIVED,
    FUEL_CANCELED
}

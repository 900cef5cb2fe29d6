package com.bp.mobile.bpme.mbasslibrary.model

/**
 * Order object wrapping the order details.
 * @param orderDetails payload object
 */
data class Order(val orderDetails: OrderDetailsPayload)

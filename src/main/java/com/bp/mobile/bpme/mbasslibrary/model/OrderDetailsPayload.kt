/*
 * Sealed, so a when over a payload needs to cover only the two variants below.
 */
package com.bp.mobile.bpme.mbasslibrary.model

/**
 * OrderDetailsPayload sealed class for the order details variants.
 *
 */
sealed class OrderDetailsPayload {
  data class OrderDetails (
          val amount : Float,
          val currencyCode: String,
          val orderNumber: Int
  ):OrderDetailsPayload()

  /**
   * Carries no amount, unlike OrderDetails.
   */
  data class OrderDetailsProvisioning (
          val currencyCode: String,
          val orderNumber: Int
  ):OrderDetailsPayload()
}

package shared

/** Base of the loyalty API's XML responses. */
open class BaseLoyaltyResponse

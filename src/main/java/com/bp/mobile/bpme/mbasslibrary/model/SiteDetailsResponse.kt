package com.bp.mobile.bpme.mbasslibrary.model

/** A site's details for pay for fuel (PaymentApiCalls.siteDetails); Payload.SiteDetails carries it. Its fields join with pay for fuel (J27). */
class SiteDetailsResponse

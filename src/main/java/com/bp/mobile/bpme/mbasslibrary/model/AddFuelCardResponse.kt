package com.bp.mobile.bpme.mbasslibrary.model

/** The wallet's answer to an added fuel card (PaymentApiCalls.addFuelCard); Payload.FuelCardAdded carries it. Its fields join with the fuel cards (J40). */
class AddFuelCardResponse

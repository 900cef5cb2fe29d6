package o

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.RequestVnrGeneral
import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.requestandregister.ResponseVnrGeneral

/**
 * The names `o/RegisterApi.kt` (the loyalty service's XML register, "xmlBPme") gives its body and answer: the tree's
 * loyalty enrolment request and answer of an identity-service (IdP) sign-in, `vnrcr` (package `requestandregister`).
 */
typealias RegisterRequest = RequestVnrGeneral.Cr
typealias RegisterResponse = ResponseVnrGeneral.ResponseVnrcr

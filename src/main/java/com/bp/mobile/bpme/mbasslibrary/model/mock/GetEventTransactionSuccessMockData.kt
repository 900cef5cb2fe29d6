/*
 * Supplies canned transaction-event results for a fuel pump flow: completed with success or
 * failure, activated, activated with an empty body, and canceled. Each getter reads its named JSON
 * fixture through MockDataUtils, parses it with Gson into RTMDResponse and wraps it in
 * Payload.GetTransactionEvents. No state is kept between calls, so the getters can be used in any
 * order and each returns a freshly parsed object.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.RTMDResponse
import java.io.IOException

class GetEventTransactionSuccessMockData {
    companion object {
        /**
         * These file names are public, non-const vals, so other code can reach them through the
         * companion, unlike the private constants in the other mock classes.
         */
        val GET_EVENT_FUEL_PUMP_TRANSACTION_COMPLETE_SUCCESS = "get_event_fuel_pump_transaction_complete_success.json"
        val GET_EVENT_FUEL_PUMP_TRANSACTION_COMPLETE_FAIL = "get_event_fuel_pump_transaction_complete_fail.json"
        val GET_EVENT_FUEL_PUMP_ACTIVATED_SUCCESS = "get_event_fuel_pump_activation_success.json"
        val GET_EVENT_FUEL_PUMP_ACTIVATED_EMPTY = "get_event_fuel_pump_activation_empty.json"
        val GET_EVENT_FUEL_PUMP_CANCELED = "get_event_fuel_pump_canceled.json"

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseEventSuccessFuelPumpTransactionComplete(): Payload.GetTransactionEvents {
            val response: RTMDResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(GET_EVENT_FUEL_PUMP_TRANSACTION_COMPLETE_SUCCESS),
                RTMDResponse::class.java
            )
            // The named argument binds the parsed object to the response parameter explicitly; all
            // five getters build the payload the same way.
            return Payload.GetTransactionEvents(response = response)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseEventFailFuelPumpTransactionComplete(): Payload.GetTransactionEvents {

            val response: RTMDResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(GET_EVENT_FUEL_PUMP_TRANSACTION_COMPLETE_FAIL),
                RTMDResponse::class.java
            )
            return Payload.GetTransactionEvents(response = response)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseEventSuccessFuelPumpActivated(): Payload.GetTransactionEvents {

            val response: RTMDResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(GET_EVENT_FUEL_PUMP_ACTIVATED_SUCCESS),
                RTMDResponse::class.java
            )
            return Payload.GetTransactionEvents(response = response)
        }

        /**
         * Pairs with the activation-success getter but reads the fixture named empty, so tests can
         * exercise the same event type with the empty variant.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getResponseEventEmptyBody(): Payload.GetTransactionEvents {

            val response: RTMDResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(GET_EVENT_FUEL_PUMP_ACTIVATED_EMPTY),
                RTMDResponse::class.java
            )
            return Payload.GetTransactionEvents(response = response)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getResponseEventCanceled(): Payload.GetTransactionEvents {

            val response: RTMDResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(GET_EVENT_FUEL_PUMP_CANCELED),
                RTMDResponse::class.java
            )
            return Payload.GetTransactionEvents(response = response)
        }
    }
}

/*
 * Supplies canned results for adding a reward card: a success value that needs no fixture, and an
 * already-added error built from a JSON fixture.
 */
package com.bp.mobile.bpme.mbasslibrary.model.mock

import com.bp.mobile.bpme.mbasslibrary.model.ErrorResponse
import com.bp.mobile.bpme.mbasslibrary.model.Payload
import com.bp.mobile.bpme.mbasslibrary.model.ResponseError
import java.io.IOException

class AddRewardCardMockData {
    companion object {
        private const val ADD_REWARD_CARD_SUCCESS = "add_reward_card_success_response.json"
        private const val ADD_REWARD_CARD_ALREADY_ADDED = "add_reward_card_already_added.json"

        /**
         * Returns the same singleton object as the unverified-card success getter in
         * AddFreebeesCardMockData, so callers cannot tell the two apart by payload.
         */
        @JvmStatic
        fun getResponseRewardCardSuccess(): Payload.UnverifiedCardAdded {
            return Payload.UnverifiedCardAdded
        }

        /**
         * The status is fixed at 500 Internal Server Error; the fixture supplies only the
         * ErrorResponse body.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun getResponseRewardCardAlreadyAddedError(): ResponseError.HttpError {
            val errorResponse = MockDataUtils.gson.fromJson(
                MockDataUtils.readJsonFile(ADD_REWARD_CARD_ALREADY_ADDED),
                ErrorResponse::class.java
            )
            return ResponseError.HttpError(
                code = 500,
                message = "Internal Server Error",
                errorResponse = errorResponse
            )
        }
    }
}

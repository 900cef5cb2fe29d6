/*
 * Gson-mapped response model bundling error details, a status flag, progress bar data and lists of
 * base offers, bonus offers, rewards and challenges.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model

import com.bp.mobile.bpme.rewardsmanagerlibrary.model.challenge.Challenge
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so keys absent from the JSON stay null; the status property is
 * read from the responseStatus key.
 */
data class AllOffers(

    @field:SerializedName("errorCode")
    var errorCode: String? = null,

    @field:SerializedName("errorDescription")
    var errorDescription: String? = null,

    @field:SerializedName("responseStatus")
    var status: Boolean? = null,

    @field:SerializedName("progressbar")
    var progressbarDetails: ProgressbarDetails? = null,

    @field:SerializedName("baseOffer")
    var listOfBaseOffer: List<Offer>? = null,

    @field:SerializedName("bonusOffer")
    var listOfBonusOffer: List<Offer>? = null,

    @field:SerializedName("rewards")
    var rewardsList: List<Reward>? = null,

    @field:SerializedName("challengeOffer")
    var challenges: List<Challenge>? = null

)

/*
 * Groups three averages (gallons, fuel spent and savings) as non-null doubles.
 */
package com.bp.mobile.bpme.rewardsmanagerlibrary.model.history

data class HistoryAverages(
        val gallonsAverage: Double,
        val spentFuelAverage: Double,
        val savingsAverage: Double
)

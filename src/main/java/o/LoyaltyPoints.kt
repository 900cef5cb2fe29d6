/*
 * Holds a label string and turns a points response into an expiry summary, which is posted as a
 * PointsExpiryEvent on the shared PointsEventBus and copied into the PointsStore singleton, but
 * only when total, expiring amount and date are all set; refreshPoints publishes a status through
 * PointsStore.statusPublisher.
 */
package o

import java.util.Collections

object LoyaltyPoints : LoyaltyProvider {
    /**
     * Starts as "ACME POINTS"; updateValue replaces it, and RequestIdentityDefaults sets it to
     * "ACME" when initialized.
     */
    @JvmField
    var currentValue = "ACME POINTS"

    @JvmStatic
    fun updateValue(value: String) {
        currentValue = value
    }

    @JvmStatic
    fun updatePoints(activity: PointsResponse) {
        val balanceObject = activity.balanceObject
        val balanceObjectRes = balanceObject?.balances

        val forecastObject = activity.forecastObject
        val forecastObjectRes = forecastObject?.forecasts

        var totalAmount = 0.0
        var pointsToExpire = 0.0
        var expirationDate: String? = null
        // If any of the four parts is null, the totals stay at zero and the final check skips
        // posting and storing.
        if (balanceObject != null && balanceObjectRes != null && forecastObject != null && forecastObjectRes != null) {
            // Only "Pounds" balances count, e.g. Pounds 120 and 30 plus another type 50 give
            // 150.0.
            for (balancePair in balanceObjectRes) {
                if (balancePair.pointsType == "Pounds") {
                    totalAmount += balancePair.bpPoints
                }
            }

            // Orders forecasts by expiration date; entries without a date compare as equal
            val comparator = Comparator { forecastEvent1: PointsForecast, forecastEvent2: PointsForecast ->
                if (forecastEvent1.expirationDate != null && forecastEvent2.expirationDate != null) {
                    DateUtils.parseDate(
                        forecastEvent1.expirationDate!!,
                        "yyyyMMdd"
                    ).compareTo(
                        DateUtils.parseDate(
                            forecastEvent2.expirationDate!!,
                            "yyyyMMdd"
                        )
                    )
                } else {
                    0
                }
            }
            // Sorts the response's own forecast list in place.
            if (forecastObjectRes.size > 1) {
                Collections.sort(forecastObjectRes, comparator)
            }

            // Each "Pounds" match overwrites the last, so after the ascending sort the
            // latest-dated one wins: Pounds 10 expiring earlier and 25 expiring later leave 25.0
            // with the later date.
            for (forecastEvent in forecastObjectRes) {
                if (forecastEvent.pointsTypeCode == "Pounds") {
                    pointsToExpire = forecastEvent.numberOfPointsToExpire
                    expirationDate = forecastEvent.expirationDate
                }
            }
        }

        // A zero total or zero expiring amount counts as nothing to report.
        if (totalAmount != 0.0 && pointsToExpire != 0.0 && expirationDate != null) {
            // Creates the bus on first use so the post has a target.
            if (PointsEventBus.instance == null) PointsEventBus.instance =
                PointsEventBus()
            PointsEventBus.instance.events.post(
                PointsExpiryEvent(
                    totalAmount,
                    pointsToExpire,
                    expirationDate
                )
            )

            PointsStore.getInstance().apply {
                this.totalPoints = totalAmount
                this.pointsToExpire = pointsToExpire
                this.expirationDate = expirationDate
            }
        }
    }

    @JvmStatic
    fun refreshPoints() {
        val pointsStore = PointsStore.getInstance()
        // The reported status is always ERROR
        val status = PointsStore.Status.ERROR
        if (!pointsStore.loaded && status == PointsStore.Status.SUCCESS) {
            pointsStore.loaded = true
        }
        PointsStore.statusPublisher.publish(status)
    }
}

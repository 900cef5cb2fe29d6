package common

import java.math.RoundingMode

/** Amounts as a challenge's progress shows them (rewardsmanagerlibrary/ui/widget/ChallengeProgressView.kt). */
object AmountUtils {
    /** [amount] with two decimal places, rounded half up (o/NumberUtils.kt). */
    @JvmStatic
    fun roundAmount(amount: Double): Double = o.NumberUtils.roundAmount(amount.toString(), RoundingMode.HALF_UP).toDouble()
}

/*
 * A closed set of rewards states: four states carrying no data, plus Success with counts, points
 * and an optional value string.
 */
package app

sealed class RewardsState {
    object Loading : RewardsState()

    object Error : RewardsState()

    object Empty : RewardsState()

    object Idle : RewardsState()

    data class Success(
        @JvmField val activeRewards: Int,
        @JvmField val availableRewards: Int,
        @JvmField val points: Int,
        @JvmField val monetaryValueOfPoints: String?
    ) : RewardsState()
}

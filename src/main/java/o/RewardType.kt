/*
 * Four reward kinds: referral or gifting, each as rewards or account.
 */
package o

enum class RewardType {
    REFERRAL_REWARDS,
    REFERRAL_ACCOUNT,
    GIFTING_REWARDS,
    GIFTING_ACCOUNT,
}

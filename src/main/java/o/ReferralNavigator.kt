package o

/** The referral features: refer a friend and share your points, offered in the UK market only. */
class ReferralNavigator {

    fun isReferFriendEnabled(): Boolean = MarketActions.isUk()

    fun isSharePointsEnabled(): Boolean = MarketActions.isUk()
}

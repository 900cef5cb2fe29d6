package o

/** Runs market-specific code: each block runs only in the market it names. This app is Australia's. */
object MarketActions {

    private enum class Market(val hasRewards: Boolean) {
        UK(true),
        US(true),
        AUSTRALIA(true)
    }

    private val market = Market.AUSTRALIA

    fun isUk(): Boolean = market == Market.UK

    fun onUk(action: () -> Unit) {
        if (market == Market.UK) action()
    }

    fun onUs(action: () -> Unit) {
        if (market == Market.US) action()
    }

    /** Markets with rewards other than the UK and the US. */
    fun onOtherRewardsMarket(action: () -> Unit) {
        if (market != Market.UK && market != Market.US && market.hasRewards) action()
    }

    /** Markets without rewards. */
    fun onOtherMarkets(action: () -> Unit) {
        if (!market.hasRewards) action()
    }
}

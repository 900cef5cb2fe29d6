/*
 * Holds the loyalty stamp state as process-wide mutable fields and publishes a status stream.
 * parse resets everything, then walks the response attributes by code. It fills a StampSummary and
 * copies the earn count, burn total and red-off flag into this object's own fields. Tier codes can
 * only switch their flags on. Status becomes PENDING on reset and markPending and ERROR on
 * emitError, and the BehaviorSubject replays the latest status to new subscribers.
 */
package o

import io.reactivex.subjects.BehaviorSubject

object LoyaltyState {
    private var isRedOff = true
    private var ttlBurn = "0"
    private var earnCount = "0"
    enum class Status {
        ERROR, SUCCESS, PENDING
    }
    @JvmField
    val status: BehaviorSubject<Status> = BehaviorSubject.create()
    @JvmField
    var unlNolTier: Boolean = false
    @JvmField
    var unl1rqTier: Boolean = false
    @JvmField
    var uberTiers: Boolean = false
    /**
     * First access runs InstanceSupplier, which emits PENDING before returning this same object.
     */
    private val instanceLazy: Lazy<LoyaltyState> = lazy(InstanceSupplier)
    @JvmField
    var flag: Boolean = false
    @JvmField
    var lastPath: StampSummary? = null
    @JvmStatic
    fun lazyInstance(): LoyaltyState = instanceLazy.value
    @JvmStatic
    fun setRedOff(isRedOffCondition: Boolean) {
        isRedOff = isRedOffCondition
    }
    @JvmStatic
    fun emitError() {
        status.onNext(Status.ERROR)
    }
    @JvmStatic
    fun isRedOff() = isRedOff
    @JvmStatic
    fun getEarnCount() = earnCount
    @JvmStatic
    fun getTtlBurn() = ttlBurn
    @JvmStatic
    fun markPending(): LoyaltyState {
        status.onNext(Status.PENDING)
        return this
    }
    @JvmStatic
    fun reset() {
        earnCount = "0"
        ttlBurn = "0"
        isRedOff = true
        unlNolTier = false
        unl1rqTier = false
        uberTiers = false
        status.onNext(Status.PENDING)
    }
    /**
     * Parse the api response and update app's local data
     */
    @JvmStatic
    fun parse(response: AttributesResponse): StampSummary {
        // Clears all values first, so codes missing from this response fall back to their
        // defaults; this also emits PENDING.
        reset()
        val like = StampSummary()
        // An empty attribute list returns a fresh summary after the reset.
        if (!response.getAt().isEmpty()) {
            try {
                for (attribute in response.getAt()) {
                    when (attribute.atc) {
                        "STAMP_COFE_EARNCOUNT" -> {
                            like.earnCount = attribute.atv
                            earnCount = "${like.earnCount}"
                        }
                        "STAMP_COFE_TTLBURN" -> {
                            like.ttlBurn = attribute.atv
                            ttlBurn = "${like.ttlBurn}"
                        }
                        "STAMP_COFE_TTLEARN" -> like.ttlEarn = attribute.atv
                        "STAMP_COFE_REDOFF" -> {
                            like.redOff = attribute.atv
                            // Only the value "0" sets isRedOff true; for example, "1" sets it
                            // false.
                            isRedOff = like.redOff == "0"
                        }
                        "UNL_1RQ_TIER" -> unl1rqTier = true
                        "UNL_NOL_TIER" -> unlNolTier = true
                        "Uber_tiers" -> uberTiers = true
                    }
                }
            } catch (expected: NoSuchFieldException) {
            }
        }
        return like
    }
    @JvmStatic
    fun currentFlag(): Boolean = flag
    @JvmStatic
    fun hasTier(): Boolean {
        // Each lazyInstance call returns this object, and the first call also emits PENDING.
        return lazyInstance().uberTiers || lazyInstance().unl1rqTier || lazyInstance().unlNolTier
    }
}

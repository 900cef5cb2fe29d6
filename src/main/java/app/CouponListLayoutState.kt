/*
 * Holds six section states as one value and compares them field by field. equals and hashCode are
 * written out to cover all six sections in declaration order. The static deepEquals also accepts
 * nulls, so callers can compare two possibly absent states in one call.
 */
package app

data class CouponListLayoutState(
    val first: FirstSectionState,
    val second: SecondSectionState,
    val third: ThirdSectionState,
    val fourth: FourthSectionState,
    val fifth: FifthSectionState,
    val sixth: SixthSectionState
) {
    companion object {
        @JvmStatic
        fun deepEquals(
            couponListLayoutState: CouponListLayoutState?,
            otherCouponListLayoutState: CouponListLayoutState?
        ): Boolean {
            // Same reference, including both null, gives true. If only one side is null, the safe
            // calls yield null against a non-null section, so the result is false. Otherwise all
            // six sections must be equal; the unusual check order does not change the result
            // because every check is joined with &&.
            return couponListLayoutState === otherCouponListLayoutState || ((couponListLayoutState?.second == otherCouponListLayoutState?.second && couponListLayoutState?.first == otherCouponListLayoutState?.first) && couponListLayoutState?.fifth == otherCouponListLayoutState?.fifth && couponListLayoutState?.third == otherCouponListLayoutState?.third && couponListLayoutState?.fourth == otherCouponListLayoutState?.fourth && couponListLayoutState?.sixth == otherCouponListLayoutState?.sixth)
        }
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is CouponListLayoutState) {
            return false
        }
        if (first != o.first) {
            return false
        }
        if (second != o.second) {
            return false
        }
        if (third != o.third) {
            return false
        }
        if (fourth != o.fourth) {
            return false
        }
        if (fifth != o.fifth) {
            return false
        }
        if (sixth != o.sixth) {
            return false
        }
        return true
    }

    /**
     * Combines the six section hashes with the multiplier 31 in declaration order, so states that
     * equals accepts always give equal hashes; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = first.hashCode()
        result = 31 * result + second.hashCode()
        result = 31 * result + third.hashCode()
        result = 31 * result + fourth.hashCode()
        result = 31 * result + fifth.hashCode()
        result = 31 * result + sixth.hashCode()
        return result
    }

    override fun toString(): String {
        // ${'$'} inserts a literal dollar sign into the label text; the six values print in the
        // order first to sixth.
        return "value(RemoteActionCompatParcelizer=${first}, IconCompatParcelizer=${second}, read=${third}, MediaBrowserCompat${'$'}SearchResultReceiver=${fourth}, MediaBrowserCompat${'$'}CustomActionResultReceiver=${fifth}, write=${sixth})"
    }
}

/*
 * Keeps one lazily created LoyaltyStatus whose nullable details mark enrolment, and broadcasts
 * status changes through a shared BehaviorSubject. The first access to instance emits PENDING, and
 * signalError emits ERROR. fromResponse builds a new LoyaltyDetails from a response but does not
 * store it on the instance.
 */
package app

import com.bp.mobile.bpme.commonlibrary.api.loyaltyapi.model.getuserdata.response.GetUserDataResponse
import io.reactivex.subjects.BehaviorSubject

public class LoyaltyStatus private constructor() {
    @JvmField
    public var details: LoyaltyDetails? = null

    public enum class Status {
        ERROR,
        SUCCESS,
        PENDING
    }

    public companion object {
        /**
         * A BehaviorSubject replays its latest value to new subscribers, so nothing is delivered
         * until instance is first touched or signalError runs.
         */
        public val subject: BehaviorSubject<Status> = BehaviorSubject.create()

        /**
         * Kotlin's default lazy is synchronized, so createInstance runs once and PENDING is
         * emitted only at that first access.
         */
        public val instance: LoyaltyStatus by lazy { createInstance() }

        /** Whether the user is enrolled in the rewards programme: their loyalty details are known. */
        @JvmStatic
        public fun isEnrolled(): Boolean = instance.details != null

        @JvmStatic
        public fun signalError() {
            // ERROR becomes the replayed value for later subscribers until another status is
            // emitted.
            subject.onNext(Status.ERROR)
        }

        @JvmStatic
        public fun fromResponse(p0: GetUserDataResponse): LoyaltyDetails {
            // A new object is built on every call and never assigned to instance.details, so
            // isEnrolled stays false unless the caller stores the result.
            val loyaltyStatus = LoyaltyDetails()
            loyaltyStatus.earnPreference = p0.earnPreference
            loyaltyStatus.loyaltyPayment = p0.loyaltyPayment
            loyaltyStatus.qantasMembership = p0.qantasMembership
            p0.referralPointsMonthly
            p0.referralPointsYearly
            val eligibleToGiftPoints: String = p0.isEligibleToGiftPoints
            loyaltyStatus.eligibleToGiftPoints = eligibleToGiftPoints
            p0.numberOfGiftsPerMonth
            return loyaltyStatus
        }

        private fun createInstance(): LoyaltyStatus {
            subject.onNext(Status.PENDING)
            return LoyaltyStatus()
        }
    }
}

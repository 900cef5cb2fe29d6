package o

/**
 * Process-wide holder shared by all callers, null until assigned.
 */
public object InvocationData {
    public var value: String? = null

    /** Keeps the referral code that a dynamic link carried (null when it carried none). */
    public fun setReferralCode(code: String?) {
        value = code
    }
}

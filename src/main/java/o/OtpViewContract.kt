/*
 * Declares an OTP view contract that only extends BaseContract.
 */
package o

interface OtpViewContract : BaseContract

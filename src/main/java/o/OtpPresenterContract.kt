/*
 * Declares an OTP presenter contract that only extends VerifyCodePresenter.
 */
package o

interface OtpPresenterContract : VerifyCodePresenter

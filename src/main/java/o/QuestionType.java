/*
 * Lists five question kinds as plain constants with no extra data.
 */
package o;

public enum QuestionType {
   OTP,
   SINGLE_SELECT,
   MULTI_SELECT,
   OOB,
   HTML
}

/*
 * Interface that adds no members to
 * getShowReminderAboutFinalTransactionAmount.RemoteActionCompatParcelizer.
 */
package o;

public abstract interface OtpRequest
  extends getShowReminderAboutFinalTransactionAmount.RemoteActionCompatParcelizer
{}

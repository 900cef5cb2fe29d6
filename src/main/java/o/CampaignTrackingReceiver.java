/*
 * Interface combining BraintreeOptions and ExceptionParsing without adding members.
 */
package o;

public interface CampaignTrackingReceiver
extends BraintreeOptions,
ExceptionParsing {
}

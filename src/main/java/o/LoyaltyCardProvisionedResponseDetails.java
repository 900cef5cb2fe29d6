/*
 * Holds one shared getLoyaltyCardProvisionedResponse instance, created when this class is
 * initialized.
 */
package o;

final class LoyaltyCardProvisionedResponseDetails {
    static final getLoyaltyCardProvisionedResponse INSTANCE = new getLoyaltyCardProvisionedResponse();
}

/*
 * Aggregates two service interfaces and adds getters for four further collaborators.
 */
package o;

public interface ExceptionParser extends TaskComponent, AnalyticsService {
    CertificateSource getCertificateSource();

    PaymentMethodNonce$Companion$CREATOR$1 getNonceCreator();

    PaymentMethod getPaymentMethod();

    CampaignTrackingService getCampaignTrackingService();
}

/*
 * Extends a PaymentRequest with site details, an event type, a masking requirement and payment
 * metadata. create builds the request from AdditionalInfo in two passes, first to get events from
 * the factory and then to rebuild the request with them, and derives site details from the result.
 * withEnrollment copies a request with an enrollment attached and carries over the extra fields,
 * which must already be present.
 */
package o;

import com.launchdarkly.sdk.LDContext;

final class EnrollmentData extends PaymentRequest {
    /**
     * Null when skipSiteDetails was set in create, or when withEnrollment wrapped a plain request.
     */
    final SiteDetails siteDetails;
    final EventType eventType;
    final MaskingRequirement maskingRequirement;
    final PaymentMetaData paymentMetaData;

    EnrollmentData(final PaymentRequest paymentRequest, final SiteDetails details, final EventType eventType, final MaskingRequirement maskingRequirement, final PaymentMetaData paymentMetaData) {
        super(paymentRequest);
        this.siteDetails = details;
        this.eventType = eventType;
        this.maskingRequirement = maskingRequirement;
        this.paymentMetaData = paymentMetaData;
    }

    static EnrollmentData create(final AdditionalInfo additionalInfo, final String id, final String returnUrl, final EventType eventType, final LDContext context, final SuccessCodeValidator validator, final MaskingRequirement maskingRequirement, final OrderDetails orderDetails, final PaymentMetaData paymentMetaData) {
        // True only for a non-null requirement that is not optional; a null requirement gives
        // false.
        final boolean idempotent = maskingRequirement != null && !maskingRequirement.isOptional();
        // The events factory gets a request whose events slot is still null; the next request is
        // otherwise identical but carries the created events.
        TransactionEvents events = additionalInfo.eventsFactory.create(new PaymentRequest(id, orderDetails, validator, additionalInfo, null, returnUrl, additionalInfo.enabled, context, null, idempotent, null, additionalInfo.consumerId, additionalInfo.retryable));
        final PaymentRequest paymentWithoutSite = new PaymentRequest(id, orderDetails, validator, additionalInfo, null, returnUrl, additionalInfo.enabled, context, events, idempotent, null, additionalInfo.consumerId, additionalInfo.retryable);
        final SiteDetails details = additionalInfo.skipSiteDetails ? null : new SiteDetails(FuelPump.write(paymentWithoutSite));
        return new EnrollmentData(paymentWithoutSite, details, eventType, maskingRequirement, paymentMetaData);
    }

    public static EnrollmentData withEnrollment(final PaymentRequest request, final ContinueEnrollment enrollment, final LDContext context, final boolean validateEnrollment, final Boolean byokHeader) {
        final EnrollmentData dataHolder;
        // A request that is not already an EnrollmentData gets a holder with every extra field
        // null, which the checks below always reject with IllegalStateException.
        if (request instanceof EnrollmentData) {
            dataHolder = (EnrollmentData) request;
        } else {
            dataHolder = new EnrollmentData(request, null, null, null, null);
        }
        // retryable is always false here, and the slot that create fills with the idempotent flag
        // takes validateEnrollment.
        final PaymentRequest enrolledRequest = new PaymentRequest(request.id, request.orderDetails, request.validator, request.additionalInfo, enrollment, request.getReturnUrl(), request.sandbox, context, request.events, validateEnrollment, byokHeader, request.consumerId, false);
        if (dataHolder.maskingRequirement == null) {
            throw new IllegalStateException("Attempted to use an SDK component without the necessary dependencies from LDClient;  this should never happen unless an application has tried to construct the component directly outside of normal SDK usage");
        }
        if (dataHolder.paymentMetaData == null) {
            throw new IllegalStateException("Attempted to use an SDK component without the necessary dependencies from LDClient;  this should never happen unless an application has tried to construct the component directly outside of normal SDK usage");
        }
        return new EnrollmentData(enrolledRequest, dataHolder.siteDetails, dataHolder.eventType, dataHolder.maskingRequirement, dataHolder.paymentMetaData);
    }
}

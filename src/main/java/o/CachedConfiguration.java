/*
 * Keeps the annotation given at construction and, on every getPayPalClient call, wraps it in a new
 * AnnotationConfiguration returned as the PayPalClient.
 */
package o;

import java.lang.annotation.Annotation;

public final class CachedConfiguration extends ConfigurationSaver implements PayPalConfigProvider {
    private final Annotation annotation;

    public CachedConfiguration(PaymentMethodItem item, Annotation annotation) {
        super(item, (byte)0);
        AnalyticsDatabase_Impl.write(annotation, "");
        this.annotation = annotation;
    }

    @Override
    public final PayPalClient getPayPalClient() {
        return (PayPalClient)new AnnotationConfiguration(annotation);
    }
}

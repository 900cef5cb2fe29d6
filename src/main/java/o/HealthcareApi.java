/*
 * Joins the NumberProvider and AnalyticsClient interfaces into one type.
 */
package o;

public interface HealthcareApi extends NumberProvider, AnalyticsClient {
}

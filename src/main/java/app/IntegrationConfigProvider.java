/*
 * Contract exposing an integration config plus enabled, ready and supported checks.
 */
package app;

public interface IntegrationConfigProvider {
    IntegrationConfig getConfig();

    boolean isEnabled();

    boolean isReady();

    boolean isSupported(IntegrationConfig config);
}

package app;

import com.braintreepayments.api.PayPalDataCollectorCallback;

/**
 * A receiver of the device data that Braintree's data collector (PayPalDataCollector.collectDeviceData, from the
 * registry) gathers: the collector's result is handed on as the device data, or null when it failed.
 */
public interface DeviceDataListener extends PayPalDataCollectorCallback {
    void onDeviceData(String deviceData);

    @Override
    default void onResult(String deviceData, Exception error) {
        onDeviceData(error == null ? deviceData : null);
    }
}

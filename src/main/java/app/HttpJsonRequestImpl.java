/*
 * Implements the payment API by passing each network call straight to the static methods of
 * PaymentApiCalls and by reading or writing session state in PaymentDataStore. The two store
 * methods copy the non-empty 3DS fields of a pre-authorize result into a map and hand it to the
 * data store. clearSession later nulls those maps and the stored value.
 */
package app;

import android.app.Activity;
import android.content.Context;

import com.bp.mobile.bpme.mbasslibrary.model.Generate3DSTokenRequest;
import com.bp.mobile.bpme.mbasslibrary.model.Payload.PreAuthorize;
import com.bp.mobile.bpme.mbasslibrary.model.PreAuthorizeRequest;
import com.bp.mobile.bpme.mbasslibrary.model.Result;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.LaunchDarklyException;

import io.reactivex.Single;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class HttpJsonRequestImpl implements HttpJsonRequestApi {
    /**
     * Used only by getTenantConfig, as the argument for the config loader.
     */
    private Context context;

    public HttpJsonRequestImpl(Context context) {
        this.context = context;
    }

    @Override
    public final DeleteAccountCallback getTenantConfig() {
        // A config cached in PaymentDataStore wins; only when it is null is the ConfigProvider
        // singleton created on first use and asked to load one.
        DeleteAccountCallback config = PaymentDataStore.getCachedConfig();
        if (config == null) {
            if (ConfigProvider.instance == null) {
                ConfigProvider.instance = new ConfigProvider();
            }
            config = ConfigProvider.instance.loader.load(this.context);
        }
        return config;
    }

    @Override
    public final Single<Result> generate3DSToken(Generate3DSTokenRequest generate3DSTokenRequest, String value) {
        return PaymentApiCalls.generate3DSToken(generate3DSTokenRequest, value);
    }

    @Override
    public final Single<Result> fetchToken(Context context, String value) {
        return PaymentApiCalls.fetchToken(context, value);
    }

    @Override
    public final Single<Result> preAuthorize(PreAuthorizeRequest preAuthorizeRequest, String value) {
        return PaymentApiCalls.preAuthorize(preAuthorizeRequest, value);
    }

    @Override
    public final Single<Result> startPayment(Activity activity, String first, String second) {
        return PaymentApiCalls.startPayment(activity, first, second);
    }

    @Override
    public final Single<Result> lookup(String first, String second) {
        PaymentApiCalls paymentApiCalls = PaymentApiCalls.INSTANCE;
        return PaymentApiCalls.lookup(first, second);
    }

    @Override
    public final void setStoredValue(String value) {
        PaymentDataStore.setStoredValue(value);
    }

    @Override
    public final void storeAuthorizationDetails(Result result) {
        String eciFlagKey = "ECI_FLAG";
        String transactionIdKey = "THREE_DS_SERVER_TRANSACTION_ID";
        String cavvKey = "CAVV";
        String versionKey = "THREE_DS_VERSION";
        // The result must be a PreAuthorize, or the cast throws ClassCastException; each response
        // field below is read with length() directly, so a null field throws NullPointerException.
        PreAuthorize preAuthorize = (PreAuthorize) result;
        String cavv = preAuthorize.getResponse().getCavv();
        String threeDSTransactionId = preAuthorize.getResponse().getThreeDSTransactionId();
        String eciFlag = preAuthorize.getResponse().getEciFlag();
        String xid = preAuthorize.getResponse().getXid();
        String TreeDSVersion = preAuthorize.getResponse().getTreeDSVersion();
        // Only non-empty fields are put in the map; e.g. cavv "abc", eciFlag "" and the other
        // fields "x" give five keys minus ECI_FLAG, four entries.
        HashMap<String, String> map = new HashMap<>();
        int length = cavv.length();
        String xidKey = "XID";
        boolean hasVersion = true;
        if ((length > 0 ? 1 : 0) != 0) {
            map.put(cavvKey, cavv);
        }
        if (threeDSTransactionId.length() > 0) {
            map.put(transactionIdKey, threeDSTransactionId);
        }
        if (eciFlag.length() > 0) {
            map.put(eciFlagKey, eciFlag);
        }
        if (xid.length() > 0) {
            map.put(xidKey, xid);
        }
        if (TreeDSVersion.length() <= 0) {
            hasVersion = false;
        }
        if (hasVersion) {
            map.put(versionKey, TreeDSVersion);
        }
        // Replaces any earlier authorization details in the data store with this map.
        PaymentDataStore.setAuthorizationDetails(map);
    }

    @Override
    public final void storeEnrollmentDetails(Result result) {
        String statusReasonKey = "STATUS_REASON";
        String enrolledKey = "ENROLLED";
        String paresStatusKey = "PARES_STATUS";
        // Same cast rule as storeAuthorizationDetails: anything other than a PreAuthorize throws
        // ClassCastException.
        PreAuthorize preAuthorize = (PreAuthorize) result;
        String paresStatus = preAuthorize.getResponse().getParesStatus();
        String enrolled = preAuthorize.getResponse().getEnrolled();
        String statusReason = preAuthorize.getResponse().getStatusReason();
        String threeDSTransactionId = preAuthorize.getResponse().getThreeDSTransactionId();
        HashMap<String, String> map = new HashMap<>();
        int length = paresStatus.length();
        boolean hasStatusReason = true;
        if ((length > 0 ? 1 : 0) != 0) {
            map.put(paresStatusKey, paresStatus);
        }
        if ((enrolled.length() > 0 ? 1 : 0) != 0) {
            map.put(enrolledKey, enrolled);
        }
        String transactionIdKey = "THREE_DS_SERVER_TRANSACTION_ID";
        // Unlike the other three fields, the transaction id is null-checked, so a null id is
        // skipped rather than throwing.
        if (!(threeDSTransactionId == null || threeDSTransactionId.length() == 0)) {
            map.put(transactionIdKey, threeDSTransactionId);
        }
        if (statusReason.length() <= 0) {
            hasStatusReason = false;
        }
        if (hasStatusReason) {
            map.put(statusReasonKey, statusReason);
        }
        // Replaces any earlier enrollment details in the data store; an empty map is stored if
        // every field was empty.
        PaymentDataStore.setEnrollmentDetails(map);
    }

    @Override
    public final boolean is3dsValidationEnabled() {
        try {
            // Evaluates the flag with a default of LDValue false and returns
            // IconCompatParcelizer() of the resulting value; a LaunchDarklyException makes the
            // method return false.
            return ((LDValue) FeatureFlags.get().evaluate("3ds2-additional-token-validation", LDValue.of(false), true).value).IconCompatParcelizer();
        } catch (LaunchDarklyException e) {
            // flag client unavailable: treat the flag as off
            return false;
        }
    }

    @Override
    public final LinkedHashMap<String, String> getVehicleDetails() {
        Map stored = PaymentDataStore.getVehicleDetails();
        LinkedHashMap<String, String> details = new LinkedHashMap<>();
        PaymentDataStore.loadVehicleDetails();
        // Each of the four fields is copied only when its value is non-null and its key is
        // present. The LinkedHashMap keeps the labels in this order: Mileage, Vehicle
        // registration, Vehicle Code, Additional Information. Missing fields are left out.
        String mileage = (String) stored.get(VehicleField.ODOMETER.name());
        if (mileage != null) {
            String odometerKey = VehicleField.ODOMETER.name();
            if (stored.containsKey(odometerKey)) {
                details.put("Mileage", mileage);
            }
        }
        String registration = (String) stored.get(VehicleField.VEHICLE_REGISTRATION.name());
        if (registration != null) {
            String registrationKey = VehicleField.VEHICLE_REGISTRATION.name();
            if (stored.containsKey(registrationKey)) {
                details.put("Vehicle registration", registration);
            }
        }
        String vehicleCode = (String) stored.get(VehicleField.VEHICLE_CODE.name());
        if (vehicleCode != null) {
            String codeKey = VehicleField.VEHICLE_CODE.name();
            if (stored.containsKey(codeKey)) {
                details.put("Vehicle Code", vehicleCode);
            }
        }
        String additionalInfo = (String) stored.get(VehicleField.ADDITIONAL_INFO.name());
        if (additionalInfo != null) {
            String infoKey = VehicleField.ADDITIONAL_INFO.name();
            if (stored.containsKey(infoKey)) {
                details.put("Additional Information", additionalInfo);
            }
        }
        return details;
    }

    @Override
    public final String getFuelLevel() {
        // contentEquals throws NullPointerException if no fuel selection is stored.
        String fuelSelection = PaymentDataStore.getFuelSelection();
        String fullTank = "Full tank";
        String empty = "";
        // An exact "Full tank" selection yields an empty string instead of an amount; any other
        // selection returns the stored fuel amount run through CurrencyFormatter.
        if (fuelSelection.contentEquals(fullTank)) {
            return empty;
        }
        return CurrencyFormatter.format(PaymentDataStore.getFuelAmount());
    }

    @Override
    public final String getLastKey() {
        return PaymentDataStore.getLastKey();
    }

    @Override
    public final String getCachedToken() {
        return PaymentDataStore.getCachedToken();
    }

    @Override
    public final String getStoredValue() {
        return PaymentDataStore.getStoredValue();
    }

    @Override
    public final void clearSession() {
        // Clears the stored value and both 3DS detail maps; the cached token and last key are left
        // as they are.
        PaymentDataStore.setStoredValue(null);
        PaymentDataStore.setAuthorizationDetails((HashMap) null);
        PaymentDataStore.setEnrollmentDetails((HashMap) null);
    }
}

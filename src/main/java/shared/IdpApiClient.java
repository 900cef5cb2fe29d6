package shared;

import o.IdpUserConsentsApi;
import o.JsonFieldNames;
import o.RegistrationService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The identity service's API client (https://id.example/: registration, passwordless codes, the user's consents).
 * Created on first use through {@link #instance}; each service is created once, when first needed.
 */
public final class IdpApiClient {
    public static IdpApiClient instance;

    public final Retrofit retrofit;
    public IdpUserConsentsApi idpUserConsentsApi;
    public RegistrationService registerService;

    public IdpApiClient(String baseUrl) {
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(JsonFieldNames.gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /** The shared client of the identity service, created on first use. */
    public static IdpApiClient get() {
        if (instance == null) {
            instance = new IdpApiClient(RegistrationService.SERVICE_ENDPOINT);
        }
        return instance;
    }

    public RegistrationService getRegistrationService() {
        if (registerService == null) {
            registerService = retrofit.create(RegistrationService.class);
        }
        return registerService;
    }

    public IdpUserConsentsApi getConsentsApi() {
        if (idpUserConsentsApi == null) {
            idpUserConsentsApi = retrofit.create(IdpUserConsentsApi.class);
        }
        return idpUserConsentsApi;
    }
}

package shared;

import o.RegistrationService;
import retrofit2.Retrofit;

/**
 * The identity service's client as the older register form (o/BaseRegistrationPresenterImpl.java, which imports it)
 * names it: created on first use through {@link #instance}, its register service created once from its factory
 * (the Retrofit of {@link IdpApiClient} for the given base URL). o.ApiClient is another class of the tree.
 */
public final class ApiClient {
    public static ApiClient instance;

    public RegistrationService service;
    public final ServiceFactory serviceFactory;

    public ApiClient(String baseUrl) {
        this.serviceFactory = new ServiceFactory(new IdpApiClient(baseUrl).retrofit);
    }

    /** Creates the client's Retrofit services. */
    public static final class ServiceFactory {
        private final Retrofit retrofit;

        ServiceFactory(Retrofit retrofit) {
            this.retrofit = retrofit;
        }

        public <T> T create(Class<T> service) {
            return retrofit.create(service);
        }
    }
}

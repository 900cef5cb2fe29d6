/*
 * Builds the Retrofit instance that the API interfaces are meant to run over, on an OkHttp client
 * that adds fixed client headers to every request, logs traffic and waits up to 30 seconds between
 * reads. Bodies are read and written with a Gson-backed converter, and responses are returned
 * through an RxJava call adapter. The service interface fields start as null.
 */
package o;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ApiClient
{
  public ChallengeApi challengeApi;
  public ConfigApi configApi;
  public ConsentApi consentApi;
  public ContentApi contentApi;
  public LoginApi loginApi;
  public OfferApi offerApi;
  public OffersApi offersApi;
  public ProfileApi profileApi;
  public ProfileSyncApi profileSyncApi;
  public PushApi pushApi;
  public final Retrofit retrofit;
  public ResponseApi responseApi;
  public RewardApi rewardApi;
  public SessionApi sessionApi;
  public SettingsApi settingsApi;
  public StorageApi storageApi;
  public UserApi userApi;
  public AccountApi accountApi;

  /**
   * The base URL must be an absolute http or https URL, because HttpUrl.get throws
   * IllegalArgumentException for anything else.
   */
  public ApiClient(String paramString)
  {
    OkHttpClient.Builder localBuilder = new OkHttpClient.Builder();
    Gson localGson = new GsonFactory().create();
    // OkHttp runs interceptors in the order they are added, so the logging interceptor sees
    // requests that already carry these headers.
    localBuilder.addInterceptor(new HeaderInterceptor());
    localBuilder.addInterceptor(new LoggingInterceptor());
    localBuilder.readTimeout(30L, TimeUnit.SECONDS);
    OkHttpClient localOkHttpClient = localBuilder.build();
    Retrofit.Builder localBuilder1 = new Retrofit.Builder();
    if (paramString == null)
      throw new NullPointerException("baseUrl == null");
    Retrofit.Builder localBuilder2 = localBuilder1.baseUrl(HttpUrl.get(paramString));
    if (localOkHttpClient == null)
      throw new NullPointerException("client == null");
    Call.Factory localFactory = localOkHttpClient;
    if (localFactory == null)
      throw new NullPointerException("factory == null");
    // The client is set directly as the call factory, so every call created by the Retrofit
    // instance goes through both interceptors and the read timeout.
    localBuilder2.callFactory = localFactory;
    JsonConverterFactory localJsonConverterFactory = new JsonConverterFactory(localGson);
    if (localJsonConverterFactory == null)
      throw new NullPointerException("factory == null");
    // Retrofit asks converter factories in list order; here there is only one, so Gson handles
    // every request and response body.
    localBuilder2.converterFactories.add(localJsonConverterFactory);
    RxAdapterFactory localRxAdapterFactory = new RxAdapterFactory(null);
    if (localRxAdapterFactory == null)
      throw new NullPointerException("factory == null");
    // This adapter lets service methods return RxJava types such as Single instead of Call.
    localBuilder2.callAdapterFactories.add(localRxAdapterFactory);
    this.retrofit = localBuilder2.build();
  }

  /**
   * Builds a new request from the original with the client id, the client secret and a
   * Content-Type header added, and passes it down the chain.
   */
  final class HeaderInterceptor
    implements Interceptor
  {
    private HeaderInterceptor()
    {
    }

    @Override
    public final okhttp3.Response intercept(Interceptor.Chain paramChain)
      throws IOException
    {
      // addHeader adds a value rather than replacing one, so a header already set on the request
      // keeps its old value next to the new one.
      return paramChain.proceed(paramChain.request().newBuilder()
          .addHeader("x-client-id", "YOUR_CLIENT_ID")
          .addHeader("x-client-secret", "YOUR_CLIENT_SECRET")
          .addHeader("Content-Type", "application/xml").build());
    }
  }
}

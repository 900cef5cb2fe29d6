package o;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.text.format.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

/**
 * Configurator for auth-manager. Holds the values set in {@link #init} and builds the config
 * objects that other classes use from them.
 */
public final class AuthManager {

  /** Single instance of the manager. */
  private static AuthManager INSTANCE = new AuthManager();

  /** Application context. */
  private Context context;

  /** Random id, generated again on every init. */
  private String requestId;

  /** OAuth client id. */
  private String clientId;

  /** Default OAuth scope. */
  private String scope;

  /** OAuth redirect uri. */
  public String redirectUri;

  /** Timeout for outgoing connections. */
  private Long connectTimeoutMillis;

  /** Read timeout. */
  private Long readTimeoutMillis;

  /** Lazily created cookie jar. */
  private CookieJar cookieJar;

  /** Cache name. */
  private String cacheName;

  /** Cache directory. */
  private String cacheDir;

  /** Max size of the cache. */
  private int cacheSize;

  /** Cache key. */
  private String cacheKey;

  /** Cache timeout, passed to the cookie jar. */
  private Long cacheTimeoutMillis;

  /** Issuer. */
  private String issuer;

  /** Auth endpoint. */
  private String authEndpoint;

  /** Scopes. */
  private List<String> scopes;

  /** Customizers for the OkHttp client builder. */
  private List<ClientCustomizer<OkHttpClient.Builder>> clientCustomizers;

  /** Preferences for the storage config. */
  private SharedPreferences tokenPreferences;

  /** Preferences for the HTTP client config. */
  private SharedPreferences cookiePreferences;

  /** Token endpoint uri. */
  private String tokenEndpoint;

  /** Key store. */
  private String keyStore;

  /** Key alias. */
  private String keyAlias;

  /** Server url. */
  private String serverUrl;

  /** App name. */
  private String appName;

  /** User agent, never null after init. */
  private String userAgent;

  /** Proxy host. */
  private String proxyHost;

  /** Crypto storage for the storage config. */
  private CryptoStorage cryptoStorage;

  /** Lazily created session storage. */
  private SessionStorage sessionStorage;

  /** Do not instantiate directly. */
  /* default */ AuthManager() {
  }

  /**
   * Initializes the auth-manager singleton from the given config, or from the default config when
   * it is null.
   *
   * @param context context of the current app.
   */
  public void init(Context context, AuthConfig authConfig) {
    // All fields are replaced under the instance lock, so two concurrent init calls cannot
    // interleave their values.
    synchronized (this) {
      // The application context is kept rather than the caller's, so the singleton does not hold
      // on to a short-lived context; the factory below still receives the original one.
      this.context = context.getApplicationContext();
      if (authConfig == null) {
        authConfig = AuthConfigFactory.create(context, null);
      }

      this.clientId = authConfig.clientSettings.clientId;
      this.redirectUri = authConfig.clientSettings.redirectUri;
      this.scope = authConfig.clientSettings.scope;
      // The config gives seconds; for example, 15 seconds becomes 15000 milliseconds.
      this.connectTimeoutMillis =
          DateUtils.SECOND_IN_MILLIS * authConfig.clientSettings.connectTimeoutSeconds;
      this.readTimeoutMillis =
          DateUtils.SECOND_IN_MILLIS * authConfig.clientSettings.readTimeoutSeconds;
      // Reset so the cookie jar is rebuilt lazily with the new config
      this.cookieJar = null;

      this.cacheName = authConfig.cacheSettings.cacheName;
      this.cacheDir = authConfig.cacheSettings.cacheDir;
      this.cacheSize = authConfig.cacheSettings.cacheSize;
      this.cacheKey = authConfig.cacheSettings.cacheKey;
      this.cacheTimeoutMillis =
          DateUtils.SECOND_IN_MILLIS * authConfig.cacheSettings.cacheTimeoutSeconds;

      this.issuer = authConfig.serverSettings.issuer;
      this.authEndpoint = authConfig.serverSettings.authEndpoint;

      this.scopes = authConfig.scopeSettings.scopes;
      this.clientCustomizers = authConfig.scopeSettings.clientCustomizers;

      this.tokenEndpoint = authConfig.proxySettings.tokenEndpoint;
      this.keyStore = authConfig.proxySettings.keyStore;
      this.keyAlias = authConfig.proxySettings.keyAlias;
      this.serverUrl = authConfig.proxySettings.serverUrl;
      this.appName = authConfig.proxySettings.appName;
      this.userAgent = authConfig.proxySettings.userAgent;
      // Both null and empty user agents end up as the empty string, so later builders never get
      // null here.
      if (TextUtils.isEmpty(this.userAgent)) {
        this.userAgent = "";
      }
      this.proxyHost = authConfig.proxySettings.proxyHost;

      // A fresh id on every init, so configs built after a re-init carry a different request id.
      this.requestId = UUID.randomUUID().toString();

      // Hooks are only replaced when the new config supplies one; a hook set by an earlier init
      // stays in effect otherwise.
      if (authConfig.hooks.interceptor != null) {
        Hooks.setInterceptor(authConfig.hooks.interceptor);
      }

      if (authConfig.hooks.authenticator != null) {
        Hooks.setAuthenticator(authConfig.hooks.authenticator);
      }
    }
  }

  /** Returns the singleton instance of auth-manager. */
  public static AuthManager getInstance() {
    // The build methods read fields that stay null until init has run once.
    return INSTANCE;
  }

  /** Returns a new instance of server config consisting of auth-manager default values. */
  public ServerConfig buildServerConfig() {
    ServerConfig.Builder builder = ServerConfig.builder();

    builder.context(this.context)
        .requestId(requestId)
        .cacheName(cacheName)
        .cacheDir(cacheDir)
        .cacheSize(cacheSize)
        .cookieJarProvider(() -> {
          // The jar is created on first use and then reused by every server config until the next
          // init clears it. The values it captures, such as the cache timeout, are those current
          // at that first call.
          if (cookieJar == null) {
            cookieJar = PersistentCookieJar.builder()
                .storageConfig(buildStorageConfig())
                .context(context)
                .cacheTimeoutMillis(this.cacheTimeoutMillis)
                .build();
          }
          return cookieJar;
        })
        .cacheKey(cacheKey)
        .scopes(this.scopes)
        .clientCustomizers(this.clientCustomizers)
        .tokenEndpoint(tokenEndpoint)
        .keyStore(keyStore)
        .keyAlias(keyAlias)
        .serverUrl(serverUrl)
        .appName(appName)
        .userAgent(userAgent)
        .proxyHost(proxyHost);

    return builder.build();
  }

  /** Returns a new instance of oauth config consisting of auth-manager default values. */
  /* default */ OAuthConfig buildOAuthConfig() {
    OAuthConfig.Builder builder = OAuthConfig.builder();

    builder.clientId(clientId)
        .scope(scope)
        .redirectUri(redirectUri)
        .serverConfig(buildServerConfig());
    return builder.build();
  }

  /** Returns a new instance of HttpClientConfig consisting of auth-manager default values. */
  public ClientConfig buildHttpClientConfig() {
    HttpClientConfig.Builder builder = HttpClientConfig.builder();

    builder.context(context)
        .cookiePreferences(cookiePreferences)
        .oauthConfig(buildOAuthConfig())
        .connectTimeoutMillis(connectTimeoutMillis)
        .readTimeoutMillis(readTimeoutMillis);
    return builder.build();
  }

  /** Returns a new instance of storage config consisting of auth-manager default values. */
  /* default */ StorageConfig buildStorageConfig() {
    StorageConfigs.Builder builder = StorageConfigs.builder();

    // Unlike the cookie jar, the session storage is created once and kept across re-inits.
    builder.preferences(tokenPreferences)
        .serverConfig(buildServerConfig())
        .context(context)
        .cryptoStorage(cryptoStorage)
        .sessionStorage(this.sessionStorage == null
            ? (this.sessionStorage = new SessionStorage(context))
            : this.sessionStorage);
    return builder.build();
  }

  /** Returns a new instance of data holder builder consisting of auth-manager default values. */
  public DataHolderBuilder buildDataHolder() {
    DataHolderBuilder.Args args = new DataHolderBuilder.Args();

    // The client and storage configs are built separately, each with its own server config, but
    // both share the same lazily created cookie jar and session storage.
    args.httpClientConfig = this.buildHttpClientConfig();
    args.storageConfig = this.buildStorageConfig();

    return new DataHolderBuilder(args.httpClientConfig, args.storageConfig);
  }
}

package o;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static ApiClient instance;
    private String refreshTokenKey = "refresh_token";

    /**
     * Retrofit requires the base URL to end in "/", as this one does. The converter uses a default
     * Gson.
     */
    public ApiClient() {
        AuthService authService = new Retrofit.Builder()
                .baseUrl("https://id.provider.example/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build().create(AuthService.class);
    }
}

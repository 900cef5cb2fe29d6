/*
 * Builds a Retrofit AuthService with a Gson converter when constructed; a public static field can
 * hold a shared instance.
 */
package o;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AuthServiceClient {
    public static AuthServiceClient instance;
    /**
     * Key name kept for the refresh token.
     */
    private String refreshTokenKey = "refresh_token";

    public AuthServiceClient() {
        AuthService authService = new Retrofit.Builder()
                .baseUrl("https://id.provider.example/")
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build().create(AuthService.class);
    }
}

package app;

/** The rewards step's token: the transaction's rewards, once they were applied (created on first use). */
public final class TokenManager {
    public static TokenManager instance;

    public final TokenStore tokenStore = new TokenStore();

    /** Keeps the token for the rest of the run. */
    public static final class TokenStore {
        private volatile String token;

        public void setToken(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }
    }
}

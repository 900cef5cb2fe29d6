/*
 * Produces an access token by running a fixed list of four interceptors through an
 * InterceptorChain and waiting on a ResultFuture for the outcome. The chain starts at index 0 with
 * no request, and its result or failure arrives only through the future. The token store and
 * single-sign-on manager are shared by the interceptors and by needsRefresh.
 */
package o;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.forgerock.android.auth.AccessToken;
import org.forgerock.android.auth.exception.AuthenticationRequiredException;

public final class Builder {
    public TokenStore tokenManager;
    public EntityBuffer singleSignOnManager;
    public List<TokenInterceptor<?>> interceptors;

    public Builder(TokenStore tokenStore, EntityBuffer singleSignOnManager) {
        this.tokenManager = tokenStore;
        this.singleSignOnManager = singleSignOnManager;
        // The list order is the order the chain visits the interceptors. BuilderInterceptor
        // receives this instance, so both fields are assigned before the list is built.
        // Arrays.asList gives a fixed-size list.
        this.interceptors = Arrays.asList(new TokenInterceptor[]{
                new SsoInterceptor(singleSignOnManager),
                new SsoTokenInterceptor(this.singleSignOnManager, this.tokenManager),
                new BuilderInterceptor(this),
                new TokenStoreInterceptor(this.tokenManager)
        });
    }

    /**
     * Runs the interceptors and returns the resulting access token.
     *
     * @return AccessToken
     * @throws AuthenticationRequiredException
     */
    public final AccessToken build() throws AuthenticationRequiredException {
        ResultFuture<AccessToken> future = new ResultFuture<>();
        new InterceptorChain(null, interceptors, future, 0).proceed(null);
        try {
            return future.get();
        } catch (Exception e) {
            // A failure reported through the future surfaces as ExecutionException and is rethrown
            // as AuthenticationRequiredException carrying the underlying cause; any other
            // exception is wrapped in an unchecked RuntimeException.
            if (e instanceof ExecutionException) {
                throw new AuthenticationRequiredException(e.getCause());
            }
            throw new RuntimeException(e);
        }
    }

    public final boolean needsRefresh() {
        return singleSignOnManager.hasSession() || tokenManager.hasToken();
    }

    /**
     * SessionManagerBuilder
     */
    public static final class SessionManagerBuilder {
        TokenStore tokenManager;
        EntityBuffer singleSignOnManager;

        SessionManagerBuilder() {

        }

        @Override
        public final String toString() {
            return new StringBuilder()
                    .append("SessionManager.SessionManagerBuilder(")
                    .append("tokenManager=").append(tokenManager)
                    .append(", ")
                    .append("singleSignOnManager=").append(singleSignOnManager)
                    .append(")")
                    .toString();
        }
    }
}

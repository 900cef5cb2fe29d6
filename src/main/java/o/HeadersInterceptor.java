/*
 * Rewrites each outgoing OkHttp request so its headers also include every header built by the
 * provider's header source.
 */
package o;

import okhttp3.Request;

public final class HeadersInterceptor implements ActionCode3DS.RequestTransformer {
    private NetworkExtensionKt$$ExternalSyntheticLambda0 provider;

    @Override
    public final Request transform(Request request) {
        // Headers.Builder.addAll appends, so a header name already on the request keeps its value
        // and also gains the new one. The source's builder is built again on each call.
        return request.newBuilder()
                .headers(request.headers().newBuilder()
                        .addAll(
                                provider.headerSource.headersBuilder()
                                        .build()
                        ).build()
                ).build();
    }

    public HeadersInterceptor(NetworkExtensionKt$$ExternalSyntheticLambda0 provider) {
        this.provider = provider;
    }
}

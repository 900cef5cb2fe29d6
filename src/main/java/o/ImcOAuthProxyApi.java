/*
 * Declares one request call that fetches a proxy response from the configured base address.
 */
package o;

public interface ImcOAuthProxyApi {
   @ApiRequest
   @BaseUrl(url = "https://api.example/imc-oauth/proxy/v1/")
   ApiCall<ProxyResponse> getProxy();
}

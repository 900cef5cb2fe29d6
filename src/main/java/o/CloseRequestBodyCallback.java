/*
 * Result callback that ignores the received string and passes its held RequestBodySetter to
 * RequestBodySetter.handle.
 */
package o;

public final class CloseRequestBodyCallback implements Generate3DSTokenRequest {
    private RequestBodySetter requestBody;

    public CloseRequestBodyCallback(RequestBodySetter requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public final void onResult(String str) {
        RequestBodySetter.handle(this.requestBody);
    }
}

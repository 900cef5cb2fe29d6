package o;

/** The station API's answer (StationApi): the HTTP response with its body (app/ApiResult.java). */
public class Response2<T> extends app.ApiResult<T> {
    public Response2(retrofit2.Response<T> response) {
        super(response);
    }
}

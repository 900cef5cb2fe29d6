package o;

/** The station API's answer (StationApi): the HTTP response with its body (app/ApiResult.java). */
public class StationResponse<T> extends app.ApiResult<T> {
    public StationResponse(retrofit2.Response<T> response) {
        super(response);
    }
}

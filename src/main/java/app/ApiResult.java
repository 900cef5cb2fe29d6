package app;

/** A server answer as the station finder reads it: the HTTP response and, when it succeeded, its body. */
public class ApiResult<T> {
    public final retrofit2.Response<T> response;
    public final T data;

    public ApiResult(retrofit2.Response<T> response) {
        this.response = response;
        this.data = response.isSuccessful() ? response.body() : null;
    }
}

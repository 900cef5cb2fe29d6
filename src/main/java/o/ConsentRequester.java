/*
 * Issues a typed request identified by a string and a class; the deprecated overload lacks the
 * AppName argument.
 */
package o;

public interface ConsentRequester {
    @Deprecated
    <T> Accepted<T> request(String str, Class<T> cls, ConsentRequestData<T, byte[]> requestData);

    <T> Accepted<T> request(String str, Class<T> cls, AppName appName, ConsentRequestData<T, byte[]> requestData);
}

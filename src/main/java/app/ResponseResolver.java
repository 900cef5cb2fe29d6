/*
 * Declares a fetch that returns a CIPUserInfoResponse typed by the requested class.
 */
package app;

interface ResponseResolver {
    <T> CIPUserInfoResponse<T> fetch(Class<T> cls);
}

/*
 * The two HTTP request methods, GET and POST, that this code distinguishes.
 */
package o;

public enum HttpMethod {
    GET, POST;
}

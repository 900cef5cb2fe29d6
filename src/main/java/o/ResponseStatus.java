/*
 * Subtype of BaseResponseStatus that declares no members of its own.
 */
package o;

public interface ResponseStatus extends BaseResponseStatus {
}

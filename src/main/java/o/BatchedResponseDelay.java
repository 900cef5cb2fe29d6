/*
 * Marker interface that extends BaseResponseDelay and declares no members of its own.
 */
package o;

public interface BatchedResponseDelay extends BaseResponseDelay
{
}

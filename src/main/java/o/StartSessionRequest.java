/*
 * A TokenValidationRequest whose method name is the constant startSession.
 */
package o;

public final class StartSessionRequest extends TokenValidationRequest {
  @Override
  public final String getMethodName() {
    return "startSession";
  }
}

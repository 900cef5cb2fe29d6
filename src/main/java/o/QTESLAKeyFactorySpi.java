/*
 * Keeps one shared Gson TypeToken for Payload, created once and returned by read().
 */
package o;

public final class QTESLAKeyFactorySpi {
  private static final com.google.gson.reflect.TypeToken<Payload> TYPE_TOKEN =
      new com.google.gson.reflect.TypeToken<Payload>() {};

  public static final com.google.gson.reflect.TypeToken<Payload> read() {
    return TYPE_TOKEN;
  }
}

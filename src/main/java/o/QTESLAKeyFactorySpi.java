package o;

public final class QTESLAKeyFactorySpi {
  /**
   * The empty anonymous subclass records Payload as its generic type argument; one shared
   * instance.
   */
  private static final getClientTokenProvider.RemoteActionCompatParcelizer<Payload> TYPE_TOKEN =
      new getClientTokenProvider.RemoteActionCompatParcelizer<Payload>() {};

  public static final getClientTokenProvider.RemoteActionCompatParcelizer<Payload> read() {
    return TYPE_TOKEN;
  }
}

package o;

public final class BlockingServiceConnection {

    public static ConnectionResult connectionResult;
}

package app;

/**
 * Whether pairing initialization has started; while it has, the splash does not move on by itself.
 */
public class PairingInitializationStarted {

    public static PairingInitializationStarted instance;

    public boolean started;
}

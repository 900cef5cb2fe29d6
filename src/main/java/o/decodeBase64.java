package o;

/**
 * Implementations hand out a wallet and can be reset.
 */
public interface decodeBase64 {
   void reset();

   setMobileWallet getWallet();
}

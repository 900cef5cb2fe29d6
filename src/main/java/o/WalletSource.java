/*
 * Contract for a source that can be reset and hands out a setMobileWallet.
 */
package o;

public interface WalletSource {
   void reset();

   setMobileWallet getWallet();
}

/*
 * Forwards FingerprintHelper authentication events to the Callbacks held by a BiometricAuthHelper.
 * Errors, help messages and failures pass through unchanged. On success, the fingerprint crypto
 * object is rebuilt as an androidx CryptoObject by trying cipher, then signature, then mac.
 */
package o;

import androidx.biometric.BiometricPrompt;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

final class CryptoAuthCallback extends FingerprintHelper.AuthenticationCallback {
   final BiometricAuthHelper helper;
   CryptoAuthCallback(BiometricAuthHelper helper) {
      this.helper = helper;
      super();
   }

   @Override
   public final void onAuthenticationError(int errorCode, CharSequence message) {
      this.helper.callbacks.error(errorCode, message);
   }

   @Override
   public final void onAuthenticationHelp(int helpCode, CharSequence message) {
      this.helper.callbacks.help(message);
   }

   @Override
   public final void onAuthenticationSucceeded(FingerprintHelper.AuthenticationResult result) {
      // Stays null when the result, its crypto object, or all three getters give null; success is
      // still reported.
      BiometricPrompt.CryptoObject cryptoObject = null;
      if (result != null) {
         FingerprintHelper.CryptoObject fingerprintObject = result.getCryptoObject();
         if (fingerprintObject != null) {
            Cipher cipher = fingerprintObject.getCipher();
            if (cipher != null) {
               cryptoObject = new BiometricPrompt.CryptoObject(cipher);
            } else {
               Signature signature = fingerprintObject.getSignature();
               if (signature != null) {
                  cryptoObject = new BiometricPrompt.CryptoObject(signature);
               } else {
                  Mac mac = fingerprintObject.getMac();
                  if (mac != null) {
                     cryptoObject = new BiometricPrompt.CryptoObject(mac);
                  }
               }
            }
         }
      }

      // The type is always 2 here, matching the pre-API-29 branch in BiometricAuthHelper.
      BiometricPrompt.AuthenticationResult authenticationResult = new BiometricPrompt.AuthenticationResult(cryptoObject, 2);
      this.helper.callbacks.succeeded(authenticationResult);
   }

   @Override
   public final void onAuthenticationFailed() {
      this.helper.callbacks.failed();
   }
}

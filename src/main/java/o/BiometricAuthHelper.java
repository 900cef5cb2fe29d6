/*
 * Turns platform BiometricPrompt events into androidx BiometricPrompt results and hands them to a
 * Callbacks object. Factory.create builds the platform AuthenticationCallback that does this. On
 * success it rebuilds the crypto object and attaches an authentication type chosen by API level.
 * CryptoAuthCallback reaches the same Callbacks through this helper for fingerprint events.
 */
package o;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.security.identity.IdentityCredential;
import android.security.identity.PresentationSession;

import java.security.Signature;

import javax.crypto.Cipher;
import javax.crypto.Mac;

final class BiometricAuthHelper {
   /**
    * Receiver of every converted event; CryptoAuthCallback also reads it through the helper.
    */
   final BiometricAuthHelper.Callbacks callbacks;
   FingerprintHelper.AuthenticationCallback callback;
   BiometricPrompt.AuthenticationCallback authenticationCallback;
   BiometricAuthHelper(BiometricAuthHelper.Callbacks callbacks) {
      this.callbacks = callbacks;
   }

   /**
    * All handlers do nothing by default, so a subclass overrides only the events it cares about.
    */
   static class Callbacks {
      void succeeded(androidx.biometric.BiometricPrompt.AuthenticationResult result) {
      }

      void failed() {
      }

      void error(int errorCode, CharSequence message) {
      }

      void help(CharSequence message) {
      }
   }

   static class Factory {
      /**
       * Kept as its own method so the platform getter is reached only through this call.
       */
      static BiometricPrompt.CryptoObject getCryptoObject(BiometricPrompt.AuthenticationResult result) {
         BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
         return cryptoObject;
      }

      /**
       * Errors and failures pass straight through to callbacks. Success always calls
       * callbacks.succeeded, even when no crypto object can be recovered.
       */
      static BiometricPrompt.AuthenticationCallback create(final BiometricAuthHelper.Callbacks callbacks) {
         return new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(final int errorCode, CharSequence errorMessage) {
               callbacks.error(errorCode, errorMessage);
            }

            @Override
            public void onAuthenticationHelp(final int helpCode, CharSequence helpMessage) {
            }

            @Override
            public void onAuthenticationSucceeded(final BiometricPrompt.AuthenticationResult result) {
               androidx.biometric.BiometricPrompt.CryptoObject cryptoObject;
               // Tries each kind in a fixed order and keeps the first non-null one; break skips
               // the null fallback below. For example, a platform object holding only a Signature
               // gets null from getCipher, so it becomes CryptoObject(signature).
               found: {
                  if (result != null) {
                     BiometricPrompt.CryptoObject platformObject = BiometricAuthHelper.Factory.getCryptoObject(result);
                     if (platformObject != null) {
                        Cipher cipher = CryptoObjectHelper.Common.getCipher(platformObject);
                        if (cipher != null) {
                           cryptoObject = new androidx.biometric.BiometricPrompt.CryptoObject(cipher);
                           break found;
                        }

                        Signature signature = CryptoObjectHelper.Common.getSignature(platformObject);
                        if (signature != null) {
                           cryptoObject = new androidx.biometric.BiometricPrompt.CryptoObject(signature);
                           break found;
                        }

                        Mac mac = CryptoObjectHelper.Common.getMac(platformObject);
                        if (mac != null) {
                           cryptoObject = new androidx.biometric.BiometricPrompt.CryptoObject(mac);
                           break found;
                        }

                        // The identity credential and presentation session getters exist only from
                        // API 30 and 33, so each is guarded by the running SDK level.
                        if (Build.VERSION.SDK_INT >= 30) {
                           IdentityCredential credential = CryptoObjectHelper.Api30.getIdentityCredential(platformObject);
                           if (credential != null) {
                              cryptoObject = new androidx.biometric.BiometricPrompt.CryptoObject(credential);
                              break found;
                           }
                        }

                        if (Build.VERSION.SDK_INT >= 33) {
                           PresentationSession session = CryptoObjectHelper.Api33.getPresentationSession(platformObject);
                           if (session != null) {
                              cryptoObject = new androidx.biometric.BiometricPrompt.CryptoObject(session);
                              break found;
                           }
                        }
                     }
                  }

                  // Reached when the result, its crypto object, or every wrapped value is null.
                  cryptoObject = null;
               }

               // The platform reports the authentication type only from API 30; API 29 leaves it unknown (-1).
               int authenticationType;
               if (Build.VERSION.SDK_INT >= 30) {
                  if (result != null) {
                     authenticationType = BiometricAuthHelper.ResultType.getAuthenticationType(result);
                  } else {
                     authenticationType = -1;
                  }
               } else if (Build.VERSION.SDK_INT == 29) {
                  authenticationType = -1;
               } else {
                  // Below API 29 the type is fixed at 2, the same value CryptoAuthCallback always
                  // reports.
                  authenticationType = 2;
               }

               // Bundles the recovered crypto object, possibly null, with the chosen type into the
               // androidx result.
               androidx.biometric.BiometricPrompt.AuthenticationResult authenticationResult = new androidx.biometric.BiometricPrompt.AuthenticationResult(cryptoObject, authenticationType);
               callbacks.succeeded(authenticationResult);
            }

            @Override
            public void onAuthenticationFailed() {
               callbacks.failed();
            }
         };
      }
   }

   /**
    * Isolates the API 30 getter so it is called only behind the SDK check in
    * onAuthenticationSucceeded.
    */
   static class ResultType {
      static int getAuthenticationType(BiometricPrompt.AuthenticationResult result) {
         int type = result.getAuthenticationType();
         return type;
      }
   }
}

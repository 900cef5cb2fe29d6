/*
 * Maps the numeric reason from a camera access exception to a CameraUnavailableException error
 * code and passes the original exception into it along with that code.
 */
package o;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.core.CameraUnavailableException;

public final class CameraErrorMapper {
   // Translates the camera access failure reason into a CameraUnavailableException error code.
   public static CameraUnavailableException toUnavailableException(CameraAccessExceptionCompat exception) {
      int reason = exception.getReason();
      // Reason 4 keeps this default of 4. Reasons 1, 2 and 3 map to themselves, 5 maps to 5, 10001
      // maps to 6, and any other reason ends up as 0.
      int errorCode = 4;
      if (reason != 1) {
         if (reason != 2) {
            if (reason != 3) {
               if (reason != 4) {
                  if (reason != 5) {
                     if (reason != 10001) {
                        errorCode = 0;
                     } else {
                        errorCode = 6;
                     }
                  } else {
                     errorCode = 5;
                  }
               }
            } else {
               errorCode = 3;
            }
         } else {
            errorCode = 2;
         }
      } else {
         errorCode = 1;
      }

      return new CameraUnavailableException(errorCode, exception);
   }
}

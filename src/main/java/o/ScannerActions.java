/*
 * Callbacks for a scanning session: start, each show-scanner event, stop, an error carrying a
 * message, and completion.
 */
package o;

import com.bp.mobile.bpme.scanandgo.model.webAppCommunication.ShowScannerEvent;

public interface ScannerActions {
  public interface Callbacks {
    void onScanStarted();
    void onScanEvent(ShowScannerEvent showScannerEvent);
    void onScanStopped();
    void onScanError(String errorMessage);
    void onScanCompleted();
  }
}

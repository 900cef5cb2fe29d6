/*
 * Callback contract receiving an activity result's request code, response code and returned
 * Intent.
 */
package o;

import android.content.Intent;

public interface ActivityResultHandler {
    void onActivityResult(int requestCode, int responseCode, Intent data);
}

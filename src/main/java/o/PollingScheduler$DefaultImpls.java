/*
 * Interface that supplies an Android Context and a String value.
 */
package o;

import android.content.Context;

public interface PollingScheduler$DefaultImpls {
    Context getContext();

    String getValue();
}

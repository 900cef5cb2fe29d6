/*
 * One-method interface taking a String key and an Android Bundle; implementers decide what is done
 * with them.
 */
package o;

import android.os.Bundle;

public interface StateSaver {
    void write(String key, Bundle bundle);
}
